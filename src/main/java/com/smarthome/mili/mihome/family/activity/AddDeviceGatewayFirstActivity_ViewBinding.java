/*
 * Binds the activity's annotated view fields to views found by id and clears them again on unbind.
 * The constructor must run after the content layout is set, because each lookup requires the view
 * to exist; unbind nulls every field and may run only once.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AddDeviceGatewayFirstActivity_ViewBinding implements Unbinder {
  private AddDeviceGatewayFirstActivity target;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public AddDeviceGatewayFirstActivity_ViewBinding(AddDeviceGatewayFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceGatewayFirstActivity_ViewBinding(AddDeviceGatewayFirstActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not the given type; the
    // quoted field name appears in that failure message.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.ivAddGwImgbg = Utils.findRequiredViewAsType(source, R.id.iv_addGw_Imgbg, "field 'ivAddGwImgbg'", ImageView.class);
    target.tvAddDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_addDevice_hint, "field 'tvAddDeviceHint'", TextView.class);
    target.tvAddGwNext = Utils.findRequiredViewAsType(source, R.id.tv_addGw_next, "field 'tvAddGwNext'", TextView.class);
    target.ivAddGwType = Utils.findRequiredViewAsType(source, R.id.iv_addGw_type, "field 'ivAddGwType'", TextView.class);
    target.tvAddDeviceHowSet = Utils.findRequiredViewAsType(source, R.id.tv_addDevice_howSet, "field 'tvAddDeviceHowSet'", TextView.class);
  }

  @Override
  public void unbind() {
    AddDeviceGatewayFirstActivity target = this.target;
    // The target is set to null below, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.ivAddGwImgbg = null;
    target.tvAddDeviceHint = null;
    target.tvAddGwNext = null;
    target.ivAddGwType = null;
    target.tvAddDeviceHowSet = null;
  }
}
