/*
 * Static logging shortcuts with Android-style short names, all forwarding to one SLF4J logger
 * named by TAG. v maps to trace, d to debug, i to info, w to warn and e to error.
 */
package com.pritatec.smartapp.widget.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LogUtils {

    /**
     * Logger name shared by every method here; changing it renames the logger that all these calls
     * write to.
     */
    public static final String TAG = "mili_smartapp";

    public static void v(String msg) {
        getLogger().trace(msg);
    }

    public static void v(String msg, Object... args) {
        getLogger().trace(msg, args);
    }

    public static void d(String msg) {
        getLogger().debug(msg);
    }

    public static void d(String msg, Object... args) {
        getLogger().debug(msg, args);
    }

    public static void i(String msg) {
        getLogger().info(msg);
    }

    public static void i(String msg, Object... args) {
        getLogger().info(msg, args);
    }

    public static void w(String msg) {
        getLogger().warn(msg);
    }

    public static void w(String msg, Object... args) {
        getLogger().warn(msg, args);
    }

    /**
     * When the second argument is a Throwable, Java picks this overload over the varargs one, so
     * the stack trace is logged; e() works the same way.
     */
    public static void w(String msg, Throwable t) {
        getLogger().warn(msg, t);
    }

    public static void e(String msg) {
        getLogger().error(msg);
    }

    public static void e(String msg, Object... args) {
        getLogger().error(msg, args);
    }

    public static void e(String msg, Throwable t) {
        getLogger().error(msg, t);
    }

    private static Logger getLogger() {
        return LoggerFactory.getLogger(TAG);
    }
}
