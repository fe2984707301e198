// Stand-in for the agent, one per process.
package com.blueware.api.agent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

public class OneApm {
    private static final OneApm agent = new OneApm();
    public final Config config = new Config();
    public final List<Throwable> errors = new ArrayList<>();
    public TracedMethod tracedMethod;

    public static OneApm getAgent() {
        return agent;
    }

    public static void noticeError(Throwable error) {
        agent.errors.add(error);
    }

    public Config getConfig() {
        return config;
    }

    public Logger getLogger() {
        return Logger.getLogger("agent");
    }

    public TracedMethod getTracedMethod() {
        return tracedMethod;
    }

    public Object getTransaction() {
        return this;
    }

    public static class Config extends HashMap<String, Object> {
        public Object getValue(String key, Object defaultValue) {
            return getOrDefault(key, defaultValue);
        }
    }
}
