/*
 * Links the fragment's annotated fields to views in its inflated layout and sends img_back clicks
 * to onViewClicked. unbind clears those fields and the listener and may run only once.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class BlueTLYOpenDialogFragment_ViewBinding implements Unbinder {
  private BlueTLYOpenDialogFragment target;

  private View imgBackView;

  @UiThread
  public BlueTLYOpenDialogFragment_ViewBinding(final BlueTLYOpenDialogFragment target, View source) {
    this.target = target;

    View view;
    // A required view that is missing makes binding throw rather than leave the field null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgHintAnim = Utils.findRequiredViewAsType(source, R.id.img_hint_anim, "field 'imgHintAnim'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueTLYOpenDialogFragment target = this.target;
    // target is nulled first, so a second unbind is detected and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgHintAnim = null;
    target.tvHint = null;
    target.tvState = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
