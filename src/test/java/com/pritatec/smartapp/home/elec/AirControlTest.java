/*
 * Drives the air-conditioner control screen end to end: a GatewayRun gateway is started with one
 * endpoint, ControlRun signs in and opens that tile's screen, and each tap or slide is checked by
 * polling the gateway's stored state for the endpoint. Characters 0-1 of that state are read as
 * power and characters 4-5 as the set temperature in hex.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.pritatec.smartapp.home.elec.activity.HomeAirControl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: air-conditioner panel: power, temperature, mode, fan and direction (HomeAirControl). */
@RunWith(RobolectricTestRunner.class)
public class AirControlTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void airConditionerPowerTemperatureModeFanAndDirectionReachTheGateway() throws Exception {
        GatewayRun g = GatewayRun.start("GWA1", "014001");
        String ac = g.endpoint("1", 100, "0001190000", "Bedroom AC");
        Activity screen = control(main(g, "13900000104"), "Bedroom AC");
        assertEquals(HomeAirControl.class, screen.getClass());
        assertTrue(press(screen, R.id.tv_home_air_control_open, g, ac).startsWith("01"));
        slide(screen, R.id.tv_home_air_control_progress, 10);
        // Characters 4-5 hold the temperature in hex, and 0x1A is 26, so the slide to 10 of the
        // 100 that slide sets as the bar's max must land on 26 C.
        AppRun.await("26 C on the AC", () -> g.gw.getState(ac).substring(4, 6).equals("1A"));
        press(screen, R.id.tv_home_air_control_model, g, ac);
        press(screen, R.id.tv_home_air_control_vol, g, ac);
        String now = press(screen, R.id.tv_home_air_control_dir, g, ac);
        // Mode, fan and direction each changed the state, yet it must still start with 01 and keep
        // 1A, so none of them reset power or temperature.
        assertTrue(now, now.startsWith("01") && now.substring(4, 6).equals("1A"));
    }
}
