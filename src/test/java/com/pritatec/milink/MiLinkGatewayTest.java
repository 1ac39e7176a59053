/*
 * Robolectric tests of local gateway control from the app. A test starts a gateway through
 * GatewayStandin and puts the matching device records into MiLinkCache. announce then plays the
 * gateway's mDNS record into the app's NsdManager listeners so the app resolves its address.
 * Commands and subscriptions go through MiLinkSuperApi, and each effect is polled for with
 * AppRun.await, either on the gateway's stored endpoint values or in what the subscriber has
 * collected. The second test only drives discovery start and stop against the shadowed NsdManager,
 * and announce is static so the other milink tests reuse it.
 */
package com.pritatec.milink;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.pritatec.milink.apis.MiLinkApiCallback;
import com.pritatec.milink.apis.MiLinkCache;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.NetDevObjEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.mdns.MdnsDiscover;
import com.pritatec.milink.mdns.MdnsDiscoverFactory;
import com.pritatec.milink.thing.entities.DeviceStatus;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNsdManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.gateway.GatewayStandin;

/** Local control over CoAP: the gateway found by mDNS, a switch command, status reports to the subscription. */
@RunWith(RobolectricTestRunner.class)
public class MiLinkGatewayTest {
    /**
     * Set only by the test that starts a gateway, so close can stop it; it stays null in the
     * discovery test.
     */
    private GatewayStandin gateway;

    /**
     * Runs after each test: the app side is closed first, then the gateway if one was started.
     */
    @After
    public void close() {
        AppRun.closeAll();
        if (gateway != null) gateway.stop();
    }

