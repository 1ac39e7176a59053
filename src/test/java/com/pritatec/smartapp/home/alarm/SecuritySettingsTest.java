/*
 * Robolectric tests of a security sensor's settings screen, opened by a long click on its tile
 * after sign-in. One test taps the common-device row and waits for the cloud to mark the sensor as
 * no longer a favourite. The other renames the sensor and moves it to a seeded area, then checks
 * both the screen and the cloud record. The static helpers read sub-device records straight from
 * the cloud's devices rows.
 */
package com.pritatec.smartapp.home.alarm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pritatec.smartapp.home.alarm.activity.HomeControlMenuSecurityActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: security sensor tile and its settings (HomeControlMenuSecurityActivity): the favourite flag. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsTest {
    /**
     * Closes the app after each test.
     */
    @After
    public void close() {
        AppRun.closeAll();
    }

    /**
     * Reads is_collection as text, which the await below expects to be "0"; if the sub-device is
     * missing, sub returns null and this throws.
     */
    static String favourite(String subDevId) {
        return sub(subDevId).get("is_collection").getAsString();
    }

    /**
     * Scans every device row's subdev array and returns the first entry with that devid, or null.
     */
    static JsonObject sub(String subDevId) {
        for (JsonObject d : AppRun.cloud().rows("devices"))
            for (var sub : d.getAsJsonArray("subdev"))
                if (subDevId.equals(sub.getAsJsonObject().get("devid").getAsString())) return sub.getAsJsonObject();
        return null;
    }

    @Test
    public void sensorSettingsTakeTheSensorOutOfTheFavourites() throws Exception {
        GatewayRun g = GatewayRun.start("GWS1", "014001");
        g.subDevice("SEC1", "020108", 61, "Door sensor");
        g.own("13900000201", "secret123");
        Activity main = AppRun.signIn("13900000201", "secret123");
        g.announce();
        GatewayRun.tile(main, "Door sensor").performLongClick();
        Activity settings = AppRun.next(main);
        assertEquals(HomeControlMenuSecurityActivity.class, settings.getClass());
        settings.findViewById(R.id.ll_control_menu_comDev).performClick();
        AppRun.await("the sensor no longer a favourite", () -> "0".equals(favourite("SEC1")));
    }

    @Test
    public void aRenamedSensorMovedToAnAreaKeepsBoth() throws Exception {
        GatewayRun g = GatewayRun.start("GWS3", "014001");
        g.subDevice("SEC9", "020108", 61, "Door sensor");
        g.own("13900000209", "secret123");
        // room_uid is 700000 plus the account's cloud user id, so id 5 gives 700005; the seeded
        // area carries this value.
        long house = 700000 + AppRun.cloud().userId("13900000209");
        AppRun.cloud().seed("areas", "{\"area_name\":\"Study\",\"area_index\":\"1\",\"img_url\":\"\",\"img_index\":\"1\",\"room_uid\":" + house + "}");
        Activity main = AppRun.signIn("13900000209", "secret123");
        g.announce();
        GatewayRun.tile(main, "Door sensor").performLongClick();
        Activity settings = AppRun.next(main);
        AppRun.rename(settings, R.id.ll_control_menu_rename, "Back door");
        AppRun.pickArea(settings, R.id.ll_control_menu_place, "Study");
        // Waits for the screen to show the area; after that, the name on screen and both fields in
        // the cloud record must hold.
        AppRun.await("the area on screen", () -> "Study".contentEquals(((TextView) settings.findViewById(R.id.tv_control_menu_place)).getText()));
        assertEquals("Back door", ((TextView) settings.findViewById(R.id.tv_control_menu_rename)).getText().toString());
        assertEquals("Study", sub("SEC9").get("areaname").getAsString());
        assertEquals("Back door", sub("SEC9").get("name").getAsString());
    }
}
