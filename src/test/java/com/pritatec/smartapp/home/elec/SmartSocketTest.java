/*
 * Drives the socket control screen end to end. A gateway gets a switch endpoint and a power
 * endpoint, and the app is signed in and opened on the socket. Pressing the open button must set
 * the switch state to "1", and a power value written on the gateway afterwards must reach the
 * status text. The expected text shows the screen divides the reported value by ten: 1234 becomes
 * 123.4 W.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.pritatec.smartapp.home.elec.activity.HomeSocketControl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: smart socket switch and live power (HomeSocketControl). */
@RunWith(RobolectricTestRunner.class)
public class SmartSocketTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void socketSwitchesAndShowsThePowerTheSocketReports() throws Exception {
        GatewayRun g = GatewayRun.start("SKT1", "014015");
        String sw = g.endpoint(g.gw.getDevId(), "101", 101, 31, "0", "Desk socket");
        String power = g.endpoint("SKT1", "910", 910, 0, "0", "");
        Activity screen = control(main(g, "13900000111"), "Desk socket");
        assertEquals(HomeSocketControl.class, screen.getClass());
        AppRun.laidOut(screen);
        assertEquals("1", press(screen, R.id.tv_home_socket_open, g, sw));
        // Written only after the press, so the status text has to pick up a change made while the
        // screen is already open.
        g.gw.setState(power, "1234");
        TextView sts = screen.findViewById(R.id.tv_home_socket_stsTxt);
        AppRun.await("123.4 W on the screen", () -> sts.getText().toString().endsWith("123.4 W"));
    }
}
