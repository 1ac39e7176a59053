/*
 * Navigation bar helpers for full-screen video: whether the bar is on screen, and hiding it
 * (immersive, it comes back on a swipe) or showing it again.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

public class NavigationBarUtils {

    /**
     * The bar is on screen when the real display is larger than the area given to the app.
     */
    public static boolean checkNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y != size.y || realSize.x != size.x;
    }

    /**
     * hide true hides the bar, false shows it.
     */
    public static void setNavigationBarVisible(Activity activity, boolean hide) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        int vis = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(hide ? vis | flags : vis & ~flags);
    }
}
