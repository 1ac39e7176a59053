/*
 * Finds the eight views that TyDeviceInfoActivity reads by id under a root view and assigns them
 * to its fields. The one-argument constructor uses the activity window's decor view as that root.
 * unbind nulls the same fields again and can run only once.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyDeviceInfoActivity_ViewBinding implements Unbinder {
  private TyDeviceInfoActivity target;

  public TyDeviceInfoActivity_ViewBinding(TyDeviceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TyDeviceInfoActivity_ViewBinding(TyDeviceInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted string names the field in that error.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.tvVirtualId = Utils.findRequiredViewAsType(source, R.id.tv_virtual_id, "field 'tvVirtualId'", TextView.class);
    // Both ConstraintLayout rows are bound so that the activity can hide them for devices that are
    // not network devices.
    target.constIpSddress = Utils.findRequiredViewAsType(source, R.id.const_ip_address, "field 'constIpSddress'", ConstraintLayout.class);
    target.tvIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_ip_address, "field 'tvIpAddress'", TextView.class);
    target.constMacAddress = Utils.findRequiredViewAsType(source, R.id.const_mac_address, "field 'constMacAddress'", ConstraintLayout.class);
    target.tvMacAddress = Utils.findRequiredViewAsType(source, R.id.tv_mac_address, "field 'tvMacAddress'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
  }

  @Override
  public void unbind() {
    TyDeviceInfoActivity target = this.target;
    // target was nulled by the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the binding is
    // released.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.tvVirtualId = null;
    target.constIpSddress = null;
    target.tvIpAddress = null;
    target.constMacAddress = null;
    target.tvMacAddress = null;
    target.tvCopy = null;
  }
}
