package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.pritatec.smartapp.home.tuya.activity.TyQRDecodeActivity;
import com.pritatec.smartapp.home.tuya.fragment.TyMainRoomFragment;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TuyaPairingTest extends TyScreens {
    @Test
    public void aDevicePairedFromTheRoomTabShowsInIt() throws Exception {
        Activity main = TyRun.signIn("13913001312", "secret123");
        ThingHomeSdk.pairable.add(TyRun.device("plug312", "Plug"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(R.id.main_radio_room).performClick();
        AppRun.await("the room tab", () -> TyRun.fragment(main, TyMainRoomFragment.class) != null);
        TyRun.fragment(main, TyMainRoomFragment.class).getView().findViewById(R.id.iv_home_add).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(TyQRDecodeActivity.class.getName(), scan.getComponent().getClassName());
        Activity scanner = AppRun.open(scan);
        scanner.findViewById(R.id.radiobutton_miya).performClick();
        AppRun.await("the plug bound to the home", () -> TyRun.home.deviceList.stream().anyMatch(d -> "plug312".equals(d.devId)));
        AppRun.await("the plug in the room tab", () -> TyRun.listTexts(main).contains("Plug"));
    }
}
