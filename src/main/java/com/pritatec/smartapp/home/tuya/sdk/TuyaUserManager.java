/*
 * A lazily created singleton that wraps SDK user calls: it looks up the help-center domain and
 * routes to the help center and message pages. The class holds no state besides the instance, so
 * resetUserManager only makes the next getInstance build a fresh object.
 */
package com.pritatec.smartapp.home.tuya.sdk;

import android.content.Context;

import com.calverex.smart.android.user.api.IQurryDomainCallback;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.home.sdk.ThingHomeSdk;

import java.lang.ref.WeakReference;

/**
 * 用户管理
 */
public class TuyaUserManager {

    private static TuyaUserManager mInstance = null;

    public static TuyaUserManager getInstance() {
        if (mInstance == null) {
            synchronized (TuyaUserManager.class) {
                if (mInstance == null) {
                    mInstance = new TuyaUserManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 重置用户
     */
    public void resetUserManager() {
        // This is not synchronized, unlike creation in getInstance.
        mInstance = null;
    }


    //查询帮助中心域名
    public void queryAllBizDomains(IQurryDomainCallback resultCallback) {
        // The biz code and key are fixed. Both outcomes are forwarded unchanged, so resultCallback
        // must not be null.
        ThingHomeSdk.getUserInstance().queryDomainByBizCodeAndKey("help_center", "main_page", new IQurryDomainCallback() {
            @Override
            public void onSuccess(String ruleName) {
                resultCallback.onSuccess(ruleName);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultCallback.onError(errorCode, errorMsg);
            }
        });
    }

    /**
     * 跳转到帮助中心
     */
    public void gotoHelpCenter(Context context) {
        // The weak reference is read at once while the parameter still holds the context strongly,
        // so helpContext is simply the passed context.
        Context helpContext = new WeakReference<>(context).get();
        UrlBuilder urlBuilder = UrlRouter.makeBuilder(helpContext, "helpCenter");
        UrlRouter.execute(urlBuilder);
    }

    /**
     * 跳转应用消息页面
     *
     * @param context 上下文
     */
    public void gotoMessageCenter(Context context) {
        WeakReference<Context> weakReference = new WeakReference<>(context);
        Context messageContext = weakReference.get();
        // This builds the route by constructor where gotoHelpCenter uses UrlRouter.makeBuilder;
        // both name only a target and pass no params.
        UrlBuilder urlBuilder = new UrlBuilder(messageContext, "messageCenter");
        UrlRouter.execute(urlBuilder);
    }


    /**
     * 私有的构造方法
     */
    private TuyaUserManager() {
    }
}
