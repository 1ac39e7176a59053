/*
 * Sets up the Ezviz EZOpenSDK. initSdk turns on SDK logging and P2P, initializes the library with
 * the app key and sets the API and auth server addresses, and setAccessToken passes a token to the
 * SDK instance.
 */
package com.smarthome.mili.mihome.family.utils;

import android.app.Application;

import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EzvizAPI;

public class EzvizSDKUtils {

    /**
     * Process-wide flag changed only through setIsSDKInit; initSdk does not set it, so callers
     * must record success themselves.
     */
    private static boolean mIsSDKInit = false;

    /***
     * 萤石SDK初始化接口
     */
    public static void initSdk(final Application application) {
        //true 打开debug日志
        EZOpenSDK.showSDKLog(true);
        EZOpenSDK.enableP2P(true);
        EZOpenSDK.initLib(application, "YOUR_EZVIZ_APP_KEY");
        //设置服务器地址
        EzvizAPI.getInstance().setServerUrl("https://open.ys7.com", "https://openauth.ys7.com");
    }

    public static void setAccessToken(String accesstoken) {
        EZOpenSDK.getInstance().setAccessToken(accesstoken);
    }

    /**
     * 判断萤石SDK是否已经初始化
     */
    public static boolean isSDKInit() {
        return mIsSDKInit;
    }

    public static void setIsSDKInit(boolean isSDKInit) {
        mIsSDKInit = isSDKInit;
    }

}
