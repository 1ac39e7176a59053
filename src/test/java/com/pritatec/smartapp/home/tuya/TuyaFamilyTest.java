package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.pritatec.smartapp.home.tuya.activity.TyFamilyManagementActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuyaFamilyTest extends TyScreens {
    @Test
    public void familyManagementCreatesAHomeInTheTuyaCloud() throws Exception {
        Activity main = TyRun.signIn("13913001304", "secret123");
        Activity families = open(main, TyFamilyManagementActivity.class);
        families.findViewById(R.id.tv_family_mangent_create).performClick();
        Activity input = AppRun.next(families);
        ((TextView) input.findViewById(R.id.et_input_txt)).setText("Beach house");
        input.findViewById(R.id.tv_input_save).performClick();
        AppRun.await("the new home in the cloud", () -> ThingHomeSdk.homes.values().stream().anyMatch(h -> "Beach house".equals(h.name)));
        HomeBean beach = ThingHomeSdk.homes.values().stream().filter(h -> "Beach house".equals(h.name)).findFirst().get();
        assertEquals(2, ThingHomeSdk.members.get(beach.homeId).get(0).role);
        AppRun.await("the new home in the list", () -> AppRun.texts(families).contains("Beach house"));
    }
}
