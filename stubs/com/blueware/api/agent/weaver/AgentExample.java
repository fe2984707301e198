// An example doing the agent's part: it calls the woven send.
package com.blueware.api.agent.weaver;

import com.blueware.api.agent.OneApm;
import com.blueware.api.agent.TracedMethod;
import com.google.code.yanf4j.core.Session;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import net.rubyeye.xmemcached.command.CommandType;
import net.rubyeye.xmemcached.command.TextCommandFactory;
import net.rubyeye.xmemcached.impl.MemcachedConnector;

public class AgentExample {
    public static void main(String[] args) throws Exception {
        for (String type : args) {
            System.out.println(send(type));
        }
    }

    public static String send(String type) throws Exception {
        Session session = (Session) Proxy.newProxyInstance(Session.class.getClassLoader(), new Class<?>[]{Session.class},
                (proxy, method, arguments) -> new InetSocketAddress("localhost", 11211));
        Weaver.original = () -> session;
        OneApm.getAgent().tracedMethod = new TracedMethod();
        new MemcachedConnector().send(new TextCommandFactory().createGetCommand("key", "key".getBytes(), CommandType.valueOf(type.toUpperCase()), null));
        return OneApm.getAgent().tracedMethod.metricName;
    }
}
