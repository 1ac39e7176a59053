package com.smarthome.mili.mihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.util.StringUtils;
import com.pritatec.smartapp.main.account.activity.LoginActivity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityListEntity;
import com.smarthome.mili.mihome.family.activity.DialogLoginOutActivity;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void aLoginElsewhereEndsTheSessionWithTheLogoutDialogAndReLoginWorks() throws Exception {
        String phone = "13800000301";
        AppRun.signIn(phone, "secret123");
        // Logs the same account in as another client would, hashing the password with the same
        // StringUtils.passwordMD5Super, and keeps that client's access token for the check at the
        // end.
        String other = CloudCall.post("user/login", "account", phone,
                "password", StringUtils.passwordMD5Super(phone, "secret123")).getAsJsonObject("data").get("access_token").getAsString();
        // Closing every screen and forgetting earlier starts before launch makes the AppRun.next
        // calls below read only starts from this launch.
        AppRun.closeAll();
        ShellRun.forgetStarted();

        Activity home = AppRun.next(AppRun.launch());
        Activity dialog = AppRun.next(home);
        assertEquals(DialogLoginOutActivity.class, dialog.getClass());
        assertTrue(String.join(" ", AppRun.texts(dialog)).contains(dialog.getString(R.string.token_out_hint1)));

        // Confirms with the dialog's right button; afterwards the token the app now holds must be
        // accepted, and the other client's token must be rejected.
        dialog.findViewById(R.id.dialog_lot_right).performClick();
        AppRun.await("the re-login", dialog::isFinishing);
        assertTrue(CloudCall.accepts(MLConfig.getInstance().getUserToken().getAccessToken()));
        assertFalse(CloudCall.accepts(other));
    }

    @Test
    public void anExpiredSessionOpensTheLoginScreenWithoutTheLoginElsewhereDialog() throws Exception {
        String phone = "13800000303";
        AppRun.signIn(phone, "secret123");
        // Revokes the app's own token without any second login, so the launch should treat the
        // session as expired rather than taken over.
        CloudCall.post("user/logout", "access_token", MLConfig.getInstance().getUserToken().getAccessToken());
        AppRun.closeAll();
        ShellRun.forgetStarted();

        Activity home = AppRun.next(AppRun.launch());
        assertEquals(LoginActivity.class, AppRun.next(home).getClass());
        // ShellRun.started drains the whole remaining queue; null means no logout dialog was
        // started at all after forgetStarted.
        assertNull(ShellRun.started(DialogLoginOutActivity.class));
    }

    @Test
    public void afterStartTheUsersHousesDevicesAndCommunityLandInLocalStorage() throws Exception {
        String phone = "13800000302";
        // The seeded password is hashed the way sign-in sends it, so signIn with "secret123"
        // matches this row; the nickname is read back locally at the end.
        AppRun.cloud().seed("users", "{\"account\":\"" + phone + "\",\"password\":\"" + StringUtils.passwordMD5Super(phone, "secret123")
                + "\",\"nickname\":\"Ann Lake\",\"realname\":\"\",\"sex\":\"\",\"photo\":\"\"}");
        long uid = AppRun.cloud().userId(phone);
        // The number 7302 links the house row, the device's rooms map entry for this uid and the
        // community id; the gateway's stored room id is checked against it.
        AppRun.cloud().seed("rooms", "{\"room_uid\":7302,\"roomname\":\"Lake House\",\"owner\":" + uid
                + ",\"members\":[],\"city\":\"\",\"address\":\"\",\"username\":\"\",\"usertel\":\"\",\"roomphoto\":\"\"}");
        AppRun.cloud().seed("devices", "{\"owners\":[" + uid + "],\"rooms\":{\"" + uid + "\":7302},"
                + "\"dev\":{\"devid\":\"GW7302\",\"uuid\":\"GW7302\",\"modelid\":\"0001\",\"name\":\"Hall gateway\"},"
                + "\"endpointlist\":{\"data\":[]},\"subdev\":[]}");
        AppRun.cloud().seed("communities", "{\"uid\":" + uid + ",\"community_id\":7302,\"community_name\":\"Garden Court\",\"room\":[]}");

        Activity home = AppRun.signIn(phone, "secret123");
        // Sign-in returns before the sync that fills local storage is done, so each row is awaited
        // rather than read once.
        AppRun.await("the house in local storage", () -> {
            for (ObjRoom room : SQLiteHelpers.getRoomAllForUser(home)) if ("Lake House".equals(room.getRoomname())) return true;
            return false;
        });
        AppRun.await("the gateway in local storage", () -> SQLiteHelpers.getNetDeviceOneNoUser(home, "GW7302") != null);
        assertEquals(7302, SQLiteHelpers.getNetDeviceOneNoUser(home, "GW7302").getRoomid());
        AppRun.await("the community in local storage", () -> {
            for (ObjCommunityListEntity c : SQLiteHelpers.getIsCommunityListAll(home)) if ("Garden Court".equals(c.getCommunity_name())) return true;
            return false;
        });
        assertEquals("Ann Lake", SQLiteHelpers.getUserOne(home, phone).getNickname());
        // The token saved with the last-used user must still be one the cloud accepts.
        assertTrue(CloudCall.accepts(SQLiteHelpers.getUserForLastTime(home).getTocken()));
    }
}
