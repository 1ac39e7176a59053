/*
 * Exercises the automation screens under Robolectric. The tests list and delete a seeded
 * automation, build one with a time condition, a device condition and a device result, and read
 * the lock condition picker's result. Each test sets up a gateway with named endpoints through
 * GatewayRun, prepares categories with SceneRun and seeds the cloud through AppRun, then signs in
 * and drives the screens by resource id. It waits with AppRun.await for cloud rows or list rows. A
 * sub-screen's result is handed back to its caller by hand with receiveResult where the test needs
 * it, and AppRun.closeAll runs after each test.
 */
package com.smarthome.mili.mihome.family.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pritatec.smartapp.home.alarm.activity.HomeControlMenuHightSetting_SecuritySelect;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.AutoAddActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test runs on a 600dp-wide, 2000dp-tall screen, the size the pick mark's on-screen check
 * relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2000dp")
public class AutomationJobsTest {
    private static final String PWD = "secret123";

    @After
    public void close() {
        AppRun.closeAll();
    }

    /**
     * A seeded automation shows in the automation tab, and deleting it from its row removes it
     * from the cloud and then from the list.
     */
    @Test
    public void automationIsListedAndDeleted() throws Exception {
        String phone = "13844440001";
        GatewayRun g = GatewayRun.start("GWA001", "014001");
        // Model 014001 gets one endpoint named Lamp, the device the automation tests pick from.
        g.endpoint("1", 20, "0", "Lamp");
        g.own(phone, PWD);
        SceneRun.categories(g.gw.getDevId());
        // The house is 700000 + uid, the same room id the account's house rows use, so the seeded
        // automation belongs to this user's house.
        long uid = AppRun.cloud().userId(phone), house = 700000 + uid;
        AppRun.cloud().seed("automations", "{\"roomId\":" + house + ",\"uid\":" + uid + ",\"name\":\"Night light\","
                + "\"automation_index\":3,\"conditions\":[],\"results\":[]}");
        FragmentActivity main = signIn(phone);
        View tab = SceneRun.tab(main, R.id.main_radio_automation);
        AppRun.await("the automation listed", () -> AppRun.find(AppRun.laidOut(tab.findViewById(R.id.dlv_autolist)), "Night light") != null);
        // inRow finds the delete button inside the row that holds the Night light text.
        SceneRun.inRow(tab, "Night light", R.id.item_del_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("the automation gone", () -> AppRun.cloud().rows("automations")
                .stream().noneMatch(a -> a.get("name").getAsString().equals("Night light")));
        // The list is laid out again on each check so the deleted row is gone from the view tree.
        AppRun.await("the row gone", () -> AppRun.find(AppRun.laidOut(tab.findViewById(R.id.dlv_autolist)), "Night light") == null);
    }

    /**
     * Builds an automation through the add screen with a name, a time condition, a device
     * condition and a device result, then checks that the cloud row and the list show it.
     */
    @Test
    public void automationWithTimeAndDeviceIsSavedAndListed() throws Exception {
        String phone = "13844440002";
        GatewayRun g = GatewayRun.start("GWA002", "014001");
        g.endpoint("1", 20, "0", "Lamp");
        g.endpoint("2", 81, "25", "Hall temperature");
        g.own(phone, PWD);
        SceneRun.categories(g.gw.getDevId());
        FragmentActivity main = signIn(phone);
        View tab = SceneRun.tab(main, R.id.main_radio_automation);
        // The add button is tapped on every check until a started activity is queued, since the
        // add screen opens only once the gateway is stored, as the wait's name says.
        AppRun.await("the gateway stored", () -> { AppRun.tap(tab.findViewById(R.id.iv_auto_add));
            return shadowOf(main).peekNextStartedActivity() != null; });
        Activity add = AppRun.next(main);
        assertEquals(AutoAddActivity.class, add.getClass());
        // Saving with nothing set must only show the hintPleaceCreatAuto toast.
        AppRun.tap(add.findViewById(R.id.title_right));
        assertEquals(main.getString(R.string.hintPleaceCreatAuto), ShadowToast.getTextOfLatestToast());

        AppRun.tap(add.findViewById(R.id.add_auto_ll_name));
        // The start intent is kept so the name screen's result can be handed back to the add
        // screen with receiveResult; Robolectric does not deliver it when that screen finishes.
        Intent ask = shadowOf(add).peekNextStartedActivity();
        Activity name = AppRun.next(add);
        ((TextView) name.findViewById(R.id.et_auto_name_input)).setText("Morning");
        AppRun.tap(name.findViewById(R.id.tv_auto_name_save));
        shadowOf(add).receiveResult(ask, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());

        AppRun.tap(add.findViewById(R.id.add_auto_ll_condition));
        Activity type = AppRun.next(add);
        AppRun.tap(type.findViewById(R.id.add_auto_condition_ll_time));
        Activity timing = AppRun.next(type);
        // title_right on the timing screen saves the time condition as it stands.
        AppRun.tap(timing.findViewById(R.id.title_right));

        AppRun.tap(add.findViewById(R.id.add_auto_ll_condition));
        Activity kind = AppRun.next(add);
        AppRun.tap(kind.findViewById(R.id.add_auto_condition_ll_dev));
        Activity condition = AppRun.next(kind);
        AppRun.tap(condition.findViewById(R.id.tv_auto_dev_dev));
        AppRun.await("the thermometer row", () -> AppRun.find(AppRun.laidOut(condition), "Hall temperature") != null);
        View reading = AppRun.find(condition.getWindow().getDecorView(), "Hall temperature");
        while (!(reading.getParent() instanceof GridView)) reading = (View) reading.getParent();
        GridView grid = (GridView) reading.getParent();
        grid.performItemClick(reading, grid.getPositionForView(reading), 0);
        View mark = SceneRun.inRow(AppRun.laidOut(condition), "Hall temperature", R.id.iv_sceneDev_select);
        assertTrue("the thermometer's pick mark shows", mark.isShown() && mark.isSelected());
        assertTrue("the thermometer's pick mark has a size", mark.getWidth() > 0 && mark.getHeight() > 0);
        View shown = ((View) mark.getParent()).findViewById(R.id.ll_HJDev_bg);
        int[] at = new int[2];
        mark.getLocationInWindow(at);
        // The mark must overlap the row vertically and sit right of the row's left edge. Its right
        // end, in window coordinates, must be at or before 1080 px.
        assertTrue("the thermometer's pick mark stands beside its row, on screen: mark " + mark + ", row " + shown,
                mark.getTop() < shown.getBottom() && mark.getBottom() > shown.getTop()
                        && mark.getLeft() > shown.getLeft() && at[0] + mark.getWidth() <= 1080);
        AppRun.tap(condition.findViewById(R.id.iv_auto_dev_back));

        AppRun.tap(add.findViewById(R.id.add_auto_ll_result));
        Activity result = AppRun.next(add);
        AppRun.tap(result.findViewById(R.id.tv_auto_dev_dev));
        ExpandableListView devices = result.findViewById(R.id.elv_auto_dev_list);
        AppRun.await("the lamp row", () -> AppRun.find(AppRun.laidOut(result), "Lamp") != null);
        View row = AppRun.find(devices, "Lamp");
        while (row.getParent() != devices) row = (View) row.getParent();
        devices.performItemClick(row, devices.getPositionForView(row), 0);
        AppRun.tap(result.findViewById(R.id.tv_auto_dev_save));

        AppRun.tap(add.findViewById(R.id.title_right));
        AppRun.await("the automation in the cloud", () -> AppRun.cloud().rows("automations").stream()
                .anyMatch(a -> a.get("name").getAsString().equals("Morning")));
        // The add screen is destroyed so the main screen's automation list can be checked for the
        // new row.
        AppRun.controller(add).pause().stop().destroy();
        AppRun.await("the automation listed", () -> AppRun.find(AppRun.laidOut(main.findViewById(R.id.dlv_autolist)), "Morning") != null);
        com.google.gson.JsonObject saved = AppRun.cloud().rows("automations").stream()
                .filter(a -> a.get("name").getAsString().equals("Morning")).findFirst().get();
        // The saved row must hold exactly one condition and one result, and its JSON text is the
        // failure message.
        assertEquals(saved.toString(), 1, saved.getAsJsonArray("conditions").size());
        assertEquals(saved.toString(), 1, saved.getAsJsonArray("results").size());
    }

    /**
     * The lock condition picker, opened with the value 000000, returns that value unchanged when
     * saved.
     */
    @Test
    public void lockConditionKeepsItsOpenedByKeyRow() throws Exception {
        FragmentActivity main = signIn("13844440003");
        // as the automation screen opens it for a smart-lock condition whose value is "000000"
        Activity select = AppRun.open(new Intent(main, HomeControlMenuHightSetting_SecuritySelect.class)
                .putExtra("from", "ZDH_ZWS").putExtra("value", "000000"));
        AppRun.tap(select.findViewById(R.id.tv_security_select_save));
        // The result data is the auto_lock_ysdk label, the value and 7, joined by colons; for
        // 000000 that gives the label + ":000000:7".
        assertEquals(select.getString(R.string.auto_lock_ysdk) + ":000000:7", shadowOf(select).getResultIntent().getStringExtra("data"));
    }

    /**
     * Grants only the notification permission before AppRun.signIn and returns the main
     * FragmentActivity.
     */
    private static FragmentActivity signIn(String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return (FragmentActivity) AppRun.signIn(phone, PWD);
    }
}
