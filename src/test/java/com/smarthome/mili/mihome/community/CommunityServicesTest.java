/*
 * Tests the community's service screens through the same signed-in setup as the other community
 * tests. It covers the property and life web pages with the payment hand-off, the certification
 * form with its photos and cloud upload, the form's community and room pickers, visitor records
 * built from stored files, and the Me tab's links. Views are found by walking the whole window
 * tree with collect, or through dialog and fragment lookups by tag. Results between screens are
 * handed over with receiveResult, because Robolectric does not deliver them itself.
 */
package com.smarthome.mili.mihome.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.activity.CameraActivity;
import com.smarthome.mili.mihome.community.activity.LiuYanZpActivity;
import com.smarthome.mili.mihome.community.activity.LiuYingVideoPlayActivity;
import com.smarthome.mili.mihome.community.activity.UpFace_RZ_InfoActivity;
import com.smarthome.mili.mihome.community.activity.UpIdWinActivity;
import com.smarthome.mili.mihome.community.activity.UserCertificationActivity;
import com.smarthome.mili.mihome.community.activity.WebOpenActivity;
import com.smarthome.mili.mihome.family.activity.NewsDevice;
import com.smarthome.mili.mihome.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommunityServicesTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void propertyAndLifePagesOpenTheCommunityPortalAndAPaymentResultClosesThePayPage() throws Exception {
        String phone = "13900002001";
        Activity area = CommunityRun.area(CommunityRun.signIn(phone));
        area.findViewById(R.id.main_radio_home).performClick();
        // findWeb matches the exact class, so MyWebView finds the property page and WebView.class
        // finds only a plain WebView, never a MyWebView.
        WebView wuYe = findWeb(area, com.smarthome.mili.mihome.publics.view.MyWebView.class);
        String url = shadowOf(wuYe).getLastLoadedUrl();
        // The property URL must carry communityId=71 and the phone, and the life URL must contain
        // /71/.
        assertTrue(url, url.contains("communityId=" + CommunityRun.COMMUNITY) && url.contains("phone=" + phone));
        WebView life = findWeb(area, WebView.class);
        assertTrue(shadowOf(life).getLastLoadedUrl(), shadowOf(life).getLastLoadedUrl().contains("/" + CommunityRun.COMMUNITY + "/"));

        String shop = "http://shop.example/order/77";
        // Calling the client directly acts as the page following a link. A true return means the
        // app handled the URL itself, here by opening WebOpenActivity on it.
        assertTrue(shadowOf(wuYe).getWebViewClient().shouldOverrideUrlLoading(wuYe, shop));
        Activity page = AppRun.next(area);
        assertEquals(WebOpenActivity.class, page.getClass());
        WebView pageWeb = findWeb(page, com.smarthome.mili.mihome.publics.view.MyWebView.class);
        assertEquals(shop, shadowOf(pageWeb).getLastLoadedUrl());
        // A pay link with pay_type=2 and WeChat order fields is passed in, and its return value is
        // not checked.
        shadowOf(pageWeb).getWebViewClient().shouldOverrideUrlLoading(pageWeb,
                "http://shop.example/pay?pay_type=2&appid=wx1&partnerid=p1&prepayid=pp1&noncestr=n1&package=Sign=WXPay&timestamp=1&sign=s1");
        // WeChat, not the app, opens the payment result screen when the payment ends
        Activity result = AppRun.open(new Intent(page, WXPayEntryActivity.class));
        // Pressing but3 on the result screen must lead the pay page to finish.
        result.findViewById(R.id.but3).performClick();
        AppRun.await("the pay page to close", page::isFinishing);
    }

    private static WebView findWeb(Activity activity, Class<? extends WebView> type) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), all);
        // Throws an AssertionError instead of returning null, so a missing page fails with the
        // type's name.
        for (View v : all) if (v.getClass() == type) return (WebView) v;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void collect(View v, java.util.List<View> out) {
        // The walk is pre-order: the view itself comes first, then each child's subtree.
        out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void anEmptyCertificationFormIsRefusedAndAFilledOneUploadsIdAndFaceToTheCloud() throws Exception {
        String phone = "13900002002";
        Activity area = CommunityRun.area(CommunityRun.signIn(phone));
        area.findViewById(R.id.main_radio_mine).performClick();
        area.findViewById(R.id.ll_mine_myface_renzheng).performClick();
        Activity list = AppRun.next(area);
        assertEquals(UserCertificationActivity.class, list.getClass());
        list.findViewById(R.id.tv_add).performClick();
        Activity form = AppRun.next(list);
        assertEquals(UpFace_RZ_InfoActivity.class, form.getClass());
        form.findViewById(R.id.tv_add_id_face).performClick();
        // An empty name is rejected first, and the toast is read right after the click.
        assertEquals(form.getString(R.string.name_not_null), ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // CAMERA is granted before the photo slots are tapped, so the camera permission check
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((TextView) form.findViewById(R.id.edt_user_name)).setText("Li Lei");
        form.findViewById(R.id.rb_sex_nan).performClick();
        ((TextView) form.findViewById(R.id.edt_phone)).setText(phone);
        ((TextView) form.findViewById(R.id.edt_id_card_number)).setText("11010519491231002X");
        photo(form, R.id.img_id_face);
        photo(form, R.id.img_id_face_1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_add_id_face).performClick();
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager();
        // The submit opens a fragment tagged BDF that lists rooms. Row 0 is picked, and the form
        // is expected to move on to UpIdWinActivity.
        AppRun.await("the room menu", () -> fm.findFragmentByTag("BDF") != null && fm.findFragmentByTag("BDF").getView() != null);
        ListView roomList = fm.findFragmentByTag("BDF").getView().findViewById(R.id.list);
        roomList.performItemClick(roomList.getAdapter().getView(0, null, roomList), 0, 0);
        Activity done = AppRun.next(form);
        assertEquals(UpIdWinActivity.class, done.getClass());
        // The cloud's persons row for this phone is checked for community 71 and for the uploaded
        // face and ID card file paths.
        JsonObject person = AppRun.cloud().rows("persons").stream().filter(p -> p.get("phone").getAsString().equals(phone)).findFirst().get();
        assertEquals(String.valueOf(CommunityRun.COMMUNITY), person.get("community_id").getAsString());
        assertTrue(person.get("face_url").getAsString().contains("/files/face-"));
        assertTrue(person.get("credential_url").getAsString().contains("/files/idcard-"));
        // After the done screen closes, the certification entry is tapped again, and the new list
        // must show name1 followed by Li Lei.
        done.findViewById(R.id.tv_back).performClick();
        AppRun.tap(area.findViewById(R.id.ll_mine_myface_renzheng));
        Activity members = AppRun.next(area);
        AppRun.await("the member listed", () -> AppRun.texts(AppRun.laidOut(members)).contains(members.getString(R.string.name1) + "Li Lei"));
    }

    @Test
    public void theCertificationFormOffersTheUsersCommunitiesAndRooms() throws Exception {
        Activity area = CommunityRun.area(CommunityRun.signIn("13900002005"));
        area.findViewById(R.id.main_radio_mine).performClick();
        area.findViewById(R.id.ll_mine_myface_renzheng).performClick();
        Activity list = AppRun.next(area);
        list.findViewById(R.id.tv_add).performClick();
        Activity form = AppRun.next(list);
        // Each picker is a list dialog. pick(0) takes the first row, which is Green Court for
        // communities and 1-101 for its rooms.
        AppRun.tap(form.findViewById(R.id.tv_xiaoqu_role));
        pick(0);
        assertEquals("Green Court", ((TextView) form.findViewById(R.id.tv_xiaoqu_role)).getText().toString());
        AppRun.tap(form.findViewById(R.id.tv_fangwu_role));
        pick(0);
        assertEquals("1-101", ((TextView) form.findViewById(R.id.tv_fangwu_role)).getText().toString());
    }

    /** Checks a row of the list dialog now showing, confirms it and closes the dialog. */
    private static void pick(int row) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the list dialog", dialog != null && dialog.isShowing());
        // The dialog's decor view is laid out first, so the rows of rb_list exist as children to
        // index.
        ViewGroup rows = AppRun.laidOut(dialog.getWindow().getDecorView()).findViewById(R.id.rb_list);
        rows.getChildAt(row).findViewById(R.id.rb_select).performClick();
        dialog.findViewById(R.id.dialog_select_right).performClick();
        dialog.findViewById(R.id.dialog_select_left).performClick();
    }

    /** Taps a photo slot; the camera screen takes the picture and hands it back. */
    private static void photo(Activity form, int slot) {
        // Idling first lets any earlier result reach the form before the slot is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(slot).performClick();
        Intent open = shadowOf(form).getNextStartedActivity();
        // The intent the form started is opened as a real activity, since Robolectric only records
        // started activities.
        Activity camera = AppRun.open(open);
        assertEquals(CameraActivity.class, camera.getClass());
        camera.findViewById(R.id.camera_take).performClick();
        assertTrue(camera.isFinishing());
        // Robolectric does not pass a finished activity's result back, so the camera's result code
        // and intent are handed to the form by hand.
        shadowOf(form).receiveResult(open, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void visitorRecordsShowTheDoorsSnapshotsAndPlayTheirMessages() throws Exception {
        String phone = "13900002003";
        Activity home = CommunityRun.signIn(phone);
        // East gate's id is uid*10 + 1, so both files belong to that door; uid 4 gives 41.
        long eastGate = AppRun.cloud().userId(phone) * 10 + 1;
        // Two files are seeded for the door: a .jpg with fileType 1 and an .mp4 with fileType 2.
        // The test treats the first row as the snapshot and the second as the message.
        AppRun.cloud().seed("oss_files", "{\"key\":\"/snap-" + eastGate + ".jpg\",\"etime\":\"2026-12-16 09:30:00\",\"device_id\":" + eastGate
                + ",\"size\":2048,\"fileType\":1,\"paramType\":\"1\",\"eventType\":52,\"isOverdue\":0,\"intercomType\":1}");
        AppRun.cloud().seed("oss_files", "{\"key\":\"/msg-" + eastGate + ".mp4\",\"etime\":\"2026-12-16 09:31:00\",\"device_id\":" + eastGate
                + ",\"size\":4096,\"fileType\":2,\"paramType\":\"1\",\"eventType\":53,\"isOverdue\":0,\"intercomType\":1}");
        home.findViewById(R.id.rl_room_news).performClick();
        Activity news = AppRun.next(home);
        assertEquals(NewsDevice.class, news.getClass());
        View[] rows = new View[2];
        AppRun.await("the visitor rows", () -> {
            AppRun.laidOut(news.findViewById(R.id.rv_news_device_list));
            java.util.List<View> all = new java.util.ArrayList<>();
            collect(news.getWindow().getDecorView(), all);
            int n = 0;
            // The first two ll_news_fkjl views in tree order are kept, and the wait ends only when
            // both exist.
            for (View v : all) if (v.getId() == R.id.ll_news_fkjl && n < 2) rows[n++] = v;
            return n == 2;
        });
        rows[0].performClick();
        Activity photos = AppRun.next(news);
        assertEquals(LiuYanZpActivity.class, photos.getClass());
        // The test expects 1/1 for the single seeded snapshot.
        assertTrue(AppRun.texts(photos).toString(), AppRun.texts(photos).contains("1/1"));
        // The tap guard is waited out before the second row is clicked.
        CommunityRun.pause();
        rows[1].performClick();
        Activity video = AppRun.next(news);
        assertEquals(LiuYingVideoPlayActivity.class, video.getClass());
        // The video screen must name the seeded door, East gate.
        assertTrue(AppRun.texts(video).toString(), AppRun.texts(video).contains("East gate"));
    }

    @Test
    public void theCommunityMeTabShowsTheUserAndOpensTheirScreens() throws Exception {
        String phone = "13900002004";
        Activity area = CommunityRun.area(CommunityRun.signIn(phone));
        area.findViewById(R.id.main_radio_mine).performClick();
        // The Me tab must show the signed-in phone number.
        assertTrue(AppRun.texts(area).contains(phone));
        area.findViewById(R.id.ll_mine_myFamily).performClick();
        assertEquals(com.smarthome.mili.mihome.family.activity.FamilyManagementActivity.class.getName(),
                shadowOf(area).getNextStartedActivity().getComponent().getClassName());
        CommunityRun.pause();
        area.findViewById(R.id.ll_mine_myScene).performClick();
        // SceneMineList is compared by its class name as a string.
        assertEquals("com.smarthome.mili.mihome.family.activity.SceneMineList",
                shadowOf(area).getNextStartedActivity().getComponent().getClassName());
    }
}
