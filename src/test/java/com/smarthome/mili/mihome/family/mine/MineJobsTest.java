package com.smarthome.mili.mihome.family.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
        Intent ask = shadowOf(profile).peekNextStartedActivity();
        Activity input = AppRun.next(profile);
        ((TextView) input.findViewById(R.id.et_modify_name_input)).setText("Captain");
        input.findViewById(R.id.tv_modify_name_save).performClick();
        shadowOf(profile).receiveResult(ask, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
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
        assertEquals(main.getString(R.string.please_enter_question), ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.et_feedback_message)).setText("The lamp tile is slow");
        ((TextView) feedback.findViewById(R.id.et_contact_information)).setText("not a contact");
        AppRun.tap(feedback.findViewById(R.id.tv_commit_feedback));
        assertEquals(main.getString(R.string.please_enter_correct_contact), ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.et_contact_information)).setText("me@example.com");
        AppRun.tap(feedback.findViewById(R.id.tv_commit_feedback));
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
        boolean was = alarm.isChecked();
        alarm.performClick();
        assertEquals(!was, SPUtils.getHomeAlarmStatus(phone));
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
        int pick = SPUtils.getSp("sp_language", 0) == 1 ? 2 : 1;
        list.performItemClick(list.getChildAt(pick), pick, 0);
        AppRun.tap(language.findViewById(R.id.tv_two_select_save));
        assertEquals(pick, SPUtils.getSp("sp_language", 0));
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
    public void messageCenterShowsTheEventsTheCloudHolds() throws Exception {
        String phone = "13822220007";
        AppRun.account(phone, PWD);
        long uid = AppRun.cloud().userId(phone);
        long sent = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-01 10:07").getTime() / 1000;
        AppRun.cloud().seed("events", "{\"uid\":" + uid + ",\"event_type\":\"3\",\"eventtype\":3,\"dou_name\":\"Kitchen sensor\","
                + "\"content\":\"Smoke in kitchen\",\"time\":" + sent + "}");
        FragmentActivity main = signIn(phone);
        main.findViewById(R.id.rl_room_news).performClick();
        Activity news = AppRun.next(main);
        assertEquals(NewsDevice.class, news.getClass());
        AppRun.await("the event", () -> AppRun.texts(AppRun.laidOut(news)).toString().contains("Smoke in kitchen"));
        assertTrue(AppRun.texts(news).toString(), AppRun.texts(news).containsAll(java.util.List.of("2026.12.01", "10:07")));
    }

    static FragmentActivity signIn(String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return (FragmentActivity) AppRun.signIn(phone, PWD);
    }

    static View mineTab(FragmentActivity main) {
        main.findViewById(R.id.main_radio_mine).performClick();
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertFalse(f.getView() == null);
        return f.getView();
    }
}
