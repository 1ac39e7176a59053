/*
 * Robolectric test of the alarm delay in a security sensor's advanced settings. A gateway with
 * sensor SEC2 is started and the sensor's product file is put in the cloud. After sign-in, a long
 * click on the sensor's tile opens the menu, then the advanced settings, then the delay selection.
 * Entries "-" and "300" are refused with toasts and nothing reaches the sensor. "30" is written to
 * endpoint 2_SEC2_31 and, once the selection's result is handed back, reported to the cloud as an
 * event.
 */
package com.pritatec.smartapp.home.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pritatec.smartapp.home.alarm.activity.HomeControlMenuHightSetting_Security;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: security advanced settings: the alarm delay goes to the sensor (below 255 s only) and to the cloud. */
@RunWith(RobolectricTestRunner.class)
public class SecurityAdvancedTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void alarmDelayIsSetOnTheSensorAndReportedAndTooLongADelayIsRefused() throws Exception {
        // Sub-device SEC2 of model 020108 with type 61, shown as "Hall sensor".
        GatewayRun g = GatewayRun.start("GWS2", "014001");
        g.subDevice("SEC2", "020108", 61, "Hall sensor");
        // the cloud offers the sensor's product file (no capability hidden: mode and delay settings shown)
        AppRun.cloud().seed("products", "{\"modelid\":\"020108\",\"attr_url\":\""
                + AppRun.cloud().putFile("020108.json", "{\"modelid\":\"020108\"}".getBytes()) + "\"}");
        g.own("13900000202", "secret123");
        Activity main = AppRun.signIn("13900000202", "secret123");
        g.announce();
        GatewayRun.tile(main, "Hall sensor").performLongClick();
        Activity menu = AppRun.next(main);
        View row = menu.findViewById(R.id.ll_control_menu_hight);
        // The row is polled until it is shown.
        AppRun.await("the advanced settings offered", () -> row.getVisibility() == View.VISIBLE);
        AppRun.tap(row);
        Activity advanced = AppRun.next(menu);
        assertEquals(HomeControlMenuHightSetting_Security.class, advanced.getClass());
        advanced.findViewById(R.id.ll_hightSetting_afyc).performClick();
        // The started selection's intent is kept, because receiveResult below needs it to match
        // the request.
        Intent toSelect = shadowOf(advanced).peekNextStartedActivityForResult().intent;
        Activity select = AppRun.next(advanced);
        TextView own = select.findViewById(R.id.et_ecurity_select_mySelf);
        // Not a number, so the plain input prompt is shown.
        own.setText("-");
        select.findViewById(R.id.tv_security_select_save).performClick();
        assertEquals(select.getString(R.string.pleaseInput), ShadowToast.getTextOfLatestToast());
        // Above 255, so the range prompt is shown, and the sensor's endpoint must still have no
        // value.
        own.setText("300");
        select.findViewById(R.id.tv_security_select_save).performClick();
        assertEquals(select.getString(R.string.pleaseInput1to255), ShadowToast.getTextOfLatestToast());
        assertNull(g.gw.getState("2_SEC2_31"));
        own.setText("30");
        select.findViewById(R.id.tv_security_select_save).performClick();
        AppRun.await("the delay on the sensor", () -> "30".equals(g.gw.getState("2_SEC2_31")));
        // Hands the selection's result code and intent to the advanced settings screen; the cloud
        // report is awaited only after this.
        shadowOf(advanced).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Matches an events row for endpoint 2_SEC2_31 whose content is "30".
        AppRun.await("the delay reported to the cloud", () -> AppRun.cloud().rows("events").stream()
                .anyMatch(e -> e.has("endpoint_id") && "2_SEC2_31".equals(e.get("endpoint_id").getAsString()) && "30".equals(e.get("content").getAsString())));
    }
}
