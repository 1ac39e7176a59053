package com.smarthome.mili.mihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.platform.entity.BasicTradeDTO;
import com.pritatec.smartapp.main.account.activity.LoginActivity;
import com.smarthome.mili.mihome.family.activity.ForgetPassWordStepFirstActivity;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.family.activity.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @After
    public void close() {
        // Closing every screen after each test lets the next one start as a new process would.
        AppRun.closeAll();
    }

    /**
     * Sets the text directly instead of typing it, so no key events or input method are involved.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Types the phone, taps "get code" and waits for the app to get the answer; returns the code the SMS brought. */
    private static String askSmsCode(Activity screen, int phoneField, int getCode, String phone) {
        type(screen, phoneField, phone);
        // The wait compares references, so it ends as soon as the answer stores a new
        // BasicTradeDTO object, even one equal to the old one.
        BasicTradeDTO before = MLConfig.getInstance().getBasicTrade();
        screen.findViewById(getCode).performClick();
        AppRun.await("the SMS answer", () -> MLConfig.getInstance().getBasicTrade() != before);
        return AppRun.cloud().lastSmsCode(phone);
    }

    @Test
    public void registerWithAnSmsCodeCreatesTheAccountAndSignsIn() throws Exception {
        String phone = "13800000201";
        AppRun.cloud();
        Activity login = AppRun.toLogin();
        login.findViewById(R.id.tv_login_register).performClick();
        Activity register = AppRun.next(login);
        assertEquals(RegisterActivity.class, register.getClass());
        type(register, R.id.et_registre_sms, askSmsCode(register, R.id.et_registre_phone, R.id.tv_registre_getSMS, phone));
        type(register, R.id.et_registre_pwd, "fresh123");
        type(register, R.id.et_registre_pwdAgain, "fresh123");
        register.findViewById(R.id.tv_registre_txt).performClick();
        assertEquals(MainActivityFamily.class, AppRun.next(register).getClass());
        assertTrue(AppRun.cloud().userId(phone) > 0);

        // Closing and relaunching makes a second start: the launcher's next screen is the family
        // home, so the session survived without a new login.
        AppRun.closeAll();
        ShellRun.forgetStarted();
        Activity again = AppRun.launch();
        Activity home = AppRun.next(again);
        assertEquals(MainActivityFamily.class, home.getClass());
    }

    @Test
    public void registerRefusesAWrongSmsCode() throws Exception {
        String phone = "13800000202";
        AppRun.cloud();
        Activity login = AppRun.toLogin();
        login.findViewById(R.id.tv_login_register).performClick();
        Activity register = AppRun.next(login);
        // The wrong code must differ from the one sent: if "000000" was sent, "111111" is typed,
        // otherwise "000000".
        String wrong = askSmsCode(register, R.id.et_registre_phone, R.id.tv_registre_getSMS, phone).equals("000000") ? "111111" : "000000";
        type(register, R.id.et_registre_sms, wrong);
        type(register, R.id.et_registre_pwd, "fresh123");
        type(register, R.id.et_registre_pwdAgain, "fresh123");
        // Clearing the toasts first means the await below only sees a toast raised by this tap.
        ShadowToast.reset();
        register.findViewById(R.id.tv_registre_txt).performClick();
        AppRun.await("the refusal", () -> ShadowToast.getLatestToast() != null);
        // No screen started, so registration stopped at the refusal.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals(0, AppRun.cloud().userId(phone));
    }

    @Test
    public void registerWithACodeThisStartNeverAskedForIsRefused() throws Exception {
        String phone = "13800000205";
        AppRun.cloud();
        // a fresh start holds no SMS request: the code was typed from an SMS of an earlier start
        MLConfig.getInstance().setBasicTrade(null);
        Activity login = AppRun.toLogin();
        login.findViewById(R.id.tv_login_register).performClick();
        Activity register = AppRun.next(login);
        type(register, R.id.et_registre_phone, phone);
        // This code is typed without ever tapping get-code, so the app holds no SMS request to
        // match it against.
        type(register, R.id.et_registre_sms, "123456");
        type(register, R.id.et_registre_pwd, "fresh123");
        type(register, R.id.et_registre_pwdAgain, "fresh123");
        ShadowToast.reset();
        register.findViewById(R.id.tv_registre_txt).performClick();
        AppRun.await("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals(0, AppRun.cloud().userId(phone));
    }

    @Test
    public void resetThePasswordBySmsThenOnlyTheNewOneWorks() throws Exception {
        String phone = "13800000203";
        AppRun.account(phone, "old-secret1");
        Activity login = AppRun.toLogin();
        login.findViewById(R.id.tv_login_forgetPwd).performClick();
        Activity reset = AppRun.next(login);
        assertEquals(ForgetPassWordStepFirstActivity.class, reset.getClass());
        type(reset, R.id.et_forgetPwd1_sms, askSmsCode(reset, R.id.et_forgetPwd1_phone, R.id.tv_forgetPwd1_getSMS, phone));
        type(reset, R.id.et_forgetPwd1_pwd, "new-secret1");
        type(reset, R.id.et_forgetPwd1_pwdAgain, "new-secret1");
        reset.findViewById(R.id.tv_forgetPwd1_next).performClick();
        Activity home = AppRun.next(reset);
        assertEquals(MainActivityFamily.class, home.getClass());

        ShellRun.forgetStarted();
        ShellRun.logOut(home);
        Activity relogin = AppRun.next(home);
        ShadowToast.reset();
        // The old password must now be refused: a toast, and no next screen started.
        AppRun.typeLogin(relogin, phone, "old-secret1");
        AppRun.await("the refusal of the old password", () -> ShadowToast.getLatestToast() != null);
        assertNull(shadowOf(relogin).getNextStartedActivity());
        AppRun.typeLogin(relogin, phone, "new-secret1");
        assertEquals(MainActivityFamily.class, AppRun.next(relogin).getClass());
    }

    @Test
    public void logOutFromMineReturnsToLoginAndEndsTheSession() throws Exception {
        Activity home = AppRun.signIn("13800000204", "secret123");
        // The token is checked at the cloud before logout, so a later refusal can only come from
        // the logout itself.
        String token = MLConfig.getInstance().getUserToken().getAccessToken();
        assertTrue(CloudCall.accepts(token));
        ShellRun.forgetStarted();
        ShellRun.logOut(home);
        assertEquals(LoginActivity.class, AppRun.next(home).getClass());
        // This polls instead of asserting once, since the cloud may end the session only after the
        // login screen has opened.
        AppRun.await("the logout at the cloud", () -> !CloudCall.accepts(token));
    }
}
