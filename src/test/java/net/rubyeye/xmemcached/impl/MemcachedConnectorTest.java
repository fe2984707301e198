/*
 * Tests drive the woven MemcachedConnector.send through the stubbed agent and weaver, checking the
 * recorded metric name, the xmemcache.enable switch, error noticing with rethrow, and how
 * composition joins parts.
 */
package net.rubyeye.xmemcached.impl;

import static com.blueware.api.agent.weaver.AgentExample.send;
import static org.junit.Assert.*;

import com.blueware.api.agent.OneApm;
import com.blueware.api.agent.weaver.Weaver;
import com.bw.monitor.transform.metrics.XMemcachedDatastoreMetrics;
import org.junit.Test;

public class MemcachedConnectorTest {
    @Test
    public void sendRecordsMetricNamedByCommandType() throws Exception {
        assertEquals("Memcached/get_one", send("get_one"));
    }

    @Test
    public void enableSettingTurnsRecordingOff() throws Exception {
        try {
            // Both Boolean false and the string "no" are expected to stop recording, which leaves
            // metricName null.
            OneApm.getAgent().config.put("xmemcache.enable", false);
            assertNull(send("set"));
            OneApm.getAgent().config.put("xmemcache.enable", "no");
            assertNull(send("set"));
        } finally {
            // The agent is one per process, so the setting is removed here to keep it out of later
            // tests.
            OneApm.getAgent().config.remove("xmemcache.enable");
        }
    }

    @Test
    public void failedSendIsNoticedAndRethrown() {
        Exception failure = new Exception();
        Weaver.original = () -> {
            throw failure;
        };
        // assertSame demands the very exception thrown by the original, not a wrapper.
        assertSame(failure, assertThrows(Exception.class, () -> new MemcachedConnector().send(null)));
        assertTrue(OneApm.getAgent().errors.contains(failure));
    }

    @Test
    public void compositionJoinsStrings() {
        XMemcachedDatastoreMetrics metrics = new XMemcachedDatastoreMetrics();
        assertEquals("1/2/3", metrics.composition("/", "1", "2", "3"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> metrics.composition("/"));
    }
}
