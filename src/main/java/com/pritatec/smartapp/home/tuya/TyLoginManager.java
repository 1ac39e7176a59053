/*
 * Signs the current app user into the Thing home SDK and back out, tracking two flags: mIsLogin
 * once login has completed and mHandleLogin while an attempt is in progress. If the SDK already
 * holds a session, login() goes straight to the success steps. Otherwise a chain runs: a server
 * account query (unless a preference already marks the account), an account register, then an SDK
 * password login, with each callback starting the next step and any failure clearing mHandleLogin.
 * Success registers pushes, fetches the home list and then notifies mLoginCallback and EventBus
 * subscribers. handleLogOut reverses those registrations, resets cached managers and DAOs, and
 * logs out of the SDK.
 */
package com.pritatec.smartapp.home.tuya;

import android.app.Application;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.db.dao.TyDeviceDao;
import com.pritatec.smartapp.home.db.dao.TySceneDao;
import com.pritatec.smartapp.home.tuya.event.TyAccountTypeChangeEvent;
import com.pritatec.smartapp.home.tuya.push.TyCameraPushCallback;
import com.pritatec.smartapp.home.tuya.push.TyPushProxy;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.sdk.SceneManager;
import com.pritatec.smartapp.home.tuya.sdk.TuyaApi;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.SPUtils;
import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.wrapper.api.ThingWrapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: 涂鸦登录统一管理
 */
public class TyLoginManager {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile TyLoginManager mInstance;

