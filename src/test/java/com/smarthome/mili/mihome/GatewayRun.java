package com.smarthome.mili.mihome;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pritatec.milink.apis.MiLinkCache;
import com.pritatec.milink.mdns.ExecutorHolder;
import com.pritatec.milink.thing.MiConfig;
import com.pritatec.milink.thing.client.MiClientProxy;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNsdManager;

import standin.gateway.GatewayStandin;

/**
 * Test helper for screens that command MiLink gateway devices. {@code GatewayRun.start(devId, modelId)} starts a
 * GatewayStandin (CoAP on 127.0.0.1) and keeps the matching cloud record; {@code endpoint(key, devType, value, name)}
 * adds an endpoint of the gateway (a favourite in its house) to both and returns its id; {@code subDevice(devId,
 * modelId, devType, name)} adds a sub-device, {@code endpoint(devId, key, [keyType,] devType, value, name)} an endpoint
 * of it or one with a key type (a socket's 101/910 ...). {@code gw.getState(id)} / {@code gw.setState(id, v)} read /
 * report the device's value. {@code own(phone, pwd)} makes the cloud stand-in hold the gateway in a house of that
 * account, so the sync after {@code AppRun.signIn(phone, pwd)} stores it; {@code announce()} then waits for the app's
 * gateway cache, advertises the stand-in through Robolectric's NsdManager as mDNS would (CoAP commands reach it) and
 * brings the stand-in's cloud link up on the app's MQTT broker, bound to its house (writes go MQTT-first, scene runs go
 * to the house; answers and status reports come back on Notify). {@code tile(main, name)} opens the Room tab and gives the device tile showing that name
 * (performClick / performLongClick). Use one sign-in per test class (the SDK and EventBus keep state per JVM).
 * Typical use: {@code GatewayRun g = GatewayRun.start("GW01", "014001"); String lamp = g.endpoint("1", 20, "0", "Lamp");
 * g.own(phone, pwd); Activity main = AppRun.signIn(phone, pwd); g.announce(); GatewayRun.tile(main, "Lamp").performClick();}
 */
public final class GatewayRun {
    public final GatewayStandin gw;
    private final JsonObject dev = new JsonObject();
    private final JsonArray endpoints = new JsonArray(), subdev = new JsonArray();

    private GatewayRun(GatewayStandin gw, String devId, String modelId) throws Exception {
        this.gw = gw;
        dev.addProperty("devid", devId);
        dev.addProperty("uuid", devId);
        dev.addProperty("name", "Gateway " + devId);
        dev.addProperty("modelid", modelId);
        dev.addProperty("mac", new String(gw.mdnsService().getAttributes().get("MAC")));
        dev.addProperty("addr", "0000");
        dev.addProperty("status", 1);
        dev.addProperty("realdev", "1");
        dev.addProperty("is_collection", "0");
        dev.addProperty("areaid", 0);
        dev.addProperty("areaname", "");
    }

    public static GatewayRun start(String devId, String modelId) throws Exception {
        return new GatewayRun(GatewayStandin.start(0, devId, modelId), devId, modelId);
    }

    /** An endpoint of the gateway, in the stand-in and in the cloud record; returns its id. */
    public String endpoint(String key, int devType, String value, String name) {
        return endpoint(gw.getDevId(), key, devType, value, name);
    }

    /** An endpoint of the gateway or of one of its sub-devices (devId); returns its id. */
    public String endpoint(String devId, String key, int devType, String value, String name) {
        return endpoint(devId, key, 0, devType, value, name);
    }

    /** The same with the key type the device reports the endpoint under (a socket's 101 switch, 910 power ...). */
    public String endpoint(String devId, String key, int keyType, int devType, String value, String name) {
        String id = gw.addEndpoint(devId, key, devType, value);
        gw.setKeyType(id, keyType);
        JsonObject ep = new JsonObject();
        ep.addProperty("id", id);
        ep.addProperty("devtype", devType);
        ep.addProperty("key", key);
        ep.addProperty("keytype", keyType);
        ep.addProperty("value", value);
        ep.addProperty("name", name);
        ep.addProperty("realdev", "1");
        ep.addProperty("is_collection", "1");
        ep.addProperty("areaid", 0);
        ep.addProperty("areaname", "");
        JsonArray list = endpoints;
        for (int i = 0; i < subdev.size(); i++) {
            JsonObject sub = subdev.get(i).getAsJsonObject();
            if (devId.equals(sub.get("devid").getAsString())) list = sub.getAsJsonObject("channel").getAsJsonArray("data");
        }
        list.add(ep);
        return id;
    }

    /** A sub-device of the gateway (a 433 MHz sensor ...), in the stand-in and in the cloud record (a favourite). */
    public void subDevice(String devId, String modelId, int devType, String name) {
        gw.addDevice(devId, modelId);
        JsonObject sub = new JsonObject();
        sub.addProperty("devid", devId);
        sub.addProperty("uuid", devId);
        sub.addProperty("name", name);
        sub.addProperty("modelid", modelId);
        sub.addProperty("devtype", devType);
        sub.addProperty("status", 1);
        sub.addProperty("realdev", "1");
        sub.addProperty("is_collection", "1");
        sub.addProperty("areaid", 0);
        sub.addProperty("areaname", "");
        JsonObject channel = new JsonObject();
        channel.addProperty("fid", devId);
        channel.add("data", new JsonArray());
        sub.add("channel", channel);
        subdev.add(sub);
    }

