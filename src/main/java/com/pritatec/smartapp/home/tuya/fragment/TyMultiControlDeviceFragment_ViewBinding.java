/*
 * Binds the five views of the device fragment's layout to its fields and clears them again on
 * unbind. The constructor looks up each id in the source view and casts it to the field's type;
 * Utils.findRequiredViewAsType reports the named field if a view is missing. unbind first drops
 * the target reference and then nulls each field, so a second call throws IllegalStateException.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyMultiControlDeviceFragment_ViewBinding implements Unbinder {
  private TyMultiControlDeviceFragment target;

  public TyMultiControlDeviceFragment_ViewBinding(TyMultiControlDeviceFragment target,
      View source) {
    this.target = target;

    target.tvMultiName = Utils.findRequiredViewAsType(source, R.id.tv_multiName, "field 'tvMultiName'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.tvNotMultiHint = Utils.findRequiredViewAsType(source, R.id.tv_not_multi_hint, "field 'tvNotMultiHint'", TextView.class);
    target.recyMulti = Utils.findRequiredViewAsType(source, R.id.recy_multi, "field 'recyMulti'", RecyclerView.class);
    target.switchMulti = Utils.findRequiredViewAsType(source, R.id.switch_multi, "field 'switchMulti'", Switch.class);
  }

  @Override
  public void unbind() {
    TyMultiControlDeviceFragment target = this.target;
    // The target is cleared before the fields, so this check stops the bindings from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMultiName = null;
    target.imgAdd = null;
    target.tvNotMultiHint = null;
    target.recyMulti = null;
    target.switchMulti = null;
  }
}
