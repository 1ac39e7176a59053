/*
 * Fills DevicesVH's icon and text fields from an inflated grid cell and clears them in unbind.
 * Each lookup requires the id to exist and to match the field's type, so a layout mismatch fails
 * during binding rather than later.
 */
package com.pritatec.smartapp.home.infrared.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AdapterInfraredDevices$DevicesVH_ViewBinding implements Unbinder {
  private AdapterInfraredDevices.DevicesVH target;

  @UiThread
  public AdapterInfraredDevices$DevicesVH_ViewBinding(AdapterInfraredDevices.DevicesVH target,
      View source) {
    this.target = target;

    target.mIvDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'mIvDevice'", ImageView.class);
    // The text view id comes from the com.horcrux.svg R class, and the icon id comes from the
    // app's R class.
    target.mTvDevice = Utils.findRequiredViewAsType(source, com.horcrux.svg.R.id.tv_device, "field 'mTvDevice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterInfraredDevices.DevicesVH target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDevice = null;
    target.mTvDevice = null;
  }
}
