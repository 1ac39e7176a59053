// Stand-in for the CZXing scanner library: draws text as a square module grid that BarcodeReader reads back (not a real QR code).
package me.devilsen.czxing.code;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.StandardCharsets;

public class BarcodeWriter {
    /** Row 0 starts with 8 dark modules then a light one; row 1 is light; from row 2 on: 16-bit length, then the UTF-8 bytes, one module per bit. */
    public Bitmap write(String text, int size, int color) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        int bits = 16 + data.length * 8, n = 9;
        while (n * (n - 2) < bits) n++;
        int m = Math.max(1, size / n);
        Bitmap bmp = Bitmap.createBitmap(n * m, n * m, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        for (int i = 0; i < 8; i++) fill(bmp, i, 0, m, color);
        for (int b = 0; b < bits; b++) {
            int v = b < 16 ? (data.length >> (15 - b)) & 1 : (data[(b - 16) / 8] >> (7 - (b - 16) % 8)) & 1;
            if (v == 1) fill(bmp, b % n, 2 + b / n, m, color);
        }
        return bmp;
    }

    private static void fill(Bitmap bmp, int x, int y, int m, int color) {
        for (int i = 0; i < m; i++) for (int j = 0; j < m; j++) bmp.setPixel(x * m + i, y * m + j, color);
    }
}
