/*
 * Looks up the four views used by TyAddSubDeviceSecondActivity by id, stores them in its fields,
 * and clears them again in unbind.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyAddSubDeviceSecondActivity_ViewBinding implements Unbinder {
  private TyAddSubDeviceSecondActivity target;

  public TyAddSubDeviceSecondActivity_ViewBinding(TyAddSubDeviceSecondActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TyAddSubDeviceSecondActivity_ViewBinding(TyAddSubDeviceSecondActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the library throw,
    // naming the field in the message.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.recyTyAddSubDevice = Utils.findRequiredViewAsType(source, R.id.recy_ty_add_subDevice, "field 'recyTyAddSubDevice'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    TyAddSubDeviceSecondActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.recyTyAddSubDevice = null;
    target.tvConfirm = null;
  }
}
