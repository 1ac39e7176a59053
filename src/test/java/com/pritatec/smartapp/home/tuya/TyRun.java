package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.pritatec.smartapp.home.tuya.activity.TyDeviceSettingActivity;
import com.pritatec.smartapp.home.tuya.fragment.TyMainRoomFragment;
import com.pritatec.smartapp.home.tuya.sdk.TuyaApi;
import com.pritatec.smartapp.home.tuya.sdk.TuyaServiceManager;
import com.pritatec.util.MD5Utils;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.activity.MainActivityBase;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** Test helper: a Tuya account (cloud link + the Tuya cloud's user with a home, a room and a switch), then signing in. */
final class TyRun {
    static HomeBean home;
    static RoomBean room;

    private TyRun() {
    }

    /** The MiLink account with a Tuya link whose Tuya home holds one switch "Lamp" in room "Living". */
    static void tuyaAccount(String phone, String password) {
        AppRun.account(phone, password);
        AppRun.cloud().seed("tuya", "{\"account\":\"" + phone + "\",\"schema\":\"smarthomemilimihome\"}");
        String uid = ThingHomeSdk.registerUser(phone, MD5Utils.toMD5String(password).toLowerCase());
        home = new HomeBean();
        home.homeId = 7000 + Long.parseLong(phone.substring(phone.length() - 3));
        home.name = "Home " + phone;
        room = new RoomBean();
        room.roomId = home.homeId * 10;
        room.name = "Living";
        home.rooms.add(room);
        ThingHomeSdk.homes.put(home.homeId, home);
        MemberBean m = new MemberBean();
        m.memberId = home.homeId * 10 + 1;
        m.homeId = home.homeId;
        m.uid = uid;
        m.account = phone;
        m.nickName = phone;
        m.role = 2;
        ThingHomeSdk.members.computeIfAbsent(home.homeId, k -> new ArrayList<>()).add(m);
        DeviceBean lamp = device("lamp" + phone, "Lamp");
        home.deviceList.add(lamp);
        room.deviceList.add(lamp);
    }

    /** A second home of the signed-in account's Tuya user. */
    static HomeBean extraHome(String name, long homeId) {
        HomeBean h = new HomeBean();
        h.homeId = homeId;
        h.name = name;
        ThingHomeSdk.homes.put(homeId, h);
        MemberBean m = new MemberBean();
        MemberBean owner = ThingHomeSdk.members.get(home.homeId).get(0);
        m.memberId = homeId * 10 + 1;
        m.homeId = homeId;
        m.uid = owner.uid;
        m.account = owner.account;
        m.role = 2;
        ThingHomeSdk.members.computeIfAbsent(homeId, k -> new ArrayList<>()).add(m);
        return h;
    }

    /** Another switch in the home's room. */
    static DeviceBean addDevice(String devId, String name) {
        DeviceBean d = device(devId, name);
        home.deviceList.add(d);
        room.deviceList.add(d);
        return d;
    }

    /** A switch device (dp 1 "switch_1", off) of the Tuya cloud, not yet in a home. */
    static DeviceBean device(String devId, String name) {
        DeviceBean d = new DeviceBean();
        d.devId = devId;
        d.name = name;
        d.productId = "pswitch";
        d.category = "kg";
        SchemaBean s = new SchemaBean();
        s.id = "1";
        s.code = "switch_1";
        s.name = "Switch";
        s.type = "value";
        s.schemaType = "bool";
        d.productBean.schemaInfo.schemaMap.put("1", s);
        d.dps.put("1", false);
        ThingHomeSdk.devices.put(devId, d);
        return d;
    }

    /**
     * Ends a test as leaving the app and starting a new process would: the app's Tuya sign-out, then the statics that
     * outlive Robolectric's fresh Application (the main screen's data-request flag, whose answer starts the Tuya login;
     * the once-per-process SDK start; the login manager; the SDK services held, which the next start makes anew);
     * AppRun.closeAll resets the rest.
     */
    static void signOut() {
        if (ReflectionHelpers.getStaticField(TyLoginManager.class, "mInstance") != null) TyLoginManager.getInstance().handleLogOut();
        MainActivityBase.isRequest = false;
        TuyaApi.isInit = false;
        ReflectionHelpers.setStaticField(TyLoginManager.class, "mInstance", null);
        for (String held : new String[]{"absBizBundleFamilyService", "absPanelCallerService", "absClearCacheService", "absSceneService",
                "redirectService", "absCameraUiService"}) ReflectionHelpers.setStaticField(TuyaServiceManager.class, held, null);
    }

    /** Signs in with the Tuya account and waits until the main screen shows the Tuya tabs. */
    static FragmentActivity signIn(String phone, String password) throws Exception {
        tuyaAccount(phone, password);
        return signIn(null, phone, password);
    }

    /** Signs in with an account already made by tuyaAccount. */
    static FragmentActivity signIn(Void made, String phone, String password) throws Exception {
        FragmentActivity main = (FragmentActivity) AppRun.signIn(phone, password);
        AppRun.await("the Tuya tabs", () -> fragment(main, com.pritatec.smartapp.home.tuya.fragment.TyMainHomeFragment.class) != null);
        return main;
    }

    /** Lays out the lists under a view at a phone's size (the stand-in layouts leave them without height), then lists the texts. */
    static java.util.List<String> listTexts(Activity activity) {
        return AppRun.texts(lay(activity.getWindow().getDecorView()));
    }

    private static View lay(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) AppRun.laidOut(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) lay(((android.view.ViewGroup) v).getChildAt(i));
        return v;
    }

    /**
     * A device's settings as its control panel opens them: tapped in the room tab, the device opens the SDK's panel, whose
     * "More" routes gotoPanelMore through the app's route interceptor.
     */
    static Activity settings(Activity main, String name) {
        main.findViewById(R.id.main_radio_room).performClick();
        AppRun.await(name + " in the room tab", () -> AppRun.find(lay(fragment(main, TyMainRoomFragment.class).getView()), name) != null);
        ((View) AppRun.find(fragment(main, TyMainRoomFragment.class).getView(), name).getParent()).performClick();
        Activity panel = AppRun.next(main);
        TyScreens.tap(panel, "More");
        Activity settings = AppRun.next(panel);
        assertEquals(TyDeviceSettingActivity.class, settings.getClass());
        return settings;
    }

    /** A tab of the main screen, then the tab's row (or button) with this id: the screen it opens. */
    static Activity fromTab(Activity main, int tab, int row) {
        main.findViewById(tab).performClick();
        AppRun.tap(main.findViewById(row));
        return AppRun.next(main);
    }

    static <T extends Fragment> T fragment(Activity main, Class<T> type) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }
}
