/*
 * Checks one socket timer after it is created. The timer list adds a timer through the setting
 * screen. Then editing it, tapping its image and tapping delete must each change the socket's
 * key-901 state. That state is Base64 text, and timers() decodes it into bracketed records. Each
 * step is checked with a regex on the decoded list, so the test never depends on the record's id
 * or cron text. first() is shared with SocketTimerTest.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import java.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: socket timers after they are made: edit (switch off instead of on), disable, delete (HomeSocketControlTimer). */
@RunWith(RobolectricTestRunner.class)
public class SocketTimerEditTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    /** The socket's timer list as it keeps it: "[id|enabled|on|cron]..." */
    static String timers(GatewayRun g, String endpoint) {
        // The MIME decoder skips line breaks and other characters outside the Base64 alphabet,
        // which the basic decoder would reject. An empty state decodes to an empty string, which
        // the delete check relies on.
        return new String(Base64.getMimeDecoder().decode(g.gw.getState(endpoint)));
    }

    /** A child view of the first row of the timer list. */
    static View first(RecyclerView rows, int id) {
        // A RecyclerView creates its row views only during layout. Without this exact 1080 by 2000
        // measure and layout, getChildAt(0) would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        return rows.getChildAt(0).findViewById(id);
    }

    @Test
    public void aTimerIsEditedDisabledAndDeletedOnTheSocket() throws Exception {
        GatewayRun g = GatewayRun.start("SKT8", "014015");
        g.endpoint(g.gw.getDevId(), "101", 101, 31, "1", "Bed socket");
        String list = g.endpoint("SKT8", "901", 901, 0, "", "");
        Activity socket = control(main(g, "13900000118"), "Bed socket");
        socket.findViewById(R.id.tv_home_socket_timing).performClick();
        Activity timer = AppRun.next(socket);
        timer.findViewById(R.id.iv_socket_timer_add).performClick();
        AppRun.next(timer).findViewById(R.id.tv_socket_time_setting_finish).performClick();
        RecyclerView rows = timer.findViewById(R.id.rv_socket_timer);
        AppRun.await("the timer in the list", () -> rows.getAdapter().getItemCount() == 1);

        first(rows, R.id.item_socket_timer_content).performClick();
        Activity edit = AppRun.next(timer);
        edit.findViewById(R.id.tv_socket_time_setting_close).performClick();
        edit.findViewById(R.id.tv_socket_time_setting_finish).performClick();
        // Close then finish on the edit screen must leave the record enabled (1) with its action
        // field 0. For example, [5|1|0|...] matches and [5|1|1|...] does not.
        AppRun.await("the timer now switching the socket off", () -> timers(g, list).matches("\\[\\d+\\|1\\|0\\|[^]]+]"));

        first(rows, R.id.item_socket_time_img).performClick();
        // Tapping the row's image must turn the second field to 0, whatever the action field
        // holds.
        AppRun.await("the timer disabled", () -> timers(g, list).matches("\\[\\d+\\|0\\|\\d\\|[^]]+]"));

        first(rows, R.id.item_socket_timer_delete).performClick();
        AppRun.await("no timer left on the socket", () -> timers(g, list).isEmpty());
        // The list must drop its row as well, not only the socket's stored list.
        AppRun.await("the empty list shown", () -> rows.getAdapter().getItemCount() == 0);
    }
}
