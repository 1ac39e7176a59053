// Stand-in for the smart-home cloud SDK: result of pairing a bluetooth device.
package com.calverex.smart.android.ble.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingBleConfigListener {
    void onSuccess(String devId, DeviceBean deviceBean);

    void onFail(String code, String msg, Object handle);
}
