/*
 * Connects InfraredExtraKeyActivity to its layout for ButterKnife. It finds the title and list
 * views in the given root and stores them in the activity's fields, and it routes back-button
 * clicks to OnClick through a debouncing listener. unbind() reverses this once.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;

public class InfraredExtraKeyActivity_ViewBinding implements Unbinder {
  private InfraredExtraKeyActivity target;

  private View ivLeftView;

  public InfraredExtraKeyActivity_ViewBinding(InfraredExtraKeyActivity target) {
    // The single-argument form uses the window's decor view as the root, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InfraredExtraKeyActivity_ViewBinding(final InfraredExtraKeyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvExtraKey = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rv_extra_key, "field 'mRvExtraKey'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfraredExtraKeyActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvExtraKey = null;

    // Removing the listener drops the view's reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
