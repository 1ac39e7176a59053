/*
 * Binds InfraredNoMatchActivity for ButterKnife: it finds the title view in the given root and
 * routes back-button clicks to OnClick through a debouncing listener. unbind() clears the field
 * and the listener and may be called only once.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;

public class InfraredNoMatchActivity_ViewBinding implements Unbinder {
  private InfraredNoMatchActivity target;

  private View ivLeftView;

  public InfraredNoMatchActivity_ViewBinding(InfraredNoMatchActivity target) {
    // Uses the decor view of the activity's window as the root, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public InfraredNoMatchActivity_ViewBinding(final InfraredNoMatchActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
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
    InfraredNoMatchActivity target = this.target;
    // A repeated unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
