/*
 * Connects the timer-setting screen's annotated fields to their views. The constructor looks up
 * each view by id under the given root, which is the window's decor view by default, and assigns
 * it to its field with a type check. unbind clears the fields so the activity no longer holds the
 * views. Each field name passed along appears only in the error message when a required view is
 * missing.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.LoopView;

public class HomeSocketControlTimerSetting_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; it is null once unbind has run.
   */
  private HomeSocketControlTimerSetting target;

  public HomeSocketControlTimerSetting_ViewBinding(HomeSocketControlTimerSetting target) {
    // Binding against the decor view covers the whole window, so the content layout must already
    // be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSocketControlTimerSetting_ViewBinding(HomeSocketControlTimerSetting target,
      View source) {
    this.target = target;

    target.tvSocketTimeSettingBack = Utils.findRequiredViewAsType(source, R.id.tv_socket_time_setting_back, "field 'tvSocketTimeSettingBack'", ImageView.class);
    target.tvSocketTimeSettingFinish = Utils.findRequiredViewAsType(source, R.id.tv_socket_time_setting_finish, "field 'tvSocketTimeSettingFinish'", TextView.class);
    target.tvSocketTimeSettingOpen = Utils.findRequiredViewAsType(source, R.id.tv_socket_time_setting_open, "field 'tvSocketTimeSettingOpen'", TextView.class);
    target.tvSocketTimeSettingClose = Utils.findRequiredViewAsType(source, R.id.tv_socket_time_setting_close, "field 'tvSocketTimeSettingClose'", TextView.class);
    target.lvSocketTimeSettingHour = Utils.findRequiredViewAsType(source, R.id.lv_socket_time_settingHour, "field 'lvSocketTimeSettingHour'", LoopView.class);
    target.lvSocketTimeSettingMin = Utils.findRequiredViewAsType(source, R.id.lv_socket_time_settingMin, "field 'lvSocketTimeSettingMin'", LoopView.class);
    target.tvSocketTimeSettingStyle = Utils.findRequiredViewAsType(source, R.id.tv_socket_time_settingStyle, "field 'tvSocketTimeSettingStyle'", TextView.class);
    target.llSocketTimeSettingStyle = Utils.findRequiredViewAsType(source, R.id.ll_socket_time_settingStyle, "field 'llSocketTimeSettingStyle'", LinearLayout.class);
    target.svSocketTimeSetting = Utils.findRequiredViewAsType(source, R.id.sv_socket_time_setting, "field 'svSocketTimeSetting'", ScrollView.class);
  }

  @Override
  public void unbind() {
    HomeSocketControlTimerSetting target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binder stops referencing the activity even
    // though the fields are nulled through the local copy.
    this.target = null;

    target.tvSocketTimeSettingBack = null;
    target.tvSocketTimeSettingFinish = null;
    target.tvSocketTimeSettingOpen = null;
    target.tvSocketTimeSettingClose = null;
    target.lvSocketTimeSettingHour = null;
    target.lvSocketTimeSettingMin = null;
    target.tvSocketTimeSettingStyle = null;
    target.llSocketTimeSettingStyle = null;
    target.svSocketTimeSetting = null;
  }
}
