/*
 * Drives the community features through the screens of a signed-in resident: switching
 * communities, opening doors through the cloud, over Bluetooth, by shaking or from a scanned code,
 * answering and monitoring calls, one-time passwords, owner and visitor codes, lift calls,
 * favourites and cameras. Each test signs in with its own phone number, so it works on its own
 * seeded user, and the After hook closes the screens through AppRun.closeAll. A tap that follows
 * another tap is preceded by CommunityRun.pause. Results are observed through DongSDK,
 * LockStandin, SDKManagerImpl's static map, the cloud's rows and toasts.
 */
package com.smarthome.mili.mihome.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.itlong.jiarbleaar.SDKManagerImpl;
import com.melsatra.dongsdk.DongSDK;
import com.pritatec.zxing.view.QRDecodeActivity;
import com.smarthome.mili.mihome.community.activity.CallElevatorActivity;
import com.smarthome.mili.mihome.community.activity.QrCodeOpenActivity;
import com.smarthome.mili.mihome.community.activity.VideoCallInfoSettingActivity;
import com.smarthome.mili.mihome.community.activity.WLCallElevatorActivity;
import com.smarthome.mili.mihome.publics.activity.WebActivity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.activity.SharePasswdActivity;
import com.smarthome.mili.mihome.community.activity.SharePasswdActivity2;
import com.smarthome.mili.mihome.community.activity.VideoCallContextActivity;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.JniUtils;
import com.pritatec.smartapp.main.cache.UserCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.lock.LockStandin;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    /** The tile (a tool, a door or a camera) whose name is shown on the access page. */
    /** Signs in with Bluetooth on and opens the area screen, the camera and Bluetooth permissions granted for a scan. */
    static Activity scanReadyArea(String phone) throws Exception {
        Activity home = CommunityRun.signIn(phone);
        CommunityRun.bluetoothOn();
        Activity area = CommunityRun.area(home);
        // The permissions are granted on the application shadow before any scan tile is tapped, so
        // permission checks for these four return granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        return area;
    }

    /**
     * Returns the view a test clicks for a named tile, waiting until the tile's text appears
     * somewhere in the laid-out screen.
     */
    static View tile(Activity activity, String name) {
        View[] found = new View[1];
        // The match is kept in a one-slot array because the lambda can only capture effectively
        // final locals. AppRun.laidOut is called each time the condition is evaluated, so a tile
        // added after an earlier check can still be found.
        AppRun.await("the tile " + name, () -> (found[0] = AppRun.find(AppRun.laidOut(activity), name)) != null);
        View tile = (View) found[0].getParent();
        // A name found in the item_equipment_name label leads to its sibling item_equipment_bg
        // under the same parent. Any other text, such as a tool title, yields its parent instead.
        return found[0].getId() == R.id.item_equipment_name ? tile.findViewById(R.id.item_equipment_bg) : tile;
    }

    @Test
    public void communityMainShowsTheChosenCommunityAndSwitchesToAnother() throws Exception {
        // signIn seeds Green Court (71) and Blue Park (72), and the screen is expected to open on
        // Green Court.
        Activity area = CommunityRun.area(CommunityRun.signIn("13900001001"));
        assertTrue(AppRun.texts(area).contains("Green Court"));
        area.findViewById(R.id.main_radio_home).performClick();
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) area.findViewById(R.id.small_area_viewPager)).getCurrentItem());
        area.findViewById(R.id.main_radio_automation).performClick();
        area.findViewById(R.id.tv_room_roomName).performClick();
        // The room popup is held in a static field of DialogUtils, so the test reads it by
        // reflection instead of searching a window.
        android.widget.PopupWindow popup = org.robolectric.util.ReflectionHelpers.getStaticField(
                com.smarthome.mili.mihome.publics.utils.DialogUtils.class, "listPopu");
        android.widget.ListView list = popup.getContentView().findViewById(R.id.list_dialog_room);
        // Row 1 is expected to be Blue Park, the second seeded community. The switch is checked
        // both on screen and in the user's stored selection, which must equal OTHER (72).
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        AppRun.await("the switch", () -> "Blue Park".contentEquals(((TextView) area.findViewById(R.id.tv_room_roomName)).getText()));
        ObjUser user = SQLiteHelpers.getUserOne(area, UserCache.getUserName());
        assertEquals(CommunityRun.OTHER, user.getSeleteCommunityid());
    }

    @Test
    public void tappingADoorOpensItThroughTheCloudTunnel() throws Exception {
        Activity area = CommunityRun.area(CommunityRun.signIn("13900001002"));
        // The open count is read before the tap, so exactly one more open proves that this tap
        // caused it.
        int before = DongSDK.door(CommunityRun.DOOR).opens;
        CommunityRun.pause();
        tile(area, "East gate").performClick();
        AppRun.await("the door", () -> DongSDK.door(CommunityRun.DOOR).opens == before + 1);
        // 0101 is the default room code that signIn gives Green Court, so the door is opened for
        // the user's own room.
        assertEquals("0101", DongSDK.door(CommunityRun.DOOR).lastRoom);
        // dialogTexts reads only dialogs still showing, so the waiting dialog must still be up
        // after the door's count has changed.
        assertTrue(CommunityRun.dialogTexts().contains(area.getString(R.string.wait_start_open_men)));
    }

    @Test
    public void anIncomingCallOpensTheCallScreenAndItsUnlockOpensTheDoor() throws Exception {
        Activity home = CommunityRun.signIn("13900001003");
        int before = DongSDK.door(CommunityRun.DOOR).opens;
        // The call screen that follows the ring is taken from the home screen with AppRun.next.
        assertTrue(DongSDK.ring(CommunityRun.DOOR, "East gate"));
        Activity call = AppRun.next(home);
        assertEquals(VideoCallContextActivity.class, call.getClass());
        // mediaPlayer is a private field of the call screen, so it is read by reflection to check
        // that the ring tone is playing.
        assertTrue("the call rings", ReflectionHelpers.<MediaPlayer>getField(call, "mediaPlayer").isPlaying());
        assertTrue(AppRun.texts(call).contains("East gate"));
        // The test takes lr_open_lock turning selected as the sign that the call's video is up,
        // and only then presses it.
        AppRun.await("the call's video", () -> call.findViewById(R.id.lr_open_lock).isSelected());
        call.findViewById(R.id.lr_open_lock).performClick();
        AppRun.await("the door", () -> DongSDK.door(CommunityRun.DOOR).opens == before + 1);
        AppRun.await("the toast", () -> call.getString(R.string.hint_open).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void monitoringADoorShowsItsVideoAndTalksToIt() throws Exception {
        Activity area = CommunityRun.area(CommunityRun.signIn("13900001013"));
        // Waiting for the East gate tile means the screen's device data has arrived before the
        // monitoring row is searched.
        tile(area, "East gate");
        CommunityRun.pause();
        View[] tiles = new View[1];
        AppRun.await("the monitor tile", () -> {
            // Each step can be missing while the screen is still filling: the title, the
            // recy_used_list inside the title's parent, or its first child. The condition returns
            // false until all of them exist and the first child's item_equipment_bg has been
            // stored.
            View title = AppRun.find(AppRun.laidOut(area), area.getString(R.string.monitoring_server));
            View row = title == null ? null : ((View) title.getParent()).findViewById(R.id.recy_used_list);
            tiles[0] = row == null || ((ViewGroup) row).getChildCount() == 0 ? null : ((ViewGroup) row).getChildAt(0).findViewById(R.id.item_equipment_bg);
            return tiles[0] != null;
        });
        tiles[0].performClick();
        Activity video = AppRun.next(area);
        assertEquals(VideoCallContextActivity.class, video.getClass());
        video.findViewById(R.id.ml_monitoring).performClick();
        // Both sides must agree: the door reports video playing, and the snapshot button has
        // turned selected.
        AppRun.await("the video", () -> DongSDK.door(CommunityRun.DOOR).playing && video.findViewById(R.id.ml_snap).isSelected());
        // Pending main-thread work runs before the talk button is pressed, so phoneMic reflects
        // that press alone.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        video.findViewById(R.id.ml_call).performClick();
        assertTrue(DongSDK.door(CommunityRun.DOOR).phoneMic);
    }

    @Test
    public void aOneTimePasswordIsComputedFromTheDoorAndTheTime() throws Exception {
        Activity area = CommunityRun.area(CommunityRun.signIn("13900001004"));
        CommunityRun.pause();
        tile(area, area.getString(R.string.share_passwd)).performClick();
        Activity share = AppRun.next(area);
        assertEquals(SharePasswdActivity.class, share.getClass());
        AppRun.find(share.getWindow().getDecorView(), "East gate").performClick();
        share.findViewById(R.id.rb_share_waimai).performClick();
        share.findViewById(R.id.tv_share).performClick();
        Activity pwd = AppRun.next(share);
        assertEquals(SharePasswdActivity2.class, pwd.getClass());
        // t0 and t1 bracket the wait in whole seconds. The password shown must equal the share
        // code for second t0 - 1 or for second t1. For example, t0 = 1000 and t1 = 1002 accept
        // only the codes for 999 and 1002.
        long t0 = System.currentTimeMillis() / 1000;
        TextView shown = pwd.findViewById(R.id.tv_passwd);
        TextView hint = pwd.findViewById(R.id.tv_hint);
        // the layouts' placeholders stay until the network-time task's answer sets the password and the expiry hint
        AppRun.await("the password", () -> hint.getText().toString().startsWith(pwd.getString(R.string.temporary_psd_end_10min)));
        long t1 = System.currentTimeMillis() / 1000;
        // The code is computed from the door's MAC without colons and in lower case, so
        // A4:C1:38:00:30:01 becomes a4c138003001.
        String mac = CommunityRun.DOOR_MAC.replace(":", "").toLowerCase();
        JniUtils j = new JniUtils();
        assertTrue(shown.getText().toString(), Arrays.asList(j.createCommunityShareQrcode(2, mac, t0 - 1),
                j.createCommunityShareQrcode(2, mac, t1)).contains(shown.getText().toString()));
    }

    @Test
    public void tappingABluetoothDoorOpensItOverBluetooth() throws Exception {
        Activity area = CommunityRun.area(CommunityRun.signIn("13900001005"));
        CommunityRun.bluetoothOn();
        // The lock answers on the Garage door's MAC with the pin 1234, which item() gives every
        // seeded device.
        LockStandin door = LockStandin.install("A4:C1:38:00:30:02", "1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        CommunityRun.pause();
        tile(area, "Garage door").performClick();
        AppRun.await("the door's answer", () -> area.getString(R.string.lanya_yes_open).equals(ShadowToast.getTextOfLatestToast()));
        // The lock's first record must be a Bluetooth operation, which shows the open reached the
        // lock over Bluetooth.
        assertEquals(LockStandin.OPERATE_BLUETOOTH, door.records().get(0).operate);
    }

    @Test
    public void shakingThePhoneFindsTheNearestDoorAndOpensIt() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before sign-in, so it is already in the sensor manager when
        // any screen looks it up.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Activity area = CommunityRun.area(CommunityRun.signIn("13900001006"));
        CommunityRun.bluetoothOn();
        LockStandin door = LockStandin.install("A4:C1:38:00:30:02", "1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        tile(area, "Garage door");
        CommunityRun.pause();
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A single reading is sent to every registered listener, and the test expects it to count
        // as a shake and start the search dialog.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{19.2f, 0f, 9.8f}).setTimestamp(System.nanoTime()).build());
        AppRun.await("the search", () -> CommunityRun.dialogTexts().contains(area.getString(R.string.yaoyiyao_search)));
        // The lock is advertised only once the search is showing, because advertise reaches only
        // the scans registered at that moment.
        CommunityRun.advertise("A4:C1:38:00:30:02", "BLE_OPEN door", -45);
        AppRun.await("the door's answer", () -> area.getString(R.string.lanya_yes_open).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LockStandin.OPERATE_BLUETOOTH, door.records().get(0).operate);
    }

    @Test
    public void scanningADoorQrCodeOpensThatDoorAndAForeignCodeIsRefused() throws Exception {
        String phone = "13900001007";
        Activity area = scanReadyArea(phone);
        LockStandin door = LockStandin.install(CommunityRun.DOOR_MAC, "1234");
        CommunityRun.pause();
        tile(area, area.getString(R.string.qrcoce_scanning)).performClick();
        // The scan tile starts QRDecodeActivity. Its result is delivered by hand with
        // receiveResult, with the decoded text in the result extra.
        Intent scan = shadowOf(area).getNextStartedActivity();
        assertEquals(QRDecodeActivity.class.getName(), scan.getComponent().getClassName());
        // id=999999 ends in 9, so it can match none of this user's item ids, which run from
        // uid*10+1 to uid*10+3. The app must therefore refuse it.
        shadowOf(area).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "id=999999"));
        AppRun.await("the refusal", () -> CommunityRun.dialogTexts().contains(area.getString(R.string.hint_not_open_permissions)));
        // The refusal dialog is closed and the tap guard waited out before the second scan.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
        CommunityRun.pause();
        tile(area, area.getString(R.string.qrcoce_scanning)).performClick();
        Intent again = shadowOf(area).getNextStartedActivity();
        // East gate's item id is uid*10 + 1, as seeded by signIn, so uid 4 gives 41. The lock was
        // installed on DOOR_MAC, which is East gate's MAC.
        long eastGate = AppRun.cloud().userId(phone) * 10 + 1;
        shadowOf(area).receiveResult(again, Activity.RESULT_OK, new Intent().putExtra("result", "http://door.example/open?id=" + eastGate));
        AppRun.await("the door's answer", () -> area.getString(R.string.lanya_yes_open).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LockStandin.OPERATE_BLUETOOTH, door.records().get(0).operate);
    }

    @Test
    public void closingTheOpeningDialogBeforeTheDoorAnswersKeepsTheAppRunning() throws Exception {
        String phone = "13900001014";
        Activity area = scanReadyArea(phone);
        CommunityRun.pause();
        tile(area, area.getString(R.string.qrcoce_scanning)).performClick();
        Intent scan = shadowOf(area).getNextStartedActivity();
        // the East gate's lock is out of reach, so the unlock ends in the connect timeout, after the person closed the dialog
        long eastGate = AppRun.cloud().userId(phone) * 10 + 1;
        shadowOf(area).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "http://door.example/open?id=" + eastGate));
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) area).getSupportFragmentManager();
        // The opening dialog is a fragment tagged BTD, and its view must exist before its back
        // button can be tapped.
        AppRun.await("the opening dialog", () -> fm.findFragmentByTag("BTD") != null && fm.findFragmentByTag("BTD").getView() != null);
        AppRun.tap(fm.findFragmentByTag("BTD").getView().findViewById(R.id.img_back));
        // Fifteen seconds of main-looper time let any pending connect timeout run after the dialog
        // is gone. The test then requires the fragment to be removed and the screen not to be
        // finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        assertTrue(fm.findFragmentByTag("BTD") == null && !area.isFinishing());
    }

    @Test
    public void theOwnerQrCodeComesFromThePlatformAndIsShown() throws Exception {
        Activity area = CommunityRun.area(CommunityRun.signIn("13900001008"));
        CommunityRun.pause();
        tile(area, area.getString(R.string.qr_code_lock)).performClick();
        Activity qr = AppRun.next(area);
        assertEquals(QrCodeOpenActivity.class, qr.getClass());
        ImageView code = qr.findViewById(R.id.img_qrCode);
        // The test waits for a BitmapDrawable in img_qrCode as the sign that the platform's code
        // has arrived.
        AppRun.await("the code", () -> code.getDrawable() instanceof BitmapDrawable);
        // The caption joins the seeded community name and room name, Green Court and 1-101.
        assertTrue(AppRun.texts(qr).toString(), AppRun.texts(qr).contains("Green Court 1-101"));
    }

    @Test
    public void aVisitorQrCodeIsMadeByThePlatformAndHandedToTheShareApp() throws Exception {
        Activity area = CommunityRun.area(CommunityRun.signIn("13900001012"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        CommunityRun.pause();
        tile(area, area.getString(R.string.qr_code_lock)).performClick();
        Activity qr = AppRun.next(area);
        AppRun.await("the owner code", () -> ((ImageView) qr.findViewById(R.id.img_qrCode)).getDrawable() instanceof BitmapDrawable);
        qr.findViewById(R.id.title_iti_img).performClick();
        // Two dialogs follow the title button, and each is confirmed with its right button. The
        // second is looked up again because getLatestDialog returns the newest dialog shown.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_right).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_right).performClick();
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) qr).getSupportFragmentManager();
        AppRun.await("the share choice", () -> fm.findFragmentByTag("BQSD") != null && fm.findFragmentByTag("BQSD").getView() != null);
        fm.findFragmentByTag("BQSD").getView().findViewById(R.id.tv_share_wx).performClick();
        // The test expects the failDoing toast as the answer from the share target.
        AppRun.await("the share app's answer", () -> qr.getString(R.string.failDoing).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void callingTheElevatorFindsTheLiftAndSendsTheFloor() throws Exception {
        Activity area = CommunityRun.area(CommunityRun.signIn("13900001009"));
        CommunityRun.bluetoothOn();
        CommunityRun.pause();
        tile(area, area.getString(R.string.get_elevator)).performClick();
        Activity call = AppRun.next(area);
        assertEquals(CallElevatorActivity.class, call.getClass());
        // The lift is advertised only after the call screen is up, so that screen's scan receives
        // it. The MAC matches the seeded Lift A item.
        CommunityRun.advertise(CommunityRun.ELEVATOR_MAC, "Lift", -40);
        Activity lift = AppRun.next(call);
        assertEquals(WLCallElevatorActivity.class, lift.getClass());
        lift.findViewById(R.id.tv_call_first_floor).performClick();
        AppRun.await("the lift's answer", () -> lift.findViewById(R.id.tv_hint).getVisibility() == View.VISIBLE);
        // SDKManagerImpl keeps the last command per MAC in the static map LAST_COMMAND, which is
        // read here by reflection. The sent command must contain [1,0,1,1].
        java.util.Map<String, String> sent = ReflectionHelpers.getStaticField(SDKManagerImpl.class, "LAST_COMMAND");
        assertTrue(sent.get(CommunityRun.ELEVATOR_MAC), sent.get(CommunityRun.ELEVATOR_MAC).contains("[1,0,1,1]"));
    }

    @Test
    public void theCallButtonCallsTheLiftToTheFloorOfTheUsersRoom() throws Exception {
        // This is the same flow as the previous test, but with room code 01010502 and the call
        // button. Lift A's standardValue is 5, and the command must contain [5,0,1,5].
        Activity area = CommunityRun.area(CommunityRun.signIn("13900001015", "01010502"));
        CommunityRun.bluetoothOn();
        CommunityRun.pause();
        tile(area, area.getString(R.string.get_elevator)).performClick();
        Activity call = AppRun.next(area);
        CommunityRun.advertise(CommunityRun.ELEVATOR_MAC, "Lift", -40);
        Activity lift = AppRun.next(call);
        AppRun.tap(lift.findViewById(R.id.tv_call_first_floor));
        AppRun.tap(lift.findViewById(R.id.tv_call));
        java.util.Map<String, String> sent = ReflectionHelpers.getStaticField(SDKManagerImpl.class, "LAST_COMMAND");
        assertTrue(sent.get(CommunityRun.ELEVATOR_MAC), sent.get(CommunityRun.ELEVATOR_MAC).contains("[5,0,1,5]"));
    }

    @Test
    public void favouringAnIntercomDeviceIsKeptByTheCloud() throws Exception {
        String phone = "13900001010";
        Activity area = CommunityRun.area(CommunityRun.signIn(phone));
        CommunityRun.pause();
        tile(area, "East gate").performLongClick();
        Activity settings = AppRun.next(area);
        assertEquals(VideoCallInfoSettingActivity.class, settings.getClass());
        View star = settings.findViewById(R.id.img_dvi_collection_share);
        // The star starts unselected, since every seeded item has an empty collection list.
        assertFalse(star.isSelected());
        star.performClick();
        AppRun.await("the favourite", () -> star.isSelected());
        // The cloud's community_devs rows are searched as text for a collection entry that begins
        // with capability_type 17.
        String devs = AppRun.cloud().rows("community_devs").toString();
        assertTrue(devs, devs.contains("\"collection\":[{\"capability_type\":17"));
    }

    @Test
    public void anOnlineCommunityCameraOpensItsLiveViewAndAnOfflineOneSaysSo() throws Exception {
        Activity area = CommunityRun.area(CommunityRun.signIn("13900001011"));
        // Gate camera was seeded with onlineStatus 2 and Park camera with 1. The test expects Park
        // to toast deviceOutLine and Gate to start WebActivity.
        View online = tile(area, "Gate camera");
        tile(area, "Park camera").performClick();
        assertEquals(area.getString(R.string.deviceOutLine), ShadowToast.getTextOfLatestToast());
        online.performClick();
        Intent live = shadowOf(area).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), live.getComponent().getClassName());
        // The live page's extras must carry the seeded videoUrl, which ends in /files/live-c1.
        assertTrue(live.getExtras().toString(), live.getExtras().toString().contains("/files/live-c1"));
    }
}
