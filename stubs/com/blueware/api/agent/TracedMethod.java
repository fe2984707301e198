// Stand-in for the agent's traced method: holds the metric recorded on it.
package com.blueware.api.agent;

public class TracedMethod {
    public String metricName;
}
