/*
 * Turns bytes into upper-case hex text, two digits per byte.
 */
package com.pritatec.util;

public final class ByteUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteUtils() {
    }

    public static String toHexString(byte[] data) {
        // A null array gives an empty string rather than an exception.
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // (b >> 4) sign-extends a negative byte, so & 0x0F keeps just the high nibble; b = -1
            // (0xFF) gives HEX[15] twice, "FF".
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    public static String toHexString(byte data) {
        return toHexString(new byte[]{data});
    }
}
