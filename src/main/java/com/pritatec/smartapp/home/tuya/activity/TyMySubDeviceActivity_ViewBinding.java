/*
 * Butter Knife binder for TyMySubDeviceActivity. The constructor looks up nine views by id under a
 * root view, casts each one to its declared class and stores it in the activity's matching field,
 * and unbind() clears all of them. A missing id or a wrong view class fails at binding time
 * instead of on first use.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyMySubDeviceActivity_ViewBinding implements Unbinder {
  private TyMySubDeviceActivity target;

  public TyMySubDeviceActivity_ViewBinding(TyMySubDeviceActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content layout
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TyMySubDeviceActivity_ViewBinding(TyMySubDeviceActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the root or the view has a different class. The
    // quoted field name appears in that error.
    target.imgTySubBack = Utils.findRequiredViewAsType(source, R.id.img_tySub_back, "field 'imgTySubBack'", ImageView.class);
    target.imgTySubSetting = Utils.findRequiredViewAsType(source, R.id.img_tySub_setting, "field 'imgTySubSetting'", ImageView.class);
    target.recyTySubDevice = Utils.findRequiredViewAsType(source, R.id.recy_tySub_device, "field 'recyTySubDevice'", RecyclerView.class);
    target.tvTyAddSubDevice = Utils.findRequiredViewAsType(source, R.id.tv_tyAddSub_device, "field 'tvTyAddSubDevice'", TextView.class);
    target.tvNetDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_netDevice_name, "field 'tvNetDeviceName'", TextView.class);
    target.tvOnlineNumber = Utils.findRequiredViewAsType(source, R.id.tv_online_number, "field 'tvOnlineNumber'", TextView.class);
    // constDevice is the container whose background the activity switches between the list and
    // empty states.
    target.constDevice = Utils.findRequiredViewAsType(source, R.id.const_Device, "field 'constDevice'", ConstraintLayout.class);
    // The id iv_noDevice_img is bound to the field imgNoDeviceHint; the two names differ, so the
    // id is what must exist in the layout.
    target.imgNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'imgNoDeviceHint'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
  }

  @Override
  public void unbind() {
    TyMySubDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind() call fails at the check above.
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.imgTySubBack = null;
    target.imgTySubSetting = null;
    target.recyTySubDevice = null;
    target.tvTyAddSubDevice = null;
    target.tvNetDeviceName = null;
    target.tvOnlineNumber = null;
    target.constDevice = null;
    target.imgNoDeviceHint = null;
    target.tvNoDeviceHint = null;
  }
}
