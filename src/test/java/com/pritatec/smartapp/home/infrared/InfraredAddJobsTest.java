/*
 * Drives the app under Robolectric through three infrared jobs against a hub and cloud set up by
 * the IrRun, GatewayRun and AppRun helpers: adding a set-top box via city, operator and brand;
 * matching an AC on its second code plan; and choosing an AC key as an automation's action. Each
 * test creates a hub with an account, signs in, announces the hub, then clicks from screen to
 * screen. It follows every started activity with AppRun.next and polls with AppRun.await wherever
 * the app finishes work later. Results are checked on screen and in the endpoint records that
 * IrRun.endpoint reads back.
 */
package com.pritatec.smartapp.home.infrared;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ViewSwitcher;

import com.google.gson.JsonObject;
import com.pritatec.smartapp.home.infrared.activity.HomeAirInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeSTBInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.InfraredCitySelectActivity;
import com.pritatec.smartapp.home.infrared.activity.MatchInfraredACCodeActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.AutoAddActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the infrared part: a set-top box added through city and operator, an AC matched by plan, an AC key picked as an automation's action. */
@RunWith(RobolectricTestRunner.class)
public class InfraredAddJobsTest {
    @After
    public void close() {
        // Runs pending main-thread work first, so posts queued by the last clicks do not reach the
        // next test after the screens are closed.
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.closeAll();
    }

