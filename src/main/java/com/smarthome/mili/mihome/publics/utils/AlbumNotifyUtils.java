/*
 * Publishes a captured image file to the device's photo album, then deletes the original. On
 * devices older than Android Q it copies the file with copyFile into a fixed folder under external
 * storage and broadcasts a media-scan request for the copy. From Q on it inserts a MediaStore
 * image row built by initCommonContentValues and getPhotoMimeType, then streams the bytes into the
 * returned content Uri. Both paths return early unless checkFile finds the source, and both delete
 * the source only after a successful copy.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AlbumNotifyUtils {
    public static final String TAG = "AlbumNotifyUtils";
    /**
     * Asks the media scanner to index one file through a broadcast carrying a file Uri; returns
     * silently if checkFile finds no file at the path.
     */
    public static void notifyScanAlbum(Context context, String imageFilePath) {
        if (!checkFile(imageFilePath)) return;
        Intent albumIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri localUri = Uri.fromFile(new File(imageFilePath));
        albumIntent.setData(localUri);
        context.sendBroadcast(albumIntent);
    }
    
    /**
     * FileName names the copy only on the pre-Q branch; on Q and later the display name comes from
     * the source file's own name.
     */
    public static void notifyAlbumShowPrivacyPicture(Context context, String imageFilePath,String FileName) {
        if (!checkFile(imageFilePath)) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + "smarthomer_picture/image/";
            FileUtils.createDirectory(filePath);
            if (!copyFile(imageFilePath,filePath+FileName)) return;
            notifyScanAlbum(context, filePath+FileName);
            File file = new File(imageFilePath);
            // The delete result is only logged and nothing after it depends on it.
            boolean delete = file.delete();
            Log.d(TAG, "insertImageToMediaStore: 删除抓拍图片成功="+delete);
        } else {
            ContentValues values = initCommonContentValues(imageFilePath);
            String mimeType = getPhotoMimeType(imageFilePath);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            // If insert returns null, no output stream is opened below and no bytes are copied.
            Uri uri = context.getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            ContentResolver contentResolver = context.getContentResolver();
            BufferedInputStream bis = null;
            OutputStream outputStream = null;
            boolean copied = false;
            try {
                bis = new BufferedInputStream(new FileInputStream(new File(imageFilePath)));
                if (uri != null) {
                    outputStream = contentResolver.openOutputStream(uri);
                }
                if (outputStream != null) {
                    // Copies in 4096-byte chunks until read returns -1; for example, a 10,000-byte
                    // file takes three writes of 4096, 4096 and 1808 bytes.
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = bis.read(buf)) != -1) {
                        outputStream.write(buf, 0, len);
                    }
                    outputStream.flush();
                    copied = true;
                }
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }finally {
                try {
                    if (bis != null) {
                        bis.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch ( IOException e) {
                    e.printStackTrace();
                }
                // Deleting in finally removes the source only after both streams are closed,
                // and only when the copy succeeded.
                if (copied) {
                    File file = new File(imageFilePath);
                    boolean delete = file.delete();
                    Log.d(TAG, "insertImageToMediaStore: 删除抓拍图片成功="+delete);
                }
            }

            // This scan request carries the MediaStore content Uri, unlike notifyScanAlbum, which
            // uses a file Uri.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            context.sendBroadcast(intent);
        }
    }
    
    /**
     * Copies oldPath to newPath byte for byte and returns true only when the whole copy completes.
     * A missing, non-regular or unreadable source returns false before any output file is opened.
     * Any exception during the copy is printed and also yields false. An existing file at newPath
     * is truncated by FileOutputStream and overwritten.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                Log.e(TAG, "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e(TAG, "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e(TAG, "copyFile:  oldFile cannot read.");
                return false;
            }
            
            fileInputStream = new FileInputStream(oldPath);    //读入原文件
            fileOutputStream = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            int byteRead;
            while ((byteRead = fileInputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, byteRead);
            }
            fileInputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileInputStream);
            closeQuietly(fileOutputStream);
        }
        return false;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Fills the MediaStore columns shared by every inserted image. Title and display name both
     * take the file name, and both dates take the same System.currentTimeMillis value. SIZE
     * describes the source file, so SIZE is 0 if the file is gone, as File.length returns 0
     * then.
     */
    private static ContentValues initCommonContentValues(String path) {
        // 存储图片及相关信息
        ContentValues values = new ContentValues();
        File photoFile = new File(path);
        long currentTime = System.currentTimeMillis();
        values.put(MediaStore.Images.Media.TITLE, photoFile.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, photoFile.getName());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, currentTime);
        values.put(MediaStore.Images.Media.DATE_ADDED, currentTime);
        values.put(MediaStore.MediaColumns.SIZE, photoFile.length());
        
        return values;
    }
    
    /**
     * 获取图片的mimeType
     *
     * @param path 图片的路径
     * @return 图片的mimeType
     */
    private static String getPhotoMimeType(String path) {
        // Matching is case-insensitive and looks only at the path's ending, without a dot:
        // "shot.PNG" gives image/png, while "shot.bmp" or a path with no extension falls through
        // to image/jpeg.
        String lowerPath = path.toLowerCase();
        if (lowerPath.endsWith("jpg") || lowerPath.endsWith("jpeg")) {
            return "image/jpeg";
        } else if (lowerPath.endsWith("png")) {
            return "image/png";
        } else if (lowerPath.endsWith("gif")) {
            return "image/gif";
        }
        return "image/jpeg";
    }
    
    /**
     * Logs the result so a skipped notification can be traced; a missing file makes both public
     * entry points return without doing anything.
     */
    private static boolean checkFile(String path) {
        File file = new File(path);
        boolean exists = file.exists();
        Log.d(TAG, "存在文件=" + exists + " path = " + path);
        return exists;
    }
    
    
}
