// Stand-in for the agent's datastore metrics: records one metric on the traced method.
package com.blueware.monitor.bridge;

import com.blueware.api.agent.TracedMethod;

public class DatastoreMetrics {
    private final String datastore;

    public DatastoreMetrics(String datastore, boolean withTable) {
        this.datastore = datastore;
    }

    public void collectDatastoreMetrics(Object transaction, TracedMethod tracedMethod, String table, String operation) {
        tracedMethod.metricName = datastore + "/" + operation;
    }
}
