/*
 * Drives the signed-in main screen of the smart-home app under Robolectric. Each test seeds
 * accounts and cloud rows through AppRun and HomeSeed, signs in, and taps through tabs and
 * screens. It then checks both the texts on screen and the rows the fake cloud holds. Results
 * between activities are passed by hand: a test peeks the intent the caller started, moves on with
 * AppRun.next, and feeds the callee's result code and intent back through receiveResult. The
 * private helpers find tab fragments by pager position (0 home, 1 room, 3 mine as used here), drag
 * tiles, tap list rows and replay a scanner result.
 */
package com.smarthome.mili.mihome.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritatec.smartapp.home.ezviz.activity.EzvizScanResultActivity;
import com.pritatec.smartapp.home.lock.activity.LockAddFirst;
import com.pritatec.smartapp.home.tuya.activity.TyQRDecodeActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.activity.SmallAreaActivity;
import com.smarthome.mili.mihome.family.activity.AddDeviceGatewayFirstActivity;
import com.smarthome.mili.mihome.family.activity.FamilyAreaManageActivity;
import com.smarthome.mili.mihome.family.activity.FamilyManagementActivity;
import com.smarthome.mili.mihome.family.activity.FamilyManagementDetial;
import com.smarthome.mili.mihome.family.activity.FamilyMemberManageActivity;
import com.smarthome.mili.mihome.family.fragment.MainAutomation;
import com.smarthome.mili.mihome.family.fragment.MainHome;
import com.smarthome.mili.mihome.family.fragment.MainMine;
import com.smarthome.mili.mihome.family.fragment.MainRoom;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The qualifiers give every test a 600dp by 2000dp screen, and layouts are measured at that size;
 * tapItem only searches the rows a list has laid out as children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2000dp")
public class HomeJobsTest {
    /**
     * Every account is created with this password and signed in with it, through both user() and
     * signIn().
     */
    private static final String PWD = "secret123";

    /**
     * Runs after every test, whether it passed or failed, so the next test starts from
     * AppRun.closeAll's state.
     */
    @After
    public void close() {
        AppRun.closeAll();
    }

    /**
     * The four tab buttons are tapped in the order room, automation, mine, home, so the last tap
     * also covers going back to the first page. A page passes only if its fragment is resumed and
     * its view is shown, not merely created by the adapter.
     */
    @Test
    public void mainScreenShowsEachTabsFragmentWhenTapped() throws Exception {
        FragmentActivity main = signIn("13811110001", PWD);
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        // The two arrays run in parallel: the tab at each index must bring up the fragment class
        // at that same index.
        int[] tabs = {R.id.main_radio_room, R.id.main_radio_automation, R.id.main_radio_mine, R.id.main_radio_home};
        Class<?>[] shown = {MainRoom.class, MainAutomation.class, MainMine.class, MainHome.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // The fragment is looked up through the pager's adapter at the pager's current
            // position, so it is the page the tap selected.
            Fragment f = fragment(main, pager.getCurrentItem());
            assertEquals(shown[i], f.getClass());
            assertTrue(f.isResumed() && f.getView().isShown());
        }
    }

    /**
     * The gateway's arrays are parallel per endpoint: names, area ids (0 where no area is given)
     * and the favourite flags. Only Desk Lamp is flagged, and one scene is seeded.
     */
    @Test
    public void homeTabShowsTheHousesFavouriteDevicesAndScenes() throws Exception {
        long uid = user("13811110002");
        long house = HomeSeed.house(uid, 700002, "Lake House");
        HomeSeed.gateway(house, "GW0002", new long[]{uid}, new String[]{"Desk Lamp", "Porch Fan"},
                new long[]{0, 0}, new boolean[]{true, false});
        HomeSeed.scene(uid, house, "Evening");
        FragmentActivity main = signIn("13811110002", PWD);
        View home = fragment(main, 0).getView();
        // The late-arriving texts are awaited first; only then is the list read once for the other
        // checks.
        AppRun.await("the favourite devices and scenes", () -> AppRun.texts(home).containsAll(List.of("Desk Lamp", "Evening")));
        List<String> texts = AppRun.texts(home);
        assertTrue(texts.toString(), texts.contains("Lake House"));
        // Porch Fan's flag is false, so the home tab must leave it out.
        assertFalse(texts.contains("Porch Fan"));
    }

