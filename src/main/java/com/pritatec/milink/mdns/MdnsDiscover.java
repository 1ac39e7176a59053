package com.pritatec.milink.mdns;

public interface MdnsDiscover {

    /**
     * start discovery
     *
     * @param serviceType ex: _http._tcp
     */
    void start(String serviceType, MdnsDiscoverListener listener);

    /**
     * stop discovery
     *
     * @param serviceType ex: _http._tcp
     */
    void stop(String serviceType);
}
