// Stand-in for the agent's weave annotation.
package com.blueware.api.agent.weaver;

public @interface Weave {
    MatchType type();
}
