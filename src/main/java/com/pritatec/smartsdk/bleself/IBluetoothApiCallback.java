/*
 * Outcome of one BluetoothApiAction request.
 */
package com.pritatec.smartsdk.bleself;

public interface IBluetoothApiCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String description);
}
