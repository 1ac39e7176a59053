/*
 * Delay units; the value is the object id part of a delay endpoint id.
 */
package com.pritatec.milink.thing.enums;

public enum DelayUnit {
    SECOND("s");

    private final String value;

    DelayUnit(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
