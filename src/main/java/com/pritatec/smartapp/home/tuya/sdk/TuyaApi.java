/*
 * Starts the SDK stack once per process. It runs, in order: map privacy consent, Fresco, the home
 * SDK, the wrapper with route and service handlers, theming and the Optimus framework. It then
 * registers the family service, a URL interceptor and a handler for expired sessions.
 */
package com.pritatec.smartapp.home.tuya.sdk;

import android.app.Application;

import com.amap.api.maps.MapsInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pritatec.smartapp.home.tuya.TyLoginManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.optimus.sdk.ThingOptimusSdk;
import com.calverex.smart.theme.ThingThemeInitializer;
import com.calverex.smart.wrapper.api.ThingWrapper;

/**
 * 涂鸦SDK 初始化类
 */
public final class TuyaApi {
    public static boolean isInit = false;


    public static void init(Application application) {

        // The public isInit flag is set before the SDK calls run. So a later call returns at once,
        // even if an earlier call threw partway through.
        if (isInit){
            return;
        }

        MapsInitializer.updatePrivacyShow(application.getApplicationContext(),true,true);
        MapsInitializer.updatePrivacyAgree(application.getApplicationContext(),true);
        isInit = true;
        Fresco.initialize(application);

        ThingHomeSdk.init(application);
        ThingHomeSdk.setDebugMode(false);

        ThingWrapper.init(application, new TyRouteEvent(), new TuyaServiceEvent());

        // Thing Optimus 主题管理
        ThingThemeInitializer.INSTANCE.init(application);
        //初始化优化器框架
        ThingOptimusSdk.init(application);

        TuyaServiceManager.registerFamilyService();


        /**
         * 拦截 URL，实现跳转控制
         */
        TuyaServiceManager.getRedirectService()
                .registerUrlInterceptor(new TuyaRedirectEvent());



        // Runs when the SDK reports that a login is needed. Session handling is left to
        // TyLoginManager.
        ThingHomeSdk.setOnNeedLoginListener(context -> {
            LogUtils.d("登录信息过期");
            TyLoginManager.getInstance().handleSessionExpiration();
        });
    }


}
