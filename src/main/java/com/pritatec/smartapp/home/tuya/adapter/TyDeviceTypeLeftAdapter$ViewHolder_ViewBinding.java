/*
 * Looks up the indicator view, the category text and the row container by id inside a
 * TyDeviceTypeLeftAdapter row, assigns them to the holder, and clears them in unbind. viewItem is
 * fetched as a plain View with no type check. The other two must be a TextView and a LinearLayout,
 * or the lookup fails with a message naming the field.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyDeviceTypeLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TyDeviceTypeLeftAdapter.ViewHolder target;

  @UiThread
  public TyDeviceTypeLeftAdapter$ViewHolder_ViewBinding(TyDeviceTypeLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.viewItem = Utils.findRequiredView(source, R.id.view_item, "field 'viewItem'");
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TyDeviceTypeLeftAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewItem = null;
    target.tvDeviceType = null;
    target.llMain = null;
  }
}
