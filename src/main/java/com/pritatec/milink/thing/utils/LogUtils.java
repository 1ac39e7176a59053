/*
 * Sends the app's log output through one SLF4J logger named by TAG_LINK. It adds helpers that turn
 * a throwable's cause chain into one warning and render CoAP requests and responses as multi-line
 * debug text. Every method looks the logger up by name on each call, so all output shares one
 * logger and one configured level.
 */
package com.pritatec.milink.thing.utils;

import org.eclipse.californium.core.CoapResponse;
import org.eclipse.californium.core.coap.Request;
import org.eclipse.californium.core.coap.Response;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtils {
    /**
     * One logger name shared by every method, so a single logging setting controls the level of
     * all messages here.
     */
    private static final String TAG_LINK = "mili_link";

    private LogUtils() {
    }

    public static void d(String msg) {
        LoggerFactory.getLogger(TAG_LINK).debug(msg);
    }

    /**
     * The format uses SLF4J {} placeholders filled in order from arguments, as in the other
     * varargs overloads.
     */
    public static void d(String format, Object... arguments) {
        LoggerFactory.getLogger(TAG_LINK).debug(format, arguments);
    }

    public static void i(String msg) {
        LoggerFactory.getLogger(TAG_LINK).info(msg);
    }

    public static void i(String format, Object... arguments) {
        LoggerFactory.getLogger(TAG_LINK).info(format, arguments);
    }

    public static void w(String msg) {
        LoggerFactory.getLogger(TAG_LINK).warn(msg);
    }

    public static void w(String format, Object... arguments) {
        LoggerFactory.getLogger(TAG_LINK).warn(format, arguments);
    }

    public static void e(String msg) {
        LoggerFactory.getLogger(TAG_LINK).error(msg);
    }

    public static void e(String format, Object... arguments) {
        LoggerFactory.getLogger(TAG_LINK).error(format, arguments);
    }

    /**
     * Walks the cause chain. For each throwable it appends the class name, the message and one
     * "at" line per stack frame, then moves to getCause() until that is null. Example: an
     * IOException caused by a SocketException gives two blocks, outer first, logged together as
     * one warning.
     */
    public static void prettyPrint(Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        Throwable t = throwable;
        while (null != t) {
            sb.append(t.getClass().getName()).append(": ").append(t.getMessage());
            for (StackTraceElement s : t.getStackTrace()) {
                sb.append("\n").append("at ").append(s.toString());
            }
            sb.append("\n");
            t = t.getCause();
        }
        w(sb.toString());
    }

    public static void prettyPrint(String desc, Request request) {
        Logger log = LoggerFactory.getLogger(TAG_LINK);
        // Checks the debug level first, so the multi-line string is only built when it will be
        // logged.
        if (log.isDebugEnabled())
            log.debug("{}: {}", desc, toString(request));
    }

    public static void prettyPrint(String desc, CoapResponse response) {
        Logger log = LoggerFactory.getLogger(TAG_LINK);
        if (log.isDebugEnabled())
            log.debug("{}: {}", desc, toString(response));
    }

    public static void cancelObserve(String uri) {
        LoggerFactory.getLogger(TAG_LINK).debug("cancel observe: \n-- Uri: {}", uri);
    }

    private static String toString(Request request) {
        return request.getType() + "-" + request.getCode()
                + "\n-- Uri: " + request.getURI()
                + "\n-- Options: " + request.getOptions().toString()
                + "\n-- Payload: " + request.getPayloadString();
    }

    private static String toString(CoapResponse coapResponse) {
        // A null response gives the literal NULL instead of throwing.
        if (null == coapResponse)
            return "NULL";
        // advanced() gives the Response that carries the type, code, source context and options
        // printed below.
        Response response = coapResponse.advanced();
        return response.getType() + "-" + response.getCode()
                + "\n-- From: " + response.getSourceContext().getPeerAddress()
                + "\n-- Options: " + response.getOptions().toString()
                + "\n-- Payload: " + response.getPayloadString();
    }
}
