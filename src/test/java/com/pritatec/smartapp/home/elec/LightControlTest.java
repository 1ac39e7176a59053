/*
 * Drives the dimmer screen against a GatewayRun lamp whose state starts at 1: off, then on, then a
 * slide, each checked on the gateway's stored level and on the screen. The status text is polled
 * against the open and closed string resources, and the brightness label is read once the lamp is
 * on.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.pritatec.smartapp.home.elec.activity.HomeAdjustLight;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: light on/off and dimming (HomeAdjustLight). */
@RunWith(RobolectricTestRunner.class)
public class LightControlTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void lightScreenSwitchesOffAndDims() throws Exception {
        GatewayRun g = GatewayRun.start("GWL2", "014001");
        String lamp = g.endpoint("1", 21, "1", "Desk lamp");
        Activity screen = control(main(g, "13900000102"), "Desk lamp");
        assertEquals(HomeAdjustLight.class, screen.getClass());
        TextView sts = screen.findViewById(R.id.tv_home_adjust_lightStsTxt);
        // all off (function 0A) leaves the dimmer at brightness 0, and the screen shows what it reports
        assertEquals("0", press(screen, R.id.tv_home_adjust_light_close, g, lamp));
        AppRun.await("the reported off state", () -> screen.getString(R.string.close_sts).contentEquals(sts.getText()));
        // so Open sends all on (function 09): the top of the scale, shown as 100
        assertEquals("32", press(screen, R.id.tv_home_adjust_light_open, g, lamp));
        AppRun.await("the reported on state", () -> screen.getString(R.string.open_sts).contentEquals(sts.getText()));
        assertEquals("100", ((TextView) screen.findViewById(R.id.tv_home_adjust_light_num)).getText().toString());
        // Laid out first; the assert guards that the seek bar has its full width before it is
        // slid.
        assertEquals("the slide spans the screen", 1080, AppRun.laidOut(screen).findViewById(R.id.tv_home_adjust_light_progress).getWidth());
        slide(screen, R.id.tv_home_adjust_light_progress, 50);
        // Half of the 100-step bar that slide sets must reach the lamp as level 15 on its 0-32
        // scale.
        AppRun.await("the lamp dimmed to level 15", () -> "15".equals(g.gw.getState(lamp)));
    }
}
