/*
 * Looks up the pager, the three radio buttons, the radio group and the divider of
 * TyConfigAllDeviceActivity by id and stores them in its fields, which ButterKnife.bind in
 * onCreate relies on; unbind clears them again.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.MyViewPage;

public class TyConfigAllDeviceActivity_ViewBinding implements Unbinder {
  private TyConfigAllDeviceActivity target;

  public TyConfigAllDeviceActivity_ViewBinding(TyConfigAllDeviceActivity target) {
    // Without an explicit root the lookup starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TyConfigAllDeviceActivity_ViewBinding(TyConfigAllDeviceActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws, with the field name in
    // the message.
    target.tyAddDeviceViewPager = Utils.findRequiredViewAsType(source, R.id.ty_addDevice_viewPager, "field 'tyAddDeviceViewPager'", MyViewPage.class);
    target.mainSweepCode = Utils.findRequiredViewAsType(source, R.id.main_sweep_code, "field 'mainSweepCode'", RadioButton.class);
    target.mainManuallyAddDevice = Utils.findRequiredViewAsType(source, R.id.main_manually_addDevice, "field 'mainManuallyAddDevice'", RadioButton.class);
    target.mainAutoAddDevice = Utils.findRequiredViewAsType(source, R.id.main_auto_addDevice, "field 'mainAutoAddDevice'", RadioButton.class);
    target.mainNavigationGroup = Utils.findRequiredViewAsType(source, R.id.main_navigation_group, "field 'mainNavigationGroup'", RadioGroup.class);
    // The divider field is a plain View, so it needs no type check.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  public void unbind() {
    TyConfigAllDeviceActivity target = this.target;
    // A null target marks the bindings as already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the activity object itself is still
    // referenced.
    target.tyAddDeviceViewPager = null;
    target.mainSweepCode = null;
    target.mainManuallyAddDevice = null;
    target.mainAutoAddDevice = null;
    target.mainNavigationGroup = null;
    target.mViewDivider = null;
  }
}
