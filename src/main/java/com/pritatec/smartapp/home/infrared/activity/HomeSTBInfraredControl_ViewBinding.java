/*
 * Binds the views of the set-top-box infrared remote screen to fields of HomeSTBInfraredControl
 * and sends clicks from its buttons to the target's single onClick method. The constructor looks
 * up each view by resource id, casts it where the target keeps a typed field, and stores every
 * clickable view in a field of this binding. unbind later clears the target's fields and detaches
 * those listeners. Construction must come after the layout is in place, and unbind may run only
 * once.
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

public class HomeSTBInfraredControl_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the target's fields; a null value means the bindings were already
   * cleared.
   */
  private HomeSTBInfraredControl target;

  /**
   * These fields exist only so unbind can detach each click listener. numButtonView and
   * leftIconView have no matching field on the target, so this is the only reference kept to them.
   */
  private View rightIconView;
  private View powerButtonView;
  private View homeButtonView;
  private View muteButtonView;
  private View menuButtonView;
  private View backButtonView;
  private View infoButtonView;
  private View otherButtonView;
  private View numButtonView;
  private View leftIconView;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's content can be
   * found.
   */
  public HomeSTBInfraredControl_ViewBinding(HomeSTBInfraredControl target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field or method from its
   * description string, if the id is absent. castView also throws if the view is not of the
   * requested type, so a layout change that renames or retypes a view fails here rather than
   * later.
   */
  public HomeSTBInfraredControl_ViewBinding(final HomeSTBInfraredControl target, View source) {
    this.target = target;

    View view;
    // The ids come from two R classes: com.horcrux.svg.R for the title bar and
    // com.smarthome.mili.mihome.R for the remote's controls. A layout change must keep each id in
    // the class named here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    rightIconView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any such
    // listener is still pending. Two quick taps on different buttons can therefore produce only
    // one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the target must tell the buttons apart by p0's
        // id.
        target.onClick(p0);
      }
    });
    target.mIndicateLamp = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.indicate_lamp, "field 'mIndicateLamp'", IndicatorLampView.class);
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_power, "field 'mBtnPower' and method 'onClick'");
    target.mBtnPower = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_power, "field 'mBtnPower'", RemoteControlButton.class);
    powerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_home, "field 'mBtnHome' and method 'onClick'");
    target.mBtnHome = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_home, "field 'mBtnHome'", RemoteControlButton.class);
    homeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_mute, "field 'mBtnMute' and method 'onClick'");
    target.mBtnMute = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_mute, "field 'mBtnMute'", RemoteControlButton.class);
    muteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_menu, "field 'mBtnMenu' and method 'onClick'");
    target.mBtnMenu = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_menu, "field 'mBtnMenu'", RemoteControlButton.class);
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_back, "field 'mBtnBack'", RemoteControlButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_info, "field 'mBtnInfo' and method 'onClick'");
    target.mBtnInfo = Utils.castView(view, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_info, "field 'mBtnInfo'", RemoteControlButton.class);
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The volume, channel and round menu views get no click listener here. unbind only nulls their
    // fields.
    target.mBtnVolume = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_volume, "field 'mBtnVolume'", RemoteControlDoubleButton.class);
    target.mBtnChannel = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_channel, "field 'mBtnChannel'", RemoteControlDoubleButton.class);
    target.mRmvMenu = Utils.findRequiredViewAsType(source, com.smarthome.mili.mihome.R.id.rmv_home_stb_infrared_control_menu, "field 'mRmvMenu'", RoundMenuView.class);
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.btn_other, "field 'mBtnOther' and method 'onClick'");
    target.mBtnOther = Utils.castView(view, com.smarthome.mili.mihome.R.id.btn_other, "field 'mBtnOther'", Button.class);
    otherButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound for this view because the target has no field for it. That is why
    // the description names just the method.
    view = Utils.findRequiredView(source, com.smarthome.mili.mihome.R.id.rcb_home_stb_infrared_control_num, "method 'onClick'");
    numButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left icon also has no target field. Its listener still goes to the same onClick as the
    // remote's buttons.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second call fails at the
    // guard below.
    HomeSTBInfraredControl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the views be collected even if the activity object
    // outlives its layout.
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mIndicateLamp = null;
    target.mBtnPower = null;
    target.mBtnHome = null;
    target.mBtnMute = null;
    target.mBtnMenu = null;
    target.mBtnBack = null;
    target.mBtnInfo = null;
    target.mBtnVolume = null;
    target.mBtnChannel = null;
    target.mRmvMenu = null;
    target.mBtnOther = null;

    // Each anonymous listener holds a reference to target. Removing the listeners keeps the view
    // tree from holding the activity through them.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    powerButtonView.setOnClickListener(null);
    powerButtonView = null;
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    muteButtonView.setOnClickListener(null);
    muteButtonView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
    otherButtonView.setOnClickListener(null);
    otherButtonView = null;
    numButtonView.setOnClickListener(null);
    numButtonView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
