/*
 * Robolectric tests of the main screen after signing in with an account of this SDK: which tab set
 * appears, the home tab's pinned scenes and home picker, the room tab's list with pull-to-reload
 * and the device panel, and creating a home from family management. Tests seed state through TyRun
 * and the static maps of ThingHomeSdk, drive the real views, and check SDK state or
 * ConstantClass.AccountType. Both list popups are read from the DialogUtils static field listPopu
 * through ReflectionHelpers, so that field must hold the popup being shown. Behaviour that depends
 * on time is driven by idling the main Looper.
 */
package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.pritatec.smartapp.home.tuya.activity.TyFamilyManagementActivity;
import com.pritatec.smartapp.home.tuya.fragment.TyMainHomeFragment;
import com.pritatec.smartapp.home.tuya.fragment.TyMainRoomFragment;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.sdk.TuyaServiceManager;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TuyaHomeTest extends TyScreens {
    /**
     * AccountType 2 and a logged-in user are asserted as soon as signIn returns, while the home's
     * name is only awaited.
     */
    @Test
    public void signInWithATuyaAccountSwitchesToTheTuyaTabs() throws Exception {
        Activity main = TyRun.signIn("13913001301", "secret123");
        assertEquals(2, ConstantClass.AccountType);
        assertTrue(ThingHomeSdk.getUserInstance().isLogin());
        AppRun.await("the Tuya home name", () -> AppRun.texts(main).contains(TyRun.home.name));
    }

    /**
     * With both device lists emptied, the test signs in through AppRun.signIn rather than TyRun.
     * It waits for the SDK login and for AccountType 3 before checking that no TyMainHomeFragment
     * was added.
     */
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

    /** A scene of the current home, pinned to the home tab's scene strip. */
    private static SceneBean pinnedScene(String id, String name) {
        // The scene is tied to TyRun.home's id and stored under its id in ThingHomeSdk.scenes, so
        // the account must be set up first. It is returned so that callers can add actions to it
        // before signing in.
        SceneBean pinned = new SceneBean();
        pinned.id = id;
        pinned.name = name;
        pinned.homeId = TyRun.home.homeId;
        pinned.stickyOnTop = true;
        ThingHomeSdk.scenes.put(pinned.id, pinned);
        return pinned;
    }

    @Test
    public void homeTabShowsPinnedScenesAndItsPickerSwitchesTheFamily() throws Exception {
        TyRun.tuyaAccount("13913001302", "secret123");
        pinnedScene("pin302", "Movie night");
        // Adding 500 to the current home's id gives Cottage a different id.
        HomeBean cottage = TyRun.extraHome("Cottage", TyRun.home.homeId + 500);
        Activity main = AppRun.signIn("13913001302", "secret123");
        AppRun.await("the Tuya home tab", () -> TyRun.fragment(main, TyMainHomeFragment.class) != null);
        AppRun.await("the pinned scene", () -> AppRun.texts(main).contains("Movie night"));
        AppRun.laidOut(main); // the room tab, beside it in the pager, lays out its scene strip too
        TyRun.fragment(main, TyMainHomeFragment.class).getView().findViewById(R.id.tv_home_roomName).performClick();
        PopupWindow popup = ReflectionHelpers.getStaticField(DialogUtils.class, "listPopu");
        ListView list = popup.getContentView().findViewById(R.id.list_dialog_room);
        // performItemClick with a null view and a position and id of 1 calls the list's item
        // listener as if the second row were tapped. The test expects that row to be Cottage.
        list.performItemClick(null, 1, 1);
        AppRun.await("the cottage as current home", () -> FamilyManager.getInstance().getCurrentHomeId() == cottage.homeId);
    }

    @Test
    public void aLongPressOnAPinnedSceneOpensItsEditorWithoutRunningIt() throws Exception {
        TyRun.tuyaAccount("13913001318", "secret123");
        HashMap<String, Object> dps = new HashMap<>();
        dps.put("1", true);
        // The pinned scene's one action sets data point 1 of the seeded lamp to true; if the long
        // press ran the scene, the lamp would read true at the end.
        pinnedScene("pin318", "Lights on").actions.add(ThingHomeSdk.getSceneManagerInstance().createDpTask("lamp13913001318", dps));
        Activity main = AppRun.signIn("13913001318", "secret123");
        AppRun.await("the pinned scene", () -> TyRun.fragment(main, TyMainHomeFragment.class) != null && AppRun.texts(main).contains("Lights on"));
        AppRun.laidOut(main);
        View scene = TyRun.fragment(main, TyMainHomeFragment.class).getView().findViewById(R.id.item_home_scene_bg);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        long t = SystemClock.uptimeMillis();
        // The down event at (5, 5) is followed by idling for the long-press timeout plus 500 ms,
        // which lets the view's pending long-press callback fire before the up event arrives. An
        // earlier up would count as a tap.
        scene.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 500));
        // The up event keeps down time t, so both events belong to one gesture.
        scene.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        AppRun.await("the scene editor", () -> shadowOf(main).peekNextStartedActivity() != null);
        // Thirty idles of 100 ms give about 3 seconds of Looper time for any scene run to reach
        // the lamp before data point 1 is checked.
        for (int i = 0; i < 30; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(false, ThingHomeSdk.devices.get("lamp13913001318").dps.get("1"));
    }

    /**
     * The qualifiers give this test alone a screen 600dp wide and 2000dp tall.
     */
    @Test
    @Config(qualifiers = "w600dp-h2000dp")
    public void roomTabListsTheRoomsDevicesReloadsTheHomesWhenPulledAndOpensTheDevicePanel() throws Exception {
        Activity main = TyRun.signIn("13913001303", "secret123");
        main.findViewById(R.id.main_radio_room).performClick();
        AppRun.await("the lamp in the room tab", () -> TyRun.listTexts(main).contains("Lamp") && AppRun.texts(main).contains("Living"));
        // A home added from elsewhere shows in the home picker once the person pulls the tab down.
        TyRun.extraHome("Cabin", TyRun.home.homeId + 500);
        AppRun.laidOut(main);
        View tab = TyRun.fragment(main, TyMainRoomFragment.class).getView(), pull = tab.findViewById(R.id.my_home_pel);
        // the person pushes the short device list up first and lets it settle: pulling still works after it
        RecyclerView list = tab.findViewById(R.id.recy_room_device);
        AppRun.drag(pull, list.getHeight() - 5, 5);
        // The pull starts only after the list is idle, so it is not mixed with a scroll that is
        // still running.
        AppRun.await("the list settled", () -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        AppRun.pull(pull);
        // Two homes are expected: the seeded one and Cabin, which exists only in the SDK until the
        // pull reloads the list.
        AppRun.await("the homes reloaded", () -> FamilyManager.getInstance().getHomeList().size() == 2);
        AppRun.tap(tab.findViewById(R.id.tv_home_roomName));
        PopupWindow picker = ReflectionHelpers.getStaticField(DialogUtils.class, "listPopu");
        // The popup's content is laid out by AppRun.laidOut before its texts are read.
        assertTrue(AppRun.texts(AppRun.laidOut(picker.getContentView())).contains("Cabin"));
        DialogUtils.dismissListPopu();
        View name = AppRun.find(TyRun.fragment(main, TyMainRoomFragment.class).getView(), "Lamp");
        ((View) name.getParent()).performClick();
        assertEquals("lamp13913001303", TuyaServiceManager.getPanelService().openedDevId);
    }

    /**
     * The new home must appear in ThingHomeSdk.homes with role 2 on its first member entry. Its
     * appearance in the family list is awaited separately.
     */
    @Test
    public void familyManagementCreatesAHomeInTheTuyaCloud() throws Exception {
        Activity main = TyRun.signIn("13913001304", "secret123");
        Activity families = TyRun.fromTab(main, R.id.main_radio_mine, R.id.ll_mine_myFamily);
        assertEquals(TyFamilyManagementActivity.class, families.getClass());
        families.findViewById(R.id.tv_family_mangent_create).performClick();
        Activity input = AppRun.next(families);
        ((TextView) input.findViewById(R.id.et_input_txt)).setText("Beach house");
        input.findViewById(R.id.tv_input_save).performClick();
        AppRun.await("the new home in the cloud", () -> ThingHomeSdk.homes.values().stream().anyMatch(h -> "Beach house".equals(h.name)));
        HomeBean beach = ThingHomeSdk.homes.values().stream().filter(h -> "Beach house".equals(h.name)).findFirst().get();
        assertEquals(2, ThingHomeSdk.members.get(beach.homeId).get(0).role);
        AppRun.await("the new home in the list", () -> AppRun.texts(families).contains("Beach house"));
    }
}
