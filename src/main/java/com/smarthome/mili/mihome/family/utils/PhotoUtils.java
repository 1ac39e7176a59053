/*
 * Photo helpers: a readable file path for a picked image Uri (the file itself for file:// Uris,
 * the media store path when it is given, otherwise a copy in the app cache), and saving what a view
 * shows into the phone gallery.
 */
package com.smarthome.mili.mihome.family.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.pritatec.smartapp.widget.utils.PublicDirSaveUtil;
import com.pritatec.util.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoUtils {

    public static String getPath(Context context, Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // no data column: fall back to a copy
        }
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            IOUtils.copy(in, out);
        }
        return copy.getAbsolutePath();
    }

    /**
     * Draws the view as it is on screen into a JPEG and copies it into the gallery; throws when the
     * view has no size or the picture cannot be saved.
     */
    public static void SaveBitmapFromView(Context context, View view) throws IOException {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new IOException("view not laid out");
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(context.getCacheDir(), "view_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        boolean saved = PublicDirSaveUtil.saveImageToPubDir(context, file.getAbsolutePath(), file.getName());
        file.delete();
        if (!saved) {
            throw new IOException("save to gallery failed");
        }
    }
}
