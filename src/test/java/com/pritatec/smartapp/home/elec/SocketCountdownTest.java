/*
 * Checks that the countdown screen sends its command to the socket. The setup is a switch endpoint
 * plus a key-900 endpoint starting at "0". The countdown screen is opened from the socket screen,
 * and after the close and confirm taps the test waits for the key-900 state to differ from "0".
 * Any value other than "0" passes, so the exact countdown value is not checked.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.pritatec.smartapp.home.elec.activity.HomeSocketControlCountDown;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: socket countdown (HomeSocketControlCountDown): the command reaches the socket's key 900 (its value is hidden, see README). */
@RunWith(RobolectricTestRunner.class)
public class SocketCountdownTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void countdownIsSetOnTheSocket() throws Exception {
        GatewayRun g = GatewayRun.start("SKT2", "014015");
        g.endpoint(g.gw.getDevId(), "101", 101, 31, "1", "Fan socket");
        String delay = g.endpoint("SKT2", "900", 900, 0, "0", "");
        Activity socket = control(main(g, "13900000112"), "Fan socket");
        socket.findViewById(R.id.tv_home_socket_countDown).performClick();
        // The class check catches a tap on the countdown row that opened some other screen.
        Activity countdown = AppRun.next(socket);
        assertEquals(HomeSocketControlCountDown.class, countdown.getClass());
        countdown.findViewById(R.id.tv_socket_count_down_close).performClick();
        countdown.findViewById(R.id.tv_socket_count_down_button).performClick();
        AppRun.await("the countdown command on the socket", () -> !"0".equals(g.gw.getState(delay)));
    }
}
