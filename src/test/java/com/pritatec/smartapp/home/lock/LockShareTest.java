package com.pritatec.smartapp.home.lock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.pritatec.smartapp.home.lock.activity.LockControlDetialActivity;
import com.pritatec.smartapp.home.lock.activity.LockPwdShareActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** Sharing a temporary password: the screen takes the time from a fixed web host, which is out of reach here. */
@RunWith(RobolectricTestRunner.class)
public class LockShareTest {
    @After
    public void close() {
        AppRun.closeAll();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    @Test
    public void withoutTheNetworkTimeNoPasswordIsMade() throws Exception {
        String id = LockRun.signInWithLock("13900110041", "A1:B2:C3:D4:E5:41", "13572468");
        // the time host is reached through a closed local port, so it is out of reach on every machine
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        Activity detail = LockRun.screen(LockControlDetialActivity.class, id);
        detail.findViewById(R.id.tv_socketDetial_share).performClick();
        Activity share = AppRun.next(detail);
        assertEquals(LockPwdShareActivity.class, share.getClass());
        AppRun.await("the refusal", () -> share.getString(R.string.not_share_passwd).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) share.findViewById(R.id.tv_lock_sharePwd_Password)).getText().toString());
    }
}
