package com.pritatec.smartapp.home.tuya;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.pritatec.smartapp.home.tuya.activity.MigrationGateWayActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuyaMigrationTest extends TyScreens {
    @Test
    public void migratingAGatewayMovesItsSubDevicesToTheNewOne() throws Exception {
        TyRun.tuyaAccount("13913001313", "secret123");
        TyRun.addDevice("gwold313", "Old gateway").category = "wg2";
        TyRun.addDevice("gwnew313", "New gateway").category = "wg2";
        DeviceBean sensor = TyRun.addDevice("sensor313", "Sensor");
        sensor.meshId = "gwold313";
        sensor.nodeId = "n1";
        Activity main = TyRun.signIn(null, "13913001313", "secret123");
        MigrationGateWayActivity.gotoMigrationGateWayActivity(main, "gwold313");
        Activity migrate = AppRun.next(main);
        AppRun.await("the old gateway named", () -> AppRun.texts(migrate).stream().anyMatch(t -> t.contains("Old gateway")));
        ((TextView) migrate.findViewById(R.id.tv_gateway_id)).setText("gwnew313");
        migrate.findViewById(R.id.iv_next).performClick();
        AppRun.await("the sensor moved", () -> "gwnew313".equals(ThingHomeSdk.devices.get("sensor313").meshId));
        assertEquals("gwnew313", ThingHomeSdk.devices.get("sensor313").getMeshId());
    }
}
