package com.pritatec.milink.mdns.nsd;

import android.content.Context;
import android.net.nsd.NsdManager;

import com.pritatec.milink.mdns.MdnsDiscover;
import com.pritatec.milink.mdns.MdnsDiscoverListener;

import java.util.HashMap;
import java.util.Map;

public class NsdDiscover implements MdnsDiscover {

    private final NsdManager nsdManager;
    private Context context;

    private final Map<String, NsdDiscoverObservable> listenerMap = new HashMap<>();

    public NsdDiscover(Context context) {
        this.context = context.getApplicationContext();
        nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    @Override
    public void start(String serviceType, MdnsDiscoverListener listener) {
        if (listenerMap.containsKey(serviceType)) {
            return;
        }

        NsdDiscoverObservable nsdDiscoverObservable =
                new NsdDiscoverObservable(nsdManager, serviceType, listener);
        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, nsdDiscoverObservable);
        listenerMap.put(serviceType, nsdDiscoverObservable);
    }

    @Override
    public void stop(String serviceType) {
        NsdDiscoverObservable nsdDiscoverObservable = listenerMap.remove(serviceType);
        if (nsdDiscoverObservable != null) {
            nsdManager.stopServiceDiscovery(nsdDiscoverObservable);
        }
    }
}
