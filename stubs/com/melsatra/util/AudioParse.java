// Stand-in for the intercom SDK: PCM helpers.
package com.melsatra.util;

public class AudioParse {
    /** Multiplies 16-bit little-endian PCM samples by gain, clipping at the sample range. */
    public static void amplifyPcmData(byte[] src, int len, byte[] dst, int gain) {
        for (int i = 0; i + 1 < len && i + 1 < dst.length; i += 2) {
            int s = (short) ((src[i] & 0xFF) | (src[i + 1] << 8)) * gain;
            s = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s));
            dst[i] = (byte) s;
            dst[i + 1] = (byte) (s >> 8);
        }
    }
}
