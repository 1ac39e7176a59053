package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.pritatec.smartapp.home.elec.activity.HomeControlMenuActivity_CZ;
import com.pritatec.smartapp.home.elec.activity.HomeControlMenuSystemSetting_CZ;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: socket menu (memory mode), system settings (firmware version) and the upgrade's failed-download path. */
@RunWith(RobolectricTestRunner.class)
public class SocketMenuTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void menuSetsMemoryModeAndSystemSettingsShowTheFirmwareAndItsUpgrade() throws Exception {
        GatewayRun g = GatewayRun.start("SKT5", "014015");
        g.endpoint(g.gw.getDevId(), "101", 101, 31, "1", "Hall socket");
        String memory = g.endpoint("SKT5", "903", 903, 0, "0", "");
        AppRun.cloud().seed("versions", "{\"modelid\":\"014015\",\"version\":\"2.0.0\",\"attr\":1,\"down_url\":\"\",\"md5\":\"\"}");
        Activity socket = control(main(g, "13900000115"), "Hall socket");
        socket.findViewById(R.id.iv_home_socket_menu).performClick();
        Activity menu = AppRun.next(socket);
        assertEquals(HomeControlMenuActivity_CZ.class, menu.getClass());
        assertEquals("1", press(menu, R.id.ll_control_menu_modele_cz, g, memory));
        menu.findViewById(R.id.ll_control_menu_system_cz).performClick();
        Activity system = AppRun.next(menu);
        assertEquals(HomeControlMenuSystemSetting_CZ.class, system.getClass());
        TextView info = system.findViewById(R.id.tv_control_sysytem_info);
        AppRun.await("the firmware version", () -> info.getText().toString().endsWith("1.0.0"));
        String failed = system.getString(R.string.upDownFaile);
        AppRun.await("the upgrade's download refused", () -> {
            system.findViewById(R.id.ll_control_sysytem_up).performClick();
            return failed.equals(ShadowToast.getTextOfLatestToast());
        });
    }
}
