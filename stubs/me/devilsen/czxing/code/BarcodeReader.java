// Stand-in for the CZXing scanner library: reads the module grid that BarcodeWriter draws.
package me.devilsen.czxing.code;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.StandardCharsets;

public class BarcodeReader {
    private static final BarcodeReader INSTANCE = new BarcodeReader();

    public static BarcodeReader getInstance() {
        return INSTANCE;
    }

    private static boolean dark(Bitmap bmp, int x, int y) {
        int c = bmp.getPixel(x, y);
        return Color.alpha(c) > 127 && (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000 < 128;
    }

    public CodeResult read(Bitmap bmp) {
        if (bmp == null || bmp.getWidth() < 9 || bmp.getHeight() != bmp.getWidth()) return null;
        int run = 0;
        while (run < bmp.getWidth() && dark(bmp, run, 0)) run++;
        if (run < 8 || run % 8 != 0) return null;
        int m = run / 8, n = bmp.getWidth() / m;
        if (n * m != bmp.getWidth() || dark(bmp, run, 0)) return null;
        int len = 0;
        for (int b = 0; b < 16; b++) len = len << 1 | bit(bmp, b, n, m);
        if (16 + len * 8 > n * (n - 2)) return null;
        byte[] data = new byte[len];
        for (int b = 0; b < len * 8; b++) data[b / 8] |= bit(bmp, 16 + b, n, m) << (7 - b % 8);
        // Every decoded grid is reported as QR_CODE, whereas the library decodes real codes of
        // several formats and reports the one it found.
        return new CodeResult(new String(data, StandardCharsets.UTF_8), BarcodeFormat.QR_CODE);
    }

    private static int bit(Bitmap bmp, int b, int n, int m) {
        return dark(bmp, (b % n) * m + m / 2, (2 + b / n) * m + m / 2) ? 1 : 0;
    }
}
