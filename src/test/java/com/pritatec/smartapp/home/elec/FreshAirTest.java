/*
 * Taps the fresh-air unit's power, manual mode, fan and off buttons in turn; ControlRun.press
 * waits after each until the gateway's stored state differs, so every step must change it.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.pritatec.smartapp.home.elec.activity.HomeFreshAirControl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: fresh-air unit power, mode and fan (HomeFreshAirControl). */
@RunWith(RobolectricTestRunner.class)
public class FreshAirTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void freshAirPowerModeAndFanReachTheGateway() throws Exception {
        GatewayRun g = GatewayRun.start("GWR1", "014001");
        String air = g.endpoint("1", 101, "0", "Fresh air");
        Activity screen = control(main(g, "13900000106"), "Fresh air");
        assertEquals(HomeFreshAirControl.class, screen.getClass());
        String on = press(screen, R.id.tv_fresh_open, g, air);
        String hand = press(screen, R.id.tv_fresh_hand, g, air);
        press(screen, R.id.tv_fresh_fl, g, air);
        String off = press(screen, R.id.tv_fresh_close, g, air);
        // Only differences are checked: the on state must differ both from the state after off and
        // from the state after the manual-mode tap.
        assertNotEquals(on, off);
        assertNotEquals(on, hand);
    }
}
