/*
 * Connects HomeAirInfraredControl to its layout. It looks up every required view in the source
 * hierarchy, casts each to its declared type and stores it in the activity's fields. Every
 * clickable control gets its own debouncing listener, and all of them forward to the single
 * target.OnClick, which tells them apart by view. unbind clears the target, nulls every bound
 * field and detaches each listener. After unbind the activity must not use those fields.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;
import com.smarthome.mili.mihome.family.view.IndicatorLampView;
import com.smarthome.mili.mihome.family.view.RemoteControlButton;
import com.smarthome.mili.mihome.family.view.RemoteControlDoubleButton;

public class HomeAirInfraredControl_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to reject a second call.
   */
  private HomeAirInfraredControl target;

  /**
   * Each of these fields holds one clickable view. unbind needs them to call
   * setOnClickListener(null), because some of these views, such as the power and back views, are
   * never stored in the activity.
   */
  private View view7f0a07ce;

  private View view7f0a0bbc;

  private View view7f0a0bb9;

  private View view7f0a0bbb;

  private View view7f0a0bba;

  private View view7f0a0bbe;

  private View view7f0a016b;

  private View view7f0a0bbd;

  private View view7f0a0737;

  /**
   * Searches the activity window's decor view, so the content view must already be set when this
   * runs.
   */
  public HomeAirInfraredControl_ViewBinding(HomeAirInfraredControl target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view that is missing, or one of the wrong type, fails here during binding rather
   * than later as a null field.
   */
  public HomeAirInfraredControl_ViewBinding(final HomeAirInfraredControl target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // This view is both stored as mIvRight and made clickable, so it is looked up once, cast for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'OnClick'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view7f0a07ce = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap sends a single
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only views: the lamp, mode, speed, direction, two digit images, tip labels and close
    // image are bound with no listeners.
    target.mIndicateLamp = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.indicate_lamp, "field 'mIndicateLamp'", IndicatorLampView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_home_air_infrared_control_mode, "field 'mTvMode'", TextView.class);
    target.mIvSpeed = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.iv_home_air_infrared_control_speed, "field 'mIvSpeed'", ImageView.class);
    target.mTvDirTip = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_dir_tip, "field 'mTvDirTip'", TextView.class);
    target.mTvDir = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_home_air_infrared_control_dir, "field 'mTvDir'", TextView.class);
    target.mIvNumLeft = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.iv_home_air_infrared_control_numLeft, "field 'mIvNumLeft'", ImageView.class);
    target.mIvNumRight = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.iv_home_air_infrared_control_numRight, "field 'mIvNumRight'", ImageView.class);
    target.mTVTempTip = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_temp_tip, "field 'mTVTempTip'", TextView.class);
    target.mTVSpeedTip = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_speed_tip, "field 'mTVSpeedTip'", TextView.class);
    target.mTvModeTip = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.tv_mode_tip, "field 'mTvModeTip'", TextView.class);
    target.mIvAirClose = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.iv_air_close, "field 'mIvAirClose'", ImageView.class);
    // The temperature container is typed as a plain ViewGroup. The double button below is bound as
    // a field only and gets no listener here.
    target.mLLTemp = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.ll_home_air_infrared_control_temp, "field 'mLLTemp'", ViewGroup.class);
    target.mBtnTemp = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rcb_home_air_infrared_control_temp, "field 'mBtnTemp'", RemoteControlDoubleButton.class);
    // The mode, cold, heat, direction and speed buttons all use the same pattern: look up once,
    // cast to RemoteControlButton for the field, store the raw view, then attach a listener that
    // forwards to OnClick.
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_air_infrared_control_mode, "field 'mBtnMode' and method 'OnClick'");
    target.mBtnMode = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_air_infrared_control_mode, "field 'mBtnMode'", RemoteControlButton.class);
    view7f0a0bbc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_air_infrared_control_cold_mode, "field 'mBtnColdMode' and method 'OnClick'");
    target.mBtnColdMode = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_air_infrared_control_cold_mode, "field 'mBtnColdMode'", RemoteControlButton.class);
    view7f0a0bb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_air_infrared_control_heat_mode, "field 'mBtnHeatMode' and method 'OnClick'");
    target.mBtnHeatMode = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_air_infrared_control_heat_mode, "field 'mBtnHeatMode'", RemoteControlButton.class);
    view7f0a0bbb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_air_infrared_control_dir, "field 'mBtnDir' and method 'OnClick'");
    target.mBtnDir = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_air_infrared_control_dir, "field 'mBtnDir'", RemoteControlButton.class);
    view7f0a0bba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_air_infrared_control_speed, "field 'mBtnSpeed' and method 'OnClick'");
    target.mBtnSpeed = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_air_infrared_control_speed, "field 'mBtnSpeed'", RemoteControlButton.class);
    view7f0a0bbe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The "other" control is a plain Button but follows the same field-plus-click pattern.
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.btn_other, "field 'mBtnOther' and method 'OnClick'");
    target.mBtnOther = Utils.castView(view, com.smarthome.mili.mihome.R.id.btn_other, "field 'mBtnOther'", Button.class);
    view7f0a016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The power control is only wired to OnClick. It has no activity field, so this stored view is
    // the only handle unbind has for it.
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_air_infrared_control_power, "method 'OnClick'");
    view7f0a0bbd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Like the power control, the back view is wired to OnClick only and has no activity field.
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
    // The target is cleared before the fields are touched, so a second unbind hits the check and
    // throws instead of clearing fields twice.
    HomeAirInfraredControl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, including those whose views also had listeners.
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mIndicateLamp = null;
    target.mTvMode = null;
    target.mIvSpeed = null;
    target.mTvDirTip = null;
    target.mTvDir = null;
    target.mIvNumLeft = null;
    target.mIvNumRight = null;
    target.mTVTempTip = null;
    target.mTVSpeedTip = null;
    target.mTvModeTip = null;
    target.mIvAirClose = null;
    target.mLLTemp = null;
    target.mBtnTemp = null;
    target.mBtnMode = null;
    target.mBtnColdMode = null;
    target.mBtnHeatMode = null;
    target.mBtnDir = null;
    target.mBtnSpeed = null;
    target.mBtnOther = null;

    // Detaches all nine listeners and drops the stored views, so the views no longer hold
    // references to the activity.
    view7f0a07ce.setOnClickListener(null);
    view7f0a07ce = null;
    view7f0a0bbc.setOnClickListener(null);
    view7f0a0bbc = null;
    view7f0a0bb9.setOnClickListener(null);
    view7f0a0bb9 = null;
    view7f0a0bbb.setOnClickListener(null);
    view7f0a0bbb = null;
    view7f0a0bba.setOnClickListener(null);
    view7f0a0bba = null;
    view7f0a0bbe.setOnClickListener(null);
    view7f0a0bbe = null;
    view7f0a016b.setOnClickListener(null);
    view7f0a016b = null;
    view7f0a0bbd.setOnClickListener(null);
    view7f0a0bbd = null;
    view7f0a0737.setOnClickListener(null);
    view7f0a0737 = null;
  }
}
