package com.pritatec.smartapp.home.elec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.SeekBar;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;

/** Shared steps of the device-control tests: sign in with a gateway, open a tile's control screen, press, slide. */
final class ControlRun {
    private ControlRun() {
    }

    /** The main screen after signing in to an account that owns the gateway, with the gateway found. */
    static Activity main(GatewayRun g, String phone) throws Exception {
        g.own(phone, "secret123");
        Activity main = AppRun.signIn(phone, "secret123");
        g.announce();
        return main;
    }

    /** Long-presses the Room tab tile and opens the control screen it starts. */
    static Activity control(Activity main, String name) {
        GatewayRun.tile(main, name).performLongClick();
        return AppRun.next(main);
    }

    /** Taps a button and waits until the gateway holds another value for the endpoint; returns it. */
    static String press(Activity screen, int id, GatewayRun g, String endpoint) {
        String before = g.gw.getState(endpoint);
        screen.findViewById(id).performClick();
        AppRun.await("a new value on the gateway", () -> !before.equals(g.gw.getState(endpoint)));
        return g.gw.getState(endpoint);
    }

    /** Drags a seek bar to the progress and lets it go. */
    static void slide(Activity screen, int seekBarId, int progress) {
        SeekBar bar = screen.findViewById(seekBarId);
        bar.setMax(100);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }
}
