// Stand-in for the intercom SDK: the calls the app makes; answers come back through the registered callbacks on the main thread.
package com.melsatra.dongsdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melsatra.configuration.DongConfiguration;
import com.melsatra.jnisdk.InfoUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DongSDKProxy {
    static final List<AbstractDongCallbackProxy.DongAccountCallbackImp> ACCOUNT = new ArrayList<>(), ACCOUNT_LAN = new ArrayList<>();
    static final List<AbstractDongCallbackProxy.DongRegisterCallbackImp> REGISTER = new ArrayList<>();
    static final List<AbstractDongCallbackProxy.DongDeviceCallbackImp> DEVICE = new ArrayList<>();
    static final List<AbstractDongCallbackProxy.DongDeviceSettingCallbackImp> SETTING = new ArrayList<>();
    private static boolean accountReady, registerReady;
    private static SurfaceView surface;

    private static <T> void add(List<T> list, T cb) {
        if (cb != null && !list.contains(cb)) list.add(cb);
    }

    private static void post(Runnable r) {
        DongSDK.MAIN.post(r);
    }

    public static boolean initCompleteDongAccount() { return accountReady; }

    public static void initDongAccount(AbstractDongCallbackProxy.DongAccountCallbackImp cb) {
        accountReady = true;
        add(ACCOUNT, cb);
    }

    public static boolean initCompleteDongRegister() { return registerReady; }

    public static void intDongRegister(AbstractDongCallbackProxy.DongRegisterCallbackImp cb) {
        registerReady = true;
        add(REGISTER, cb);
    }

    public static void registerAccountCallback(AbstractDongCallbackProxy.DongAccountCallbackImp cb) { add(ACCOUNT, cb); }
    public static void unRegisterAccountCallback(AbstractDongCallbackProxy.DongAccountCallbackImp cb) { ACCOUNT.remove(cb); }
    public static void registerAccountLanCallback(AbstractDongCallbackProxy.DongAccountCallbackImp cb) { add(ACCOUNT_LAN, cb); }
    public static void unRegisterAccountLanCallback(AbstractDongCallbackProxy.DongAccountCallbackImp cb) { ACCOUNT_LAN.remove(cb); }
    public static void registerDongRegisterCallback(AbstractDongCallbackProxy.DongRegisterCallbackImp cb) { add(REGISTER, cb); }
    public static void unRegisterDongRegisterCallback(AbstractDongCallbackProxy.DongRegisterCallbackImp cb) { REGISTER.remove(cb); }
    public static void registerDongDeviceCallback(AbstractDongCallbackProxy.DongDeviceCallbackImp cb) { add(DEVICE, cb); }
    public static void unRegisterDongDeviceCallback(AbstractDongCallbackProxy.DongDeviceCallbackImp cb) { DEVICE.remove(cb); }
    public static void registerDongDeviceSettingCallback(AbstractDongCallbackProxy.DongDeviceSettingCallbackImp cb) { add(SETTING, cb); }
    public static void unRegisterDongDeviceSettingCallback(AbstractDongCallbackProxy.DongDeviceSettingCallbackImp cb) { SETTING.remove(cb); }

    public static void login(String name, String pwd) {
        String known;
        synchronized (DongSDK.ACCOUNTS) {
            known = DongSDK.ACCOUNTS.get(name);
        }
        int error = known == null ? 20002 : !known.equals(pwd) ? 20003 : 0;
        if (error == 0) DongSDK.user = name;
        post(() -> {
            for (AbstractDongCallbackProxy.DongAccountCallbackImp cb : new ArrayList<>(ACCOUNT)) {
                if (error == 0) cb.onAuthenticate(new InfoUser(name.hashCode() & 0x7FFFFFFF, name));
                else cb.onUserError(error);
            }
        });
    }

    public static void loginOut() {
        DongSDK.user = null;
    }

    public static void requestSetSecret(String pwd, String name) {
        boolean ok = name != null && !name.isEmpty() && pwd != null && !pwd.isEmpty();
        if (ok) synchronized (DongSDK.ACCOUNTS) {
            DongSDK.ACCOUNTS.put(name, pwd);
        }
        post(() -> {
            for (AbstractDongCallbackProxy.DongRegisterCallbackImp cb : new ArrayList<>(REGISTER)) {
                if (ok) cb.onSetSecret(0);
                else cb.onRegisterError(1);
            }
        });
    }

    public static void requestSetPushInfo(int enable, int pushType, String token) {
    }

    public static void requestGetDeviceListFromPlatform() {
        if (DongSDK.user == null) return;
        post(() -> {
            for (AbstractDongCallbackProxy.DongAccountCallbackImp cb : new ArrayList<>(ACCOUNT)) cb.onNewListInfo();
        });
    }

    public static void requestDOControl(int deviceId) {
        DongSDK.Door d = DongSDK.door(deviceId);
        int result;
        if (DongSDK.user == null) result = -1;
        else {
            d.opens++;
            d.lastOpen = System.currentTimeMillis();
            result = 0;
        }
        post(() -> {
            for (AbstractDongCallbackProxy.DongDeviceSettingCallbackImp cb : new ArrayList<>(SETTING)) cb.onOpenDoor(result);
        });
    }

    public static void requestSdkTunnel(int deviceId, byte[] data) {
        if (DongSDK.user == null) return;
        byte[] reply = DongSDK.tunnel(DongSDK.door(deviceId), data);
        post(() -> {
            for (AbstractDongCallbackProxy.DongAccountCallbackImp cb : new ArrayList<>(ACCOUNT)) cb.onSdkTunnel(0, reply);
        });
    }

    public static void createDongDeviceAndSetting(DeviceInfo info, SurfaceView view, boolean autoPlay) {
        DongConfiguration.mDeviceInfo = info;
        surface = view;
        if (info != null && info.deviceName != null) DongSDK.door(info.dwDeviceID).name = info.deviceName;
    }

    public static void requestRealtimePlayWithChannelId(int deviceId, int channel, int stream) {
        DongSDK.Door d = DongSDK.door(deviceId);
        if (DongSDK.user == null) {
            post(() -> {
                for (AbstractDongCallbackProxy.DongDeviceCallbackImp cb : new ArrayList<>(DEVICE)) cb.onPlayError(1, "");
            });
            return;
        }
        d.playing = true;
        d.ringing = null;
        draw(d);
        post(() -> {
            for (AbstractDongCallbackProxy.DongDeviceCallbackImp cb : new ArrayList<>(DEVICE)) {
                cb.onAuthenticate(0);
                cb.onVideoSuccess();
            }
        });
    }

    public static void requestStopDeice(int deviceId) {
        DongSDK.Door d = DongSDK.door(deviceId);
        d.playing = false;
        d.ringing = null;
    }

    public static void requestOpenPhoneSound(int deviceId) { DongSDK.door(deviceId).phoneSound = true; }
    public static void requestClosePhoneSound(int deviceId) { DongSDK.door(deviceId).phoneSound = false; }
    public static void requestOpenPhoneMic(int deviceId) { DongSDK.door(deviceId).phoneMic = true; }
    public static void requestClosePhoneMic(int deviceId) { DongSDK.door(deviceId).phoneMic = false; }

    private static Bitmap frame(DongSDK.Door d) {
        Bitmap bmp = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.DKGRAY);
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setTextSize(16);
        c.drawText(d.name, 10, 24, p);
        c.drawText(String.valueOf(System.currentTimeMillis()), 10, 230, p);
        return bmp;
    }

    private static void draw(DongSDK.Door d) {
        SurfaceHolder holder = surface == null ? null : surface.getHolder();
        Canvas canvas = holder == null ? null : holder.lockCanvas();
        if (canvas == null) return;
        canvas.drawBitmap(frame(d), 0, 0, null);
        holder.unlockCanvasAndPost(canvas);
    }

    public static String requestTakePicture(int deviceId, String name, DeviceInfo info) {
        String fileName = name + ".jpg";
        String dir = DongConfiguration.CAP_PIC_PATH != null ? DongConfiguration.CAP_PIC_PATH
                : DongSDK.context != null ? DongSDK.context.getCacheDir() + "/" : System.getProperty("java.io.tmpdir") + "/";
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(dir + fileName)) {
            frame(DongSDK.door(deviceId)).compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return null;
        }
        return fileName;
    }
}
