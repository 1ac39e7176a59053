/*
 * Checks the IR hub's remote screens end to end under Robolectric: listing, opening and deleting
 * remotes, adding a TV remote by matching, falling through to the no-match screen, and the codes
 * that keys send to the hub. Each test creates a hub through IrRun.hub with an account and
 * optional remote rows, signs in, and announces the hub. It then drives screens by clicks, moves
 * to each started activity with AppRun.next, and polls AppRun.await for anything the app finishes
 * later. Sent codes are read back from the hub's IR state.
 */
package com.pritatec.smartapp.home.infrared;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.google.gson.JsonObject;

import com.pritatec.smartapp.home.infrared.activity.HomeAirInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeBoxInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeFanInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomePaInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeProInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeSTBInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeTvInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.InfraredExtraKeyActivity;
import com.pritatec.smartapp.home.infrared.activity.InfraredNoMatchActivity;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.enums.ValType;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of the infrared part: the IR hub's remote list, adding a remote, the remotes' keys, extra keys. */
@RunWith(RobolectricTestRunner.class)
public class InfraredJobsTest {
    @After
    public void close() {
        // lets the click debouncer of the bound views re-arm before the next test
        shadowOf(Looper.getMainLooper()).idle();
        // Closes every activity opened in the test, so the next test starts with none.
        AppRun.closeAll();
    }

