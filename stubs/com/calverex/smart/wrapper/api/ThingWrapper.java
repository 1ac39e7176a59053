// Stand-in for the smart-home cloud SDK: starts the bundles: registers the built-in services and the app's listeners.
package com.calverex.smart.wrapper.api;

import android.app.Application;
import android.content.Context;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.api.service.RouteEventListener;
import com.calverex.smart.api.service.ServiceEventListener;
import com.calverex.smart.clearcache.api.ClearCacheService;
import com.calverex.smart.control.plug.api.IPluginControlService;
import com.calverex.smart.ipc.panel.api.AbsCameraUiService;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;
import com.calverex.smart.scene.business.api.IThingSceneBusinessService;

/**
 * Stores the application and both listeners in static fields and registers six default services
 * with MicroServiceManager, keyed by each interface's class name. Login state is only a flag, and
 * onLogout ignores its context.
 */
public class ThingWrapper {
    public static RouteEventListener routeListener;
    public static ServiceEventListener serviceListener;
    public static boolean loggedIn;

    public static void init(Application application, RouteEventListener route, ServiceEventListener service) {
        MicroContext.application = application;
        routeListener = route;
        serviceListener = service;
        registerService(RedirectService.class, new RedirectService() { });
        registerService(AbsPanelCallerService.class, new AbsPanelCallerService());
        registerService(AbsCameraUiService.class, new AbsCameraUiService());
        registerService(IThingSceneBusinessService.class, new IThingSceneBusinessService.Default());
        registerService(IPluginControlService.class, new IPluginControlService.Default());
        registerService(ClearCacheService.class, new ClearCacheService() { });
    }

    public static <T> void registerService(Class<T> type, T service) {
        MicroServiceManager.getInstance().registerService(type.getName(), service);
    }

    public static void onLogin() {
        loggedIn = true;
    }

    public static void onLogout(Context context) {
        loggedIn = false;
    }
}
