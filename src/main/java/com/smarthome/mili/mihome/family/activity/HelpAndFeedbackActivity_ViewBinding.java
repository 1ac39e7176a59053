/*
 * Wires HelpAndFeedbackActivity's three click handlers to their views and detaches them on unbind.
 * Each view is looked up once and given a debouncing listener that forwards to the named activity
 * method. Each view is also kept in a field so unbind can clear its listener.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
  private HelpAndFeedbackActivity target;

  /**
   * The three clicked views are kept only so unbind can remove their listeners; each field is null
   * again after unbind.
   */
  private View view7f0a068e;

  private View view7f0a04a0;

  private View view7f0a0495;

  public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view7f0a068e = view;
    // DebouncingOnClickListener ignores rapid repeat clicks until the main thread re-enables it. A
    // quick double tap therefore does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_help_center, "method 'onHelpCenterClick'");
    view7f0a04a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpCenterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_customer_feedback, "method 'onCustomerFeedbackClick'");
    view7f0a0495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerFeedbackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // This unbind checks and clears the field directly, and a second call throws. Listeners are
    // removed before the views are dropped, so no view keeps a handler that points at the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a068e.setOnClickListener(null);
    view7f0a068e = null;
    view7f0a04a0.setOnClickListener(null);
    view7f0a04a0 = null;
    view7f0a0495.setOnClickListener(null);
    view7f0a0495 = null;
  }
}
