/*
 * Packs air-conditioner, fresh-air and floor-heating control arguments into one integer code each,
 * and unpacks such codes back into argument objects. Every device has its own code range, with a
 * top code for off and a few fixed codes. The from overloads compute the code arithmetically, and
 * the to methods reverse the same layout, returning null for codes outside the range. Fresh-air
 * volumes pass through the two private helpers in both directions. All methods are static and keep
 * no state.
 */
package com.pritatec.milink.thing.helper;

import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;

/**
 * 红外编码转换器
 */
public final class IRCodeConverter {

    /**
     * 空调控制参数转为红外编码
     *
     * @param args 控制参数
     * @return 空调的红外编码
     */
    public static int from(AirCtrlArgs args) {
        int data;
        if (args.isTurnOn()) {
            // Mode 2 shifts the whole code by 100, so mode 1 codes sit in 0..99 and mode 2 codes
            // start at 100.
            int h = args.getMode() == AirCtrlArgs.MODE_WARM ? 100 : 0;
            // Temperature 11 maps to 0 and each degree takes four codes, one per volume slot; e.g.
            // mode 1, temperature 25, volume 131 gives 0 + 56 + 1 = 57.
            int temp = (args.getTemperature() - 11) * 4;

            int v = 0;
            // Volume values that are not listed leave v at 0, the same slot as 129 and 130.
            switch (args.getVolume()) {
                case AirCtrlArgs.VOLUME_AUTO:
                    v = 3;
                    break;

                case AirCtrlArgs.VOLUME_MIN:
                case AirCtrlArgs.VOLUME_LOW:
                    v = 0;
                    break;

                case AirCtrlArgs.VOLUME_MID:
                    v = 1;
                    break;

                case AirCtrlArgs.VOLUME_HIGH:
                case AirCtrlArgs.VOLUME_MAX:
                    v = 2;
                    break;
            }
            data = h + temp + v;

        } else {
            // 204 is the off code, whatever the other fields hold.
            data = 204;
        }
        return data;
    }

    /**
     * 新风控制命令
     *
     * @param args 控制参数
     * @return 新风控制的红外码
     */
    public static int from(FreshAirArgs args) {
        int data;
        if (!args.isTurnOn()) {
            data = 26;
        } else {
            // Mode 2 always yields 25 and ignores both volumes.
            if (args.getMode() == FreshAirArgs.MODE_TIMING) {
                data = 25;
            } else {
                int out = fromFreshAirVolume(args.getOutVolume());
                int in = fromFreshAirVolume(args.getInVolume());
                // Out volume is the high base-5 digit and in volume the low one, so codes run
                // 0..24; e.g. out 131 and in 133 give 1 * 5 + 3 = 8.
                data = out * 5 + 0 + in;
            }
        }
        return data;
    }

    /**
     * 地热控制
     *
     * @param args 控制参数
     * @return 地热的红外码
     */
    public static int from(FloorHeatingArgs args) {
        if (args.isTurnOn()) {
            // Mode 0 takes the single code 35, with no temperature.
            if (args.getMode() == FloorHeatingArgs.MODE_AUTO) {
                return 35;
            } else {
                int data = args.getTemperature() - 1;
                // Temperature minus one is clamped to 0..34 so it never reaches 35 or 36; e.g. 20
                // gives 19, 50 gives 34 and 0 gives 0.
                return Math.min(Math.max(0, data), 34);
            }
        } else {
            return 36;
        }
    }

