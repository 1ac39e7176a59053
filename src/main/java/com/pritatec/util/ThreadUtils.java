/*
 * Sleeps the current thread, keeping its interrupt flag when woken early.
 */
package com.pritatec.util;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
