/*
 * Checks that the curtain screen's open and close buttons reach a GatewayRun gateway and that the
 * status text follows what the motor reports back. Each button goes through ControlRun.press,
 * which waits until the gateway's stored state changes, and the status text is then polled against
 * the open or closed string resource.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.pritatec.smartapp.home.elec.activity.HomeCurtainsControl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: curtain open/close/stop (HomeCurtainsControl); the motor's report shows on the screen. */
@RunWith(RobolectricTestRunner.class)
public class CurtainControlTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void curtainOpensClosesStopsAndShowsWhereTheMotorIs() throws Exception {
        GatewayRun g = GatewayRun.start("GWC1", "014001");
        String curtain = g.endpoint("1", 24, "0", "Bay curtain");
        Activity screen = control(main(g, "13900000103"), "Bay curtain");
        assertEquals(HomeCurtainsControl.class, screen.getClass());
        TextView sts = screen.findViewById(R.id.tv_curtain_sts);
        // the motor goes fully open (255) or closed (0) and reports its position, which the screen shows
        assertEquals("255", press(screen, R.id.tv_curtain_open, g, curtain));
        AppRun.await("the reported open state", () -> screen.getString(R.string.open_sts).contentEquals(sts.getText()));
        assertEquals("0", press(screen, R.id.tv_curtain_close, g, curtain));
        AppRun.await("the reported closed state", () -> screen.getString(R.string.close_sts).contentEquals(sts.getText()));
        // on stop it stays where it is and reports that
        screen.findViewById(R.id.tv_curtain_stop).performClick();
        AppRun.await("the reported closed state after stop", () -> screen.getString(R.string.close_sts).contentEquals(sts.getText()));
        // The state read straight from the gateway must still be 0 after stop.
        assertEquals("0", g.gw.getState(curtain));
    }
}
