/*
 * Drives the floor-heating screen against a GatewayRun gateway: on, mode, a temperature slide and
 * off, each checked on the gateway's stored state. Characters 0-1 read as power, 00 or 01, and
 * characters 4-5 as the temperature in hex.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.pritatec.smartapp.home.elec.activity.HomeFloorControl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: floor heating on/off, mode and temperature, held to 16-30 C (HomeFloorControl). */
@RunWith(RobolectricTestRunner.class)
public class FloorHeatingTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void floorHeatingSwitchesChangesModeAndHoldsTheTemperatureTo30() throws Exception {
        GatewayRun g = GatewayRun.start("GWF1", "014001");
        String floor = g.endpoint("1", 102, "0", "Bath floor");
        Activity screen = control(main(g, "13900000105"), "Bath floor");
        assertEquals(HomeFloorControl.class, screen.getClass());
        assertTrue(press(screen, R.id.tv_floor_open, g, floor).startsWith("01"));
        String manual = press(screen, R.id.tv_floor_mode, g, floor);
        slide(screen, R.id.sb_floor_progress, 40);
        // A slide is not a press, so the state after the mode change is kept and the test waits
        // here until the slide's command replaces it.
        AppRun.await("the temperature sent", () -> !manual.equals(g.gw.getState(floor)));
        // 0x1E is 30, the top of the 16-30 C range the screen holds the value to.
        assertEquals("1E", g.gw.getState(floor).substring(4, 6));
        assertTrue(press(screen, R.id.tv_floor_close, g, floor).startsWith("00"));
    }
}
