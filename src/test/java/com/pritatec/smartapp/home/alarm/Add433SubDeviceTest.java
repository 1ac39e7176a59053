/*
 * Robolectric test that walks the screens for adding a 433 MHz sensor, from the gateway's
 * sub-device list to the naming screen. A door-sensor product is seeded, and a gateway is started
 * with GatewayRun, owned by an account and announced after sign-in. Each screen is reached with
 * AppRun.next and checked by class. The gateway's pair call plays the sensor being triggered: the
 * first time pairs it, the second has the app mark it, and taps wait more than 0.8 s. Finally, the
 * cloud row, the gateway and the sub-device list must all hold the new sensor.
 */
package com.pritatec.smartapp.home.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pritatec.smartapp.home.alarm.activity.Add433DevNameActivity;
import com.pritatec.smartapp.home.alarm.activity.Add433DevSecondActivity;
import com.pritatec.smartapp.home.alarm.activity.Add433DevWayActivity;
import com.pritatec.smartapp.home.alarm.activity.Add_433_DeviceActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: add a 433 MHz sub-device to a gateway (Add_433_DeviceActivity and the screens after it); confirming with no sensor picked is refused. */
@RunWith(RobolectricTestRunner.class)
public class Add433SubDeviceTest {
    /**
     * Closes the app after each test.
     */
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void aDoorSensorThatAnnouncesItselfIsAddedToTheGateway() throws Exception {
        // Model 020102 with one capability, key 1, of type 61.
        AppRun.cloud().seed("products", "{\"modelid\":\"020102\",\"desc\":\"Door sensor\",\"devtype\":\"61\",\"offline\":3600,"
                + "\"capacitylist\":[{\"key\":\"1\",\"op\":\"RA\",\"keytype\":61,\"desc\":\"Door\",\"devtype\":\"61\",\"value\":\"0\"}]}");
        GatewayRun g = GatewayRun.start("GW433", "010001");
        g.own("13900000433", "secret123");
        Activity main = AppRun.signIn("13900000433", "secret123");
        g.announce();
        // Opens the gateway's screen through its entry in the device list; the iv_right button
        // leads on to the model list.
        Activity subs = GatewayRun.myDevice(main, "GW433", R.id.item_automation_content);
        subs.findViewById(R.id.iv_right).performClick();
        Activity models = AppRun.next(subs);
        assertEquals(Add_433_DeviceActivity.class, models.getClass());
        RecyclerView grid = models.findViewById(R.id.add_433_dev_recycler);
        // Lays the grid out first, or getChildAt(0) would find no child.
        AppRun.laidOut(grid);
        // Start of the pause that the first confirm must wait out.
        long tapped = System.currentTimeMillis();
        AppRun.tap(grid.getChildAt(0)); // the first model: 020102, a door sensor
        Activity way = AppRun.next(models);
        assertEquals(Add433DevWayActivity.class, way.getClass());
        // the sensor is paired (the gateway's mesh is open now), then triggered once more: the app marks and picks it
        AppRun.await("the sensor heard by the gateway", () -> g.gw.pair("020102", "5A:00:00:00:04:33", "01.02"));
        Activity second = AppRun.next(way);
        assertEquals(Add433DevSecondActivity.class, second.getClass());
        AppRun.await("a person's pause: the screens drop taps closer than 0.8 s", () -> System.currentTimeMillis() - tapped > 800);
        // This confirm comes before the second trigger, so nothing is picked yet and a toast
        // refuses it.
        second.findViewById(R.id.confirm_add_dev).performClick();
        assertEquals(second.getString(R.string.please_select_dev), ShadowToast.getTextOfLatestToast()); // nothing picked yet
        // A new pause starts at the refusal, since the next confirm must also come more than 0.8 s
        // later.
        long refused = System.currentTimeMillis();
        g.gw.pair("020102", "5A:00:00:00:04:33", "01.02");
        AppRun.await("the sensor marked as triggered", () -> AppRun.texts(second).stream().anyMatch(t -> t.endsWith("(已触发)")));
        AppRun.await("a person's pause", () -> System.currentTimeMillis() - refused > 800);
        second.findViewById(R.id.confirm_add_dev).performClick();
        Activity named = AppRun.next(second);
        assertEquals(Add433DevNameActivity.class, named.getClass());

        // The gateway's cloud row; its first sub-device is the sensor just added.
        JsonObject sub = AppRun.cloud().rows("devices").stream().filter(d -> d.get("devid").getAsString().equals("GW433"))
                .findFirst().get().getAsJsonArray("subdev").get(0).getAsJsonObject();
        assertEquals("5A:00:00:00:04:33", sub.get("mac").getAsString());
        String devId = sub.get("devid").getAsString();
        assertEquals("GW433-1", devId); // gateway id '-' number: the sub-device form SQLiteHelpers and NetDeviceCache read
        // The gateway holds the device under the same id.
        assertTrue(g.gw.hasDevice(devId));
        // The earlier list screen, subs, must show an entry starting with the sensor's cloud name.
        AppRun.await("the sensor in the gateway's sub-device list", () -> AppRun.texts(subs).stream().anyMatch(t -> t.startsWith(sub.get("name").getAsString())));
    }
}
