/*
 * Robolectric test of provisioning started from a QR code string, followed by a local search for
 * the same device. A product row for model 010101 is seeded in the cloud and the gateway is
 * started with a PIR sub-device. One HttpCallbackHelp listener records each callback as "in",
 * "search" or "out" with its state. The test runs a start, a refused second start, then a search
 * with the mDNS record announced, in that order, and checks the recorded events and the found
 * device.
 */
package com.pritatec.milink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.SceneObjEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.setnet.SetNetParam;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.gateway.GatewayStandin;

/** Wi-Fi provisioning from a device QR code, then the local search that finds the gateway by mDNS and reads it over CoAP. */
@RunWith(RobolectricTestRunner.class)
public class MiLinkSetNetworkTest {
    /**
     * Set when the gateway starts, so close can stop it.
     */
    private GatewayStandin gateway;

    @After
    public void close() {
        AppRun.closeAll();
        if (gateway != null) gateway.stop();
    }

    @Test
    public void provisioningAndSearchReportTheGatewayOfTheQrCode() throws Exception {
        AppRun.toLogin();
        // the product description of the model names its provisioning transport (5: Esptouch)
        AppRun.cloud().seed("products", "{\"modelid\":\"010101\",\"desc\":\"Smart gateway\",\"net\":\"5\"}");
        gateway = GatewayStandin.start(0, "GW2002", "010101");
        gateway.addDevice("PIR1", "030101");
        gateway.addEndpoint("PIR1", "1", 3, "0");

        // Synchronized because callbacks may come from other threads; found holds the last device
        // reported by the search.
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        UserDevInfoEntity[] found = {null};
        HttpCallbackHelp.HttpCallbackAddDevice listener = new HttpCallbackHelp.HttpCallbackAddDevice() {
            public void onSearchLocalDevice(int state, UserDevInfoEntity info, List<SceneObjEntity> list) {
                events.add("search " + state);
                found[0] = info;
            }

            public void onDistributionNetworkIn(int state) {
                events.add("in " + state);
            }

            public void onDistributionNetworkOut(int state) {
                events.add("out " + state);
            }
        };
        HttpCallbackHelp.getInstance().registHttpCallbackAddDevice(listener);

        // Model 010101 matches the seeded product, and serial GW2002 matches the gateway's id.
        String code = "vender=1&type=010101&sn=GW2002";
        // Returns 0 when the start is accepted; the run then reports "in 0" through
        // onDistributionNetworkIn.
        assertEquals(0, MiLinkSuperApi.requestStartSetNetworkByQrCode(code, new SetNetParam()
                .setSsid("home-net").setBssid("02:00:00:00:00:aa").setKey("wifi-pass").setTimeout(60000)));
        AppRun.await("provisioning to start", () -> events.contains("in 0"));
        // a second start while that SmartConfig run holds the transport sets nothing up and says so (104: busy)
        assertEquals(104, MiLinkSuperApi.requestStartSetNetworkByQrCode(code, new SetNetParam().setTimeout(60000)));

        // The search needs the gateway's mDNS record, which is played in right after.
        assertEquals(0, MiLinkSuperApi.requestSearchLocalDevice(code));
        MiLinkGatewayTest.announce(gateway);
        AppRun.await("the search result", () -> events.stream().anyMatch(e -> e.startsWith("search")));
        // The search state must be 0, and the device found carries the gateway's uuid and its
        // sub-device PIR1.
        assertTrue(events.toString(), events.contains("search 0"));
        assertEquals("GW2002", found[0].getDev().getUuid());
        assertEquals("PIR1", found[0].getSubdev().get(0).getDevid());
        // Provisioning must also have ended with state 0 by the time the search has reported.
        assertTrue(events.toString(), events.contains("out 0"));

        // a model without a product description cannot be searched for
        assertEquals(1001, MiLinkSuperApi.requestSearchLocalDevice("type=999999&sn=GW9999"));
    }
}
