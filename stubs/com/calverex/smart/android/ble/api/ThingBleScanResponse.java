// Stand-in for the smart-home cloud SDK: a bluetooth device found by a scan.
package com.calverex.smart.android.ble.api;

public interface ThingBleScanResponse {
    void onResult(Object bean);
}