    /** The gateway's mDNS record, as NsdManager hands it to the app's discovery and resolve listeners. */
    static void announce(GatewayStandin gateway) throws Exception {
        // Works on the application's own NsdManager through its Robolectric shadow, so the
        // listeners seen here are the ones the app registered.
        NsdManager nsd = (NsdManager) RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE);
        ShadowNsdManager shadow = Shadow.extract(nsd);
        // Takes the last discovery listener registered for the type, which is the newest search;
        // with none registered, get(-1) throws and the test fails.
        List<NsdManager.DiscoveryListener> found = shadow.getDiscoveryListeners("_MLinkDev_mlnet._tcp");
        NsdServiceInfo info = gateway.mdnsService();
        found.get(found.size() - 1).onServiceFound(info);
        // The app asks for a resolve only after onServiceFound, so the record can be handed over
        // only once a resolve listener exists; the first one gets the same info as resolved.
        AppRun.await("the resolve request", () -> shadow.getResolveListeners(info) != null && !shadow.getResolveListeners(info).isEmpty());
        shadow.getResolveListeners(info).get(0).onServiceResolved(info);
    }

    @Test
    public void switchCommandChangesTheGatewayAndComesBackAsStatus() throws Exception {
        AppRun.toLogin();
        gateway = GatewayStandin.start(0, "GW1001", "010101");
        gateway.addDevice("SW01", "020101");
        // addEndpoint returns the endpoint's address, which the switch command and getState use
        // below; key "1" starts at "0".
        String endpoint = gateway.addEndpoint("SW01", "1", 1, "0");

        // One gateway record with one sub-device, SW01, so the app can tie the sub-device to
        // GW1001 once the gateway is found.
        UserDevInfoEntity info = new UserDevInfoEntity();
        NetDevObjEntity dev = new NetDevObjEntity();
        dev.setDevid("GW1001");
        dev.setUuid("GW1001");
        dev.setModelid("010101");
        info.setDev(dev);
        DeviceObjEntity sub = new DeviceObjEntity();
        sub.setDevid("SW01");
        info.setSubdev(new ArrayList<>(Collections.singletonList(sub)));
        MiLinkCache.getInstance().setUserDevInfoList(Collections.singletonList(info));

        announce(gateway);
        AppRun.await("the gateway's address", () -> MiLinkCache.getInstance().getNetDevice("GW1001").getIpAddr() != null);
        // Only the gateway is announced, yet SW01 must report the same host, taken from its
        // gateway.
        assertEquals(GatewayStandin.HOST, MiLinkCache.getInstance().getNetDevice("SW01").getIpAddr());

        // Synchronized lists, because the callbacks may add from another thread while the test
        // thread reads them.
        List<DeviceStatus> states = Collections.synchronizedList(new ArrayList<>());
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        MiLinkApiCallback.MiLinkSubscribeCallback subscriber = new MiLinkApiCallback.MiLinkSubscribeCallback() {
            public void onSubscribeDeviceState(DeviceStatus status) {
                states.add(status);
            }

            public void onSubscribeDeviceEvent(String devId, int eventCode, int value) {
                events.add(devId + " " + eventCode + " " + value);
            }
        };
        MiLinkSuperApi.initMiLinkSubscribeCallback(subscriber);
        assertEquals(0, MiLinkSuperApi.requestSubscribeDevice());
        // a report the device makes reaches the subscriber once the observation stands
        AppRun.await("a pushed status", () -> {
            // The state is written again on every poll until a report arrives, so a write made
            // before the observation stands, and therefore lost, is simply repeated.
            if (states.isEmpty()) gateway.setState(endpoint, "0");
            return !states.isEmpty();
        });
        assertEquals("SW01", states.get(0).getDevId());

        // Cleared so the checks below see only reports made after the switch command.
        states.clear();
        HttpCallbackHelp.getInstance();
        // true switches the endpoint on: the gateway's stored value must become "1", and a status
        // carrying "1" must come back to the subscriber.
        assertEquals(0, MiLinkSuperApi.requestSwitchControl(endpoint, true));
        AppRun.await("the switch on the gateway", () -> "1".equals(gateway.getState(endpoint)));
        AppRun.await("the status after the switch", () -> value(states, "1") != null);
        assertEquals("1", value(states, "1").getValue());

        // an alarm of the device (key 21) reaches the subscriber as event code 3
        gateway.event(gateway.addEndpoint("SW01", "21", 1, "0"), "1");
        // Events arrive as the string "devId eventCode value", built in onSubscribeDeviceEvent.
        AppRun.await("the alarm event", () -> !events.isEmpty());
        assertEquals("SW01 3 1", events.get(0));

        // clearing the gateway's universal infrared lists reaches it as a write of key 691
        assertEquals(0, MiLinkSuperApi.requestUniversalInfraredClear("GW1001"));
        // Checks only that the gateway now holds some value for endpoint 1_GW1001_691, not which
        // value.
        AppRun.await("the infrared lists cleared", () -> gateway.getState("1_GW1001_691") != null);
    }

    @Test
    public void aSearchThatFailedToStartCanBeStartedAgainAndStopped() {
        NsdManager nsd = (NsdManager) RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE);
        ShadowNsdManager shadow = Shadow.extract(nsd);
        // The app's discovery wrapper over the same NsdManager; start registers one listener for
        // the type.
        MdnsDiscover discover = MdnsDiscoverFactory.create(RuntimeEnvironment.getApplication());
        discover.start("_http._tcp", null);
        NsdManager.DiscoveryListener failed = shadow.getDiscoveryListeners("_http._tcp").get(0);
        // the platform forgets a listener whose search failed to start, then tells it
        nsd.stopServiceDiscovery(failed);
        failed.onStartDiscoveryFailed("_http._tcp", NsdManager.FAILURE_INTERNAL_ERROR);
        // a restart: stop, then start
        discover.stop("_http._tcp");
        discover.start("_http._tcp", null);
        assertEquals(1, shadow.getDiscoveryListeners("_http._tcp").size());
    }

    /**
     * Returns the first status of SW01 whose endpoint under key holds "1", or null while none has
     * come; the await after the switch polls on this. Iteration holds the list's own lock, as a
     * synchronized list requires.
     */
    private static EndpointStatus value(List<DeviceStatus> states, String key) {
        synchronized (states) {
            for (DeviceStatus s : states) {
                EndpointStatus e = s.getEndpointStatus(key);
                if ("SW01".equals(s.getDevId()) && e != null && "1".equals(e.getValue())) return e;
            }
        }
        return null;
    }
}
