// Stand-in for the smart-home cloud SDK: reads the time format setting.
package com.calverex.smart.scene.business.util;

import android.content.Context;
import android.text.format.DateFormat;

public class ConfigUtil {
    public static boolean isTime24Mode(Context context) {
        return DateFormat.is24HourFormat(context);
    }
}
