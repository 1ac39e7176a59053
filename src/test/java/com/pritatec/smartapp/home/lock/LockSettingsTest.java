/*
 * Drives the lock's settings screens end to end under Robolectric. Each test seeds an account
 * whose cloud rows already hold a lock, signs in through LockRun, opens a screen from the lock's
 * row in My devices and taps through it. It then waits until the change shows in the cloud's dev
 * object, in the LockStandin for that MAC or in the phone's SQLite store. Each test uses its own
 * phone number and MAC, so cloud rows and LockStandin instances of different tests stay apart.
 */
package com.pritatec.smartapp.home.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.pritatec.smartapp.home.lock.activity.LockHighSetModifyPIN;
import com.pritatec.smartapp.home.lock.activity.LockHightSet;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.lock.LockStandin;

/** Lock settings (name, area, favourite) and advanced settings (change PIN, always open). */
@RunWith(RobolectricTestRunner.class)
public class LockSettingsTest {
    /**
     * Called after each test, so the screens one test opened are not left behind for the next
     * test's waits and lookups.
     */
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void nameAreaAndFavouriteReachTheCloud() throws Exception {
        AppRun.account("13900110021", "secret123");
        long uid = AppRun.cloud().userId("13900110021");
        // The area is seeded under room_uid uid + 700000, the same room id LockRun seeds for the
        // home and maps the lock to. The id seed returns is later compared with the lock's areaid.
        String area = AppRun.cloud().seed("areas", "{\"room_uid\":" + (uid + 700000) + ",\"area_name\":\"Hall\"}");
        String id = LockRun.signInWithLock("13900110021", "A1:B2:C3:D4:E5:21", "13572468");
        // Row 0 makes LockRun.menu return the settings screen itself without tapping any row.
        Activity menu = LockRun.menu(id, 0);
        menu.findViewById(R.id.ll_lockMenu_rename).performClick();
        // LockRun.next pauses the menu before opening the input screen, then returns the screen
        // that was started.
        Activity input = LockRun.next(menu);
        LockRun.type(input, R.id.et_input_txt, "Back door");
        input.findViewById(R.id.tv_input_save).performClick();
        // Returns from the input screen to the menu; the area picker below is opened from the
        // menu.
        AppRun.back(menu, input);
        // The save reaches the cloud asynchronously, so await keeps checking the dev object until
        // it holds the new name.
        AppRun.await("the new name in the cloud", () -> "Back door".equals(LockRun.cloudLock(id).get("name").getAsString()));
        AppRun.pickArea(menu, R.id.ll_lockMenu_place, "Hall");
        // has() is checked first because the dev object LockRun seeds has no areaid key. Without
        // that check, get would return null and getAsString would throw.
        AppRun.await("the area in the cloud", () -> LockRun.cloudLock(id).has("areaid")
                && area.equals(LockRun.cloudLock(id).get("areaid").getAsString()));
        AppRun.await("the area shown", () -> "Hall".equals(((TextView) menu.findViewById(R.id.tv_lockMenu_place)).getText().toString()));
        // rename, then an area: the new name stays with the area on the screen, in the phone's store and in the cloud
        assertEquals("Back door", ((TextView) menu.findViewById(R.id.tv_lockMenu_rename)).getText().toString());
        // The phone's own copy of the device, looked up by the lock's id, must carry both the new
        // name and the area.
        ObjNetDevice stored = SQLiteHelpers.getNetDeviceOne(menu, id);
        assertEquals("Back door", stored.getName());
        assertEquals("Hall", stored.getAreaname());
        assertEquals("Back door", LockRun.cloudLock(id).get("name").getAsString());
        assertEquals("Hall", LockRun.cloudLock(id).get("areaname").getAsString());
        // Favourite toggle; the wait only checks that an is_collection key appears in the cloud
        // record, not its value.
        menu.findViewById(R.id.iv_lockMenu_comDev).performClick();
        AppRun.await("the favourite flag in the cloud", () -> LockRun.cloudLock(id).has("is_collection"));
        // The lock's own row on the phone still holds the renamed name after the favourite change.
        assertEquals("Back door", SQLiteHelpers.getObjLockForDevid(menu, id).getDevName());
    }

