/*
 * Connects a HomeTvInfraredControl screen's views to its fields and click handling, and undoes
 * that on unbind. The constructor looks up each view by id under a root view and stores it in the
 * target's field. For clickable views it attaches a debouncing listener that forwards the click to
 * the target's single onClick(View), so onClick must tell the buttons apart by view id. Each
 * clickable view is also kept in a private field so that unbind can later detach its listener.
 * unbind may run only once.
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
import com.smarthome.mili.mihome.family.view.RemoteControlDoubleButton;
import com.smarthome.mili.mihome.family.view.RoundMenuView;

public class HomeTvInfraredControl_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as its only "already cleared" flag.
   */
  private HomeTvInfraredControl target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; nothing else
   * reads them.
   */
  private View view7f0a07ce;

  private View view7f0a0be0;

  private View view7f0a0be1;

  private View view7f0a0bde;

  private View view7f0a0bdd;

  private View view7f0a0bdb;

  private View view7f0a016b;

  private View view7f0a0bdf;

  private View view7f0a0737;

  public HomeTvInfraredControl_ViewBinding(HomeTvInfraredControl target) {
    // The one-argument form searches the window's decor view, so it must run after the content
    // view is set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public HomeTvInfraredControl_ViewBinding(final HomeTvInfraredControl target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws if the id is not in the layout, and the quoted text only goes into
    // that error message. The raw view is kept for the listener and then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view7f0a07ce = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap on a
    // remote button reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The indicator lamp, volume, channel and round menu views are bound as fields only, and this
    // binding attaches no listener to any of them.
    target.mIndicateLamp = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.indicate_lamp, "field 'mIndicateLamp'", IndicatorLampView.class);
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_tv_infrared_control_power, "field 'mBtnPower' and method 'onClick'");
    target.mBtnPower = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_tv_infrared_control_power, "field 'mBtnPower'", RemoteControlButton.class);
    view7f0a0be0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_tv_infrared_control_signal, "field 'mBtnSignal' and method 'onClick'");
    target.mBtnSignal = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_tv_infrared_control_signal, "field 'mBtnSignal'", RemoteControlButton.class);
    view7f0a0be1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_tv_infrared_control_mute, "field 'mBtnMute' and method 'onClick'");
    target.mBtnMute = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_tv_infrared_control_mute, "field 'mBtnMute'", RemoteControlButton.class);
    view7f0a0bde = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_tv_infrared_control_menu, "field 'mBtnMenu' and method 'onClick'");
    target.mBtnMenu = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_tv_infrared_control_menu, "field 'mBtnMenu'", RemoteControlButton.class);
    view7f0a0bdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_tv_infrared_control_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_tv_infrared_control_back, "field 'mBtnBack'", RemoteControlButton.class);
    view7f0a0bdb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both double buttons and the round menu get no click wiring here, so any input from them has
    // to be set up by the activity.
    target.mBtnVolume = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rcb_home_tv_infrared_control_volume, "field 'mBtnVolume'", RemoteControlDoubleButton.class);
    target.mBtnChannel = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rcb_home_tv_infrared_control_channel, "field 'mBtnChannel'", RemoteControlDoubleButton.class);
    target.mRmvMenu = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rmv_home_tv_infrared_control_menu, "field 'mRmvMenu'", RoundMenuView.class);
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.btn_other, "field 'mBtnOther' and method 'onClick'");
    target.mBtnOther = Utils.castView(view, com.smarthome.mili.mihome.R.id.btn_other, "field 'mBtnOther'", Button.class);
    view7f0a016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The number button and, below, the left icon get a listener but no field. The activity can
    // reach them only through the view passed to onClick.
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_tv_infrared_control_num, "method 'onClick'");
    view7f0a0bdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view7f0a0737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeTvInfraredControl target = this.target;
    // Reading target first makes a second unbind throw here instead of failing later on
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any later use of them
    // fails at once with a NullPointerException.
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mIndicateLamp = null;
    target.mBtnPower = null;
    target.mBtnSignal = null;
    target.mBtnMute = null;
    target.mBtnMenu = null;
    target.mBtnBack = null;
    target.mBtnVolume = null;
    target.mBtnChannel = null;
    target.mRmvMenu = null;
    target.mBtnOther = null;

    // Each listener references the target, so removing it before dropping the view stops the views
    // from keeping the activity reachable.
    view7f0a07ce.setOnClickListener(null);
    view7f0a07ce = null;
    view7f0a0be0.setOnClickListener(null);
    view7f0a0be0 = null;
    view7f0a0be1.setOnClickListener(null);
    view7f0a0be1 = null;
    view7f0a0bde.setOnClickListener(null);
    view7f0a0bde = null;
    view7f0a0bdd.setOnClickListener(null);
    view7f0a0bdd = null;
    view7f0a0bdb.setOnClickListener(null);
    view7f0a0bdb = null;
    view7f0a016b.setOnClickListener(null);
    view7f0a016b = null;
    view7f0a0bdf.setOnClickListener(null);
    view7f0a0bdf = null;
    view7f0a0737.setOnClickListener(null);
    view7f0a0737 = null;
  }
}
