/*
 * Holds one process-wide Executor, a cached thread pool by default, which set replaces for later
 * get callers.
 */
package com.pritatec.milink.mdns;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    private static Executor executor = Executors.newCachedThreadPool();

    public static Executor get() {
        return executor;
    }

    public static void set(Executor executor) {
        ExecutorHolder.executor = executor;
    }
}
