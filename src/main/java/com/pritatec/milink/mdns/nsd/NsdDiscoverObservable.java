/*
 * Receives NsdManager discovery callbacks for one service type, logs state changes and turns each
 * found service into a resolve request. Each found service becomes a task on the shared
 * ExecutorHolder executor. The task waits on a one-permit fair semaphore before calling
 * resolveService, and only the resolve callbacks give the permit back, so resolves run one after
 * another. A resolved service is flattened into a JSONObject by parseServiceInfo and passed to the
 * listener's onFound.
 */
package com.pritatec.milink.mdns.nsd;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.pritatec.milink.mdns.ExecutorHolder;
import com.pritatec.milink.mdns.MdnsDiscoverListener;

import java.util.Map;
import java.util.concurrent.Semaphore;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NsdDiscoverObservable implements NsdManager.DiscoveryListener {

    /**
     * All instances log under one shared logger name.
     */
    private final Logger logger = LoggerFactory.getLogger("mili_nsd");

    private final String serviceType;
    private final NsdManager nsdManager;
    private final MdnsDiscoverListener listener;

    // NsdManager resolves one service at a time, so resolves are serialized
    private final Semaphore semaphore = new Semaphore(1, true);

    NsdDiscoverObservable(
            NsdManager nsdManager, String serviceType, MdnsDiscoverListener listener) {
        this.nsdManager = nsdManager;
        this.serviceType = serviceType;
        this.listener = listener;
    }

    @Override
    public void onStartDiscoveryFailed(String service, int error) {
        logger.warn("onStartDiscoveryFailed: {}, {}", service, error);
    }

    @Override
    public void onStopDiscoveryFailed(String service, int error) {
        logger.warn("onStopDiscoveryFailed: {}, {}", service, error);
    }

    @Override
    public void onDiscoveryStarted(String service) {
        logger.debug("onDiscoveryStarted: {}", service);
    }

    @Override
    public void onDiscoveryStopped(String service) {
        logger.debug("onDiscoveryStopped: {}", service);
    }

    @Override
    public void onServiceFound(NsdServiceInfo info) {
        logger.debug("onServiceFound: {}", info);

        // Resolving moves off the callback thread because acquiring the permit can block until the
        // previous resolve finishes.
        ExecutorHolder.get()
                .execute(
                        () -> {
                            try {
                                semaphore.acquire();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            logger.debug("resolveService: {}", info);
                            nsdManager.resolveService(
                                    info,
                                    new NsdManager.ResolveListener() {

                                        @Override
                                        public void onResolveFailed(NsdServiceInfo info, int error) {
                                            logger.warn(
                                                    "onResolveFailed: {}, {}", error, info);
                                            // The permit is released on failure as well, so the
                                            // next waiting task can resolve; without this, every
                                            // later found service would wait forever.
                                            semaphore.release();
                                        }

                                        @Override
                                        public void onServiceResolved(NsdServiceInfo info) {
                                            logger.debug("onServiceResolved: {}", info);

                                            try {
                                                JSONObject service = parseServiceInfo(info);
                                                // With a null listener, resolves still run and their
                                                // results are dropped.
                                                if (listener != null) {
                                                    listener.onFound(service);
                                                }
                                            } catch (JSONException e) {
                                                logger.warn("resolveService error!", e);
                                            }
                                            // The release comes after onFound returns, so a slow
                                            // listener delays the next resolve. It also runs when
                                            // building the JSON fails.
                                            semaphore.release();
                                        }
                                    });
                        });
    }

    @Override
    public void onServiceLost(NsdServiceInfo info) {
        logger.debug("onServiceLost: {}", info);
    }

    private JSONObject parseServiceInfo(NsdServiceInfo info) throws JSONException {
        JSONObject serviceInfo = new JSONObject();
        serviceInfo.put("Name", info.getServiceName());
        serviceInfo.put("IP", info.getHost().getHostAddress());
        serviceInfo.put("Port", info.getPort());
        Map<String, byte[]> attrs = info.getAttributes();
        for (Map.Entry<String, byte[]> kv : attrs.entrySet()) {
            // TXT keys without a value become empty strings, and value bytes are decoded with the
            // platform default charset.
            serviceInfo.put(kv.getKey(), kv.getValue() == null ? "" : new String(kv.getValue()));
        }
        return serviceInfo;
    }
}
