package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.pritatec.smartapp.home.tuya.activity.TyConfigAllDeviceActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TuyaManualAddTest extends TyScreens {
    @Test
    public void aGatewayPickedFromTheManualListIsPairedAndNamed() throws Exception {
        Activity main = TyRun.signIn("13913003302", "secret123");
        DeviceBean hub = TyRun.device("hub3302", "Hub");
        hub.iconUrl = "icon/hub.png";
        ThingHomeSdk.pairable.add(hub);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Activity add = open(main, TyConfigAllDeviceActivity.class);
        TyRun.listTexts(add);
        tap(add, main.getString(R.string.cable_gateway));
        Activity first = AppRun.next(add);
        first.findViewById(R.id.tv_addGw_next).performClick();
        Activity second = AppRun.next(first);
        Activity found = AppRun.next(second);
        assertTrue(TyRun.home.deviceList.stream().anyMatch(d -> "hub3302".equals(d.devId)));
        TyRun.listTexts(found);
        found.findViewById(R.id.tv_device_connect).performClick();
        Activity name = AppRun.next(found);
        ((TextView) name.findViewById(R.id.et_modify_name)).setText("Hall hub");
        name.findViewById(com.horcrux.svg.R.id.tv_sure).performClick();
        AppRun.await("the new name in the cloud", () -> "Hall hub".equals(ThingHomeSdk.devices.get("hub3302").name));
    }
}
