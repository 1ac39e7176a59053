/*
 * Events of a BLE scan: each matching device, a failure, and the end of the scan.
 */
package com.pritatec.smartsdk.bleself;

import com.mt.sdk.ble.MTBLEDevice;

public interface IBluetoothScanCallback<T> {
    void onScan(MTBLEDevice device);

    void onScanFail(int errorCode, String errorMessage);

    void onScanOver();
}
