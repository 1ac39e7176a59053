/*
 * Frame type codes of a control value.
 */
package com.pritatec.milink.thing.enums;

public enum TypeDef {
    DATA(0), EXT_CTRL(1), SEND_ADDR(2);

    private final int value;

    TypeDef(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
