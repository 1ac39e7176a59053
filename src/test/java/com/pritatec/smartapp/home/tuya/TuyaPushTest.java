package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calverex.smart.android.camera.api.bean.CameraPushDataBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.pritatec.smartapp.home.tuya.push.TyPushDialogActivity;
import com.smart.sdk.pushlib.PushClientFactory;
import com.smarthome.mili.mihome.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TuyaPushTest extends TyScreens {
    @Test
    public void pushesOpenTheMessageDialogAndDoorbellCallsTheCallScreen() throws Exception {
        Activity main = TyRun.signIn("13913001310", "secret123");
        PushClientFactory.current().onNotification("thing://message?ct=Alarm&cc=Door%20opened&ts=1700000000000&link=a0");
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TyPushDialogActivity.class.getName(), dialog.getComponent().getClassName());
        Activity shown = AppRun.open(dialog);
        assertTrue(AppRun.texts(shown).contains("Door opened"));
        CameraPushDataBean call = new CameraPushDataBean();
        call.devId = "lamp13913001310";
        call.etype = "doorbell";
        ThingHomeSdk.pushCameraEvent(call);
        Intent[] started = new Intent[1];
        AppRun.await("the doorbell call screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("lamp13913001310", started[0].getStringExtra("devId"));
    }
}
