// Stand-in for the Ezviz camera SDK: adds a saved file to the media store.
package com.videogo.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaScanner {
    private final Context context;

    public MediaScanner(Context context) {
        this.context = context;
    }

    public void scanFile(String path, String extension) {
        String mime = "jpg".equals(extension) ? "image/jpeg" : "video/mp4";
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{mime}, null);
    }
}
