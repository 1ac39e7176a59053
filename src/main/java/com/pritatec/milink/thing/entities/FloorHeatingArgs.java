/*
 * Builds and reads floor-heating control settings with an on flag, a mode and a temperature. Each
 * one is a single byte. toHexValue packs them in the order on, mode, temperature and passes them
 * to ByteUtils.toHexString. parse unpacks the same three fields from the low bytes of a decimal
 * integer string.
 */
package com.pritatec.milink.thing.entities;

import com.pritatec.util.ByteUtils;

public class FloorHeatingArgs {

    public static final int MODE_AUTO = 0;
    public static final int MODE_MANUAL = 1;

    private boolean turnOn;
    /** @see #MODE_AUTO
     * @see #MODE_MANUAL */
    private int mode;
    private int temperature;

    public FloorHeatingArgs(boolean turnOn) {
        this.turnOn = turnOn;
    }

    public boolean isTurnOn() {
        return turnOn;
    }

    public int getMode() {
        return mode;
    }

    public int getTemperature() {
        return temperature;
    }

    public FloorHeatingArgs setTurnOn(boolean turnOn) {
        this.turnOn = turnOn;
        return this;
    }

    /**
     * @param mode
     * @see #MODE_AUTO
     * @see #MODE_MANUAL
     */
    @SuppressWarnings("UnusedReturnValue")
    public FloorHeatingArgs setMode(int mode) {
        // Only the low byte is kept, so 257 is stored as 1.
        this.mode = mode & 0xFF;
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public FloorHeatingArgs setTemperature(int temperature) {
        this.temperature = temperature & 0xFF;
        return this;
    }

    public String toHexValue() {
        // Example: on, MODE_MANUAL and 26 degrees give bytes {1, 1, 26}.
        byte[] bytes = new byte[3];
        bytes[0] = (byte)(isTurnOn() ? 1 : 0);
        bytes[1] = (byte)(getMode() & 0xFF);
        bytes[2] = (byte)(getTemperature() & 0xFF);
        return ByteUtils.toHexString(bytes);
    }

    public static FloorHeatingArgs parse(String hexValue) {
        if (hexValue == null || hexValue.length() == 0) return null;
        // The text is read as a base-10 integer with on in bits 0–7, mode in bits 8–15 and
        // temperature in bits 16–23. Example: "1704193" (0x1A0101) gives on, mode 1 and
        // temperature 26. Non-numeric text throws NumberFormatException.
        int value = Integer.valueOf(hexValue);
        // Any nonzero low byte counts as on.
        return new FloorHeatingArgs((value & 0xFF) > 0)
                .setMode((value >> 8) & 0xFF)
                .setTemperature((value >> 16) & 0xFF);
    }
}
