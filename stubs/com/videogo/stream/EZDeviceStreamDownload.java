// Stand-in for the Ezviz camera SDK: downloads a recording from the camera's card into a local file.
package com.videogo.stream;

import android.graphics.Bitmap;

import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.EzvizAPI;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.io.FileOutputStream;
import java.util.List;

public class EZDeviceStreamDownload {
    private final String path, serial;
    private final int cameraNo;
    private final EZDeviceRecordFile file;
    private String secretKey;
    private volatile boolean stopped;
    private EZOpenSDKListener.EZStreamDownloadCallback callback;

    public EZDeviceStreamDownload(String path, String serial, int cameraNo, EZDeviceRecordFile file) {
        this.path = path;
        this.serial = serial;
        this.cameraNo = cameraNo;
        this.file = file;
    }

    public void setStreamDownloadCallback(EZOpenSDKListener.EZStreamDownloadCallback callback) {
        this.callback = callback;
    }

    public void setSecretKey(String key) {
        secretKey = key;
    }

    public void start() {
        stopped = false;
        try {
            EZDeviceInfo device = null;
            for (EZDeviceInfo d : EZOpenSDK.getInstance().getDeviceList(0, Integer.MAX_VALUE / 2)) if (d.getDeviceSerial().equals(serial)) device = d;
            List<EZDeviceRecordFile> files = EzvizAPI.getInstance().searchRecordFileFromDevice(serial, cameraNo, file.getStartTime(), file.getStopTime());
            if (device == null || files.isEmpty()) {
                callback.onError(EZOpenSDKListener.EZStreamDownloadError.ERROR_EZSTREAM_DOWNLOAD_NO_DEVICE);
                return;
            }
            if (device.getIsEncrypt() == 1 && secretKey == null) {
                callback.onError(EZOpenSDKListener.EZStreamDownloadError.ERROR_EZSTREAM_DOWNLOAD_START);
                return;
            }
            try (FileOutputStream out = new FileOutputStream(path)) {
                Bitmap frame = Bitmap.createBitmap(160, 90, Bitmap.Config.RGB_565);
                long frames = (file.getStopTime().getTimeInMillis() - file.getStartTime().getTimeInMillis()) / 60000 + 1;
                for (long i = 0; i < frames && !stopped; i++) frame.compress(Bitmap.CompressFormat.JPEG, 50, out);
            }
            if (stopped) callback.onError(EZOpenSDKListener.EZStreamDownloadError.ERROR_EZSTREAM_DOWNLOAD_WRITE);
            else callback.onSuccess(path);
        } catch (BaseException | java.io.IOException e) {
            callback.onError(EZOpenSDKListener.EZStreamDownloadError.ERROR_EZSTREAM_DOWNLOAD_START);
        }
    }

    public void stop() {
        stopped = true;
    }
}
