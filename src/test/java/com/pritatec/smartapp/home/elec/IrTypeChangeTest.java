/*
 * Changes a learned remote's device type through its menu and the type picker, then checks the
 * cloud and the picker's result. The remote and a second IR endpoint are seeded on the gateway,
 * the remote's control screen is opened, the type row leads to HomeDevTypeSelectActivity, and the
 * television entry is tapped and confirmed in a dialog. The cloud's devtype for the endpoint must
 * become 41, and the picker must finish with RESULT_OK.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.control;
import static com.pritatec.smartapp.home.elec.ControlRun.main;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pritatec.smartapp.home.elec.activity.HomeControlMenuActivity;
import com.pritatec.smartapp.home.elec.activity.HomeDevTypeSelectActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: device menu, change the type of a learned-IR device (HomeControlMenuActivity -> HomeDevTypeSelectActivity). */
@RunWith(RobolectricTestRunner.class)
public class IrTypeChangeTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void aLearnedRemoteIsChangedToATelevision() throws Exception {
        // Granted first, as FirmwareRun does, so the main screen's permission dialog does not stay
        // up and the confirmation dialog is the one ShadowDialog.getLatestDialog returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GatewayRun g = GatewayRun.start("GWI1", "014001");
        String remote = g.endpoint("GWI1", "661", 601, 60, "0", "Learned remote");
        g.endpoint("GWI1", "610", 603, 0, "FFFFFF", "IR address");
        Activity keys = control(main(g, "13900000122"), "Learned remote");
        keys.findViewById(R.id.iv_remote_menu).performClick();
        Activity menu = AppRun.next(keys);
        assertEquals(HomeControlMenuActivity.class, menu.getClass());
        menu.findViewById(R.id.ll_device_type).performClick();
        Activity types = AppRun.next(menu);
        assertEquals(HomeDevTypeSelectActivity.class, types.getClass());
        RecyclerView list = types.findViewById(R.id.rv_device_type);
        // Laying the list out creates its item views; without it getChildAt would have no row to
        // return.
        AppRun.laidOut(list);
        list.getChildAt(4).findViewById(R.id.tv_device_type_desc).performClick(); // 41: television
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("the new type in the cloud", () -> "41".equals(DeviceMenuTest.cloudField(remote, "devtype")));
        // The picker must close itself once the cloud holds the change, and the result code it set
        // is then checked.
        AppRun.await("the picker closed with the change", types::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(types).getResultCode());
    }
}
