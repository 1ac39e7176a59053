/*
 * Builds and reads fresh-air control settings, which are on/off, mode, intake volume, exhaust
 * volume and temperature. Each is held as one unsigned byte. toHexValue emits the five bytes in
 * that order, and parse reads back exactly ten hex digits in the same layout. The setters mask
 * with 0xFF and return this, so parse can chain them.
 */
package com.pritatec.milink.thing.entities;

import com.pritatec.util.ByteUtils;

public class FreshAirArgs {

    public static final int MODE_AUTO = 0;
    public static final int MODE_MANUAL = 1;
    public static final int MODE_TIMING = 2;

    /**
     * Every volume code fits in one byte. All of them except VOLUME_AUTO have the high bit set, so
     * they turn negative when cast to byte. Masking with 0xFF restores 128–133.
     */
    public static final int VOLUME_STOP = 128;
    public static final int VOLUME_AUTO = 0;
    public static final int VOLUME_MIN = 129;
    public static final int VOLUME_LOW = 130;
    public static final int VOLUME_MID = 131;
    public static final int VOLUME_HIGH = 132;
    public static final int VOLUME_MAX = 133;

    private boolean turnOn;
    /** @see #MODE_AUTO
     * @see #MODE_MANUAL
     * @see #MODE_TIMING */
    private int mode;
    /** @see #VOLUME_STOP
     * @see #VOLUME_AUTO
     * @see #VOLUME_MIN
     * @see #VOLUME_LOW
     * @see #VOLUME_MID
     * @see #VOLUME_HIGH
     * @see #VOLUME_MAX */
    private int inVolume;
    /**
     * Uses the same VOLUME_ codes as inVolume, as the setOutVolume tags show.
     */
    private int outVolume;
    private int temperature;


    public FreshAirArgs(boolean turnOn) {
        this.turnOn = turnOn;
    }

    public boolean isTurnOn() {
        return turnOn;
    }

    public int getMode() {
        return mode;
    }

    public int getInVolume() {
        return inVolume;
    }

    public int getOutVolume() {
        return outVolume;
    }

    public int getTemperature() {
        return temperature;
    }

    public FreshAirArgs setTurnOn(boolean turnOn) {
        this.turnOn = turnOn;
        return this;
    }

    /**
     * @param mode
     * @see #MODE_AUTO
     * @see #MODE_MANUAL
     * @see #MODE_TIMING
     */
    @SuppressWarnings("UnusedReturnValue")
    public FreshAirArgs setMode(int mode) {
        // Keeps only the low byte, so out-of-range input wraps instead of failing.
        this.mode = mode & 0xFF;
        return this;
    }

    /**
     * @param mode
     * @see #VOLUME_STOP
     * @see #VOLUME_AUTO
     * @see #VOLUME_MIN
     * @see #VOLUME_LOW
     * @see #VOLUME_MID
     * @see #VOLUME_HIGH
     * @see #VOLUME_MAX
     */
    public FreshAirArgs setInVolume(int mode) {
        this.inVolume = mode & 0xFF;
        return this;
    }

    /**
     * @param mode
     * @see #VOLUME_STOP
     * @see #VOLUME_AUTO
     * @see #VOLUME_MIN
     * @see #VOLUME_LOW
     * @see #VOLUME_MID
     * @see #VOLUME_HIGH
     * @see #VOLUME_MAX
     */
    public FreshAirArgs setOutVolume(int mode) {
        this.outVolume = mode & 0xFF;
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public FreshAirArgs setTemperature(int temperature) {
        this.temperature = temperature & 0xFF;
        return this;
    }

    public String toHexValue() {
        // Example: on, MODE_TIMING, both volumes VOLUME_MID and 25 degrees give bytes {1, 2, 131,
        // 131, 25}.
        byte[] bytes = new byte[5];
        bytes[0] = (byte)(isTurnOn() ? 1 : 0);
        bytes[1] = (byte)(getMode() & 0xFF);
        bytes[2] = (byte)(getInVolume() & 0xFF);
        bytes[3] = (byte)(getOutVolume() & 0xFF);
        bytes[4] = (byte)(getTemperature() & 0xFF);
        return ByteUtils.toHexString(bytes);
    }

    /**
     * Any length other than ten characters returns null. Each two-digit slice is parsed as hex, so
     * a non-hex digit throws NumberFormatException.
     */
    public static FreshAirArgs parse(String hexPacket) {
        if (hexPacket == null || hexPacket.length() != 10) return null;
        // Example: "0102838319" gives on, mode 2, intake 131, exhaust 131 and temperature 25. Any
        // nonzero first byte counts as on.
        int onOff = Integer.valueOf(hexPacket.substring(0, 2), 16);
        int mode = Integer.valueOf(hexPacket.substring(2, 4), 16);
        int inVolume = Integer.valueOf(hexPacket.substring(4, 6), 16);
        int outVolume = Integer.valueOf(hexPacket.substring(6, 8), 16);
        int temperature = Integer.valueOf(hexPacket.substring(8, 10), 16);
        return new FreshAirArgs(onOff > 0)
                .setMode(mode)
                .setInVolume(inVolume)
                .setOutVolume(outVolume)
                .setTemperature(temperature);
    }
}
