/*
 * Connects the views of a HomeSocketControlPower screen to its fields and releases them again. The
 * two-argument constructor looks up each view by id under a given root and stores it on the
 * target, cast to the field's type. The one-argument constructor uses the window's decor view as
 * that root. unbind clears the same thirteen fields and the stored target, so it can succeed only
 * once per binding.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class HomeSocketControlPower_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which uses it to tell whether the bindings
   * were already cleared.
   */
  private HomeSocketControlPower target;

  public HomeSocketControlPower_ViewBinding(HomeSocketControlPower target) {
    // The decor view is the root of the whole window, so the lookups below only find views the
    // activity's content layout has already placed; calling this before the layout is set makes
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSocketControlPower_ViewBinding(HomeSocketControlPower target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source or the view is not of the given
    // class, Butter Knife throws, and the quoted field name appears in the message.
    target.ivSocketPowerBack = Utils.findRequiredViewAsType(source, R.id.iv_socket_power_back, "field 'ivSocketPowerBack'", ImageView.class);
    target.tvSocketPowerTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_socket_power_todayNum, "field 'tvSocketPowerTodayNum'", TextView.class);
    target.tvSockePowerMonthHint = Utils.findRequiredViewAsType(source, R.id.tv_socke_power_monthHint, "field 'tvSockePowerMonthHint'", TextView.class);
    target.tvSockePowerMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_socke_power_monthNum, "field 'tvSockePowerMonthNum'", TextView.class);
    target.tvSockePowerMonthUnit = Utils.findRequiredViewAsType(source, R.id.tv_socke_power_monthUnit, "field 'tvSockePowerMonthUnit'", TextView.class);
    target.tvSockePowerYesterdayHint = Utils.findRequiredViewAsType(source, R.id.tv_socke_power_yesterdayHint, "field 'tvSockePowerYesterdayHint'", TextView.class);
    target.tvSockePowerYesterdayNum = Utils.findRequiredViewAsType(source, R.id.tv_socke_power_yesterdayNum, "field 'tvSockePowerYesterdayNum'", TextView.class);
    target.tvSockePowerYesterdayUnit = Utils.findRequiredViewAsType(source, R.id.tv_socke_power_yesterdayUnit, "field 'tvSockePowerYesterdayUnit'", TextView.class);
    target.tvSocketPowerDay = Utils.findRequiredViewAsType(source, R.id.tv_socket_power_day, "field 'tvSocketPowerDay'", TextView.class);
    target.tvSocketPowerMonth = Utils.findRequiredViewAsType(source, R.id.tv_socket_power_month, "field 'tvSocketPowerMonth'", TextView.class);
    target.tvSocketPowerYear = Utils.findRequiredViewAsType(source, R.id.tv_socket_power_year, "field 'tvSocketPowerYear'", TextView.class);
    target.ccvSocketPowerChart = Utils.findRequiredViewAsType(source, R.id.ccv_socket_power_chart, "field 'ccvSocketPowerChart'", ColumnChartView.class);
    target.tvSocketPowerTBtitle = Utils.findRequiredViewAsType(source, R.id.tv_socket_power_TBtitle, "field 'tvSocketPowerTBtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSocketControlPower target = this.target;
    // A second unbind finds target null and throws, because the next line clears it on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.ivSocketPowerBack = null;
    target.tvSocketPowerTodayNum = null;
    target.tvSockePowerMonthHint = null;
    target.tvSockePowerMonthNum = null;
    target.tvSockePowerMonthUnit = null;
    target.tvSockePowerYesterdayHint = null;
    target.tvSockePowerYesterdayNum = null;
    target.tvSockePowerYesterdayUnit = null;
    target.tvSocketPowerDay = null;
    target.tvSocketPowerMonth = null;
    target.tvSocketPowerYear = null;
    target.ccvSocketPowerChart = null;
    target.tvSocketPowerTBtitle = null;
  }
}
