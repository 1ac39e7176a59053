/*
 * Checks a socket firmware upgrade started from its system settings. FirmwareRun.offer registers
 * version 2.0.0 for the socket's model and returns the file. The settings screen is reached
 * through the device list, and FirmwareRun.confirm starts the upgrade with that file. The test
 * then waits first for the gateway's softver to read 2.0.0 and then for the settings screen to
 * finish.
 */
package com.pritatec.smartapp.home.elec;

import static org.junit.Assert.assertEquals;
import static com.pritatec.smartapp.home.elec.ControlRun.main;

import android.app.Activity;

import com.pritatec.smartapp.home.elec.activity.HomeControlMenuSystemSetting_CZ;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: socket system settings, firmware upgrade through the app's local HTTP file server. */
@RunWith(RobolectricTestRunner.class)
public class SocketFirmwareTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void socketTakesTheFirmwareTheAppServesAndTheScreenSeesTheNewVersion() throws Exception {
        GatewayRun g = GatewayRun.start("SKT6", "014015");
        g.endpoint(g.gw.getDevId(), "101", 101, 31, "1", "Desk socket");
        String file = FirmwareRun.offer("014015", "2.0.0");
        Activity main = main(g, "13900000116");
        Activity system = GatewayRun.myDevice(main, "SKT6", R.id.item_automation_setting);
        assertEquals(HomeControlMenuSystemSetting_CZ.class, system.getClass());
        FirmwareRun.confirm(system, R.id.ll_control_sysytem_up, file);
        AppRun.await("the new firmware on the socket", () -> "2.0.0".equals(g.gw.get("softver")));
        AppRun.await("the screen closed after seeing the new version", system::isFinishing);
    }
}
