/*
 * Weaves into the xmemcached connector's send so each command is traced as a leaf and reported as
 * a Memcached datastore operation. Failures are reported to the agent as errors and then rethrown.
 */
package net.rubyeye.xmemcached.impl;

import com.blueware.api.agent.OneApm;
import com.blueware.api.agent.Trace;
import com.blueware.api.agent.weaver.MatchType;
import com.blueware.api.agent.weaver.Weave;
import com.blueware.api.agent.weaver.Weaver;
import com.bw.monitor.transform.metrics.XMemcachedDatastoreMetrics;
import com.google.code.yanf4j.core.Session;

import java.net.InetSocketAddress;

import net.rubyeye.xmemcached.command.Command;

@Weave(type = MatchType.ExactClass)
public class MemcachedConnector {

    @Trace(leaf = true)
    public Session send(Command msg) throws Exception {
        try {
            // The original send runs first, so metrics are recorded only after it returns a
            // session.
            Session session = Weaver.callOriginal();
            InetSocketAddress socketAddress = session.getRemoteSocketAddress();
            // The operation name is the command type's text in lower case.
            XMemcachedDatastoreMetrics.instrument(OneApm.getAgent().getTracedMethod(), msg.getCommandType().toString().toLowerCase(), socketAddress.getHostName(), String.valueOf(socketAddress.getPort()));
            return session;
        } catch (Exception memcacheException) {
            // instrument catches its own errors, so this mostly sees failures from the original
            // send or the address and command lookups. Rethrowing keeps the caller's behaviour
            // unchanged.
            OneApm.noticeError(memcacheException);
            throw memcacheException;
        }
    }
}
