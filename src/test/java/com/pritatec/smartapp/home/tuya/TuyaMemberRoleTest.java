package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.pritatec.smartapp.home.tuya.fragment.TyMainRoomFragment;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TuyaMemberRoleTest extends TyScreens {
    @Test
    public void aPlainHomeMemberMayNotAddDevices() throws Exception {
        TyRun.tuyaAccount("13913001316", "secret123");
        ThingHomeSdk.members.get(TyRun.home.homeId).get(0).role = 0;
        Activity main = TyRun.signIn(null, "13913001316", "secret123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(R.id.main_radio_room).performClick();
        AppRun.await("the room tab", () -> TyRun.fragment(main, TyMainRoomFragment.class) != null);
        TyRun.fragment(main, TyMainRoomFragment.class).getView().findViewById(R.id.iv_home_add).performClick();
        assertEquals(main.getString(R.string.it_must_be_a_family_manager), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
