package com.smarthome.mili.mihome.publics.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.NetDevObjEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Local storage: the signed-in user, the homes and devices the app syncs from the cloud, read back through SQLiteHelpers. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private HttpCallbackHelp.HttpCallbackAddUserRoom addRoom;
    private HttpCallbackHelp.HttpCallbackAddSubDevice addDevice;

    @After
    public void close() {
        AppRun.closeAll();
    }

    @Test
    public void syncedUserHomeAndDevicesReadBackTheSame() throws Exception {
        Activity home = AppRun.signIn("13900000201", "secret123");
        AppRun.await("the signed-in user", () -> SQLiteHelpers.getUserForLastTime(home) != null);
        ObjUser user = SQLiteHelpers.getUserForLastTime(home);
        assertEquals("13900000201", user.getUsername());
        assertFalse(user.getTocken().isEmpty());

        long[] room = {0};
        addRoom = (state, roomId) -> room[0] = roomId;
        HttpCallbackHelp.getInstance().registHttpCallbackAddUserRoom(addRoom);
        MiLinkSuperApi.requestAddUserRoom("Beach flat", "", "", "Bo", "13900000201");
        AppRun.await("the new room", () -> room[0] > 0);
        String[] added = {null};
        addDevice = (state, devId) -> added[0] = state + "";
        HttpCallbackHelp.getInstance().registHttpCallbackAddSubDevice(addDevice);
        UserDevInfoEntity device = new UserDevInfoEntity();
        NetDevObjEntity dev = new NetDevObjEntity();
        dev.setDevid("GW0201");
        dev.setUuid("GW0201");
        dev.setModelid("010101");
        dev.setMac("02:00:00:00:02:01");
        dev.setDevtype(1);
        dev.setName("Flat gateway");
        device.setDev(dev);
        MiLinkSuperApi.requestAddDevice(room[0], device, null);
        AppRun.await("the added device", () -> "0".equals(added[0]));

        // the home screen saves what the room and device queries return
        MiLinkSuperApi.requestQueryUserRoom("");
        AppRun.await("the stored room", () -> SQLiteHelpers.getRoomAllForUser(home).stream()
                .anyMatch(r -> r.getRoomid() == room[0]));
        ObjRoom stored = SQLiteHelpers.getRoomOne(home, room[0]);
        assertEquals("Beach flat", stored.getRoomname());
        AppRun.await("the stored device", () -> SQLiteHelpers.getNetDeviceOne(home, "GW0201") != null);
        ObjNetDevice net = SQLiteHelpers.getNetDeviceOne(home, "GW0201");
        assertEquals("Flat gateway", net.getName());
        assertEquals("010101", net.getModelid());
        assertEquals(room[0], net.getRoomid());

        // the stored gateways give back the cloud device entities the SDK cache is filled from
        List<UserDevInfoEntity> again = DevHelp.getUserDevInfoEntity(home);
        assertTrue(again.stream().anyMatch(e -> "GW0201".equals(e.getDev().getDevid())
                && "02:00:00:00:02:01".equals(e.getDev().getMac())));
    }
}
