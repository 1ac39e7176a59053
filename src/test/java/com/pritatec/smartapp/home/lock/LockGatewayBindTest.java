package com.pritatec.smartapp.home.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.lock.LockStandin;

/** Binding a lock to the Bluetooth gateway and unbinding it (one sign-in per class: the gateway is announced). */
@RunWith(RobolectricTestRunner.class)
public class LockGatewayBindTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    /**
     * Looks up the gateway's cloud row by devid; get() throws if no row has it. The lock counts as
     * bound only when its devid appears in that row's subdev array.
     */
    private static boolean underGateway(String gatewayId, String lockId) {
        JsonObject gw = AppRun.cloud().rows("devices").stream().filter(d -> gatewayId.equals(d.get("devid").getAsString()))
                .findFirst().get();
        for (JsonElement sub : gw.getAsJsonArray("subdev")) if (lockId.equals(sub.getAsJsonObject().get("devid").getAsString())) return true;
        return false;
    }

    @Test
    public void aBoundLockShowsInTheGatewayListOpensThroughItAndUnbindingRemovesIt() throws Exception {
        GatewayRun g = GatewayRun.start("BTGW53", "010004").own("13900110053", "secret123");
        String lock = LockRun.signInWithLock("13900110053", "A1:B2:C3:D4:E5:53", "13572468");
        g.announce();
        Activity set = GatewayRun.myDevice(LockRun.home, "BTGW53", R.id.item_automation_setting);
        set.findViewById(R.id.ll_blueDevSet_devList).performClick();
        Activity bound = LockRun.next(set);
        View add = bound.findViewById(R.id.iv_lock_bund_add);
        AppRun.await("the add button", () -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        Activity bind = LockRun.next(bound);
        AppRun.await("the lock offered", () -> bind.findViewById(R.id.item_lockBund_left) != null);
        bind.findViewById(R.id.item_lockBund_left).performClick();
        // Confirms the bind in the dialog that tapping the offered lock opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("the lock in the gateway", () -> g.gw.hasDevice(lock));
        AppRun.await("the lock under the gateway in the cloud", () -> underGateway("BTGW53", lock));
        AppRun.await("the app's store of the bound lock", () -> lock.equals(LockHelp.getDevIdForMac(bind, "A1:B2:C3:D4:E5:53")));
        bind.finish();
        AppRun.back(bound, bind);
        AppRun.await("the lock in the gateway's list", () -> AppRun.texts(bound).contains("Front door"));

        LockStandin door = LockStandin.get("A1:B2:C3:D4:E5:53");
        Activity detail = LockRun.detail();
        detail.findViewById(R.id.tv_socketDetial_open).performClick();
        AppRun.await("the unlock in the lock's log", () -> door.records().size() == 1
                && door.records().get(0).operate == LockStandin.OPERATE_BLUETOOTH);
        AppRun.await("the screen shows the lock open", () -> AppRun.texts(detail).contains(detail.getString(R.string.lock_openSts)));
        assertEquals("the gateway carried the unlock", "0", g.gw.getState("2_" + lock + "_1003"));
        detail.finish();

        // Taps the row's right-hand action on the bound list and confirms, which unbinds the lock.
        bound.findViewById(R.id.item_lockBund_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("the lock gone from the list", () -> !AppRun.texts(bound).contains("Front door"));
        assertFalse(underGateway("BTGW53", lock));
        assertFalse(g.gw.hasDevice(lock));
        // Unbinding detaches the lock from the gateway only; the lock's own device row must remain
        // in the cloud.
        assertTrue("the lock's own record stays", AppRun.cloud().rows("devices").stream().anyMatch(d -> lock.equals(d.get("devid").getAsString())));
    }
}
