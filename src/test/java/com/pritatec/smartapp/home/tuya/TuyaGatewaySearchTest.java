package com.pritatec.smartapp.home.tuya;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.pritatec.smartapp.home.tuya.activity.TyConfigAllDeviceActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TuyaGatewaySearchTest extends TyScreens {
    @Test
    public void gatewaySearchBindsTheGatewayAndListsIt() throws Exception {
        Activity main = TyRun.signIn("13913003301", "secret123");
        ThingHomeSdk.pairable.add(TyRun.device("hub3301", "Hub"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Activity add = open(main, TyConfigAllDeviceActivity.class);
        add.findViewById(R.id.main_auto_addDevice).performClick();
        AppRun.await("the gateway bound to the home", () -> TyRun.home.deviceList.stream().anyMatch(d -> "hub3301".equals(d.devId)));
        AppRun.await("the gateway in the search result", () -> TyRun.listTexts(add).contains("Hub"));
    }
}
