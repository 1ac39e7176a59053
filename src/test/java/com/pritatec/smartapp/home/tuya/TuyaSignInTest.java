package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.publics.object.ConstantClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuyaSignInTest extends TyScreens {
    @Test
    public void signInWithATuyaAccountSwitchesToTheTuyaTabs() throws Exception {
        Activity main = TyRun.signIn("13913001301", "secret123");
        assertEquals(2, ConstantClass.AccountType);
        assertTrue(ThingHomeSdk.getUserInstance().isLogin());
        AppRun.await("the Tuya home name", () -> AppRun.texts(main).contains(TyRun.home.name));
    }
}
