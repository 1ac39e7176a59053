package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.pritatec.smartapp.home.db.dao.TyDeviceDao;
import com.pritatec.smartapp.home.tuya.activity.TyDeviceSettingActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TuyaDeviceSettingsTest extends TyScreens {
    @Test
    public void favouriteRenameAndRemoveReachTheHomeTabAndTheCloud() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity main = TyRun.signIn("13913001305", "secret123");
        Activity settings = open(main, TyDeviceSettingActivity.class, "devId", "lamp13913001305");
        settings.findViewById(R.id.img_common_device).performClick();
        assertTrue(TyDeviceDao.getInstance().queryOneSyn("lamp13913001305"));
        AppRun.await("the favourite on the home tab", () -> TyRun.listTexts(main).contains("Lamp"));
        settings.findViewById(R.id.const_deviceName).performClick();
        Activity rename = AppRun.next(settings);
        ((TextView) rename.findViewById(R.id.et_modify_name_input)).setText("Desk lamp");
        rename.findViewById(R.id.tv_modify_name_save).performClick();
        AppRun.await("the new name in the cloud", () -> "Desk lamp".equals(ThingHomeSdk.devices.get("lamp13913001305").name));
        settings.findViewById(R.id.tv_remove_device).performClick();
        Field normal = DialogUtils.class.getDeclaredField("normalDialog");
        normal.setAccessible(true);
        ((Dialog) normal.get(null)).findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("the device gone from the cloud", () -> !ThingHomeSdk.devices.containsKey("lamp13913001305"));
        assertTrue(TyRun.home.deviceList.isEmpty());
    }
}
