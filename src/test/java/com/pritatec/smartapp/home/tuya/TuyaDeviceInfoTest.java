package com.pritatec.smartapp.home.tuya;

import android.app.Activity;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.pritatec.smartapp.home.tuya.activity.TyDeviceSettingActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TuyaDeviceInfoTest extends TyScreens {
    @Test
    public void aGatewayShowsItsWifiSignalAndItsAddresses() throws Exception {
        TyRun.tuyaAccount("13913003305", "secret123");
        DeviceBean gw = TyRun.addDevice("gw3305", "Gateway");
        gw.zigBeeWifi = true;
        gw.rssi = -61;
        gw.ip = "10.0.0.7";
        gw.mac = "aa:bb:cc:00:33:05";
        Activity main = TyRun.signIn(null, "13913003305", "secret123");
        Activity settings = open(main, TyDeviceSettingActivity.class, "devId", "gw3305");
        settings.findViewById(R.id.const_advanced_setup).performClick();
        Activity wifi = AppRun.next(settings);
        AppRun.await("the signal", () -> AppRun.texts(wifi).contains("-61"));
        settings.findViewById(R.id.const_system_setup).performClick();
        Activity system = AppRun.next(settings);
        system.findViewById(R.id.ll_device_info).performClick();
        Activity info = AppRun.next(system);
        AppRun.await("its id, address and MAC", () -> AppRun.texts(info).containsAll(Arrays.asList("gw3305", "10.0.0.7", "aa:bb:cc:00:33:05")));
    }
}
