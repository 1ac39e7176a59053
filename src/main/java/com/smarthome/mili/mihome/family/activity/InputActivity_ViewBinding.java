/*
 * Wires InputActivity's back icon, title, save label and text field to their layout views by
 * resource id. The one-argument constructor searches the activity's decor view. Each view is
 * required, so a missing id or wrong type fails at bind time. unbind clears the target reference
 * first, so a second call throws IllegalStateException, and then nulls the four fields.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class InputActivity_ViewBinding implements Unbinder {
  private InputActivity target;

  public InputActivity_ViewBinding(InputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputActivity_ViewBinding(InputActivity target, View source) {
    this.target = target;

    target.ivInputBack = Utils.findRequiredViewAsType(source, R.id.iv_input_back, "field 'ivInputBack'", ImageView.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.tvInputSave = Utils.findRequiredViewAsType(source, R.id.tv_input_save, "field 'tvInputSave'", TextView.class);
    target.etInputTxt = Utils.findRequiredViewAsType(source, R.id.et_input_txt, "field 'etInputTxt'", EditText.class);
  }

  @Override
  public void unbind() {
    InputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInputBack = null;
    target.tvInputTitle = null;
    target.tvInputSave = null;
    target.etInputTxt = null;
  }
}
