/*
 * Butterknife binder that finds the WebView by id in the fragment's root view and stores it in the
 * fragment, then clears that reference on unbind.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class ShengHuoFragment_ViewBinding implements Unbinder {
  private ShengHuoFragment target;

  public ShengHuoFragment_ViewBinding(ShengHuoFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    ShengHuoFragment target = this.target;
    // A second unbind throws, because the first call cleared target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
