// Stand-in for the agent's weave match types.
package com.blueware.api.agent.weaver;

public enum MatchType {
    ExactClass
}
