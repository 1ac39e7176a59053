package com.pritatec.smartapp.home.tuya;

import android.app.Activity;
import android.widget.TextView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.pritatec.smartapp.home.tuya.activity.TyDeviceSettingActivity;
import com.pritatec.util.MD5Utils;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuyaShareTest extends TyScreens {
    @Test
    public void sharingADeviceAddsTheOtherAccountToTheHome() throws Exception {
        Activity main = TyRun.signIn("13913003304", "secret123");
        ThingHomeSdk.registerUser("13913003314", MD5Utils.toMD5String("other123").toLowerCase());
        Activity settings = open(main, TyDeviceSettingActivity.class, "devId", "lamp13913003304");
        settings.findViewById(R.id.const_device_share).performClick();
        Activity share = AppRun.next(settings);
        share.findViewById(R.id.title_right).performClick();
        Activity add = AppRun.next(share);
        ((TextView) add.findViewById(R.id.et_menber_name)).setText("Anna");
        ((TextView) add.findViewById(R.id.et_phone)).setText("13913003314");
        add.findViewById(R.id.title_right).performClick();
        AppRun.await("Anna a member of the home", () -> ThingHomeSdk.members.get(TyRun.home.homeId).stream().anyMatch(m -> "13913003314".equals(m.account)));
        AppRun.await("Anna in the share list", () -> TyRun.listTexts(share).contains("Anna"));
    }
}
