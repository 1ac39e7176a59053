/*
 * Drives the app's scene screens under Robolectric against a simulated gateway (GatewayRun) and
 * the in-process cloud from AppRun.cloud(), then checks the cloud's "scenes" rows and the
 * gateway's endpoint states. Each test signs in with its own phone number and uses its own scene
 * names, because scene() finds a row by name alone. newScene takes a test from the Mine tab to a
 * created scene's detail screen. From there the tests tap through the device manager, the device
 * select screen and the Home strip, waiting on cloud or gateway state with AppRun.await. One test
 * holds the cloud's monitor while it advances the main looper's clock.
 */
package com.smarthome.mili.mihome.family.scene;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritatec.milink.thing.enums.IRCode;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.SceneDevManager;
import com.smarthome.mili.mihome.family.activity.SceneDevSelect;
import com.smarthome.mili.mihome.family.activity.SceneMineList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2000dp")
public class SceneJobsTest {
    /**
     * The same password owns the gateway (g.own) and signs in (signIn), so the signed-in account
     * is the gateway's owner.
     */
    private static final String PWD = "secret123";

    /**
     * JUnit runs this after every test, passed or failed, so AppRun.closeAll still runs when an
     * assertion throws.
     */
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void sceneWithTwoDeviceActionsIsStoredAndRunsOnTheGatewayFromItsScreenAndTheHomeStrip() throws Exception {
        String phone = "13833330001";
        GatewayRun g = GatewayRun.start("GWS001", "014001");
        String lamp = g.endpoint("1", 20, "1", "Lamp"), fan = g.endpoint("2", 20, "1", "Fan");
        g.own(phone, PWD);
        // Writes category fields into the cloud device record before signIn. Per
        // SceneRun.categories, the gateway gets 99 and each endpoint gets 1, or 9 when its devtype
        // is 81 to 90.
        SceneRun.categories(g.gw.getDevId());
        FragmentActivity main = signIn(phone);
        g.announce();
        // SceneRun.tab clicks the Mine radio and returns the view of the fragment the ViewPager
        // now shows; the My Scene row is looked up in that view.
        SceneRun.tab(main, R.id.main_radio_mine).findViewById(R.id.ll_mine_myScene).performClick();
        Activity list = AppRun.next(main);
        assertEquals(SceneMineList.class, list.getClass());
        AppRun.tap(list.findViewById(R.id.tv_scene_list_create));
        Activity detail = AppRun.next(list);
        // The latest dialog is the name prompt. Confirming it while empty must give the
        // pleaseInput toast, and then the same dialog object is filled and confirmed again.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_input_right).performClick();
        assertEquals(main.getString(R.string.pleaseInput), ShadowToast.getTextOfLatestToast());
        ((TextView) ask.findViewById(R.id.dialog_input_edtxt)).setText("Movie");
        ask.findViewById(R.id.dialog_input_right).performClick();
        // Needs both the cloud row and the name on the detail screen before the test goes on.
        AppRun.await("the scene in the cloud and on its screen", () -> scene("Movie") != null && AppRun.texts(detail).contains("Movie"));

        AppRun.tap(detail.findViewById(R.id.ll_sceneDetial_devSet));
        Activity manager = AppRun.next(detail);
        assertEquals(SceneDevManager.class, manager.getClass());
        AppRun.tap(manager.findViewById(R.id.tv_sceneManager_edit));
        AppRun.tap(manager.findViewById(R.id.tv_sceneManager_add));
        // peekNextStartedActivity reads the select intent without consuming it, which leaves it
        // for AppRun.next; receiveResult below needs this same intent to match the result to its
        // request.
        Intent pick = shadowOf(manager).peekNextStartedActivity();
        Activity select = AppRun.next(manager);
        assertEquals(SceneDevSelect.class, select.getClass());
        for (String name : new String[]{"Lamp", "Fan"}) {
            // Each tap must add exactly one action to the cloud row. If the new scene starts
            // empty, the count goes from 0 to 1 for Lamp and from 1 to 2 for Fan.
            int before = scene("Movie").getAsJsonArray("actions").size();
            // inRow finds the view showing the name, then climbs its parents until one holds
            // R.id.iv_sceneDev_select, which gives that row's select icon; the wait lasts until
            // the row exists.
            AppRun.await("the row " + name, () -> SceneRun.inRow(AppRun.laidOut(select), name, R.id.iv_sceneDev_select) != null);
            // The icon is looked up again from the decor view, because the wait's lambda only
            // tests it for null.
            AppRun.tap(SceneRun.inRow(select.getWindow().getDecorView(), name, R.id.iv_sceneDev_select));
            AppRun.await("the action for " + name, () -> scene("Movie").getAsJsonArray("actions").size() == before + 1);
        }
        AppRun.tap(select.findViewById(R.id.tv_sceneDevSelect_edit));
        // The select screen's result code and intent are handed to the manager by hand, matched to
        // the peeked intent, and then the select screen is taken through pause, stop and destroy.
        shadowOf(manager).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        AppRun.controller(select).pause().stop().destroy();
        g.gw.setState(lamp, "0"); // the scene keeps the state the devices were in when chosen: on
        g.gw.setState(fan, "0");
        // With the select screen gone, the test expects these same edit and add taps on the
        // manager to run the scene. The wait passes only once neither endpoint reads the "0" set
        // just above.
        AppRun.tap(manager.findViewById(R.id.tv_sceneManager_edit));
        AppRun.tap(manager.findViewById(R.id.tv_sceneManager_add));
        AppRun.await("both devices switched by the scene", () -> !"0".equals(g.gw.getState(lamp)) && !"0".equals(g.gw.getState(fan)));

        // Both endpoints go back to "0", so the run from the Home strip shows as a change.
        g.gw.setState(lamp, "0");
        g.gw.setState(fan, "0");
        AppRun.tap(detail.findViewById(R.id.iv_sceneDetial_comDev));
        // The common icon on the detail screen must set is_collection to 1 in the cloud row before
        // the Home strip is checked.
        AppRun.await("the scene made common", () -> scene("Movie").get("is_collection").getAsInt() == 1);
        View home = SceneRun.tab(main, R.id.main_radio_home);
        AppRun.await("the scene on the Home strip",
                () -> AppRun.laidOut(main) != null && SceneRun.inRow(home, "Movie", R.id.item_home_scene_bg) != null);
        SceneRun.inRow(home, "Movie", R.id.item_home_scene_bg).performClick();
        AppRun.await("both devices switched from the strip", () -> !"0".equals(g.gw.getState(lamp)) && !"0".equals(g.gw.getState(fan)));
    }

