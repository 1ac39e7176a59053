// Stand-in for the smart-home cloud SDK enum ModeEnum.
package com.calverex.smart.android.device.enums;

public enum ModeEnum {
    RW("rw"), RO("ro"), WR("wr");

    public final String type;

    ModeEnum(String type) {
        this.type = type;
    }
}
