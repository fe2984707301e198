// Stand-in for the agent's bridge: the same agent as OneApm's.
package com.blueware.monitor.bridge;

import com.blueware.api.agent.OneApm;

public class AgentBridge {
    public static OneApm getAgent() {
        return OneApm.getAgent();
    }
}