    @Test
    public void firstSceneOfANewHouseIsRenamedMarkedCommonAndDeleted() throws Exception {
        String phone = "13833330002";
        FragmentActivity main = signIn(phone);
        SceneRun.tab(main, R.id.main_radio_mine).findViewById(R.id.ll_mine_myFamily).performClick();
        Activity houses = AppRun.next(main);
        AppRun.tap(houses.findViewById(R.id.tv_family_mangent_create));
        AppRun.type(houses, "Flat");
        AppRun.await("the new house", () -> AppRun.texts(houses).contains("Flat"));
        // uid and house are read only after "Flat" shows on screen; findFirst().get() throws if no
        // room of that name exists.
        long uid = AppRun.cloud().userId(phone), house = AppRun.cloud().rows("rooms").stream()
                .filter(r -> r.get("roomname").getAsString().equals("Flat")).findFirst().get().get("room_uid").getAsLong();
        // the person's gateway with a lamp, in the new house; the app is opened again
        AppRun.cloud().seed("devices", "{\"devid\":\"GWS002\",\"owners\":[" + uid + "],\"rooms\":{\"" + uid + "\":" + house + "},"
                + "\"dev\":{\"devid\":\"GWS002\",\"name\":\"Hub\",\"modelid\":\"014001\",\"status\":1,\"realdev\":\"1\",\"categoryType\":\"99\",\"room_uid\":" + house + "},"
                + "\"endpointlist\":{\"fid\":\"GWS002\",\"data\":[{\"id\":\"GWS002_1\",\"devtype\":20,\"key\":\"1\",\"name\":\"Lamp\",\"value\":\"0\","
                + "\"realdev\":\"1\",\"categoryType\":\"1\",\"areaid\":0}]},\"subdev\":[]}");
        AppRun.closeAll();
        // The seed above is written before this fresh launch, and the activity started from the
        // launched one is taken as the main screen.
        main = (FragmentActivity) AppRun.next(AppRun.launch());
        Activity detail = newScene(main, "Dinner");
        AppRun.tap(detail.findViewById(R.id.iv_sceneDetial_comDev));
        AppRun.await("marked common", () -> scene("Dinner").get("is_collection").getAsInt() == 1);
        // The name row opens an input, AppRun.type enters "Supper", and scene("Supper") becoming
        // non-null proves the rename.
        AppRun.tap(detail.findViewById(R.id.ll_sceneDetial_name));
        AppRun.type(detail, "Supper");
        AppRun.await("renamed in the cloud", () -> scene("Supper") != null);
        AppRun.tap(detail.findViewById(R.id.tv_sceneDetial_remove));
        // Confirms the delete through the dialog's confirm button; the row must then disappear
        // from "scenes".
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("deleted in the cloud", () -> scene("Supper") == null);
    }