    /**
     * Both endpoints are favourites, so the grid holds exactly two tiles to swap.
     */
    @Test
    public void homeTabSavesTheDraggedOrderWhenLeftInEditMode() throws Exception {
        long uid = user("13811110012");
        long house = HomeSeed.house(uid, 700012, "Moor House");
        HomeSeed.gateway(house, "GW0012", new long[]{uid}, new String[]{"Desk Lamp", "Porch Fan"},
                new long[]{0, 0}, new boolean[]{true, true});
        FragmentActivity main = signIn("13811110012", PWD);
        main.findViewById(R.id.main_radio_home).performClick();
        View home = fragment(main, 0).getView();
        AppRun.await("the favourite devices", () -> AppRun.texts(home).containsAll(List.of("Desk Lamp", "Porch Fan")));
        // The edit control is tapped so the tiles can be dragged.
        AppRun.tap(home.findViewById(R.id.tv_room_edit));
        RecyclerView grid = home.findViewById(R.id.rv_room_myDevice);
        // Waits for both tiles to be laid out before the second child is read.
        AppRun.await("the tiles", () -> grid.getChildCount() == 2);
        // The first text of the second tile is the name that must end up first after the drag.
        String second = AppRun.texts(grid.getChildAt(1)).get(0);
        // a refresh that the sign-in's sync still sends redraws the tiles in their stored order; the finger then drags again
        AppRun.await(second + " dragged first", () -> {
            // Each try drags the current second child onto the first and idles the main looper 100
            // ms. The tile order is then read again.
            dragOnto(grid, grid.getChildAt(1), grid.getChildAt(0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return second.equals(AppRun.texts(grid.getChildAt(0)).get(0));
        });
        // leaves the page without tapping complete
        main.findViewById(R.id.main_radio_mine).performClick();
        // Tapping another tab is the only step after the drag. The cloud must then hold "0" as the
        // dragged endpoint's collection position.
        AppRun.await(second + " saved first", () -> "0".equals(collectionPosition("GW0012", second)));
    }

    /**
     * Desk Lamp is placed in Study, and Porch Fan and Hygrometer in no area. The page is checked
     * in the whole-house view, then after picking the area, then after picking a category, and
     * finally after a pull-to-refresh.
     */
    @Test
    public void roomTabShowsDevicesByAreaAndCategory() throws Exception {
        long uid = user("13811110003");
        long house = HomeSeed.house(uid, 700003, "Hill House");
        long study = HomeSeed.area(house, "Study");
        HomeSeed.gateway(house, "GW0003", new long[]{uid}, new String[]{"Desk Lamp", "Porch Fan", "Hygrometer"},
                new long[]{study, 0, 0}, new boolean[]{false, false, false}, 20, 20, 82);
        FragmentActivity main = signIn("13811110003", PWD);
        main.findViewById(R.id.main_radio_room).performClick();
        View room = fragment(main, 1).getView();
        AppRun.await("the devices", () -> AppRun.texts(room).containsAll(List.of("Porch Fan", "Hygrometer")));
        // the device grid is as wide as the tab; a lamp's tile shows no unit sign, a hygrometer's percent sign stands
        // after its number, on the number's line
        assertEquals(room.getWidth(), room.findViewById(R.id.rv_home_myDevice).getWidth());
        List<String> lampTile = AppRun.texts(HomeSeed.row(room, "Desk Lamp"));
        assertFalse(lampTile.toString(), lampTile.contains(main.getString(R.string.unit_percent)) || lampTile.contains(main.getString(R.string.unit_degree)));
        View hygrometer = HomeSeed.row(room, "Hygrometer");
        // Both views sit inside the hygrometer's tile, so their window positions are compared
        // directly.
        View number = hygrometer.findViewById(R.id.item_home_device_hj_num), percent = hygrometer.findViewById(R.id.item_home_device_hj_bf);
        int[] n = new int[2], p = new int[2];
        number.getLocationInWindow(n);
        percent.getLocationInWindow(p);
        // The percent view must start at or right of the number's right edge, and the two vertical
        // ranges must overlap. Example: a number at (100, 40) sized 30 by 20 and a percent at
        // (130, 45) of height 10 give 130 >= 130, 45 < 60 and 40 < 55, so the check passes.
        assertTrue(percent.isShown() && p[0] >= n[0] + number.getWidth() && p[1] < n[1] + number.getHeight() && n[1] < p[1] + percent.getHeight());
        // the first area's header stands across the whole grid, above the area's tiles
        assertEquals(room.findViewById(R.id.rv_home_myDevice).getWidth(), ((ViewGroup) room.findViewById(R.id.rv_home_myDevice)).getChildAt(0).getWidth());
        AppRun.tap(room.findViewById(R.id.iv_home_open));
        ListView areas = room.findViewById(R.id.lv_home_list_areaType);
        // More than one laid-out child is required before the Study row is searched for.
        AppRun.await("the areas", () -> areas.getChildCount() > 1);
        tapItem(areas, "Study");
        // Porch Fan lies in no area, so its disappearance shows the Study filter took effect.
        AppRun.await("the study's devices", () -> !AppRun.texts(room.findViewById(R.id.rv_home_myDevice)).contains("Porch Fan"));
        assertTrue(AppRun.texts(room.findViewById(R.id.rv_home_myDevice)).contains("Desk Lamp"));
        room.findViewById(R.id.tv_home_deviceType).performClick();
        ListView types = room.findViewById(R.id.lv_home_list_deviceType);
        AppRun.await("the categories", () -> types.getChildCount() > 0);
        tapItem(types, main.getString(R.string.category_name_1));
        // After a category is picked, Porch Fan (outside Study) is expected back in the grid,
        // alongside Desk Lamp.
        AppRun.await("the lights", () -> AppRun.texts(room.findViewById(R.id.rv_home_myDevice)).contains("Porch Fan"));
        assertTrue(AppRun.texts(room.findViewById(R.id.rv_home_myDevice)).contains("Desk Lamp"));
        AppRun.tap(room.findViewById(R.id.tv_home_close));
        // the lamp is switched on from another phone; pulling the page down asks the cloud for the devices' states again
        JsonObject lamp = AppRun.cloud().rows("devices").stream().filter(d -> d.get("devid").getAsString().equals("GW0003")).findFirst().get()
                .getAsJsonObject("endpointlist").getAsJsonArray("data").get(0).getAsJsonObject();
        // The change is made under the same lock on the cloud object that collectionPosition holds
        // while it reads rows.
        synchronized (AppRun.cloud()) {
            lamp.addProperty("value", "1");
        }
        // Pulling the refresh layout is what must fetch the new state; nothing else prompts the
        // room tab to ask again.
        AppRun.pull(room.findViewById(R.id.my_home_pel));
        AppRun.await("the lamp shown on", () -> AppRun.texts(room.findViewById(R.id.rv_home_myDevice)).contains(main.getString(R.string.open_sts)));
    }

    /**
     * Study is chosen as the room tab's area and then deleted from the area management screen. The
     * tab must then fall back to the whole-house entry.
     */
    @Test
    public void roomTabGoesBackToAllAreasWhenTheChosenAreaIsDeleted() throws Exception {
        long uid = user("13811110011");
        long house = HomeSeed.house(uid, 700011, "Dale House");
        long study = HomeSeed.area(house, "Study");
        HomeSeed.gateway(house, "GW0011", new long[]{uid}, new String[]{"Desk Lamp", "Porch Fan"},
                new long[]{study, 0}, new boolean[]{false, false});
        FragmentActivity main = signIn("13811110011", PWD);
        main.findViewById(R.id.main_radio_room).performClick();
        View room = fragment(main, 1).getView();
        AppRun.await("the devices", () -> AppRun.texts(room).contains("Porch Fan"));
        AppRun.tap(room.findViewById(R.id.iv_home_open));
        ListView areas = room.findViewById(R.id.lv_home_list_areaType);
        AppRun.await("the areas", () -> areas.getChildCount() > 1);
        tapItem(areas, "Study");
        AppRun.tap(room.findViewById(R.id.tv_home_close));
        // The edit control on the room tab opens the area management activity, taken next with
        // AppRun.next.
        room.findViewById(R.id.tv_home_edite).performClick();
        Activity manage = AppRun.next(main);
        HomeSeed.tapInRow(manage.findViewById(R.id.rv_fam_list), "Study", R.id.item_fam_delet);
        // Deleting needs the confirm button of the dialog the delete icon opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("the area gone", () -> !AppRun.texts(manage).contains("Study"));
        // the room tab leaves the deleted area for the whole house's devices
        TextView chosen = room.findViewById(R.id.iv_home_open);
        AppRun.await("the whole house chosen", () -> main.getString(R.string.area_mine).equals(chosen.getText().toString()));
    }

    /**
     * Replays four scanner results. Two query-style codes from the home tab's add button must lead
     * to the gateway and lock add screens. A four-line code from the room tab's add button must
     * lead to the scan-result screen. An unknown type must open nothing and toast deviceNoFind.
     */
    @Test
    public void scannedCodeOpensTheAddScreenOfItsType() throws Exception {
        FragmentActivity main = signIn("13811110004", PWD);
        // The permissions are granted before any tap; scan() then requires the tap to start the
        // scanner activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View home = fragment(main, 0).getView();
        assertEquals(AddDeviceGatewayFirstActivity.class, scan(main, home.findViewById(R.id.iv_room_no_device_add), "type=010001&devid=GW9"));
        assertEquals(LockAddFirst.class, scan(main, home.findViewById(R.id.iv_room_no_device_add), "type=02C301&mac=AA"));
        main.findViewById(R.id.main_radio_room).performClick();
        assertEquals(EzvizScanResultActivity.class, scan(main, fragment(main, 1).getView().findViewById(R.id.iv_home_add),
                "ys7.com\nABC123456\nVERIFY\nCS-C6"));
        // Null means no activity was started after the scanner's result came back.
        assertNull(scan(main, home.findViewById(R.id.iv_room_no_device_add), "type=999999"));
        assertEquals(main.getString(R.string.deviceNoFind), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The model field is present but empty, and the lock add screen must still open.
     */
    @Test
    public void aScannedCodeWithAnEmptyFieldOpensTheAddScreen() throws Exception {
        FragmentActivity main = signIn("13811110024", PWD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a lock's code that names no model
        assertEquals(LockAddFirst.class, scan(main, fragment(main, 0).getView().findViewById(R.id.iv_room_no_device_add),
                "vender=m1&type=02C301&model=&comm=1&mac=AA"));
    }

    /**
     * The house is created from the home tab's house name and then deleted from the list. The
     * cloud row is checked after each step, including that its owner is the signed-in account.
     */
    @Test
    public void housesAreCreatedListedAndDeleted() throws Exception {
        String phone = "13811110005";
        FragmentActivity main = signIn(phone, PWD);
        fragment(main, 0).getView().findViewById(R.id.tv_room_roomName).performClick();
        Activity houses = AppRun.next(main);
        assertEquals(FamilyManagementActivity.class, houses.getClass());
        houses.findViewById(R.id.tv_family_mangent_create).performClick();
        // The intent is peeked before moving on, so the same request can be answered through
        // receiveResult later.
        Intent ask = shadowOf(houses).peekNextStartedActivity();
        Activity input = AppRun.next(houses);
        // The first save is made with no name and must be refused with the pleaseInputName toast.
        input.findViewById(R.id.tv_input_save).performClick();
        assertEquals(main.getString(R.string.pleaseInputName), ShadowToast.getTextOfLatestToast());
        ((TextView) input.findViewById(R.id.et_input_txt)).setText("Beach House");
        input.findViewById(R.id.tv_input_save).performClick();
        // The input screen's result code and intent are handed to the house list by hand, as the
        // shadow does not deliver them itself.
        shadowOf(houses).receiveResult(ask, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        AppRun.await("the new house", () -> AppRun.texts(houses).contains("Beach House"));
        JsonObject row = AppRun.cloud().rows("rooms").stream().filter(r -> r.get("roomname").getAsString().equals("Beach House")).findFirst().get();
        assertEquals(AppRun.cloud().userId(phone), row.get("owner").getAsLong());

        HomeSeed.tapInRow(houses.findViewById(R.id.rv_family_mangent_list), "Beach House", R.id.item_mana_delet);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("the house gone", () -> !AppRun.texts(houses).contains("Beach House"));
        assertFalse(AppRun.cloud().rows("rooms").stream().anyMatch(r -> r.get("roomname").getAsString().equals("Beach House")));
    }

    /**
     * Deleting a house that still holds a gateway must stop at a warning dialog, and the cloud row
     * must remain.
     */
    @Test
    public void houseThatStillHoldsDevicesIsNotDeleted() throws Exception {
        long uid = user("13811110010");
        long house = HomeSeed.house(uid, 700010, "Busy House");
        HomeSeed.gateway(house, "GW0010", new long[]{uid}, new String[]{"Desk Lamp"}, new long[]{0}, new boolean[]{true});
        FragmentActivity main = signIn("13811110010", PWD);
        // Waits until the home tab lists the device, so the app has loaded the house's devices
        // before the delete is tried.
        AppRun.await("the devices saved", () -> AppRun.texts(fragment(main, 0).getView()).contains("Desk Lamp"));
        main.findViewById(R.id.main_radio_mine).performClick();
        fragment(main, 3).getView().findViewById(R.id.ll_mine_myFamily).performClick();
        Activity houses = AppRun.next(main);
        HomeSeed.tapInRow(houses.findViewById(R.id.rv_family_mangent_list), "Busy House", R.id.item_mana_delet);
        // Only the dialog's text is checked; no confirm is tapped, and the room row must still
        // exist afterwards.
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(main.getString(R.string.hintDeleteRoomHaveDevice)));
        assertTrue(AppRun.cloud().rows("rooms").stream().anyMatch(r -> r.get("room_uid").getAsLong() == house));
    }

    /**
     * Both edits are made before a single await. It passes only when one cloud row for this house
     * holds both the new name and the new address.
     */
    @Test
    public void houseNameAndAddressChangesReachTheCloud() throws Exception {
        long uid = user("13811110006");
        long house = HomeSeed.house(uid, 700006, "Old Name");
        Activity detail = houseDetail(signIn("13811110006", PWD), "Old Name");
        detail.findViewById(R.id.ll_fmd_name).performClick();
        AppRun.type(detail, "New Name");
        detail.findViewById(R.id.ll_fmd_detialPlace).performClick();
        AppRun.type(detail, "1 Shore Road");
        AppRun.await("the changes in the cloud", () -> AppRun.cloud().rows("rooms").stream().anyMatch(r -> r.get("room_uid").getAsLong() == house
                && r.get("roomname").getAsString().equals("New Name") && r.get("address").getAsString().equals("1 Shore Road")));
        assertTrue(AppRun.texts(detail).contains("New Name"));
    }

    /**
     * The house is seeded as raw JSON with another account as owner and the signed-in account only
     * as a member.
     */
    @Test
    public void aHouseRenameTheCloudRefusesKeepsTheOldName() throws Exception {
        long owner = user("13811110013");
        long uid = user("13811110021");
        AppRun.cloud().seed("rooms", "{\"room_uid\":700013,\"roomname\":\"Their House\",\"city\":\"\",\"address\":\"\",\"username\":\"\","
                + "\"usertel\":\"\",\"roomphoto\":\"\",\"owner\":" + owner + ",\"members\":[{\"uid\":" + uid + "}]}");
        Activity detail = houseDetail(signIn("13811110021", PWD), "Their House");
        detail.findViewById(R.id.ll_fmd_name).performClick();
        AppRun.type(detail, "My Name"); // a member is not the owner: the cloud refuses the rename
        // The refused rename must leave the old name on the detail screen and drop the typed one.
        AppRun.await("the old name shown again", () -> AppRun.texts(detail).contains("Their House"));
        assertFalse(AppRun.texts(detail).contains("My Name"));
    }

    /**
     * The gateway is owned by two accounts. Removing the second must leave only the first in the
     * cloud's owners array.
     */
    @Test
    public void memberSharingAGatewayIsListedAndRemoved() throws Exception {
        long uid = user("13811110007");
        long other = user("13811110017");
        long house = HomeSeed.house(uid, 700007, "Shared House");
        HomeSeed.gateway(house, "GW0007", new long[]{uid, other}, new String[]{"Desk Lamp"}, new long[]{0}, new boolean[]{true});
        FragmentActivity main = signIn("13811110007", PWD);
        AppRun.await("the devices saved", () -> AppRun.texts(fragment(main, 0).getView()).contains("Desk Lamp"));
        Activity detail = houseDetail(main, "Shared House");
        detail.findViewById(R.id.ll_fmd_member).performClick();
        Activity members = AppRun.next(detail);
        assertEquals(FamilyMemberManageActivity.class, members.getClass());
        AppRun.await("the sharing account", () -> AppRun.texts(members).contains("13811110017"));
        ExpandableListView list = members.findViewById(R.id.elv_fmm_list);
        // Both sharing accounts must sit under the list's first group.
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        HomeSeed.tapInRow(members.getWindow().getDecorView(), "13811110017", R.id.item_fmm_delet);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("the account removed", () -> !AppRun.texts(members).contains("13811110017"));
        JsonObject gw = AppRun.cloud().rows("devices").stream().filter(d -> d.get("devid").getAsString().equals("GW0007")).findFirst().get();
        // The owners array is compared as JSON text. For a uid of 5, the expected text is "[5]".
        assertEquals("[" + uid + "]", gw.get("owners").toString());
    }

    /**
     * Adds, renames and deletes an area, checking the cloud's area rows after each step. The
     * rename goes two screens deep, so two results are handed back by hand: name input to edit
     * screen, then edit screen to area list.
     */
    @Test
    public void areasAreAddedRenamedAndDeleted() throws Exception {
        long uid = user("13811110008");
        long house = HomeSeed.house(uid, 700008, "Area House");
        FragmentActivity main = signIn("13811110008", PWD);
        AppRun.await("the house", () -> AppRun.texts(fragment(main, 0).getView()).contains("Area House"));
        main.findViewById(R.id.main_radio_room).performClick();
        fragment(main, 1).getView().findViewById(R.id.tv_home_edite).performClick();
        Activity areas = AppRun.next(main);
        assertEquals(FamilyAreaManageActivity.class, areas.getClass());
        areas.findViewById(R.id.tv_fam_add).performClick();
        Intent ask = shadowOf(areas).peekNextStartedActivity();
        Activity input = AppRun.next(areas);
        ((TextView) input.findViewById(R.id.et_inputAreaName_txt)).setText("Den");
        input.findViewById(R.id.tv_inputAreaName_save).performClick();
        shadowOf(areas).receiveResult(ask, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        AppRun.await("the new area", () -> AppRun.texts(areas).contains("Den"));
        assertTrue(areaNamed(house, "Den"));

        HomeSeed.tapInRow(areas.findViewById(R.id.rv_fam_list), "Den", R.id.item_fam_content);
        Intent modify = shadowOf(areas).peekNextStartedActivity();
        Activity edit = AppRun.next(areas);
        edit.findViewById(R.id.ll_area_name).performClick();
        Intent askName = shadowOf(edit).peekNextStartedActivity();
        Activity name = AppRun.next(edit);
        ((TextView) name.findViewById(R.id.et_inputAreaName_txt)).setText("Lounge");
        name.findViewById(R.id.tv_inputAreaName_save).performClick();
        shadowOf(edit).receiveResult(askName, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        edit.findViewById(R.id.tv_area_sure).performClick();
        // Waits until the edit screen is finishing, so its result code and intent are set before
        // they are passed back.
        AppRun.await("the rename", () -> edit.isFinishing());
        shadowOf(areas).receiveResult(modify, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppRun.await("the renamed area", () -> AppRun.texts(areas).contains("Lounge"));
        assertTrue(areaNamed(house, "Lounge"));

        HomeSeed.tapInRow(areas.findViewById(R.id.rv_fam_list), "Lounge", R.id.item_fam_delet);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("the area gone", () -> !AppRun.texts(areas).contains("Lounge"));
        assertFalse(areaNamed(house, "Lounge"));
    }

    /**
     * A community row is seeded for the account. Pulling the home page must show the community
     * entry in the header, and tapping it must open SmallAreaActivity.
     */
    @Test
    public void homeHeaderOpensTheCommunityApp() throws Exception {
        long uid = user("13811110009");
        AppRun.cloud().seed("communities", "{\"uid\":" + uid + ",\"community_id\":77,\"community_name\":\"Green Court\",\"room\":[]}");
        FragmentActivity main = signIn("13811110009", PWD);
        View home = fragment(main, 0).getView();
        String community = main.getString(R.string.main_shequ);
        AppRun.pull(home.findViewById(R.id.parent));
        // The label is awaited inside the extend_header view itself, the same view the tap then
        // searches.
        AppRun.await("the community entry", () -> AppRun.texts(home.findViewById(R.id.extend_header)).contains(community));
        HomeSeed.tapInRow(home.findViewById(R.id.extend_header), community, R.id.item_home_head_bg);
        assertEquals(SmallAreaActivity.class, AppRun.next(main).getClass());
    }

    /** Signs in as a person who has already allowed the app's notifications. */
    private static FragmentActivity signIn(String phone, String password) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return (FragmentActivity) AppRun.signIn(phone, password);
    }

    /**
     * Creates the account with the shared password and returns the id the cloud gave it.
     */
    private static long user(String phone) {
        AppRun.account(phone, PWD);
        return AppRun.cloud().userId(phone);
    }

    /**
     * True when any area row belongs to that house id and carries exactly that name.
     */
    private static boolean areaNamed(long house, String name) {
        return AppRun.cloud().rows("areas").stream().anyMatch(a -> a.get("room_uid").getAsLong() == house
                && a.get("area_name").getAsString().equals(name));
    }

    /** Mine tab, My family, then the house's row: its details. */
    private static Activity houseDetail(FragmentActivity main, String house) {
        // Waits for the house name on the home tab so the house list is loaded before the Mine tab
        // is opened.
        AppRun.await("the house", () -> AppRun.texts(fragment(main, 0).getView()).contains(house));
        main.findViewById(R.id.main_radio_mine).performClick();
        fragment(main, 3).getView().findViewById(R.id.ll_mine_myFamily).performClick();
        Activity houses = AppRun.next(main);
        HomeSeed.tapInRow(houses.findViewById(R.id.rv_family_mangent_list), house, R.id.item_mana_content);
        Activity detail = AppRun.next(houses);
        assertEquals(FamilyManagementDetial.class, detail.getClass());
        return detail;
    }

    /** A finger holds the tile until the grid lifts it, moves it over the other tile to a little past it and lets go. */
    private static void dragOnto(RecyclerView grid, View from, View to) {
        // Positions are relative to the grid, since the tiles' left and top come from their
        // parent. The start is the centre of the tile being moved.
        float x = from.getLeft() + from.getWidth() / 2f, y = from.getTop() + from.getHeight() / 2f;
        float tx = to.getLeft() + to.getWidth() / 2f, ty = to.getTop() + to.getHeight() / 2f;
        // The target moves past the other tile's centre by 0.6 of its size in the direction of
        // travel; a zero difference leaves that axis alone. Example: a start x of 300, a target
        // centre of 100 and a width of 200 give 100 - 120 = -20.
        tx += Math.signum(tx - x) * to.getWidth() * 0.6f;
        ty += Math.signum(ty - y) * to.getHeight() * 0.6f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger is held for 1000 ms of looper time before moving, long enough for the grid to
        // lift the tile on a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Ten steps of 50 ms each; at i = 10 the move lands exactly on the target.
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // All events share the down time t, so the grid sees a single gesture; the final idle runs
        // what the release posted.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, ty, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The favourite position the cloud holds for the gateway's endpoint with that name. */
    private static String collectionPosition(String devid, String name) {
        // Returns null when the device, the endpoint name or the position field is missing. The
        // value is read as a string, so a position of zero comes back as "0".
        synchronized (AppRun.cloud()) {
            for (JsonObject d : AppRun.cloud().rows("devices")) {
                if (!d.get("devid").getAsString().equals(devid)) continue;
                for (JsonElement e : d.getAsJsonObject("endpointlist").getAsJsonArray("data")) {
                    JsonObject ep = e.getAsJsonObject();
                    if (name.equals(ep.get("name").getAsString())) return ep.has("collection_position") ? ep.get("collection_position").getAsString() : null;
                }
            }
        }
        return null;
    }

    private static Fragment fragment(FragmentActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        // Goes through the pager's adapter with the tab's position rather than through a fragment
        // tag.
        return (Fragment) pager.getAdapter().instantiateItem(pager, tab);
    }

    private static void tapItem(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) {
                // The adapter position is the first visible position plus the child index, so a
                // scrolled list still reports the right item.
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                return;
            }
        }
        // Fails with every text the list holds when no laid-out row has the wanted text.
        throw new AssertionError("no item " + text + " in " + AppRun.texts(list));
    }

    /** Taps the scan button, returns the scanner's result and gives the screen the app opened for it (or null). */
    private static Class<?> scan(FragmentActivity main, View button, String code) {
        // Each getNextStartedActivity call takes an intent off the queue. So the second call sees
        // only what was started in answer to the scanner's result.
        button.performClick();
        Intent scanner = shadowOf(main).getNextStartedActivity();
        assertEquals(TyQRDecodeActivity.class, classOf(scanner));
        // The code is delivered under the extra key "result" with RESULT_OK.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result", code));
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Needs an intent with an explicit component; the class is loaded by the name stored
            // there.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an unchecked one, so callers can use the result in
            // assertions without a throws clause.
            throw new IllegalStateException(e);
        }
    }
}
