package com.smarthome.mili.mihome;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.smart.sdk.pushlib.PushClientFactory;
import com.smarthome.mili.mihome.family.activity.DialogPushActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Its own class: the app looks for gateways (mDNS) once per process, at its first start. */
@RunWith(RobolectricTestRunner.class)
public class AlarmClearTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void silencingTheAlarmDialogClearsTheAlarmAtTheGateway() throws Exception {
        String phone = "13800000403";
        GatewayRun g = GatewayRun.start("GW7403", "010101");
        String alarm = g.endpoint("29", 0, "01", "Alarm");
        g.own(phone, "secret123");
        AppRun.signIn(phone, "secret123");
        g.announce();
        // The shared alarm message names another gateway id; replacing it points the alarm at this
        // test's gateway.
        PushClientFactory.current().onTransmit(PushTest.ALARM.replace("SM7401", "GW7403"));
        Activity dialog = AppRun.open(ShellRun.started(DialogPushActivity.class));
        dialog.findViewById(R.id.tvXiaoyin).performClick();
        // Waits on the gateway's own state, not the app's, so the clear must have actually reached
        // the gateway.
        AppRun.await("the alarm cleared at the gateway", () -> "00".equals(g.gw.getState(alarm)));
        assertTrue(dialog.isFinishing());
    }
}
