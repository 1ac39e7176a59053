// Stand-in for NewbieGuide model.GuidePage (not served): one overlay page with its highlighted views and their options.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<View> views = new ArrayList<>();
    private final List<HighlightOptions> options = new ArrayList<>();
    private boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        views.add(view);
        this.options.add(options);
        return this;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public List<View> getViews() {
        return views;
    }

    public List<HighlightOptions> getOptions() {
        return options;
    }
}
