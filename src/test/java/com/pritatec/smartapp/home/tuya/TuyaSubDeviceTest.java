package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.pritatec.smartapp.home.tuya.activity.TyMySubDeviceActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuyaSubDeviceTest extends TyScreens {
    @Test
    public void subDevicesPairUnderTheGateway() throws Exception {
        TyRun.tuyaAccount("13913003303", "secret123");
        TyRun.addDevice("gw3303", "Gateway").category = "wg";
        Activity main = TyRun.signIn(null, "13913003303", "secret123");
        ThingHomeSdk.pairable.add(TyRun.device("sensor3303", "Door sensor"));
        Activity subs = open(main, TyMySubDeviceActivity.class, "devId", "gw3303");
        subs.findViewById(R.id.tv_tyAddSub_device).performClick();
        Activity search = AppRun.next(subs);
        AppRun.await("the sensor bound under the gateway", () -> "gw3303".equals(ThingHomeSdk.devices.get("sensor3303").meshId));
        assertTrue(TyRun.home.deviceList.contains(ThingHomeSdk.devices.get("sensor3303")));
        search.findViewById(R.id.tv_add_device_complete).performClick();
        Activity added = AppRun.next(search);
        assertTrue(TyRun.listTexts(added).contains("Door sensor"));
    }
}
