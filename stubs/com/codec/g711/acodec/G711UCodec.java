// Stand-in for the G.711 codec library: mu-law to 16-bit PCM.
package com.codec.g711.acodec;

/**
 * Turns each mu-law byte into two little-endian PCM bytes.
 */
public class G711UCodec {
    static short ulaw(int u) {
        u = ~u & 0xFF;
        int t = (((u & 0x0F) << 3) + 0x84) << ((u & 0x70) >> 4);
        return (short) ((u & 0x80) != 0 ? 0x84 - t : t - 0x84);
    }

    public byte[] toPCM(byte[] in) {
        byte[] out = new byte[in.length * 2];
        for (int i = 0; i < in.length; i++) {
            short s = ulaw(in[i] & 0xFF);
            out[2 * i] = (byte) s;
            out[2 * i + 1] = (byte) (s >> 8);
        }
        return out;
    }
}
