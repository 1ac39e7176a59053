/*
 * Binds the views of the device-info debug screen into the fields of a TyDebugDeviceInfoActivity
 * and later releases them. The constructor looks up each required view by id under one root view
 * and stores it in the matching field. unbind nulls the same fields and may run only once; after
 * it, the binding no longer refers to the activity.
 */
package com.pritatec.smartapp.home.tuya.debug.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyDebugDeviceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private TyDebugDeviceInfoActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or every lookup below fails.
   */
  public TyDebugDeviceInfoActivity_ViewBinding(TyDebugDeviceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is absent under source or the view is not of
   * the given class; the quoted field name only labels that error.
   */
  public TyDebugDeviceInfoActivity_ViewBinding(TyDebugDeviceInfoActivity target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiIp = Utils.findRequiredViewAsType(source, R.id.tv_wifi_ip, "field 'tvWifiIp'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // The field name and the layout id differ here; the id decides which view is bound.
    target.tvDeviceProjectId = Utils.findRequiredViewAsType(source, R.id.tv_device_product_id, "field 'tvDeviceProjectId'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvDeviceIp = Utils.findRequiredViewAsType(source, R.id.tv_device_ip, "field 'tvDeviceIp'", TextView.class);
    target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tvDeviceMac'", TextView.class);
    target.tvDeviceDpInfo = Utils.findRequiredViewAsType(source, R.id.tv_device_dp_info, "field 'tvDeviceDpInfo'", TextView.class);
    target.etDeviceDpCode = Utils.findRequiredViewAsType(source, R.id.et_device_dp_code, "field 'etDeviceDpCode'", EditText.class);
    target.etDeviceDpValue = Utils.findRequiredViewAsType(source, R.id.et_device_dp_value, "field 'etDeviceDpValue'", EditText.class);
    target.btnDeviceLocalNetwork = Utils.findRequiredViewAsType(source, R.id.btn_local_network, "field 'btnDeviceLocalNetwork'", Button.class);
    target.btnDeviceInternetNetwork = Utils.findRequiredViewAsType(source, R.id.btn_internet_network, "field 'btnDeviceInternetNetwork'", Button.class);
    target.btnDeviceAutoNetwork = Utils.findRequiredViewAsType(source, R.id.btn_auto_network, "field 'btnDeviceAutoNetwork'", Button.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    TyDebugDeviceInfoActivity target = this.target;
    // A second unbind throws instead of passing silently, and the reference is dropped before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields in the activity sees null rather than a detached
    // view.
    target.titleNormalHint = null;
    target.tvWifiName = null;
    target.tvWifiIp = null;
    target.tvDeviceName = null;
    target.tvDeviceProjectId = null;
    target.tvDeviceId = null;
    target.tvDeviceIp = null;
    target.tvDeviceMac = null;
    target.tvDeviceDpInfo = null;
    target.etDeviceDpCode = null;
    target.etDeviceDpValue = null;
    target.btnDeviceLocalNetwork = null;
    target.btnDeviceInternetNetwork = null;
    target.btnDeviceAutoNetwork = null;
    target.tvDeviceStatus = null;
  }
}
