package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.pritatec.smartapp.home.tuya.fragment.TyMainRoomFragment;
import com.pritatec.smartapp.home.tuya.sdk.TuyaServiceManager;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuyaRoomTabTest extends TyScreens {
    @Test
    public void roomTabListsTheRoomsDevicesAndOpensTheDevicePanel() throws Exception {
        Activity main = TyRun.signIn("13913001303", "secret123");
        main.findViewById(R.id.main_radio_room).performClick();
        AppRun.await("the lamp in the room tab", () -> TyRun.listTexts(main).contains("Lamp") && AppRun.texts(main).contains("Living"));
        View name = withText(TyRun.fragment(main, TyMainRoomFragment.class).getView(), "Lamp");
        ((View) name.getParent()).performClick();
        assertEquals("lamp13913001303", TuyaServiceManager.getPanelService().openedDevId);
    }
}
