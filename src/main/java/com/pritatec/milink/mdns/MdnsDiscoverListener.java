package com.pritatec.milink.mdns;

import org.json.JSONObject;

public interface MdnsDiscoverListener {

    /**
     * found mdns service
     *
     * @param info resolved service: Name, IP, Port and TXT attributes
     */
    void onFound(JSONObject info);
}
