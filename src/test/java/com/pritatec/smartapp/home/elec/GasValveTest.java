/*
 * Opens the gas valve's control screen from the Room tab and checks that Open and Close set the
 * gateway's stored state for the valve to 1 and back to 0.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.pritatec.smartapp.home.elec.activity.HomeGasControl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: gas valve open/close (HomeGasControl). */
@RunWith(RobolectricTestRunner.class)
public class GasValveTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void gasValveOpensAndCloses() throws Exception {
        GatewayRun g = GatewayRun.start("GWG1", "014001");
        String valve = g.endpoint("1", 26, "0", "Gas valve");
        Activity screen = control(main(g, "13900000107"), "Gas valve");
        assertEquals(HomeGasControl.class, screen.getClass());
        // The endpoint starts at 0, so open must move it for press to return; a valve already at 1
        // would keep press waiting.
        assertEquals("1", press(screen, R.id.tv_gas_open, g, valve));
        assertEquals("0", press(screen, R.id.tv_gas_close, g, valve));
    }
}
