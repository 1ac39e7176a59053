/*
 * Wraps a decimal power reading: parse stores the integer and treats any nonzero value as on, so
 * "0" is off and "15" is on with value 15.
 */
package com.pritatec.milink.thing.helper;

import com.pritatec.milink.thing.utils.LogUtils;

public class ElecStatus {

    private boolean turnOn;
    private int value;

    private ElecStatus() { }

    public boolean isTurnOn() {
        return turnOn;
    }

    public int getValue() {
        return value;
    }

    public static ElecStatus parse(String value) {
        try {
            int intValue = Integer.valueOf(value);
            ElecStatus elecStatus = new ElecStatus();
            elecStatus.value = intValue;
            elecStatus.turnOn = intValue != 0;
            return elecStatus;
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
        }
        return null;
    }
}
