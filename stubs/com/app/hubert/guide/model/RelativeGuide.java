// Stand-in for NewbieGuide model.RelativeGuide (not served): a layout shown on one side (gravity) of the highlight;
// subclasses fill it in onLayoutInflated.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public class RelativeGuide {
    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity) {
        this(layout, gravity, 0);
    }

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    protected void onLayoutInflated(View view, Controller controller) {
    }

    public void inflated(View view, Controller controller) {
        onLayoutInflated(view, controller);
    }
}