    @Test
    public void setTopBoxAddedThroughCityOperatorAndBrandIsStoredAndListed() throws Exception {
        // No remote rows are given, so the hub starts with an empty remote list.
        GatewayRun g = IrRun.hub("IRS1", "13900002001", "pw2001");
        IrRun.signIn("13900002001", "pw2001");
        g.announce();
        IrRun.wifi();
        // In every call in these tests, the second argument equals the number of remotes the hub
        // holds at that point.
        Activity list = IrRun.list("IRS1", 0);
        // Grid position 2 of the type picker leads to the city selection screen.
        Activity city = addType(list, 2);
        assertEquals(InfraredCitySelectActivity.class, city.getClass());
        // The started intent is kept, because Robolectric does not deliver results by itself; it
        // is needed for receiveResult below.
        Intent ask = shadowOf(city).peekNextStartedActivity();
        Activity dialog = AppRun.next(city);
        ExpandableListView cities = dialog.findViewById(R.id.elv_city_select_list);
        tapRow(cities, "广东");
        tapRow(cities, "深圳");
        // Hands the dialog's result code and intent back to the city screen, as the framework
        // would when the dialog finishes.
        shadowOf(city).receiveResult(ask, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        Activity operators = AppRun.next(city);
        AppRun.laidOut(operators.findViewById(R.id.rv_operators));
        assertTrue(AppRun.texts(operators).containsAll(java.util.List.of("天威视讯", "深圳电信IPTV")));
        IrRun.text(operators, "深圳电信IPTV").performClick();
        Activity brands = AppRun.next(operators);
        AppRun.laidOut(brands.findViewById(R.id.rv_brands));
        // One brand must not appear among those listed for the chosen operator.
        assertFalse(AppRun.texts(brands).contains("九洲"));
        ((View) IrRun.text(brands, "华为").getParent()).findViewById(R.id.ll_click_item).performClick();
        Activity match = AppRun.next(brands);
        IrRun.matchKey(match).performClick();
        // The tried code reaches the hub later, so this polls until the hub's sent text holds the
        // expected fragment.
        AppRun.await("the tried key at the hub", () -> IrRun.irSent(g) != null && IrRun.irSent(g).contains("9000,4500,"));
        // Confirming that the device reacted ends matching and opens the set-top box control
        // screen.
        match.findViewById(R.id.btn_response).performClick();
        Activity stb = AppRun.next(match);
        assertEquals(HomeSTBInfraredControl.class, stb.getClass());
        assertEquals("10311", stb.getIntent().getStringExtra("mRemoteId"));
        JsonObject stored = IrRun.endpoint("IRS1", stb.getIntent().getStringExtra("mDeviceName"));
        // The stored endpoint must carry device type 55, the same type the set-top box rows use in
        // InfraredJobsTest.
        assertEquals(55, stored.get("devtype").getAsInt());
        stb.findViewById(R.id.iv_left).performClick();
        Intent back = shadowOf(stb).getNextStartedActivity();
        // Back starts the list screen in singleTask mode, so AppRun.front brings the existing list
        // instance forward with the intent instead of creating a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, stb.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        AppRun.front(list, back);
        // The list reloads later, so this waits for the new remote's name among its laid-out rows.
        AppRun.await("the new remote in the hub's list", () -> AppRun.texts(AppRun.laidOut(list.findViewById(R.id.rv_bind_device)))
                .contains(stb.getIntent().getStringExtra("mDeviceName")));
    }

    @Test
    public void acMatchedOnItsSecondPlanFromTheHotBrandsIsStoredWithThatPlan() throws Exception {
        GatewayRun g = IrRun.hub("IRS2", "13900002002", "pw2002");
        IrRun.signIn("13900002002", "pw2002");
        g.announce();
        IrRun.wifi();
        // Grid position 0 goes straight to the brand screen, with no city step.
        Activity brands = addType(IrRun.list("IRS2", 0), 0);
        AppRun.laidOut(brands.findViewById(R.id.rv_brands));
        GridView hot = brands.findViewById(R.id.gv_hot_brands);
        // A height of zero would mean the hot-brand grid was never measured, and its children
        // could not be searched.
        assertTrue(hot.getHeight() > 0);
        View gree = null;
        // Keeps the grid cell whose subtree shows the brand text; if none matches, gree stays
        // null.
        for (int i = 0; i < hot.getChildCount(); i++) if (AppRun.find(hot.getChildAt(i), "Gree") != null) gree = hot.getChildAt(i);
        hot.performItemClick(gree, hot.getPositionForView(gree), 0);
        Activity match = AppRun.next(brands);
        assertEquals(MatchInfraredACCodeActivity.class, match.getClass());
        // Codes for the plan load later, so power is clicked on each poll until the hub records a
        // send.
        AppRun.await("plan 1's power code at the hub", () -> {
            key(match, R.id.rcb_infrared_match_btn_power).performClick();
            return IrRun.irSent(g) != null;
        });
        String plan1 = IrRun.irSent(g);
        // Moves to the next plan; the idle lets the ViewSwitcher change pages before the key is
        // looked up again.
        match.findViewById(R.id.iv_show_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting the hub's IR state to FF lets the next await tell plan 2's send apart from
        // plan 1's.
        g.gw.setState("x_IRS2_690", "FF");
        key(match, R.id.rcb_infrared_match_btn_power).performClick();
        AppRun.await("plan 2's power code at the hub", () -> !"FF".equals(IrRun.irSent(g)));
        assertNotEquals(plan1, IrRun.irSent(g));
        match.findViewById(R.id.btn_add_complete).performClick();
        Activity ac = AppRun.next(match);
        assertEquals(HomeAirInfraredControl.class, ac.getClass());
        JsonObject stored = IrRun.endpoint("IRS2", ac.getIntent().getStringExtra("mDeviceName"));
        assertEquals(40, stored.get("devtype").getAsInt());
        // The stored remote id is the one the second plan leads to.
        assertEquals("50212", stored.get("remoteid").getAsString());
    }

    @Test
    public void acModeKeyPickedForAnAutomationComesBackAsItsAction() throws Exception {
        GatewayRun g = IrRun.hub("IRS3", "13900002003", "pw2003", new String[]{"1", "40", "50211", "Hall AC", "0001190000"});
        // as the cloud files an added IR remote: infrared control, with a device category (the hub too)
        IrRun.endpoint("IRS3", "Hall AC").addProperty("ctrl_dev_type", "1");
        // The device category is set on the cloud record before sign-in, so the phone receives it
        // with the first sync.
        IrRun.endpoint("IRS3", "Hall AC").addProperty("categoryType", "4");
        for (JsonObject d : AppRun.cloud().rows("devices"))
            if ("IRS3".equals(d.get("devid").getAsString())) d.getAsJsonObject("dev").addProperty("categoryType", "99");
        Activity main = IrRun.signIn("13900002003", "pw2003");
        g.announce();
        String acId = IrRun.endpoint("IRS3", "Hall AC").get("id").getAsString();
        // The automation picker lists only what the phone has stored, so this waits for the AC row
        // in the local database.
        AppRun.await("the AC stored on the phone", () -> SQLiteHelpers.getEndpointOne(main, acId) != null);
        main.findViewById(R.id.main_radio_automation).performClick();
        Activity auto = opened(main, main.findViewById(R.id.iv_auto_add));
        assertEquals(AutoAddActivity.class, auto.getClass());
        Activity pick = opened(auto, auto.findViewById(R.id.add_auto_ll_result));
        pick.findViewById(R.id.tv_auto_dev_dev).performClick();
        tapRow(pick.findViewById(R.id.elv_auto_dev_list), "Hall AC");
        pick.findViewById(R.id.tv_auto_dev_save).performClick();
        AppRun.laidOut(auto.getWindow().getDecorView());
        // Walks up from the AC's name to the row that holds the action button, then opens the AC
        // remote from that button.
        Activity remote = opened(auto, inRow(IrRun.text(auto, "Hall AC"), R.id.item_auto_resul_ll_action));
        assertEquals(HomeAirInfraredControl.class, remote.getClass());
        Activity extra = opened(remote, remote.findViewById(R.id.btn_other));
        AppRun.laidOut(extra.findViewById(R.id.rv_extra_key));
        // The extra key's label is two string resources joined without a separator.
        IrRun.text(extra, extra.getString(R.string.warmMode) + extra.getString(R.string.home_airModel)).performClick();
        AppRun.laidOut(auto.getWindow().getDecorView());
        // The expected action text is 28 followed by the degree Celsius sign, a bar, then the mode
        // description; startsWith allows for more text after it.
        String desc = "28\u2103|" + auto.getString(R.string.desc_mode_2);
        AppRun.await("the warm mode as the AC's action", () -> AppRun.texts(auto).stream().anyMatch(t -> t.startsWith(desc)));
    }

    /** From the hub's list: Add, then the type at this grid position; gives the screen that opens. */
    private static Activity addType(Activity list, int position) {
        // iv_right is the list's add button.
        list.findViewById(R.id.iv_right).performClick();
        Activity add = AppRun.next(list);
        GridView grid = add.findViewById(R.id.gv_types);
        // getView builds a fresh cell that is never attached, and clicking it works only because
        // the cell's click listener is set inside getView.
        grid.getAdapter().getView(position, null, grid).performClick();
        return AppRun.next(add);
    }

    /** Taps the view (again, while the screen is still loading) until the activity opens another screen. */
    private static Activity opened(Activity from, View v) {
        // Clicks only while nothing has been started yet, so a late click cannot open a second
        // screen.
        AppRun.await("a screen after " + from.getClass().getSimpleName(), () -> {
            if (shadowOf(from).peekNextStartedActivity() == null) v.performClick();
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return AppRun.next(from);
    }

    /**
     * Returns the view with this id inside the nearest ancestor of v that contains one.
     */
    private static View inRow(View v, int id) {
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    private static View key(Activity match, int id) {
        // The match menu shows one plan page at a time, so the key is looked up in the current
        // page; after a plan switch, this returns the new page's key.
        return ((ViewSwitcher) match.findViewById(R.id.vs_match_menu)).getCurrentView().findViewById(id);
    }

    /** Taps the row of a list that shows this text, as a finger would. */
    private static void tapRow(AdapterView<?> list, String text) {
        // Lays the list out first, so its rows exist as children.
        AppRun.laidOut(list);
        View row = rowOf(list, IrRun.text((Activity) list.getContext(), text));
        // The position comes from getPositionForView, so the item listener sees the row's real
        // adapter position.
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    private static View rowOf(ViewGroup list, View inside) {
        while (inside.getParent() != list) inside = (View) inside.getParent();
        return inside;
    }
}
