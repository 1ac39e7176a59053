/*
 * Each listener test signs in with its own number and registers listeners on the HttpCallbackHelp
 * singleton. It then fires a MiLinkSuperApi request and waits until the listeners have written
 * into the shared list seen. The converter and cron tests call their helpers directly, with no
 * sign-in. keep holds every listener a test creates for as long as the test object lives.
 */
package com.smarthome.mili.mihome.publics.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.NetDevObjEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.pritatec.milink.thing.helper.converter.FloorHeatingConverter;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.family.utils.CronParserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** HttpCallbackHelp hands MiLink results to the screens registered for them; FloorHeatingConverter's codes; CronParserUtils makes schedule strings. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Synchronized because the listeners may add to it while AppRun.await reads it from the test.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    private final List<Object> keep = new ArrayList<>();

    @After
    public void close() {
        AppRun.closeAll();
    }

    /**
     * Builds a login listener that records only user-info answers, as "name state account", and
     * adds it to keep.
     */
    private HttpCallbackHelp.HttpCallbackUserLogin loginListener(String name) {
        HttpCallbackHelp.HttpCallbackUserLogin listener = new HttpCallbackHelp.HttpCallbackUserLogin() {
            public void onUserLogin(int state, String token) {
            }

            public void onQueryUserInfo(int state, UserInfoEntity info) {
                seen.add(name + " " + state + " " + info.getAccount());
            }
        };
        keep.add(listener);
        return listener;
    }

    @Test
    public void aResultReachesTheScreenRegisteredLast() throws Exception {
        AppRun.signIn("13900000301", "secret123");
        HttpCallbackHelp.getInstance().registHttpCallbackUserLogin(loginListener("first"));
        HttpCallbackHelp.getInstance().registHttpCallbackUserLogin(loginListener("second"));
        MiLinkSuperApi.requestQueryUserInfo();
        AppRun.await("the user info", () -> !seen.isEmpty());
        // the home screen may ask for the user info too: every answer goes to the last listener only
        assertTrue(seen.toString(), seen.stream().allMatch("second 0 13900000301"::equals));
    }

    @Test
    public void aDeletedDeviceIsReportedToBothDeleteListeners() throws Exception {
        AppRun.signIn("13900000302", "secret123");
        // A one-element array lets the lambda write the new room id; 0 means no answer has come
        // yet.
        long[] room = {0};
        HttpCallbackHelp.HttpCallbackAddUserRoom addRoom = (state, roomId) -> room[0] = roomId;
        keep.add(addRoom);
        HttpCallbackHelp.getInstance().registHttpCallbackAddUserRoom(addRoom);
        MiLinkSuperApi.requestAddUserRoom("Garage", "", "", "Cy", "13900000302");
        AppRun.await("the new room", () -> room[0] > 0);
        HttpCallbackHelp.HttpCallbackAddSubDevice added = (state, devId) -> seen.add("added " + state);
        HttpCallbackHelp.HttpCallbackUpDevice upDevice = new HttpCallbackHelp.HttpCallbackUpDevice() {
            public void onModifyDevice(int state) {
            }

            public void onDeleteDevice(int state) {
                seen.add("device screen " + state);
            }

            public void onDeleteUserDevice(int state) {
            }
        };
        HttpCallbackHelp.HttpCallbackDelSubDevice delSub = state -> seen.add("sub-device screen " + state);
        keep.add(added);
        keep.add(upDevice);
        keep.add(delSub);
        HttpCallbackHelp.getInstance().registHttpCallbackAddSubDevice(added);
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(upDevice);
        HttpCallbackHelp.getInstance().registHttpCallbackDelSubDevice(delSub);

        UserDevInfoEntity device = new UserDevInfoEntity();
        NetDevObjEntity dev = new NetDevObjEntity();
        dev.setDevid("GW0302");
        dev.setUuid("GW0302");
        dev.setModelid("010101");
        dev.setName("Garage gateway");
        device.setDev(dev);
        // Adds the gateway to the new room, and waits for "added 0" before the delete is
        // requested.
        MiLinkSuperApi.requestAddDevice(room[0], device, null);
        AppRun.await("the added device", () -> seen.contains("added 0"));
        MiLinkSuperApi.requestDeleteDevice("GW0302");
        // Expects three entries: index 0 is the add, 1 is the device screen's delete and 2 is the
        // sub-device screen's; the asserts below fix that order.
        AppRun.await("the delete result", () -> seen.size() == 3);
        assertEquals("device screen 0", seen.get(1));
        assertEquals("sub-device screen 0", seen.get(2));
        // No cloud device row may mention GW0302 anywhere in its JSON text.
        assertTrue(AppRun.cloud().rows("devices").stream().noneMatch(r -> r.toString().contains("GW0302")));
    }

    @Test
    public void aFloorHeatingTemperatureCodeReadBackEncodesToTheSameCode() {
        FloorHeatingConverter converter = new FloorHeatingConverter();
        // 19 is encoded by to, decoded by from, and must come back as 19.
        assertEquals(19, converter.from(converter.to(19)));
    }

    @Test
    public void fiveRepeatDaysWithOneWeekendDayKeepTheChosenDays() {
        ArrayList<String> days = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "6"));
        // Seven fields: second 0, minute 30, hour 8, "?" for day of month, "*" for month, the days
        // 1,2,3,4,6 in the given order, and "*" for year.
        assertEquals("0 30 8 ? * 1,2,3,4,6 *", CronParserUtils.getCronTime(days, "8", "30"));
    }
}
