/*
 * PullExtendLayout under the name the property-service page's layout uses; it adds nothing to it.
 */
package com.smarthome.mili.mihome.family.view.pullextendview;

import android.content.Context;
import android.util.AttributeSet;

public class PullExtendLayoutForWebView extends PullExtendLayout {

    public PullExtendLayoutForWebView(Context context) {
        super(context);
    }

    public PullExtendLayoutForWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
