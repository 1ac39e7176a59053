/*
 * Light-control command arguments keyed by a function code. Brightness, speed, delay, turn-up and
 * long-press speed are set fluently, and toHexValue serializes only the fields that the current
 * function code uses. The output starts with one length byte, followed by the function code and
 * its payload.
 */
package com.pritatec.milink.thing.entities;

/**
 * 开关灯实体类
 */
public class LightCtrlArgs {

    private byte funcCode;

    private byte brightness; // 亮度
    private byte speed; // 速度
    /**
     * Sent as four little-endian bytes by function codes 2, 11 and 12. Every other code ignores
     * it.
     */
    private int delay; // 延时
    private boolean turnUp; // 调高
    private byte longPressSpeed; // 长按键联动调亮度速度

    /**
     * 初始化
     * @param funcCode 功能码
     */
    public LightCtrlArgs(byte funcCode) {
        this.funcCode = funcCode;
    }

    /**
     * 得到功能码
     * @return 功能码
     */
    public byte getFuncCode() {
        return funcCode;
    }

    /**
     * 得到亮度
     * @return brightness 亮度
     */
    public byte getBrightness() {
        return brightness;
    }

    /**
     * 得到速度
     * @return 速度
     */
    public byte getSpeed() {
        return speed;
    }

    /**
     * 得到延时
     * @return 延时
     */
    public int getDelay() {
        return delay;
    }

    /**
     * 是否调高
     * @return 值是否调高
     */
    public boolean isTurnUp() {
        return turnUp;
    }

    /**
     * 得到长按键联动调亮度速度
     * @return 长按键联动调亮度速度
     */
    public byte getLongPressSpeed() {
        return longPressSpeed;
    }

    /**
     * 设置功能码
     * @param funcCode 功能码
     * @return 功能码之后的LightCtrlArgs类
     */
    public LightCtrlArgs setFuncCode(byte funcCode) {
        this.funcCode = funcCode;
        return this;
    }

    /**
     * 设置亮度
     * @param brightness 亮度
     * @return 亮度之后的LightCtrlArgs类
     */
    public LightCtrlArgs setBrightness(byte brightness) {
        this.brightness = brightness;
        return this;
    }

    /**
     * 设置速度
     * @param speed 速度
     * @return 速度之后的LightCtrlArgs类
     */
    public LightCtrlArgs setSpeed(byte speed) {
        this.speed = speed;
        return this;
    }

    /**
     * 设置延时
     * @param delay 延时
     * @return 延时之后的LightCtrlArgs类
     */
    public LightCtrlArgs setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    /**
     * 设置是否调高
     * @param turnUp 是否调高
     * @return 值是否调高之后的LightCtrlArgs类
     */
    public LightCtrlArgs setTurnUp(boolean turnUp) {
        this.turnUp = turnUp;
        return this;
    }

    /**
     * 设置长按键联动调亮度速度
     * @param longPressSpeed 长按键联动调亮度速度
     * @return 长按键联动调亮度速度之后的LightCtrlArgs类
     */
    public LightCtrlArgs setLongPressSpeed(byte longPressSpeed) {
        this.longPressSpeed = longPressSpeed;
        return this;
    }

    /**
     * Each byte is masked with 0xFF before "%02X", so a byte such as (byte)0x80 prints as "80"
     * rather than a sign-extended value. The final length prefix counts the function code plus its
     * payload. Example: code 3 with turnUp and speed 5 builds "030105", which is 3 bytes, giving
     * "03030105". Code 2 with brightness 100, speed 1 and delay 300 gives "070264012C010000". A
     * code absent from the switch, such as 4, gives "0104".
     */
    public String toHexValue() {
        StringBuilder builder = new StringBuilder();
        builder.append(String.format("%02X", getFuncCode() & 0xFF));
        switch (getFuncCode()) {
            case 1:
            case 5:
            case 6:
            case 7:
            case 8:
            case 14:
            case 16:
            case 17:
            case 18:
            {
                builder.append(String.format("%02X", getSpeed() & 0xFF));
                break;
            }
            case 2:
            {
                builder.append(String.format("%02X", getBrightness() & 0xFF));
                builder.append(String.format("%02X", getSpeed() & 0xFF));
                // The delay is written least significant byte first, so 300 (0x12C) becomes 2C 01
                // 00 00.
                builder.append(String.format("%02X", getDelay() & 0xFF));
                builder.append(String.format("%02X", (getDelay() >> 8) & 0xFF));
                builder.append(String.format("%02X", (getDelay() >> 16) & 0xFF));
                builder.append(String.format("%02X", (getDelay() >> 24)& 0xFF));
                break;
            }
            case 3:
            {
                // One flag byte, 01 for up and 00 for down, comes before the speed.
                builder.append(isTurnUp() ? "01" : "00");
                builder.append(String.format("%02X", getSpeed() & 0xFF));
                break;
            }
            case 9:
            case 10:
            {
                builder.append(String.format("%02X", getSpeed() & 0xFF));
                builder.append(String.format("%02X", getLongPressSpeed() & 0xFF));
                break;
            }
            case 11:
            case 12:
            {
                builder.append(String.format("%02X", getSpeed() & 0xFF));
                builder.append(String.format("%02X", getDelay() & 0xFF));
                builder.append(String.format("%02X", (getDelay() >> 8) & 0xFF));
                builder.append(String.format("%02X", (getDelay() >> 16) & 0xFF));
                builder.append(String.format("%02X", (getDelay() >> 24)& 0xFF));
                break;
            }
        }
        // 在前面加上字节长度
        builder.insert(0, String.format("%02X", (builder.length() / 2) & 0xFF));
        return builder.toString();
    }
}
