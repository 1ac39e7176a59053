/*
 * Looks up the title hint, back image and signal text views of TyDeviceHeightSettingActivity by id
 * and assigns them to its fields. The one-argument constructor uses the window's decor view as the
 * root, and unbind nulls the same three fields again.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyDeviceHeightSettingActivity_ViewBinding implements Unbinder {
  private TyDeviceHeightSettingActivity target;

  public TyDeviceHeightSettingActivity_ViewBinding(TyDeviceHeightSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TyDeviceHeightSettingActivity_ViewBinding(TyDeviceHeightSettingActivity target,
      View source) {
    this.target = target;

    // The lookup throws if an id is missing under source or the view has the wrong type.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.tvWifiSignal = Utils.findRequiredViewAsType(source, R.id.tv_wifi_signal, "field 'tvWifiSignal'", TextView.class);
  }

  @Override
  public void unbind() {
    TyDeviceHeightSettingActivity target = this.target;
    // Because target is nulled on the first call, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.tvWifiSignal = null;
  }
}
