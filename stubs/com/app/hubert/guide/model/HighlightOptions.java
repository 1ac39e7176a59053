// Stand-in for NewbieGuide model.HighlightOptions (not served): the tip layout placed beside a highlight and its click listener.
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {
    public View.OnClickListener onClickListener;
    public RelativeGuide relativeGuide;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setRelativeGuide(RelativeGuide relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
