/*
 * Binds the device-list debug screen's title, status text, refresh layout and list into a
 * TyDebugDeviceListActivity and releases them again. Lookups run under the window's decor view
 * unless a root is given, and a missing or wrongly typed view throws. unbind may run only once,
 * and afterwards the four fields are null.
 */
package com.pritatec.smartapp.home.tuya.debug.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smarthome.mili.mihome.R;

public class TyDebugDeviceListActivity_ViewBinding implements Unbinder {
  private TyDebugDeviceListActivity target;

  public TyDebugDeviceListActivity_ViewBinding(TyDebugDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TyDebugDeviceListActivity_ViewBinding(TyDebugDeviceListActivity target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    target.srlDevice = Utils.findRequiredViewAsType(source, R.id.srl_device, "field 'srlDevice'", SmartRefreshLayout.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TyDebugDeviceListActivity target = this.target;
    // A second call throws IllegalStateException, and the activity reference is dropped before its
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.tvDeviceStatus = null;
    target.srlDevice = null;
    target.rvDevice = null;
  }
}
