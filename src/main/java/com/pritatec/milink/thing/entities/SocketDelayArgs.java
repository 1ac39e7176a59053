/*
 * A delayed switch command for a socket: whether to turn on, and a delay kept to 16 bits on the
 * wire. toString writes three bytes. parse reads either a "HEX:" string of those bytes or a
 * decimal packed integer.
 */
package com.pritatec.milink.thing.entities;

import com.pritatec.util.ByteUtils;

public class SocketDelayArgs {

    /**
     * Shared instance meaning off with delay 0.
     */
    public final static SocketDelayArgs CANCEL = new SocketDelayArgs().setTurnOn(false).setDelay(0);

    private boolean turnOn;
    private int delay;

    public boolean isTurnOn() {
        return this.turnOn;
    }

    public int getDelay() {
        return this.delay;
    }

    public SocketDelayArgs setTurnOn(boolean turnOn) {
        this.turnOn = turnOn;
        return this;
    }

    public SocketDelayArgs setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    /**
     * Writes the low byte of delay first, then the high byte, then 1 or 0 for turnOn. For example,
     * delay 300 (0x012C) turned on gives bytes 2C 01 01.
     */
    @Override
    public String toString() {
        return ByteUtils.toHexString(new byte[]{
                (byte) (this.delay & 0xFF),
                (byte) (this.delay >> 8 & 0xFF),
                (byte) (this.turnOn ? 1 : 0)
        });
    }

    /**
     * "HEX:2C0101" gives delay 0x2C + (0x01 << 8) = 300, turned on. Any other length after the
     * prefix returns null. Decimal input keeps bits 0 to 15 as delay and bits 16 to 23 as turnOn,
     * so 65836 (0x1012C) also gives 300, on. Non-numeric text throws from Integer.valueOf.
     */
    public static SocketDelayArgs parse(String str) {
        if (str.startsWith("HEX:")) {
            str = str.replace("HEX:", "");
            if (str.length() == 6) {
                int delayLow = Integer.valueOf(str.substring(0, 2), 16);
                int delayHigh = Integer.valueOf(str.substring(2, 4), 16);
                int onOff = Integer.valueOf(str.substring(4, 6), 16);

                boolean turnOn = onOff > 0;
                int delay = ((delayLow & 0xFF) + ((delayHigh & 0xFF) << 8));
                return new SocketDelayArgs().setTurnOn(turnOn).setDelay(delay);
            } else {
                return null;
            }
        } else {
            int v = Integer.valueOf(str);

            boolean turnOn = (v >> 16 & 0xFF) > 0;
            int delay = ((v & 0xFF & 0xFF) + ((v >> 8 & 0xFF & 0xFF) << 8));

            return new SocketDelayArgs().setTurnOn(turnOn).setDelay(delay);
        }
    }
}
