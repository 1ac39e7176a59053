package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calverex.smart.home.sdk.bean.scene.SceneCondition;
import com.calverex.smart.scene.condition.timer.TimerActivity;
import com.calverex.smart.scene.condition.timer.TimerViewModel;
import com.smarthome.mili.mihome.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuyaTimerTest extends TyScreens {
    @Test
    public void theTimerConditionKeepsThePickedTime() throws Exception {
        Activity main = TyRun.signIn("13913001314", "secret123");
        TimerActivity.Companion.launchTimer(main, null, false);
        Activity timer = AppRun.next(main);
        AppRun.await("the timer page", () -> AppRun.texts(timer).size() > 0);
        TimePicker picker = findPicker(timer.getWindow().getDecorView());
        picker.setHour(7);
        picker.setMinute(30);
        TextView next = (TextView) withText(timer.getWindow().getDecorView(), timer.getString(com.smarthome.mili.mihome.R.string.next));
        next.performClick();
        SceneCondition saved = TimerViewModel.Companion.getConditions().get(TimerViewModel.Companion.getConditions().size() - 1);
        assertEquals(SceneCondition.TYPE_TIMER, saved.entityType);
        assertEquals("07:30", saved.time);
    }

    private static TimePicker findPicker(android.view.View v) {
        if (v instanceof TimePicker) return (TimePicker) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TimePicker p = findPicker(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }
}
