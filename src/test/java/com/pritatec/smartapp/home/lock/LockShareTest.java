/*
 * Checks the temporary password on the lock's share screen. One test lets the screen fetch the
 * time and recomputes the expected password with JniUtils. The other points milink.time.url at a
 * port nothing listens on and expects the refusal toast and an empty field. The share helper seeds
 * an account with a lock, opens its detail screen and taps its share entry.
 * AppRun.cloud().useInApp() is called after each test because one test repoints that property.
 */
package com.pritatec.smartapp.home.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.pritatec.smartapp.home.lock.activity.LockPwdShareActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.JniUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** Sharing a temporary password: made from the lock and the time a web server gives (milink.time.url points at the cloud stand-in). */
@RunWith(RobolectricTestRunner.class)
public class LockShareTest {
    @After
    public void close() {
        AppRun.closeAll();
        AppRun.cloud().useInApp();
    }

    private static Activity share(String phone, String mac) throws Exception {
        String id = LockRun.signInWithLock(phone, mac, "13572468");
        Activity detail = LockRun.detail();
        detail.findViewById(R.id.tv_socketDetial_share).performClick();
        // The share entry on the detail screen must open LockPwdShareActivity, which the assertion
        // pins down.
        Activity share = AppRun.next(detail);
        assertEquals(LockPwdShareActivity.class, share.getClass());
        return share;
    }

    @Test
    public void aPasswordIsMadeFromTheLockAndTheServersTime() throws Exception {
        Activity share = share("13900110042", "A1:B2:C3:D4:E5:42");
        TextView shown = share.findViewById(R.id.tv_lock_sharePwd_Password);
        // the layout's placeholder is shown until the network-time task ends with the password and its "#"
        AppRun.await("the password", () -> shown.getText().toString().endsWith("#"));
        // Epoch seconds, read after the password has appeared. They are used with the MAC written
        // without colons and the lock's PIN to recompute the expected value.
        long now = System.currentTimeMillis() / 1000;
        JniUtils jni = new JniUtils();
        String made = shown.getText().toString();
        // the server's time may sit in the slot before this one
        assertTrue(made.equals(jni.mlDyncPwdGetpwdNowWith1970Timer("A1B2C3D4E542", "13572468", now, "YOUR_DYNAMIC_PWD_KEY") + "#")
                || made.equals(jni.mlDyncPwdGetpwdNowWith1970Timer("A1B2C3D4E542", "13572468", now - 60, "YOUR_DYNAMIC_PWD_KEY") + "#"));
    }

    @Test
    public void withoutTheNetworkTimeNoPasswordIsMade() throws Exception {
        // Port 0 lets the system pick a free port. The socket closes at the end of the try,
        // leaving that port with nothing listening, so the time request is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("milink.time.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        Activity share = share("13900110041", "A1:B2:C3:D4:E5:41");
        AppRun.await("the refusal", () -> share.getString(R.string.not_share_passwd).equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the field ends up empty rather than showing a password.
        assertEquals("", ((TextView) share.findViewById(R.id.tv_lock_sharePwd_Password)).getText().toString());
    }
}
