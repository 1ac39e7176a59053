package com.pritatec.smartapp.home.tuya;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.smarthome.mili.mihome.AppRun;

import org.junit.After;

/** Base of the Tuya job tests: closes the screens and signs out after each test; opens screens as their callers do. */
public abstract class TyScreens {
    @After
    public void close() {
        AppRun.closeAll();
        TyRun.signOut();
    }

    static Activity open(Activity from, Class<?> type, String... extras) {
        Intent intent = new Intent(from, type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return AppRun.open(intent);
    }

    /** Taps the text as a person would: the nearest view under it that takes clicks. */
    static void tap(Activity activity, String text) {
        for (View v = withText(activity.getWindow().getDecorView(), text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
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

    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
