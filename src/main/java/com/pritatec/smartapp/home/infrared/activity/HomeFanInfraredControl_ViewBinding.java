/*
 * Connects a HomeFanInfraredControl screen to its layout. The constructor finds each required view
 * under the source view and stores it in the matching field of the target. Every clickable view
 * gets a debouncing listener that forwards to target.onClick. The title and the left and right
 * icons use ids from com.horcrux.svg.R, the rest from com.smarthome.mili.mihome.R. unbind may run
 * only once; it clears those listeners and drops every reference to the target.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.horcrux.svg.R;
import com.smarthome.mili.mihome.family.view.IndicatorLampView;
import com.smarthome.mili.mihome.family.view.RemoteControlButton;

public class HomeFanInfraredControl_ViewBinding implements Unbinder {
  /**
   * Screen being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HomeFanInfraredControl target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after those fields are nulled. The left icon has no target field, so this is
   * its only reference.
   */
  private View viewRight;

  private View viewPower;

  private View viewTimer;

  private View viewShake;

  private View viewType;

  private View viewSpeed;

  private View viewOther;

  private View viewLeft;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view
   * or the lookups below fail.
   */
  public HomeFanInfraredControl_ViewBinding(HomeFanInfraredControl target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeFanInfraredControl_ViewBinding(final HomeFanInfraredControl target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent from the source view. A layout missing any of these ids therefore fails at bind time
    // rather than leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    viewRight = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a rapid
    // double tap reaches onClick once. All eight listeners call the same onClick, which tells the
    // views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIndicateLamp = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.indicate_lamp, "field 'mIndicateLamp'", IndicatorLampView.class);
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_fan_infrared_control_power, "field 'mBtnPower' and method 'onClick'");
    target.mBtnPower = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_fan_infrared_control_power, "field 'mBtnPower'", RemoteControlButton.class);
    viewPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_fan_infrared_control_timer, "field 'mBtnTimer' and method 'onClick'");
    target.mBtnTimer = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_fan_infrared_control_timer, "field 'mBtnTimer'", RemoteControlButton.class);
    viewTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_fan_infrared_control_shake, "field 'mBtnShake' and method 'onClick'");
    target.mBtnShake = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_fan_infrared_control_shake, "field 'mBtnShake'", RemoteControlButton.class);
    viewShake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_fan_infrared_control_type, "field 'mBtnType' and method 'onClick'");
    target.mBtnType = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_fan_infrared_control_type, "field 'mBtnType'", RemoteControlButton.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_fan_infrared_control_speed, "field 'mBtnSpeed' and method 'onClick'");
    target.mBtnSpeed = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_fan_infrared_control_speed, "field 'mBtnSpeed'", RemoteControlButton.class);
    viewSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.btn_other, "field 'mBtnOther' and method 'onClick'");
    target.mBtnOther = Utils.castView(view, com.smarthome.mili.mihome.R.id.btn_other, "field 'mBtnOther'", Button.class);
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left icon is bound only for its click and has no field in the target.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFanInfraredControl target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvRight = null;
    target.mIndicateLamp = null;
    target.mBtnPower = null;
    target.mBtnTimer = null;
    target.mBtnShake = null;
    target.mBtnType = null;
    target.mBtnSpeed = null;
    target.mBtnOther = null;

    // Removing each listener drops the anonymous classes that capture target, so the views no
    // longer reach the screen through them.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewPower.setOnClickListener(null);
    viewPower = null;
    viewTimer.setOnClickListener(null);
    viewTimer = null;
    viewShake.setOnClickListener(null);
    viewShake = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewSpeed.setOnClickListener(null);
    viewSpeed = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
