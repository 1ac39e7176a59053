// Stand-in for the Ezviz camera SDK: the lower-level API (server address, players, storage and recordings).
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZStorageStatus;

import java.util.Calendar;
import java.util.List;

public class EzvizAPI {
    private static final EzvizAPI INSTANCE = new EzvizAPI();
    private String apiUrl, authUrl;

    public static EzvizAPI getInstance() {
        return INSTANCE;
    }

    /**
     * Both addresses are only stored; nothing in this stub connects to them.
     */
    public void setServerUrl(String apiUrl, String authUrl) {
        this.apiUrl = apiUrl;
        this.authUrl = authUrl;
    }

    public EZPlayer createPlayer(String serial, int cameraNo) {
        if (serial == null || serial.isEmpty()) return null;
        return new EZPlayer(EZOpenSDK.getInstance(), serial, cameraNo);
    }

    public List<EZStorageStatus> getStorageStatus(String serial) throws BaseException {
        return EZOpenSDK.getInstance().getStorageStatus(serial);
    }

    public boolean formatStorage(String serial, int index) throws BaseException {
        return EZOpenSDK.getInstance().formatStorage(serial, index);
    }

    /**
     * The cameraNo argument is ignored; the results come from the recordings
     * EZOpenSDK.searchRecords builds in memory.
     */
    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String serial, int cameraNo, Calendar start, Calendar end) throws BaseException {
        return EZOpenSDK.getInstance().searchRecords(serial, start, end);
    }
}
