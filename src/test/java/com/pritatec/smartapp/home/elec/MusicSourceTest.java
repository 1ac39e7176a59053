/*
 * Opens the source dialog from the music screen, picks the FM row and checks three outcomes: the
 * gateway's stored state for the unit changes, the source button now reads FM, and the dialog is
 * closed.
 */
package com.pritatec.smartapp.home.elec;

import static com.pritatec.smartapp.home.elec.ControlRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: background music, the source picked in the source dialog (HomeMusicControl). */
@RunWith(RobolectricTestRunner.class)
public class MusicSourceTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void theSourcePickedInTheDialogGoesToTheMusicUnit() throws Exception {
        GatewayRun g = GatewayRun.start("GWM2", "014001");
        String bgm = g.endpoint("1", 105, "0", "Kitchen music");
        Activity screen = control(main(g, "13900000109"), "Kitchen music");
        // Kept because the pick is a list click rather than a button, so press cannot be used to
        // wait for the change.
        String before = g.gw.getState(bgm);
        screen.findViewById(R.id.tv_music_control_sd).performClick();
        Dialog sources = ShadowDialog.getLatestDialog();
        ListView list = sources.findViewById(R.id.dialog_select_listview);
        // Builds the row view at position 1 and clicks it, which the list handles as a tap on that
        // row.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1); // FM
        AppRun.await("the new source on the music unit", () -> !before.equals(g.gw.getState(bgm)));
        assertEquals("FM", ((TextView) screen.findViewById(R.id.tv_music_control_sd)).getText().toString());
        assertFalse(sources.isShowing());
    }
}
