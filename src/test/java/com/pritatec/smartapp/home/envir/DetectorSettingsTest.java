/*
 * Checks that a temperature compensation typed on the selection screen reaches both the detector
 * and the cloud. The settings screen starts the selection screen for a result. The test types 3,
 * saves, checks the result code 1210 and hands that result back to the settings screen itself. It
 * then waits for the gateway to hold a state under 2_ENV2_124 and for a cloud event whose endpoint
 * id starts with 2_ENV2_.
 */
package com.pritatec.smartapp.home.envir;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pritatec.smartapp.home.envir.activity.HomeControlMenuHighSetting_HJ;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: detector settings (HomeControlMenuHighSetting_HJ): the temperature compensation goes to the detector and the cloud. */
@RunWith(RobolectricTestRunner.class)
public class DetectorSettingsTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void temperatureCompensationIsSetOnTheDetectorAndReported() throws Exception {
        GatewayRun g = GatewayRun.start("GWE2", "014001");
        g.subDevice("ENV2", "010202", 0, "Air box");
        String temp = g.endpoint("ENV2", "1", 81, "25", "Study temperature");
        g.own("13900000302", "secret123");
        Activity main = AppRun.signIn("13900000302", "secret123");
        g.announce();
        GatewayRun.tile(main, "Study temperature").performLongClick();
        Activity detector = AppRun.next(main);
        AppRun.tap(detector.findViewById(R.id.iv_home_detector_menu));
        Activity menu = AppRun.next(detector);
        AppRun.tap(menu.findViewById(R.id.ll_control_menu_hight_hj));
        Activity settings = AppRun.next(menu);
        assertEquals(HomeControlMenuHighSetting_HJ.class, settings.getClass());
        settings.findViewById(R.id.ll_hightSetting_yz).performClick();
        // Peeked rather than taken, so AppRun.next can still open the selection screen while the
        // request intent is kept for receiveResult.
        Intent toSelect = shadowOf(settings).peekNextStartedActivityForResult().intent;
        Activity select = AppRun.next(settings);
        ((TextView) select.findViewById(R.id.et_ecurity_select_mySelf)).setText("3");
        select.findViewById(R.id.tv_security_select_save).performClick();
        assertEquals(1210, shadowOf(select).getResultCode());
        // Robolectric does not deliver a result on its own. receiveResult matches the original
        // request intent to its request code and calls the settings screen's result handler with
        // code 1210 and the saved intent.
        shadowOf(settings).receiveResult(toSelect, 1210, shadowOf(select).getResultIntent());
        AppRun.await("the compensation on the detector", () -> g.gw.getState("2_ENV2_124") != null);
        AppRun.await("the compensation reported to the cloud", () -> AppRun.cloud().rows("events").stream()
                .anyMatch(e -> e.has("endpoint_id") && e.get("endpoint_id").getAsString().startsWith("2_ENV2_")));
    }
}
