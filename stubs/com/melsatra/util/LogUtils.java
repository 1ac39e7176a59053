// Stand-in for the intercom SDK: logging.
package com.melsatra.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "DongSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
