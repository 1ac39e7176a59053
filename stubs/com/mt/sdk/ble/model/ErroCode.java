// Stand-in for the MT BLE SDK: result code of a finished scan.
package com.mt.sdk.ble.model;

public class ErroCode {
    public static final ErroCode OK = new ErroCode(0, "ok");
    private final int code;
    private final String msg;

    public ErroCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
