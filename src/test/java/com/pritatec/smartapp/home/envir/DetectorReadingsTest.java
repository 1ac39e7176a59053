/*
 * Checks the environment detector screen against its temperature endpoint. The first test seeds
 * two cloud readings in hundredths of a degree, pushes a live value from the gateway, and checks
 * the card and the day chart. The second turns on live view in the detector's system settings and
 * expects the live chart to start from the card's value, both right away and after the screen is
 * reopened. chart() flattens the y values of every line, so the tests check values, not which line
 * holds them.
 */
package com.pritatec.smartapp.home.envir;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.pritatec.smartapp.home.envir.activity.HomeDetectorControl;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: environment detector's live reading and history chart (HomeDetectorControl) from the cloud's readings (0.01 C). */
@RunWith(RobolectricTestRunner.class)
public class DetectorReadingsTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    /**
     * Collects every point's y value across all lines of the chart, in line order. The result is
     * empty when the chart holds no lines.
     */
    static List<Float> chart(Activity screen) {
        List<Float> ys = new ArrayList<>();
        LineChartView view = screen.findViewById(R.id.lcv_detector_lineChar);
        for (Line line : view.getLineChartData().getLines())
            for (PointValue p : line.getValues()) ys.add(p.getY());
        return ys;
    }

    @Test
    public void theCardShowsTheLiveReadingAndTheDayChartTheAverageHighAndLow() throws Exception {
        GatewayRun g = GatewayRun.start("GWE1", "014001");
        g.subDevice("ENV1", "020301", 0, "Air detector");
        // the temperature as the detector reports it: capacity key 107, key type 305 (EnvirStatus)
        String temp = g.endpoint("ENV1", "107", 305, 81, "2500", "Room temperature");
        long now = System.currentTimeMillis() / 1000;
        // Readings 3100 and 1900 are 31 and 19 degrees. The day chart is expected to hold them
        // with 25, which is also their average: (3100 + 1900) / 2 = 2500.
        AppRun.cloud().addReading(temp, now - 1, 3100);
        AppRun.cloud().addReading(temp, now - 1, 1900);
        g.own("13900000301", "secret123");
        Activity main = AppRun.signIn("13900000301", "secret123");
        g.announce();
        GatewayRun.tile(main, "Room temperature").performLongClick();
        Activity screen = AppRun.next(main);
        assertEquals(HomeDetectorControl.class, screen.getClass());
        g.gw.setState(temp, "2612");
        // 2612 hundredths is 26.12 degrees, and the card is expected to show only the whole
        // degrees, 26.
        AppRun.await("the live reading on the card", () -> AppRun.texts(screen).contains("26  ℃"));
        screen.findViewById(R.id.tv_home_detector_day).performClick();
        AppRun.await("31, 25 and 19 on the chart", () -> chart(screen).containsAll(List.of(31f, 25f, 19f)));
        AppRun.laidOut(screen);
    }

    @Test
    public void theLiveChartStartsAtTheTemperatureOnTheCard() throws Exception {
        GatewayRun g = GatewayRun.start("GWE3", "014001");
        g.subDevice("ENV3", "010202", 0, "Air box");
        String temp = g.endpoint("ENV3", "107", 305, 81, "2500", "Hall temperature");
        g.own("13900000303", "secret123");
        Activity main = AppRun.signIn("13900000303", "secret123");
        g.announce();
        GatewayRun.tile(main, "Hall temperature").performLongClick();
        Activity screen = AppRun.next(main);
        g.gw.setState(temp, "2612");
        AppRun.await("the reading on the card", () -> AppRun.texts(screen).contains("26  ℃"));
        // live view switched on in the detector's system settings
        AppRun.tap(screen.findViewById(R.id.iv_home_detector_menu));
        Activity menu = AppRun.next(screen);
        // The detector screen is paused while the setting is changed and resumed afterwards. Its
        // resume step therefore runs with live view switched on, just before the chart is read.
        AppRun.controller(screen).pause();
        AppRun.tap(menu.findViewById(R.id.ll_control_menu_system_hj));
        AppRun.tap(AppRun.next(menu).findViewById(R.id.iv_control_sysytem_timeShow));
        AppRun.controller(screen).resume();
        // In live mode the chart holds a single point, 26.1, which is the 2612 reading to one
        // decimal.
        assertEquals(List.of(26.1f), chart(screen));
        // opened again, now in live mode
        AppRun.controller(screen).pause().stop().destroy();
        GatewayRun.tile(main, "Hall temperature").performLongClick();
        Activity again = AppRun.next(main);
        assertEquals(26f, chart(again).get(0), 0f);
    }
}
