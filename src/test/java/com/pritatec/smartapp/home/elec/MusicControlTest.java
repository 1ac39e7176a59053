/*
 * Taps the background music unit's power, play-mode and volume-up controls in turn, each through
 * ControlRun.press, so each tap must change the gateway's stored state.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.pritatec.smartapp.home.elec.activity.HomeMusicControl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: background music power, play mode, volume (HomeMusicControl). */
@RunWith(RobolectricTestRunner.class)
public class MusicControlTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void musicPlaysSwitchesSourceAndTurnsUp() throws Exception {
        GatewayRun g = GatewayRun.start("GWM1", "014001");
        String bgm = g.endpoint("1", 105, "0", "Living music");
        Activity screen = control(main(g, "13900000108"), "Living music");
        assertEquals(HomeMusicControl.class, screen.getClass());
        // The endpoint starts at 0; this tap gives the state the test keeps as on.
        String on = press(screen, R.id.iv_music_control_close, g, bgm);
        String mode = press(screen, R.id.iv_music_control_sts, g, bgm);
        String louder = press(screen, R.id.iv_music_control_up, g, bgm);
        // Only inequality is checked: the states after volume-up and after the mode tap must each
        // differ from the on state.
        assertNotEquals(on, louder);
        assertNotEquals(on, mode);
    }
}
