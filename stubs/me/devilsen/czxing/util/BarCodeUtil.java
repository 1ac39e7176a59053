// Stand-in for the CZXing scanner library: misc helpers.
package me.devilsen.czxing.util;

import android.content.Context;

public class BarCodeUtil {
    public static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