    public static TyLoginManager getInstance() {
        if (mInstance == null) {
            synchronized (TyLoginManager.class) {
                if (mInstance == null) {
                    mInstance = new TyLoginManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Set only in handleLoginSuccessfully and cleared only in handleLogOut; while true, login()
     * returns immediately.
     */
    private boolean mIsLogin;
    /**
     * True from the start of a login or re-login attempt until its success or failure callback
     * runs; it keeps a second attempt from starting meanwhile.
     */
    private boolean mHandleLogin;

    /**
     * Caller callback stored only by syncUserInfo and dropped on logout. Failure listeners and
     * both home-list outcomes report to it.
     */
    private ILoginCallback mLoginCallback;

    private TyLoginManager() {
        // Runs once through the singleton. The listener fields below are initialized before this
        // constructor body runs, so non-null listeners are registered.
        TuyaApi.init((Application) AppHolder.getContext());
        HttpCallbackHelp.getInstance().registHttpCallbackTuyaAccountQuery(iTuyaAccountQueryListener);
        HttpCallbackHelp.getInstance().registHttpCallbackTuyaAccountRegister(iTuyaAccountRegisterListener);
    }

    /**
     * 涂鸦登录
     */
    public void login() {
        LogUtils.e("涂鸦开始登录：mHandleLogin={}, islogin={}", mHandleLogin, mIsLogin);
        // No-op while an attempt is in flight or after success; after handleLogOut clears
        // mIsLogin, login can run again.
        if (mHandleLogin || mIsLogin) {
            return;
        }
        mHandleLogin = true;
        // An existing SDK session skips all server calls and goes directly to the success steps.
        if (!ThingHomeSdk.getUserInstance().isLogin()) {
            queryAccountHasRegisterTuya();
        } else {
            handleLoginSuccessfully();
        }
    }

    /**
     * 同步用户信息
     *
     * @param callback 回调
     */
    public void syncUserInfo(ILoginCallback callback) {
        // If already logged in, the callback is answered at once and not stored. Otherwise it is
        // kept and the register request is sent directly, skipping the query; the outcome arrives
        // through iTuyaAccountRegisterListener.
        if (ThingHomeSdk.getUserInstance().isLogin()) {
            callback.onSuccess(ThingHomeSdk.getUserInstance().getUser());
        } else {
            mLoginCallback = callback;
            // 用户查询/注册接口
            MiLinkSuperApi.requestTuyaAccountRegister(UserCache.getUserName(), UserCache.getUserPassword(), "smarthomemilimihome");
        }
    }

    /**
     * describe: 处理会话过期
     */
    public void handleSessionExpiration() {
        // Checks only mHandleLogin, so a fresh password login is issued even when mIsLogin is
        // true; its result goes through iTuyaLoginCallBack like a normal login.
        if (mHandleLogin) {
            return;
        }
        mHandleLogin = true;
        String account = UserCache.getUserName();
        String password = UserCache.getUserPassword();
        LogUtils.d("涂鸦会话过期---> account={}", account);
        ThingHomeSdk.getUserInstance().loginWithPhonePassword("86", account, password, iTuyaLoginCallBack);
    }

    /**
     * 是否涂鸦登录
     *
     * @return true或者false
     */
    public boolean isTuyaLogin() {
        return ThingHomeSdk.getUserInstance().isLogin();
    }

    /**
     * 查询当前账户是否已经在涂鸦注册
     */
    private void queryAccountHasRegisterTuya() {
        // The preference is set by the query listener on a successful query, so after one success
        // later logins go straight to register.
        if (!SPUtils.getSPIsTuyaAccount()) {
            // 用户查询
            MiLinkSuperApi.requestTuyaAccountQuery(UserCache.getUserName(), "smarthomemilimihome");
        } else {
            // 用户注册
            MiLinkSuperApi.requestTuyaAccountRegister(UserCache.getUserName(), UserCache.getUserPassword(), "smarthomemilimihome");
        }
    }

    /**
     * 登录涂鸦
     */
    private void handleSdkLogin() {
        // Set before the SDK login; handleLocalCacheData tests this value if the login fails.
        ConstantClass.AccountType = 3;
        String account = UserCache.getUserName();
        String password = UserCache.getUserPassword();
        LogUtils.d("登录涂鸦账号---> account={}", account);
        ThingHomeSdk.getUserInstance().loginWithPhonePassword("86", account, password, iTuyaLoginCallBack);
    }

    /**
     * Common end of both login paths. Clearing mHandleLogin here lets a later re-login start, and
     * the caller is notified only after the home list request answers.
     */
    private void handleLoginSuccessfully() {
        // 告诉涂鸦已经登录
        ThingWrapper.onLogin();
        mIsLogin = true;
        mHandleLogin = false;
        ConstantClass.LocalNetwork = false;
        // 注册推送
        TyPushProxy.getInstance().registerPush();
        // 获取家庭列表
        FamilyManager.getInstance().getHomeList(iTuyaGetHomeListCallback);
        // 注册摄像机推送监听
        TyCameraPushCallback.getInstance().registerCameraPushListener();
    }

    /**
     * Called only on SDK login failure. Local network mode is switched on only when the
     * getSPIsMLDevice preference is false, AccountType is 3 and the account is marked as
     * registered.
     */
    private void handleLocalCacheData() {
        // 处理本地缓存数据
        if (!SPUtils.getSPIsMLDevice() && ConstantClass.AccountType == 3 && SPUtils.getSPIsTuyaAccount()) {
            ConstantClass.LocalNetwork = true;
            FamilyManager.getInstance().famliyDeviceNoEmpty();
        }
    }

    /**
     * 涂鸦登出
     */
    public void handleLogOut() {
        LogUtils.e("涂鸦退出登录：mHandleLogin={}, islogin={}", mHandleLogin, mIsLogin);
        // Returns only when neither the flag nor the SDK reports a session, so an SDK session left
        // from an earlier run is still logged out.
        if (!mIsLogin && !ThingHomeSdk.getUserInstance().isLogin()) {
            return;
        }
        mIsLogin = false;
        mLoginCallback = null;
        ConstantClass.AccountType = 3;
        // 注销摄像机推送监听
        TyCameraPushCallback.getInstance().unRegisterCameraPushListener();
        // 注销推送
        TyPushProxy.getInstance().unRegisterPush();
        // 重置数据
        FamilyManager.getInstance().resetFamilyManager();
        TyDeviceDao.getInstance().resetTyDeviceDao();
        TySceneDao.getInstance().resetTySceneDao();
        SceneManager.getInstance().resetSceneManager();
        // 涂鸦退出登录
        ThingHomeSdk.getUserInstance().logout(iTuyaLogoutCallback);
    }

    private final HttpCallbackHelp.HttpCallbackTuyaAccountQuery iTuyaAccountQueryListener = (state, entity) -> {
        LogUtils.d("判断该账号是否注册了涂鸦---> arg1={}, arg2={}", state, entity);
        // A query counts as successful only with code 0 and a non-null result; marking the account
        // lets later logins skip the query.
        if (state == 0 && entity != null) {
            SPUtils.setSPIsTuyaAccount();
            MiLinkSuperApi.requestTuyaAccountRegister(UserCache.getUserName(), UserCache.getUserPassword(), "smarthomemilimihome");
        } else {
            if (mLoginCallback != null) {
                // The numeric code is passed as text, so code 5 reaches the caller as "5".
                mLoginCallback.onError("" + state, "注册异常");
            }
            // Clearing the flag allows the next login() or handleSessionExpiration call to retry
            // the whole chain.
            mHandleLogin = false;
        }
    };

    private final HttpCallbackHelp.HttpCallbackTuyaAccountRegister iTuyaAccountRegisterListener = (state, account) -> {
        LogUtils.d("涂鸦同步用户---> arg1={}, account={}", state, account);
        // A successful register moves the chain on to the SDK password login.
        if (state == 0 && account != null) {
            handleSdkLogin();
        } else {
            if (mLoginCallback != null) {
                mLoginCallback.onError("" + state, "同步用户失败");
            }
            mHandleLogin = false;
        }
    };

    private final ILoginCallback iTuyaLoginCallBack = new ILoginCallback() {
        @Override
        public void onSuccess(User user) {
            LogUtils.d("涂鸦登录成功---> username={},udi={}", user.getUsername(), user.getUid());
            handleLoginSuccessfully();
        }

        @Override
        public void onError(String code, String error) {
            LogUtils.d("涂鸦登录失败---> code={}, error={}", code, error);
            // The flag is cleared before the fallback and the caller callback, so a retry started
            // from either one is not blocked.
            mHandleLogin = false;
            handleLocalCacheData();
            if (mLoginCallback != null) {
                mLoginCallback.onError(code, error);
            }
        }
    };

    private final IThingGetHomeListCallback iTuyaGetHomeListCallback = new IThingGetHomeListCallback() {
        @Override
        public void onSuccess(List<HomeBean> bizList) {
            LogUtils.d("获取涂鸦家庭列表成功---> homeSize={}", bizList.size());
            if (mLoginCallback != null) {
                mLoginCallback.onSuccess(ThingHomeSdk.getUserInstance().getUser());
            }
            // Subscribers learn of the account change only when the home list loads; the failure
            // branch posts no event.
            EventBus.getDefault().post(new TyAccountTypeChangeEvent(true));
        }

        @Override
        public void onError(String errCode, String err) {
            LogUtils.d("获取涂鸦家庭列表失败---> errCode={}, err={}", errCode, err);
            if (mLoginCallback != null) {
                // The caller still gets onSuccess because the SDK login itself succeeded; only the
                // home list failed, so famliyDeviceNoEmpty runs instead of the event.
                mLoginCallback.onSuccess(ThingHomeSdk.getUserInstance().getUser());
            }
            FamilyManager.getInstance().famliyDeviceNoEmpty();
        }
    };

    private final ILogoutCallback iTuyaLogoutCallback = new ILogoutCallback() {
        @Override
        public void onSuccess() {
            ThingWrapper.onLogout(AppHolder.getContext());
            LogUtils.d("涂鸦退出登录成功");
        }

        @Override
        public void onError(String code, String error) {
            // The failure path calls removeUser before logging; neither outcome retries, and
            // mIsLogin was already cleared before logout was requested.
            ThingHomeSdk.getUserInstance().removeUser();
            LogUtils.d("涂鸦退出登录失败---> code={}, error={}", code, error);
        }
    };

}
