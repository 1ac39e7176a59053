/*
 * Whole-file text reads and writes for the widget layer; the work is done by com.pritatec.util.IOUtils.
 */
package com.pritatec.smartapp.widget.utils;

import java.io.File;
import java.io.IOException;

public final class IOUtils {

    /**
     * Returns null when the file is missing or cannot be read.
     */
    public static String read(File file) {
        return com.pritatec.util.IOUtils.read(file);
    }

    /**
     * Returns false (and logs) when the file cannot be written.
     */
    public static boolean write(File file, String text) {
        try {
            com.pritatec.util.IOUtils.write(file, text);
            return true;
        } catch (IOException e) {
            LogUtils.e("write failed: " + file, e);
            return false;
        }
    }
}
