/*
 * Checks that a short tap on a main-screen tile switches its device, for an infrared remote and
 * for a light. In each case the endpoint starts at "0" on its own gateway started through
 * GatewayRun. The tap must make the gateway hold "1" for that endpoint. Each test uses its own
 * gateway id and account, so the two share no state.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: tap a device tile to toggle it (long-press opens its control: see the other control tests). */
@RunWith(RobolectricTestRunner.class)
public class TileToggleTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void tappingAnInfraredRemoteTileSendsItsOpenCode() throws Exception {
        GatewayRun g = GatewayRun.start("GWL3", "014001");
        String remote = g.endpoint("1", 60, "0", "Fan remote");
        Activity main = main(g, "13900000141");
        GatewayRun.tile(main, "Fan remote").performClick();
        // The remote's open code is expected to show on the gateway as state "1".
        AppRun.await("the remote's open code", () -> "1".equals(g.gw.getState(remote)));
    }

    @Test
    public void tappingALightTileSwitchesTheLightOnTheGateway() throws Exception {
        GatewayRun g = GatewayRun.start("GWL1", "014001");
        String light = g.endpoint("1", 20, "0", "Hall lamp");
        Activity main = main(g, "13900000101");
        GatewayRun.tile(main, "Hall lamp").performClick();
        AppRun.await("the lamp switched on", () -> "1".equals(g.gw.getState(light)));
    }
}
