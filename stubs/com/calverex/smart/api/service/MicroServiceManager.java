// Stand-in for the smart-home cloud SDK: the registry of services, looked up by interface name.
package com.calverex.smart.api.service;

import java.util.HashMap;
import java.util.Map;

public class MicroServiceManager {
    private static final MicroServiceManager INSTANCE = new MicroServiceManager();
    private final Map<String, Object> services = new HashMap<>();

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    public void registerService(String name, Object service) {
        services.put(name, service);
    }

    @SuppressWarnings("unchecked")
    public <T> T findServiceByInterface(String name) {
        return (T) services.get(name);
    }
}
