package com.pritatec.smartapp.home.lock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pritatec.smartapp.home.lock.activity.LockAddFirst;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.utils.helputils.BlueToothCallBackHelp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.lock.LockStandin;

/** Test helper for the lock part: Bluetooth on, a lock stand-in in reach, and a lock added through the app's add steps. */
final class LockRun {
    static Activity home;

    private LockRun() {
    }

    /** Signs in, switches Bluetooth on and puts a lock with this MAC and PIN in reach. */
    static Activity signInNear(String phone, String mac, String pin) throws Exception {
        AppRun.account(phone, "secret123");
        long uid = AppRun.cloud().userId(phone);
        if (AppRun.cloud().rows("rooms").stream().noneMatch(r -> r.get("room_uid").getAsLong() == uid + 700000))
            AppRun.cloud().seed("rooms", "{\"room_uid\":" + (uid + 700000) + ",\"roomname\":\"Home\",\"owner\":" + uid
                + ",\"members\":[],\"city\":\"\",\"address\":\"\",\"username\":\"\",\"usertel\":\"\",\"roomphoto\":\"\"}");
        // the person has already allowed notifications and location (no permission hint in the way of later dialogs)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION);
        home = AppRun.signIn(phone, "secret123");
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(Looper.getMainLooper()).idle();
        // each test class shares one process: a later start builds a new command sender without the callback
        BlueToothCallBackHelp.register();
        LockStandin.install(mac, pin);
        return home;
    }

    /** Signs in to an account that already added a lock (the cloud holds its id, MAC and PIN); returns the lock's id. */
    static String signInWithLock(String phone, String mac, String pin) throws Exception {
        return signInWithLock(phone, mac, pin, "1");
    }

    /** The same with a lock of this model type. */
    static String signInWithLock(String phone, String mac, String pin, String modelType) throws Exception {
        AppRun.account(phone, "secret123");
        long uid = AppRun.cloud().userId(phone);
        String id = String.valueOf(uid + 800000);
        AppRun.cloud().seed("devices", "{\"devid\":\"" + id + "\",\"owners\":[" + uid + "],\"rooms\":{\"" + uid + "\":"
                + (uid + 700000) + "},\"dev\":{\"devid\":\"" + id + "\",\"modelid\":\"02C304\",\"devtype\":2,\"name\":\"Front door\",\"realdev\":\"1\","
                + "\"mac\":\"" + mac + "\",\"dsk\":\"" + pin + "\",\"ml_param\":{\"mac\":\"" + mac + "\",\"pin\":\"" + pin
                + "\",\"model_type\":\"" + modelType + "\",\"lock_password_share\":\"1\"}}}");
        signInNear(phone, mac, pin);
        return id;
    }

    /** The first add step, opened from the Room tab's add button with the lock's QR code scanned. */
    static Activity scan(Activity home, String mac) {
        Activity first = GatewayRun.scan(home, "vender=m1&type=02C301&model=N01&comm=1&mac=" + mac);
        assertEquals(LockAddFirst.class, first.getClass());
        return first;
    }

    /**
     * The lock's detail screen, opened by a long press on its tile in the Room tab. The home behind it pauses and its
     * window stops laying out, as Android stops a covered window: Robolectric would go on binding the home's tiles,
     * and each new tile takes the Bluetooth unlock answer from the detail screen.
     */
    static Activity detail() {
        GatewayRun.tile(home, "Front door").performLongClick();
        AppRun.controller(home).pause();
        ReflectionHelpers.callInstanceMethod(home.getWindow().getDecorView().getViewRootImpl(), "setWindowStopped",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        return AppRun.next(home);
    }

    /** The lock's settings, opened from its row in My devices; with a row's id, the screen that row opens. */
    static Activity menu(String devId, int row) {
        Activity menu = GatewayRun.myDevice(home, devId, R.id.item_automation_content);
        if (row == 0) return menu;
        menu.findViewById(row).performClick();
        return next(menu);
    }

    /** Like AppRun.next, but the screen left behind is paused first, as the system does (its listeners step aside). */
    static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        AppRun.await("a screen after " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        AppRun.controller(from).pause();
        return AppRun.open(started[0]);
    }

    /** The lock's record in the cloud (its "dev" object). */
    static JsonObject cloudLock(String devId) {
        return AppRun.cloud().rows("devices").stream().filter(d -> devId.equals(d.get("devid").getAsString()))
                .findFirst().get().getAsJsonObject("dev");
    }

    /** A key user of the lock, as the cloud keeps it after the user was added in the app; returns its id. */
    static String keyUser(String phone, String devId, String name) {
        long uid = AppRun.cloud().userId(phone);
        String dou = String.valueOf(uid * 10 + AppRun.cloud().rows("own_users").size());
        AppRun.cloud().seed("own_users", "{\"device_own_user_id\":" + dou + ",\"id\":" + dou + ",\"uid\":" + uid
                + ",\"item_id\":\"" + devId + "\",\"device_id\":\"" + devId + "\",\"name\":\"" + name
                + "\",\"have_card\":\"\",\"have_pwd\":\"\",\"have_fingerprint\":\"\",\"user_type\":0,\"holding_type\":2,\"accept_push\":0}");
        return dou;
    }

    static JsonObject cloudUser(String dou) {
        return AppRun.cloud().rows("own_users").stream().filter(u -> dou.equals(u.get("device_own_user_id").getAsString()))
                .findFirst().get();
    }

    /** Taps the first row of a key-user list (posts the row's event as a person's tap does). */
    static void tapFirstUser(Activity list) {
        AppRun.await("a user row", () -> list.findViewById(R.id.ll_item_lockKeyUser_content) != null);
        list.findViewById(R.id.ll_item_lockKeyUser_content).performClick();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Adds a factory-fresh lock: scan, PIN check, name, then the new PIN. Returns the last screen. */
    static Activity add(Activity home, String mac, String name, String newPin) {
        Activity first = scan(home, mac);
        first.findViewById(R.id.tv_addLock_next).performClick();
        Activity check = AppRun.next(first);
        Activity naming = AppRun.next(check);
        type(naming, R.id.et_lockAddSuccess_name, name);
        naming.findViewById(R.id.tv_lockAddSuccess_sure).performClick();
        Activity guide = AppRun.next(naming);
        guide.findViewById(R.id.tv_addFpl_next).performClick();
        Activity setPin = AppRun.next(guide);
        type(setPin, R.id.et_lockAddCheckFirst_pin1, newPin);
        type(setPin, R.id.et_lockAddCheckFirst_pin2, newPin);
        setPin.findViewById(R.id.tv_lockAddCheckFirst_sure).performClick();
        return setPin;
    }
}
