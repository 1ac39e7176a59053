package com.pritatec.smartapp.home.tuya;

import android.app.Activity;
import android.view.View;

import com.smarthome.mili.mihome.AppRun;

import org.junit.After;

/** Base of the Tuya job tests: closes the screens and signs out after each test; taps a text. */
public abstract class TyScreens {
    @After
    public void close() {
        AppRun.closeAll();
        TyRun.signOut();
    }

    /** Taps the text as a person would: the nearest view under it that takes clicks. */
    static void tap(Activity activity, String text) {
        for (View v = AppRun.find(activity.getWindow().getDecorView(), text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View target = clickable(v);
            if (target != null) {
                target.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + text);
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((android.view.ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }
}
