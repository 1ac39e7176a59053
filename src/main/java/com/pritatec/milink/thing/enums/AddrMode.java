/*
 * Address list modes sent to a gateway during provisioning.
 */
package com.pritatec.milink.thing.enums;

public enum AddrMode {
    ADD(1), DELETE(2);

    private final int value;

    AddrMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
