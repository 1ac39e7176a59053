/*
 * Opens two control screens in turn from one signed-in main screen: the power supply, whose state
 * starts at 0 and must become 1 on open, and the three-hole socket, whose state starts at 1 and
 * must become 0 on close.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.pritatec.smartapp.home.elec.activity.HomePowerControl;
import com.pritatec.smartapp.home.elec.activity.HomeThreeHoleSocketControl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: power supply and three-hole socket on/off (HomePowerControl, HomeThreeHoleSocketControl). */
@RunWith(RobolectricTestRunner.class)
public class PowerSocketTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void powerSupplyAndThreeHoleSocketSwitch() throws Exception {
        GatewayRun g = GatewayRun.start("GWP1", "014001");
        String power = g.endpoint("1", 25, "0", "Main power");
        // Seeded at 1, opposite to the close tapped later, since press only returns once the value
        // changes.
        String socket = g.endpoint("2", 30, "1", "Wall socket");
        Activity main = main(g, "13900000109");
        Activity supply = control(main, "Main power");
        assertEquals(HomePowerControl.class, supply.getClass());
        assertEquals("1", press(supply, R.id.tv_power_open, g, power));
        // The supply screen is finished before the socket tile is opened from the same main
        // screen.
        supply.finish();
        Activity hole = control(main, "Wall socket");
        assertEquals(HomeThreeHoleSocketControl.class, hole.getClass());
        assertEquals("0", press(hole, R.id.tv_power_close, g, socket));
    }
}
