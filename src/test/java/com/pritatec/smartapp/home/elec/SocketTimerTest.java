/*
 * Checks adding a socket timer. From the socket screen, the timer list opens the setting screen,
 * and the hour and minute wheels are set to items 6 and 45. Finishing must give the socket's
 * key-901 endpoint a non-empty state and give the list exactly one row. That row's time and period
 * text are read with SocketTimerEditTest.first and must read 06:45 with the morning label.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritatec.smartapp.home.elec.activity.HomeSocketControlTimer;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.view.LoopView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: socket timers (HomeSocketControlTimer): a timer added on the socket comes back in the list, 06:45 marked morning. */
@RunWith(RobolectricTestRunner.class)
public class SocketTimerTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void addedTimerComesBackInTheList() throws Exception {
        GatewayRun g = GatewayRun.start("SKT4", "014015");
        g.endpoint(g.gw.getDevId(), "101", 101, 31, "1", "Lamp socket");
        String timers = g.endpoint("SKT4", "901", 901, 0, "", "");
        Activity socket = control(main(g, "13900000114"), "Lamp socket");
        socket.findViewById(R.id.tv_home_socket_timing).performClick();
        Activity list = AppRun.next(socket);
        assertEquals(HomeSocketControlTimer.class, list.getClass());
        list.findViewById(R.id.iv_socket_timer_add).performClick();
        Activity setting = AppRun.next(list);
        // The setting screen is laid out before its wheels are moved.
        AppRun.laidOut(setting);
        ((LoopView) setting.findViewById(R.id.lv_socket_time_settingHour)).setCurrentItem(6);
        ((LoopView) setting.findViewById(R.id.lv_socket_time_settingMin)).setCurrentItem(45);
        setting.findViewById(R.id.tv_socket_time_setting_finish).performClick();
        // Checks the socket first and the list second, so a row that only came from local state
        // would not be enough.
        AppRun.await("the timer on the socket", () -> !g.gw.getState(timers).isEmpty());
        RecyclerView rows = list.findViewById(R.id.rv_socket_timer);
        AppRun.await("the timer in the list", () -> rows.getAdapter().getItemCount() == 1);
        TextView time = (TextView) SocketTimerEditTest.first(rows, R.id.item_socket_time_txt);
        TextView period = (TextView) SocketTimerEditTest.first(rows, R.id.item_socket_timePeriod);
        // The hour is zero-padded, so wheel item 6 reads 06. The time and period views are joined
        // with a single space to match the expected string.
        assertEquals("06:45 " + list.getString(R.string.am), time.getText() + " " + period.getText());
    }
}
