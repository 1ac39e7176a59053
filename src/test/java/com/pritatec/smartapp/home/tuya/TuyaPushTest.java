/*
 * Robolectric tests of incoming notifications: a message push, a doorbell camera event and the
 * message centre's unread badge. Pushes enter through PushClientFactory.current() and
 * ThingHomeSdk.pushCameraEvent. The screens they start are read from the application's shadow, and
 * the dialog is then opened by hand with AppRun.open.
 */
package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calverex.smart.android.camera.api.bean.CameraPushDataBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.pritatec.smartapp.home.tuya.push.TyPushDialogActivity;
import com.smart.sdk.pushlib.PushClientFactory;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TuyaPushTest extends TyScreens {
    @Test
    public void pushesOpenTheMessageDialogAndDoorbellCallsTheCallScreen() throws Exception {
        Activity main = TyRun.signIn("13913001310", "secret123");
        // The cc parameter of the message URI, once URL-decoded, is the "Door opened" text the
        // dialog must show.
        PushClientFactory.current().onNotification("thing://message?ct=Alarm&cc=Door%20opened&ts=1700000000000&link=a0");
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TyPushDialogActivity.class.getName(), dialog.getComponent().getClassName());
        Activity shown = AppRun.open(dialog);
        assertTrue(AppRun.texts(shown).contains("Door opened"));
        CameraPushDataBean call = new CameraPushDataBean();
        call.devId = "lamp13913001310";
        call.etype = "doorbell";
        ThingHomeSdk.pushCameraEvent(call);
        // The one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes it from the queue and locals captured by a lambda must be
        // effectively final.
        Intent[] started = new Intent[1];
        AppRun.await("the doorbell call screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("lamp13913001310", started[0].getStringExtra("devId"));
    }

    @Test
    public void theMessageCenterListsTheMessagesAndClearsTheBadge() throws Exception {
        Activity main = TyRun.signIn("13913003308", "secret123");
        // The two messages are added after sign-in and before the mine tab is opened; the badge
        // must appear for them.
        ThingHomeSdk.messageList.add(new ThingHomeSdk.Message("alarm", "Smoke alarm", "Kitchen sensor detected smoke"));
        ThingHomeSdk.messageList.add(new ThingHomeSdk.Message("family", "Invitation", "Anna joined your home"));
        main.findViewById(R.id.main_radio_mine).performClick();
        View badge = main.getWindow().getDecorView().findViewById(R.id.iv_mine_news_point);
        AppRun.await("the unread badge", () -> badge.getVisibility() == View.VISIBLE);
        main.getWindow().getDecorView().findViewById(R.id.cons_news).performClick();
        Activity center = AppRun.next(main);
        assertTrue(AppRun.texts(center).containsAll(Arrays.asList("Smoke alarm", "Kitchen sensor detected smoke", "Invitation", "Anna joined your home")));
        // The badge is expected to go away only after the main activity passes through pause,
        // stop, restart and resume. By then every message must be marked read.
        AppRun.controller(main).pause().stop().restart().resume();
        AppRun.await("the badge gone", () -> badge.getVisibility() != View.VISIBLE);
        assertFalse(ThingHomeSdk.messageList.stream().anyMatch(m -> !m.read));
    }
}
