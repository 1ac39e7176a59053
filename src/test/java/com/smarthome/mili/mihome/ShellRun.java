package com.smarthome.mili.mihome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper for the shell part: leaving the account as a person would, and the screens the app started. */
public final class ShellRun {
    private ShellRun() {
    }

    /** Mine tab, Log out, confirm. */
    public static void logOut(Activity home) {
        home.findViewById(R.id.main_radio_mine).performClick();
        AppRun.tap(home.findViewById(R.id.tv_mine_outLogin));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit_out));
    }

    /** The next screen the app started of this type, skipping others; null when none. */
    static Intent started(Class<? extends Activity> type) {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            if (type.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }

    /** Forgets the screens started so far, so the next start is read fresh. */
    static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }
}