    @Test
    public void changingThePinReachesTheLockTheCloudAndThePhone() throws Exception {
        String id = LockRun.signInWithLock("13900110022", "A1:B2:C3:D4:E5:22", "13572468");
        // Given a row id, LockRun.menu taps that row and returns the screen it opens, here the
        // advanced settings.
        Activity advanced = LockRun.menu(id, R.id.ll_lockMenu_hight);
        assertEquals(LockHightSet.class, advanced.getClass());
        advanced.findViewById(R.id.ll_lockHightSet_pin).performClick();
        // signInWithLock gave the lock the PIN 13572468, so 12345678 is wrong and must end in the
        // wrong-PIN toast.
        answer("12345678");
        AppRun.await("the wrong-PIN hint", () -> advanced.getString(R.string.lock_input_dialog_pinErrHint).equals(ShadowToast.getTextOfLatestToast()));
        // The wrong answer leaves the advanced screen in place, so the PIN row is tapped again and
        // this time answered correctly.
        advanced.findViewById(R.id.ll_lockHightSet_pin).performClick();
        answer("13572468");
        Activity modify = LockRun.next(advanced);
        assertEquals(LockHighSetModifyPIN.class, modify.getClass());
        LockRun.type(modify, R.id.et_lockAddCheckFirst_pin1, "86427531");
        LockRun.type(modify, R.id.et_lockAddCheckFirst_pin2, "86427531");
        // Both fields carry the same new PIN. The three waits below then check the lock, the
        // cloud's ml_param.pin and the phone's lock row, one after the other.
        modify.findViewById(R.id.tv_lockAddCheckFirst_sure).performClick();
        // Finds the LockStandin that signInNear installed for this MAC.
        LockStandin lock = LockStandin.get("A1:B2:C3:D4:E5:22");
        AppRun.await("the new PIN in the lock", () -> "86427531".equals(lock.pin()));
        AppRun.await("the new PIN in the cloud", () -> "86427531".equals(LockRun.cloudLock(id).getAsJsonObject("ml_param").get("pin").getAsString()));
        AppRun.await("the new PIN on the phone", () -> "86427531".equals(SQLiteHelpers.getObjLockForDevid(modify, id).getPin()));
    }

    @Test
    public void alwaysOpenIsSetInTheLock() throws Exception {
        String id = LockRun.signInWithLock("13900110023", "A1:B2:C3:D4:E5:23", "13572468");
        Activity advanced = LockRun.menu(id, R.id.ll_lockMenu_hight);
        // The always-open switch asks for confirmation first; the dialog's confirm button is
        // pressed through the latest dialog Robolectric recorded.
        advanced.findViewById(R.id.iv_lockHightSet_alwayOpen).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        LockStandin lock = LockStandin.get("A1:B2:C3:D4:E5:23");
        AppRun.await("the lock held open", lock::alwaysOpen);
        // Read only after the lock reports always-open, so the switch's selected state is checked
        // once the command has gone through.
        assertTrue(advanced.findViewById(R.id.iv_lockHightSet_alwayOpen).isSelected());
    }

    @Test
    public void functionSettingsSendTheSharedLocksOpenTime() throws Exception {
        String id = LockRun.signInWithLock("13900110024", "A1:B2:C3:D4:E5:24", "13572468");
        Activity advanced = LockRun.menu(id, R.id.ll_lockMenu_hight);
        advanced.findViewById(R.id.ll_lockHightSet_function).performClick();
        Activity function = LockRun.next(advanced);
        function.findViewById(R.id.tv_lockFunctionSet_up).performClick();
        // The success toast marks the moment the settings were sent; the lock's openTime field is
        // read only after it appears.
        AppRun.await("the settings sent", () -> function.getString(R.string.doingSuccess).equals(ShadowToast.getTextOfLatestToast()));
        // the lock is shared ("lock_password_share" 1), so it stays open for 180 s
        assertEquals(180, (short) ReflectionHelpers.getField(LockStandin.get("A1:B2:C3:D4:E5:24"), "openTime"));
    }

    /** Types into the app's input dialog and confirms it. */
    private static void answer(String text) {
        // The latest dialog is the input dialog that the tap just before the call opened, so
        // answer has to follow that tap directly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_input_edtxt)).setText(text);
        dialog.findViewById(R.id.dialog_input_right).performClick();
    }
}
