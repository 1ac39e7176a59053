package com.pritatec.smartapp.home.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.lock.LockStandin;

@RunWith(RobolectricTestRunner.class)
public class LockJobsTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void addALockSetsItsPinAndStoresIt() throws Exception {
        // Starts from the default PIN so the add flow can replace it with 24681357.
        Activity home = LockRun.signInNear("13900110001", "A1:B2:C3:D4:E5:01", LockStandin.DEFAULT_PIN);
        Activity setPin = LockRun.add(home, "A1:B2:C3:D4:E5:01", "Front door", "24681357");
        LockStandin lock = LockStandin.get("A1:B2:C3:D4:E5:01");
        AppRun.await("the new PIN in the lock", () -> "24681357".equals(lock.pin()));
        AppRun.await("the lock stored locally", () -> SQLiteHelpers.getObjLockForMac(setPin, "A1:B2:C3:D4:E5:01") != null);
        ObjLock stored = SQLiteHelpers.getObjLockForMac(setPin, "A1:B2:C3:D4:E5:01");
        assertEquals("Front door", stored.getDevName());
        assertEquals("24681357", stored.getPin());
        // Searches the whole JSON text of each cloud device row for the MAC, so the match does not
        // depend on which field holds it.
        assertNotNull(AppRun.cloud().rows("devices").stream()
                .filter(d -> d.toString().contains("A1:B2:C3:D4:E5:01")).findFirst().orElse(null));
        // The add screens must finish before the home screen's tile is looked up.
        AppRun.await("the add screens closed", setPin::isFinishing);
        View tile = GatewayRun.tile(home, "Front door"); // the Room tab shows the lock the cloud listed back
        ImageView icon = tile.findViewById(R.id.item_device_img); // the lock's picture shows before any unlock
        assertNotNull(icon.getDrawable());
        // A width and height above zero show the icon was laid out, not merely given a drawable.
        assertTrue(icon.getWidth() > 0 && icon.getHeight() > 0);
    }

    @Test
    public void unlockReachesTheLockAndTheRecordsShow() throws Exception {
        String id = LockRun.signInWithLock("13900110002", "A1:B2:C3:D4:E5:02", "13572468");
        LockStandin lock = LockStandin.get("A1:B2:C3:D4:E5:02");
        lock.open(5, 3); // someone opened at the door before: an unread record
        Activity detail = LockRun.detail();
        detail.findViewById(R.id.tv_socketDetial_open).performClick();
        // Two records are expected: the seeded one and the new Bluetooth unlock at index 0, so the
        // newest comes first.
        AppRun.await("the unlock in the lock's log", () -> lock.records().size() == 2
                && lock.records().get(0).operate == LockStandin.OPERATE_BLUETOOTH);
        AppRun.await("both records in the list", () -> AppRun.texts(detail).contains(detail.getString(R.string.lockOpenRecordAPP))
                && AppRun.texts(detail).contains(detail.getString(R.string.lockRecordType3)));
    }
}
