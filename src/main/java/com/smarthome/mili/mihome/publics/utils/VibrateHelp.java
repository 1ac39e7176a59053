/*
 * One short vibration, used to confirm a long press.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrateHelp {

    public static void vSimple(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(millis);
        }
    }
}
