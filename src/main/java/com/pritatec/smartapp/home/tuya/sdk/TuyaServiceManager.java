/*
 * Caches SDK service instances in static fields, each one looked up by interface class name the
 * first time its getter is called. Every getter uses double-checked locking on the class object. A
 * null lookup result is not cached, so later calls retry. registerFamilyService swaps in the app's
 * own family service and clears its cached instance, so getFamilyService returns the app
 * implementation only for calls made after registration. Family and camera UI services come from
 * MicroServiceManager.getInstance(); panel, cache and route services come from
 * MicroContext.getServiceManager(); scenes come from MicroContext directly.
 */
package com.pritatec.smartapp.home.tuya.sdk;

import com.pritatec.smartapp.home.tuya.impl.BizBundleFamilyServiceImpl;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.clearcache.api.ClearCacheService;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.ipc.panel.api.AbsCameraUiService;
import com.calverex.smart.panelcaller.api.AbsPanelCallerService;
import com.calverex.smart.scene.business.api.IThingSceneBusinessService;
import com.calverex.smart.wrapper.api.ThingWrapper;

/**
 * 涂鸦服务管理类
 */
public class TuyaServiceManager {

    private static AbsBizBundleFamilyService absBizBundleFamilyService; //家庭服务接口实例
    private static AbsPanelCallerService absPanelCallerService; //设备跳转服务接口实例
    private static ClearCacheService absClearCacheService; //清除缓存服务接口实例
    private static IThingSceneBusinessService absSceneService;//场景服务
    private static RedirectService redirectService;//路由服务
    private static AbsCameraUiService absCameraUiService;//摄像头UI服务

    /**
     * 注册原有的家庭服务实现类
     */
    public static void registerFamilyService() {
        // 手动注册家庭服务
        ThingWrapper.registerService(AbsBizBundleFamilyService.class, new BizBundleFamilyServiceImpl());
        // Clearing the cache drops any instance fetched before registration, so the next
        // getFamilyService call looks up the newly registered implementation.
        absBizBundleFamilyService = null;
    }

    /**
     * 返回家庭服务
     *
     * @return {@link AbsBizBundleFamilyService}
     */
    public static AbsBizBundleFamilyService getFamilyService() {
        // The outer check skips locking once the field is set. The inner check, under the lock,
        // stops two threads that both saw null from each doing the lookup.
        if (absBizBundleFamilyService == null) {
            synchronized (TuyaServiceManager.class) {
                if (absBizBundleFamilyService == null) {
                    // The cast relies on the registered service implementing this interface;
                    // otherwise a ClassCastException is thrown here.
                    absBizBundleFamilyService = (AbsBizBundleFamilyService) MicroServiceManager.getInstance().findServiceByInterface(
                            AbsBizBundleFamilyService.class.getName());
                }
            }
        }
        return absBizBundleFamilyService;
    }

    /**
     * 返回设备服务
     *
     * @return {@link AbsPanelCallerService}
     */
    public static AbsPanelCallerService getPanelService() {
        if (absPanelCallerService == null) {
            synchronized (TuyaServiceManager.class) {
                if (absPanelCallerService == null) {
                    absPanelCallerService = (AbsPanelCallerService) MicroContext.getServiceManager().findServiceByInterface(
                            AbsPanelCallerService.class.getName());
                }
            }
        }
        return absPanelCallerService;
    }

    /**
     * 返回清除缓存服务
     *
     * @return {@link ClearCacheService}
     */
    public static ClearCacheService getPanelCacheService() {
        if (absClearCacheService == null) {
            synchronized (TuyaServiceManager.class) {
                if (absClearCacheService == null) {
                    absClearCacheService = (ClearCacheService) MicroContext.getServiceManager().findServiceByInterface(
                            ClearCacheService.class.getName());
                }
            }
        }
        return absClearCacheService;
    }

    /**
     * 返回场景服务
     *
     * @return {@link IThingSceneBusinessService}
     */
    public static IThingSceneBusinessService getSceneService() {
        // There are no braces here: the whole synchronized block is the if body, so this behaves
        // like the other getters.
        if (absSceneService == null)
            synchronized (TuyaServiceManager.class) {
                if (absSceneService == null) {
                    // This is the only lookup that goes through MicroContext itself rather than
                    // through a service manager.
                    absSceneService = (IThingSceneBusinessService) MicroContext.findServiceByInterface(IThingSceneBusinessService.class.getName());
                }
            }
        return absSceneService;
    }

    /**
     * 返回路由服务
     *
     * @return {@link RedirectService}
     */
    public static RedirectService getRedirectService() {
        if (redirectService == null) {
            synchronized (TuyaServiceManager.class) {
                if (redirectService == null) {
                    redirectService = (RedirectService) MicroContext.getServiceManager().findServiceByInterface(
                            RedirectService.class.getName());
                }
            }
        }
        return redirectService;
    }

    /**
     * 返回摄像头UI服务
     */
    public static AbsCameraUiService getAbsCameraUiService() {
        if (absCameraUiService == null) {
            synchronized (TuyaServiceManager.class) {
                if (absCameraUiService == null) {
                    // This uses the same lookup source as getFamilyService.
                    absCameraUiService = (AbsCameraUiService) MicroServiceManager.getInstance().findServiceByInterface(
                            AbsCameraUiService.class.getName());
                }
            }
        }
        return absCameraUiService;
    }
}
