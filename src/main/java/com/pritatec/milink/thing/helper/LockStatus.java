/*
 * Decodes a lock status string into a raw device status byte and five flags, taken from bits 0..4
 * of a second byte. The input is either "HEX:" with four hex digits, where the first pair is the
 * status byte and the second the flags, or a decimal integer whose low byte is the status and
 * whose next byte holds the flags. Both branches test the same bit positions.
 */
package com.pritatec.milink.thing.helper;

import com.pritatec.milink.thing.utils.LogUtils;

/**
 * 锁使用状态
 * <p>
 * 状态标志位：
 * bit0：lockOut
 * bit1：低电压
 * bit2：tamperAlarm
 * bit3：lockFault
 * bit4：门状态
 */
public class LockStatus {

    private int devStatus;

    private boolean lockOut;

    /**
     * 低电压
     */
    private boolean lowVoltage;

    private boolean tamperAlarm;

    private boolean lockFault;

    /**
     * 门状态
     */
    private boolean doorOpen;

    public int getDevStatus() {
        return devStatus;
    }

    public boolean isLockOut() {
        return lockOut;
    }

    public boolean isLowVoltage() {
        return lowVoltage;
    }

    public boolean isTamperAlarm() {
        return tamperAlarm;
    }

    public boolean isLockFault() {
        return lockFault;
    }

    public boolean isDoorOpen() {
        return doorOpen;
    }

    /**
     * 解析 LockStatus
     *
     * @param data 数据，"HEX:"加4位16进制数，或十进制数
     * @return 当前锁状态，格式不正确时为null
     */
    public static LockStatus parse(String data) {

        LockStatus result = new LockStatus();
        if (data.startsWith("HEX:")) {
            String hex = data.replace("HEX:", "");
            // Any other length returns null, but non-hex characters throw NumberFormatException
            // instead. E.g. "HEX:0512" gives devStatus 5 and flags 0x12, which sets lowVoltage and
            // doorOpen.
            if (hex.length() != 4) {
                LogUtils.d("IllegalArgument: LockStatus.parse({})", data);
                return null;
            }

            int statusByte = Integer.valueOf(hex.substring(0, 2), 16);
            int flags = Integer.valueOf(hex.substring(2, 4), 16);
            result.devStatus = statusByte;
            result.lockOut = ((flags) & 1) == 1;
            result.lowVoltage = ((flags >> 1) & 1) == 1;    //低电压
            result.tamperAlarm = ((flags >> 2) & 1) == 1;
            result.lockFault = ((flags >> 3) & 1) == 1;
            result.doorOpen = ((flags >> 4) & 1) == 1;    //门状态

        } else {
            // Byte order is the reverse of the hex form: 4613 is 0x1205, giving devStatus 5 and
            // flags 0x12. Text that is not a decimal integer throws rather than returning null.
            int v = Integer.valueOf(data);
            int flags = (v >> 8) & 0xFF;
            result.devStatus = v & 0xFF;
            result.lockOut = (flags & 1) == 1;
            result.lowVoltage = ((flags >> 1) & 1) == 1;    //低电压
            result.tamperAlarm = ((flags >> 2) & 1) == 1;
            result.lockFault = ((flags >> 3) & 1) == 1;
            result.doorOpen = ((flags >> 4) & 1) == 1;    //门状态
        }

        return result;
    }

}
