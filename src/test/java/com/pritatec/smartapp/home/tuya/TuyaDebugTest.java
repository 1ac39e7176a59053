package com.pritatec.smartapp.home.tuya;

import android.app.Activity;
import android.widget.TextView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.pritatec.smartapp.home.tuya.debug.view.TyDebugDeviceListActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuyaDebugTest extends TyScreens {
    @Test
    public void debugDeviceListSendsADataPointToTheDevice() throws Exception {
        Activity main = TyRun.signIn("13913001311", "secret123");
        Activity list = open(main, TyDebugDeviceListActivity.class);
        AppRun.await("the lamp in the debug list", () -> AppRun.texts(list).contains("Lamp"));
        list.findViewById(R.id.tv_device_info).performClick();
        Activity info = AppRun.next(list);
        ((TextView) info.findViewById(R.id.et_device_dp_code)).setText("1");
        ((TextView) info.findViewById(R.id.et_device_dp_value)).setText("true");
        info.findViewById(R.id.btn_internet_network).performClick();
        AppRun.await("the lamp switched on", () -> Boolean.TRUE.equals(ThingHomeSdk.devices.get("lamp13913001311").dps.get("1")));
    }
}
