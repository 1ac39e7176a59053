/*
 * Purposes of an SMS verification code, by the type code the server takes.
 */
package com.pritatec.milink.platform.def;

public enum SmsType {
    REGISTER(1), PASSWORD_FORGET(2), DELETE_DEVICE(3), THRID_BIND(4);

    private final int value;

    SmsType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
