/*
 * Binds the background image and the name text of the data point fragment to its fields, and nulls
 * them on unbind. A missing view in the layout is reported with the field's name, and calling
 * unbind a second time throws IllegalStateException.
 */
package com.pritatec.smartapp.home.tuya.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyMultiControlDpFragment_ViewBinding implements Unbinder {
  private TyMultiControlDpFragment target;

  public TyMultiControlDpFragment_ViewBinding(TyMultiControlDpFragment target, View source) {
    this.target = target;

    target.imgSwitchBackground = Utils.findRequiredViewAsType(source, R.id.img_switch_background, "field 'imgSwitchBackground'", ImageView.class);
    target.tvSwitchName = Utils.findRequiredViewAsType(source, R.id.tv_switchName, "field 'tvSwitchName'", TextView.class);
  }

  @Override
  public void unbind() {
    TyMultiControlDpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSwitchBackground = null;
    target.tvSwitchName = null;
  }
}
