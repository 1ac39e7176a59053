/*
 * Robolectric test of changing an infrared endpoint's device type. The gateway holds a remote
 * endpoint (key 602, type 21) and an address endpoint (key 10, value FFFF00). The test creates a
 * room and adds the same device to the cloud through HttpCallbackHelp callbacks, fills
 * MiLinkCache, announces the gateway and waits for its address. updateIRDeviceType is then called
 * directly on the device client, and both the gateway's stored values and the cloud's device rows
 * are checked.
 */
package com.pritatec.milink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritatec.milink.apis.MiLinkCache;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.https.entity.NetDevObjEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.platform.IotPlatform;
import com.pritatec.milink.platform.entity.Response;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.gateway.GatewayStandin;

/** Changing the device type of an infrared endpoint: the gateway's endpoints and the cloud's records follow. */
@RunWith(RobolectricTestRunner.class)
public class MiLinkIrTypeTest {
    /**
     * Set when the gateway starts, so close can stop it.
     */
    private GatewayStandin gateway;
    /**
     * Holds the two callback lambdas for the whole test, besides registering them with
     * HttpCallbackHelp.
     */
    private final List<Object> keep = new ArrayList<>();

    @After
    public void close() {
        AppRun.closeAll();
        if (gateway != null) gateway.stop();
    }

    /**
     * Builds an endpoint record with the id, key, type and value the gateway was given, for the
     * device sent to the cloud.
     */
    private static EndPointEntity endpoint(String id, String key, int devtype, String value) {
        EndPointEntity e = new EndPointEntity();
        e.setId(id);
        e.setKey(key);
        e.setDevtype(devtype);
        e.setValue(value);
        return e;
    }

    @Test
    public void aRemoteEndpointBecomesAnAirConditioner() throws Exception {
        AppRun.signIn("13900000401", "secret123");
        gateway = GatewayStandin.start(0, "GW4001", "010101");
        gateway.addEndpoint("GW4001", "602", 21, "0");
        String address = gateway.addEndpoint("GW4001", "10", 0, "FFFF00");

        // One-element arrays so the callback lambdas can hand back the room id and the add state.
        long[] room = {0};
        String[] added = {null};
        HttpCallbackHelp.HttpCallbackAddUserRoom addRoom = (state, roomId) -> room[0] = roomId;
        // The state is stored as text; the await below takes "0" as success.
        HttpCallbackHelp.HttpCallbackAddSubDevice addDevice = (state, devId) -> added[0] = state + "";
        keep.addAll(Arrays.asList(addRoom, addDevice));
        HttpCallbackHelp.getInstance().registHttpCallbackAddUserRoom(addRoom);
        HttpCallbackHelp.getInstance().registHttpCallbackAddSubDevice(addDevice);
        MiLinkSuperApi.requestAddUserRoom("Den", "", "", "Di", "13900000401");
        AppRun.await("the new room", () -> room[0] > 0);
        UserDevInfoEntity device = new UserDevInfoEntity();
        NetDevObjEntity dev = new NetDevObjEntity();
        dev.setDevid("GW4001");
        dev.setUuid("GW4001");
        dev.setModelid("010101");
        dev.setName("IR gateway");
        device.setDev(dev);
        // The remote's id is written out as 3_GW4001_602, while the address endpoint uses the id
        // returned by addEndpoint.
        EndPointEntity remote = endpoint("3_GW4001_602", "602", 21, "0");
        EndPointEntity irAddress = endpoint(address, "10", 0, "FFFF00");
        EndPointObjEntity endpoints = new EndPointObjEntity();
        endpoints.setFid("GW4001");
        endpoints.setData(new ArrayList<>(Arrays.asList(remote, irAddress)));
        device.setEndpointlist(endpoints);
        MiLinkSuperApi.requestAddDevice(room[0], device, null);
        AppRun.await("the added device", () -> "0".equals(added[0]));
        // The cache gets the same record, so the resolved gateway is matched to it.
        MiLinkCache.getInstance().setUserDevInfoList(Collections.singletonList(device));
        MiLinkGatewayTest.announce(gateway);
        AppRun.await("the gateway's address", () -> MiLinkCache.getInstance().getNetDevice("GW4001").getIpAddr() != null);

        // The new type is 40; blockingGet waits for the response on the test thread.
        Response<EndPointObjEntity> response = IotPlatform.deviceClient()
                .updateIRDeviceType("GW4001", remote, irAddress, 40).blockingGet();
        assertTrue(response.getErrorMsg(), response.isSuccess());
        // the remote's type (602 - 601 = 1) moves into the address value, the endpoint becomes key 401
        assertEquals("01FF00", gateway.getState(address));
        assertEquals("3_GW4001_401", response.getBody().getData().get(0).getId());
        // The devices table as text must hold the new id and value and no longer the old id.
        String cloudRecord = AppRun.cloud().rows("devices").toString();
        assertTrue(cloudRecord, cloudRecord.contains("3_GW4001_401") && cloudRecord.contains("01FF00"));
        assertFalse(cloudRecord, cloudRecord.contains("3_GW4001_602"));
    }
}
