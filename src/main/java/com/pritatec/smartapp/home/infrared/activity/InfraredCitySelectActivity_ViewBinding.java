/*
 * Binds InfraredCitySelectActivity's title TextView and sends a debounced click on the left icon
 * to its OnClick method. The icon is kept so unbind can detach its listener, and a second call to
 * unbind throws.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;

public class InfraredCitySelectActivity_ViewBinding implements Unbinder {
  private InfraredCitySelectActivity target;

  private View view7f0a0737;

  public InfraredCitySelectActivity_ViewBinding(InfraredCitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfraredCitySelectActivity_ViewBinding(final InfraredCitySelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Only the click is bound here, with no field. OnClick's switch uses this view's id to choose
    // its finish branch.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
    view7f0a0737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfraredCitySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    view7f0a0737.setOnClickListener(null);
    view7f0a0737 = null;
  }
}
