/*
 * Binds MatchInfraredCodeActivity's views to its fields and sends clicks on the back icon and the
 * two answer buttons to its onClick, in Butter Knife style. Each view is looked up by id under a
 * source view. The three clickable views are also kept here, so unbind, which may run only once,
 * can remove their listeners and clear the activity fields.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;

public class MatchInfraredCodeActivity_ViewBinding implements Unbinder {
  private MatchInfraredCodeActivity target;

  private View ivLeftView;

  private View btnResponseView;

  private View btnNoResponseView;

  public MatchInfraredCodeActivity_ViewBinding(MatchInfraredCodeActivity target) {
    // The decor view is the search root, so the activity must set its content before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MatchInfraredCodeActivity_ViewBinding(final MatchInfraredCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // A missing id or a view of the wrong type fails at once with a message naming the field.
    target.mTvPlan = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_plan, "field 'mTvPlan'", TextView.class);
    target.mVsMatchMenu = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.vs_match_menu, "field 'mVsMatchMenu'", ViewSwitcher.class);
    target.mLLResponse = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.ll_response, "field 'mLLResponse'", ViewGroup.class);
    // The back icon has no field; it is bound only for the click route.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.btn_response, "method 'onClick'");
    btnResponseView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, which tells the
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.btn_no_response, "method 'onClick'");
    btnNoResponseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchInfraredCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a second unbind fails at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTip = null;
    target.mTvPlan = null;
    target.mVsMatchMenu = null;
    target.mLLResponse = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnResponseView.setOnClickListener(null);
    btnResponseView = null;
    btnNoResponseView.setOnClickListener(null);
    btnNoResponseView = null;
  }
}
