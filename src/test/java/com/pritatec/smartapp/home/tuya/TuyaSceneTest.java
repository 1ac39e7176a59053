package com.pritatec.smartapp.home.tuya;

import android.app.Activity;
import android.view.View;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.pritatec.smartapp.home.tuya.activity.TySceneListActivity;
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
    public void aSceneCreatedRunsFromTheSceneListAndSwitchesItsDevice() throws Exception {
        Activity main = TyRun.signIn("13913001308", "secret123");
        HashMap<String, Object> on = new HashMap<>();
        on.put("1", true);
        ArrayList<SceneTask> tasks = new ArrayList<>();
        tasks.add(com.pritatec.smartapp.home.tuya.sdk.SceneManager.getInstance().createDpTask("lamp13913001308", on));
        com.pritatec.smartapp.home.tuya.sdk.SceneManager.getInstance().createScene("Lights on", "", tasks, new IThingResultCallback<SceneBean>() {
            public void onSuccess(SceneBean s) { }
            public void onError(String code, String message) { }
        });
        AppRun.await("the scene in the cloud", () -> ThingHomeSdk.scenes.values().stream().anyMatch(s -> "Lights on".equals(s.name)));
        Activity scenes = open(main, TySceneListActivity.class);
        AppRun.await("the scene in the list", () -> AppRun.texts(scenes).contains("Lights on"));
        View item = withText(scenes.getWindow().getDecorView(), "Lights on");
        ((View) item.getParent()).findViewById(R.id.item_home_scene_bg).performClick();
        AppRun.await("the lamp switched on", () -> Boolean.TRUE.equals(ThingHomeSdk.devices.get("lamp13913001308").dps.get("1")));
    }
}
