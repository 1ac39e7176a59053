/*
 * Copies a picture or video file of the app into the phone's public gallery (Pictures/ or Movies/)
 * under the given name: through MediaStore on Android 10 and later, as a plain file copy followed
 * by a media scan before that. Returns whether the copy was made.
 */
package com.pritatec.smartapp.widget.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PublicDirSaveUtil {

    public static boolean saveImageToPubDir(Context context, String srcPath, String displayName) {
        // The MIME type is always image/jpeg and the folder Pictures, whatever the source file's
        // actual format.
        return save(context, srcPath, displayName, "image/jpeg", Environment.DIRECTORY_PICTURES,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    public static boolean saveVideoToPubDir(Context context, String srcPath, String displayName) {
        return save(context, srcPath, displayName, "video/mp4", Environment.DIRECTORY_MOVIES,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    private static boolean save(Context context, String srcPath, String name, String mime, String dir, Uri collection) {
        File src = new File(srcPath);
        // A missing path or a directory returns false before anything is created.
        if (!src.isFile()) {
            return false;
        }
        // The source is opened before the version branch, so an unreadable file ends in the catch
        // on both paths.
        try (InputStream in = new FileInputStream(src)) {
            // From Android 10 (API 29) the copy goes through MediaStore, where RELATIVE_PATH such
            // as "Pictures" picks the folder in shared storage; older versions write into the
            // public directory directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
                Uri uri = resolver.insert(collection, values);
                // insert returns null when the provider refuses the row; nothing has been written
                // then.
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    com.pritatec.util.IOUtils.copy(in, out);
                }
            } else {
                // name is the file name, so an existing file of that name in Pictures or Movies is
                // overwritten by FileOutputStream.
                File target = new File(Environment.getExternalStoragePublicDirectory(dir), name);
                // The mkdirs result is not checked; if the folder cannot be made, FileOutputStream
                // throws and the method returns false.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    com.pritatec.util.IOUtils.copy(in, out);
                }
                // The scan makes the copy visible to gallery apps; it runs asynchronously and is
                // not awaited, so true only means the bytes were written.
                MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, new String[]{mime}, null);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            LogUtils.e("save to public dir failed", e);
            return false;
        }
    }
}
