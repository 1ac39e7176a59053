/*
 * Walks the socket's menu. The memory-mode row must set the key-903 endpoint to "1". A rename and
 * an area pick must show on the menu and land both in the app's SQLite store and in the cloud's
 * device row. The system settings must show firmware 1.0.0 and refuse the upgrade download. The
 * cloud is seeded beforehand with a 2.0.0 version record and a Workshop area, so both are there
 * when the screens load.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pritatec.smartapp.home.elec.activity.HomeControlMenuActivity_CZ;
import com.pritatec.smartapp.home.elec.activity.HomeControlMenuSystemSetting_CZ;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: socket menu (memory mode, rename then area), system settings (firmware version) and the upgrade's failed-download path. */
@RunWith(RobolectricTestRunner.class)
public class SocketMenuTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    /**
     * Walks every endpoint of every cloud device row and returns the first one whose id matches,
     * or null when none does. The cloud assertions below read name and areaname from the returned
     * object.
     */
    static JsonObject cloudEndpoint(String id) {
        for (JsonObject d : AppRun.cloud().rows("devices"))
            for (var ep : d.getAsJsonObject("endpointlist").getAsJsonArray("data"))
                if (id.equals(ep.getAsJsonObject().get("id").getAsString())) return ep.getAsJsonObject();
        return null;
    }

    @Test
    public void menuSetsMemoryModeAndSystemSettingsShowTheFirmwareAndItsUpgrade() throws Exception {
        GatewayRun g = GatewayRun.start("SKT5", "014015");
        String plug = g.endpoint(g.gw.getDevId(), "101", 101, 31, "1", "Hall socket");
        String memory = g.endpoint("SKT5", "903", 903, 0, "0", "");
        // The offered 2.0.0 record has an empty download URL and an empty MD5, and the test
        // expects this to end in the failed-download toast.
        AppRun.cloud().seed("versions", "{\"modelid\":\"014015\",\"version\":\"2.0.0\",\"attr\":1,\"down_url\":\"\",\"md5\":\"\"}");
        AppRun.account("13900000115", "secret123");
        // The area's room_uid is 700000 plus the user id, so user 15 gives 700015. This ties the
        // seeded Workshop area to this account's house.
        long house = 700000 + AppRun.cloud().userId("13900000115");
        AppRun.cloud().seed("areas", "{\"area_name\":\"Workshop\",\"area_index\":\"1\",\"img_url\":\"\",\"img_index\":\"1\",\"room_uid\":" + house + "}");
        Activity socket = control(main(g, "13900000115"), "Hall socket");
        socket.findViewById(R.id.iv_home_socket_menu).performClick();
        Activity menu = AppRun.next(socket);
        assertEquals(HomeControlMenuActivity_CZ.class, menu.getClass());
        assertEquals("1", press(menu, R.id.ll_control_menu_modele_cz, g, memory));
        // rename, then an area: the new name and the area stay on the menu, in the app's store and in the cloud
        AppRun.rename(menu, R.id.ll_control_menu_rename_cz, "Iron plug");
        AppRun.pickArea(menu, R.id.ll_control_menu_place_cz, "Workshop");
        AppRun.await("the area on the menu", () -> "Workshop".contentEquals(((TextView) menu.findViewById(R.id.tv_control_menu_place_cz)).getText()));
        // Checked after the area wait, so a rename followed by an area pick must keep the new name
        // on the menu.
        assertEquals("Iron plug", ((TextView) menu.findViewById(R.id.tv_control_menu_rename_cz)).getText().toString());
        ObjEndpoint stored = SQLiteHelpers.getEndpointOne(menu, plug);
        assertEquals("Iron plug", stored.getName());
        assertEquals("Workshop", stored.getAreaname());
        assertEquals("Iron plug", cloudEndpoint(plug).get("name").getAsString());
        assertEquals("Workshop", cloudEndpoint(plug).get("areaname").getAsString());
        menu.findViewById(R.id.ll_control_menu_system_cz).performClick();
        Activity system = AppRun.next(menu);
        assertEquals(HomeControlMenuSystemSetting_CZ.class, system.getClass());
        TextView info = system.findViewById(R.id.tv_control_sysytem_info);
        // The firmware text must end with 1.0.0, not with the 2.0.0 offered in the cloud.
        AppRun.await("the firmware version", () -> info.getText().toString().endsWith("1.0.0"));
        String failed = system.getString(R.string.upDownFaile);
        // The click sits inside the condition, so each poll taps the upgrade row again until the
        // latest toast is the download-failed text.
        AppRun.await("the upgrade's download refused", () -> {
            system.findViewById(R.id.ll_control_sysytem_up).performClick();
            return failed.equals(ShadowToast.getTextOfLatestToast());
        });
    }
}
