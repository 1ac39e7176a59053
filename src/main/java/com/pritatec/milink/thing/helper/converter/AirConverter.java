/*
 * Packs air-conditioner settings into one int code from 0 to 204 and unpacks them again. `from`
 * builds the code as mode block plus temperature offset plus a volume slot. `to` reverses this
 * arithmetic. Code 204 means off, and codes 200 to 203 decode to fixed preset settings.
 */
package com.pritatec.milink.thing.helper.converter;

import com.pritatec.milink.thing.entities.AirCtrlArgs;

public class AirConverter implements IRCodeConverter<AirCtrlArgs> {

    @Override
    public int from(AirCtrlArgs args) {
        // [0-204]
        int value = 0;
        if (args.isTurnOn()) {
            int mode = args.getMode() == AirCtrlArgs.MODE_WARM ? 100 : 0;
            // Each degree above 11 takes four slots. For example, mode 2, temperature 26 and
            // volume 133 give 100 + (26 - 11) * 4 + 2 = 162.
            int temp = (args.getTemperature() - 11) * 4;
            value += mode + temp;

            // Volume fills the lowest slot: 0 adds 3, 133 adds 2, 131 adds 1, and 129 or any other
            // value adds nothing.
            switch (args.getVolume()) {
                case AirCtrlArgs.VOLUME_AUTO:
                    value += 3;
                    break;
                case AirCtrlArgs.VOLUME_MAX:
                    value += 2;
                    break;
                case AirCtrlArgs.VOLUME_MID:
                    value += 1;
                    break;
                case AirCtrlArgs.VOLUME_MIN:
                    value += 0;
            }

        } else {
            // Off always encodes as 204, whatever mode, temperature or volume the args hold.
            value = 51 * 4;
        }
        return value;
    }

    @Override
    public AirCtrlArgs to(int value) {
        // Codes outside 0..204 decode to null, so callers of `to` must check for null.
        if (value < 0 || value > 51 * 4) {
            return null;
        }
        AirCtrlArgs args = null;
        if (value == 51 * 4) {
            args = new AirCtrlArgs(false);
            args.setMode(AirCtrlArgs.MODE_COLD);
            args.setTemperature(25);
            args.setVolume(AirCtrlArgs.VOLUME_AUTO);
            args.setDirection(AirCtrlArgs.DIRECTION_AUTO);
        } else {
            args = new AirCtrlArgs(true);
            // Codes 200 to 203 are checked before the general decode, which would otherwise read
            // them as mode 2 at temperature 11.
            if (value == 200) {
                args.setMode(AirCtrlArgs.MODE_COLD);
                args.setTemperature(26);
                args.setVolume(AirCtrlArgs.VOLUME_AUTO);
            } else if (value == 201) {
                args.setMode(AirCtrlArgs.MODE_COLD);
                args.setTemperature(28);
                args.setVolume(AirCtrlArgs.VOLUME_AUTO);
            } else if (value == 202) {
                args.setMode(AirCtrlArgs.MODE_COLD);
                args.setTemperature(27);
                args.setVolume(AirCtrlArgs.VOLUME_AUTO);
            } else if (value == 203) {
                args.setMode(AirCtrlArgs.MODE_COLD);
                args.setTemperature(28);
                args.setVolume(AirCtrlArgs.VOLUME_MIN);
            } else {
                // Tracing 162: 162 / 100 = 1 gives mode 2, 162 % 100 = 62, 62 / 4 + 11 = 26, and
                // 62 % 4 = 2 gives volume 133. This matches the encoded example.
                args.setMode(value / 100 == 0 ? AirCtrlArgs.MODE_COLD : AirCtrlArgs.MODE_WARM);
                value %= 100;
                args.setTemperature((value) / 4 + 11);
                switch (value % 4) {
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
            }
        }

        return args;
    }
}
