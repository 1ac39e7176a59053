// Stand-in for the Ezviz camera SDK: the SDK entry with the camera cloud kept in memory (registered cameras, settings, storage, firmware).
package com.videogo.openapi;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;

import com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZDeviceUpgradeStatus;
import com.videogo.openapi.bean.EZDeviceVersion;
import com.videogo.openapi.bean.EZProbeDeviceInfo;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.videogo.openapi.bean.EZStorageStatus;
import com.videogo.wificonfig.APWifiConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EZOpenSDK {
    static final String NEWEST_VERSION = "V5.3.2 build 220301";
    static final long FORMAT_MS = 5000, UPGRADE_MS = 5000, CLIP_MS = 20 * 60000L, CLIP_EVERY_MS = 30 * 60000L;
    private static EZOpenSDK instance;
    static Application application;
    static boolean showLog, p2p;
    private String appKey, accessToken;
    private final Map<String, Camera> cameras = new LinkedHashMap<>();

    static class Camera {
        EZDeviceInfo info = new EZDeviceInfo();
        String verifyCode;
        String version = "V5.2.4 build 200101";
        long recordsSince, formatStart = -1, upgradeStart = -1;
        boolean flipped;
        int pan, tilt;
    }

    public static void showSDKLog(boolean show) {
        showLog = show;
    }

    public static void enableP2P(boolean enable) {
        p2p = enable;
    }

    /**
     * In this stub, initLib only stores the application and key. The real SDK also loads its
     * native libraries.
     */
    public static void initLib(Application app, String key) {
        application = app;
        getInstance().appKey = key;
    }

    public static synchronized EZOpenSDK getInstance() {
        if (instance == null) instance = new EZOpenSDK();
        return instance;
    }

    /**
     * No call in this stub ever checks the stored token. The real SDK's cloud calls need a valid
     * access token.
     */
    public void setAccessToken(String token) {
        accessToken = token;
    }

    synchronized Camera camera(String serial) throws BaseException {
        Camera c = cameras.get(serial);
        if (c == null) throw new BaseException("device does not exist", 120002);
        return c;
    }

    synchronized Camera onlineCamera(String serial) throws BaseException {
        Camera c = camera(serial);
        if (c.info.getStatus() != 1) throw new BaseException("device offline", 120007);
        return c;
    }

    private synchronized void register(String serial, String verifyCode) {
        Camera c = cameras.get(serial);
        if (c == null) {
            c = new Camera();
            EZDeviceInfo i = c.info;
            i.setDeviceSerial(serial);
            i.setDeviceName("Camera " + serial);
            i.setDeviceType("CS-C6CN");
            i.setCategory("IPC");
            i.setAddTime(System.currentTimeMillis());
            i.setIsEncrypt(1);
            i.setDeviceVersion(c.version);
            i.setDeviceCover("");
            i.setCameraNum(1);
            i.setSupportChannelNums(1);
            EZCameraInfo cam = new EZCameraInfo();
            cam.setDeviceSerial(serial);
            cam.setCameraNo(1);
            cam.setCameraName(i.getDeviceName());
            cam.setCameraCover("");
            i.getCameraInfoList().add(cam);
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            day.add(Calendar.DAY_OF_MONTH, -1);
            c.recordsSince = day.getTimeInMillis();
            c.verifyCode = serial.length() > 6 ? serial.substring(serial.length() - 6).toUpperCase(Locale.US) : serial;
            cameras.put(serial, c);
        }
        if (verifyCode != null && !verifyCode.isEmpty()) c.verifyCode = verifyCode;
        c.info.setStatus(1);
    }

    private static EZDeviceInfo copy(EZDeviceInfo info) {
        Parcel p = Parcel.obtain();
        info.writeToParcel(p, 0);
        p.setDataPosition(0);
        EZDeviceInfo out = EZDeviceInfo.CREATOR.createFromParcel(p);
        p.recycle();
        return out;
    }

    /**
     * The deviceType argument is ignored here. The result depends only on whether the serial was
     * registered in memory and is online, not on a query to the Ezviz cloud as in the real SDK.
     */
    public EZProbeDeviceInfoResult probeDeviceInfo(String serial, String deviceType) {
        EZProbeDeviceInfo info = new EZProbeDeviceInfo(2, 3, 1);
        if (serial == null || serial.isEmpty()) return new EZProbeDeviceInfoResult(null, new BaseException("serial empty", 120002));
        synchronized (this) {
            Camera c = cameras.get(serial);
            if (c == null || c.info.getStatus() != 1)
                return new EZProbeDeviceInfoResult(info, new BaseException("device offline and not added", 120023));
        }
        return new EZProbeDeviceInfoResult(info, null);
    }

    public boolean startAPConfigWifiWithSsid(String ssid, String pwd, String serial, String verifyCode, String apSsid,
                                             String apPwd, boolean autoConnect, APWifiConfig.APConfigCallback callback) {
        if (ssid == null || ssid.isEmpty() || serial == null || serial.isEmpty() || verifyCode == null || verifyCode.isEmpty()) {
            callback.OnError(1);
            return false;
        }
        if (apPwd != null && !apPwd.equals("EZVIZ_" + verifyCode)) {
            callback.OnError(2);
            return false;
        }
        register(serial, verifyCode);
        callback.onSuccess();
        callback.onInfo(EZConfigWifiInfoEnum.CONNECTED_TO_PLATFORM.code, "connected to platform");
        return true;
    }

    /**
     * Empty in this stub. The real SDK stops an AP Wi-Fi configuration that is still running.
     */
    public void stopAPConfigWifiWithSsid() {
    }

    public boolean startConfigWifi(Context context, String serial, String ssid, String pwd, int mode,
                                   EZOpenSDKListener.EZStartConfigWifiCallback callback) {
        if (ssid == null || ssid.isEmpty() || serial == null || serial.isEmpty()) {
            callback.onStartConfigWifiCallback(serial, EZConstants.EZWifiConfigStatus.TIME_OUT);
            return false;
        }
        register(serial, null);
        callback.onStartConfigWifiCallback(serial, EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED);
        callback.onStartConfigWifiCallback(serial, EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED);
        return true;
    }

    /**
     * Does nothing here and always returns true. The real SDK stops the running smart or
     * sound-wave configuration.
     */
    public boolean stopConfigWiFi() {
        return true;
    }

    /**
     * Pages through the in-memory cameras rather than the account's devices in the cloud. The real
     * call is a blocking network request, so callers must keep it off the main thread.
     */
    public synchronized List<EZDeviceInfo> getDeviceList(int page, int pageSize) throws BaseException {
        List<EZDeviceInfo> out = new ArrayList<>();
        int i = 0;
        for (Camera c : cameras.values()) {
            if (i >= page * pageSize && i < (page + 1) * pageSize) out.add(copy(c.info));
            i++;
        }
        return out;
    }

    public boolean setDeviceName(String serial, String name) throws BaseException {
        if (name == null || name.trim().isEmpty()) throw new BaseException("name empty", 110001);
        Camera c = camera(serial);
        c.info.setDeviceName(name);
        c.info.getCameraInfoList().get(0).setCameraName(name);
        return true;
    }

    /**
     * The stub draws a plain frame into a local JPEG and returns a file URL. The real SDK has the
     * device take a picture and returns the picture's URL.
     */
    public String captureCamera(String serial, int cameraNo) throws BaseException {
        Camera c = onlineCamera(serial);
        File dir = application != null ? application.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File f = new File(dir, "ezviz_capture_" + serial + "_" + cameraNo + ".jpg");
        Bitmap bmp = EZPlayer.drawFrame(c, System.currentTimeMillis());
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            throw new BaseException("capture failed", 120006);
        }
        return "file://" + f.getAbsolutePath();
    }

    /**
     * Only the stored pan and tilt change here; no device moves, and cameraNo is ignored.
     */
    public boolean controlPTZ(String serial, int cameraNo, EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action, int speed) throws BaseException {
        Camera c = onlineCamera(serial);
        if (action != EZConstants.EZPTZAction.EZPTZActionSTART) return true;
        switch (command) {
            case EZPTZCommandUp: c.tilt = Math.min(90, c.tilt + speed * 5); break;
            case EZPTZCommandDown: c.tilt = Math.max(-90, c.tilt - speed * 5); break;
            case EZPTZCommandLeft: c.pan = (c.pan + 360 - speed * 5) % 360; break;
            default: c.pan = (c.pan + speed * 5) % 360; break;
        }
        return true;
    }

    public boolean setVideoLevel(String serial, int cameraNo, int level) throws BaseException {
        Camera c = onlineCamera(serial);
        for (EZCameraInfo cam : c.info.getCameraInfoList()) if (cam.getCameraNo() == cameraNo) cam.setVideoLevel(level);
        return true;
    }

    /**
     * The command argument is ignored here; each call just toggles the flipped flag.
     */
    public boolean controlVideoFlip(String serial, int cameraNo, EZConstants.EZPTZDisplayCommand command) throws BaseException {
        Camera c = onlineCamera(serial);
        c.flipped = !c.flipped;
        return true;
    }

    public EZDeviceVersion getDeviceVersion(String serial) throws BaseException {
        Camera c = camera(serial);
        return new EZDeviceVersion(c.version, NEWEST_VERSION);
    }

    public List<EZStorageStatus> getStorageStatus(String serial) throws BaseException {
        Camera c = onlineCamera(serial);
        List<EZStorageStatus> list = new ArrayList<>();
        synchronized (this) {
            if (c.formatStart >= 0) {
                long done = System.currentTimeMillis() - c.formatStart;
                if (done < FORMAT_MS) {
                    list.add(new EZStorageStatus(0, 3, (int) (done * 100 / FORMAT_MS)));
                    return list;
                }
                c.formatStart = -1;
                c.recordsSince = System.currentTimeMillis();
            }
        }
        list.add(new EZStorageStatus(0, 0, 100));
        return list;
    }

    public boolean formatStorage(String serial, int index) throws BaseException {
        Camera c = onlineCamera(serial);
        if (index != 0) throw new BaseException("no such storage", 120014);
        c.formatStart = System.currentTimeMillis();
        return true;
    }

    List<EZDeviceRecordFile> searchRecords(String serial, Calendar start, Calendar end) throws BaseException {
        Camera c = onlineCamera(serial);
        getStorageStatus(serial);
        List<EZDeviceRecordFile> out = new ArrayList<>();
        if (c.formatStart >= 0) return out;
        long now = System.currentTimeMillis();
        for (long t = c.recordsSince; t + CLIP_MS <= now; t += CLIP_EVERY_MS) {
            if (t + CLIP_MS <= start.getTimeInMillis() || t >= end.getTimeInMillis()) continue;
            Calendar s = Calendar.getInstance(), e = Calendar.getInstance();
            s.setTimeInMillis(t);
            e.setTimeInMillis(t + CLIP_MS);
            out.add(new EZDeviceRecordFile(s, e));
        }
        return out;
    }

    public boolean setDefence(String serial, EZConstants.EZDefenceStatus status) throws BaseException {
        onlineCamera(serial).info.setDefence(status.getStatus());
        return true;
    }

    public boolean setDeviceEncryptStatus(String serial, String validateCode, boolean encrypt) throws BaseException {
        Camera c = onlineCamera(serial);
        if (validateCode == null || !validateCode.equals(c.verifyCode)) throw new BaseException("verify code wrong", 120010);
        c.info.setIsEncrypt(encrypt ? 1 : 0);
        return true;
    }

    /**
     * No firmware is fetched here. The upgrade counts as done once UPGRADE_MS has passed, at the
     * next getDeviceUpgradeStatus call.
     */
    public boolean upgradeDevice(String serial) throws BaseException {
        Camera c = onlineCamera(serial);
        if (NEWEST_VERSION.equals(c.version)) throw new BaseException("already newest", 160014);
        c.upgradeStart = System.currentTimeMillis();
        return true;
    }

    public EZDeviceUpgradeStatus getDeviceUpgradeStatus(String serial) throws BaseException {
        Camera c = camera(serial);
        if (c.upgradeStart < 0) return new EZDeviceUpgradeStatus(2, NEWEST_VERSION.equals(c.version) ? 100 : 0);
        long done = System.currentTimeMillis() - c.upgradeStart;
        if (done < UPGRADE_MS) return new EZDeviceUpgradeStatus(0, (int) (done * 100 / UPGRADE_MS));
        c.upgradeStart = -1;
        c.version = NEWEST_VERSION;
        c.info.setDeviceVersion(NEWEST_VERSION);
        return new EZDeviceUpgradeStatus(1, 100);
    }
}
