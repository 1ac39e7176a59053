/*
 * Binds the eight view fields of HomeThreeHoleSocketControl to their layout ids and sets them back
 * to null on unbind. Every lookup is required and typed, so the window's layout must contain all
 * eight ids with matching widget classes, or construction throws.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;

public class HomeThreeHoleSocketControl_ViewBinding implements Unbinder {
  private HomeThreeHoleSocketControl target;

  public HomeThreeHoleSocketControl_ViewBinding(HomeThreeHoleSocketControl target) {
    // The decor view is the search root, so this constructor must run after the activity's content
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeThreeHoleSocketControl_ViewBinding(HomeThreeHoleSocketControl target, View source) {
    this.target = target;

    target.ivPowerBack = Utils.findRequiredViewAsType(source, R.id.iv_power_back, "field 'ivPowerBack'", ImageView.class);
    target.tvPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_power_title, "field 'tvPowerTitle'", TextView.class);
    target.ivPowerMenu = Utils.findRequiredViewAsType(source, R.id.iv_power_menu, "field 'ivPowerMenu'", ImageView.class);
    target.tvPowerHint = Utils.findRequiredViewAsType(source, R.id.tv_power_hint, "field 'tvPowerHint'", TextView.class);
    target.tvPowerIcon = Utils.findRequiredViewAsType(source, R.id.tv_power_icon, "field 'tvPowerIcon'", ImageView.class);
    target.tvPowerStsTxt = Utils.findRequiredViewAsType(source, R.id.tv_power_stsTxt, "field 'tvPowerStsTxt'", TextView.class);
    // The open and close buttons must be MyTextViewForScale, because these are the fields the
    // activity attaches its switch-control click listeners to.
    target.tvPowerOpen = Utils.findRequiredViewAsType(source, R.id.tv_power_open, "field 'tvPowerOpen'", MyTextViewForScale.class);
    target.tvPowerClose = Utils.findRequiredViewAsType(source, R.id.tv_power_close, "field 'tvPowerClose'", MyTextViewForScale.class);
  }

  @Override
  public void unbind() {
    HomeThreeHoleSocketControl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of repeating the work.
    this.target = null;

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
