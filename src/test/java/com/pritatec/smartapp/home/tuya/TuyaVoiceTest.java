package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.pritatec.smartapp.home.tuya.activity.TySpeechActivity;
import com.pritatec.smartapp.home.tuya.activity.TyTransparentActivity;
import com.pritatec.smartapp.home.tuya.view.SpeechView;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuyaVoiceTest extends TyScreens {
    @Test
    public void voiceCommandSwitchesTheDeviceAndTheShortcutOpensTheApp() throws Exception {
        Activity main = TyRun.signIn("13913001309", "secret123");
        Activity speech = open(main, TySpeechActivity.class);
        SpeechView view = speech.findViewById(R.id.speechView);
        AppRun.await("the recogniser ready", () -> true);
        view.onTouch(view, MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(com.iflytek.cloud.SpeechRecognizer.speak("打开Lamp"));
        view.onTouch(view, MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        AppRun.await("the lamp switched on", () -> Boolean.TRUE.equals(ThingHomeSdk.devices.get("lamp13913001309").dps.get("1")));
        AppRun.await("the answer shown", () -> AppRun.texts(speech).contains("已打开Lamp"));
        speech.findViewById(R.id.tvAddShortcut).performClick();
        Activity transparent = AppRun.open(new Intent(speech, TyTransparentActivity.class).setAction(Intent.ACTION_MAIN));
        Intent started = shadowOf(transparent).getNextStartedActivity();
        assertTrue(started.getBooleanExtra("shortcut", false));
    }
}
