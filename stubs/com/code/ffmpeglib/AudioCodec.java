// Stand-in for the native GSM audio codec: a plain stand-in that decodes every frame to silence.
package com.code.ffmpeglib;

import java.util.Arrays;

public class AudioCodec {
    private boolean open;

    public int open() {
        open = true;
        return 0;
    }

    public void close() {
        open = false;
    }

    public int gsmDecode(byte[] in, byte[] out, int frames) {
        if (!open) return -1;
        int n = Math.min(out.length, frames * 320);
        Arrays.fill(out, 0, n, (byte) 0);
        return n;
    }
}
