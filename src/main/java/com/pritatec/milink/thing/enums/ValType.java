/*
 * Value type codes of an endpoint value. BYTE, SHORT and INT carry their byte width as code.
 */
package com.pritatec.milink.thing.enums;

public enum ValType {
    BYTE(1), SHORT(2), INT(4), HEX(5), TEXT(6), MULTI(7), JSON_TEXT(8);

    private final int value;

    ValType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
