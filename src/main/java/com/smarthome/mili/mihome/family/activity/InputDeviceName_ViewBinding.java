/*
 * Wires InputDeviceName's back icon, save label and name field to their layout views by resource
 * id. Each view is required, so a missing id or wrong type fails at bind time. The one-argument
 * form searches the activity's decor view. unbind clears the target before nulling the fields, so
 * a repeated call throws IllegalStateException.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class InputDeviceName_ViewBinding implements Unbinder {
  private InputDeviceName target;

  public InputDeviceName_ViewBinding(InputDeviceName target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputDeviceName_ViewBinding(InputDeviceName target, View source) {
    this.target = target;

    target.ivModifyNameBack = Utils.findRequiredViewAsType(source, R.id.iv_modify_name_back, "field 'ivModifyNameBack'", ImageView.class);
    target.tvModifyNameSave = Utils.findRequiredViewAsType(source, R.id.tv_modify_name_save, "field 'tvModifyNameSave'", TextView.class);
    target.etModifyNameInput = Utils.findRequiredViewAsType(source, R.id.et_modify_name_input, "field 'etModifyNameInput'", EditText.class);
  }

  @Override
  public void unbind() {
    InputDeviceName target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivModifyNameBack = null;
    target.tvModifyNameSave = null;
    target.etModifyNameInput = null;
  }
}
