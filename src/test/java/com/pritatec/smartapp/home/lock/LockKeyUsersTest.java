package com.pritatec.smartapp.home.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.pritatec.smartapp.home.lock.activity.LockRecordSelectUser;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.lock.LockStandin;

/** Key users of a lock: add, enrol card / password / fingerprint, batch delete; assign an opening record to a user; the lock's user list. */
@RunWith(RobolectricTestRunner.class)
public class LockKeyUsersTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    /**
     * Opens the key users list through the lock menu's openKey entry.
     */
    private static Activity users(String devId) {
        return LockRun.menu(devId, R.id.ll_lockMenu_openKey);
    }

    @Test
    public void anAddedUserShowsInTheList() throws Exception {
        String id = LockRun.signInWithLock("13900110031", "A1:B2:C3:D4:E5:31", "13572468");
        Activity list = users(id);
        list.findViewById(R.id.iv_LockOpenKeyUser_add).performClick();
        Activity add = LockRun.next(list);
        LockRun.type(add, R.id.et_lockKeyUserAdd_name, "Ann");
        // Tapping title_searchTxt submits the new user; the test then waits for the screen to
        // finish.
        add.findViewById(R.id.title_searchTxt).performClick();
        AppRun.await("the add screen done", add::isFinishing);
        AppRun.back(list, add);
        AppRun.await("Ann in the list", () -> AppRun.texts(list).contains("Ann"));
        // The cloud row must name Ann and carry the lock's devid as item_id.
        assertTrue(AppRun.cloud().rows("own_users").stream().anyMatch(u -> "Ann".equals(u.get("name").getAsString())
                && id.equals(u.get("item_id").getAsString())));
    }

    @Test
    public void anAdministratorPickedAfterTheTemporaryTypeIsAddedAsAPermanentUser() throws Exception {
        String id = LockRun.signInWithLock("13900110037", "A1:B2:C3:D4:E5:37", "13572468", "4");
        Activity list = users(id);
        list.findViewById(R.id.iv_LockOpenKeyUser_add).performClick();
        Activity add = LockRun.next(list);
        LockRun.type(add, R.id.et_lockKeyUserAdd_name, "Ann");
        add.findViewById(R.id.rb_lockKeyUserAdd_lsfk).performClick();
        add.findViewById(R.id.rb_lockKeyUserAdd_gly).performClick();
        // Taps rb_lockKeyUserAdd_lsfk and then rb_lockKeyUserAdd_gly; only the later choice may
        // count, so the stored user_type must be 0.
        add.findViewById(R.id.title_searchTxt).performClick();
        AppRun.await("the add screen done", add::isFinishing);
        assertTrue(AppRun.cloud().rows("own_users").stream().anyMatch(u -> "Ann".equals(u.get("name").getAsString())
                && u.get("user_type").getAsInt() == 0));
    }

    @Test
    public void deletingTheLastUserEmptiesTheList() throws Exception {
        String id = LockRun.signInWithLock("13900110035", "A1:B2:C3:D4:E5:35", "13572468");
        // keyUser gives Bob's device_own_user_id, which the cloud check below matches.
        String bob = LockRun.keyUser("13900110035", id, "Bob");
        Activity list = users(id);
        AppRun.await("a user row", () -> list.findViewById(R.id.tv_item_lockKeyUser_del) != null);
        list.findViewById(R.id.tv_item_lockKeyUser_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("Bob gone from the cloud", () -> AppRun.cloud().rows("own_users").stream()
                .noneMatch(u -> bob.equals(u.get("device_own_user_id").getAsString())));
        AppRun.await("Bob gone from the list", () -> !AppRun.texts(list).contains("Bob"));
        // With its only user gone, the list shows the ll_noDevice_view placeholder.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_noDevice_view).getVisibility());
    }

    @Test
    public void theUserListDeletesTheConfirmedUserWhenAnotherEventCameBetween() throws Exception {
        String id = LockRun.signInWithLock("13900110036", "A1:B2:C3:D4:E5:36", "13572468");
        // Seeds two vchip rows, Ann as 3601 and Bob as 3602, each with a one-entry user array.
        for (String[] u : new String[][]{{"3601", "Ann"}, {"3602", "Bob"}})
            AppRun.cloud().seed("vchip", "{\"item_id\":\"" + id + "\",\"item_user_id\":" + u[0] + ",\"user\":[{\"user_id\":" + u[0]
                    + ",\"user_name\":\"" + u[1] + "\",\"create_time\":1700000000000,\"user_account\":\"\"}]}");
        Activity list = LockRun.menu(id, R.id.ll_lockMenu_userList);
        AppRun.await("Bob's row", () -> AppRun.find(AppRun.laidOut(list), "Bob") != null);
        // Finds Bob's text; the loop below then climbs to the nearest ancestor holding a delete
        // button, which is Bob's own row, so the tap goes to Bob rather than Ann.
        View row = AppRun.find(list.getWindow().getDecorView(), "Bob");
        while (row.findViewById(R.id.tv_item_lockKeyUser_del) == null) row = (View) row.getParent();
        row.findViewById(R.id.tv_item_lockKeyUser_del).performClick();
        EventBus.getDefault().post(new EventMessage("", 607)); // the houses were refreshed meanwhile
        // The confirm comes after the event, so the delete must still act on Bob.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("Bob gone from the list", () -> !AppRun.texts(list).contains("Bob"));
        assertTrue(AppRun.texts(list).contains("Ann"));
        // Only the 3602 row leaves the cloud; 3601 stays.
        assertTrue(AppRun.cloud().rows("vchip").stream().noneMatch(v -> v.get("item_user_id").getAsLong() == 3602));
        assertTrue(AppRun.cloud().rows("vchip").stream().anyMatch(v -> v.get("item_user_id").getAsLong() == 3601));
    }

    @Test
    public void aCardPasswordAndFingerprintAreEnrolledInTheLock() throws Exception {
        String id = LockRun.signInWithLock("13900110032", "A1:B2:C3:D4:E5:32", "13572468");
        String bob = LockRun.keyUser("13900110032", id, "Bob");
        Activity list = users(id);
        LockRun.tapFirstUser(list);
        Activity user = LockRun.next(list);
        LockStandin lock = LockStandin.get("A1:B2:C3:D4:E5:32");

        enrol(user, R.id.ll_lockKeyUserSet_card, null);
        enrol(user, R.id.ll_lockKeyUserSet_pwd, "20262026");
        enrol(user, R.id.ll_lockKeyUserSet_zw, null);

        assertEquals(3, lock.users().size());
        assertEquals("card", lock.users().get(0).type);
        assertEquals("password", lock.users().get(1).type);
        assertEquals("20262026", lock.users().get(1).password);
        assertEquals("fingerprint", lock.users().get(2).type);
        assertEquals(String.valueOf(lock.users().get(0).id), LockRun.cloudUser(bob).get("have_card").getAsString());
        // Each enrolled kind shows its marker icon on the user's screen.
        assertEquals(View.VISIBLE, user.findViewById(R.id.iv_lockKeyUserSet_card).getVisibility());
        assertEquals(View.VISIBLE, user.findViewById(R.id.iv_lockKeyUserSet_pwd).getVisibility());
        assertEquals(View.VISIBLE, user.findViewById(R.id.iv_lockKeyUserSet_zw).getVisibility());
    }

    @Test
    public void batchDeleteRemovesTheCardsFromTheLockAndTheUsers() throws Exception {
        String id = LockRun.signInWithLock("13900110033", "A1:B2:C3:D4:E5:33", "13572468");
        String bob = LockRun.keyUser("13900110033", id, "Bob");
        Activity list = users(id);
        LockRun.tapFirstUser(list);
        Activity user = LockRun.next(list);
        enrol(user, R.id.ll_lockKeyUserSet_card, null);
        // Returns to the list, where the batch delete entry is.
        AppRun.back(list, user);
        LockStandin lock = LockStandin.get("A1:B2:C3:D4:E5:33");
        assertEquals(1, lock.users().size());
        list.findViewById(R.id.tv_LockOpenKeyUser_del).performClick();
        Activity batch = LockRun.next(list);
        // Tapping tv_lock_user_ptKa and then the dialog's OK removes the card from the lock and
        // from Bob's cloud row, where have_card becomes an empty string.
        batch.findViewById(R.id.tv_lock_user_ptKa).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        AppRun.await("no card in the lock", () -> lock.users().isEmpty());
        AppRun.await("no card for Bob", () -> LockRun.cloudUser(bob).get("have_card").getAsString().isEmpty());
    }

    @Test
    public void anOpeningRecordIsAssignedToAUser() throws Exception {
        String id = LockRun.signInWithLock("13900110034", "A1:B2:C3:D4:E5:34", "13572468");
        String bob = LockRun.keyUser("13900110034", id, "Bob");
        // card 7, unknown to the app, opened the door; the record reached the cloud earlier
        AppRun.cloud().seed("private_data", "{\"uid\":" + AppRun.cloud().userId("13900110034") + ",\"item_id\":\"" + id
                + "\",\"key\":\"1011\",\"record_type\":\"20\",\"value\":\"000702\",\"describe\":\"Card\",\"time\":\""
                + System.currentTimeMillis() / 1000 + "\"}");
        // The seeded record carries the current time in seconds; the detail list must show it as
        // its only row.
        Activity detail = LockRun.detail();
        ListView records = detail.findViewById(R.id.lv_socketDetial_more);
        AppRun.await("the record", () -> records.getAdapter().getCount() == 1);
        // Tapping the record's row opens the user picker, whose first row is expected to be Bob.
        records.performItemClick(records.getAdapter().getView(0, null, records), 0, 0);
        Activity select = LockRun.next(detail);
        assertEquals(LockRecordSelectUser.class, select.getClass());
        LockRun.tapFirstUser(select);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        // Assigning the record gives its card, 7, to Bob in the cloud.
        AppRun.await("card 7 given to Bob", () -> "7".equals(LockRun.cloudUser(bob).get("have_card").getAsString()));
        AppRun.await("the selection closed", select::isFinishing);
        AppRun.back(detail, select);
        // Back on the detail screen, the record then names Bob.
        AppRun.await("Bob on the record", () -> AppRun.texts(detail).contains("Bob"));
    }

    /** From the user's screen: opens an enrol screen, types the password if one is asked, starts, and returns. */
    private static void enrol(Activity user, int row, String password) {
        user.findViewById(row).performClick();
        Activity step = LockRun.next(user);
        if (password != null) {
            // The password goes in both fields, since the screen asks for it twice.
            LockRun.type(step, R.id.et_lockKeySetAll_pwd1, password);
            LockRun.type(step, R.id.et_lockKeySetAll_pwd2, password);
        }
        step.findViewById(R.id.tv_lockKeySetAll_startSet).performClick();
        // Waiting for the step to finish before going back keeps enrolments in sequence, so the
        // next one starts from the user's screen.
        AppRun.await("the enrol screen done", step::isFinishing);
        AppRun.back(user, step);
    }
}
