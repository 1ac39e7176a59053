/*
 * Packs air-conditioner arguments, including wind direction, into one code in 0..804 and unpacks
 * it again. Each mode spans 400 codes, each degree 16, each volume slot 4 and each direction slot
 * 1. 804 means off and 800..803 are fixed presets. toAirCtrlArgs reverses the arithmetic of from
 * and returns null outside the range; both methods are static.
 */
package com.pritatec.milink.thing.helper;

import com.pritatec.milink.thing.entities.AirCtrlArgs;

public class UniversalIRCodeConverter {


    /**
     * 空调控制参数转为通用红外码
     *
     * @param args 控制参数
     * @return 通用红外码[0, 804]
     */
    public static int from(AirCtrlArgs args) {

        int data;
        if (args.isTurnOn()) {
            // Mode 2 adds 400, so mode 1 codes lie below 400.
            int h = args.getMode() == AirCtrlArgs.MODE_WARM ? 400 : 0;
            // Temperature 11 maps to 0 and each degree steps 16 codes, four volume slots of four
            // directions; e.g. mode 1, temperature 25, volume 131, direction 133 gives 0 + 224 + 1
            // * 4 + 2 = 230.
            int t = (args.getTemperature() - 11) * 16;

            int v;
            switch (args.getVolume()) {
                // Volume 0 takes slot 3; any value not listed falls to slot 0 along with 129 and
                // 130.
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

                default:
                    v = 0;
                    break;
            }

            int d;
            // Direction uses the same value-to-slot table as volume.
            switch (args.getDirection()) {
                case AirCtrlArgs.DIRECTION_AUTO:
                    d = 3;
                    break;

                case AirCtrlArgs.DIRECTION_POSITION1:
                case AirCtrlArgs.DIRECTION_POSITION2:
                    d = 0;
                    break;

                case AirCtrlArgs.DIRECTION_POSITION3:
                    d = 1;
                    break;

                case AirCtrlArgs.DIRECTION_POSITION4:
                case AirCtrlArgs.DIRECTION_POSITION5:
                    d = 2;
                    break;

                default:
                    d = 0;
                    break;
            }
            // 每档风速占4个编码（风向）
            data = h + t + v * 4 + d;

        } else {
            // 804 is the off code, whatever the other fields hold.
            data = 804;
        }
        return data;
    }

    /**
     * 红外命令转为空调控制
     *
     * @param data 通用红外码[0, 804]
     * @return 转换结果
     */
    public static AirCtrlArgs toAirCtrlArgs(int data) {

        AirCtrlArgs result = null;

        // Codes outside 0..804 return null.
        if ((data >= 0) && (data <= 804)) {
            // Off decodes to a switched-off object with fixed defaults.
            if (data == 804) {
                result = new AirCtrlArgs(false);
                result.setMode(AirCtrlArgs.MODE_COLD);
                result.setTemperature(25);
                result.setVolume(AirCtrlArgs.VOLUME_AUTO);
                result.setDirection(AirCtrlArgs.DIRECTION_AUTO);
            } else {
                result = new AirCtrlArgs(true);

                // Codes 800..803 are fixed presets, each with direction 0.
                if (data == 800) {
                    result.setMode(AirCtrlArgs.MODE_COLD);
                    result.setTemperature(26);
                    result.setVolume(AirCtrlArgs.VOLUME_AUTO);
                    result.setDirection(AirCtrlArgs.DIRECTION_AUTO);

                } else if (data == 801) {
                    result.setMode(AirCtrlArgs.MODE_COLD);
                    result.setTemperature(28);
                    result.setVolume(AirCtrlArgs.VOLUME_AUTO);
                    result.setDirection(AirCtrlArgs.DIRECTION_AUTO);

                } else if (data == 802) {
                    result.setMode(AirCtrlArgs.MODE_COLD);
                    result.setTemperature(27);
                    result.setVolume(AirCtrlArgs.VOLUME_AUTO);
                    result.setDirection(AirCtrlArgs.DIRECTION_AUTO);

                } else if (data == 803) {
                    result.setMode(AirCtrlArgs.MODE_COLD);
                    result.setTemperature(28);
                    result.setVolume(AirCtrlArgs.VOLUME_MIN);
                    result.setDirection(AirCtrlArgs.DIRECTION_AUTO);

                } else {
                    int mode;
                    // Below 400 is mode 1; otherwise 400 is removed, so temperature and slots are
                    // read the same way for both modes.
                    if (data / 400 == 0) {
                        mode = AirCtrlArgs.MODE_COLD;
                    } else {
                        data = data - 400;
                        mode = AirCtrlArgs.MODE_WARM;
                    }
                    result.setMode(mode);

                    // Continuing the example, 230 / 16 + 11 = 25.
                    int temperature = (data / 16) + 11;
                    result.setTemperature(temperature);


                    // 230 % 16 = 6, which splits into volume slot 1 and direction slot 2, i.e. 131
                    // and 133.
                    int code = data % 16;
                    int volumeCode = code / 4;
                    int directionCode = code % 4;

                    int volume;
                    // Slots 0..3 return 129, 131, 133 and 0, so 130 and 132 come back as 129 and
                    // 133.
                    switch (volumeCode) {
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

                    int direction;
                    // Directions use the same slot table as volumes.
                    switch (directionCode) {
                        case 0:
                            direction = AirCtrlArgs.DIRECTION_POSITION1;
                            break;

                        case 1:
                            direction = AirCtrlArgs.DIRECTION_POSITION3;
                            break;

                        case 2:
                            direction = AirCtrlArgs.DIRECTION_POSITION5;
                            break;

                        case 3:
                        default:
                            direction = AirCtrlArgs.DIRECTION_AUTO;
                            break;
                    }
                    result.setDirection(direction);
                }
            }
        }
        return result;
    }

}
