/*
 * Connects InfraredDeviceBindActivity's annotated fields and its click method to views in the
 * activity's layout. The title, add button and list are looked up and cast, and both the back and
 * add buttons call the activity's OnClick through debouncing listeners. unbind reverses this,
 * clearing the fields and listeners.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;

public class InfraredDeviceBindActivity_ViewBinding implements Unbinder {
  private InfraredDeviceBindActivity target;

  private View base;

  private View base0;

  public InfraredDeviceBindActivity_ViewBinding(InfraredDeviceBindActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public InfraredDeviceBindActivity_ViewBinding(final InfraredDeviceBindActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw, naming the field in the message, if the layout lacks the
    // id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'OnClick'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    // base and base0 keep the two clicked views so unbind can remove their listeners.
    base = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mRvBindDevice = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rv_bind_device, "field 'mRvBindDevice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
    base0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InfraredDeviceBindActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvRight = null;
    target.mRvBindDevice = null;

    base.setOnClickListener(null);
    base = null;
    base0.setOnClickListener(null);
    base0 = null;
  }
}
