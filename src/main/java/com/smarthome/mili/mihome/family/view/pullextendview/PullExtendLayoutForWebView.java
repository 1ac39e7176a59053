/*
 * Pull-extend layout whose content is a web page: the header can be pulled down once the page is
 * scrolled to its top.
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
