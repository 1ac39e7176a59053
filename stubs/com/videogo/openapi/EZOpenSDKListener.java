// Stand-in for the Ezviz camera SDK: listener interfaces.
package com.videogo.openapi;

public class EZOpenSDKListener {
    public enum EZStreamDownloadError { ERROR_EZSTREAM_DOWNLOAD_START, ERROR_EZSTREAM_DOWNLOAD_WRITE, ERROR_EZSTREAM_DOWNLOAD_NO_DEVICE }

    public interface EZStreamDownloadCallback {
        void onSuccess(String path);

        void onError(EZStreamDownloadError error);
    }

    public interface EZStartConfigWifiCallback {
        void onStartConfigWifiCallback(String serial, EZConstants.EZWifiConfigStatus status);
    }
}
