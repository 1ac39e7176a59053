/*
 * WebView for the community pages: loadUrlFor turns on JavaScript, DOM storage and wide-viewport
 * scaling and opens the page, unless the hosting activity is already closing.
 */
package com.smarthome.mili.mihome.publics.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadUrlFor(Activity activity, String url) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        loadUrl(url);
    }
}
