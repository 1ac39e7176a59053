// Stand-in for the smart-home cloud SDK callback/listener type OnBleUpgradeListener.
package com.calverex.smart.android.ble.api;

public interface OnBleUpgradeListener {
    void onUpgrade(int progress);

    void onSuccess();

    void onFail(String code, String msg);
}
