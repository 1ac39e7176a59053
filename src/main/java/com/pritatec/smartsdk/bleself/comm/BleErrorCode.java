/*
 * Result of handing a request to the BLE layer: 0 sent, 1 failed while sending, 100 SDK not initialised.
 */
package com.pritatec.smartsdk.bleself.comm;

public enum BleErrorCode {
    Error_Code_0(0),
    Error_Code_1(1),
    Error_Code_100(100);

    private final int code;

    BleErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
