/*
 * Exercises device settings reached through ThingHomeSdk's static maps (devices, members,
 * multiControls, latestFirmware) via the TyScreens base and TyRun helpers. The cases cover
 * favourite, rename and removal, a gateway's Wi-Fi and info screens, sharing with another account,
 * multi-control groups and firmware update. Each test signs in, opens the settings of a named
 * device, taps through screens and waits until the change shows in those maps or in the shown
 * texts. The multi-control helpers chain: openMultiControl signs in with a second device and opens
 * the key page. addStairLamp walks the two select screens and hands their results back by hand,
 * and dropOneSave makes one save fail. Two cases take their group out of multiControls at the end,
 * since the removal case expects that map to be empty.
 */
package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calverex.smart.android.device.api.IThingDeviceMultiControl;
import com.calverex.smart.android.device.bean.MultiControlBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.pritatec.smartapp.home.db.dao.TyDeviceDao;
import com.pritatec.smartapp.home.tuya.activity.TyDeviceUpdateActivity;
import com.pritatec.smartapp.home.tuya.fragment.TyMainHomeFragment;
import com.pritatec.smartapp.home.tuya.fragment.TyMultiControlDeviceFragment;
import com.pritatec.smartapp.home.tuya.fragment.TyMultiControlDpFragment;
import com.pritatec.util.MD5Utils;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TuyaDeviceSettingsTest extends TyScreens {
    @Test
    public void favouriteRenameAndRemoveReachTheHomeTabAndTheCloud() throws Exception {
        // Notifications are granted up front, so no permission prompt comes between the taps and
        // the dialogs this test presses.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The account signed in here holds a device named Lamp whose id is "lamp" followed by the
        // phone number, the id used below.
        Activity main = TyRun.signIn("13913001305", "secret123");
        Activity settings = TyRun.settings(main, "Lamp");
        settings.findViewById(R.id.img_common_device).performClick();
        // Asserted straight after the click with no wait, so the favourite row is expected to be
        // written during the click itself.
        assertTrue(TyDeviceDao.getInstance().queryOneSyn("lamp13913001305"));
        // The home tab fragment's view is laid out before its texts are gathered; the wait passes
        // once Lamp is among them.
        AppRun.await("the favourite on the home tab", () -> AppRun.texts(AppRun.laidOut(TyRun.fragment(main, TyMainHomeFragment.class).getView())).contains("Lamp"));
        settings.findViewById(R.id.const_deviceName).performClick();
        Activity rename = AppRun.next(settings);
        ((TextView) rename.findViewById(R.id.et_modify_name_input)).setText("Desk lamp");
        rename.findViewById(R.id.tv_modify_name_save).performClick();
        AppRun.await("the new name in the cloud", () -> "Desk lamp".equals(ThingHomeSdk.devices.get("lamp13913001305").name));
        settings.findViewById(R.id.tv_remove_device).performClick();
        // DialogUtils keeps the dialog it shows in a static field, normalDialog. The field is read
        // by reflection to press the dialog's confirm button.
        Field normal = DialogUtils.class.getDeclaredField("normalDialog");
        normal.setAccessible(true);
        ((Dialog) normal.get(null)).findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("the device gone from the cloud", () -> !ThingHomeSdk.devices.containsKey("lamp13913001305"));
        assertTrue(TyRun.home.deviceList.isEmpty());
    }

    @Test
    public void aGatewayShowsItsWifiSignalAndItsAddresses() throws Exception {
        // The account is set up without signing in. The gateway's DeviceBean fields can then be
        // set before the app loads its devices at the signIn below.
        TyRun.tuyaAccount("13913003305", "secret123");
        DeviceBean gw = TyRun.addDevice("gw3305", "Gateway");
        gw.zigBeeWifi = true;
        gw.rssi = -61;
        gw.ip = "10.0.0.7";
        gw.mac = "aa:bb:cc:00:33:05";
        Activity main = TyRun.signIn(null, "13913003305", "secret123");
        Activity settings = TyRun.settings(main, "Gateway");
        settings.findViewById(R.id.const_advanced_setup).performClick();
        Activity wifi = AppRun.next(settings);
        // The Wi-Fi screen shows the rssi of -61 as text; the wait passes once that exact string
        // is among the screen's texts.
        AppRun.await("the signal", () -> AppRun.texts(wifi).contains("-61"));
        settings.findViewById(R.id.const_system_setup).performClick();
        Activity system = AppRun.next(settings);
        system.findViewById(R.id.ll_device_info).performClick();
        Activity info = AppRun.next(system);
        AppRun.await("its id, address and MAC", () -> AppRun.texts(info).containsAll(Arrays.asList("gw3305", "10.0.0.7", "aa:bb:cc:00:33:05")));
    }

    @Test
    public void sharingADeviceFromItsPanelsMoreEntryAddsTheOtherAccountToTheHome() throws Exception {
        Activity main = TyRun.signIn("13913003304", "secret123");
        // The second account is registered before the share, so the phone number typed on the add
        // screen matches an existing account.
        ThingHomeSdk.registerUser("13913003314", MD5Utils.toMD5String("other123").toLowerCase());
        Activity settings = TyRun.settings(main, "Lamp");
        settings.findViewById(R.id.const_device_share).performClick();
        Activity share = AppRun.next(settings);
        // title_right on the share list opens the add screen; the same id on the add screen
        // confirms the new member.
        share.findViewById(R.id.title_right).performClick();
        Activity add = AppRun.next(share);
        ((TextView) add.findViewById(R.id.et_menber_name)).setText("Anna");
        ((TextView) add.findViewById(R.id.et_phone)).setText("13913003314");
        add.findViewById(R.id.title_right).performClick();
        // Members are kept per home id; the wait passes once any member of this home has the other
        // account's phone number.
        AppRun.await("Anna a member of the home", () -> ThingHomeSdk.members.get(TyRun.home.homeId).stream().anyMatch(m -> "13913003314".equals(m.account)));
        AppRun.await("Anna in the share list", () -> TyRun.listTexts(share).contains("Anna"));
    }

    /** Opens the Lamp's multi-control page and links the Stair lamp's switch to it; returns the page's screen. */
    static Activity linkStairLamp(String phone, String stairId) throws Exception {
        Activity multi = openMultiControl(phone, stairId);
        addStairLamp(multi);
        return multi;
    }

    /** Signs in with the Lamp and a Stair lamp and opens the Lamp's multi-control page; returns the page's screen. */
    static Activity openMultiControl(String phone, String stairId) throws Exception {
        // The Stair lamp is added before sign-in, so it is among the devices the app loads and the
        // select screen can offer it.
        TyRun.tuyaAccount(phone, "secret123");
        TyRun.addDevice(stairId, "Stair lamp");
        Activity main = TyRun.signIn(null, phone, "secret123");
        Activity settings = TyRun.settings(main, "Lamp");
        settings.findViewById(R.id.const_multi_control).performClick();
        Activity multi = AppRun.next(settings);
        // The multi-control screen is ready only once its device fragment is attached, so the wait
        // checks the fragment rather than the activity.
        AppRun.await("the key page", () -> TyRun.fragment(multi, TyMultiControlDeviceFragment.class) != null);
        return multi;
    }

    /** Adds the Stair lamp's switch on the multi-control page through the select screens. */
    static void addStairLamp(Activity multi) throws Exception {
        // The add button starts the select screen. Its intent is kept so receiveResult can match
        // it when the result is handed back at the end.
        TyRun.fragment(multi, TyMultiControlDeviceFragment.class).getView().findViewById(R.id.img_add).performClick();
        Intent pick = shadowOf(multi).getNextStartedActivity();
        Activity select = AppRun.open(pick);
        AppRun.await("the other switch offered", () -> TyRun.listTexts(select).contains("Stair lamp"));
        tap(select, "Stair lamp");
        Intent keysIntent = shadowOf(select).getNextStartedActivity();
        Activity keys = AppRun.open(keysIntent);
        AppRun.await("its keys", () -> TyRun.listTexts(keys).contains("Switch"));
        tap(keys, "Switch");
        // Results are passed back by hand, innermost first: the keys screen's result goes to the
        // select screen, then the select screen's result goes to the multi-control page. Both use
        // the same result code, 908.
        shadowOf(select).receiveResult(keysIntent, 908, shadowOf(keys).getResultIntent());
        shadowOf(multi).receiveResult(pick, 908, shadowOf(select).getResultIntent());
    }

    /** Makes the network drop the page's next save request once; the flag turns true when it has. */
    static boolean[] dropOneSave(TyMultiControlDeviceFragment page) throws Exception {
        // The page's private multiControl field holds the object that talks to the cloud. It is
        // swapped for a dynamic proxy that forwards every call except the first
        // saveDeviceMultiControl.
        Field control = TyMultiControlDeviceFragment.class.getDeclaredField("multiControl");
        control.setAccessible(true);
        IThingDeviceMultiControl cloud = (IThingDeviceMultiControl) control.get(page);
        // A one-element array lets the proxy's lambda set a flag the caller can read after the
        // tap.
        boolean[] dropped = {false};
        control.set(page, Proxy.newProxyInstance(TuyaDeviceSettingsTest.class.getClassLoader(), new Class<?>[]{IThingDeviceMultiControl.class}, (proxy, m, args) -> {
            if (!dropped[0] && m.getName().equals("saveDeviceMultiControl")) {
                dropped[0] = true;
                ((IThingResultCallback<?>) args[2]).onError("-1", "network");
                return null;
            }
            return m.invoke(cloud, args);
        }));
        return dropped;
    }

    /** The cloud's multi-control group that holds the device, or null. */
    static MultiControlBean cloudGroup(String devId) {
        // The first group whose detail list includes the device, or null when none does.
        return ThingHomeSdk.multiControls.values().stream().filter(g -> g.groupDetail.stream().anyMatch(d -> d.devId.equals(devId))).findFirst().orElse(null);
    }

    @Test
    public void aMultiControlGroupSavedLinksTheTwoSwitches() throws Exception {
        linkStairLamp("13913003306", "stair3306");
        AppRun.await("the group in the cloud", () -> !ThingHomeSdk.multiControls.isEmpty());
        // Only one group is expected in the map, so its first value is taken.
        MultiControlBean group = ThingHomeSdk.multiControls.values().iterator().next();
        // The ids are sorted, so the check does not depend on the group's order; "lamp…" sorts
        // before "stair…".
        assertEquals(Arrays.asList("lamp13913003306", "stair3306"), group.groupDetail.stream().map(g -> g.devId).sorted().collect(Collectors.toList()));
    }

    @Test
    public void aRemovalAfterAFailedGroupRenameRefreshesTheGroup() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity multi = linkStairLamp("13913003307", "stair3307");
        TyMultiControlDeviceFragment page = TyRun.fragment(multi, TyMultiControlDeviceFragment.class);
        AppRun.await("the stair lamp in the group", () -> TyRun.listTexts(multi).contains("Stair lamp"));
        TextView title = page.getView().findViewById(R.id.tv_multiName);
        // The name shown before the failed rename; the last assertion checks that it is still
        // shown.
        String groupName = title.getText().toString();
        // the network drops the rename request once
        boolean[] dropped = dropOneSave(page);
        // Tapping the title opens DialogUtils' input dialog, which is then read from its static
        // inputDialog field.
        title.performClick();
        Field input = DialogUtils.class.getDeclaredField("inputDialog");
        input.setAccessible(true);
        Dialog rename = (Dialog) input.get(null);
        ((TextView) rename.findViewById(R.id.dialog_input_edtxt)).setText("Hall");
        rename.findViewById(R.id.dialog_input_right).performClick();
        // Checked straight after the confirm with no wait, so the dropped save is expected to run
        // during the tap.
        assertTrue(dropped[0]);
        ((ViewGroup) AppRun.laidOut(page.getView().findViewById(R.id.recy_multi))).getChildAt(1).findViewById(R.id.tv_delete).performClick();
        Field normal = DialogUtils.class.getDeclaredField("normalDialog");
        normal.setAccessible(true);
        ((Dialog) normal.get(null)).findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("the stair lamp gone from the group", () -> !TyRun.listTexts(multi).contains("Stair lamp"));
        // After the switch is removed the cloud holds no group, and the title still shows the old
        // name because the rename was never saved.
        assertTrue(ThingHomeSdk.multiControls.isEmpty());
        assertEquals(groupName, title.getText().toString());
    }

    @Test
    public void anAddTriedAgainAfterAFailedSaveLinksTheTwoSwitchesOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity multi = openMultiControl("13913003309", "stair3309");
        // The save is dropped before the first add, so that add fails and the second addStairLamp
        // is the one that saves.
        boolean[] dropped = dropOneSave(TyRun.fragment(multi, TyMultiControlDeviceFragment.class));
        addStairLamp(multi);
        assertTrue(dropped[0]);
        addStairLamp(multi);
        AppRun.await("the group in the cloud", () -> cloudGroup("stair3309") != null);
        // taken out of the cloud again, as the other cases expect no group of theirs to be there
        MultiControlBean group = ThingHomeSdk.multiControls.remove(cloudGroup("stair3309").id);
        assertEquals(Arrays.asList("lamp13913003309", "stair3309"), group.groupDetail.stream().map(g -> g.devId).sorted().collect(Collectors.toList()));
    }

    @Test
    public void aRecreatedMultiControlScreenKeepsItsKeyAndItsGroup() throws Exception {
        Activity multi = linkStairLamp("13913003310", "stair3310");
        AppRun.await("the stair lamp in the group", () -> TyRun.listTexts(multi).contains("Stair lamp"));
        TextView key = TyRun.fragment(multi, TyMultiControlDpFragment.class).getView().findViewById(R.id.tv_switchName);
        TextView name = TyRun.fragment(multi, TyMultiControlDeviceFragment.class).getView().findViewById(R.id.tv_multiName);
        String keyName = key.getText().toString(), groupName = name.getText().toString();
        // recreate() rebuilds the activity as a configuration change would, so both fragments are
        // looked up again on the new instance.
        Activity rotated = AppRun.controller(multi).recreate().get();
        AppRun.await("the stair lamp in the recreated group", () -> TyRun.listTexts(rotated).contains("Stair lamp"));
        assertEquals(keyName, ((TextView) TyRun.fragment(rotated, TyMultiControlDpFragment.class).getView().findViewById(R.id.tv_switchName)).getText().toString());
        assertEquals(groupName, ((TextView) TyRun.fragment(rotated, TyMultiControlDeviceFragment.class).getView().findViewById(R.id.tv_multiName)).getText().toString());
        // Removes this case's group from the cloud so that other cases do not find it.
        ThingHomeSdk.multiControls.remove(cloudGroup("stair3310").id);
    }

    @Test
    public void firmwareUpdateBringsTheDeviceToTheLatestVersion() throws Exception {
        Activity main = TyRun.signIn("13913001317", "secret123");
        // The newer firmware is registered under pswitch after sign-in, before the update screen
        // is opened and reads what it offers.
        ThingHomeSdk.latestFirmware.put("pswitch", "1.2.0");
        Activity settings = TyRun.settings(main, "Lamp");
        settings.findViewById(R.id.const_system_setup).performClick();
        Activity system = AppRun.next(settings);
        system.findViewById(R.id.ll_device_upgrade).performClick();
        Activity update = AppRun.next(system);
        assertEquals(TyDeviceUpdateActivity.class, update.getClass());
        AppRun.await("the new version shown", () -> AppRun.texts(update).stream().anyMatch(t -> t.contains("1.2.0")));
        update.findViewById(R.id.tv_start_update).performClick();
        AppRun.await("the device on the new firmware", () -> "1.2.0".equals(ThingHomeSdk.devices.get("lamp13913001317").firmware));
        assertEquals("1.2.0", ThingHomeSdk.devices.get("lamp13913001317").firmware);
    }
}
