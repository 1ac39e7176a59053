/*
 * Connects TyAddGatewayThreeActivity's three view fields to views in its layout, and sets them
 * back to null on unbind.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyAddGatewayThreeActivity_ViewBinding implements Unbinder {
  private TyAddGatewayThreeActivity target;

  public TyAddGatewayThreeActivity_ViewBinding(TyAddGatewayThreeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  public TyAddGatewayThreeActivity_ViewBinding(TyAddGatewayThreeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type. The
    // failure message names the field.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.recyTyDeviceGateway = Utils.findRequiredViewAsType(source, R.id.recy_ty_device_gateway, "field 'recyTyDeviceGateway'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TyAddGatewayThreeActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.recyTyDeviceGateway = null;
  }
}
