/*
 * Records Memcached datastore metrics for a traced method when the agent configuration allows it.
 * instrument checks the "xmemcache.enable" setting, builds a DatastoreMetrics under the
 * "Memcached" namespace, and passes it the current transaction, the traced method and the
 * operation name. Any exception along the way is logged and swallowed. composition is a standalone
 * string-joining helper.
 */
package com.bw.monitor.transform.metrics;

import com.blueware.api.agent.OneApm;
import com.blueware.api.agent.TracedMethod;
import com.blueware.monitor.bridge.AgentBridge;
import com.blueware.monitor.bridge.DatastoreMetrics;

import java.util.Map;
import java.util.logging.Level;

public class XMemcachedDatastoreMetrics {
    public static Map<Integer, String> opmap;
    public static final String OP_GETMULTI = "getmulti";
    public static final String METRIC_NAMESPACE = "Memcached";

    public static final String delimiter = "/";

    /**
     * Method: composition(String delimiter, String... strings)
     * 将所有的字符串拼装起来。 eg： composition("/", "1", "2", "3"); -&gt; 1/2/3
     *
     * @param delimiter 参数分隔符。
     * @param strings 要拼装的字符串。
     * @return 拼装结果。
     * @throws ArrayIndexOutOfBoundsException 如果传递的字符串个数小于 1 ，抛出异常。
     */
    public String composition(String delimiter, String... strings) {
        // Seeding the builder with the first string puts the delimiter only between elements, so a
        // single argument comes back unchanged.
        StringBuilder builder = new StringBuilder(strings[0]);
        for (int i = 1; i < strings.length; i++) {
            builder.append(delimiter).append(strings[i]);
        }
        return builder.toString();
    }

    public static boolean isMemcacheEnabled() {
        // An absent setting defaults to true, so instrumentation is on unless switched off. A
        // non-Boolean value fails the cast, which instrument catches and logs.
        return (Boolean) OneApm.getAgent().getConfig().getValue("xmemcache.enable", true);
    }

    public static void instrument(final TracedMethod tm, final String op, final String host, final String port) {
        try {
            if (!isMemcacheEnabled()) {
                return;
            }
            DatastoreMetrics datastoreMetrics= new DatastoreMetrics(METRIC_NAMESPACE, false);
            // The operation name is the only call-specific detail passed on; the transaction comes
            // from the agent bridge at call time.
            datastoreMetrics.collectDatastoreMetrics(AgentBridge.getAgent().getTransaction(), tm, null, op);

        } catch (Exception e) {
            // Failures are logged only at FINEST and never rethrown, so a metrics error cannot
            // break the caller's memcached operation.
            OneApm.getAgent().getLogger().log(Level.FINEST, "xmemcache add traceMethod error: {0}", new Object[]{e.getMessage()});
        }
    }
}
