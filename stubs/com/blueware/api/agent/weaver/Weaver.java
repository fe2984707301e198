// Stand-in for the agent's weaver: runs the original that the host hands it.
package com.blueware.api.agent.weaver;

import java.util.concurrent.Callable;

public class Weaver {
    public static Callable<?> original;

    public static <T> T callOriginal() throws Exception {
        return (T) original.call();
    }
}
