/*
 * Takes a signed-in account through the legal-info screen to cancellation and checks that the
 * cloud AppRun serves no longer knows the phone. The test reuses MineJobsTest's sign-in and
 * Mine-tab helpers, confirms the first dialog, and then types a wrong and then the right password
 * into the input dialog that follows. Only the right password should lead to the account's
 * removal.
 */
package com.smarthome.mili.mihome.family.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.LowInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Legal info → cancel the account; its own class (JVM): the cancelled session's late replies would reach a next sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2000dp")
public class MineCancelAccountTest {
    /**
     * Runs after the test whether it passed or failed, so nothing it opened is still running when
     * the next test starts.
     */
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void cancellingTheAccountRemovesItFromTheCloud() throws Exception {
        // No other test in these classes uses this phone, so the account made at sign-in belongs
        // to this test alone.
        String phone = "13822220006";
        FragmentActivity main = MineJobsTest.signIn(phone);
        MineJobsTest.mineTab(main).findViewById(R.id.ll_law_info).performClick();
        Activity legal = AppRun.next(main);
        assertEquals(LowInfoActivity.class, legal.getClass());
        assertTrue(AppRun.texts(AppRun.laidOut(legal)).containsAll(
                List.of("Use agreement", "Privacy policy", "Revoke authorization", "Cancel account", "Back")));
        AppRun.tap(legal.findViewById(R.id.fl_cancel_account));
        // The first dialog is a confirmation. Pressing its confirm button brings up the password
        // dialog, which is why the latest dialog is fetched again on the next line.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        ((TextView) ask.findViewById(R.id.dialog_input_edtxt)).setText("wrong-pass");
        ask.findViewById(R.id.dialog_input_right).performClick();
        // A wrong password is refused with this toast, and the same dialog object is typed into
        // again below, so it must still be usable after the refusal.
        assertEquals(main.getString(R.string.registre_hint3), ShadowToast.getTextOfLatestToast());
        ((TextView) ask.findViewById(R.id.dialog_input_edtxt)).setText(MineJobsTest.PWD);
        ask.findViewById(R.id.dialog_input_right).performClick();
        // The removal happens in the background, so the test waits until userId no longer gives a
        // positive id for the phone.
        AppRun.await("the account gone", () -> AppRun.cloud().userId(phone) <= 0);
    }
}
