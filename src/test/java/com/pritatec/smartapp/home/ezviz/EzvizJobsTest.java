/*
 * Runs the app's camera features end to end under Robolectric against the camera SDK and a seeded
 * cloud. signIn prepares permissions, storage and a house. addCamera walks the QR add flow and
 * hands back the main screen. liveView opens the camera from the Room tab and waits for a picture.
 * Each test then drives one feature and checks where the result lands: cloud rows, the SDK's
 * device state, files from AppFileManager, or another screen. Every helper tap idles the main
 * looper, and close idles it once more, so posted work finishes before AppRun.closeAll.
 */
package com.pritatec.smartapp.home.ezviz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.pritatec.smartapp.home.ezviz.activity.EzvizAlertMsgActivity;
import com.pritatec.smartapp.home.ezviz.activity.EzvizCallBackVideoActivity;
import com.pritatec.smartapp.home.ezviz.activity.EzvizCameraFuncActivity;
import com.pritatec.smartapp.home.ezviz.activity.EzvizDeviceDetailActivity;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.MineGalleryActivity;
import com.smarthome.mili.mihome.family.activity.NewsDevice;
import com.smarthome.mili.mihome.family.activity.SkimNativePictureActivity;
import com.smarthome.mili.mihome.family.activity.SkimNativeVideoActivity;
import com.smarthome.mili.mihome.family.fragment.MainRoom;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EzvizCams;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EzvizJobsTest {
    @After
    public void close() {
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.closeAll();
    }

    /** Signs in an account that owns one house, as a registered user with a home has. */
    static Activity signIn(String phone) throws Exception {
        // Granted up front, so notification, camera, media, location and phone-state checks pass
        // without a prompt during the flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // The app sees mounted external storage with its root directory already created.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();
        AppRun.account(phone, "secret123");
        long uid = AppRun.cloud().userId(phone);
        // The house's room_uid is the user id plus 800000, so user 42 gets 800042.
        // settingsRenameRoomAndWrongVerifyCode seeds its area with the same sum, which puts the
        // area in this house.
        AppRun.cloud().seed("rooms", "{\"room_uid\":" + (uid + 800000) + ",\"roomname\":\"Home\",\"owner\":" + uid
                + ",\"members\":[],\"city\":\"\",\"address\":\"\",\"username\":\"\",\"usertel\":\"\",\"roomphoto\":\"\"}");
        return AppRun.signIn(phone, "secret123");
    }

    private static MainRoom roomTab(Activity home) {
        // The tap comes first so the Room tab's fragment is attached. The fragment manager is then
        // searched for it, and a missing fragment fails the test.
        tap(home.findViewById(R.id.main_radio_room));
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments())
            if (f instanceof MainRoom) return (MainRoom) f;
        throw new AssertionError("no room tab");
    }

    /** Gives every video view of the screen its surface, as the window does once it is shown. */
    static void surfaces(View v) {
        if (v instanceof SurfaceView) {
            // Robolectric's fake holder does not call surfaceCreated by itself. The callbacks are
            // copied before the loop so a callback that adds or removes callbacks cannot disturb
            // the iteration.
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) cb.surfaceCreated(holder);
        }
        // Recurses into every child, so video views nested at any depth are reached.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) surfaces(((ViewGroup) v).getChildAt(i));
    }

    /** A person's tap: the click, then the screen settles (the click guard of the bound views lifts). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The verify-code dialog: types the code and confirms. */
    static void typeCode(String code) {
        // A one-slot array lets the lambda hand back the dialog, since a lambda can only capture
        // effectively final locals. When several dialogs match, the last match in the shown list
        // wins.
        Dialog[] found = new Dialog[1];
        AppRun.await("the verify code dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(R.id.dialog_input_edtxt) != null) found[0] = d;
            return found[0] != null;
        });
        Dialog d = found[0];
        ((TextView) d.findViewById(R.id.dialog_input_edtxt)).setText(code);
        tap(d.findViewById(R.id.dialog_input_right));
    }

    /** The six-letter verify code on the label of the camera stand-in with this serial. */
    static String labelCode(String serial) {
        // Takes the last six characters, so C61234501 gives 234501. Both the code in the scanned
        // QR and the code typed into the verify dialog come from here, so they always agree.
        return serial.substring(serial.length() - 6);
    }

    /** Scans the camera's QR on the Room tab and walks the add screens to the cloud add; returns the main screen, brought back to the front. */
    static Activity addCamera(Activity home, String serial, String name) {
        // The scanned text is four newline-separated fields: a prefix, the serial, the verify code
        // and the model.
        Activity found = GatewayRun.scan(home, "ys7\n" + serial + "\n" + labelCode(serial) + "\nCS-C6CN");
        TextView next = found.findViewById(R.id.tv_connect_net);
        // The connect button's label switches to the configure-network text once the probe is
        // done, and the test waits for that before tapping.
        AppRun.await("the probe", () -> next.getText().toString().equals(found.getString(R.string.config_network)));
        tap(next);
        Activity stepOne = AppRun.next(found);
        tap(stepOne.findViewById(R.id.tv_config_net));
        Activity stepTwo = AppRun.next(stepOne);
        ((TextView) stepTwo.findViewById(R.id.et_ssid)).setText("home-wifi");
        ((TextView) stepTwo.findViewById(R.id.et_pwd)).setText("wifi-pass");
        tap(stepTwo.findViewById(R.id.tv_next));
        Activity stepThree = AppRun.next(stepTwo);
        // The third step gets no tap, because the test expects it to move on to the completion
        // screen by itself.
        Activity complete = AppRun.next(stepThree);
        ((TextView) complete.findViewById(R.id.et_device_name)).setText(name);
        tap(complete.findViewById(R.id.tv_confirm));
        Intent[] back = new Intent[1];
        // Captures the intent the completion screen starts after confirm. AppRun.front uses it to
        // bring the existing main screen forward, and that same screen is returned.
        AppRun.await("the main screen again", () -> (back[0] = shadowOf(complete).getNextStartedActivity()) != null);
        AppRun.front(home, back[0]);
        return home;
    }

    /** The camera's cell in the Room tab's camera grid, once the grid shows it. */
    static View cameraCell(Activity main, String name) {
        View grid = roomTab(main).getView().findViewById(R.id.rv_room_web_camera);
        AppRun.await("the camera in the room tab", () -> AppRun.texts(AppRun.laidOut(grid)).contains(name));
        // Returns the grid's first child, so the named camera must be the first cell. Every test
        // here adds exactly one camera.
        return ((ViewGroup) grid).getChildAt(0);
    }

    /** Taps the camera in the Room tab, gives its verify code and waits for the live picture. */
    static Activity liveView(Activity main, String serial, String name) {
        cameraCell(main, name).performClick();
        Activity live = AppRun.next(main);
        assertEquals(EzvizCameraFuncActivity.class, live.getClass());
        // Surfaces are created before the code is typed, so the picture has a surface ready once
        // the code is accepted.
        surfaces(live.getWindow().getDecorView());
        typeCode(labelCode(serial));
        // The snapshot button turning enabled serves as the sign that the live picture is running.
        AppRun.await("the live picture", () -> live.findViewById(R.id.iv_print_screen).isEnabled());
        return live;
    }

    static EZDeviceInfo camera(String serial) throws Exception {
        // Searches only the first page of up to 100 devices, and returns null when the serial is
        // not there.
        for (EZDeviceInfo d : EZOpenSDK.getInstance().getDeviceList(0, 100)) if (d.getDeviceSerial().equals(serial)) return d;
        return null;
    }

    static JsonObject roomDevice(String serial) {
        // Matches a row whose JSON text contains the devid field with this serial, and returns
        // null when no row has it.
        for (JsonObject d : AppRun.cloud().rows("devices")) if (d.toString().contains("\"devid\":\"" + serial + "\"")) return d;
        return null;
    }

    @Test
    public void addCameraFromItsQrShowsItInTheRoomAndTheCloud() throws Exception {
        Activity main = addCamera(signIn("13912001201"), "C61234501", "Porch");
        // Exactly one camera row in the cloud, then the room device's model, the cell in the Room
        // tab and the SDK's status 1 are checked in turn.
        assertEquals(1, AppRun.cloud().rows("ezviz_devices").stream().filter(r -> r.toString().contains("C61234501")).count());
        assertEquals("020201", roomDevice("C61234501").getAsJsonObject("dev").get("modelid").getAsString());
        cameraCell(main, "Porch");
        assertEquals(1, camera("C61234501").getStatus());
    }

    @Test
    public void liveViewSnapshotRecordPtzAndQuality() throws Exception {
        Activity main = addCamera(signIn("13912001202"), "C61234502", "Hall");
        Activity live = liveView(main, "C61234502", "Hall");

        tap(live.findViewById(R.id.iv_print_screen));
        // The test expects exactly one picture file, so one tap must save one snapshot.
        AppRun.await("the snapshot file", () -> AppFileManager.getInstance().getEzvizPictureFiles().length == 1);

        tap(live.findViewById(R.id.tv_video));
        AppRun.await("recording", () -> live.findViewById(R.id.tv_realplay_record).getVisibility() == View.VISIBLE);
        // A second tap on the same button stops recording, and the file must then exist and be
        // non-empty.
        tap(live.findViewById(R.id.tv_video));
        AppRun.await("the recording file", () -> AppFileManager.getInstance().getEzvizRecordFiles().length == 1
                && AppFileManager.getInstance().getEzvizRecordFiles()[0].length() > 0);

        tap(live.findViewById(R.id.tv_ptz_control));
        View ptz = laidOutPopup().findViewById(R.id.ptz_control);
        // The popup content gets explicit 300 by 300 bounds so the touch coordinates land inside
        // the control.
        ptz.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        // Press at the centre (150,150), then drag to (150,40), which is 110 pixels straight up.
        // The tilt is awaited before the finger lifts, so the move is checked while the drag is
        // still held.
        ptz.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 150, 0));
        ptz.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 40, 0));
        AppRun.await("the camera head to tilt up", () -> tiltOf("C61234502") > 0);
        ptz.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 150, 40, 0));

        // The quality button is awaited until it is enabled again before it is tapped.
        AppRun.await("the tools again", () -> live.findViewById(R.id.btn_realplay_quality).isEnabled());
        tap(live.findViewById(R.id.btn_realplay_quality));
        laidOutPopup().findViewById(R.id.btn_quality_hd).performClick();
        // Picking HD must set the camera's video level to 2 in the SDK.
        AppRun.await("the HD level on the camera", () -> levelOf("C61234502") == 2);
    }

    private static View laidOutPopup() {
        // Only returns the content view of the latest popup window the app showed; callers set any
        // bounds themselves.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

    private static int tiltOf(String serial) {
        try {
            // Checked exceptions from the SDK are turned into AssertionErrors so the method can be
            // called inside await conditions. levelOf and nameOf use the same wrapping.
            return EzvizCams.tilt(serial);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int levelOf(String serial) {
        try {
            // Reads the video level of the camera's first channel entry.
            return camera(serial).getCameraInfoList().get(0).getVideoLevel().getVideoLevel();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void snapshotFromLiveViewShowsInTheGalleryAndOpens() throws Exception {
        Activity main = addCamera(signIn("13912001203"), "C61234503", "Yard");
        Activity live = liveView(main, "C61234503", "Yard");
        tap(live.findViewById(R.id.iv_print_screen));
        AppRun.await("the snapshot file", () -> AppFileManager.getInstance().getEzvizPictureFiles().length == 1);
        tap(live.findViewById(R.id.tv_video));
        AppRun.await("recording", () -> live.findViewById(R.id.tv_realplay_record).getVisibility() == View.VISIBLE);
        tap(live.findViewById(R.id.tv_video));
        AppRun.await("the recording file", () -> AppFileManager.getInstance().getEzvizRecordFiles().length == 1);

        // The Mine tab is opened with a plain click and the gallery entry with AppRun.tap.
        main.findViewById(R.id.main_radio_mine).performClick();
        AppRun.tap(main.findViewById(R.id.ll_mine_gallery));
        Activity gallery = AppRun.next(main);
        assertEquals(MineGalleryActivity.class, gallery.getClass());
        View media = gallery.findViewById(R.id.rv_media);
        // Two items are expected for the day: the snapshot and the recording made above. gridOf is
        // checked again on each poll because the grid may only exist after layout.
        AppRun.await("the day's media in the gallery", () -> gridOf(AppRun.laidOut(media)) != null && gridOf(media).getCount() == 2);
        GridView grid = gridOf(media);
        // Each item is clicked through a fresh adapter view, with its position passed as both
        // position and id.
        for (int i = 0; i < grid.getCount(); i++) grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        List<Intent> opened = new ArrayList<>();
        // Started intents are drained one per poll until both viewers have been requested, in
        // either order.
        AppRun.await("both viewers", () -> {
            Intent it = shadowOf(gallery).getNextStartedActivity();
            if (it != null) opened.add(it);
            return opened.size() == 2;
        });
        Intent picture = opened.stream().filter(it -> it.getComponent().getClassName().equals(SkimNativePictureActivity.class.getName())).findFirst().get();
        Intent video = opened.stream().filter(it -> it.getComponent().getClassName().equals(SkimNativeVideoActivity.class.getName())).findFirst().get();
        Activity skimPicture = AppRun.open(picture);
        // The picture viewer's title 1/1 means the first of one picture.
        assertEquals("1/1", ((TextView) skimPicture.findViewById(R.id.tv_title)).getText().toString());
        // The video viewer receives the recording's absolute path in its data extra.
        assertEquals(AppFileManager.getInstance().getEzvizRecordFiles()[0].getAbsolutePath(), video.getStringExtra("data"));
        assertFalse(AppRun.open(video).isFinishing());
    }

    private static GridView gridOf(View v) {
        // Depth-first search that returns the first GridView found, or null when the tree has
        // none.
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = gridOf(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        return null;
    }

    @Test
    public void playbackByDayFromLiveView() throws Exception {
        Activity main = addCamera(signIn("13912001204"), "C61234504", "Gate");
        Activity live = liveView(main, "C61234504", "Gate");
        tap(live.findViewById(R.id.tv_sdcard_save));
        Activity playback = AppRun.next(live);
        assertEquals(EzvizCallBackVideoActivity.class, playback.getClass());
        surfaces(playback.getWindow().getDecorView());
        // Steps one day back. The date label uses a month-day pattern without zero padding, so the
        // expectation is formatted the same way with Locale.CHINA.
        tap(playback.findViewById(R.id.iv_day_minus));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String day = new SimpleDateFormat("M月d日", Locale.CHINA).format(yesterday.getTime());
        // Playing means three things: the label shows yesterday, the nothing-recorded view is
        // gone, and the power icon is selected.
        AppRun.await("yesterday's recordings playing", () -> day.equals(((TextView) playback.findViewById(R.id.tv_date)).getText().toString())
                && playback.findViewById(R.id.tv_nothing).getVisibility() == View.GONE && playback.findViewById(R.id.iv_power).isSelected());

        tap(playback.findViewById(R.id.ll_select_calender));
        Activity calendar = AppRun.next(playback);
        // Confirming the calendar without moving it picks today, which the label must then show.
        AppRun.find(calendar.getWindow().getDecorView(), calendar.getString(R.string.Sure)).performClick();
        // The calendar's result is handed back by hand together with the original request intent,
        // because Robolectric does not return it to the caller on finish.
        shadowOf(playback).receiveResult(shadowOf(playback).getNextStartedActivityForResult().intent,
                shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        String today = new SimpleDateFormat("M月d日", Locale.CHINA).format(Calendar.getInstance().getTime());
        AppRun.await("the picked day", () -> today.equals(((TextView) playback.findViewById(R.id.tv_date)).getText().toString()));
    }

    @Test
    public void alarmMessageShowsItsPictureAndPlaysTheClip() throws Exception {
        Activity main = addCamera(signIn("13912001205"), "C61234505", "Garage");
        liveView(main, "C61234505", "Garage");
        // A snapshot taken through the SDK serves as the picture URL of every seeded alarm.
        String picture = EZOpenSDK.getInstance().captureCamera("C61234505", 1);
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, -1);
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 5);
        at.set(Calendar.SECOND, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String time = format.format(at.getTime());
        AppRun.cloud().seed("event_types", "{\"event_type\":\"3\",\"event_name\":\"Alarms\"}");
        for (int i = 20; i >= 0; i--) { // 21 alarms a minute apart, oldest (09:45) first
            // i runs from 20 down to 0, so t is 10:05 minus i minutes. That seeds 09:45 first and
            // 10:05 last.
            Calendar t = (Calendar) at.clone();
            t.add(Calendar.MINUTE, -i);
            AppRun.cloud().seed("ezviz_alarms", "{\"deviceSerial\":\"C61234505\",\"alarmName\":\"Garage\",\"desc\":\"Motion\","
                    + "\"alarmTime\":\"" + format.format(t.getTime()) + "\",\"alarmPicUrl\":\"" + picture + "\"}");
        }
        main.findViewById(R.id.rl_room_news).performClick();
        Activity news = AppRun.next(main);
        assertEquals(NewsDevice.class, news.getClass());
        View list = news.findViewById(R.id.rv_news_device_list);
        List<View> rows = new ArrayList<>();
        AppRun.await("the first page of alarms", () -> {
            // A 20000-pixel-tall box lays out every row at once. Rows without a time view are
            // skipped, and the wait ends at exactly 20 time rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            rows.clear();
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++)
                if (((ViewGroup) list).getChildAt(i).findViewById(R.id.tv_item_new_device_time) != null) rows.add(((ViewGroup) list).getChildAt(i));
            return rows.size() == 20;
        });
        // The first page holds the 20 newest alarms, newest first: 10:05 at the top down to 09:46,
        // which leaves 09:45 off the page.
        assertEquals("10:05", ((TextView) rows.get(0).findViewById(R.id.tv_item_new_device_time)).getText().toString());
        assertEquals("09:46", ((TextView) rows.get(19).findViewById(R.id.tv_item_new_device_time)).getText().toString());
        rows.get(0).findViewById(R.id.tv_item_new_device_content).performClick();
        Activity alarm = AppRun.next(news);
        assertEquals(EzvizAlertMsgActivity.class, alarm.getClass());
        // The alarm screen must show the newest alarm's full yyyy-MM-dd HH:mm:ss time.
        assertTrue(AppRun.texts(alarm).contains(time));
        View preview = alarm.findViewById(R.id.tv_skim_video);
        AppRun.await("the clip preview offered", preview::isEnabled);
        preview.performClick();
        Activity clip = AppRun.next(alarm);
        surfaces(clip.getWindow().getDecorView());
        // Each poll taps the snapshot button again until a picture file exists, which is the sign
        // that the clip is playing.
        AppRun.await("the clip playing", () -> {
            tap(clip.findViewById(R.id.iv_print_screen));
            return AppFileManager.getInstance().getEzvizPictureFiles().length > 0;
        });
    }

    @Test
    public void savingAnAlarmPictureLeavesLaterPicturesWithoutTheIdCardFrame() throws Exception {
        Activity main = addCamera(signIn("13912001209"), "C61234509", "Porch");
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, -1);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(at.getTime());
        AppRun.cloud().seed("event_types", "{\"event_type\":\"3\",\"event_name\":\"Alarms\"}");
        // The picture URL names a local file that the test never creates.
        AppRun.cloud().seed("ezviz_alarms", "{\"deviceSerial\":\"C61234509\",\"alarmName\":\"Porch\",\"desc\":\"Motion\","
                + "\"alarmTime\":\"" + time + "\",\"alarmPicUrl\":\"file:///expired-alarm-picture.jpg\"}");
        main.findViewById(R.id.rl_room_news).performClick();
        Activity news = AppRun.next(main);
        View list = news.findViewById(R.id.rv_news_device_list);
        View[] row = new View[1];
        AppRun.await("the alarm", () -> (row[0] = AppRun.laidOut(list).findViewById(R.id.tv_item_new_device_content)) != null);
        for (int i = 0; i < 2; i++) { // the expired picture shows nothing, also after the first view saved it
            row[0].performClick();
            Activity alarm = AppRun.next(news);
            assertEquals(EzvizAlertMsgActivity.class, alarm.getClass());
            // There must be no drawable on either pass, so the save done with the collect button
            // on the first pass must not give the second pass a picture.
            assertNull(((ImageView) alarm.findViewById(R.id.iv_pic)).getDrawable());
            tap(alarm.findViewById(R.id.tv_collect));
            alarm.finish();
        }
    }

    @Test
    public void settingsRenameRoomAndWrongVerifyCode() throws Exception {
        AppRun.account("13912001206", "secret123");
        // The account exists before signIn so its user id can give the house's room_uid. seed
        // returns the area's id, which is compared later with the device's areaid.
        String den = AppRun.cloud().seed("areas", "{\"room_uid\":" + (AppRun.cloud().userId("13912001206") + 800000) + ",\"area_name\":\"Den\"}");
        Activity main = addCamera(signIn("13912001206"), "C61234506", "Attic");
        cameraCell(main, "Attic").findViewById(R.id.iv_detail).performClick();
        Activity detail = AppRun.next(main);
        assertEquals(EzvizDeviceDetailActivity.class, detail.getClass());

        Activity input = AppRun.child(detail, R.id.ll_device_name);
        ((TextView) input.findViewById(R.id.et_input_txt)).setText("Loft");
        tap(input.findViewById(R.id.tv_input_save));
        // Both the SDK's device name and the cloud room device must read Loft.
        AppRun.await("the new name on the camera and in the cloud", () -> "Loft".equals(nameOf("C61234506"))
                && "Loft".equals(roomDevice("C61234506").getAsJsonObject("dev").get("name").getAsString()));
        AppRun.await("the name screen closed", input::isFinishing);
        // Goes back from the input screen to the detail screen before the area is picked.
        AppRun.back(detail, input);

        // rename, then a room: the room reaches the cloud and the phone's store, and the new name stays
        AppRun.pickArea(detail, R.id.ll_device_place, "Den");
        AppRun.await("the room in the cloud and on the phone", () -> den.equals(roomDevice("C61234506").getAsJsonObject("dev").get("areaid").getAsString())
                && "Den".equals(SQLiteHelpers.getNetDeviceOne(detail, "C61234506").getAreaname()));
        assertEquals("Loft", SQLiteHelpers.getNetDeviceOne(detail, "C61234506").getName());
        assertEquals("Loft", roomDevice("C61234506").getAsJsonObject("dev").get("name").getAsString());

        // The encrypt control asks for the verify code. 000000 differs from the code labelCode
        // gives, so the failure toast is expected and the SDK must still report encryption 1.
        tap(detail.findViewById(R.id.iv_encrypt));
        typeCode("000000");
        AppRun.await("the refusal", () -> detail.getString(R.string.ezviz_verify_code_fail).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, camera("C61234506").getIsEncrypt());
    }

    @Test
    public void formattingTheSdCardReportsSuccessOnceTheCardIsFormatted() throws Exception {
        Activity main = addCamera(signIn("13912001208"), "C61234508", "Hall");
        cameraCell(main, "Hall").findViewById(R.id.iv_detail).performClick();
        Activity detail = AppRun.next(main);
        tap(detail.findViewById(R.id.ll_format_sd_card));
        View[] sure = new View[1];
        // The question dialog is found by its hint text, and its confirm button by the dialog_sure
        // label.
        AppRun.await("the format question", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && AppRun.find(d.getWindow().getDecorView(), detail.getString(R.string.format_sd_card_hint)) != null)
                    sure[0] = AppRun.find(d.getWindow().getDecorView(), detail.getString(R.string.dialog_sure));
            return sure[0] != null;
        });
        tap(sure[0]);
        AppRun.await("the format success", () -> detail.getString(R.string.format_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the success toast, the SDK must report status 0 for the first storage entry.
        assertEquals(0, EZOpenSDK.getInstance().getStorageStatus("C61234508").get(0).getStatus());
    }

    private static String nameOf(String serial) {
        try {
            return camera(serial).getDeviceName();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void deleteCameraFromMyDevices() throws Exception {
        Activity main = addCamera(signIn("13912001207"), "C61234507", "Shed");
        cameraCell(main, "Shed");
        Activity mine = GatewayRun.myDevice(main, "C61234507", 0);
        View list = mine.findViewById(R.id.elv_mine_net_myDevicr);
        // Starting from the view holding the serial text, parents are climbed until one contains
        // the delete control.
        View row = AppRun.find(list, "C61234507");
        while (row.findViewById(R.id.item_automation_delete) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.item_automation_delete));
        View sure = null;
        // The last showing dialog that has a Sure label supplies the button clicked below.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && AppRun.find(d.getWindow().getDecorView(), mine.getString(R.string.Sure)) != null)
                sure = AppRun.find(d.getWindow().getDecorView(), mine.getString(R.string.Sure));
        sure.performClick();
        // Both cloud records must be gone: the room device and the camera row.
        AppRun.await("the camera gone from the cloud", () -> roomDevice("C61234507") == null
                && AppRun.cloud().rows("ezviz_devices").stream().noneMatch(r -> r.toString().contains("C61234507")));
        AppRun.await("the camera gone from my devices", () -> !AppRun.texts(AppRun.laidOut(list)).contains("C61234507"));
    }
}
