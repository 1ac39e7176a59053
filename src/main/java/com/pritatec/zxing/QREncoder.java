/*
 * Draws a text as a QR code bitmap with the CZXing writer.
 */
package com.pritatec.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;

import me.devilsen.czxing.code.BarcodeWriter;

public class QREncoder {

    private static final int SIZE = 500;

    public Bitmap encodeAsBitmap(String content) {
        return new BarcodeWriter().write(content, SIZE, Color.BLACK);
    }
}
