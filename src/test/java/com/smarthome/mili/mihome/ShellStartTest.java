/*
 * Covers where the start and login screens lead. On a second launch, a signed-in user goes to
 * MainActivityFamily and a logged-out one goes to LoginActivity. The link in the consent dialog
 * and the one in the login footer each open WebActivity, showing the matching title and an html
 * page. A prompt shown on a screen the app itself finishes is expected to close along with it.
 * tapLink presses a link by calling the ClickableSpan that covers the given words.
 */
package com.smarthome.mili.mihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pritatec.smartapp.base.AbstractActivity;
import com.pritatec.smartapp.main.account.activity.LoginActivity;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.publics.activity.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void secondStartTakesASignedInUserStraightToTheFamilyHome() throws Exception {
        AppRun.signIn("13800000101", "secret123");
        AppRun.closeAll();
        ShellRun.forgetStarted();
        Activity welcome = AppRun.launch();
        assertEquals(MainActivityFamily.class, AppRun.next(welcome).getClass());
    }

    @Test
    public void secondStartAfterLoggingOutOpensLogin() throws Exception {
        ShellRun.logOut(AppRun.signIn("13800000102", "secret123"));
        AppRun.closeAll();
        ShellRun.forgetStarted();
        Activity welcome = AppRun.launch();
        assertEquals(LoginActivity.class, AppRun.next(welcome).getClass());
    }

    @Test
    public void theConsentDialogLinkOpensTheUserAgreement() throws Exception {
        // No account is made and no one signs in, so the launch below is expected to show the
        // consent dialog, which is then read through ShadowDialog.getLatestDialog.
        AppRun.cloud();
        Activity welcome = AppRun.launch();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_message);
        tapLink(message, welcome.getString(R.string.user_auth_link1));
        Activity web = AppRun.next(welcome);
        assertEquals(WebActivity.class, web.getClass());
        assertTrue(AppRun.texts(web).contains(welcome.getString(R.string.use_agreement)));
        // Only the end of the URL is checked, so the test holds whatever base address the page is
        // loaded from.
        assertTrue(((android.webkit.WebView) web.findViewById(R.id.webview)).getUrl().endsWith("use_agreement.html"));
    }

    @Test
    public void theLoginFooterOpensThePrivacyPolicy() throws Exception {
        Activity login = AppRun.toLogin();
        tapLink(login.findViewById(R.id.tv_login_user_agreement), login.getString(R.string.privacy_policy));
        // Reads the start from the login activity's own shadow queue, not from the application's.
        Intent started = shadowOf(login).getNextStartedActivity();
        Activity web = AppRun.open(started);
        assertTrue(AppRun.texts(web).contains(login.getString(R.string.privacy_policy)));
        assertTrue(((android.webkit.WebView) web.findViewById(R.id.webview)).getUrl().endsWith("privacy_policy.html"));
    }

    @Test
    public void aScreenTheAppClosesTakesItsPromptWithIt() throws Exception {
        Activity login = AppRun.toLogin();
        ((AbstractActivity) login).showNormalDialogOne("", login.getString(R.string.initException));
        Dialog prompt = ShadowDialog.getLatestDialog();
        login.finish(); // closed by the app, not by the back key
        // Drives the finished screen through pause, stop and destroy; the prompt shown on it must
        // then no longer be showing.
        AppRun.controller(login).pause().stop().destroy();
        assertFalse(prompt.isShowing());
    }

    /** Taps the clickable span that covers the given words, as a finger on the link would. */
    static void tapLink(TextView view, String words) {
        // Precondition: the view's text is a Spanned, and the words appear in it inside a
        // ClickableSpan.
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(words);
        // Looks for spans overlapping the words' range; for example, words found at index 10 with
        // length 5 give the range 10 to 15. If the words are missing, indexOf gives -1, the array
        // comes back empty and spans[0] throws.
        ClickableSpan[] spans = text.getSpans(at, at + words.length(), ClickableSpan.class);
        spans[0].onClick(view);
    }
}
