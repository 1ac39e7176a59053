package com.smarthome.mili.mihome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.smarthome.mili.mihome.family.activity.GuidePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The README's start command: starts the cloud stand-in and the app from its launcher, agrees to the consent,
 * follows the screens and prints the one it lands on. With -Dstart.account and -Dstart.password it holds that
 * account in the stand-in and logs in through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        String account = System.getProperty("start.account");
        String password = System.getProperty("start.password");
        System.out.println("Cloud stand-in at " + AppRun.cloud().platformUrl());
        if (account != null) {
            AppRun.account(account, password);
        }
        Activity screen = AppRun.launch();
        if (ShadowDialog.getLatestDialog() != null) {
            AppRun.agree();
        }
        screen = follow(screen);
        if (account != null) {
            if (screen instanceof GuidePageActivity) {
                screen.findViewById(R.id.tv_guid_page_skip).performClick();
                screen = follow(screen);
            }
            AppRun.typeLogin(screen, account, password);
            screen = follow(screen);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppRun.texts(screen)) {
            System.out.println("  " + text);
        }
        AppRun.closeAll();
    }

    /** Opens each screen the current one starts, until none starts for three seconds. */
    private static Activity follow(Activity screen) throws InterruptedException {
        long quietUntil = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                System.out.println("-> " + next.getComponent().getClassName());
                screen = AppRun.open(next);
                quietUntil = System.currentTimeMillis() + 3000;
            }
            Thread.sleep(10);
        }
        return screen;
    }
}
