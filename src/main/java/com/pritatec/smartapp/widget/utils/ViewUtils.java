/*
 * View geometry checks.
 */
package com.pritatec.smartapp.widget.utils;

import android.graphics.Rect;
import android.view.View;

public final class ViewUtils {

    /**
     * True when part of the view is off screen or clipped by a scrolling parent, e.g. a dragged list
     * item that reached the edge of its scroll area.
     */
    public static boolean isCover(View view) {
        Rect rect = new Rect();
        boolean visible = view.getGlobalVisibleRect(rect);
        return !visible || rect.width() < view.getMeasuredWidth() || rect.height() < view.getMeasuredHeight();
    }
}
