/*
 * Comparison operators of an automation trigger, by their numeric code (1 is ==, 4 is >).
 */
package com.pritatec.milink.thing.enums;

public enum CompareType {
    Equal(1), NotEqual(2), Less(3), Greater(4), LessEqual(5), GreaterEqual(6);

    private final int value;

    CompareType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Returns null for an unknown code.
     */
    public static CompareType valueOf(int value) {
        for (CompareType c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
