/*
 * Looks up the four views of a MineUpDataInput screen by resource id under a root view, stores
 * them in the screen's fields, and later sets those fields back to null. Binding happens at once
 * in either constructor, and unbind may be called only once.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class MineUpDataInput_ViewBinding implements Unbinder {
  private MineUpDataInput target;

  /**
   * Uses the window's decor view as root, so the layout must already be set or the required
   * lookups throw.
   */
  public MineUpDataInput_ViewBinding(MineUpDataInput target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineUpDataInput_ViewBinding(MineUpDataInput target, View source) {
    this.target = target;

    target.ivModifyNameBack = Utils.findRequiredViewAsType(source, R.id.iv_modify_name_back, "field 'ivModifyNameBack'", ImageView.class);
    target.tvModifyNameSave = Utils.findRequiredViewAsType(source, R.id.tv_modify_name_save, "field 'tvModifyNameSave'", TextView.class);
    target.etModifyNameInput = Utils.findRequiredViewAsType(source, R.id.et_modify_name_input, "field 'etModifyNameInput'", EditText.class);
    target.tvModifyNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_modify_name_title, "field 'tvModifyNameTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MineUpDataInput target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivModifyNameBack = null;
    target.tvModifyNameSave = null;
    target.etModifyNameInput = null;
    target.tvModifyNameTitle = null;
  }
}
