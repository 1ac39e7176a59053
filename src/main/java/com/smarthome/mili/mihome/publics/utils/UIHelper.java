/*
 * Unit conversion from dp and sp to pixels and the screen width. The overloads without a Context
 * use the system display metrics.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.content.Context;
import android.content.res.Resources;

import com.pritatec.util.ScreenUtils;

public class UIHelper {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
