/*
 * Builds the signed-in state the community tests need. signIn seeds one user's two communities,
 * the first community's devices and two cameras into the cloud tables, signs in through AppRun and
 * waits until the app has synced them. area opens the community screen from the home screen. The
 * remaining helpers drive the tap guard, Bluetooth, BLE scans and dialog reading, so tests can act
 * and observe. signIn has to run first, because area and the seeded ids and MACs rely on what it
 * stores.
 */
package com.smarthome.mili.mihome.community;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.activity.SmallAreaActivity;
import com.smarthome.mili.mihome.publics.activity.MainActivityBase;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Test helper: a signed-in user who lives in two communities (rooms, access services, doors, cameras) on the cloud stand-in. */
final class CommunityRun {
    /**
     * These ids are shared by the seed data and the tests: the two community ids, and the
     * dd_deviceid of East gate (DOOR) and of Garage door (BLE_DOOR).
     */
    static final int COMMUNITY = 71, OTHER = 72, DOOR = 3001, BLE_DOOR = 3002;
    /**
     * DOOR_MAC belongs to East gate and ELEVATOR_MAC to Lift A in the seeded items.
     */
    static final String DOOR_MAC = "A4:C1:38:00:30:01", ELEVATOR_MAC = "A4:C1:38:00:40:01";

    private CommunityRun() {
    }

    /** Signs in as a user the cloud knows as resident of room 0101 in "Green Court" (and of "Blue Park"), then waits for the sync. */
    static Activity signIn(String phone) throws Exception {
        return signIn(phone, "0101");
    }

    /** As signIn, the Green Court room having this room code. */
    static Activity signIn(String phone, String roomCode) throws Exception {
        AppRun.account(phone, "secret123");
        // Every seeded id derives from the cloud's user id. Green Court's room is uid*10, Blue
        // Park's room and East gate are uid*10+1, Garage door is uid*10+2 and Lift A is uid*10+3,
        // so uid 4 gives 40, 41, 42 and 43.
        long uid = AppRun.cloud().userId(phone);
        // Four services, each with service_auth 1, are attached to the Green Court room, while
        // Blue Park's room gets none.
        String services = "[{\"service_id\":1001,\"service_auth\":\"1\"},{\"service_id\":1002,\"service_auth\":\"1\"},"
                + "{\"service_id\":1003,\"service_auth\":\"1\"},{\"service_id\":1004,\"service_auth\":\"1\"}]";
        AppRun.cloud().seed("communities", "{\"uid\":" + uid + ",\"community_id\":" + COMMUNITY + ",\"community_name\":\"Green Court\","
                + "\"qrcode_security_lv\":\"3\",\"lift_lv\":\"1\",\"userKey\":\"uk-" + uid + "\",\"room\":[{\"room_id\":" + (uid * 10)
                + ",\"room_name\":\"1-101\",\"room_code\":\"" + roomCode + "\",\"service\":" + services + "}]}");
        AppRun.cloud().seed("communities", "{\"uid\":" + uid + ",\"community_id\":" + OTHER + ",\"community_name\":\"Blue Park\","
                + "\"qrcode_security_lv\":\"1\",\"lift_lv\":\"1\",\"userKey\":\"\",\"room\":[{\"room_id\":" + (uid * 10 + 1)
                + ",\"room_name\":\"2-202\",\"room_code\":\"0202\",\"service\":[]}]}");
        AppRun.cloud().seed("community_devs", "{\"uid\":" + uid + ",\"community_id\":" + COMMUNITY + ",\"service\":[{\"id\":" + (uid * 10)
                + ",\"service_id\":7,\"service_name\":\"Cloud access\",\"status\":\"1\",\"end_time\":\"209912312359\",\"is_generable\":1,\"item\":["
                + item(uid * 10 + 1, "East gate", DOOR, 25, DOOR_MAC, "")
                + "," + item(uid * 10 + 2, "Garage door", BLE_DOOR, 1, "A4:C1:38:00:30:02", "")
                + "," + item(uid * 10 + 3, "Lift A", 0, 1, ELEVATOR_MAC, "5") + "]}]}");
        // Cameras C1 and C2 each point their videoUrl at the cloud's own port.
        AppRun.cloud().seed("ipc_lists", "{\"uid\":" + uid + ",\"lock_id\":" + COMMUNITY + ",\"device\":[{\"name\":\"Gate camera\",\"sn\":\"C1\",\"onlineStatus\":2,"
                + "\"videoUrl\":\"http://127.0.0.1:" + AppRun.cloud().port() + "/files/live-c1\"},{\"name\":\"Park camera\",\"sn\":\"C2\",\"onlineStatus\":1,"
                + "\"videoUrl\":\"http://127.0.0.1:" + AppRun.cloud().port() + "/files/live-c2\"}],\"h5Url\":{\"deviceUrl\":\"\"}}");
        // The person allows notifications when the home screen asks.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Activity home = AppRun.signIn(phone, "secret123");
        Context c = RuntimeEnvironment.getApplication();
        // Sign-in counts as done only when both communities are stored, door DOOR is in the local
        // table and the Dong login flag is set. Tests that touch doors right away rely on all
        // three.
        AppRun.await("the community sync", () -> SQLiteHelpers.getIsCommunityListAll(c).size() == 2
                && !SQLiteHelpers.queryDongIdSyn(c, DOOR).isEmpty() && MainActivityBase.isDongLoginState);
        return home;
    }

