/*
 * Drives the app's device onboarding and device management screens under Robolectric, with a
 * gateway run by GatewayRun and a cloud reached through AppRun.cloud(). Each test seeds the cloud
 * with accounts, houses, products, scenes or automations and signs in through signIn. It then taps
 * through activities by resource id and waits with AppRun.await until cloud rows, the app's SQLite
 * store or dialog text change. The static helpers accountWithFlat, addByQr, add433,
 * sensorInAScene, onWifi and signIn are shared steps, and their order matters: cloud rows and
 * Wi-Fi state are set before the screens that read them open, and the NSD search must be
 * registered before addByQr reports a service to it. After each test, close calls AppRun.closeAll.
 */
package com.smarthome.mili.mihome.family.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatec.milink.mdns.ExecutorHolder;
import com.pritatec.milink.thing.client.MiClientProxy;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.ShellRun;
import com.smarthome.mili.mihome.family.activity.AddDeviceGatewayCompleteActivity;
import com.smarthome.mili.mihome.family.activity.AddDeviceGatewayFirstActivity;
import com.smarthome.mili.mihome.family.activity.AddDeviceGatewaySecondActivity;
import com.smarthome.mili.mihome.family.activity.AddDeviceGatewayThirdActivity;
import com.smarthome.mili.mihome.family.activity.BtCloudLockAdd_First_Activity;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSystemQrCode;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSystemSetting;
import com.smarthome.mili.mihome.family.activity.MineMyNetDevice;
import com.smarthome.mili.mihome.family.activity.MineMySubDevice;
import com.smarthome.mili.mihome.family.activity.NetWorkInfoActivity;
import com.smarthome.mili.mihome.family.activity.SceneMineList;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Every test runs on a 600dp-wide, 2000dp-tall screen, and the width and position checks below
 * measure rows against this size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2000dp")
public class OnboardingJobsTest {
    /**
     * The one password that accountWithFlat, GatewayRun.own and signIn all create or sign in with,
     * so any account made here can sign in with it.
     */
    private static final String PWD = "secret123";

    /**
     * Runs after every test, pass or fail, so what AppRun opened in one test does not carry into
     * the next.
     */
    @After
    public void close() {
        AppRun.closeAll();
    }

