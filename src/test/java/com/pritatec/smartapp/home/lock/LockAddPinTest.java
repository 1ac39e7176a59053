package com.pritatec.smartapp.home.lock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.pritatec.smartapp.home.lock.activity.LockAddCheckPinFail;
import com.pritatec.smartapp.home.lock.activity.LockAddSuccessActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.lock.LockStandin;

/** The PIN check of the add steps: a lock whose PIN was changed asks for it, refuses a wrong one; an unknown lock fails. */
@RunWith(RobolectricTestRunner.class)
public class LockAddPinTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void aWrongPinIsRefusedAndTheRightOneGoesOn() throws Exception {
        // The lock's PIN 11223344 is not LockStandin.DEFAULT_PIN, so the check screen has to ask
        // for it.
        Activity home = LockRun.signInNear("13900110011", "A1:B2:C3:D4:E5:11", "11223344");
        Activity first = LockRun.scan(home, "A1:B2:C3:D4:E5:11");
        first.findViewById(R.id.tv_addLock_next).performClick();
        Activity check = AppRun.next(first);
        View input = check.findViewById(R.id.ll_lockAddCheck_input);
        AppRun.await("the PIN input", () -> input.getVisibility() == View.VISIBLE);
        // 99887766 differs from the lock's 11223344, which must bring the error3003 toast.
        LockRun.type(check, R.id.et_lockAddCheck_pin, "99887766");
        check.findViewById(R.id.tv_lockAddCheck_add).performClick();
        AppRun.await("the refusal", () -> check.getString(R.string.error3003).equals(ShadowToast.getTextOfLatestToast()));
        // Typing again is only valid once the input is shown anew after the refusal.
        AppRun.await("the PIN input again", () -> input.getVisibility() == View.VISIBLE);
        LockRun.type(check, R.id.et_lockAddCheck_pin, "11223344");
        check.findViewById(R.id.tv_lockAddCheck_add).performClick();
        Activity naming = AppRun.next(check);
        assertEquals(LockAddSuccessActivity.class, naming.getClass());
        // The accepted PIN reaches the naming screen as the devPin extra.
        assertEquals("11223344", naming.getIntent().getStringExtra("devPin"));
    }

    @Test
    public void aLockOutOfReachOpensTheFailScreen() throws Exception {
        Activity home = LockRun.signInNear("13900110012", "A1:B2:C3:D4:E5:12", LockStandin.DEFAULT_PIN);
        Activity first = LockRun.scan(home, "A1:B2:C3:D4:E5:99");
        first.findViewById(R.id.tv_addLock_next).performClick();
        Activity check = AppRun.next(first);
        assertEquals(LockAddCheckPinFail.class, AppRun.next(check).getClass());
    }
}
