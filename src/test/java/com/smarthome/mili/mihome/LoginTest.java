package com.smarthome.mili.mihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.smarthome.mili.mihome.family.activity.MainActivityFamily;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void loginWithTheRightPasswordOpensTheFamilyHome() throws Exception {
        Activity home = AppRun.signIn("13800000001", "secret123");
        assertEquals(MainActivityFamily.class, home.getClass());
    }

    @Test
    public void wrongPasswordStaysOnLoginWithItsMessage() throws Exception {
        AppRun.account("13800000002", "secret123");
        Activity login = AppRun.toLogin();
        AppRun.typeLogin(login, "13800000002", "wrong-pass");
        // Waiting for the toast first means the login reply has been handled, so the two checks
        // below can't pass early just because the reply is still on its way.
        AppRun.await("the login error", () -> ShadowToast.getLatestToast() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
