/*
 * Looks up each view field of a HomePowerControl screen by id in a source view, and clears those
 * fields again on unbind. The one-argument constructor uses the activity window's decor view as
 * the source, so it only works once the layout has been set. The two-argument constructor does the
 * lookups and keeps the target so that unbind can null each field exactly once.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;

public class HomePowerControl_ViewBinding implements Unbinder {
  private HomePowerControl target;

  public HomePowerControl_ViewBinding(HomePowerControl target) {
    // Delegates with the whole window content as the search root, so every id below must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomePowerControl_ViewBinding(HomePowerControl target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not of the given
    // class; the quoted text names the field in that error.
    target.ivPowerBack = Utils.findRequiredViewAsType(source, R.id.iv_power_back, "field 'ivPowerBack'", ImageView.class);
    target.tvPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_power_title, "field 'tvPowerTitle'", TextView.class);
    target.ivPowerMenu = Utils.findRequiredViewAsType(source, R.id.iv_power_menu, "field 'ivPowerMenu'", ImageView.class);
    target.tvPowerHint = Utils.findRequiredViewAsType(source, R.id.tv_power_hint, "field 'tvPowerHint'", TextView.class);
    target.tvPowerIcon = Utils.findRequiredViewAsType(source, R.id.tv_power_icon, "field 'tvPowerIcon'", ImageView.class);
    target.tvPowerStsTxt = Utils.findRequiredViewAsType(source, R.id.tv_power_stsTxt, "field 'tvPowerStsTxt'", TextView.class);
    target.tvPowerOpen = Utils.findRequiredViewAsType(source, R.id.tv_power_open, "field 'tvPowerOpen'", MyTextViewForScale.class);
    target.tvPowerClose = Utils.findRequiredViewAsType(source, R.id.tv_power_close, "field 'tvPowerClose'", MyTextViewForScale.class);
  }

  @Override
  public void unbind() {
    HomePowerControl target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbind.
    target.ivPowerBack = null;
    target.tvPowerTitle = null;
    target.ivPowerMenu = null;
    target.tvPowerHint = null;
    target.tvPowerIcon = null;
    target.tvPowerStsTxt = null;
    target.tvPowerOpen = null;
    target.tvPowerClose = null;
  }
}
