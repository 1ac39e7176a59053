/*
 * Runs a gateway's settings screens against a gateway driven by GatewayRun and the cloud AppRun
 * holds. The jobs covered are Wi-Fi set-up, indoor unit binding, a firmware upgrade and a refused
 * download, factory reset, and listing a sub-device's endpoints. Each test starts a gateway with
 * an id and model, has g.own set it up for the phone's account, signs in through
 * OnboardingJobsTest, and lets the gateway announce itself. It then opens the gateway's screen
 * from the device list with GatewayRun.myDevice. Outcomes are checked in the gateway's own state,
 * in cloud rows and on screen, waiting where the app works in the background.
 */
package com.smarthome.mili.mihome.family.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pritatec.smartapp.home.elec.FirmwareRun;
import com.pritatec.util.MD5Utils;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuBoundIndoorUnit;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSetNetFirst;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSetNetThird;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSystemSetting;
import com.smarthome.mili.mihome.family.activity.MineMyEndDevice;
import com.smarthome.mili.mihome.family.activity.MineMySubDevice;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** A gateway's settings: Wi-Fi re-configuration, indoor unit binding, firmware upgrade, factory reset, endpoints of a sub-device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2000dp")
public class DeviceSettingsJobsTest {
    /**
     * The password g.own is given for each test's account.
     */
    private static final String PWD = "secret123";

    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void wifiIsReconfiguredBySound() throws Exception {
        String phone = "13855560001";
        GatewayRun g = GatewayRun.start("GWS001", "010013");
        // A product row for this gateway's model is seeded before sign-in, so the app can read it
        // during the set-up flow.
        AppRun.cloud().seed("products", "{\"modelid\":\"010013\",\"desc\":\"Sound gateway\",\"net\":\"4\"}");
        g.own(phone, PWD);
        FragmentActivity main = OnboardingJobsTest.signIn(phone);
        // The phone is put on NewNet, which is why the second set-up screen must show that name.
        OnboardingJobsTest.onWifi("NewNet");
        g.announce();
        // The gateway starts listening before the flow begins, so it can pick up the credentials
        // the app sends.
        g.gw.listenForWifi();
        Activity system = GatewayRun.myDevice(main, "GWS001", R.id.item_automation_setting);
        assertEquals(HomeControlMenuSystemSetting.class, system.getClass());
        system.findViewById(R.id.ll_control_sysytem_net).performClick();
        Activity first = AppRun.next(system);
        assertEquals(HomeControlMenuSetNetFirst.class, first.getClass());
        AppRun.tap(first.findViewById(R.id.tv_addGw_next));
        Activity second = AppRun.next(first);
        assertEquals("NewNet", ((TextView) second.findViewById(R.id.tv_addGwSecond_wifiName)).getText().toString());
        ((TextView) second.findViewById(R.id.et_addGwSecond_wifipwd)).setText("new-pass");
        AppRun.tap(second.findViewById(R.id.tv_addGwSecond_next));
        Activity third = AppRun.next(second);
        assertEquals(HomeControlMenuSetNetThird.class, third.getClass());
        // Waits until the gateway has received a network name, then checks that both the name and
        // the key match what was entered.
        AppRun.await("the gateway hearing the Wi-Fi", () -> g.gw.get("ssid") != null);
        assertEquals("NewNet", g.gw.get("ssid"));
        assertEquals("new-pass", g.gw.get("wifikey"));
        // joined the new network, the gateway advertises itself again
        ShadowNsdManager nsd = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE));
        NsdServiceInfo info = g.gw.mdnsService();
        // Discovery and resolution are fired by hand on Robolectric's NSD shadow for the service
        // type the app listens on, with the gateway's own service info.
        for (NsdManager.DiscoveryListener l : nsd.getDiscoveryListeners("_MLinkDev_mlnet._tcp")) l.onServiceFound(info);
        for (NsdManager.ResolveListener r : nsd.getResolveListeners(info)) r.onServiceResolved(info);
        AppRun.await("the success shown", () -> main.getString(R.string.confiDeviceSuccess)
                .equals(((TextView) third.findViewById(R.id.tv_addGwThird_ing)).getText().toString()));
        // Success must close all three set-up screens, not only the last one.
        AppRun.await("the set-up screens closed", () -> third.isFinishing() && second.isFinishing() && first.isFinishing());
    }

    @Test
    public void indoorUnitIsBoundAtTheGateway() throws Exception {
        String phone = "13855560002";
        GatewayRun g = GatewayRun.start("GWS002", "020304");
        g.own(phone, PWD);
        FragmentActivity main = OnboardingJobsTest.signIn(phone);
        g.announce();
        Activity system = GatewayRun.myDevice(main, "GWS002", R.id.item_automation_setting);
        // The same network row that opened the Wi-Fi flow for model 010013 opens the binding
        // screen for this model, so the screen that opens depends on the gateway's model.
        AppRun.tap(system.findViewById(R.id.ll_control_sysytem_net));
        Activity bind = AppRun.next(system);
        assertEquals(HomeControlMenuBoundIndoorUnit.class, bind.getClass());
        AppRun.tap(bind.findViewById(R.id.tv_bound_indoor_bound));
        // Binding with both fields empty is refused with this toast, and the screen stays open for
        // the fields below.
        assertEquals(main.getString(R.string.pleaseInputIpOrYzm), ShadowToast.getTextOfLatestToast());
        ((TextView) bind.findViewById(R.id.et_bound_indoor_ip)).setText("unit-12");
        ((TextView) bind.findViewById(R.id.et_bound_indoor_yzm)).setText("8642");
        AppRun.tap(bind.findViewById(R.id.tv_bound_indoor_bound));
        assertTrue(bind.isFinishing());
        // Waits until the gateway's state under this key holds both typed values.
        AppRun.await("the binding at the gateway", () -> {
            String bound = g.gw.getState("1_GWS002_2003");
            return bound != null && bound.contains("unit-12") && bound.contains("8642");
        });
        // Reopening the binding screen must prefill the bound value saved before.
        AppRun.tap(system.findViewById(R.id.ll_control_sysytem_net));
        Activity again = AppRun.next(system);
        assertEquals("unit-12", ((TextView) again.findViewById(R.id.et_bound_indoor_ip)).getText().toString());
    }

    @Test
    public void firmwareIsUpgradedFromTheAppsFileServer() throws Exception {
        String phone = "13855560003";
        GatewayRun g = GatewayRun.start("GWS003", "010001");
        // Offers version 1.1.0 for model 010001 and returns the file that FirmwareRun.confirm
        // expects to see.
        String file = FirmwareRun.offer("010001", "1.1.0");
        g.own(phone, PWD);
        FragmentActivity main = OnboardingJobsTest.signIn(phone);
        OnboardingJobsTest.onWifi("HomeNet");
        g.announce();
        Activity system = GatewayRun.myDevice(main, "GWS003", R.id.item_automation_setting);
        FirmwareRun.confirm(system, R.id.ll_control_sysytem_up, file);
        // The upgrade counts as done only when the gateway itself reports 1.1.0. The screen closes
        // and its info line must then read the version label followed by 1.1.0.
        AppRun.await("the new firmware on the gateway", () -> "1.1.0".equals(g.gw.get("softver")));
        AppRun.await("the screen closed after the check", system::isFinishing);
        AppRun.await("the new version shown", () -> (main.getString(R.string.versionTxt) + "1.1.0")
                .equals(((TextView) system.findViewById(R.id.tv_control_sysytem_info)).getText().toString()));
    }

    @Test
    public void firmwareWithAnotherMd5IsNotOffered() throws Exception {
        String phone = "13855560006";
        GatewayRun g = GatewayRun.start("GWS006", "010002");
        // The served file's bytes differ from the text whose MD5 the version row lists, so the
        // check after download cannot match.
        String url = AppRun.cloud().putFile("gw-010002-1.2.0.bin", "damaged image".getBytes(StandardCharsets.UTF_8));
        AppRun.cloud().seed("versions", "{\"modelid\":\"010002\",\"client_type\":7,\"vertype\":0,\"version\":\"1.2.0\",\"soft_type\":0,"
                + "\"down_url\":\"" + url + "\",\"md5\":\"" + MD5Utils.toMD5String("the real image") + "\",\"innerid\":\"4\",\"attr\":1}");
        g.own(phone, PWD);
        FragmentActivity main = OnboardingJobsTest.signIn(phone);
        g.announce();
        Activity system = GatewayRun.myDevice(main, "GWS006", R.id.item_automation_setting);
        View up = system.findViewById(R.id.ll_control_sysytem_up);
        // The tap is repeated inside the wait, so the wait keeps trying until a tap ends in the
        // download-failure toast.
        AppRun.await("the download refused", () -> {
            up.performClick();
            return main.getString(R.string.upDownFaile).equals(ShadowToast.getTextOfLatestToast());
        });
        // The gateway's version must still be 1.0.0 after the refused download.
        assertEquals("1.0.0", g.gw.get("softver"));
    }

    @Test
    public void factoryResetClearsTheGatewayAndRemovesIt() throws Exception {
        String phone = "13855560004";
        GatewayRun g = GatewayRun.start("GWS004", "010001");
        // A sub-device on the gateway lets the reset be seen by its removal.
        g.subDevice("SUBS04", "014003", 20, "Wall switch");
        g.own(phone, PWD);
        FragmentActivity main = OnboardingJobsTest.signIn(phone);
        g.announce();
        Activity system = GatewayRun.myDevice(main, "GWS004", R.id.item_automation_setting);
        AppRun.tap(system.findViewById(R.id.tv_control_sysytem_reset));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        // The reset is checked in two places: the gateway losing its sub-device and the cloud
        // losing the gateway's device row.
        AppRun.await("the gateway back to its factory state", () -> !g.gw.hasDevice("SUBS04"));
        AppRun.await("the gateway gone from the cloud", () -> AppRun.cloud().rows("devices").stream()
                .noneMatch(d -> d.get("devid").getAsString().equals("GWS004")));
        AppRun.await("the screen closed", system::isFinishing);
    }

    @Test
    public void subDeviceEndpointsAreListed() throws Exception {
        String phone = "13855560005";
        GatewayRun g = GatewayRun.start("GWS005", "010001");
        g.subDevice("SUBS05", "014003", 20, "Wall switch");
        g.endpoint("SUBS05", "1", 20, "0", "Left light");
        g.endpoint("SUBS05", "2", 20, "0", "Right light");
        g.own(phone, PWD);
        FragmentActivity main = OnboardingJobsTest.signIn(phone);
        // the app stores the device list in the background after sign-in; the screen reads that store once
        AppRun.await("the sub-device stored", () -> !SQLiteHelpers.getSubDeviceListAllForFid(main, "GWS005").isEmpty());
        Activity subs = GatewayRun.myDevice(main, "GWS005", R.id.item_automation_content);
        assertEquals(MineMySubDevice.class, subs.getClass());
        // Waits for the sub-device's name to appear in the laid-out list before looking it up for
        // the tap.
        AppRun.await("the sub-device listed", () -> AppRun.find(AppRun.laidOut(subs), "Wall switch") != null);
        View row = AppRun.find(subs.getWindow().getDecorView(), "Wall switch");
        while (row.findViewById(R.id.item_automation_content) == null) row = (View) row.getParent();
        row.findViewById(R.id.item_automation_content).performClick();
        Activity ends = AppRun.next(subs);
        assertEquals(MineMyEndDevice.class, ends.getClass());
        // Both endpoint names must appear on the endpoint screen opened from that row.
        AppRun.await("the endpoints listed", () -> AppRun.find(AppRun.laidOut(ends), "Left light") != null && AppRun.find(AppRun.laidOut(ends), "Right light") != null);
    }
}
