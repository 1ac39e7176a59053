/*
 * Packs fresh-air state into a code from 0 to 26. 26 means off, 25 means on in mode 2, and 0 to 24
 * hold out and in volumes as out * 5 + in. Each volume passes through a pair of helpers that map
 * the values 130 to 133 to indexes 0 to 3 and every other value to index 4.
 */
package com.pritatec.milink.thing.helper.converter;

import com.pritatec.milink.thing.entities.FreshAirArgs;

public class FreshAirConverter implements IRCodeConverter<FreshAirArgs> {

    @Override
    public int from(FreshAirArgs args) {
        // [0-26], Total 27 commands
        int value = 0;
        if (args.isTurnOn()) {
            if (args.getMode() == FreshAirArgs.MODE_TIMING) {
                value = 25;
            } else {
                int out = fromFreshAirVolume(args.getOutVolume());
                int in = fromFreshAirVolume(args.getInVolume());
                // Out volume 132 (index 2) and in volume 131 (index 1) give 2 * 5 + 1 = 11.
                value = out * 5 + in;
            }
        } else {
            value = 26;
        }
        return value;
    }

    @Override
    public FreshAirArgs to(int value) {
        if (value < 0 || value > 26) {
            return null;
        }
        FreshAirArgs args = null;
        if (value == 26) {
            args = new FreshAirArgs(false);
        } else if (value == 25) {
            args = new FreshAirArgs(true);
            args.setMode(FreshAirArgs.MODE_TIMING);
        } else {
            // Tracing 11: 11 / 5 = 2 and 11 % 5 = 1 give back volumes 132 and 131. Index 4 decodes
            // to volume 0.
            int out = value / 5;
            int in = value % 5;
            args = new FreshAirArgs(true);
            args.setOutVolume(toFreshAirVolume(out));
            args.setInVolume(toFreshAirVolume(in));
        }
        return args;
    }

    /**
     * Any volume other than 130 to 133, including 0, shares index 4. So an unknown volume decodes
     * as 0 and does not survive the round trip.
     */
    private static int fromFreshAirVolume(int volume) {
        // 索引 0~4，未知风量为 4
        switch (volume) {
            case FreshAirArgs.VOLUME_LOW:
                return 0;
            case FreshAirArgs.VOLUME_MID:
                return 1;
            case FreshAirArgs.VOLUME_HIGH:
                return 2;
            case FreshAirArgs.VOLUME_MAX:
                return 3;
            default:
                return 4;
        }
    }

    /**
     * Index 4, and any index outside 0 to 3, yields volume 0.
     */
    private static int toFreshAirVolume(int index) {
        switch (index) {
            case 0:
                return FreshAirArgs.VOLUME_LOW;
            case 1:
                return FreshAirArgs.VOLUME_MID;
            case 2:
                return FreshAirArgs.VOLUME_HIGH;
            case 3:
                return FreshAirArgs.VOLUME_MAX;
            default:
                return FreshAirArgs.VOLUME_AUTO;
        }
    }
}
