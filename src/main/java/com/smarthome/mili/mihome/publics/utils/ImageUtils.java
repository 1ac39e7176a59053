/*
 * Image file helpers: save a drawable resource or a bitmap as a JPEG file, and rewrite a photo
 * upright according to its EXIF orientation (so an uploaded picture is not shown turned).
 */
package com.smarthome.mili.mihome.publics.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {

    public static void saveImgIdToSdCard(Resources res, int drawableId, String path) throws IOException {
        Drawable drawable = res.getDrawable(drawableId, null);
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        writeJpeg(bitmap, path);
    }

    public static void saveImgIdToSdCard(Bitmap bitmap, String path) {
        try {
            writeJpeg(bitmap, path);
        } catch (IOException e) {
            LogUtils.e("ImageUtils save failed", e.getMessage());
        }
    }

    private static void writeJpeg(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("could not write image: " + path);
            }
        }
    }

    /**
     * Reads the picture at srcPath, turns it by the angle its EXIF data records and writes the
     * result to destPath (which may be the same file).
     */
    public static void getBitMapByUriForAngle(String srcPath, String destPath) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            throw new IOException("not an image: " + srcPath);
        }
        int angle;
        switch (new ExifInterface(srcPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                angle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                angle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                angle = 270;
                break;
            default:
                angle = 0;
        }
        if (angle != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        writeJpeg(bitmap, destPath);
    }
}
