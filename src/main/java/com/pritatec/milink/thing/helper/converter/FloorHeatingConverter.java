/*
 * Maps floor-heating state to a code from 0 to 36. 36 means off, 35 means on in mode 0, and 0 to
 * 34 carry a temperature minus one.
 */
package com.pritatec.milink.thing.helper.converter;

import com.pritatec.milink.thing.entities.FloorHeatingArgs;

public class FloorHeatingConverter implements IRCodeConverter<FloorHeatingArgs> {

    @Override
    public int from(FloorHeatingArgs args) {
        // [0-36]
        int value = 0;
        if (args.isTurnOn()) {
            if (args.getMode() == FloorHeatingArgs.MODE_AUTO) {
                value = 35;
            } else {
                // Clamps the value to 0..34 so it cannot reach the codes 35 and 36. Temperature 20
                // gives 19, and temperature 40 gives 34.
                value = Math.min(Math.max(0, args.getTemperature() - 1), 34);
            }
        } else {
            value = 36;
        }
        return value;
    }

    @Override
    public FloorHeatingArgs to(int value) {
        if (value < 0 || value > 36) {
            return null;
        }
        FloorHeatingArgs args = null;
        if (value == 36) {
            args = new FloorHeatingArgs(false);
        } else if (value == 35) {
            args = new FloorHeatingArgs(true);
            args.setMode(FloorHeatingArgs.MODE_AUTO);
        } else {
            args = new FloorHeatingArgs(true);
            args.setMode(FloorHeatingArgs.MODE_MANUAL);
            // Adds back the offset, so code 19 gives temperature 20.
            args.setTemperature(value + 1);
        }
        return args;
    }
}
