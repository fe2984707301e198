// Stand-in for the agent's trace annotation.
package com.blueware.api.agent;

public @interface Trace {
    boolean leaf();
}
