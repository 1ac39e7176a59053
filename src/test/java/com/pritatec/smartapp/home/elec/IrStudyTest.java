/*
 * Walks from a learned-IR device's control screen to its menu and on to the study screen, then
 * checks the key-learning commands against the gateway's stored state. One test learns a key and
 * sends it; the other two start learning a key on the remote or TV study screen and cancel it,
 * expecting the stop-study value 0102 on the gateway. The study helper holds the menu-to-study
 * path shared by the cancel tests.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.pritatec.smartapp.home.elec.activity.HomeControlMenuActivity;
import com.pritatec.smartapp.home.elec.activity.study.HomeRemoteStudyActivity;
import com.pritatec.smartapp.home.elec.activity.study.HomeTVStudyActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: teach IR codes: from the learned remote's menu, a key is learned and then sent, or its study cancelled (study/HomeRemoteStudyActivity, HomeTVStudyActivity). */
@RunWith(RobolectricTestRunner.class)
public class IrStudyTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void keyIsLearnedThenSent() throws Exception {
        GatewayRun g = GatewayRun.start("GWI2", "014001");
        // The endpoint is made with the six-argument form that passes the gateway's own device id,
        // as every test here does.
        String remote = g.endpoint(g.gw.getDevId(), "1", 601, 60, "0", "Heater remote");
        Activity keys = control(main(g, "13900000132"), "Heater remote");
        keys.findViewById(R.id.iv_remote_menu).performClick();
        Activity menu = AppRun.next(keys);
        assertEquals(HomeControlMenuActivity.class, menu.getClass());
        menu.findViewById(R.id.ll_control_study_infrared).performClick();
        Activity study = AppRun.next(menu);
        assertEquals(HomeRemoteStudyActivity.class, study.getClass());
        // Tapped with a plain click, not press, since selecting the key need not change the
        // gateway's state; study comes next.
        study.findViewById(R.id.tv_remote_open).performClick();
        String learning = press(study, R.id.tv_remote_study, g, remote);
        // Sending the learned key must give a state different from the one study left.
        assertNotEquals(learning, press(study, R.id.tv_remote_control, g, remote));
    }

    @Test
    public void remoteKeyStudyIsCancelledFromItsButton() throws Exception {
        GatewayRun g = GatewayRun.start("GWI3", "014001");
        String remote = g.endpoint(g.gw.getDevId(), "1", 601, 60, "0", "Fan remote");
        Activity study = study(control(main(g, "13900000133"), "Fan remote"), R.id.iv_remote_menu);
        assertEquals(HomeRemoteStudyActivity.class, study.getClass());
        study.findViewById(R.id.tv_remote_self1).performClick();
        // Study must change the state first, so the cancel's 0102 is a new value that press can
        // wait for.
        press(study, R.id.tv_remote_study, g, remote);
        assertEquals("the stop-study command", "0102", press(study, R.id.tv_remote_cancel_study, g, remote));
    }

    @Test
    public void tvKeyStudyIsCancelledFromItsButton() throws Exception {
        GatewayRun g = GatewayRun.start("GWI4", "014001");
        String tv = g.endpoint(g.gw.getDevId(), "1", 601, 41, "0", "Hall TV");
        Activity study = study(control(main(g, "13900000134"), "Hall TV"), R.id.iv_tv_menu);
        assertEquals(HomeTVStudyActivity.class, study.getClass());
        study.findViewById(R.id.tv_tv_mute).performClick();
        press(study, R.id.tv_tv_study, g, tv);
        assertEquals("the stop-study command", "0102", press(study, R.id.tv_tv_cancel_study, g, tv));
    }

    /** From a learned device's control screen: its menu, then the learning row. */
    private static Activity study(Activity keys, int menuId) {
        // The same steps the first test spells out: the menu icon, then the infrared study row,
        // each followed by AppRun.next to get the screen it starts.
        keys.findViewById(menuId).performClick();
        Activity menu = AppRun.next(keys);
        menu.findViewById(R.id.ll_control_study_infrared).performClick();
        return AppRun.next(menu);
    }
}
