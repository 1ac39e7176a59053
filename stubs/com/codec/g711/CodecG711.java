// Stand-in for the G.711 codec library: A-law to 16-bit PCM.
package com.codec.g711;

/**
 * Writes little-endian 16-bit PCM, capped at len or half of out.
 */
public class CodecG711 {
    static short alaw(int a) {
        a ^= 0x55;
        int t = (a & 0x0F) << 4, seg = (a & 0x70) >> 4;
        t = seg == 0 ? t + 8 : seg == 1 ? t + 0x108 : (t + 0x108) << (seg - 1);
        return (short) ((a & 0x80) != 0 ? t : -t);
    }

    public int g711DecodeA(byte[] in, int len, byte[] out) {
        int n = Math.min(len, out.length / 2);
        for (int i = 0; i < n; i++) {
            short s = alaw(in[i] & 0xFF);
            out[2 * i] = (byte) s;
            out[2 * i + 1] = (byte) (s >> 8);
        }
        return n * 2;
    }
}
