package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.pritatec.smartapp.home.tuya.fragment.TyMainHomeFragment;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.publics.object.ConstantClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuyaEmptyHomeTest extends TyScreens {
    @Test
    public void aTuyaAccountWhoseHomesHoldNoDevicesKeepsTheMiLinkTabs() throws Exception {
        TyRun.tuyaAccount("13913001315", "secret123");
        TyRun.home.deviceList.clear();
        TyRun.room.deviceList.clear();
        Activity main = AppRun.signIn("13913001315", "secret123");
        AppRun.await("the Tuya login", () -> ThingHomeSdk.getUserInstance().isLogin());
        AppRun.await("the account type answer", () -> ConstantClass.AccountType == 3);
        assertNull(TyRun.fragment(main, TyMainHomeFragment.class));
        assertEquals(3, ConstantClass.AccountType);
    }
}
