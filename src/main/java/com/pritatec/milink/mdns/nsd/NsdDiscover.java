/*
 * Runs Android NsdManager DNS-SD discovery per service type and keeps each type's
 * NsdDiscoverObservable in a concurrent map. start hands a new observable to the platform and
 * records it. stop removes the entry and asks the platform to stop that observable. An observable
 * whose start fails removes its own entry, so start can later be tried again for that type.
 */
package com.pritatec.milink.mdns.nsd;

import android.content.Context;
import android.net.nsd.NsdManager;

import com.pritatec.milink.mdns.MdnsDiscover;
import com.pritatec.milink.mdns.MdnsDiscoverListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NsdDiscover implements MdnsDiscover {

    private final NsdManager nsdManager;
    private Context context;

    private final Map<String, NsdDiscoverObservable> listenerMap = new ConcurrentHashMap<>();

    public NsdDiscover(Context context) {
        this.context = context.getApplicationContext();
        nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    @Override
    public void start(String serviceType, MdnsDiscoverListener listener) {
        // A repeated start for a type that is already recorded is ignored, and the first listener
        // keeps receiving results.
        if (listenerMap.containsKey(serviceType)) {
            return;
        }

        NsdDiscoverObservable nsdDiscoverObservable =
                new NsdDiscoverObservable(nsdManager, serviceType, listener) {

                    @Override
                    public void onStartDiscoveryFailed(String service, int error) {
                        super.onStartDiscoveryFailed(service, error);
                        // the platform drops a listener that failed to start, so it is dropped here too
                        listenerMap.remove(serviceType, this);
                    }
                };
        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, nsdDiscoverObservable);
        listenerMap.put(serviceType, nsdDiscoverObservable);
    }

    @Override
    public void stop(String serviceType) {
        // Removing the entry first makes stop a no-op for an unknown or already stopped type.
        NsdDiscoverObservable nsdDiscoverObservable = listenerMap.remove(serviceType);
        if (nsdDiscoverObservable != null) {
            nsdManager.stopServiceDiscovery(nsdDiscoverObservable);
        }
    }
}
