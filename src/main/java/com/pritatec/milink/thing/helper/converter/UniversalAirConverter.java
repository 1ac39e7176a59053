/*
 * Packs air-conditioner settings, including direction, into a code from 0 to 804. Each temperature
 * spans 16 slots: four volume slots of four direction slots each. Mode 2 adds 400. Code 804 means
 * off, and codes 800 to 803 decode to fixed presets.
 */
package com.pritatec.milink.thing.helper.converter;

import com.pritatec.milink.thing.entities.AirCtrlArgs;

public class UniversalAirConverter implements IRCodeConverter<AirCtrlArgs> {

    @Override
    public int from(AirCtrlArgs args) {
        // [0-804]
        int value = 0;
        if (args.isTurnOn()) {
            // The code is modeBlock (0 or 400) + (temperature - 11) * 16 + volumeIndex * 4 +
            // directionIndex. For example, mode 1, temperature 20, volume 131 and direction 0 give
            // 0 + 144 + 4 + 3 = 151.
            int mode = args.getMode() == AirCtrlArgs.MODE_WARM ? 25 * 16 : 0;
            int temp = (args.getTemperature() - 11) * 16;
            value += mode + temp;

            // Volume sets bits 2 and 3: 0 gives 3, 133 gives 2, 131 gives 1, and 129 or any other
            // value gives 0.
            switch (args.getVolume()) {
                case AirCtrlArgs.VOLUME_AUTO:
                    value += 3 * 4;
                    break;
                case AirCtrlArgs.VOLUME_MAX:
                    value += 2 * 4;
                    break;
                case AirCtrlArgs.VOLUME_MID:
                    value += 1 * 4;
                    break;
                case AirCtrlArgs.VOLUME_MIN:
                    value += 0 * 4;
            }

            // Direction uses the same value-to-index mapping as volume, but in the lowest two
            // bits.
            switch (args.getDirection()) {
                case AirCtrlArgs.DIRECTION_AUTO:
                    value += 3;
                    break;
                case AirCtrlArgs.DIRECTION_POSITION5:
                    value += 2;
                    break;
                case AirCtrlArgs.DIRECTION_POSITION3:
                    value += 1;
                    break;
                case AirCtrlArgs.DIRECTION_POSITION1:
                    value += 0;
            }

        } else {
            // Off always encodes as 804, whatever the other fields hold.
            value = 804;
        }
        return value;
    }

    @Override
    public AirCtrlArgs to(int value) {
        // Codes outside 0..804 decode to null.
        if (value < 0 || value > 804) {
            return null;
        }
        AirCtrlArgs args = null;
        if (value == 804) {
            args = new AirCtrlArgs(false);
            args.setMode(AirCtrlArgs.MODE_COLD);
            args.setTemperature(25);
            args.setVolume(AirCtrlArgs.VOLUME_AUTO);
            args.setDirection(AirCtrlArgs.DIRECTION_AUTO);
        } else {
            args = new AirCtrlArgs(true);
            // Codes 800 to 803 are caught before the general decode, which would otherwise read
            // them as mode 2 at temperature 11.
            if (value == 200 * 4) {
                args.setMode(AirCtrlArgs.MODE_COLD);
                args.setTemperature(26);
                args.setVolume(AirCtrlArgs.VOLUME_AUTO);
                args.setDirection(AirCtrlArgs.DIRECTION_AUTO);
            } else if (value == 200 * 4 + 1) {
                args.setMode(AirCtrlArgs.MODE_COLD);
                args.setTemperature(28);
                args.setVolume(AirCtrlArgs.VOLUME_AUTO);
                args.setDirection(AirCtrlArgs.DIRECTION_AUTO);
            } else if (value == 200 * 4 + 2) {
                args.setMode(AirCtrlArgs.MODE_COLD);
                args.setTemperature(27);
                args.setVolume(AirCtrlArgs.VOLUME_AUTO);
                args.setDirection(AirCtrlArgs.DIRECTION_AUTO);
            } else if (value == 200 * 4 + 3) {
                args.setMode(AirCtrlArgs.MODE_COLD);
                args.setTemperature(28);
                args.setVolume(AirCtrlArgs.VOLUME_MIN);
                args.setDirection(AirCtrlArgs.DIRECTION_AUTO);
            } else {
                // Tracing 151: 151 / 400 = 0 gives mode 1, 151 / 16 + 11 = 20, and 151 % 16 = 7.
                // Then 7 / 4 = 1 gives volume 131, and 7 % 4 = 3 gives direction 0.
                args.setMode(value / (25 * 4 * 4) == 0 ? AirCtrlArgs.MODE_COLD : AirCtrlArgs.MODE_WARM);
                value %= (25 * 4 * 4);
                args.setTemperature(value / (4 * 4) + 11);
                int code = value % (4 * 4);
                switch (code / 4) {
                    case 0:
                        args.setVolume(AirCtrlArgs.VOLUME_MIN);
                        break;
                    case 1:
                        args.setVolume(AirCtrlArgs.VOLUME_MID);
                        break;
                    case 2:
                        args.setVolume(AirCtrlArgs.VOLUME_MAX);
                        break;
                    case 3:
                        args.setVolume(AirCtrlArgs.VOLUME_AUTO);
                        break;
                }
                switch (code % 4) {
                    case 0:
                        args.setDirection(AirCtrlArgs.DIRECTION_POSITION1);
                        break;
                    case 1:
                        args.setDirection(AirCtrlArgs.DIRECTION_POSITION3);
                        break;
                    case 2:
                        args.setDirection(AirCtrlArgs.DIRECTION_POSITION5);
                        break;
                    case 3:
                        args.setDirection(AirCtrlArgs.DIRECTION_AUTO);
                        break;
                }
            }
        }

        return args;
    }
}
