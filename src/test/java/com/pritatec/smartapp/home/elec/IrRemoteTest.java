/*
 * Checks learned-IR screens two ways: taps on the remote and TV screens must change the gateway's
 * stored state, and a remote opened with from=Scene must post the pressed key as an
 * EventSceneAction on the default EventBus when the user goes back. The second test subscribes a
 * SceneActions instance for its duration and inspects what it collected.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;

import com.pritatec.milink.thing.enums.IRCode;
import com.pritatec.smartapp.home.elec.activity.HomeRemoteControl;
import com.pritatec.smartapp.home.elec.activity.HomeTVControl;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventSceneAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job: learned IR remote and TV keys (HomeRemoteControl, HomeTVControl) sent through the gateway, and from a scene posted to it. */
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
        // Both screens are judged only by change: each key must leave a state different from the
        // one after that screen's power key.
        assertNotEquals(on, press(set, R.id.tv_tv_voluUp, g, tv));
    }

    @Test
    public void keySentFromASceneIsPostedToTheSceneOnBack() throws Exception {
        GatewayRun g = GatewayRun.start("GWI5", "014001");
        String remote = g.endpoint("1", 8, "0", "Fan remote");
        Activity main = main(g, "13900000135");
        SceneActions scene = new SceneActions();
        // Registered before the remote opens so the post made on back is caught; the finally block
        // unregisters it so no later test receives events.
        EventBus.getDefault().register(scene);
        try {
            // as the scene's device list opens a remote it holds
            Activity keys = AppRun.open(new Intent(main, HomeRemoteControl.class).putExtra("endpointId", remote).putExtra("from", "Scene"));
            press(keys, R.id.tv_remote_self1, g, remote);
            keys.findViewById(R.id.iv_remote_back).performClick();
            // Back must post exactly one action, for this endpoint, whose infrared code is C_03's,
            // the one sent by the tv_remote_self1 key pressed above.
            assertEquals(1, scene.posted.size());
            assertEquals(remote, scene.posted.get(0).getDeviceId());
            assertEquals(IRCode.CustomCode.C_03.getCode(), scene.posted.get(0).getCtrl().getInfrared());
        } finally {
            EventBus.getDefault().unregister(scene);
        }
    }

    /** Receives the actions a control screen posts for the scene that opened it. */
    public static class SceneActions {
        /**
         * Appended to by onEvent for each action posted while this object is registered.
         */
        final List<EventSceneAction> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(EventSceneAction action) {
            posted.add(action);
        }
    }
}
