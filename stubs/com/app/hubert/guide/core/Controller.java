// Stand-in for NewbieGuide core.Controller (not served): puts each page as a dimmed overlay over the activity content,
// with every relative guide layout placed beside its highlighted view; shows a label once unless alwaysShow.
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

public class Controller {
    private final Builder builder;
    private final SharedPreferences prefs;
    private FrameLayout overlay;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
        prefs = builder.activity.getSharedPreferences("NewbieGuide", 0);
    }

    public void show() {
        if (!builder.alwaysShow && prefs.getBoolean(builder.label, false)) return;
        prefs.edit().putBoolean(builder.label, true).apply();
        index = 0;
        showPage();
    }

    private void showPage() {
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        GuidePage page = builder.pages.get(index);
        overlay = new FrameLayout(builder.activity);
        // The page is a flat dimmed FrameLayout with plain transparent views over each target, so
        // nothing is cut out around the highlighted view. NewbieGuide instead draws each highlight
        // as a clear shape through the dim layer.
        overlay.setBackgroundColor(Color.parseColor("#B2000000"));
        overlay.setClickable(true);
        if (page.isEverywhereCancelable()) overlay.setOnClickListener(v -> showNextOrRemove());
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        for (int i = 0; i < page.getViews().size(); i++) {
            View target = page.getViews().get(i);
            HighlightOptions options = page.getOptions().get(i);
            int[] pos = new int[2];
            target.getLocationInWindow(pos);
            int left = pos[0] - origin[0], top = pos[1] - origin[1];
            View spot = new View(builder.activity);
            if (options.onClickListener != null) spot.setOnClickListener(options.onClickListener);
            FrameLayout.LayoutParams spotParams = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
            spotParams.leftMargin = left;
            spotParams.topMargin = top;
            overlay.addView(spot, spotParams);
            if (options.relativeGuide == null) continue;
            View guide = LayoutInflater.from(builder.activity).inflate(options.relativeGuide.layout, overlay, false);
            guide.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int padding = options.relativeGuide.padding;
            switch (options.relativeGuide.gravity) {
                case Gravity.LEFT:
                    params.leftMargin = left - guide.getMeasuredWidth() - padding;
                    params.topMargin = top;
                    break;
                case Gravity.RIGHT:
                    params.leftMargin = left + target.getWidth() + padding;
                    params.topMargin = top;
                    break;
                case Gravity.TOP:
                    params.leftMargin = left;
                    params.topMargin = top - guide.getMeasuredHeight() - padding;
                    break;
                case Gravity.BOTTOM:
                    params.leftMargin = left;
                    params.topMargin = top + target.getHeight() + padding;
                    break;
                default:
                    params.leftMargin = left;
                    params.topMargin = top;
            }
            overlay.addView(guide, params);
            options.relativeGuide.inflated(guide, this);
        }
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void showNextOrRemove() {
        if (index + 1 < builder.pages.size()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            index++;
            showPage();
        } else {
            remove();
        }
    }

    public void remove() {
        if (overlay != null && overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
    }
}
