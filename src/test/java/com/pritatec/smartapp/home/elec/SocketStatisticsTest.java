/*
 * Checks the socket's electricity statistics screen. Two cloud readings seeded a few seconds
 * before now must add up to today's figure. The title must show a range that ends on today's month
 * and day, written with the app's own month and day words.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.pritatec.smartapp.home.elec.activity.HomeSocketControlPower;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: socket electricity statistics (HomeSocketControlPower): today from the cloud readings, the month's range ending today. */
@RunWith(RobolectricTestRunner.class)
public class SocketStatisticsTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void statisticsShowTodaysUseFromTheReadings() throws Exception {
        GatewayRun g = GatewayRun.start("SKT3", "014015");
        g.endpoint(g.gw.getDevId(), "101", 101, 31, "1", "Oven socket");
        // Epoch seconds, matching the time unit addReading is given here. The readings sit 30 and
        // 20 seconds back so that both fall on today.
        long now = System.currentTimeMillis() / 1000;
        AppRun.cloud().addReading("SKT3", now - 30, 1000);
        AppRun.cloud().addReading("SKT3", now - 20, 234);
        Activity socket = control(main(g, "13900000113"), "Oven socket");
        socket.findViewById(R.id.tv_home_socket_statistics).performClick();
        Activity stats = AppRun.next(socket);
        assertEquals(HomeSocketControlPower.class, stats.getClass());
        TextView today = stats.findViewById(R.id.tv_socket_power_todayNum);
        // The two readings 1000 + 234 = 1234 are expected shown divided by 100, as 12.34.
        AppRun.await("12.34 today", () -> "12.34".contentEquals(today.getText()));
        AppRun.laidOut(stats);
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1. For example, MONTH 2 and DATE 7 give "-3",
        // the month word, "7" and the day word.
        String todayEnd = "-" + (c.get(Calendar.MONTH) + 1) + stats.getString(R.string.month) + c.get(Calendar.DATE) + stats.getString(R.string.day);
        TextView range = stats.findViewById(R.id.tv_socket_power_TBtitle);
        AppRun.await("the month's range ending today", () -> range.getText().toString().endsWith(todayEnd));
    }
}
