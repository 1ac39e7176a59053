/*
 * Robolectric tests that drive the group, gateway-migration and debug screens from a signed-in
 * main activity and check the outcome in the SDK's static maps rather than only in the views.
 * Tests that change the seeded account call TyRun.tuyaAccount, make their changes, and only then
 * sign in with the three-argument TyRun.signIn with a null first argument; the debug test uses the
 * two-argument form with no changes. Each new screen is taken with AppRun.next from the screen
 * that started it, so the clicks must follow the order in which the screens open. Work that
 * finishes later is waited for with AppRun.await before anything is read or asserted.
 */
package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.pritatec.smartapp.home.tuya.activity.MigrationGateWayActivity;
import com.pritatec.smartapp.home.tuya.activity.TyCreateGroupActivity;
import com.pritatec.smartapp.home.tuya.debug.view.TyDebugDeviceListActivity;
import com.pritatec.smartapp.home.tuya.fragment.TyMainRoomFragment;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TuyaGroupTest extends TyScreens {
    /**
     * Both lamps get supportGroup before sign-in, and the group named Lights is expected to end up
     * with exactly these two devices.
     */
    @Test
    public void aGroupCreatedListsItsDevices() throws Exception {
        TyRun.tuyaAccount("13913001307", "secret123");
        DeviceBean lamp2 = TyRun.addDevice("lamp2-307", "Lamp two");
        // Index 0 is the device the account was seeded with, which lamp2 joins; leaving either
        // flag unset would break the two-device assertion at the end.
        TyRun.home.deviceList.get(0).productBean.supportGroup = true;
        lamp2.productBean.supportGroup = true;
        Activity main = TyRun.signIn(null, "13913001307", "secret123");
        Activity settings = TyRun.settings(main, "Lamp");
        settings.findViewById(R.id.const_create_group).performClick();
        Activity create = AppRun.next(settings);
        assertEquals(TyCreateGroupActivity.class, create.getClass());
        AppRun.await("the devices to group", () -> AppRun.texts(create).contains("Lamp two"));
        RecyclerView devices = create.findViewById(R.id.recy_group_device);
        // getChildCount counts only the rows currently attached to the RecyclerView, so both lamps
        // must be laid out here. Rows already shown as selected are left alone, and only the
        // others are clicked.
        for (int i = 0; i < devices.getChildCount(); i++) {
            View item = devices.getChildAt(i);
            if (!item.findViewById(R.id.img_select_icon).isSelected()) item.findViewById(R.id.ll_content).performClick();
        }
        // The group's name is asked for in a dialog, which is found as the latest dialog shown.
        create.findViewById(R.id.title_right).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.dialog_input_edtxt)).setText("Lights");
        input.findViewById(R.id.dialog_input_right).performClick();
        // Creation finishes later, so the test waits for a group named Lights in
        // ThingHomeSdk.groups; findFirst().get() on the next line would throw
        // NoSuchElementException if it read the map too early.
        AppRun.await("the group in the cloud", () -> ThingHomeSdk.groups.values().stream().anyMatch(g -> "Lights".equals(g.name)));
        GroupBean g = ThingHomeSdk.groups.values().stream().filter(x -> "Lights".equals(x.name)).findFirst().get();
        assertEquals(2, g.deviceBeans.size());
    }

    /**
     * The group starts with no devices and is registered in three places: the SDK's groups map,
     * the home's groupList and the room's groupList. The assertion reads the same hall object, so
     * the editor's change must land on that instance.
     */
    @Test
    public void anEmptyGroupManagedFromTheRoomTabTakesThePickedDeviceAndCloses() throws Exception {
        TyRun.tuyaAccount("13913001321", "secret123");
        GroupBean hall = new GroupBean();
        hall.id = 9321;
        hall.name = "Hall lights";
        hall.productId = "pswitch";
        ThingHomeSdk.groups.put(hall.id, hall);
        TyRun.home.groupList.add(hall);
        TyRun.room.groupList.add(hall);
        Activity main = TyRun.signIn(null, "13913001321", "secret123");
        main.findViewById(R.id.main_radio_room).performClick();
        AppRun.await("the group in the room tab", () -> TyRun.listTexts(main).contains("Hall lights"));
        // the person first closes the notification-permission hint the main screen shows
        AppRun.tap(AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel"));
        ((View) AppRun.find(TyRun.fragment(main, TyMainRoomFragment.class).getView(), "Hall lights").getParent()).performClick();
        // Tapping the group opens a dialog of choices, and the entry is picked by its visible text
        // inside the latest dialog's decor view.
        AppRun.tap(AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Management group"));
        Activity edit = AppRun.next(main);
        assertEquals(TyCreateGroupActivity.class, edit.getClass());
        AppRun.await("the devices to group", () -> AppRun.texts(edit).contains("Lamp"));
        RecyclerView devices = edit.findViewById(R.id.recy_group_device);
        // Only the first row is picked, which is why exactly one device is expected afterwards.
        devices.getChildAt(0).findViewById(R.id.ll_content).performClick();
        edit.findViewById(R.id.title_right).performClick();
        // Waiting for isFinishing shows that the submit went through before hall.deviceBeans is
        // counted.
        AppRun.await("the editor closed", edit::isFinishing);
        assertEquals(1, hall.deviceBeans.size());
    }

    /**
     * Both gateways have category wg2, and the sensor hangs under the old one through meshId
     * gwold313 with nodeId n1. Typing gwnew313 as the target must repoint the sensor's meshId to
     * the new gateway.
     */
    @Test
    public void migratingAGatewayMovesItsSubDevicesToTheNewOne() throws Exception {
        TyRun.tuyaAccount("13913001313", "secret123");
        TyRun.addDevice("gwold313", "Old gateway").category = "wg2";
        TyRun.addDevice("gwnew313", "New gateway").category = "wg2";
        DeviceBean sensor = TyRun.addDevice("sensor313", "Sensor");
        sensor.meshId = "gwold313";
        sensor.nodeId = "n1";
        Activity main = TyRun.signIn(null, "13913001313", "secret123");
        Activity settings = TyRun.settings(main, "Old gateway");
        settings.findViewById(R.id.const_system_setup).performClick();
        Activity system = AppRun.next(settings);
        View row = system.findViewById(R.id.ll_migration_gateway);
        // Visibility is awaited rather than asserted because the row may only become visible after
        // later work.
        AppRun.await("the migration offered", () -> row.getVisibility() == View.VISIBLE);
        AppRun.tap(row);
        Activity migrate = AppRun.next(system);
        assertEquals(MigrationGateWayActivity.class, migrate.getClass());
        // contains rather than equals accepts the old gateway's name inside a longer line of text.
        AppRun.await("the old gateway named", () -> AppRun.texts(migrate).stream().anyMatch(t -> t.contains("Old gateway")));
        ((TextView) migrate.findViewById(R.id.tv_gateway_id)).setText("gwnew313");
        migrate.findViewById(R.id.iv_next).performClick();
        // The await reads the public meshId field, and the final assertion reads the getter.
        AppRun.await("the sensor moved", () -> "gwnew313".equals(ThingHomeSdk.devices.get("sensor313").meshId));
        assertEquals("gwnew313", ThingHomeSdk.devices.get("sensor313").getMeshId());
    }

    /**
     * The text "true" typed for data point code 1 must reach the device as Boolean.TRUE. The
     * device id the check reads is lamp followed by the account's phone number.
     */
    @Test
    public void debugDeviceListSendsADataPointToTheDevice() throws Exception {
        Activity main = TyRun.signIn("13913001311", "secret123");
        Activity list = TyRun.fromTab(main, R.id.main_radio_room, R.id.tv_debug);
        assertEquals(TyDebugDeviceListActivity.class, list.getClass());
        AppRun.await("the lamp in the debug list", () -> AppRun.texts(list).contains("Lamp"));
        // findViewById on the list returns the first matching view in the hierarchy, so this opens
        // the first row's info.
        list.findViewById(R.id.tv_device_info).performClick();
        Activity info = AppRun.next(list);
        ((TextView) info.findViewById(R.id.et_device_dp_code)).setText("1");
        ((TextView) info.findViewById(R.id.et_device_dp_value)).setText("true");
        info.findViewById(R.id.btn_internet_network).performClick();
        AppRun.await("the lamp switched on", () -> Boolean.TRUE.equals(ThingHomeSdk.devices.get("lamp13913001311").dps.get("1")));
    }
}
