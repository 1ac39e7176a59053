/*
 * Window and screen helpers: full-screen layout behind the status bar, status bar colour,
 * system-window insets for a view, and the screen width.
 */
package com.pritatec.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * On: the content is laid out under a transparent status bar. Off: the normal layout returns.
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (fullScreen) {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
        }
    }

    /**
     * Sets the status bar colour, a light one, with dark bar icons.
     */
    public static void setStatusBar(Activity activity, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Lets the view take the system-window insets as padding, so it is not drawn under the status bar.
     */
    public static void fitsSystemWindows(View view) {
        if (view == null) {
            return;
        }
        view.setFitsSystemWindows(true);
        view.requestApplyInsets();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
