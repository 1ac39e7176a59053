package com.pritatec.smartapp.home.alarm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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
    @After
    public void close() {
        AppRun.closeAll();
    }

    static String favourite(String subDevId) {
        for (JsonObject d : AppRun.cloud().rows("devices"))
            for (var sub : d.getAsJsonArray("subdev"))
                if (subDevId.equals(sub.getAsJsonObject().get("devid").getAsString()))
                    return sub.getAsJsonObject().get("is_collection").getAsString();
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
}
