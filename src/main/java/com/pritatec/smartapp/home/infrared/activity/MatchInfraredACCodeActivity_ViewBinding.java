/*
 * Binds the views of MatchInfraredACCodeActivity to its fields and routes clicks on four of them
 * to the activity's onClick, in Butter Knife style. The constructor finds each view by id under a
 * source view and stores it in the activity field. For clickable views it also keeps its own
 * reference, so unbind can later remove the listener. unbind may run only once; it clears the
 * activity fields and the kept views.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;

public class MatchInfraredACCodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MatchInfraredACCodeActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three fields below.
   */
  private View ivShowPrevView;

  private View ivShowNextView;

  private View ivLeftView;

  private View btnAddCompleteView;

  public MatchInfraredACCodeActivity_ViewBinding(MatchInfraredACCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity must set its content before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MatchInfraredACCodeActivity_ViewBinding(final MatchInfraredACCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // The view is found once, then cast for the field, and the listener goes on that same
    // instance. A missing id or a wrong type fails at once with a message naming the field.
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.iv_show_prev, "field 'mIvShowPrev' and method 'onClick'");
    target.mIvShowPrev = Utils.castView(view, com.smarthome.mili.mihome.R.id.iv_show_prev, "field 'mIvShowPrev'", ImageView.class);
    ivShowPrevView = view;
    // The debouncing listener drops rapid repeat taps before they reach the shared onClick, which
    // tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.iv_show_next, "field 'mIvShowNext' and method 'onClick'");
    target.mIvShowNext = Utils.castView(view, com.smarthome.mili.mihome.R.id.iv_show_next, "field 'mIvShowNext'", ImageView.class);
    ivShowNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPlan = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_plan, "field 'mTvPlan'", TextView.class);
    target.mVsMatchMenu = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.vs_match_menu, "field 'mVsMatchMenu'", ViewSwitcher.class);
    target.mLLAddTip = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.ll_add_tip, "field 'mLLAddTip'");
    // This view and btn_add_complete are bound for clicks only, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.btn_add_complete, "method 'onClick'");
    btnAddCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchInfraredACCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call throws at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTip = null;
    target.mIvShowPrev = null;
    target.mIvShowNext = null;
    target.mTvPlan = null;
    target.mVsMatchMenu = null;
    target.mLLAddTip = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    ivShowPrevView.setOnClickListener(null);
    ivShowPrevView = null;
    ivShowNextView.setOnClickListener(null);
    ivShowNextView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnAddCompleteView.setOnClickListener(null);
    btnAddCompleteView = null;
  }
}
