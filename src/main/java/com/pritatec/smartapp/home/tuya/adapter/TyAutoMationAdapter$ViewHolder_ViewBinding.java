/*
 * Assigns the six row views of TyAutoMationAdapter.ViewHolder by id when that holder's constructor
 * runs ButterKnife.bind, and nulls them again on unbind. The Switch and ConstraintLayout fields
 * are type-checked like the rest, so the layout must use those view classes or subclasses of them.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyAutoMationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyAutoMationAdapter.ViewHolder target;

  @UiThread
  public TyAutoMationAdapter$ViewHolder_ViewBinding(TyAutoMationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id is missing from the row or the view's class does not match, and
    // the message names the field.
    target.imgAutoIcon = Utils.findRequiredViewAsType(source, R.id.img_auto_icon, "field 'imgAutoIcon'", ImageView.class);
    target.tyAutoName = Utils.findRequiredViewAsType(source, R.id.ty_auto_name, "field 'tyAutoName'", TextView.class);
    target.tyAutoDevNum = Utils.findRequiredViewAsType(source, R.id.ty_auto_dev_num, "field 'tyAutoDevNum'", TextView.class);
    target.imgAutoSetting = Utils.findRequiredViewAsType(source, R.id.img_auto_setting, "field 'imgAutoSetting'", ImageView.class);
    // The adapter calls setSelected, setChecked and setOnCheckedChangeListener on this field, so
    // it must resolve to a Switch.
    target.switchStartAuto = Utils.findRequiredViewAsType(source, R.id.switch_start_auto, "field 'switchStartAuto'", Switch.class);
    // Only the view type is checked here. The adapter separately casts this view's background to
    // GradientDrawable.
    target.constraintMain = Utils.findRequiredViewAsType(source, R.id.constraint_main, "field 'constraintMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyAutoMationAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row views.
    target.imgAutoIcon = null;
    target.tyAutoName = null;
    target.tyAutoDevNum = null;
    target.imgAutoSetting = null;
    target.switchStartAuto = null;
    target.constraintMain = null;
  }
}
