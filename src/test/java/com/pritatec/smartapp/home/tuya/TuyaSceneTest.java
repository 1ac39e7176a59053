/*
 * Robolectric tests of scenes and voice: building a scene in the editor and running it from the
 * scene list, the timer condition page, the enable switch of an automation, and a spoken command
 * with its home-screen shortcut. Results are checked on ThingHomeSdk state, such as device data
 * points and the scene's enabled flag, and on TimerViewModel's list of conditions. Screens that no
 * view of the app starts are opened by hand, through AppRun.open or the SDK's launchTimer.
 */
package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.bean.scene.SceneCondition;
import com.calverex.smart.home.sdk.bean.scene.condition.rule.Rule;
import com.calverex.smart.scene.condition.timer.TimerActivity;
import com.calverex.smart.scene.condition.timer.TimerViewModel;
import com.pritatec.smartapp.home.tuya.activity.TySceneListActivity;
import com.pritatec.smartapp.home.tuya.activity.TySpeechActivity;
import com.pritatec.smartapp.home.tuya.activity.TyTransparentActivity;
import com.pritatec.smartapp.home.tuya.view.SpeechView;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TuyaSceneTest extends TyScreens {
    @Test
    public void aSceneMadeInTheEditorRunsFromTheSceneListAndSwitchesItsDevice() throws Exception {
        Activity main = TyRun.signIn("13913001308", "secret123");
        Activity scenes = TyRun.fromTab(main, R.id.main_radio_mine, R.id.ll_mine_myScene);
        assertEquals(TySceneListActivity.class, scenes.getClass());
        AppRun.tap(scenes.findViewById(R.id.img_add_scene));
        // Peeking leaves the intent queued so that AppRun.next can still open it, and the copy is
        // kept to hand the editor's result back through receiveResult.
        Intent ask = shadowOf(scenes).peekNextStartedActivity();
        Activity editor = AppRun.next(scenes);
        ((TextView) editor.findViewById(android.R.id.edit)).setText("Lights on");
        AppRun.find(editor.getWindow().getDecorView(), "Lamp Switch ON").performClick();
        tap(editor, "Save");
        AppRun.await("the editor done", editor::isFinishing);
        // The editor's result code and intent are delivered to the scene list by hand, matched to
        // the ask intent; only then is the new scene expected in the list.
        shadowOf(scenes).receiveResult(ask, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppRun.await("the scene in the list", () -> AppRun.texts(scenes).contains("Lights on"));
        View item = AppRun.find(scenes.getWindow().getDecorView(), "Lights on");
        ((View) item.getParent()).findViewById(R.id.item_home_scene_bg).performClick();
        AppRun.await("the lamp switched on", () -> Boolean.TRUE.equals(ThingHomeSdk.devices.get("lamp13913001308").dps.get("1")));
    }

    @Test
    public void theTimerConditionKeepsThePickedTime() throws Exception {
        Activity main = TyRun.signIn("13913001314", "secret123");
        // the SDK's condition pages open the timer page, nothing in the app's views does: it is opened by hand
        TimerActivity.Companion.launchTimer(main, null, false);
        Activity timer = AppRun.next(main);
        // The page counts as shown once any text is found in it.
        AppRun.await("the timer page", () -> AppRun.texts(timer).size() > 0);
        TimePicker picker = findPicker(timer.getWindow().getDecorView());
        picker.setHour(7);
        picker.setMinute(30);
        // Clicking next saves the condition. The last entry in TimerViewModel's conditions must be
        // a timer with hour 7 and minute 30 padded to two digits each, 07:30.
        TextView next = (TextView) AppRun.find(timer.getWindow().getDecorView(), timer.getString(com.smarthome.mili.mihome.R.string.next));
        next.performClick();
        SceneCondition saved = TimerViewModel.Companion.getConditions().get(TimerViewModel.Companion.getConditions().size() - 1);
        assertEquals(SceneCondition.TYPE_TIMER, saved.entityType);
        assertEquals("07:30", saved.time);
    }

    /**
     * Searches the view tree depth first, in child order, and returns the first TimePicker found.
     * It descends only into ViewGroups and returns null when the tree holds no picker.
     */
    private static TimePicker findPicker(android.view.View v) {
        if (v instanceof TimePicker) return (TimePicker) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TimePicker p = findPicker(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }

    /**
     * The automation's condition is data point 1 of the seeded lamp equal to true, and its action
     * sets data point 1 of Hall lamp to true. Once the list's switch disables it in the cloud,
     * applying true to the lamp must leave Hall lamp at false.
     */
    @Test
    public void theSwitchInTheAutomationListDisablesTheAutomation() throws Exception {
        TyRun.tuyaAccount("13913003307", "secret123");
        TyRun.addDevice("hall3307", "Hall lamp");
        SceneBean auto = new SceneBean();
        auto.id = "auto3307";
        auto.name = "Follow me";
        auto.homeId = TyRun.home.homeId;
        Rule on = new Rule();
        on.value = true;
        auto.conditions = new ArrayList<>();
        auto.conditions.add(SceneCondition.createDevCondition(ThingHomeSdk.devices.get("lamp13913003307"), "1", on));
        HashMap<String, Object> dps = new HashMap<>();
        dps.put("1", true);
        auto.actions.add(ThingHomeSdk.getSceneManagerInstance().createDpTask("hall3307", dps));
        ThingHomeSdk.scenes.put(auto.id, auto);
        Activity main = TyRun.signIn(null, "13913003307", "secret123");
        main.findViewById(R.id.main_radio_automation).performClick();
        AppRun.await("the automation listed", () -> TyRun.listTexts(main).contains("Follow me"));
        Switch toggle = main.getWindow().getDecorView().findViewById(R.id.switch_start_auto);
        // The switch is marked pressed before the click, as a finger on it would leave it.
        toggle.setPressed(true);
        toggle.performClick();
        AppRun.await("the automation disabled in the cloud", () -> !ThingHomeSdk.scenes.get("auto3307").enabled);
        // A copy of dps is applied, so the device update does not share the map already used by
        // the automation's action.
        ThingHomeSdk.applyDps(ThingHomeSdk.devices.get("lamp13913003307"), new HashMap<>(dps));
        assertEquals(false, ThingHomeSdk.devices.get("hall3307").dps.get("1"));
    }

    /**
     * A touch down starts listening, the recogniser is given the spoken text, and a touch up ends
     * it. The lamp's data point 1 must then turn true and the answer must show. After the shortcut
     * button, the shortcut screen, opened with ACTION_MAIN, must start an activity whose shortcut
     * extra is true.
     */
    @Test
    public void voiceCommandSwitchesTheDeviceAndTheShortcutOpensTheApp() throws Exception {
        Activity main = TyRun.signIn("13913001309", "secret123");
        Activity speech = TyRun.fromTab(main, R.id.main_radio_room, R.id.iv_speak);
        assertEquals(TySpeechActivity.class, speech.getClass());
        SpeechView view = speech.findViewById(R.id.speechView);
        // The condition is always true, so this await serves only for whatever AppRun.await runs
        // before it checks.
        AppRun.await("the recogniser ready", () -> true);
        view.onTouch(view, MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        // speak returns a boolean, which is asserted so that a refused utterance fails here rather
        // than at the wait for the lamp.
        assertTrue(com.iflytek.cloud.SpeechRecognizer.speak("打开Lamp"));
        view.onTouch(view, MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        AppRun.await("the lamp switched on", () -> Boolean.TRUE.equals(ThingHomeSdk.devices.get("lamp13913001309").dps.get("1")));
        AppRun.await("the answer shown", () -> AppRun.texts(speech).contains("已打开Lamp"));
        speech.findViewById(R.id.tvAddShortcut).performClick();
        // the home screen's shortcut, not the app's views, opens the shortcut screen
        Activity transparent = AppRun.open(new Intent(speech, TyTransparentActivity.class).setAction(Intent.ACTION_MAIN));
        Intent started = shadowOf(transparent).getNextStartedActivity();
        assertTrue(started.getBooleanExtra("shortcut", false));
    }
}
