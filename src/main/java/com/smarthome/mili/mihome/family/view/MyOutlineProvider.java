/*
 * Outline with rounded corners of the given radius in pixels, for clipping a view
 * (setClipToOutline) to a rounded rectangle.
 */
package com.smarthome.mili.mihome.family.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class MyOutlineProvider extends ViewOutlineProvider {

    private final float radius;

    public MyOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
