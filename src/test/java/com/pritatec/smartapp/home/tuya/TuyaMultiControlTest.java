package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calverex.smart.android.device.bean.MultiControlBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.pritatec.smartapp.home.tuya.activity.TyDeviceSettingActivity;
import com.pritatec.smartapp.home.tuya.fragment.TyMultiControlDeviceFragment;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TuyaMultiControlTest extends TyScreens {
    @Test
    public void aMultiControlGroupSavedLinksTheTwoSwitches() throws Exception {
        TyRun.tuyaAccount("13913003306", "secret123");
        TyRun.addDevice("stair3306", "Stair lamp");
        Activity main = TyRun.signIn(null, "13913003306", "secret123");
        Activity settings = open(main, TyDeviceSettingActivity.class, "devId", "lamp13913003306");
        settings.findViewById(R.id.const_multi_control).performClick();
        Activity multi = AppRun.next(settings);
        AppRun.await("the key page", () -> TyRun.fragment(multi, TyMultiControlDeviceFragment.class) != null);
        TyRun.fragment(multi, TyMultiControlDeviceFragment.class).getView().findViewById(R.id.img_add).performClick();
        Intent pick = shadowOf(multi).getNextStartedActivity();
        Activity select = AppRun.open(pick);
        AppRun.await("the other switch offered", () -> TyRun.listTexts(select).contains("Stair lamp"));
        tap(select, "Stair lamp");
        Intent keysIntent = shadowOf(select).getNextStartedActivity();
        Activity keys = AppRun.open(keysIntent);
        AppRun.await("its keys", () -> TyRun.listTexts(keys).contains("Switch"));
        tap(keys, "Switch");
        shadowOf(select).receiveResult(keysIntent, 908, shadowOf(keys).getResultIntent());
        shadowOf(multi).receiveResult(pick, 908, shadowOf(select).getResultIntent());
        AppRun.await("the group in the cloud", () -> !ThingHomeSdk.multiControls.isEmpty());
        MultiControlBean group = ThingHomeSdk.multiControls.values().iterator().next();
        assertEquals(Arrays.asList("lamp13913003306", "stair3306"), group.groupDetail.stream().map(g -> g.devId).sorted().collect(Collectors.toList()));
    }
}
