package com.pritatec.milink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.NetDevObjEntity;
import com.pritatec.milink.https.entity.RoomAreaEntity;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.SceneEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The MiLink account and cloud data APIs, called as the app calls them after its start, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MiLinkCloudTest {
    private final List<Object> seen = Collections.synchronizedList(new ArrayList<>());
    // HttpCallbackHelp holds its listeners weakly: the test keeps them here
    private final List<Object> keep = new ArrayList<>();

    @After
    public void close() {
        AppRun.closeAll();
    }

    private void startAndLogin(String phone) throws Exception {
        AppRun.account(phone, "secret123");
        AppRun.toLogin();
        HttpCallbackHelp.HttpCallbackUserLogin login = new HttpCallbackHelp.HttpCallbackUserLogin() {
            public void onUserLogin(int state, String token) {
                seen.add("login " + state + " " + token);
            }

            public void onQueryUserInfo(int state, UserInfoEntity info) {
                seen.add("info " + state + " " + (info == null ? null : info.getAccount()));
            }
        };
        keep.add(login);
        HttpCallbackHelp.getInstance().registHttpCallbackUserLogin(login);
        assertEquals(0, MiLinkSuperApi.requestUserLogin(phone, "secret123", "", "", "CN"));
        AppRun.await("the login answer", () -> !seen.isEmpty());
    }

    @Test
    public void loginGivesATokenThatUserInfoUsesUntilLogout() throws Exception {
        startAndLogin("13900000101");
        String login = (String) seen.get(0);
        assertTrue(login, login.startsWith("login 0 ") && login.length() > 12);

        MiLinkSuperApi.requestQueryUserInfo();
        AppRun.await("user info", () -> seen.size() == 2);
        assertEquals("info 0 13900000101", seen.get(1));

        HttpCallbackHelp.HttpCallbackLogout logout = state -> seen.add("logout " + state);
        keep.add(logout);
        HttpCallbackHelp.getInstance().registHttpCallbackLogout(logout);
        MiLinkSuperApi.requestUserLogout();
        AppRun.await("logout", () -> seen.size() == 3);
        assertEquals("logout 0", seen.get(2));

        MiLinkSuperApi.requestQueryUserInfo();
        AppRun.await("user info after logout", () -> seen.size() == 4);
        assertEquals("info 402 null", seen.get(3));
    }

    @Test
    public void registeringWithTheSmsCodeMakesAnAccountThatLogsIn() throws Exception {
        AppRun.cloud();
        AppRun.toLogin();
        HttpCallbackHelp.HttpCallbackRegistUser register = new HttpCallbackHelp.HttpCallbackRegistUser() {
            public void onSmsAuth(int state) {
                seen.add("sms " + state);
            }

            public void onRegistUser(int state) {
                seen.add("register " + state);
            }

            public void onSetPassword(int state) {
            }
        };
        keep.add(register);
        HttpCallbackHelp.getInstance().registHttpCallbackRegistUser(register);
        MiLinkSuperApi.requestSmsAuth(1, "13900000104");
        AppRun.await("the SMS answer", () -> seen.contains("sms 0"));
        String code = AppRun.cloud().lastSmsCode("13900000104");
        MiLinkSuperApi.requestRegistUser("13900000104", "000000".equals(code) ? "111111" : "000000", "secret123", "Eve", "CN");
        AppRun.await("the refusal", () -> seen.size() == 2);
        assertTrue(seen.toString(), !"register 0".equals(seen.get(1)));
        MiLinkSuperApi.requestRegistUser("13900000104", code, "secret123", "Eve", "CN");
        AppRun.await("the registration", () -> seen.size() == 3);
        assertEquals("register 0", seen.get(2));
        assertTrue(AppRun.cloud().userId("13900000104") > 0);
    }

    @Test
    public void wrongPasswordGivesNoToken() throws Exception {
        AppRun.account("13900000102", "secret123");
        AppRun.toLogin();
        HttpCallbackHelp.HttpCallbackUserLogin login = new HttpCallbackHelp.HttpCallbackUserLogin() {
            public void onUserLogin(int state, String token) {
                seen.add(state);
            }

            public void onQueryUserInfo(int state, UserInfoEntity info) {
            }
        };
        keep.add(login);
        HttpCallbackHelp.getInstance().registHttpCallbackUserLogin(login);
        MiLinkSuperApi.requestUserLogin("13900000102", "other-pass", "", "", "CN");
        AppRun.await("the login answer", () -> !seen.isEmpty());
        assertTrue(seen.toString(), (int) seen.get(0) != 0);
    }

    @Test
    public void roomsDevicesAreasAndScenesRoundTrip() throws Exception {
        startAndLogin("13900000103");
        long[] room = {0};
        List<RoomInfoEntity> rooms = new ArrayList<>();
        HttpCallbackHelp.HttpCallbackAddUserRoom add = (state, roomId) -> room[0] = state == 0 ? roomId : -1;
        HttpCallbackHelp.HttpCallbackQueryUserRoom query = new HttpCallbackHelp.HttpCallbackQueryUserRoom() {
            public void onQueryUserRoom(int state, List<RoomInfoEntity> list) {
                rooms.addAll(list);
            }

            public void onDelUserRoom(int state) {
            }
        };
        keep.add(add);
        keep.add(query);
        HttpCallbackHelp.getInstance().registHttpCallbackAddUserRoom(add);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserRoom(query);
        MiLinkSuperApi.requestAddUserRoom("Lake house", "", "", "Ann", "13900000103");
        AppRun.await("the new room", () -> room[0] != 0);
        assertTrue(room[0] > 0);
        MiLinkSuperApi.requestQueryUserRoom("");
        AppRun.await("the rooms", () -> !rooms.isEmpty());
        assertTrue(rooms.stream().anyMatch(r -> r.getRoom_uid() == room[0] && "Lake house".equals(r.getRoomname())));

        String[] added = {null};
        HttpCallbackHelp.HttpCallbackAddSubDevice addDev = (state, devId) -> added[0] = state + " " + devId;
        List<UserDevInfoEntity> devices = new ArrayList<>();
        HttpCallbackHelp.HttpCallbackGetDeviceList list = (state, devs, categories) -> devices.addAll(devs);
        keep.add(addDev);
        keep.add(list);
        HttpCallbackHelp.getInstance().registHttpCallbackAddSubDevice(addDev);
        HttpCallbackHelp.getInstance().registHttpCallbackGetDeviceList(list);
        UserDevInfoEntity device = new UserDevInfoEntity();
        NetDevObjEntity dev = new NetDevObjEntity();
        dev.setDevid("GW0001");
        dev.setUuid("GW0001");
        dev.setModelid("010101");
        dev.setMac("02:00:00:00:00:01");
        dev.setDevtype(1);
        dev.setName("Hall gateway");
        device.setDev(dev);
        MiLinkSuperApi.requestAddDevice(room[0], device, null);
        AppRun.await("the added device", () -> added[0] != null);
        assertTrue(added[0], added[0].startsWith("0 "));
        MiLinkSuperApi.requestGetDeviceListFromPlatform(room[0]);
        AppRun.await("the device list", () -> !devices.isEmpty());
        assertEquals("Hall gateway", devices.get(0).getDev().getName());

        int[] areaAdded = {-1};
        List<RoomAreaEntity> areas = new ArrayList<>();
        HttpCallbackHelp.HttpCallbackAddUserRoomArea addArea = new HttpCallbackHelp.HttpCallbackAddUserRoomArea() {
            public void onAddUserRoomArea(int state) {
                areaAdded[0] = state;
            }

            public void onDeleteUserRoomArea(int state) {
            }
        };
        HttpCallbackHelp.HttpCallbackQueryUserRoomArea queryArea = (state, l) -> areas.addAll(l);
        keep.add(addArea);
        keep.add(queryArea);
        HttpCallbackHelp.getInstance().registHttpCallbackAddUserRoomArea(addArea);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserRoomArea(queryArea);
        List<RoomAreaEntity> newAreas = new ArrayList<>();
        newAreas.add(new RoomAreaEntity(0L, "", "Kitchen", "", "1"));
        MiLinkSuperApi.requestAddUserRoomArea(room[0], newAreas);
        AppRun.await("the new area", () -> areaAdded[0] != -1);
        assertEquals(0, areaAdded[0]);
        MiLinkSuperApi.requestQueryUserRoomArea(room[0]);
        AppRun.await("the areas", () -> !areas.isEmpty());
        assertTrue(areas.stream().anyMatch(a -> "Kitchen".equals(a.getArea_name())));

        SceneEntity[] scene = {null};
        List<SceneEntity> scenes = new ArrayList<>();
        HttpCallbackHelp.HttpCallbackUserScene sceneCb = new HttpCallbackHelp.HttpCallbackUserScene() {
            public void onAddUserScene(int state, SceneEntity se) {
                scene[0] = se;
            }

            public void onModfiyUserScene(int state) {
            }

            public void onDelUserScene(int state) {
            }

            public void onScenePhotoUpload(int state) {
            }

            public void onQueryUserScene(int state, List<SceneEntity> list) {
                scenes.addAll(list);
            }
        };
        keep.add(sceneCb);
        HttpCallbackHelp.getInstance().registHttpCallbackUserScene(sceneCb);
        MiLinkSuperApi.requestAddUserScene(room[0], 1, "Good night");
        AppRun.await("the new scene", () -> scene[0] != null);
        MiLinkSuperApi.requestQueryUserScene(room[0]);
        AppRun.await("the scenes", () -> !scenes.isEmpty());
        assertTrue(scenes.stream().anyMatch(s -> "Good night".equals(s.getName())));
        assertNotNull(scene[0].getName());
    }
}