    /**
     * Takes one gateway through a QR add, naming, the device counts, the automation device pick,
     * two 433 sensor adds, a repeat add that gets the already-have dialog, and an add by a second
     * user. Each step relies on the state the one before left, so the steps cannot be reordered.
     */
    @Test
    public void gatewayAddedByQrAppearsOnlineInMyDevices() throws Exception {
        String phone = "13855550001";
        GatewayRun g = GatewayRun.start("GWN001", "010001");
        // The gateway gets its own endpoint 1 and one sub-device, GWN001-1, with its own endpoint
        // 1. That sub-device plus the two sensors added later make the 3/3 count.
        g.gw.addEndpoint("GWN001", "1", 20, "0");
        g.gw.addDevice("GWN001-1", "014003"); // a wall switch with a light
        g.gw.addEndpoint("GWN001-1", "1", 20, "0");
        // Product rows describe the model ids the app meets: 010001 for the gateway, and 020102
        // for the door sensor that add433 takes as the first model in its grid.
        AppRun.cloud().seed("products", "{\"modelid\":\"010001\",\"desc\":\"Wi-Fi gateway\",\"net\":\"5\"}");
        AppRun.cloud().seed("products", "{\"modelid\":\"020102\",\"desc\":\"Door sensor\",\"devtype\":\"61\",\"offline\":3600,"
                + "\"capacitylist\":[{\"key\":\"1\",\"op\":\"RA\",\"keytype\":61,\"desc\":\"Door\",\"devtype\":\"61\",\"value\":\"0\"}]}");
        // The account and its house must be in the cloud before sign-in; uid is kept to check the
        // gateway's owners after the add.
        long uid = accountWithFlat(phone);
        FragmentActivity main = signIn(phone);
        // Wi-Fi is reported before the add flow opens because the second add screen shows this
        // SSID, which addByQr checks.
        onWifi("HomeNet");
        NsdManager manager = (NsdManager) RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE);
        ShadowNsdManager nsd = Shadow.extract(manager);
        // The executor handed to ExecutorHolder runs each task at once on the calling thread, so
        // work handed to it finishes inside the call that hands it over.
        ExecutorHolder.set(Runnable::run);
        // A null listener list for this service type means no search is registered on this test's
        // NsdManager, so the search is stopped and started again to register one.
        if (nsd.getDiscoveryListeners("_MLinkDev_mlnet._tcp") == null) {
            // the SDK starts its search once per process; Robolectric gives each test a fresh NsdManager
            try {
                MiClientProxy.stopSearchDevices();
            } catch (IllegalArgumentException forgotten) {
                // Robolectric has already dropped the listener of the earlier test
            }
            MiClientProxy.startSearchDevices();
        }
        // addByQr returns the third add screen once the gateway's service has been found and
        // resolved; the screen after it must be the completion screen.
        Activity third = addByQr(main, g, nsd);
        Activity complete = AppRun.next(third);
        assertEquals(AddDeviceGatewayCompleteActivity.class, complete.getClass());
        // The add must leave the gateway in the cloud's devices table with this user's id in its
        // owners, matched on the text of the owners array.
        assertTrue(AppRun.cloud().rows("devices").stream().anyMatch(d -> d.get("devid").getAsString().equals("GWN001")
                && d.getAsJsonArray("owners").toString().contains(String.valueOf(uid))));
        ((TextView) complete.findViewById(R.id.et_addGwComplete_name)).setText("Hall hub");
        AppRun.tap(complete.findViewById(R.id.tv_addGwComplete_sure));
        // The rename is awaited twice, first in the cloud and then in the app's local store read
        // by getNetDeviceOne, before My devices is opened and expected to show the new name.
        AppRun.await("the name in the cloud", () -> AppRun.cloud().rows("devices").stream()
                .anyMatch(d -> d.get("devid").getAsString().equals("GWN001") && d.getAsJsonObject("dev").get("name").getAsString().equals("Hall hub")));
        AppRun.await("the app's store of the named gateway", () -> {
            com.smarthome.mili.mihome.family.db.entity.ObjNetDevice saved = com.smarthome.mili.mihome.publics.db.SQLiteHelpers.getNetDeviceOne(main, "GWN001");
            return saved != null && "Hall hub".equals(saved.getName());
        });
        Activity mine = GatewayRun.myDevice(main, "GWN001", 0);
        assertTrue(AppRun.texts(mine).contains("Hall hub"));
        // The count label joins the online and total strings around the numbers. One gateway,
        // online, out of one, gives onLineNum + "1/" + allNum + "1".
        assertEquals(mine.getString(R.string.onLineNum) + "1/" + mine.getString(R.string.allNum) + "1",
                ((TextView) mine.findViewById(R.id.tv_mine_net_myDevNum)).getText().toString());
        // an automation's device pick lists the gateway and its light, each in its category
        main.findViewById(R.id.main_radio_automation).performClick();
        AppRun.tap(main.findViewById(R.id.iv_auto_add));
        Activity auto = AppRun.next(main);
        AppRun.tap(auto.findViewById(R.id.add_auto_ll_result));
        Activity pick = AppRun.next(auto);
        AppRun.tap(pick.findViewById(R.id.tv_auto_dev_dev));
        // The pick screen is laid out so its list rows exist before their texts are collected.
        AppRun.laidOut(pick);
        assertTrue(AppRun.texts(pick).containsAll(java.util.List.of("Hall hub",
                pick.getString(R.string.category_name_1), pick.getString(R.string.category_name_99))));
        // two 433 door sensors added through the app at once, with the address heard during the add:
        // the switch and both sensors show online in My devices
        Activity subs = GatewayRun.myDevice(main, "GWN001", R.id.item_automation_content);
        // Each sensor gets its own MAC, address and name, and the second add starts again from the
        // same sub-device list.
        add433(subs, g, "5A:00:00:00:04:01", "01.02", "Porch door");
        add433(subs, g, "5A:00:00:00:04:02", "01.03", "Shed door");
        // The sub-device list is opened afresh to read the count after both adds: the switch from
        // setup plus the two sensors gives 3/3, all online.
        Activity again = GatewayRun.myDevice(main, "GWN001", R.id.item_automation_content);
        assertEquals(again.getString(R.string.onLineNum) + "3/" + again.getString(R.string.allNum) + "3",
                ((TextView) again.findViewById(R.id.tv_mine_myDevNum)).getText().toString());
        // the same gateway added again: the app says the user already has it, and the sensors keep the names given
        Activity thirdAgain = addByQr(main, g, nsd);
        // The answer comes in a dialog, so its texts are read from the latest dialog's decor view;
        // the wait covers the add screens running before the answer.
        AppRun.await("the already-have answer", () -> ShadowDialog.getLatestDialog() != null && AppRun.texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains(thirdAgain.getString(R.string.deviceAlreadyHave)));
        // Cancelling closes the already-have dialog before the sub-device list is opened again to
        // check the names.
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_qu_xiao));
        Activity kept = GatewayRun.myDevice(main, "GWN001", R.id.item_automation_content);
        assertTrue(AppRun.texts(AppRun.laidOut(kept)).containsAll(java.util.List.of("Porch door", "Shed door")));
        // a second user adds the same gateway by its code: the sensors keep the names the first user gave
        String phone2 = "13855550004";
        accountWithFlat(phone2);
        // Logging out from main leads to the login screen, where the second account signs in and a
        // new main screen opens.
        ShellRun.logOut(main);
        Activity login = AppRun.next(main);
        AppRun.typeLogin(login, phone2, PWD);
        Activity main2 = AppRun.next(login);
        // The second user goes through the same QR add and confirms the completion screen without
        // typing a name.
        Activity complete2 = AppRun.next(addByQr(main2, g, nsd));
        AppRun.tap(complete2.findViewById(R.id.tv_addGwComplete_sure));
        Activity others = GatewayRun.myDevice(main2, "GWN001", R.id.item_automation_content);
        assertTrue(AppRun.texts(AppRun.laidOut(others)).containsAll(java.util.List.of("Porch door", "Shed door")));
    }

    /** The cloud stand-in holds this account and its house, "Flat"; gives the account's user id. */
    static long accountWithFlat(String phone) {
        AppRun.account(phone, PWD);
        long uid = AppRun.cloud().userId(phone);
        // The house id is 700000 plus the user id, so each account gets its own house row, and
        // other helpers rebuild the same id for scenes and automations. For uid 5, room_uid is
        // 700005.
        AppRun.cloud().seed("rooms", "{\"room_uid\":" + (700000 + uid) + ",\"roomname\":\"Flat\",\"city\":\"\",\"address\":\"\","
                + "\"username\":\"\",\"usertel\":\"\",\"roomphoto\":\"\",\"owner\":" + uid + ",\"members\":[]}");
        return uid;
    }

    /** The Room tab's scanner reads the gateway's code, the Wi-Fi password is given and the gateway heard on the network: gives the third add screen. */
    static Activity addByQr(Activity main, GatewayRun g, ShadowNsdManager nsd) throws Exception {
        // The scanned text carries model 010001 and serial GWN001 as written here, so this helper
        // always adds GWN001, whatever gateway g is; g only supplies the mDNS service.
        Activity first = GatewayRun.scan(main, "type=010001&sn=GWN001");
        assertEquals(AddDeviceGatewayFirstActivity.class, first.getClass());
        AppRun.tap(first.findViewById(R.id.tv_addGw_next));
        Activity second = AppRun.next(first);
        assertEquals(AddDeviceGatewaySecondActivity.class, second.getClass());
        // The second screen must show the SSID that onWifi set, so onWifi has to run before this
        // helper.
        assertEquals("HomeNet", ((TextView) second.findViewById(R.id.tv_addGwSecond_wifiName)).getText().toString());
        ((TextView) second.findViewById(R.id.et_addGwSecond_wifipwd)).setText("wifi-pass");
        AppRun.tap(second.findViewById(R.id.tv_addGwSecond_next));
        Activity third = AppRun.next(second);
        assertEquals(AddDeviceGatewayThirdActivity.class, third.getClass());
        // The search's listener must be registered before the service can be reported to it.
        AppRun.await("the mDNS search", () -> nsd.getDiscoveryListeners("_MLinkDev_mlnet._tcp") != null);
        NsdServiceInfo info = g.gw.mdnsService();
        // Every discovery listener hears the gateway's service, then every resolve listener
        // registered for that service is told it resolved.
        for (NsdManager.DiscoveryListener l : nsd.getDiscoveryListeners("_MLinkDev_mlnet._tcp")) l.onServiceFound(info);
        for (NsdManager.ResolveListener r : nsd.getResolveListeners(info)) r.onServiceResolved(info);
        return third;
    }

    /** From a gateway's sub-device list: a 433 door sensor that pairs, then is triggered, picked, added and named. */
    static void add433(Activity subs, GatewayRun g, String mac, String addr, String name) {
        // iv_right on the sub-device list opens the grid of 433 models.
        AppRun.tap(subs.findViewById(R.id.iv_right));
        Activity models = AppRun.next(subs);
        RecyclerView grid = models.findViewById(R.id.add_433_dev_recycler);
        // The grid is laid out so getChildAt(0) returns a real row to tap.
        AppRun.laidOut(grid);
        AppRun.tap(grid.getChildAt(0)); // the first model: 020102, a door sensor
        Activity way = AppRun.next(models);
        // The wait keeps offering the sensor with this model, MAC and address until pair returns
        // true, and only then is the next screen taken.
        AppRun.await("the sensor heard by the gateway", () -> g.gw.pair("020102", mac, addr));
        Activity second = AppRun.next(way);
        // pair is called again inside the wait, and the wait ends only when the screen shows a
        // text ending in the triggered marker.
        AppRun.await("the sensor marked as triggered", () -> g.gw.pair("020102", mac, addr)
                && AppRun.texts(second).stream().anyMatch(t -> t.endsWith("(已触发)")));
        AppRun.tap(second.findViewById(R.id.confirm_add_dev));
        Activity named = AppRun.next(second);
        ((TextView) named.findViewById(R.id.edt_addDveName_name)).setText(name);
        AppRun.tap(named.findViewById(R.id.tv_addDveName_sure));
        // The naming screen finishing is taken as the sign that the name was saved.
        AppRun.await("the name saved", named::isFinishing);
        // Finished screens are driven through pause, stop and destroy so they are not left among
        // the open activities when the next add or list check starts.
        for (Activity a : new Activity[]{models, way, second, named}) // the system closes the screens that finished
            if (a.isFinishing()) AppRun.controller(a).pause().stop().destroy();
    }

    /**
     * Deletes a gateway from its row in My devices after checking that the row fills the list's
     * width, then waits for it to leave both the cloud and the list.
     */
    @Test
    public void myDevicesListsTheGatewayAndDeletesIt() throws Exception {
        String phone = "13855550002";
        GatewayRun g = GatewayRun.start("GWN002", "010001");
        g.own(phone, PWD);
        FragmentActivity main = signIn(phone);
        GatewayRun.tile(main, "Gateway GWN002");
        Activity mine = GatewayRun.myDevice(main, "GWN002", 0);
        assertEquals(MineMyNetDevice.class, mine.getClass());
        // The search starts at the text view holding the name and climbs through parents until it
        // reaches the view that holds the delete button, which is the whole row.
        View row = AppRun.find(AppRun.laidOut(mine), "Gateway GWN002");
        while (row.findViewById(R.id.item_automation_delete) == null) row = (View) row.getParent();
        assertEquals("the row as wide as the list", mine.findViewById(R.id.elv_mine_net_myDevicr).getWidth(),
                row.findViewById(R.id.item_automation_content).getWidth());
        row.findViewById(R.id.item_automation_delete).performClick();
        // The delete acts only after the confirm button of the dialog it opens is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("the gateway gone from the cloud", () -> AppRun.cloud().rows("devices").stream()
                .noneMatch(d -> d.get("devid").getAsString().equals("GWN002")));
        // The list is laid out again on each check so the removed row is gone from the view tree.
        AppRun.await("the gateway gone from the list", () -> AppRun.find(AppRun.laidOut(mine), "Gateway GWN002") == null);
    }

    /**
     * Deletes the gateway from its system settings screen instead of from its list row.
     */
    @Test
    public void systemSettingsDeleteTheGateway() throws Exception {
        String phone = "13855550005";
        GatewayRun g = GatewayRun.start("GWN005", "010001");
        g.own(phone, PWD);
        FragmentActivity main = signIn(phone);
        g.announce();
        Activity system = GatewayRun.myDevice(main, "GWN005", R.id.item_automation_setting);
        assertEquals(HomeControlMenuSystemSetting.class, system.getClass());
        AppRun.tap(system.findViewById(R.id.tv_control_menu_remove));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("the gateway gone from the cloud", () -> AppRun.cloud().rows("devices").stream()
                .noneMatch(d -> d.get("devid").getAsString().equals("GWN005")));
    }

    /**
     * A sub-device that a scene acts on is kept. The app warns with one numbered line, and
     * confirming that warning opens the scene list while the cloud still holds the sub-device.
     */
    @Test
    public void subDeviceUsedByASceneIsKeptAndLeadsToTheScenes() throws Exception {
        String phone = "13855550006";
        GatewayRun g = sensorInAScene(phone, "GWN006", "SUBN06");
        FragmentActivity main = signIn(phone);
        g.announce();
        Activity subs = GatewayRun.myDevice(main, "GWN006", R.id.item_automation_content);
        assertEquals(MineMySubDevice.class, subs.getClass());
        // The sub-device row is awaited before it is measured, with the screen laid out on each
        // check.
        AppRun.await("the sub-device listed", () -> AppRun.find(AppRun.laidOut(subs), "Door sensor") != null);
        View row = AppRun.find(subs.getWindow().getDecorView(), "Door sensor");
        while (row.findViewById(R.id.item_automation_delete) == null) row = (View) row.getParent();
        // The status must sit under the name, not beside it: its top is at or below the name's
        // bottom.
        assertTrue("status below the name", row.findViewById(R.id.item_automation_sts).getTop() >= row.findViewById(R.id.item_automation_name).getBottom());
        assertEquals("the row as wide as the screen", ((View) subs.findViewById(R.id.rv_mine_myDevicr).getParent()).getWidth(),
                row.findViewById(R.id.item_automation_content).getWidth());
        // The first dialog asks whether to delete; confirming it brings the second dialog, which
        // names what uses the device.
        row.findViewById(R.id.item_automation_delete).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_ttb_que_ding).performClick();
        // The warning numbers each link; with only the scene linked, the text is "1、" followed by
        // delete_dve_hint_please1.
        String linked = "1、" + main.getString(R.string.delete_dve_hint_please1);
        AppRun.await("the warning about the linked scene", () -> {
            TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_content);
            return hint != null && hint.getText().toString().equals(linked);
        });
        // Confirming the warning opens SceneMineList from the sub-device list, and SUBN06 is still
        // in the cloud's devices rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        assertEquals(SceneMineList.class, AppRun.next(subs).getClass());
        assertTrue(AppRun.cloud().rows("devices").toString().contains("SUBN06"));
    }

    /**
     * With both a scene and an automation using the sub-device, the warning lists two numbered
     * lines.
     */
    @Test
    public void subDeviceUsedByASceneAndAnAutomationNamesBoth() throws Exception {
        String phone = "13855550009";
        GatewayRun g = sensorInAScene(phone, "GWN009", "SUBN09");
        long uid = AppRun.cloud().userId(phone);
        // The automation's only condition names SUBN09, and it sits in the same 700000 + uid house
        // as the scene.
        AppRun.cloud().seed("automations", "{\"roomId\":" + (700000 + uid) + ",\"uid\":" + uid + ",\"name\":\"Night\","
                + "\"automation_index\":3,\"conditions\":[{\"id\":\"SUBN09\"}],\"results\":[]}");
        FragmentActivity main = signIn(phone);
        g.announce();
        Activity subs = GatewayRun.myDevice(main, "GWN009", R.id.item_automation_content);
        AppRun.await("the sub-device listed", () -> AppRun.find(AppRun.laidOut(subs), "Door sensor") != null);
        View row = AppRun.find(subs.getWindow().getDecorView(), "Door sensor");
        while (row.findViewById(R.id.item_automation_delete) == null) row = (View) row.getParent();
        row.findViewById(R.id.item_automation_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        // The two lines are joined by a newline: "1、" + hint 1 + "\n2、" + hint 2.
        String linked = "1、" + main.getString(R.string.delete_dve_hint_please1) + "\n2、" + main.getString(R.string.delete_dve_hint_please2);
        AppRun.await("the warning about the scene and the automation", () -> {
            TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_content);
            return hint != null && hint.getText().toString().equals(linked);
        });
    }

    /**
     * With the network-device guide left at state 3, My devices must still list both gateways.
     */
    @Test
    public void myDevicesDuringTheNetworkDeviceGuideListsEveryGateway() throws Exception {
        String phone = "13855550010";
        GatewayRun.start("GWN010", "010002").own(phone, PWD);
        GatewayRun.start("GWN011", "010002").own(phone, PWD);
        FragmentActivity main = signIn(phone);
        // Both gateways must be in the local store before the guide state is changed.
        AppRun.await("both gateways stored", () -> SQLiteHelpers.getNetDeviceListAll(main).size() == 2);
        ObjUser user = SQLiteHelpers.getUserOne(main, UserCache.getUserName());
        user.setIsNetDevGuide(3); // the guide opened My devices once and the user went back
        // The changed user row is written back through insertUser before the mine tab is opened.
        SQLiteHelpers.insertUser(main, user);
        main.findViewById(R.id.main_radio_mine).performClick();
        AppRun.tap(main.findViewById(R.id.ll_mine_myDevice));
        Activity mine = AppRun.next(main);
        // Only the first check lays the screen out; the second reads the same decor view.
        AppRun.await("both gateways in My devices", () -> AppRun.find(AppRun.laidOut(mine), "GWN010") != null
                && AppRun.find(mine.getWindow().getDecorView(), "GWN011") != null);
    }

    /**
     * Opens a gateway's QR code from its system settings, checks the title and image, and saves
     * the image.
     */
    @Test
    public void deviceQrCodeIsShown() throws Exception {
        String phone = "13855550008";
        GatewayRun g = GatewayRun.start("GWN008", "010001");
        g.own(phone, PWD);
        FragmentActivity main = signIn(phone);
        g.announce();
        Activity system = GatewayRun.myDevice(main, "GWN008", R.id.item_automation_setting);
        AppRun.tap(system.findViewById(R.id.ll_control_sysytem_qrCode));
        Activity qr = AppRun.next(system);
        assertEquals(HomeControlMenuSystemQrCode.class, qr.getClass());
        // The title is the device name followed by the qrCodeD string.
        assertEquals("Gateway GWN008" + main.getString(R.string.qrCodeD), ((TextView) qr.findViewById(R.id.title_normalHint)).getText().toString());
        android.graphics.drawable.Drawable image = ((android.widget.ImageView) qr.findViewById(R.id.iv_qrCode_img)).getDrawable();
        // The QR image must be a BitmapDrawable whose bitmap has a nonzero width.
        assertTrue(image instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable) image).getBitmap().getWidth() > 0);
        AppRun.laidOut(qr);
        qr.findViewById(R.id.tv_qrCode_saveImg).performClick();
        // The latest dialog right after the tap is the save's progress dialog, which must be
        // closed by the end.
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        // the clock stands still while the save runs, so the progress's own 15 s close cannot come first
        for (int i = 0; i < 1500 && !qr.getString(R.string.doingSuccess).equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(qr.getString(R.string.doingSuccess), ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
    }

    /**
     * Opens two screens directly by intent and checks that each shows some text.
     */
    @Test
    public void lockGuideAndNetworkInfoOpen() throws Exception {
        FragmentActivity main = signIn("13855550003");
        // nothing in the app opens these two screens: they are opened by hand
        Activity guide = AppRun.open(new Intent(main, BtCloudLockAdd_First_Activity.class));
        assertTrue(AppRun.texts(guide).size() > 0);
        Activity net = AppRun.open(new Intent(main, NetWorkInfoActivity.class));
        assertTrue(AppRun.texts(net).size() > 0);
        // Picking DHCP must hide the IP address layout.
        net.findViewById(R.id.select_dhcp).performClick();
        assertEquals(View.GONE, net.findViewById(R.id.ip_adress_layout).getVisibility());
    }

    /** The phone is on this Wi-Fi network, at the loopback address the app's file server names. */
    /** A gateway owned by phone with a door sensor sub that the cloud's scene "Away" acts on. */
    static GatewayRun sensorInAScene(String phone, String gw, String sub) throws Exception {
        GatewayRun g = GatewayRun.start(gw, "010001");
        // The sub is the door sensor that the deletion tests find by the name "Door sensor".
        g.subDevice(sub, "014006", 60, "Door sensor");
        g.own(phone, PWD);
        long uid = AppRun.cloud().userId(phone);
        // The scene's one action names the sub both as id and as devid, in the 700000 + uid house.
        // The deletion tests expect the app to report it as a linked scene.
        AppRun.cloud().seed("scenes", "{\"name\":\"Away\",\"scene_index\":5,\"desc\":\"\",\"photo\":\"\",\"room_uid\":" + (700000 + uid)
                + ",\"is_collection\":0,\"position_index\":\"\",\"uid\":" + uid + ",\"actions\":[{\"id\":\"" + sub + "\",\"devid\":\"" + sub + "\"}]}");
        return g;
    }

    static void onWifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both managers are set: the active network says a Wi-Fi connection is up, and the
        // connection info supplies the SSID, BSSID and address.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setInetAddress(java.net.InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /**
     * Grants the notification permission and both location permissions before AppRun.signIn, and
     * returns its result as the main FragmentActivity the tests tap through.
     */
    static FragmentActivity signIn(String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return (FragmentActivity) AppRun.signIn(phone, PWD);
    }
}