    /**
     * 红外命令转为空调控制
     *
     * @param data [0, 204]
     * @return 转换结果
     */
    public static AirCtrlArgs toAirCtrlArgs(int data) {

        AirCtrlArgs result = null;

        // Codes outside 0..204 skip every branch and return null.
        if ((data >= 0) && (data <= 204)) {
            // The off code decodes to a switched-off object filled with fixed defaults.
            if (data == 204) {
                result = new AirCtrlArgs(false);
                result.setMode(AirCtrlArgs.MODE_COLD);
                result.setTemperature(25);
                result.setVolume(AirCtrlArgs.VOLUME_AUTO);
                result.setDirection(AirCtrlArgs.DIRECTION_AUTO);
            } else {

                result = new AirCtrlArgs(true);

                // Codes 200..203 are fixed presets, decoded from this table rather than by
                // arithmetic.
                if (data == 200) {
                    result.setMode(AirCtrlArgs.MODE_COLD);
                    result.setTemperature(26);
                    result.setVolume(AirCtrlArgs.VOLUME_AUTO);

                } else if (data == 201) {
                    result.setMode(AirCtrlArgs.MODE_COLD);
                    result.setTemperature(28);
                    result.setVolume(AirCtrlArgs.VOLUME_AUTO);

                } else if (data == 202) {
                    result.setMode(AirCtrlArgs.MODE_COLD);
                    result.setTemperature(27);
                    result.setVolume(AirCtrlArgs.VOLUME_AUTO);

                } else if (data == 203) {
                    result.setMode(AirCtrlArgs.MODE_COLD);
                    result.setTemperature(28);
                    result.setVolume(AirCtrlArgs.VOLUME_MIN);

                } else {
                    int mode;
                    // Below 100 is mode 1; otherwise 100 is removed before temperature and volume
                    // are read, undoing the shift in from.
                    if (data / 100 == 0) {
                        mode = AirCtrlArgs.MODE_COLD;
                    } else {
                        data = data - 100;
                        mode = AirCtrlArgs.MODE_WARM;
                    }
                    result.setMode(mode);

                    // Continuing the example, 57 / 4 + 11 = 25, and 57 % 4 = 1 gives volume 131.
                    int temperature = (data / 4) + 11;
                    result.setTemperature(temperature);

                    int volume;
                    // Slots 0 and 2 come back as 129 and 133, so 130 and 132 do not survive a
                    // round trip.
                    switch (data % 4) {
                        case 0:
                            volume = AirCtrlArgs.VOLUME_MIN;
                            break;
                        case 1:
                            volume = AirCtrlArgs.VOLUME_MID;
                            break;
                        case 2:
                            volume = AirCtrlArgs.VOLUME_MAX;
                            break;
                        case 3:
                        default:
                            volume = AirCtrlArgs.VOLUME_AUTO;
                            break;
                    }
                    result.setVolume(volume);
                }
            }
        }
        return result;
    }

    /**
     * 红外命令转为新风控制
     *
     * @param data [0, 26]
     * @return 转换结果
     */
    public static FreshAirArgs toFreshAirArgs(int data) {
        FreshAirArgs result = null;

        // Codes outside 0..26 return null.
        if ((data >= 0) && (data <= 26)) {
            if (data == 26) {
                result = new FreshAirArgs(false);
            } else {
                if (data == 25) {
                    result = new FreshAirArgs(true);
                    result.setMode(FreshAirArgs.MODE_TIMING);
                } else {
                    // Splits the base-5 code; e.g. 8 gives out slot 1 and in slot 3, decoded to
                    // 131 and 133.
                    int outWind = data / 5;
                    int inWind = data % 5;

                    result = new FreshAirArgs(true);
                    result.setOutVolume(toFreshAirVolume(outWind));
                    result.setInVolume(toFreshAirVolume(inWind));
                }
            }
        }
        return result;
    }

    /**
     * 红外命令转为地热控制
     *
     * @param data [0, 36]
     * @return 转换结果
     */
    public static FloorHeatingArgs toFloorHeatingArgs(int data) {
        FloorHeatingArgs result = null;

        if ((data >= 0) && (data <= 36)) {
            if (data == 36) {
                result = new FloorHeatingArgs(false);
            } else {
                // 35 decodes to mode 0 with no temperature set.
                if (data == 35) {
                    result = new FloorHeatingArgs(true);
                    result.setMode(FloorHeatingArgs.MODE_AUTO);
                } else {
                    result = new FloorHeatingArgs(true);
                    result.setMode(FloorHeatingArgs.MODE_MANUAL);
                    // Adds back the one that from removed; e.g. 19 gives temperature 20.
                    result.setTemperature(data + 1);
                }
            }
        }
        return result;
    }

    /**
     * Maps volume values to slots 0..4; any value not listed, including 0, takes slot 4.
     */
    private static int fromFreshAirVolume(int volume) {
        switch (volume) {
            case FreshAirArgs.VOLUME_MIN:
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
     * Reverses fromFreshAirVolume, except that slot 0 returns 130 rather than 129, and slot 4 or
     * any other value returns 0.
     */
    private static int toFreshAirVolume(int wind) {
        switch (wind) {
            case 0:
                return FreshAirArgs.VOLUME_LOW;

            case 1:
                return FreshAirArgs.VOLUME_MID;

            case 2:
                return FreshAirArgs.VOLUME_HIGH;

            case 3:
                return FreshAirArgs.VOLUME_MAX;

            case 4:
            default:
                return FreshAirArgs.VOLUME_AUTO;
        }
    }
}