    /** The cloud stand-in holds the gateway for this account (made if missing), in its house. */
    public GatewayRun own(String phone, String password) {
        AppRun.account(phone, password);
        long uid = AppRun.cloud().userId(phone);
        long room = 700000 + uid;
        if (AppRun.cloud().rows("rooms").stream().noneMatch(r -> r.get("room_uid").getAsLong() == room)) {
            AppRun.cloud().seed("rooms", "{\"room_uid\":" + room + ",\"roomname\":\"Home " + phone + "\",\"owner\":" + uid
                    + ",\"members\":[],\"city\":\"\",\"address\":\"\",\"username\":\"\",\"usertel\":\"\",\"roomphoto\":\"\"}");
        }
        dev.addProperty("room_uid", room);
        JsonObject row = new JsonObject();
        row.add("devid", dev.get("devid"));
        JsonArray owners = new JsonArray();
        owners.add(uid);
        row.add("owners", owners);
        JsonObject rooms = new JsonObject();
        rooms.addProperty(String.valueOf(uid), room);
        row.add("rooms", rooms);
        row.add("dev", dev);
        JsonObject list = new JsonObject();
        list.add("fid", dev.get("devid"));
        list.add("data", endpoints);
        row.add("endpointlist", list);
        row.add("subdev", subdev);
        AppRun.cloud().seed("devices", row.toString());
        return this;
    }

    /** After sign-in: waits until the app knows the gateway, then lets it find the stand-in by mDNS (NSD). */
    public void announce() throws Exception {
        String devId = gw.getDevId();
        AppRun.await("the gateway in the app's cache", () -> MiLinkCache.getInstance().getNetDevice(devId) != null);
        ExecutorHolder.set(Runnable::run);
        NsdManager manager = (NsdManager) RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE);
        ShadowNsdManager nsd = Shadow.extract(manager);
        NsdServiceInfo info = gw.mdnsService();
        // the SDK starts its search once per process; Robolectric gives each test a fresh NsdManager
        if (nsd.getDiscoveryListeners("_MLinkDev_mlnet._tcp") == null) {
            try {
                MiClientProxy.stopSearchDevices();
            } catch (IllegalArgumentException forgotten) {
                // Robolectric has already dropped the listener of the earlier test
            }
            MiClientProxy.startSearchDevices();
        }
        for (NsdManager.DiscoveryListener l : nsd.getDiscoveryListeners("_MLinkDev_mlnet._tcp")) l.onServiceFound(info);
        for (NsdManager.ResolveListener r : nsd.getResolveListeners(info)) r.onServiceResolved(info);
        AppRun.await("the gateway's address", () -> MiLinkCache.getInstance().getNetDevice(devId).getIpAddr() != null);
        gw.online(System.getProperty("milink.mqtt.host"), "11883", MiConfig.getInstance().getAppId(), MiConfig.getInstance().getProtocol(),
                dev.get("room_uid").getAsLong());
    }

    /** The tile of the Room tab's device grid that shows this name (the tab is opened first). */
    public static View tile(Activity main, String name) {
        main.findViewById(R.id.main_radio_room).performClick();
        View[] found = new View[1];
        AppRun.await("the tile " + name, () -> {
            RecyclerView grid = main.findViewById(R.id.rv_home_myDevice);
            // the placeholder layout leaves the grid 0 px wide: give it a phone's width so it makes its tiles
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 4000);
            for (int i = 0; i < grid.getChildCount(); i++)
                if (has(grid.getChildAt(i), name)) found[0] = grid.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    /** The Room tab's add button, the scanner giving this code: gives the screen the app opens for the code. */
    public static Activity scan(Activity main, String code) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(R.id.main_radio_room).performClick();
        AppRun.tap(main.findViewById(R.id.iv_home_add));
        Intent scan = Shadows.shadowOf(main).getNextStartedActivity();
        Shadows.shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", code));
        return AppRun.next(main);
    }

    /**
     * Mine tab, My devices, once the app's background store holds the device (the list reads that store on opening); then
     * taps a part of the device's row (item_automation_content: its own screen, item_automation_setting: its settings) and
     * gives the screen that opens, or with part 0 gives the list.
     */
    public static Activity myDevice(Activity main, String devId, int part) {
        AppRun.await(devId + " stored", () -> SQLiteHelpers.getNetDeviceOne(main, devId) != null);
        main.findViewById(R.id.main_radio_mine).performClick();
        AppRun.tap(main.findViewById(R.id.ll_mine_myDevice));
        Activity mine = AppRun.next(main);
        AppRun.await(devId + " in My devices", () -> AppRun.find(AppRun.laidOut(mine), devId) != null);
        if (part == 0) return mine;
        View row = AppRun.find(mine.getWindow().getDecorView(), devId);
        while (row.findViewById(part) == null) row = (View) row.getParent();
        AppRun.tap(row.findViewById(part));
        return AppRun.next(mine);
    }

    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