    @Test
    public void sceneWhoseActionDeletesAnswerAfterTheTimerIsStillDeleted() throws Exception {
        String phone = "13833330003";
        GatewayRun g = GatewayRun.start("GWS003", "014001");
        String lamp = g.endpoint("1", 20, "1", "Lamp"), fan = g.endpoint("2", 20, "1", "Fan");
        g.own(phone, PWD);
        FragmentActivity main = signIn(phone);
        g.announce();
        Activity detail = newScene(main, "Night");
        // Appends under the cloud object's monitor, the same monitor held below. Each action is
        // {"id": endpoint, "key": "1", "value": "1"}.
        synchronized (AppRun.cloud()) {
            for (String id : new String[]{lamp, fan})
                scene("Night").getAsJsonArray("actions").add(JsonParser.parseString("{\"id\":\"" + id + "\",\"key\":\"1\",\"value\":\"1\"}"));
        }
        AppRun.tap(detail.findViewById(R.id.tv_sceneDetial_remove));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        Thread.sleep(1500); // the cloud answers the action query; the screen reads the answer below
        synchronized (AppRun.cloud()) { // the action deletes are answered only after the screen's 2 s timer has sent all
            // idleFor moves the main looper's clock ahead 5 s, past the screen's 2 s timer, while
            // the monitor is still held.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        AppRun.await("deleted in the cloud", () -> scene("Night") == null);
    }

    @Test
    public void aRemoteThatIsOnIsSwitchedOffFromTheScenesDeviceGrid() throws Exception {
        String phone = "13833330004";
        GatewayRun g = GatewayRun.start("GWS004", "014001");
        String remote = g.endpoint("1", 8, "1", "Fan remote"); // its open key was sent last: on
        g.own(phone, PWD);
        SceneRun.categories(g.gw.getDevId());
        FragmentActivity main = signIn(phone);
        g.announce();
        Activity detail = newScene(main, "Sleep");
        AppRun.tap(detail.findViewById(R.id.ll_sceneDetial_devSet));
        Activity manager = AppRun.next(detail);
        AppRun.tap(manager.findViewById(R.id.tv_sceneManager_edit));
        AppRun.tap(manager.findViewById(R.id.tv_sceneManager_add));
        Activity select = AppRun.next(manager);
        AppRun.await("the remote's tile", () -> AppRun.find(AppRun.laidOut(select), "Fan remote") != null);
        View tile = AppRun.find(select.getWindow().getDecorView(), "Fan remote");
        while (!(tile.getParent() instanceof GridView)) tile = (View) tile.getParent();
        GridView grid = (GridView) tile.getParent();
        // performItemClick hands that child and its adapter position to the grid's item-click
        // listener, as a tap would.
        grid.performItemClick(tile, grid.getPositionForView(tile), 0);
        // The expected state is the CLOSE custom code as a decimal string, compared with the
        // gateway's text state.
        String close = String.valueOf(IRCode.CustomCode.CLOSE.getCode());
        // waits on the gateway alone, without running the screen's refresh after the change
        for (int i = 0; i < 100 && !close.equals(g.gw.getState(remote)); i++) Thread.sleep(50);
        assertEquals(close, g.gw.getState(remote));
    }

    /** Opens Mine > scenes, creates a scene of that name and returns its screen once the cloud holds it. */
    private static Activity newScene(FragmentActivity main, String name) throws Exception {
        SceneRun.tab(main, R.id.main_radio_mine).findViewById(R.id.ll_mine_myScene).performClick();
        Activity list = AppRun.next(main);
        AppRun.tap(list.findViewById(R.id.tv_scene_list_create));
        Activity detail = AppRun.next(list);
        // The latest dialog is the name prompt the detail screen opened; filling and confirming it
        // creates the scene under that name.
        Dialog ask = ShadowDialog.getLatestDialog();
        ((TextView) ask.findViewById(R.id.dialog_input_edtxt)).setText(name);
        ask.findViewById(R.id.dialog_input_right).performClick();
        AppRun.await("the scene in the cloud and on its screen", () -> scene(name) != null && AppRun.texts(detail).contains(name));
        return detail;
    }

    /**
     * Returns the first "scenes" row whose name equals the argument, or null if there is none.
     * Every row checked must carry a name, because getAsString is called on each one.
     */
    static JsonObject scene(String name) {
        return AppRun.cloud().rows("scenes").stream().filter(s -> name.equals(s.get("name").getAsString())).findFirst().orElse(null);
    }

    private static FragmentActivity signIn(String phone) throws Exception {
        // Grants POST_NOTIFICATIONS on the Robolectric application, then signs in with the shared
        // password and casts the returned activity to FragmentActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return (FragmentActivity) AppRun.signIn(phone, PWD);
    }
}
