/*
 * Exercises the device menu reached from the gas valve's control screen and checks, through the
 * cloud's stored device rows, that rename, area and favourite changes are kept. valveMenu seeds a
 * Study area for the account, starts a gateway with the valve, opens its control screen and then
 * its menu, and records both ids in fields the tests read. Each change is confirmed by polling
 * cloudField until the cloud row holds the expected value.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritatec.smartapp.home.elec.activity.HomeControlMenuActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: device menu (HomeControlMenuActivity): rename (input held to 6 wide characters, 12 bytes), area and favourite, kept by the cloud. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMenuTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    /**
     * Walks every devices row in the cloud and each entry of its endpointlist.data array,
     * returning the named field of the first endpoint whose id matches, as a string.
     */
    static String cloudField(String endpointId, String field) {
        for (JsonObject d : AppRun.cloud().rows("devices"))
            for (JsonElement ep : d.getAsJsonObject("endpointlist").getAsJsonArray("data"))
                if (endpointId.equals(ep.getAsJsonObject().get("id").getAsString()))
                    return ep.getAsJsonObject().get(field).getAsString();
        // No match gives null; callers compare with the expected value's equals, so a missing row
        // keeps the await polling instead of throwing.
        return null;
    }

    /** The Study area's id and the gas valve's endpoint id that valveMenu made. */
    private String study, valve;

    /** Makes the account with a Study area and a gateway holding a gas valve, and opens the valve's device menu. */
    private Activity valveMenu(String phone, String gateway) throws Exception {
        AppRun.account(phone, "secret123");
        // Seeded before sign-in, with room_uid computed from this account's cloud user id; seed's
        // result is kept as the area id the tests compare with.
        study = AppRun.cloud().seed("areas", "{\"area_name\":\"Study\",\"area_index\":\"1\",\"img_url\":\"\",\"img_index\":\"1\","
                + "\"room_uid\":" + (700000 + AppRun.cloud().userId(phone)) + "}");
        GatewayRun g = GatewayRun.start(gateway, "014001");
        valve = g.endpoint("1", 26, "0", "Gas valve");
        Activity gas = control(main(g, phone), "Gas valve");
        gas.findViewById(R.id.iv_gas_menu).performClick();
        return AppRun.next(gas);
    }

    @Test
    public void menuKeepsTheNewNameWhenTheAreaChangesAfterTheRename() throws Exception {
        Activity menu = valveMenu("13900000123", "GWN3");
        AppRun.rename(menu, R.id.ll_control_menu_rename, "Hall valve");
        AppRun.await("the new name in the cloud", () -> "Hall valve".equals(cloudField(valve, "name")));
        AppRun.pickArea(menu, R.id.ll_control_menu_place, "Study");
        AppRun.await("the area in the cloud", () -> study.equals(cloudField(valve, "areaid")));
        // The area was changed after the rename, and the name read back afterwards must still be
        // the new one, so the area update must not carry the old name back.
        assertEquals("Hall valve", cloudField(valve, "name"));
    }

    @Test
    public void menuRenamesTheDeviceCuttingALongNamePutsItInAnAreaAndDropsTheFavourite() throws Exception {
        Activity menu = valveMenu("13900000121", "GWN1");
        assertEquals(HomeControlMenuActivity.class, menu.getClass());
        menu.findViewById(R.id.ll_control_menu_rename).performClick();
        Activity rename = AppRun.next(menu);
        TextView input = rename.findViewById(R.id.et_modify_name_input);
        input.setText("Main gas valve");
        // Input is capped at 12 bytes and each of these ASCII letters and spaces counts as one, so
        // the 14-character text keeps its first 12, Main gas val.
        assertEquals("Main gas val", input.getText().toString());
        rename.findViewById(R.id.tv_modify_name_save).performClick();
        AppRun.await("the new name in the cloud", () -> "Main gas val".equals(cloudField(valve, "name")));
        AppRun.pickArea(menu, R.id.ll_control_menu_place, "Study");
        AppRun.await("the area in the cloud", () -> study.equals(cloudField(valve, "areaid")));
        menu.findViewById(R.id.ll_control_menu_comDev).performClick();
        // Tapping the favourite row must leave is_collection at 0 in the cloud.
        AppRun.await("no longer a favourite", () -> "0".equals(cloudField(valve, "is_collection")));
    }
}
