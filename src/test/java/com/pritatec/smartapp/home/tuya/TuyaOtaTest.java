package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.pritatec.smartapp.home.tuya.activity.TyDeviceUpdateActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuyaOtaTest extends TyScreens {
    @Test
    public void firmwareUpdateBringsTheDeviceToTheLatestVersion() throws Exception {
        Activity main = TyRun.signIn("13913001317", "secret123");
        ThingHomeSdk.latestFirmware.put("pswitch", "1.2.0");
        Activity update = open(main, TyDeviceUpdateActivity.class, "devId", "lamp13913001317");
        AppRun.await("the new version shown", () -> AppRun.texts(update).stream().anyMatch(t -> t.contains("1.2.0")));
        update.findViewById(R.id.tv_start_update).performClick();
        AppRun.await("the device on the new firmware", () -> "1.2.0".equals(ThingHomeSdk.devices.get("lamp13913001317").firmware));
        assertEquals("1.2.0", ThingHomeSdk.devices.get("lamp13913001317").firmware);
    }
}
