/*
 * Feeds alarm and message pushes to the app and checks which screens and notifications follow.
 * Payloads go through PushClientFactory.current().onTransmit, or straight to
 * MainActivityBase.isShowPushMiLink as parsed ObjPush beans. ShellRun.started drains the app's
 * started-activity queue up to the first start of the wanted type, so each call sees only starts
 * that came after the last one it read. A second alarm reaches an already open dialog through
 * newIntent, and after logging out a push should start nothing.
 */
package com.smarthome.mili.mihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.pritatec.smartapp.main.account.activity.LoginActivity;
import com.smart.sdk.pushlib.PushClientFactory;
import com.smarthome.mili.mihome.family.activity.DialogPushActivity;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.family.activity.NewsDevice;
import com.smarthome.mili.mihome.family.bean.ObjPush;
import com.smarthome.mili.mihome.publics.activity.MainActivityBase;
import com.smarthome.mili.mihome.publics.activity.WelcomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * One alarm payload shared by the tests; they derive variants with String.replace on "Hall
     * smoke" and on "\"message_type\":\"3\"", so those pieces must stay in it exactly as written.
     */
    static final String ALARM = "{\"app_type\":\"1\",\"push_type\":\"1\",\"message_type\":\"3\",\"device_name\":\"Hall smoke\","
            + "\"item_id\":\"SM7401\",\"time\":\"1700000000\",\"content\":\"Smoke detected\","
            + "\"desc_val\":\"f0#f1#2026-12-16 10:00#Smoke alarm#f4#f5#f6#Hall#f8#f9#f10#021118#Lake House#Hall smoke\"}";

    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void anAlarmPushOpensTheAlarmDialogWithItsDetails() throws Exception {
        AppRun.signIn("13800000401", "secret123");
        PushClientFactory.current().onTransmit(ALARM);
        // Drains the start queue up to the DialogPushActivity the push caused, then builds that
        // screen from its intent.
        Activity dialog = AppRun.open(ShellRun.started(DialogPushActivity.class));
        String shown = String.join("|", AppRun.texts(dialog));
        assertTrue(shown, shown.contains("Hall smoke Smoke alarm"));
        assertTrue(shown, shown.contains("Lake House"));
        // The test expects the clean button to close the dialog, so it is finishing straight after
        // the click.
        dialog.findViewById(R.id.tv_dialog_alarm_clean).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void anAlarmInTheBackgroundPostsANotificationWhoseTapOpensTheAlarm() throws Exception {
        AppRun.signIn("13800000402", "secret123");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Sets the importance the notification manager reports before the app is closed and the
        // alarm comes in.
        shadowOf(nm).setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        // With every screen closed before the push, the app handles the alarm as a background one,
        // and the test expects a notification.
        AppRun.closeAll();
        PushClientFactory.current().onTransmit(ALARM);
        // Reading the dialog start here takes it off the queue, so the ShellRun.started call
        // further down sees only the start caused by tapping the notification.
        ShellRun.started(DialogPushActivity.class);
        // Takes the first posted notification; its contentIntent must hold a saved intent for
        // WelcomActivity carrying the alarm's item_id.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(WelcomActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("SM7401", tap.getStringExtra("item_id"));

        // Opening the tap intent starts WelcomActivity, and AppRun.next gives the screen it
        // starts; the user is still signed in, so that is the family home.
        Activity home = AppRun.next(AppRun.open(tap));
        assertEquals(MainActivityFamily.class, home.getClass());
        Intent alarm = ShellRun.started(DialogPushActivity.class);
        assertEquals("outLine", alarm.getStringExtra("data"));
        assertTrue(String.join("|", AppRun.texts(AppRun.open(alarm))).contains("Hall smoke"));
    }

    @Test
    public void aSecondOfflineAlarmWhileTheDialogIsOpenShowsItsOwnDetails() throws Exception {
        MainActivityBase home = (MainActivityBase) AppRun.signIn("13800000406", "secret123");
        // Calls the home screen's push handler directly with a bean parsed by Gson, so the dialog
        // opens without going through the push client.
        home.isShowPushMiLink(new Gson().fromJson(ALARM, ObjPush.class));
        Activity dialog = AppRun.open(ShellRun.started(DialogPushActivity.class));
        home.isShowPushMiLink(new Gson().fromJson(ALARM.replace("Hall smoke", "Kitchen gas"), ObjPush.class));
        // The second alarm starts DialogPushActivity again; that intent is delivered to the open
        // dialog through newIntent, and the test expects its text to switch to the newer alarm.
        AppRun.controller(dialog).newIntent(ShellRun.started(DialogPushActivity.class));
        String shown = String.join("|", AppRun.texts(dialog));
        assertTrue(shown, shown.contains("Kitchen gas Smoke alarm"));
    }

    @Test
    public void aNewerAlarmOfAnotherTypeHidesTheSilenceButton() throws Exception {
        AppRun.signIn("13800000407", "secret123");
        PushClientFactory.current().onTransmit(ALARM);
        Activity dialog = AppRun.open(ShellRun.started(DialogPushActivity.class));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvXiaoyin).getVisibility());
        // Same alarm with message_type 20 instead of 3; once delivered to the open dialog, the
        // tvXiaoyin view should go from VISIBLE to GONE.
        PushClientFactory.current().onTransmit(ALARM.replace("\"message_type\":\"3\"", "\"message_type\":\"20\""));
        AppRun.controller(dialog).newIntent(ShellRun.started(DialogPushActivity.class));
        assertEquals(View.GONE, dialog.findViewById(R.id.tvXiaoyin).getVisibility());
    }

    @Test
    public void messagePushesOpenTheMessageCenter() throws Exception {
        AppRun.signIn("13800000405", "secret123");
        // Each message type must start NewsDevice; the type string is the assertion message.
        for (String type : new String[]{"52", "53"}) {
            PushClientFactory.current().onTransmit("{\"message_type\":\"" + type + "\"}");
            Intent news = ShellRun.started(NewsDevice.class);
            assertNotNull(type, news);
            // Runs each opened screen through pause, stop and destroy, so the next type's push
            // starts from no open NewsDevice screen.
            AppRun.controller(AppRun.open(news)).pause().stop().destroy();
        }
    }

    @Test
    public void pushesAreDroppedAfterLogOut() throws Exception {
        ShellRun.logOut(AppRun.signIn("13800000404", "secret123"));
        // Logging out must start LoginActivity; forgetStarted then empties the queue, so the null
        // check at the end looks only at starts caused by the push.
        assertNotNull(ShellRun.started(LoginActivity.class));
        ShellRun.forgetStarted();
        PushClientFactory.current().onTransmit(ALARM);
        assertNull(ShellRun.started(DialogPushActivity.class));
    }
}
