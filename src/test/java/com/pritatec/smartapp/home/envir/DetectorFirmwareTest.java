/*
 * Checks a detector firmware upgrade, following the same steps as SocketFirmwareTest but for a
 * gateway with a detector sub-device. FirmwareRun.offer registers version 3.1.0 for the model. The
 * account takes ownership of the gateway and signs in, and the settings screen is reached through
 * the device list. The test then waits for softver 3.1.0 on the gateway and for the screen to
 * finish.
 */
package com.pritatec.smartapp.home.envir;

import static org.junit.Assert.assertEquals;
import android.app.Activity;

import com.pritatec.smartapp.home.elec.FirmwareRun;
import com.pritatec.smartapp.home.envir.activity.HomeControlMenuSystemSetting_HJ;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: detector settings, firmware upgrade through the app's local HTTP file server (HomeControlMenuSystemSetting_HJ). */
@RunWith(RobolectricTestRunner.class)
public class DetectorFirmwareTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void detectorTakesTheFirmwareTheAppServes() throws Exception {
        GatewayRun g = GatewayRun.start("ENV3", "010202");
        g.subDevice("ENV3S", "010202", 0, "Air box");
        g.endpoint("ENV3S", "1", 81, "25", "Hall temperature");
        String file = FirmwareRun.offer("010202", "3.1.0");
        // The gateway is owned before sign-in and announced after it, the same order the other
        // detector tests use.
        g.own("13900000303", "secret123");
        Activity main = AppRun.signIn("13900000303", "secret123");
        g.announce();
        Activity system = GatewayRun.myDevice(main, "ENV3", R.id.item_automation_setting);
        assertEquals(HomeControlMenuSystemSetting_HJ.class, system.getClass());
        FirmwareRun.confirm(system, R.id.ll_control_sysytem_up, file);
        AppRun.await("the new firmware on the detector", () -> "3.1.0".equals(g.gw.get("softver")));
        AppRun.await("the screen closed after seeing the new version", system::isFinishing);
    }
}
