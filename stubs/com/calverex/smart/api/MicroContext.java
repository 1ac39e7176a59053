// Stand-in for the smart-home cloud SDK: the application and its service registry.
package com.calverex.smart.api;

import android.app.Application;

import com.calverex.smart.api.service.MicroServiceManager;

public class MicroContext {
    public static Application application;

    public static Application getApplication() {
        return application;
    }

    public static MicroServiceManager getServiceManager() {
        return MicroServiceManager.getInstance();
    }

    public static <T> T findServiceByInterface(String name) {
        return MicroServiceManager.getInstance().findServiceByInterface(name);
    }
}