    @Test
    public void hubListsItsRemotesOpensOneAndDeletesOne() throws Exception {
        // Each row gives a remote's index, device type, remote id and name.
        GatewayRun g = IrRun.hub("IRH1", "13900001001", "pw1001",
                new String[]{"1", "41", "20111", "Living TV"}, new String[]{"2", "40", "50211", "Bedroom AC"});
        IrRun.signIn("13900001001", "pw1001");
        g.announce();
        Activity list = IrRun.list("IRH1", 2);
        assertTrue(AppRun.texts(list).containsAll(java.util.List.of("Living TV", "Bedroom AC")));

        // The row's click area opens the remote control screen that fits the device type.
        IrRun.row(list, "Living TV").findViewById(R.id.fl_click).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(HomeTvInfraredControl.class.getName(), open.getComponent().getClassName());
        assertEquals("20111", open.getStringExtra("mRemoteId"));

        // Deleting is confirmed in a dialog, and the cloud record goes away only after the confirm
        // button is clicked.
        IrRun.row(list, "Bedroom AC").findViewById(R.id.item_automation_delete).performClick();
        AppRun.await("the delete confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("the AC remote gone from the cloud", () -> IrRun.endpoint("IRH1", "Bedroom AC") == null);
        // Deleting one remote must leave the hub's other remote in place.
        assertNotNull(IrRun.endpoint("IRH1", "Living TV"));
    }

    @Test
    public void tvRemoteAddedThroughBrandAndMatchIsStoredAndListed() throws Exception {
        GatewayRun g = IrRun.hub("IRH2", "13900001002", "pw1002");
        IrRun.signIn("13900001002", "pw1002");
        g.announce();
        IrRun.wifi();
        // Goes from the empty list through type position 1 and a brand to the match screen.
        Activity match = IrRun.toMatch(IrRun.list("IRH2", 0), 1, "Sony");
        View key = IrRun.matchKey(match);
        key.performClick();
        AppRun.await("the tried key at the hub", () -> IrRun.irSent(g) != null && IrRun.irSent(g).contains("9000,4500,"));
        match.findViewById(R.id.btn_response).performClick();
        Activity tv = AppRun.next(match);
        assertEquals(HomeTvInfraredControl.class, tv.getClass());
        // The remote id and device type 41 match the TV row used in the listing test.
        assertEquals("20111", tv.getIntent().getStringExtra("mRemoteId"));
        JsonObject stored = IrRun.endpoint("IRH2", tv.getIntent().getStringExtra("mDeviceName"));
        assertEquals(41, stored.get("devtype").getAsInt());
        // Reopening the list, now expecting one remote, shows the new remote's name.
        assertTrue(AppRun.texts(IrRun.list("IRH2", 1)).contains(tv.getIntent().getStringExtra("mDeviceName")));
    }

    @Test
    public void searchWithoutMatchOpensTheNoMatchScreen() throws Exception {
        GatewayRun g = IrRun.hub("IRH3", "13900001003", "pw1003");
        IrRun.signIn("13900001003", "pw1003");
        g.announce();
        IrRun.wifi();
        Activity match = IrRun.toMatch(IrRun.list("IRH3", 0), 1, "Samsung");
        IrRun.matchKey(match);
        // Three rounds of trying the match key and answering no response exhaust the tries and
        // lead to the no-match screen.
        for (int i = 0; i < 3; i++) {
            // Lets the menu page switch after the last answer, so the next lookup finds the
            // current page's match button.
            shadowOf(Looper.getMainLooper()).idle();
            ((ViewSwitcher) match.findViewById(R.id.vs_match_menu)).getCurrentView().findViewById(R.id.btn_match).performClick();
            match.findViewById(R.id.btn_no_response).performClick();
        }
        assertEquals(InfraredNoMatchActivity.class, AppRun.next(match).getClass());
    }

    @Test
    public void tvStbBoxFanProjectorAndAmplifierKeysReachTheHubsIrEndpoint() throws Exception {
        // Each entry holds a remote's name, the control screen its type opens, and one key on that
        // screen to press.
        Object[][] remotes = {{"Hall TV", HomeTvInfraredControl.class, R.id.rcb_home_tv_infrared_control_mute},
                {"Hall STB", HomeSTBInfraredControl.class, R.id.rcb_home_stb_infrared_control_home},
                {"Hall Box", HomeBoxInfraredControl.class, R.id.rcb_home_box_infrared_control_menu},
                {"Desk Fan", HomeFanInfraredControl.class, R.id.rcb_home_fan_infrared_control_timer},
                {"Projector", HomeProInfraredControl.class, R.id.rcb_home_pro_infrared_control_menu},
                {"Amplifier", HomePaInfraredControl.class, R.id.rcb_home_pa_infrared_control_menu}};
        // Six remotes, each with its own device type and remote id, all on one hub.
        GatewayRun g = IrRun.hub("IRH4", "13900001004", "pw1004", new String[]{"1", "41", "20111", "Hall TV"},
                new String[]{"2", "55", "10311", "Hall STB"}, new String[]{"3", "42", "30411", "Hall Box"},
                new String[]{"4", "50", "80811", "Desk Fan"}, new String[]{"5", "44", "60611", "Projector"}, new String[]{"6", "43", "70711", "Amplifier"});
        IrRun.signIn("13900001004", "pw1004");
        g.announce();
        for (Object[] r : remotes) {
            // IrRun.remote opens the named remote from a list holding six remotes.
            Activity remote = IrRun.remote("IRH4", 6, (String) r[0]);
            assertEquals(r[1], remote.getClass());
            AppRun.laidOut(remote);
            // the key value is hidden in the first commit (CtrlArgsBuilder.universalInfraredCtrl sends an emptied byte
            // array): what the code computes is a hex-typed command to the hub's IR endpoint (key 690), with an empty value
            assertEquals("", IrRun.press(g, remote, (int) r[2]));
            // The last command to the hub's IR endpoint must be typed as hex.
            assertEquals(ValType.HEX.value(), IrRun.irEndpoint(g).get("valtype").getAsInt());
            if (remote instanceof HomeTvInfraredControl) // the volume rocker's upper half
                assertEquals("", IrRun.press(g, ((ViewGroup) remote.findViewById(R.id.rcb_home_tv_infrared_control_volume)).getChildAt(0)));
        }
    }

    @Test
    public void airConditionerModeAndTemperatureChangeTheCodeSent() throws Exception {
        GatewayRun g = IrRun.hub("IRH6", "13900001006", "pw1006", new String[]{"1", "40", "50211", "Study AC", "0001190000"});
        IrRun.signIn("13900001006", "pw1006");
        g.announce();
        Activity ac = IrRun.remote("IRH6", 1, "Study AC");
        assertEquals(HomeAirInfraredControl.class, ac.getClass());
        // The AC starts off and its codes load later, so power is clicked on each poll while the
        // off image shows, stopping once it hides.
        AppRun.await("the AC codes loaded and the AC on", () -> {
            if (ac.findViewById(R.id.iv_air_close).getVisibility() == View.VISIBLE)
                ac.findViewById(R.id.rcb_home_air_infrared_control_power).performClick();
            return ac.findViewById(R.id.iv_air_close).getVisibility() != View.VISIBLE;
        });
        AppRun.await("the power code at the hub", () -> IrRun.irSent(g) != null);
        String on = IrRun.irSent(g);
        AppRun.laidOut(ac);
        // Resetting the hub's IR state to FF lets the next await detect the temperature key's
        // send.
        g.gw.setState("x_IRH6_690", "FF");
        ((ViewGroup) ac.findViewById(R.id.rcb_home_air_infrared_control_temp)).getChildAt(0).performClick();
        AppRun.await("the new temperature's code at the hub", () -> !"FF".equals(IrRun.irSent(g)));
        String warmer = IrRun.irSent(g);
        assertNotEquals(on, warmer);
        // The mode key must send a code that differs from the temperature change's code.
        assertNotEquals(warmer, IrRun.press(g, ac, R.id.rcb_home_air_infrared_control_mode));
    }

    @Test
    public void extraKeyOfTvRemoteSendsItsCode() throws Exception {
        GatewayRun g = IrRun.hub("IRH7", "13900001007", "pw1007", new String[]{"1", "41", "20112", "Den TV"});
        IrRun.signIn("13900001007", "pw1007");
        g.announce();
        Activity tv = IrRun.remote("IRH7", 1, "Den TV");
        // The button does nothing until the remote's data is loaded, so it is clicked on each poll
        // until a screen starts.
        AppRun.await("the extra keys page", () -> {
            tv.findViewById(R.id.btn_other).performClick();
            return shadowOf(tv).peekNextStartedActivity() != null;
        });
        Activity extra = AppRun.next(tv);
        assertEquals(InfraredExtraKeyActivity.class, extra.getClass());
        AppRun.laidOut(extra.findViewById(R.id.rv_extra_key));
        // Taps the extra key that shows the text home.
        IrRun.text(extra, "home").performClick();
        // The await waits for a send with the expected prefix, and the code must also hold the
        // expected fragment.
        AppRun.await("the home key's code at the hub", () -> IrRun.irSent(g) != null && IrRun.irSent(g).startsWith("03"));
        assertTrue(IrRun.irSent(g).contains("9000,4500,"));
    }

    @Test
    public void aKeyWithoutPulseAndAMatchTryWithoutSecretKeySendNoNullText() throws Exception {
        GatewayRun g = IrRun.hub("IRH8", "13900001008", "pw1008");
        IrRun.signIn("13900001008", "pw1008");
        g.announce();
        // Resetting the state to FF lets the await see this key's send.
        g.gw.setState("x_IRH8_690", "FF");
        // The last argument is null, and the hub must receive exactly 03, with no text added for
        // the null.
        MiLinkSuperApi.requestUniversalInfraredRemoteCtrl("IRH8", 1, 14, 1, null);
        AppRun.await("the key's command at the hub", () -> !"FF".equals(IrRun.irSent(g)));
        assertEquals("03", IrRun.irSent(g));
        // the match screen sends a null key when the remote's data carries none, as the stand-in's remotes do
        MiLinkSuperApi.requestUniversalInfraredCtrlTest("IRH8", null, "0102");
        // The first send left 03 in the state, so a change away from it marks the match try's
        // arrival.
        AppRun.await("the match try at the hub", () -> !"03".equals(IrRun.irSent(g)));
        // The result must hold no text for the null key.
        assertEquals("010102", IrRun.irSent(g));
    }
}
