/*
 * Robolectric tests of adding devices: from the room tab's scanner, from the add-device screen's
 * automatic search and manual gateway list, under a gateway's sub-device screen, and the refusal
 * shown to a plain home member. Devices that can be paired are put in ThingHomeSdk.pairable after
 * sign-in, and camera and image permissions are granted on the application's shadow. Success is
 * checked on TyRun.home.deviceList, the SDK's devices map and the lists shown. The add-device
 * screen is opened by hand with AppRun.open, and the screens after it are followed with
 * AppRun.next in the order they open.
 */
package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.pritatec.smartapp.home.tuya.activity.TyConfigAllDeviceActivity;
import com.pritatec.smartapp.home.tuya.activity.TyMySubDeviceActivity;
import com.pritatec.smartapp.home.tuya.activity.TyQRDecodeActivity;
import com.pritatec.smartapp.home.tuya.fragment.TyMainHomeFragment;
import com.pritatec.smartapp.home.tuya.fragment.TyMainRoomFragment;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TuyaPairingTest extends TyScreens {
    /**
     * The add button must start TyQRDecodeActivity; that intent is taken from the main activity's
     * started intents and opened with AppRun.open.
     */
    @Test
    public void aDevicePairedFromTheRoomTabShowsInIt() throws Exception {
        Activity main = TyRun.signIn("13913001312", "secret123");
        ThingHomeSdk.pairable.add(TyRun.device("plug312", "Plug"));
        // The permissions are granted up front so that a missing permission is not what stops the
        // scan. The plain-member test grants them too, so its refusal can come only from the
        // member's role.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(R.id.main_radio_room).performClick();
        AppRun.await("the room tab", () -> TyRun.fragment(main, TyMainRoomFragment.class) != null);
        TyRun.fragment(main, TyMainRoomFragment.class).getView().findViewById(R.id.iv_home_add).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(TyQRDecodeActivity.class.getName(), scan.getComponent().getClassName());
        Activity scanner = AppRun.open(scan);
        scanner.findViewById(R.id.radiobutton_miya).performClick();
        // Binding is awaited in the home's model first, and then the plug's name in the room tab's
        // list.
        AppRun.await("the plug bound to the home", () -> TyRun.home.deviceList.stream().anyMatch(d -> "plug312".equals(d.devId)));
        AppRun.await("the plug in the room tab", () -> TyRun.listTexts(main).contains("Plug"));
    }

    @Test
    public void gatewaySearchBindsTheGatewayAndListsIt() throws Exception {
        Activity main = TyRun.signIn("13913003301", "secret123");
        ThingHomeSdk.pairable.add(TyRun.device("hub3301", "Hub"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // nothing in the app opens the add-device screen: it is opened by hand
        Activity add = AppRun.open(new Intent(main, TyConfigAllDeviceActivity.class));
        add.findViewById(R.id.main_auto_addDevice).performClick();
        AppRun.await("the gateway bound to the home", () -> TyRun.home.deviceList.stream().anyMatch(d -> "hub3301".equals(d.devId)));
        AppRun.await("the gateway in the search result", () -> TyRun.listTexts(add).contains("Hub"));
    }

    @Test
    public void aGatewayPickedFromTheManualListIsPairedAndNamed() throws Exception {
        Activity main = TyRun.signIn("13913003302", "secret123");
        DeviceBean hub = TyRun.device("hub3302", "Hub");
        // The hub gets an icon path before it is added to pairable.
        hub.iconUrl = "icon/hub.png";
        ThingHomeSdk.pairable.add(hub);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Activity add = AppRun.open(new Intent(main, TyConfigAllDeviceActivity.class));
        // The result is discarded; the call is made only for what it does to the screen before tap
        // looks up the cable gateway entry by its string resource.
        TyRun.listTexts(add);
        tap(add, main.getString(R.string.cable_gateway));
        Activity first = AppRun.next(add);
        first.findViewById(R.id.tv_addGw_next).performClick();
        Activity second = AppRun.next(first);
        // No click happens between the second screen and the found screen, so the second moves on
        // by itself, and by then the hub is already bound, which is asserted without waiting.
        Activity found = AppRun.next(second);
        assertTrue(TyRun.home.deviceList.stream().anyMatch(d -> "hub3302".equals(d.devId)));
        TyRun.listTexts(found);
        found.findViewById(R.id.tv_device_connect).performClick();
        Activity name = AppRun.next(found);
        ((TextView) name.findViewById(R.id.et_modify_name)).setText("Hall hub");
        // The confirm button's id comes from the com.horcrux.svg R class, not from the app's R.
        name.findViewById(com.horcrux.svg.R.id.tv_sure).performClick();
        AppRun.await("the new name in the cloud", () -> "Hall hub".equals(ThingHomeSdk.devices.get("hub3302").name));
    }

    @Test
    public void subDevicesPairUnderTheGateway() throws Exception {
        // The gateway has category wg and a set productId; both are in place before sign-in.
        TyRun.tuyaAccount("13913003303", "secret123");
        DeviceBean gw = TyRun.addDevice("gw3303", "Gateway");
        gw.category = "wg";
        gw.productId = "3kk0plv8ym4iy74t";
        Activity main = TyRun.signIn(null, "13913003303", "secret123");
        ThingHomeSdk.pairable.add(TyRun.device("sensor3303", "Door sensor"));
        // the gateway made a favourite in its settings, then tapped on the home tab: the app's gateway product opens its sub-devices
        TyRun.settings(main, "Gateway").findViewById(R.id.img_common_device).performClick();
        main.findViewById(R.id.main_radio_home).performClick();
        View home = TyRun.fragment(main, TyMainHomeFragment.class).getView();
        // The home tab is laid out before each search for the gateway's text.
        AppRun.await("the gateway on the home tab", () -> AppRun.find(AppRun.laidOut(home), "Gateway") != null);
        ((View) AppRun.find(home, "Gateway").getParent()).performClick();
        Activity subs = AppRun.next(main);
        assertEquals(TyMySubDeviceActivity.class, subs.getClass());
        subs.findViewById(R.id.tv_tyAddSub_device).performClick();
        Activity search = AppRun.next(subs);
        // The search screen must bind the sensor under the gateway, with meshId gw3303, and add it
        // to the home's device list. After completion, the next screen must list it by name.
        AppRun.await("the sensor bound under the gateway", () -> "gw3303".equals(ThingHomeSdk.devices.get("sensor3303").meshId));
        assertTrue(TyRun.home.deviceList.contains(ThingHomeSdk.devices.get("sensor3303")));
        search.findViewById(R.id.tv_add_device_complete).performClick();
        Activity added = AppRun.next(search);
        assertTrue(TyRun.listTexts(added).contains("Door sensor"));
    }

    /**
     * The home's first member entry gets role 0 before sign-in. Pressing add must then show the
     * family-manager toast and start no activity.
     */
    @Test
    public void aPlainHomeMemberMayNotAddDevices() throws Exception {
        TyRun.tuyaAccount("13913001316", "secret123");
        ThingHomeSdk.members.get(TyRun.home.homeId).get(0).role = 0;
        Activity main = TyRun.signIn(null, "13913001316", "secret123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(R.id.main_radio_room).performClick();
        AppRun.await("the room tab", () -> TyRun.fragment(main, TyMainRoomFragment.class) != null);
        TyRun.fragment(main, TyMainRoomFragment.class).getView().findViewById(R.id.iv_home_add).performClick();
        assertEquals(main.getString(R.string.it_must_be_a_family_manager), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
