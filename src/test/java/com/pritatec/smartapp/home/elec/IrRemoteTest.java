package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.pritatec.smartapp.home.elec.activity.HomeRemoteControl;
import com.pritatec.smartapp.home.elec.activity.HomeTVControl;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: learned IR remote and TV keys (HomeRemoteControl, HomeTVControl) sent through the gateway. */
@RunWith(RobolectricTestRunner.class)
public class IrRemoteTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void remoteAndTvKeysGoOutAsTheirInfraredCodes() throws Exception {
        GatewayRun g = GatewayRun.start("GWI1", "014001");
        String remote = g.endpoint("1", 8, "0", "Fan remote");
        String tv = g.endpoint("2", 41, "0", "Bedroom TV");
        Activity main = main(g, "13900000131");
        Activity keys = control(main, "Fan remote");
        assertEquals(HomeRemoteControl.class, keys.getClass());
        String open = press(keys, R.id.tv_remote_open, g, remote);
        assertNotEquals(open, press(keys, R.id.tv_remote_self1, g, remote));
        keys.finish();
        Activity set = control(main, "Bedroom TV");
        assertEquals(HomeTVControl.class, set.getClass());
        String on = press(set, R.id.tv_tv_open, g, tv);
        assertNotEquals(on, press(set, R.id.tv_tv_voluUp, g, tv));
    }
}
