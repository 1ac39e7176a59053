/*
 * Online state codes of a device.
 */
package com.pritatec.milink.thing.enums;

public enum DevStatus {
    ONLINE(1);

    private final int value;

    DevStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
