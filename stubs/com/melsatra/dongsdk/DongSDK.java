// Stand-in for the intercom SDK: SDK init plus the intercom server and door units kept in memory (accounts, doors, calls); ring() starts a call from a door.
package com.melsatra.dongsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DongSDK {
    public static final int CMD_UNLOCK = 1, CMD_CALLIN_INFO = 2, CMD_MONITOR = 3;
    static Context context;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final Map<String, String> ACCOUNTS = new HashMap<>();
    static final Map<Integer, Door> DOORS = new HashMap<>();
    static String user;

    public static class Door {
        public final int id;
        public String name;
        public int opens, monitorType;
        public long lastOpen;
        public String lastRoom;
        public boolean playing, phoneSound, phoneMic;
        public DeviceInfo ringing;

        Door(int id) {
            this.id = id;
            this.name = "Door " + id;
        }
    }

    public static void initDongSDK(Context ctx) {
        context = ctx;
    }

    public static synchronized Door door(int id) {
        Door d = DOORS.get(id);
        if (d == null) DOORS.put(id, d = new Door(id));
        return d;
    }

    /** A door unit rings the signed-in user; returns false when nobody is signed in. */
    public static boolean ring(int deviceId, String name) {
        Door d = door(deviceId);
        if (name != null) d.name = name;
        if (user == null) return false;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(System.currentTimeMillis());
        d.ringing = new DeviceInfo(deviceId, d.name, "<call><" + d.name + "><" + time + ">");
        ArrayList<DeviceInfo> list = new ArrayList<>();
        list.add(d.ringing);
        MAIN.post(() -> {
            for (AbstractDongCallbackProxy.DongAccountCallbackImp cb : new ArrayList<>(DongSDKProxy.ACCOUNT)) cb.onCall(list);
        });
        return true;
    }

    /** Runs one tunnel frame (command byte, then payload) on a door and gives its reply (command | 0x80, result, payload). */
    static byte[] tunnel(Door d, byte[] req) {
        if (req == null || req.length == 0) return new byte[]{(byte) 0x80, 1};
        switch (req[0]) {
            case CMD_UNLOCK:
                d.opens++;
                d.lastOpen = System.currentTimeMillis();
                d.lastRoom = new String(req, 1, req.length - 1, java.nio.charset.StandardCharsets.UTF_8);
                return new byte[]{(byte) (0x80 | CMD_UNLOCK), 0};
            case CMD_CALLIN_INFO: {
                byte[] name = d.name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                byte[] out = new byte[3 + name.length];
                out[0] = (byte) (0x80 | CMD_CALLIN_INFO);
                out[1] = 0;
                out[2] = (byte) (d.ringing != null ? 1 : 0);
                System.arraycopy(name, 0, out, 3, name.length);
                return out;
            }
            case CMD_MONITOR:
                d.monitorType = req.length > 1 ? req[1] : 0;
                return new byte[]{(byte) (0x80 | CMD_MONITOR), 0};
            default:
                return new byte[]{(byte) (0x80 | req[0]), 1};
        }
    }

    static List<Door> doors() {
        return new ArrayList<>(DOORS.values());
    }
}
