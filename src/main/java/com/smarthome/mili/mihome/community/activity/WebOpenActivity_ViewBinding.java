/*
 * Binds the title text, the title right view, the back image and the MyWebView of WebOpenActivity
 * by id, and routes clicks on the two title views to onViewClicked. Each clickable view is also
 * kept in its own field so that unbind can remove its listener, after which the activity's view
 * fields are nulled. The one-argument form searches from the window's decor view.
 */
package com.smarthome.mili.mihome.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.MyWebView;

public class WebOpenActivity_ViewBinding implements Unbinder {
  private WebOpenActivity target;

  private View view7f0a0f0a;

  private View view7f0a0eff;

  public WebOpenActivity_ViewBinding(WebOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebOpenActivity_ViewBinding(final WebOpenActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // A missing id throws IllegalStateException carrying the quoted description.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view7f0a0f0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_img, "field 'titleBackImg' and method 'onViewClicked'");
    target.titleBackImg = Utils.castView(view, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
    view7f0a0eff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    WebOpenActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.titleRight = null;
    target.titleBackImg = null;
    target.webView = null;

    // Removing the listeners drops their references to the activity.
    view7f0a0f0a.setOnClickListener(null);
    view7f0a0f0a = null;
    view7f0a0eff.setOnClickListener(null);
    view7f0a0eff = null;
  }
}
