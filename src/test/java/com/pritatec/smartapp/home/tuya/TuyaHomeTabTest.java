package com.pritatec.smartapp.home.tuya;

import android.app.Activity;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.pritatec.smartapp.home.tuya.fragment.TyMainHomeFragment;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class TuyaHomeTabTest extends TyScreens {
    @Test
    public void homeTabShowsPinnedScenesAndItsPickerSwitchesTheFamily() throws Exception {
        TyRun.tuyaAccount("13913001302", "secret123");
        SceneBean pinned = new SceneBean();
        pinned.id = "pin302";
        pinned.name = "Movie night";
        pinned.homeId = TyRun.home.homeId;
        pinned.stickyOnTop = true;
        ThingHomeSdk.scenes.put(pinned.id, pinned);
        HomeBean cottage = TyRun.extraHome("Cottage", TyRun.home.homeId + 500);
        Activity main = AppRun.signIn("13913001302", "secret123");
        AppRun.await("the Tuya home tab", () -> TyRun.fragment(main, TyMainHomeFragment.class) != null);
        AppRun.await("the pinned scene", () -> AppRun.texts(main).contains("Movie night"));
        TyRun.fragment(main, TyMainHomeFragment.class).getView().findViewById(R.id.tv_home_roomName).performClick();
        Field popup = DialogUtils.class.getDeclaredField("listPopu");
        popup.setAccessible(true);
        ListView list = ((PopupWindow) popup.get(null)).getContentView().findViewById(R.id.list_dialog_room);
        list.performItemClick(null, 1, 1);
        AppRun.await("the cottage as current home", () -> FamilyManager.getInstance().getCurrentHomeId() == cottage.homeId);
    }
}
