/*
 * Checks the Bluetooth gateway's settings screen against the cloud: the counts it shows, a rename,
 * and its users list. The second owner is added to the gateway's cloud row before sign-in, and the
 * settings screen is then opened from My devices.
 */
package com.pritatec.smartapp.home.lock;

import static org.junit.Assert.assertEquals;
import android.app.Activity;

import com.google.gson.JsonObject;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.BlueToothGatewaySetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Bluetooth gateway: its settings (name, counts of bound locks and users) and its users. */
@RunWith(RobolectricTestRunner.class)
public class LockGatewayTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    /**
     * The gateway's row among the cloud's devices; get() throws if no row has that devid.
     */
    private static JsonObject cloudGateway(String devId) {
        return AppRun.cloud().rows("devices").stream().filter(d -> devId.equals(d.get("devid").getAsString()))
                .findFirst().get();
    }

    @Test
    public void settingsShowTheCountsAndRenameTheGateway() throws Exception {
        GatewayRun.start("BTGW51", "010004").own("13900110051", "secret123");
        // a second account shares the gateway: the owner query lists the accounts besides the caller
        AppRun.account("13900110052", "secret123");
        cloudGateway("BTGW51").getAsJsonArray("owners").add(AppRun.cloud().userId("13900110052"));
        LockRun.signInWithLock("13900110051", "A1:B2:C3:D4:E5:51", "13572468");
        Activity set = GatewayRun.myDevice(LockRun.home, "BTGW51", R.id.item_automation_setting);
        assertEquals(BlueToothGatewaySetActivity.class, set.getClass());
        // Expects 1 user, the sharing account, and 0 bound locks, because the signed-in lock is
        // never bound to this gateway here.
        AppRun.await("the counts", () -> AppRun.texts(set).contains("1" + set.getString(R.string.lock_bound_bluetooth_people))
                && AppRun.texts(set).contains("0" + set.getString(R.string.lock_bound_bluetooth_num)));
        set.findViewById(R.id.ll_blueDevSet_rename).performClick();
        Activity input = LockRun.next(set);
        LockRun.type(input, R.id.et_input_txt, "Hall gateway");
        input.findViewById(R.id.tv_input_save).performClick();
        // The rename is judged by the name field of the cloud row's dev object, after the input
        // screen saves and closes.
        AppRun.back(set, input);
        AppRun.await("the new name in the cloud", () -> "Hall gateway".equals(cloudGateway("BTGW51").getAsJsonObject("dev").get("name").getAsString()));
        set.findViewById(R.id.ll_blueDevSet_userList).performClick();
        Activity users = LockRun.next(set);
        // The second account appears in the users list under its phone number.
        AppRun.await("the sharing account in the users list", () -> AppRun.texts(users).contains("13900110052"));
    }
}
