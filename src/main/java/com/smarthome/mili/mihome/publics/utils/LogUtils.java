/*
 * Tag-and-message logging used by the app screens. Each call joins the tag and the message (or
 * fills the tag's {} placeholder with it) and hands the line to the shared logger in
 * com.pritatec.smartapp.widget.utils.LogUtils, so both families of log calls end up in one place.
 */
package com.smarthome.mili.mihome.publics.utils;

import java.util.regex.Matcher;

public class LogUtils {

    public static void d(String msg) {
        com.pritatec.smartapp.widget.utils.LogUtils.d(msg);
    }

    public static void d(String tag, Object msg) {
        com.pritatec.smartapp.widget.utils.LogUtils.d(line(tag, msg));
    }

    public static void i(String msg) {
        com.pritatec.smartapp.widget.utils.LogUtils.i(msg);
    }

    public static void i(String tag, Object msg) {
        com.pritatec.smartapp.widget.utils.LogUtils.i(line(tag, msg));
    }

    public static void e(String msg) {
        com.pritatec.smartapp.widget.utils.LogUtils.e(msg);
    }

    public static void e(String tag, Object msg) {
        com.pritatec.smartapp.widget.utils.LogUtils.e(line(tag, msg));
    }

    private static String line(String tag, Object msg) {
        String text = String.valueOf(msg);
        if (tag != null && tag.contains("{}")) {
            return tag.replaceFirst("\\{\\}", Matcher.quoteReplacement(text));
        }
        return tag + " " + text;
    }
}
