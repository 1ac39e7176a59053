package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Switch;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.bean.scene.SceneCondition;
import com.calverex.smart.home.sdk.bean.scene.condition.rule.Rule;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TuyaAutomationToggleTest extends TyScreens {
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
        toggle.setPressed(true);
        toggle.performClick();
        AppRun.await("the automation disabled in the cloud", () -> !ThingHomeSdk.scenes.get("auto3307").enabled);
        ThingHomeSdk.applyDps(ThingHomeSdk.devices.get("lamp13913003307"), new HashMap<>(dps));
        assertEquals(false, ThingHomeSdk.devices.get("hall3307").dps.get("1"));
    }
}