    private static String item(long id, String name, int dong, int capability, String mac, String standard) {
        // device_code is dd_deviceid zero-padded to nine digits, so 3001 becomes 000003001 and
        // Lift A's 0 becomes 000000000. device_mac is the MAC without colons, and room_code is
        // always 0101, whatever room code signIn was given.
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"dd_deviceid\":" + dong + ",\"capability_type\":" + capability
                + ",\"mac\":\"" + mac + "\",\"device_mac\":\"" + mac.replace(":", "") + "\",\"pin\":\"1234\",\"room_code\":\"0101\","
                + "\"intercom_type\":1,\"network_type\":1,\"online_status\":1,\"sn\":\"SN" + id + "\",\"device_code\":\"" + String.format("%09d", dong)
                + "\",\"standardValue\":\"" + standard + "\",\"collection\":[]}";
    }

    /** The community screen, opened from the Home tab header's Community entry. */
    static Activity area(Activity home) {
        // The community screen asks for the location permission on opening; the person allows it.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        View[] entry = new View[1];
        AppRun.pull(AppRun.laidOut(home).findViewById(R.id.parent));
        // The entry is found by its label text. The loop below then climbs from the label to the
        // first ancestor whose subtree holds item_home_head_bg, which is the view tapped.
        AppRun.await("the Community entry", () -> (entry[0] = AppRun.find(AppRun.laidOut(home), home.getString(R.string.main_shequ))) != null);
        while (entry[0].findViewById(R.id.item_home_head_bg) == null) entry[0] = (View) entry[0].getParent();
        AppRun.tap(entry[0].findViewById(R.id.item_home_head_bg));
        Activity area = AppRun.next(home);
        org.junit.Assert.assertEquals(SmallAreaActivity.class, area.getClass());
        return area;
    }

    /** Lets a moment pass so that the app's double-tap guard accepts the next tap. */
    static void pause() {
        // 900 ms of wall time pass, polled through AppRun.await.
        long end = System.currentTimeMillis() + 900;
        AppRun.await("the tap guard", () -> System.currentTimeMillis() > end);
    }

    /** Switches the phone's Bluetooth on. */
    static void bluetoothOn() {
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        // Idling the main looper delivers whatever the enable posted before the caller goes on.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A unit with this MAC advertises nearby: every running BLE scan sees it. */
    static void advertise(String mac, String name, int rssi) {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        android.bluetooth.BluetoothDevice device = adapter.getRemoteDevice(mac);
        org.robolectric.Shadows.shadowOf(device).setName(name);
        org.robolectric.shadows.ShadowBluetoothLeScanner scanner = org.robolectric.shadow.api.Shadow.extract(adapter.getBluetoothLeScanner());
        // The callback list is copied first, so a callback that stops or starts a scan while
        // handling the result does not change the list being walked.
        for (android.bluetooth.le.ScanCallback cb : new java.util.ArrayList<>(scanner.getScanCallbacks())) {
            cb.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                    new android.bluetooth.le.ScanResult(device, null, rssi, System.nanoTime()));
        }
    }

    /** The texts of the dialogs now showing. */
    static List<String> dialogTexts() {
        List<String> out = new java.util.ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs can stay in getShownDialogs, so isShowing filters them out.
            if (d.isShowing()) collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(android.view.View v, List<String> out) {
        // The walk is depth-first, and every TextView, including subclasses such as Button, adds
        // its text in tree order.
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
