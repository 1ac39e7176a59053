/*
 * Small shared helpers: name length checks counted in bytes (a non-ASCII character counts 2, so a
 * limit of 12 bytes holds 6 Chinese characters), a quick-repeat click guard, screen sizes, window
 * dimming, phone number check and number formatting.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;

import com.pritatec.util.ScreenUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class HelpUtils {

    private static long lastClickTime;

    public static int byteLength(CharSequence text) {
        int len = 0;
        if (text == null) {
            return 0;
        }
        for (int i = 0; i < text.length(); i++) {
            len += text.charAt(i) > 0x7F ? 2 : 1;
        }
        return len;
    }

    /**
     * Cuts the field's text back to maxBytes when it has grown past it and keeps the cursor at the end.
     */
    public static void checkName(EditText editText, int maxBytes) {
        String text = editText.getText().toString();
        if (byteLength(text) <= maxBytes) {
            return;
        }
        int len = 0;
        int end = 0;
        while (end < text.length() && len + (text.charAt(end) > 0x7F ? 2 : 1) <= maxBytes) {
            len += text.charAt(end) > 0x7F ? 2 : 1;
            end++;
        }
        editText.setText(text.substring(0, end));
        editText.setSelection(end);
    }

    /**
     * True when the text fits in maxChars Chinese characters (maxChars * 2 bytes).
     */
    public static boolean limitInputLength(String text, int maxChars) {
        return byteLength(text) <= maxChars * 2;
    }

    public static boolean isQuickClick() {
        return isQuickClick(800);
    }

    /**
     * True when the previous accepted click was less than intervalMs ago; such a click is dropped
     * and does not restart the interval.
     */
    public static synchronized boolean isQuickClick(long intervalMs) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isInclude(String[] values, String value) {
        if (values == null || value == null) {
            return false;
        }
        for (String v : values) {
            if (value.equals(v)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getScreenWidth(Activity activity) {
        return ScreenUtils.getScreenWidth(activity);
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    public static int getNavigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Dims (alpha below 1) or restores the activity window behind a popup.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Formats with a DecimalFormat pattern, rounding half up: (21.35, "0.0") gives "21.4".
     */
    public static String stringFormat(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * Rounds a number given as text to the given count of decimals: ("21.35", 1) gives "21.4".
     */
    public static String stringFormat(String value, int decimals) {
        return new BigDecimal(value.trim()).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
