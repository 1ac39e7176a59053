/*
 * Works through the Mine tab's everyday jobs end to end: changing the nickname, sending feedback,
 * switching notifications, choosing a language, the about screen and paging in the message center.
 * Each test signs in its own phone through signIn and reaches its screen through mineTab or the
 * main activity. It then checks the outcome in the cloud rows AppRun holds, in SPUtils or on
 * screen, using AppRun.await wherever the app answers in the background. The static helpers and
 * PWD are also called by MineCancelAccountTest and MineProfileJobsTest, so a change here reaches
 * those tests too.
 */
package com.smarthome.mili.mihome.family.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.AboutOur;
import com.smarthome.mili.mihome.family.activity.CustomerFeedbackActivity;
import com.smarthome.mili.mihome.family.activity.HelpAndFeedbackActivity;
import com.smarthome.mili.mihome.family.activity.MineUserInfoSetting;
import com.smarthome.mili.mihome.family.activity.NewsDevice;
import com.smarthome.mili.mihome.family.activity.SelectLanguageActivity;
import com.smarthome.mili.mihome.family.activity.SetNotificationActivity;
import com.smarthome.mili.mihome.publics.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2000dp")
public class MineJobsTest {
    /**
     * Every account signIn creates gets this password. MineCancelAccountTest types it as the
     * correct password, so both must stay the same.
     */
    static final String PWD = "secret123";

    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void nicknameChangeReachesTheCloudAndShowsInMine() throws Exception {
        String phone = "13822220001";
        FragmentActivity main = signIn(phone);
        View mine = mineTab(main);
        mine.findViewById(R.id.ll_mine_userInfo).performClick();
        Activity profile = AppRun.next(main);
        assertEquals(MineUserInfoSetting.class, profile.getClass());
        profile.findViewById(R.id.ll_userInfo_nick).performClick();
        // The intent is peeked rather than consumed, so AppRun.next can still open the input
        // screen. It is kept so the input screen's result can be handed back to the profile by
        // hand further down.
        Intent ask = shadowOf(profile).peekNextStartedActivity();
        Activity input = AppRun.next(profile);
        ((TextView) input.findViewById(R.id.et_modify_name_input)).setText("Captain");
        input.findViewById(R.id.tv_modify_name_save).performClick();
        shadowOf(profile).receiveResult(ask, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        // Three waits in turn: the cloud row, the profile text and the Mine header. The header
        // check uses endsWith, so the view may show other text before the nickname.
        AppRun.await("the nickname in the cloud", () -> AppRun.cloud().rows("users").stream()
                .anyMatch(u -> u.get("account").getAsString().equals(phone) && u.get("nickname").getAsString().equals("Captain")));
        AppRun.await("the nickname on the profile", () -> AppRun.texts(profile).contains("Captain"));
        AppRun.await("the nickname in Mine", () -> ((TextView) mine.findViewById(R.id.tv_mine_name)).getText().toString().endsWith("Captain"));
    }

    @Test
    public void feedbackIsCheckedThenReachesTheCloud() throws Exception {
        FragmentActivity main = signIn("13822220002");
        mineTab(main).findViewById(R.id.ll_mine_help).performClick();
        Activity help = AppRun.next(main);
        assertEquals(HelpAndFeedbackActivity.class, help.getClass());
        AppRun.tap(help.findViewById(R.id.fl_customer_feedback));
        Activity feedback = AppRun.next(help);
        assertEquals(CustomerFeedbackActivity.class, feedback.getClass());
        AppRun.tap(feedback.findViewById(R.id.tv_commit_feedback));
        // An empty message is refused first. Then a contact that is not valid is refused, and only
        // the third tap, with both fields valid, sends the feedback.
        assertEquals(main.getString(R.string.please_enter_question), ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.et_feedback_message)).setText("The lamp tile is slow");
        ((TextView) feedback.findViewById(R.id.et_contact_information)).setText("not a contact");
        AppRun.tap(feedback.findViewById(R.id.tv_commit_feedback));
        assertEquals(main.getString(R.string.please_enter_correct_contact), ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.et_contact_information)).setText("me@example.com");
        AppRun.tap(feedback.findViewById(R.id.tv_commit_feedback));
        // Each cloud row is matched on its whole JSON text, so the check does not depend on the
        // field names the app sends.
        AppRun.await("the feedback in the cloud", () -> AppRun.cloud().rows("feedback").stream()
                .anyMatch(f -> f.toString().contains("The lamp tile is slow") && f.toString().contains("me@example.com")));
    }

    @Test
    public void notificationSwitchesAreKeptForTheAccount() throws Exception {
        String phone = "13822220003";
        FragmentActivity main = signIn(phone);
        mineTab(main).findViewById(R.id.ll_mine_setting).performClick();
        Activity settings = AppRun.next(main);
        assertEquals(SetNotificationActivity.class, settings.getClass());
        CompoundButton alarm = settings.findViewById(R.id.sw_home_alarm);
        // The starting state is read rather than assumed, so the test works with either default.
        // One click must store the opposite value for this phone.
        boolean was = alarm.isChecked();
        alarm.performClick();
        assertEquals(!was, SPUtils.getHomeAlarmStatus(phone));
        // Opening the settings again from Mine creates a new activity, which must show the flipped
        // state read back from storage.
        mineTab(main).findViewById(R.id.ll_mine_setting).performClick();
        Activity again = AppRun.next(main);
        assertEquals(!was, ((CompoundButton) again.findViewById(R.id.sw_home_alarm)).isChecked());
    }

    @Test
    public void languageChoiceIsSaved() throws Exception {
        signIn("13822220004");
        // nothing in the app opens the language screen: it is opened by hand
        Activity language = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), SelectLanguageActivity.class));
        ListView list = language.findViewById(R.id.lv_select_language);
        // Picks an entry other than the stored one: a stored 1 gives 2, and any other value gives
        // 1. Saving therefore always changes the value, and the assert cannot pass by chance.
        int pick = SPUtils.getSp("sp_language", 0) == 1 ? 2 : 1;
        list.performItemClick(list.getChildAt(pick), pick, 0);
        AppRun.tap(language.findViewById(R.id.tv_two_select_save));
        assertEquals(pick, SPUtils.getSp("sp_language", 0));
        // Saving also finishes the language screen.
        assertTrue(language.isFinishing());
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        FragmentActivity main = signIn("13822220005");
        mineTab(main).findViewById(R.id.ll_mine_about).performClick();
        Activity about = AppRun.next(main);
        assertEquals(AboutOur.class, about.getClass());
        // the manifest's version name, joined with the cloud platform's version, which the first commit's lookup leaves ""
        assertEquals("1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }

    @Test
    public void messageCenterShowsTheEventsTheCloudHoldsAndLoadsOlderOnesOnAPullUp() throws Exception {
        String phone = "13822220007";
        AppRun.account(phone, PWD);
        long uid = AppRun.cloud().userId(phone);
        // The newest alarm's time in epoch seconds. Alarm i is stamped 60*(25-i) seconds earlier,
        // so alarm 1 is 1440 seconds, or 24 minutes, older than alarm 25.
        long sent = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-01 10:07").getTime() / 1000;
        for (int i = 1; i <= 25; i++) { // 25 alarms a minute apart, the last (10:07) the newest
            AppRun.cloud().seed("events", "{\"uid\":" + uid + ",\"event_type\":\"3\",\"eventtype\":3,\"dou_name\":\"Kitchen sensor\","
                    + "\"content\":\"" + (i == 25 ? "Smoke in kitchen" : "Smoke " + i) + "\",\"time\":" + (sent - 60 * (25 - i)) + "}");
        }
        // Signing in only after seeding means the message center finds all 25 events on its first
        // load.
        FragmentActivity main = signIn(phone);
        main.findViewById(R.id.rl_room_news).performClick();
        Activity news = AppRun.next(main);
        assertEquals(NewsDevice.class, news.getClass());
        AppRun.await("the event", () -> AppRun.texts(AppRun.laidOut(news)).toString().contains("Smoke in kitchen"));
        // The newest alarm's date and time appear as separate texts. The full text list is passed
        // as the failure message, so a failure shows what was on screen.
        assertTrue(AppRun.texts(news).toString(), AppRun.texts(news).containsAll(java.util.List.of("2026.12.01", "10:07")));
        // the first page: the 20 newest, newest first; a pull up on the list brings the 5 older ones below them
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Expected order, newest first: alarm 25 with its own wording, then "Smoke 24" down to
        // "Smoke 1".
        for (int i = 25; i >= 1; i--) shown.add(i == 25 ? "Smoke in kitchen" : "Smoke " + i);
        // Before the pull only 20 of the 25 appear, which are alarms 25 down to 6.
        assertEquals(shown.subList(0, 20), alarms(news));
        pullUp(news.findViewById(R.id.srl_news_device_refresh));
        AppRun.await("the older alarms", () -> alarms(news).size() == 25);
        // After the pull, alarms 5 down to 1 follow below the first page, giving the full expected
        // list in order.
        assertEquals(shown, alarms(news));
    }

    /** The alarms the message center's list shows, read top to bottom as a person scrolls it to its end. */
    static java.util.List<String> alarms(Activity news) {
        RecyclerView list = news.findViewById(R.id.rv_news_device_list);
        // Starts from the top on each call, since an earlier call may have left the list scrolled
        // down.
        list.scrollToPosition(0);
        java.util.List<String> out = new java.util.ArrayList<>();
        // Each pass scrolls half the list's height, so a row cut off at the edge in one pass is
        // seen whole in the next. Rows already collected are skipped, so overlap between passes
        // adds nothing twice.
        for (boolean more = true; more; list.scrollBy(0, list.getHeight() / 2)) {
            for (String t : AppRun.texts(AppRun.laidOut(news).findViewById(R.id.rv_news_device_list)))
                if (t.startsWith("Smoke") && !out.contains(t)) out.add(t);
            // The body runs before the first check, so a list that fits on screen is read once and
            // the loop ends.
            more = list.canScrollVertically(1);
        }
        return out;
    }

    /** A finger on the list drawn up the screen and lifted, as a person pulls for more. */
    static void pullUp(View refresh) {
        long t = android.os.SystemClock.uptimeMillis();
        // Press at y=900, move to 600 and lift at 300, all at x=300: a 600-pixel drag up the
        // screen.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 300}};
        for (int[] m : moves) {
            // Arguments are down time, event time, action, x, y and meta state. All three events
            // share the same timestamp t.
            MotionEvent e = MotionEvent.obtain(t, t, m[0], 300, m[1], 0);
            refresh.dispatchTouchEvent(e);
            // Each event is recycled once it has been dispatched.
            e.recycle();
        }
    }

    static FragmentActivity signIn(String phone) throws Exception {
        // The notification permission is granted before sign-in, so the app finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return (FragmentActivity) AppRun.signIn(phone, PWD);
    }

    static View mineTab(FragmentActivity main) {
        // Selecting the tab moves the pager. The adapter is then asked for the fragment of the
        // current page, whose view holds the Mine rows.
        main.findViewById(R.id.main_radio_mine).performClick();
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        // Fails here with an assertion if the fragment has no view yet, instead of a null error in
        // the caller's findViewById.
        assertFalse(f.getView() == null);
        return f.getView();
    }
}
