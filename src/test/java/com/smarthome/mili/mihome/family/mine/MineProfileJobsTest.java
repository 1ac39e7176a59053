/*
 * Checks that edits made on the profile screen reach the user's row in the cloud AppRun serves and
 * show in the app. The profile helper opens the screen through MineJobsTest's sign-in and Mine
 * tab. Two tests answer the photo dialog's album or camera intent with an 8x8 bitmap. The third
 * feeds the sex and name sub-screens' results back to the profile by hand. The user helper looks
 * up the cloud row by the account's phone for each check.
 */
package com.smarthome.mili.mihome.family.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.MineUserInfoSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Edit profile (MineUserInfoSetting): avatar upload, sex and real name reach the cloud stand-in and show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2000dp")
public class MineProfileJobsTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploaded() throws Exception {
        String phone = "13822230001";
        Activity profile = profile(phone);
        // Camera and image permissions are granted before the photo dialog opens, so choosing a
        // source goes straight to its intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        profile.findViewById(R.id.ll_userInfo_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_select_albun).performClick();
        // The pick intent is consumed here and kept, so the album's answer can be delivered
        // against it below.
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // An 8x8 PNG written to the cache dir gives the app a real image file to read and
            // upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Plays the album's answer: RESULT_OK with a file uri pointing at the image just written.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // First the upload must fill the cloud row's photo field. Then the same url must reach
        // UserCache, so both the cloud and the app's own record are covered.
        AppRun.await("the photo in the cloud", () -> !user(phone).get("photo").getAsString().isEmpty());
        String url = user(phone).get("photo").getAsString();
        AppRun.await("the app's user record with the photo", () -> url.equals(UserCache.getUserHeadImg()));
    }

    @Test
    public void avatarTakenWithTheCameraIsUploaded() throws Exception {
        String phone = "13822230003";
        Activity profile = profile(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        profile.findViewById(R.id.ll_userInfo_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_select_camera).performClick();
        Intent take = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        // The app chose where the camera should write. The test writes a JPEG there through the
        // content resolver, as a camera would, and then reports success with no data intent.
        Uri photo = take.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("another app may only be handed a content uri", "content", photo.getScheme());
        try (OutputStream out = profile.getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(take, Activity.RESULT_OK, null);
        AppRun.await("the photo in the cloud", () -> !user(phone).get("photo").getAsString().isEmpty());
    }

    @Test
    public void sexAndRealNameReachTheCloudAndShow() throws Exception {
        String phone = "13822230002";
        Activity profile = profile(phone);
        profile.findViewById(R.id.ll_userInfo_sex).performClick();
        Intent askSex = shadowOf(profile).peekNextStartedActivity();
        Activity sex = AppRun.next(profile);
        // Picks the first option. The cloud must then store "1" and the profile must show the
        // R.string.nan text.
        sex.findViewById(R.id.ll_two_select_one).performClick();
        sex.findViewById(R.id.tv_two_select_save).performClick();
        // Like the nickname flow, the sub-screen's result code and intent are handed to the
        // profile against the peeked intent.
        shadowOf(profile).receiveResult(askSex, shadowOf(sex).getResultCode(), shadowOf(sex).getResultIntent());
        AppRun.await("the sex in the cloud", () -> "1".equals(user(phone).get("sex").getAsString()));
        AppRun.await("the sex on the profile", () -> profile.getString(R.string.nan)
                .equals(((TextView) profile.findViewById(R.id.tv_userInfo_sex)).getText().toString()));

        profile.findViewById(R.id.ll_userInfo_name).performClick();
        Intent askName = shadowOf(profile).peekNextStartedActivity();
        Activity input = AppRun.next(profile);
        ((TextView) input.findViewById(R.id.et_modify_name_input)).setText("Li Lei");
        input.findViewById(R.id.tv_modify_name_save).performClick();
        shadowOf(profile).receiveResult(askName, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        AppRun.await("the real name in the cloud", () -> "Li Lei".equals(user(phone).get("realname").getAsString()));
        AppRun.await("the real name on the profile", () -> "Li Lei"
                .equals(((TextView) profile.findViewById(R.id.tv_userInfo_name)).getText().toString()));
        // Checked again at the end, so saving the name must not have overwritten the sex saved
        // before it.
        assertTrue("the sex is kept", "1".equals(user(phone).get("sex").getAsString()));
    }

    private static Activity profile(String phone) throws Exception {
        FragmentActivity main = MineJobsTest.signIn(phone);
        MineJobsTest.mineTab(main).findViewById(R.id.ll_mine_userInfo).performClick();
        Activity profile = AppRun.next(main);
        assertEquals(MineUserInfoSetting.class, profile.getClass());
        return profile;
    }

    private static JsonObject user(String phone) {
        // findFirst().get() throws NoSuchElementException if no row has this account.
        return AppRun.cloud().rows("users").stream().filter(u -> u.get("account").getAsString().equals(phone)).findFirst().get();
    }
}
