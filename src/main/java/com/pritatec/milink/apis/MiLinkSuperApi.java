/*
 * Exposes the whole SDK to the app as one static facade. initMiLinkSDK first sets up configuration
 * and device communication with a Context. initMiLinkCallback then builds one delegate per feature
 * area around a single result callback: account, device, room, scene, area, event, automation,
 * statistics, control, services, community, error reporting, camera and Tuya. The subscribe and
 * kick delegates are built only by their own init methods. Nearly every request method checks that
 * its delegate exists, forwards its arguments unchanged and returns the delegate's int code,
 * mapping a null delegate to Error_Code_100 and any thrown Exception to Error_Code_1 after logging
 * it. Results arrive later through the registered callbacks, which the register and unregister
 * methods swap on every delegate and on MiDeviceCommImpl together; all of this state sits in
 * static fields with no synchronization.
 */
package com.pritatec.milink.apis;

import android.content.Context;

import com.pritatec.milink.ResultCallback;
import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.entity.ActionObjEntity;
import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.https.entity.CommonObjEntity;
import com.pritatec.milink.https.entity.CommunityLockItemEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceDataEntity;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.DouUserEntity;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.https.entity.EzvizAlarmEventQueryMap;
import com.pritatec.milink.https.entity.MiLinkConrolEntity;
import com.pritatec.milink.https.entity.PositionAreaEntity;
import com.pritatec.milink.https.entity.PositionCommonEntity;
import com.pritatec.milink.https.entity.PositionDevTypeEntity;
import com.pritatec.milink.https.entity.RoomAreaEntity;
import com.pritatec.milink.https.entity.SceneEntity;
import com.pritatec.milink.https.entity.SceneObjEntity;
import com.pritatec.milink.https.entity.TuyaDeviceEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.https.entity.VersionEntity;
import com.pritatec.milink.platform.IotPlatform;
import com.pritatec.milink.platform.entity.Result;
import com.pritatec.milink.platform.entity.UserFeedback;
import com.pritatec.milink.setnet.SetNetParam;
import com.pritatec.milink.thing.client.MiClientProxy;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.milink.thing.entities.LightCtrlArgs;
import com.pritatec.milink.thing.entities.SocketTimerArgs;
import com.pritatec.milink.thing.entities.UniversalIRCode;
import com.pritatec.milink.thing.entities.UniversalIRParam;
import com.pritatec.milink.thing.enums.BgmEnums;
import com.pritatec.milink.thing.utils.LogUtils;

import io.reactivex.Single;

import java.util.List;

/**
 * 平台API调度类
 * 初始化SDK：调用initMiLinkSDK()完成SDK初始化；
 * 初始化请求结果回调：调用initMiLinkCallback()，将MiLinkCallback回调实例传入；
 * 释放资源：调用releaseMiLinkSDK()即可释放资源。
 *
 * 不再重复初始化SDK请使用下面两个接口重新注册回调和取消回调
 * registerMiLinkCallback 注册监听回调，保持接口初始化对象(实例)一致， 不能直接调用initMiLinkCallback替代
 * unRegisterMiLinkCallback 取消监听回调
 *
 */


public class MiLinkSuperApi {
    // SDK接收回调实例对象
    private static MiLinkApiCallback.MiLinkCallback mMiLinkCallback;
    // 平台通知回调实例对象
    private static MiLinkApiCallback.MiLinkSubscribeCallback mMiLinkSubscribeCallback;
    // 平台token失效回调实例对象
    private static MiLinkApiCallback.MiLinkKickCallback mMiLinkKickCallback;
    // SDK账号接口调度实例对象
    private static MiLinkSuperAccount mMiLinkAccount;
    // SDK设备接口调度实例对象
    private static MiLinkSuperDevice mMiLinkDevice;
    // SDK房间接口调度实例对象
    private static MiLinkSuperRoom mMiLinkRoom;
    // SDK场景接口调度实例对象
    private static MiLinkSuperScene mMiLinkScene;
    // SDK区域接口调度实例对象
    private static MiLinkSuperArea mMiLinkArea;
    // SDK设备上报事件接口调度实例对象
    private static MiLinkSuperEvent mMiLinkEvent;
    // SDK设备自动化接口调度实例对象
    private static MiLinkSuperAuto mMiLinkAuto;
    // SDK设备数据统计接口调度实例对象
    private static MiLinkSuperStatistics mMiLinkStatistics;
    // SDK设备控制接口调度实例对象
    private static MiLinkSuperControl mMiLinkControl;
    // SDK云平台服务接口调度实例对象
    private static MiLinkSuperServices mMiLinkServices;
    // SDK云平台小区接口调度实例对象
    private static MiLinkSuperCommunity mMiLinkCommunity;
    // MiLinkSuperBugly
    private static MiLinkSuperBugly mMiLinkBugly;
    // MiLinkSuperEzviz
    private static MiLinkSuperEzviz mMiLinkEzviz;
    // MiLinkSuperTuya
    private static MiLinkSuperTuya mMiLinkTuya;
    // MiLinkSuperSubscribe
    private static MiLinkSuperSubscribe mMiLinkSubscribe;
    // MiLinkSuperKick
    private static MiLinkSuperKick mMiLinkKick;

    /**
     * Private, so the class is only used through its static members; every caller in the process
     * shares the same delegate and callback fields.
     */
    private MiLinkSuperApi() {
    }

    /**
     * 背景说明：初始化SDK
     *
     * @param context context对象
     * @return 返回值说明：Boolean类型，自定义成功/失败
     */
    public static boolean initMiLinkSDK(Context context) {
        // MLConfig is initialised before MiDeviceCommImpl, and both take the same Context; neither
        // call is inside a try block, so an exception from either reaches the caller rather than
        // being turned into a false result.
        MLConfig.getInstance().init(context);
        MiDeviceCommImpl.getInstance().init(context);
        // The result is true whenever both init calls return normally; no failure path in this
        // method produces false.
        return true;
    }

    /**
     * 释放SDK资源
     */
    public static void releaseMiLinkSDK() {
        // Only MiDeviceCommImpl is released. The static delegates and stored callbacks keep their
        // instances, so request methods still pass their null checks after this call until
        // initMiLinkCallback replaces the delegates.
        MiDeviceCommImpl.getInstance().release();
    }

    /**
     * 背景说明：获取SDK版本信息
     *
     * @return 返回值说明：string信息字符串
     */
    public static String getMiLinkSDKVersion() {
        try {
            // Any Exception from the version lookup is swallowed without logging, and an empty
            // string is returned in its place.
            return MiClientProxy.getSdkVersion();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 背景说明：初始化API调度回调接口
     *
     * @param handler：MiLinkCallback回调接口
     */
    public static void initMiLinkCallback(MiLinkApiCallback.MiLinkCallback handler){
        // The handler is stored first because registerMiLinkCallback and unRegisterMiLinkCallback
        // later compare against this field by reference.
        mMiLinkCallback = handler;
        // Delegates from an earlier call are dropped before new ones are built, so whatever state
        // the old instances held does not carry over to the new handler; calling this twice
        // therefore restarts every feature area.
        if(mMiLinkAccount != null){
            mMiLinkAccount = null;
        }
        if(mMiLinkDevice != null){
            mMiLinkDevice = null;
        }
        if(mMiLinkRoom != null){
            mMiLinkRoom = null;
        }
        if(mMiLinkScene != null){
            mMiLinkScene = null;
        }
        if(mMiLinkArea != null){
            mMiLinkArea = null;
        }
        if(mMiLinkEvent != null){
            mMiLinkEvent = null;
        }
        if(mMiLinkAuto != null){
            mMiLinkAuto = null;
        }
        if(mMiLinkStatistics != null){
            mMiLinkStatistics = null;
        }
        if(mMiLinkControl != null){
            mMiLinkControl = null;
        }
        if(mMiLinkCommunity != null){
            mMiLinkCommunity = null;
        }
        if(mMiLinkServices != null){
            mMiLinkServices = null;
        }
        if(mMiLinkBugly != null){
            mMiLinkBugly = null;
        }
        if(mMiLinkEzviz != null){
            mMiLinkEzviz = null;
        }
        if(mMiLinkTuya != null){
            mMiLinkTuya = null;
        }

        // All fourteen delegates receive the same handler instance. The subscribe and kick
        // delegates are not built here, so requestSubscribeDevice, requestUserValidateToken and
        // requestUserTokenRefresh keep returning Error_Code_100 until their own init methods run.
        mMiLinkAccount = new MiLinkSuperAccount(handler);
        mMiLinkDevice = new MiLinkSuperDevice(handler);
        mMiLinkRoom = new MiLinkSuperRoom(handler);
        mMiLinkScene = new MiLinkSuperScene(handler);
        mMiLinkArea = new MiLinkSuperArea(handler);
        mMiLinkEvent = new MiLinkSuperEvent(handler);
        mMiLinkAuto = new MiLinkSuperAuto(handler);
        mMiLinkStatistics = new MiLinkSuperStatistics(handler);
        mMiLinkControl = new MiLinkSuperControl(handler);
        mMiLinkCommunity = new MiLinkSuperCommunity(handler);
        mMiLinkServices = new MiLinkSuperServices(handler);
        mMiLinkBugly = new MiLinkSuperBugly(handler);
        mMiLinkEzviz = new MiLinkSuperEzviz(handler);
        mMiLinkTuya = new MiLinkSuperTuya(handler);
        // MiDeviceCommImpl receives the handler last, after every delegate exists, so results
        // pushed by the device layer and results produced by the delegates reach the same
        // callback.
        MiDeviceCommImpl.getInstance().setMiLinkCallback(handler);
    }

    /**
     * 背景说明：注册API调度回调接口，重新绑定回调句柄
     *
     * @param handler：MiLinkCallback回调接口
     */
    public static void registerMiLinkCallback(MiLinkApiCallback.MiLinkCallback handler){
        // The account delegate stands in as proof that initMiLinkCallback has run, which is why
        // the other thirteen delegates are dereferenced below without their own null checks.
        // Before init the whole call does nothing, not even updating MiDeviceCommImpl, and nothing
        // is logged.
        if(mMiLinkAccount != null){
            // Once the stored callback changes, a later unRegisterMiLinkCallback only matches this
            // new handler; passing the previous one leaves everything in place.
            mMiLinkCallback = handler;
            // The account delegate gets the parameter while the rest get the field; after the
            // assignment above both are the same reference, so every delegate ends up with the
            // identical handler.
            mMiLinkAccount.setCallback(handler);
            mMiLinkDevice.setCallback(mMiLinkCallback);
            mMiLinkRoom.setCallback(mMiLinkCallback);
            mMiLinkScene.setCallback(mMiLinkCallback);
            mMiLinkArea.setCallback(mMiLinkCallback);
            mMiLinkEvent.setCallback(mMiLinkCallback);
            mMiLinkAuto.setCallback(mMiLinkCallback);
            mMiLinkStatistics.setCallback(mMiLinkCallback);
            mMiLinkControl.setCallback(mMiLinkCallback);
            mMiLinkCommunity.setCallback(mMiLinkCallback);
            mMiLinkServices.setCallback(mMiLinkCallback);
            mMiLinkBugly.setCallback(mMiLinkCallback);
            mMiLinkEzviz.setCallback(mMiLinkCallback);
            mMiLinkTuya.setCallback(mMiLinkCallback);
            // The device layer is switched in the same call as the delegates, so both result paths
            // move to the new handler together.
            MiDeviceCommImpl.getInstance().setMiLinkCallback(handler);
            LogUtils.d("registerMiLinkCallback---->>>Handler={}",handler);
        }
    }


    /**
     * 背景说明：注销API调度回调接口
     *
     * @param handler：MiLinkCallback回调接口
     */
    public static void unRegisterMiLinkCallback(MiLinkApiCallback.MiLinkCallback handler){
        // The comparison is by reference. A different handler, even an equal one, is ignored. When
        // no callback is stored, only a null argument matches, and then the body merely clears
        // handlers that may already be null.
        if(mMiLinkCallback == handler){
            // Delegates are kept and only their callback is cleared, so later request methods
            // still pass the null check and return the delegate's code; what a delegate does with
            // a result while its callback is null is decided inside the delegate. Each delegate is
            // checked separately here because unregistering may happen before initMiLinkCallback.
            if(mMiLinkAccount != null){
                mMiLinkAccount.setCallback(null);
            }
            if(mMiLinkDevice != null){
                mMiLinkDevice.setCallback(null);
            }
            if(mMiLinkRoom != null){
                mMiLinkRoom.setCallback(null);
            }
            if(mMiLinkScene != null){
                mMiLinkScene.setCallback(null);
            }
            if(mMiLinkArea != null){
                mMiLinkArea.setCallback(null);
            }
            if(mMiLinkEvent != null){
                mMiLinkEvent.setCallback(null);
            }
            if(mMiLinkAuto != null){
                mMiLinkAuto.setCallback(null);
            }

            if(mMiLinkStatistics != null){
                mMiLinkStatistics.setCallback(null);
            }
            if(mMiLinkControl != null){
                mMiLinkControl.setCallback(null);
            }
            if(mMiLinkCommunity != null){
                mMiLinkCommunity.setCallback(null);
            }
            if(mMiLinkServices != null){
                mMiLinkServices.setCallback(null);
            }
            if(mMiLinkBugly != null){
                mMiLinkBugly.setCallback(null);
            }
            if(mMiLinkEzviz != null){
                mMiLinkEzviz.setCallback(null);
            }
            if(mMiLinkTuya != null){
                mMiLinkTuya.setCallback(null);
            }
            // The device layer is cleared before the stored field, so after this returns neither
            // the delegates nor MiDeviceCommImpl hold the old handler, and a further unregister
            // with it no longer matches.
            MiDeviceCommImpl.getInstance().setMiLinkCallback(null);
            mMiLinkCallback = null;
        }
    }

    /**
     * 平台通知相关的API回调
     */
    public static void initMiLinkSubscribeCallback(MiLinkApiCallback.MiLinkSubscribeCallback handler){
        // Subscribe notifications use their own handler and delegate, independent of
        // initMiLinkCallback. Calling this again replaces the MiLinkSuperSubscribe instance, so
        // any subscription state kept inside the previous one is dropped.
        mMiLinkSubscribeCallback = handler;
        if(mMiLinkSubscribe != null){
            mMiLinkSubscribe = null;
        }
        mMiLinkSubscribe = new MiLinkSuperSubscribe(handler);
        // MiDeviceCommImpl gets the subscribe handler as well, so notifications arriving from the
        // device layer reach the same object as those from the delegate.
        MiDeviceCommImpl.getInstance().setMiLinkSubscribeCallback(handler);
    }

    /**
     * 注册回调
     */
    public static void registerMiLinkSubscribeCallback(MiLinkApiCallback.MiLinkSubscribeCallback handler){

        // When the subscribe delegate does not exist yet, neither it nor the stored field changes,
        // yet MiDeviceCommImpl still receives the handler below. unRegisterMiLinkSubscribeCallback
        // compares with the stored field, so in that case it will not match this handler.
        if(mMiLinkSubscribe != null){
            mMiLinkSubscribeCallback = handler;
            mMiLinkSubscribe.setCallback(handler);
        }
        MiDeviceCommImpl.getInstance().setMiLinkSubscribeCallback(handler);
        LogUtils.d("registerMiLinkSubscribeCallback---->>>Handler={}",handler);
    }

    /**
     * 解注册回调
     */
    public static void unRegisterMiLinkSubscribeCallback(MiLinkApiCallback.MiLinkSubscribeCallback handler){
        // Reference comparison against the stored subscribe handler; on a mismatch the delegate,
        // the device layer and the field all keep their current handler.
        if(mMiLinkSubscribeCallback == handler){
            if(mMiLinkSubscribe != null){
                mMiLinkSubscribe.setCallback(null);
            }
            // The delegate instance survives unregistering, so requestSubscribeDevice still passes
            // its null check afterwards and only the callback is gone.
            MiDeviceCommImpl.getInstance().setMiLinkSubscribeCallback(null);
            mMiLinkSubscribeCallback = null;
        }
    }

    /**
     * kick平台发送连接的相关API回调
     */
    public static void initMiLinkKickCallback(MiLinkApiCallback.MiLinkKickCallback handler){
        // The kick delegate also serves requestUserValidateToken and requestUserTokenRefresh, so
        // this must run before either of them, otherwise both return Error_Code_100. A repeated
        // call replaces the delegate with a fresh one.
        mMiLinkKickCallback = handler;
        if(mMiLinkKick != null){
            mMiLinkKick = null;
        }
        mMiLinkKick = new MiLinkSuperKick(handler);
        MiDeviceCommImpl.getInstance().setMiLinkKickCallback(handler);
    }

    /**
     * 注册回调
     */
    public static void registerMiLinkKickCallback(MiLinkApiCallback.MiLinkKickCallback handler){
        // Same pattern as the subscribe variant: without a kick delegate the stored field stays
        // unchanged while MiDeviceCommImpl is still switched, so a later unregister with this
        // handler does not match.
        if(mMiLinkKick != null){
            mMiLinkKickCallback = handler;
            mMiLinkKick.setCallback(handler);
        }
        MiDeviceCommImpl.getInstance().setMiLinkKickCallback(handler);
        LogUtils.d("registerMiLinkKickCallback---->>>Handler={}",handler);
    }

    /**
     * 解注册回调
     */
    public static void unRegisterMiLinkKickCallback(MiLinkApiCallback.MiLinkKickCallback handler){
        // Reference comparison; only the handler currently stored can clear the kick callbacks on
        // the delegate and the device layer.
        if(mMiLinkKickCallback == handler){
            if(mMiLinkKick != null){
                mMiLinkKick.setCallback(null);
            }
            MiDeviceCommImpl.getInstance().setMiLinkKickCallback(null);
            mMiLinkKickCallback = null;
        }
    }
    /************************************ 账号/用户登录管理API *****************************************/

    /**
     * 背景说明：配置推送设置信息
     *
     * @param ownerName    说明string类型，当前用户的OwnerName信息
     * @param subOwnerName 说明string类型，当前用户的SubOwnerName信息
     * @param appId        说明string类型，当前用户的AppId信息
     * @param pushType     说明string类型，当前用户的推送类型信息
     * @param pushToken    说明string类型，当前用户的推送令牌信息
     * @param extra        扩展字段（保留字段；以json格式传入）
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestPushSet(String ownerName, String subOwnerName, String appId, String pushType,
                                     String pushToken, String extra) {
        try {
            // This guard recurs in every delegate call below: a null delegate means the matching
            // init method has not run and yields Error_Code_100, any Exception while forwarding is
            // logged and yields Error_Code_1, and otherwise the delegate's own code is returned
            // untouched.
            if (mMiLinkAccount == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // All six strings are forwarded as given; extra is not parsed in this class, so any
            // check on its JSON form happens, if at all, inside the delegate.
            return mMiLinkAccount.requestPushSetSuper(ownerName, subOwnerName, appId, pushType, pushToken, extra);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：发起短信验证码请求
     *
     * @param type    说明：类型（0:sms_auth; 1:sms_forget_pwd; 2:sms_update_mobile_new; 3:sms_update_mobile_old）
     * @param account 说明：string类型，注册帐号
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestSmsAuth(int type, String account) {
        try {
            if (mMiLinkAccount == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // type is not range-checked here; a value outside the four documented codes reaches
            // the delegate unchanged, and the verification code itself is delivered later, not
            // through this return value.
            return mMiLinkAccount.requestSmsAuthSuper(type, account);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：发起用户注册请求
     *
     * @param account       说明：string类型，注册帐号
     * @param verifyCode    说明：string类型，验证码
     * @param password      说明：string类型，密码
     * @param nickname      说明：string类型，昵称
     * @param country       说明：string类型，国家
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestRegistUser(String account, String verifyCode, String password, String nickname, String country) {
        try {
            if (mMiLinkAccount == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // This five-argument form carries the verification code; the four-argument overload
            // below reaches a different delegate overload that takes none.
            return mMiLinkAccount.requestRegistUserSuper(account, verifyCode, password, nickname, country);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：发起用户注册请求
     *
     * @param account      说明：string类型，注册帐号
     * @param password     说明：string类型，密码
     * @param nickname     说明：string类型，昵称
     * @param country      说明：string类型，国家
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestRegistUser(String account, String password, String nickname, String country) {
        try {
            if (mMiLinkAccount == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Same account delegate as the overload above, but its registration overload without
            // a verification code; which server flow that selects is decided in the delegate.
            return mMiLinkAccount.requestRegistUserSuper(account, password, nickname, country);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /**
     * 背景说明：设置用户的登录密码
     *
     * @param account     说明：string类型，登录帐号
     * @param verifyCode  说明：string类型，验证码
     * @param newPassword 说明：string类型，新密码
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestSetPassword(String account, String verifyCode, String newPassword) {
        try {
            if (mMiLinkAccount == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The three-argument form carries the SMS verification code; the two-argument overload
            // below resets the password without one.
            return mMiLinkAccount.requestSetPasswordSuper(account, verifyCode, newPassword);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：设置用户的登录密码（用于忘记密码）
     *
     * @param account     说明：string类型，登录帐号
     * @param newPassword 说明：string类型，新密码
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestSetPassword(String account, String newPassword) {
        try {
            if (mMiLinkAccount == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Only the account and the new password are forwarded, so any proof of identity for
            // this path has to be established before calling, for example through requestSmsAuth.
            return mMiLinkAccount.requestSetPasswordSuper(account, newPassword);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：登录请求
     *
     * @param loginAccount 说明：string类型，登录帐号
     * @param loginPWD     说明：string类型，密码
     * @param lng          说明：string类型，当前坐标经度
     * @param lat          说明：string类型，当前坐标纬度
     * @param country      说明：string类型，当前坐标国家
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestUserLogin(String loginAccount, String loginPWD, String lng, String lat, String country) {
        try {
            if (mMiLinkAccount == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The five-argument login reaches the delegate overload without loginType and
            // uniqueId; the seven-argument form below forwards both as well.
            return mMiLinkAccount.requestUserLoginSuper(loginAccount, loginPWD, lng, lat, country);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：登录请求
     *
     * @param loginAccount 说明：string类型，登录帐号
     * @param loginPWD     说明：string类型，密码
     * @param lng          说明：string类型，当前坐标经度
     * @param lat          说明：string类型，当前坐标纬度
     * @param country      说明：string类型，当前坐标国家
     * @param loginType    说明：登录类型
     * @param uniqueId     说明：string类型，子账号唯一标识
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestUserLogin(String loginAccount, String loginPWD, String lng, String lat, String country, int loginType, String uniqueId) {
        try {
            if (mMiLinkAccount == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // loginType and uniqueId are passed through unchecked, so the delegate alone
            // decides how they are used.
            return mMiLinkAccount.requestUserLoginSuper(loginAccount, loginPWD, lng, lat, country, loginType, uniqueId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 注销
     */
    public static int requestUserLogout() {
        try {
            if (mMiLinkAccount == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Only the account delegate is called; no MQTT disconnect is issued in this method,
            // unlike cancelAccount, which disconnects on success.
            return mMiLinkAccount.requestUserLogoutSuper();
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /**
     * 注销账号
     */
    public static Single<Result> cancelAccount() {
        // Goes straight to IotPlatform rather than a delegate, so it needs neither
        // initMiLinkCallback nor a callback, has no try block, and reports errors through the
        // Single instead of an int code.
        return IotPlatform.accountClient().userUnregister()
                .doOnSuccess(result -> {
                    // The MQTT connection is closed only when unregistering succeeds and someone
                    // subscribes to the Single; on error it stays open. The int returned by
                    // mqttDisconnect is discarded.
                    MiDeviceCommImpl.getInstance().mqttDisconnect();
                });
    }

    /**
     * 背景说明：查询用户信息
     *
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryUserInfo() {
        try {
            if (mMiLinkAccount == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The user info itself arrives later through the registered callback; the int here
            // reports only whether the request was issued.
            return mMiLinkAccount.requestQueryUserInfoSuper();
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 查询用户的UserId
     * @return 用户ID；未初始化或出错时返回0
     */
    public static long requestQueryUserId() {
        try {
            if (mMiLinkAccount == null) {
                // Unlike the other methods this returns an id, not a status. Error_Code_0 serves
                // as the failure value both for a missing delegate and for an exception, so
                // callers must treat that value as "no id".
                return ErrorCodeType.Error_Code_0.getId();
            }
            // The long comes straight from the account delegate, so any caching or lookup of the
            // id happens there.
            return mMiLinkAccount.requestQueryUserIdSuper();
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_0.getId();
        }
    }


    /**
     * 背景说明：更新用户信息
     *
     * @param nickname     说明：string类型，昵称
     * @param realname     说明：string类型，真实姓名
     * @param sex          说明：string类型，性别
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestModifyUserInfo(String nickname, String realname, String sex) {
        try {
            if (mMiLinkAccount == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // All three strings are forwarded unchanged; nothing here decides whether an empty
            // nickname or realname clears a value or is rejected.
            return mMiLinkAccount.requestModifyUserInfoSuper(nickname, realname, sex);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：上传用户头像信息
     *
     * @param path         说明：string类型，图片路径
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestUploadUserImage(String path) {
        try {
            if (mMiLinkAccount == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The image travels as one path string; whether the file exists is up to the
            // caller and the delegate, since this method does not inspect it.
            return mMiLinkAccount.requestUploadUserImageSuper(path);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 问题反馈
     */
    public static Single<Result> userFeedback(UserFeedback feedback) {
        // Like cancelAccount, this bypasses the delegates and returns the platform Single
        // directly, so it works without initMiLinkCallback and any failure surfaces as a Single
        // error.
        return IotPlatform.userClient().userFeedback(feedback);
    }

    /**
     * 背景说明：校验用户令牌
     *
     * @param accessToken 说明：string类型，待校验的令牌
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestUserValidateToken(String ownerName, String subOwnerName, String clientId, String accessToken) {
        try {
            // Guarded by the kick delegate rather than the account delegate, so
            // initMiLinkKickCallback is the prerequisite; with only initMiLinkCallback done this
            // returns Error_Code_100.
            if (mMiLinkKick == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The owner names, client id and access token are passed through as they are, and the
            // validation result reaches the kick callback, not the general MiLinkCallback.
            return mMiLinkKick.requestUserValidateTokenSuper(ownerName, subOwnerName, clientId, accessToken);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /**
     * 背景说明：用户令牌刷新请求
     *
     * @param refreshToken 说明：string类型，刷新令牌
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestUserTokenRefresh(String refreshToken) {
        try {
            // Also served by the kick delegate, so the refreshed token arrives through the kick
            // callback registered with initMiLinkKickCallback.
            if (mMiLinkKick == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkKick.requestUserTokenRefreshSuper(refreshToken);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 连接MQTT broker 服务器
     *
     * sn 说明：唯一标识，作为订阅主题的唯一标识, 必填
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestMqttConnect(String sn) {
        // Host and port are fixed in this method and sn fills both of the last two parameters.
        // There is no delegate check and no try block, so the code comes straight from
        // MiDeviceCommImpl and an exception reaches the caller.
        return MiDeviceCommImpl.getInstance().mqttConnect(MLConfig.MQTT_HOST, MLConfig.MQTT_PORT, sn, sn);
    }

    /**
     * MQTT broker 服务器断开连接
     */
    public static int requestMqttDisconnect() {
        // Returns MiDeviceCommImpl's code directly; with no try block any exception from the
        // disconnect propagates.
        return MiDeviceCommImpl.getInstance().mqttDisconnect();
    }


    /**
     * 获取平台版本信息
     */
    public static String requestCloudPlatformVer(){
        return "";
    }

    /**
     * 版本请求
     *
     * @param modelId     说明：string类型，型号ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryVersion(String modelId, String version, int clientType, int verType) {
        try {
            // modelId, version and both type ints are forwarded unchanged; the version
            // data itself comes back through the callback.
            if (mMiLinkAccount == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkAccount.requestQueryVersionSuper(modelId, version, clientType, verType);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 房间管理API *****************************************/

    /**
     * 背景说明：新增用户房间
     *
     * @param name         说明：string类型，房间名称
     * @param city         说明：string类型，城市
     * @param address      说明：string类型，地址
     * @param userName     说明：string类型，用户名
     * @param userTel      说明：string类型，用户电话
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestAddUserRoom(String name, String city, String address, String userName, String userTel) {
        // The room delegate is created by initMiLinkCallback, so every room method returns
        // Error_Code_100 until then; the strings are not parsed or checked
        // in this class.
        try {
            if (mMiLinkRoom == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkRoom.requestAddUserRoomSuper(name, city, address, userName,userTel);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：修改用户房间
     *
     * @param roomId       说明：房间ID
     * @param name         说明：string类型，房间名称
     * @param city         说明：string类型，城市
     * @param address      说明：string类型，地址
     * @param userName     说明：string类型，用户名
     * @param userTel      说明：string类型，用户电话
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestModfiyUserRoom(long roomId, String name, String city, String address, String userName, String userTel) {
        // Same fields as the add call plus the room id; no check links roomId to userName here,
        // so mismatched pairs reach the delegate unchanged.
        try {
            if (mMiLinkRoom == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkRoom.requestModfiyUserRoomSuper(roomId, name, city, address, userName,userTel);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：用户房间图片上传
     *
     * @param roomId       说明：房间ID
     * @param picPath      说明：string类型图片路径
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestUploadRoomPhoto(long roomId, String picPath) {
        // The photo is attached to the room by id; the string is passed through unread, so size
        // and format are checked, if at all, downstream.
        try {
            if (mMiLinkRoom == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkRoom.requestUploadRoomPhotoSuper(roomId, picPath);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：获取用户房间信息
     *
     * @param ownerName    说明：string类型，当前用户的OwnerName信息
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryUserRoom(String ownerName) {
        // The room list for ownerName arrives through the callback; the int only tells whether the
        // request was handed to the delegate.
        try {
            if (mMiLinkRoom == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkRoom.requestQueryUserRoomSuper(ownerName);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：添加用户房间账号
     *
     * @param roomId       说明：房间ID
     * @param role         说明：string类型，账号
     * @param role_type    说明：string类型，角色类型（房间角色，1：owner；2：admin；3：user；4：visitor；）
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestAddUserRoomMember(long roomId, String role, String role_type) {
        // role_type travels as a string, so a value outside the documented one to four reaches the
        // delegate without conversion or checking.
        try {
            if (mMiLinkRoom == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkRoom.requestAddUserRoomMemberSuper(roomId, role, role_type);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：查询用户房间账号
     *
     * @param roomId       说明：房间ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryUserRoomMember(long roomId) {
        // Members of the given room are reported through the callback; a roomId of zero or below
        // is not filtered here.
        try {
            if (mMiLinkRoom == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkRoom.requestQueryUserRoomMemberSuper(roomId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /**
     * Deletes the room by id through the room delegate; no local cache of rooms in this class is
     * updated.
     */
    public static int requestDelUserRoom(long roomId) {
        try {
            if (mMiLinkRoom == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkRoom.requestDelUserRoomSuper(roomId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：选房管理
     *
     * @param roomId       房间id
     * @param extra         说明：string类型，扩展字段
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestSelectUserRoom(long roomId, String extra) {
        // Selecting a room is a server request like the others; this facade keeps no notion of a
        // current room, so requestQueryCurrentRoom must ask the delegate.
        try {
            if (mMiLinkRoom == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkRoom.requestSelectUserRoomSuper(roomId, extra);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Asks the room delegate for the currently selected room; the answer comes back through the
     * callback rather than as the return value.
     */
    public static int requestQueryCurrentRoom(String extra) {
        try {
            if (mMiLinkRoom == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkRoom.requestQueryCurrentRoomSuper(extra);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 设备配网管理API *****************************************/

    /**
     * 背景说明：通过型号ID配网
     *
     * @param model_id     说明：string类型，型号ID
     * @param setNetParam     网络配置参数
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestStartSetNetworkByModelId(String model_id, SetNetParam setNetParam) {
        try {
            // Network setup goes through the device delegate built by initMiLinkCallback;
            // setNetParam is forwarded unchanged, including when it is null.
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // This delegate method carries no Super suffix, unlike most calls here, but is reached
            // through the same guard and exception mapping.
            return mMiLinkDevice.requestStartSetNetworkByModelId(model_id,setNetParam);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：通过QrCode配网
     *
     * @param qrCode     说明：string类型，配网二维码内容
     * @param setNetParam     网络配置参数
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestStartSetNetworkByQrCode(String qrCode, SetNetParam setNetParam) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The QR code content is forwarded as raw text; the delegate decides how it is parsed
            // into setup parameters.
            return mMiLinkDevice.requestStartSetNetworkByQrCode(qrCode,setNetParam);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：停止设备配网
     *
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestStopSetNetwork() {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Stops whichever setup the device delegate has running; this facade tracks no setup
            // state, so calling it when none is active still reaches the delegate.
            return mMiLinkDevice.requestStopSetNetwork();
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /**
     * 背景说明：查询局域网设备通过SN
     *
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestSearchLocalDeviceBySN(String sn) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Searches the local network for one serial number; matches are delivered through the
            // callback, not the return value.
            return mMiLinkDevice.requestSearchLocalDeviceSuperBySN(sn);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：查询局域网设备
     *
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestSearchLocalDevice(String qrCode) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The one-argument search reaches the delegate overload without productInfoJson; the
            // two-argument form below adds it.
            return mMiLinkDevice.requestSearchLocalDeviceSuper(qrCode);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }
    public static int requestSearchLocalDevice(String qrCode,String productInfoJson) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Same local search as above with a product-info string forwarded unchanged to the
            // delegate's two-argument overload.
            return mMiLinkDevice.requestSearchLocalDeviceSuper(qrCode,productInfoJson);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：停止查询设备
     *
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestStopSearchLocalDevice() {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Ends a search started by either search method; results already reported through the
            // callback are not withdrawn.
            return mMiLinkDevice.requestStopSearchLocalDeviceSuper();
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 设备管理API *****************************************/

    /**
     * 背景说明：查询用户配网功能组件可用
     *
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int QueryEnableAdd() {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Asks whether device setup is available for the user; the answer is delivered through
            // the callback.
            return mMiLinkDevice.requestQueryEnableAddSuper();
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /**
     * 背景说明：新增用户设备
     *
     * @param roomId 房间ID
     * @param device_grp 设备信息
     * @param scene_grp 场景列表
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestAddDevice(long roomId, UserDevInfoEntity device_grp, List<SceneObjEntity> scene_grp) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The device and its scene list are sent in one request; a null or empty scene_grp is
            // forwarded as is, without a local check.
            return mMiLinkDevice.requestAddDeviceSuper(roomId, device_grp,scene_grp);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：新增[NB-IOT设备]用户设备
     *
     * @param roomId 房间ID
     * @param device_grp 设备信息
     * @param scene_grp 场景列表
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestAddDevice4NB(long roomId, UserDevInfoEntity device_grp, List<SceneObjEntity> scene_grp) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The NB-IoT variant takes the same arguments but calls a separate delegate method, so
            // the two device kinds never share one request path here.
            return mMiLinkDevice.requestAddDevice4NBSuper(roomId, device_grp,scene_grp);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：修改用户设备
     *
     * @param deviceId 设备ID
     * @param name 设备名称
     * @param pushEnable 推送开关
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestModifyDevice(String deviceId, String name, String pushEnable) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Renames a device; pushEnable is passed along and no local check ties it to the device
            // id.
            return mMiLinkDevice.requestModifyDeviceSuper(deviceId, name, pushEnable);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：更新用户设备端点
     *
     * @param deviceId 设备ID
     * @param endpointList 设备功能列表
     * @return 返回值说明：int
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestUpdateUserEndPoint(String deviceId, List<EndPointObjEntity> endpointList) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Sends the full endpoint list for the device; whether it replaces or merges existing
            // endpoints is decided by the delegate or server, not here.
            return mMiLinkDevice.requestUpdateUserEndPointSuper(deviceId, endpointList);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 删除用户设备端点
     * @param deviceId 设备ID
     * @param endpointList 设备功能列表
     * @return 返回值说明：int
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestDeleteUserEndPoint(String deviceId, List<EndPointObjEntity> endpointList) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Same arguments as the update call but a separate delegate method, so removal is a
            // distinct request rather than an update with fewer entries.
            return mMiLinkDevice.requestDeleteUserEndPointSuper(deviceId, endpointList);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 删除设备
     * @param deviceId 设备ID
     */
    public static int requestDeleteDevice(String deviceId) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Calls requestDeleteDeviceSuper, a different delegate method from
            // requestDeleteUserDevice below, even though both take only a device id.
            return mMiLinkDevice.requestDeleteDeviceSuper(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：删除用户设备
     *
     * @param deviceId 设备ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestDeleteUserDevice(String deviceId) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Calls requestDeleteUserDeviceSuper; the difference from requestDeleteDevice lies
            // entirely inside the device delegate.
            return mMiLinkDevice.requestDeleteUserDeviceSuper(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：查询用户设备信息
     *
     * @param deviceId 设备ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryUserDevInfo(String deviceId) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Device details come back through the callback; the int only reflects whether the
            // request was issued.
            return mMiLinkDevice.requestQueryUserDevInfoSuper(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：云平台获取房间设备列表
     *
     * @param roomId 房间ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestGetDeviceListFromPlatform(long roomId) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Lists a room's devices from the cloud; the list is not stored in MiLinkCache by this
            // method, and setUserDevInfoCache exists for that.
            return mMiLinkDevice.requestGetDeviceListFromPlatformSuper(roomId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：云平台获取NB-IOT设备列表
     *
     * @param roomId 房间ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestGetDevice4NBListFromPlatform(long roomId) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // NB-IoT devices of the room are listed through a separate delegate method, matching
            // requestAddDevice4NB.
            return mMiLinkDevice.requestGetDevice4NBListFromPlatformSuper(roomId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：修改设备端点对应的名称
     *
     * @param endpointId 端点ID
     * @param endPontName 端点名称
     * @param areaId 区域ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestModifyEndPointName(String endpointId, String endPontName, long areaId) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // areaId is a long and forwarded unchanged, so the caller picks which area the
            // renamed endpoint is put in.
            return mMiLinkDevice.requestModifyEndPointNameSuper(endpointId, endPontName,areaId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：修改单孔端点对应的名称
     *
     * @param endpointId 端点ID
     * @param endPontName 端点名称
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestModifyElecName(String endpointId, String endPontName) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Always passes area 0, so renaming a single-outlet device is the general endpoint
            // rename with no area.
            return mMiLinkDevice.requestModifyEndPointNameSuper(endpointId, endPontName,0);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：查询设备归属
     *
     * @param deviceId 设备ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryDeviceOwner(String deviceId) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Owners of the device are reported through the callback; the return code says nothing
            // about whether any exist.
            return mMiLinkDevice.requestQueryDeviceOwnerSuper(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：删除设备归属
     *
     * @param deviceId 设备ID
     * @param userId 用户ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestDeleteDeviceOwner(String deviceId, long userId) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Removes one user's ownership of the device; userId is not compared with the current
            // user here.
            return mMiLinkDevice.requestDeleteDeviceOwnerSuper(deviceId, userId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：查询设备基本信息
     *
     * @param deviceId 设备ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryDeviceBaseInfo(String deviceId) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Base information is fetched by device id and returned asynchronously through the
            // callback.
            return mMiLinkDevice.requestQueryDeviceBaseInfoSuper(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：查询设备使用记录
     *
     * @param deviceId 设备ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryDeviceAlreadyUse(String deviceId){
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Queries whether or how the device has been used before; the answer arrives through
            // the callback.
            return mMiLinkDevice.requestQueryDeviceAlreadyUseSuper(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：修改用户设备位置
     *
     * @param deviceId 设备ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestModifyDevicePosition(String deviceId, String lng, String lat, String desc,
                                                  String province, String city, String district, String addr){
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The eight-argument form forwards location strings only; the ten-argument overload
            // below adds communityId and communityName.
            return mMiLinkDevice.requestModifyDevicePositionSuper(deviceId, lng, lat,desc,
                    province,city,district,addr);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：修改用户设备位置
     *
     * @param deviceId 设备ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestModifyDevicePosition(String deviceId, String lng, String lat, String desc,
                                                  String province, String city, String district, String addr,
                                                  long communityId,String communityName){
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Same location fields plus communityId and communityName, reaching the delegate's
            // ten-argument overload; none of the strings are validated here.
            return mMiLinkDevice.requestModifyDevicePositionSuper(deviceId, lng, lat,desc,
                    province,city,district,addr,communityId,communityName);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * NB设备控制
     *
     * @param entity 控制参数实体
     */
    public static int requestNBDeviceControl(final MiLinkConrolEntity entity) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // NB-IoT control goes through the device delegate rather than the control delegate
            // used by the other device commands further down.
            return mMiLinkDevice.requestNBDeviceControlSuper(entity);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：查询设备使用状态
     *
     * @param deviceId 设备ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryUserDeviceStatus(String deviceId) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The device state is delivered through the callback; the return value only tells
            // whether the request left this facade.
            return mMiLinkDevice.requestQueryUserDeviceStatusSuper(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：查询用户配置信息
     *
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryUserConfigInfo(){
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // User configuration is read through the device delegate, not the account delegate, so
            // it depends on mMiLinkDevice.
            return mMiLinkDevice.requestQueryUserConfigInfoSuper();
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：用户配置信息重置
     *
     * @param acceptPush 推送接收设置
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestSetUserConfigInfo(String acceptPush){
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // acceptPush is sent as one string; its format is interpreted by the
            // delegate.
            return mMiLinkDevice.requestSetUserConfigInfoSuper(acceptPush);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：应用上报
     *
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestReportUserDeviceValue(String deviceId, EndPointEntity endPoint){
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Reports a value for one endpoint of the device; the entity is forwarded as given,
            // including null.
            return mMiLinkDevice.requestReportUserDeviceValueSuper(deviceId, endPoint);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /**
     * The public name says Report while the delegate method says Product; both take the device id
     * and user entity unchanged.
     */
    public static int requestReportAddOrUpdateDouUser(String deviceId, DouUserEntity data) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkDevice.requestProductAddOrUpdateDouUserSuper(deviceId, data);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Looks up user data held for a device through the device delegate; the device type string
     * is forwarded unread.
     */
    public static int requestProductQueryDouUserInfo(String douId, String deviceType) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkDevice.requestProductQueryDouUserInfoSuper(douId, deviceType);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Scene position settings travel in one entity and go through the device delegate, not the
     * scene delegate.
     */
    public static int requestProductSetScenePositionCommon(final PositionCommonEntity entity) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkDevice.requestProductSetScenePositionCommonSuper(entity);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Shares the entity type with the scene variant above but calls a device-position delegate
     * method instead.
     */
    public static int requestProductSetDevPositionCommon(final PositionCommonEntity entity) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkDevice.requestProductSetDevPositionCommonSuper(entity);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Area positions are set through the device delegate here, separately from the area methods
     * built on mMiLinkArea.
     */
    public static int requestProductSetPositionArea(final PositionAreaEntity entity) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkDevice.requestProductSetPositionAreaSuper(entity);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Device-type positions use their own entity type and delegate method; the entity is forwarded
     * as is.
     */
    public static int requestProductSetPositionDevType(final PositionDevTypeEntity entity) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkDevice.requestProductSetPositionDevTypeSuper(entity);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Adds a common item through the device delegate; requestAddCommonScene below uses the same
     * entity type but the scene delegate.
     */
    public static int requestProductAddCommon(final CommonObjEntity entity) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkDevice.requestProductAddCommonSuper(entity);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Removal counterpart of the add above, using the same entity type and the device delegate.
     */
    public static int requestProductDelCommon(final CommonObjEntity entity) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkDevice.requestProductDelCommonSuper(entity);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Clears user data for a single device id; nothing in this class asks for confirmation or
     * keeps a copy.
     */
    public static int requestProductClearUserData(final String deviceId) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkDevice.requestProductClearUserDataSuper(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * All three strings are forwarded unread; they name the province, city and district.
     */
    public static int requestProductQueryAepCommunity(String provinceName, String cityName, String districtName) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkDevice.requestProductQueryAepCommunitySuper(provinceName,cityName,districtName);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }
    /**
     * 背景说明：查询用户设备是否存在
     *
     * @param accountPhone 账号手机号
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryUserDeviceHave(String accountPhone) {
        try {
            if(mMiLinkDevice == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The delegate method has no Super suffix but is reached through the same guard;
            // whether the account is registered arrives through the callback.
            return mMiLinkDevice.requestQueryUserDeviceHave(accountPhone);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 场景管理API *****************************************/

    /**
     * 背景说明：新增用户场景
     *
     * @param roomId 说明：long类型，房间ID
     * @param sceneIndex 说明：int类型，场景序号
     * @param name 说明：string类型，场景名称
     * @return 0：调用成功；负值：返回错误码
     */
    public static int requestAddUserScene(long roomId, int sceneIndex, String name) {
        try {
            // Scene methods depend on mMiLinkScene from initMiLinkCallback; sceneIndex is passed
            // through without a range check.
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkScene.requestAddUserSceneSuper(roomId, sceneIndex, name);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 修改用户场景
     *
     * @param scene 场景实体
     */
    public static int requestModfiyUserScene(SceneEntity scene) {
        try {
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The whole scene entity is forwarded, so the fields that identify the scene are
            // whatever the delegate reads from it.
            return mMiLinkScene.requestModfiyUserSceneSuper(scene);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /**
     * Deletes a scene identified by the entity; unlike the room delete it takes the entity rather
     * than a bare id.
     */
    public static int requestDelUserScene(SceneEntity scene) {
        try {
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkScene.requestDelUserSceneSuper(scene);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Uploads an image string for the scene; strImg is not inspected here.
     */
    public static int requestScenePhotoUpload(SceneEntity scene, String strImg) {
        try {
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkScene.requestScenePhotoUploadSuper(scene, strImg);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Scenes of the room are listed through the callback; roomId is not validated.
     */
    public static int requestQueryUserScene(long roomId) {
        try {
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkScene.requestQueryUserSceneSuper(roomId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Deprecated batch form; a List argument resolves to this overload, while a single
     * ActionObjEntity resolves to the overload below.
     */
    @Deprecated
    public static int requestAddUserSceneAction(SceneEntity scene, List<ActionObjEntity> actions_grp) {
        try {
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkScene.requestAddUserSceneActionSuper(scene, actions_grp);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Single-action form that replaces the deprecated list version; both go to overloads of the
     * same delegate method name.
     */
    public static int requestAddUserSceneAction(SceneEntity scene, ActionObjEntity action) {
        try {
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkScene.requestAddUserSceneActionSuper(scene, action);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Clears the listed actions from the scene; this list form has no single-action replacement
     * here.
     */
    public static int requestClearUserSceneAction(SceneEntity scene, List<ActionObjEntity> actions_grp) {
        try {
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkScene.requestClearUserSceneActionSuper(scene, actions_grp);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Actions of the scene are delivered through the callback; the entity is forwarded unchanged.
     */
    public static int requestQueryUserSceneAciton(SceneEntity scene) {
        try {
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkScene.requestQueryUserSceneAcitonSuper(scene);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Deprecated batch removal, chosen by overload resolution whenever a List is passed.
     */
    @Deprecated
    public static int requestDelUserSceneAction(SceneEntity scene, List<ActionObjEntity> actions_grp) {
        try {
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkScene.requestDelUserSceneActionSuper(scene, actions_grp);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Single-action removal that replaces the deprecated list form above.
     */
    public static int requestDelUserSceneAction(SceneEntity scene, ActionObjEntity action) {
        try {
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkScene.requestDelUserSceneActionSuper(scene, action);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Lists common scenes of a room; the common-scene methods share the CommonObjEntity type with
     * the device delegate's common methods.
     */
    public static int requestQueryCommonScene(long roomId) {
        try {
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkScene.requestQueryCommonSceneSuper(roomId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Adds a common scene through the scene delegate.
     */
    public static int requestAddCommonScene(CommonObjEntity common) {
        try {
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkScene.requestAddCommonSceneSuper(common);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Removes a common scene; the entity identifies which one.
     */
    public static int requestDeleteCommonScene(CommonObjEntity common) {
        try {
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkScene.requestDeleteCommonSceneSuper(common);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * The public name puts Scene last while the delegate method puts it first; endpointId is
     * forwarded unread.
     */
    public static int requestQueryEndpointRelationScene(String endpointId) {
        try {
            if (mMiLinkScene == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkScene.requestSceneQueryEndpointRelationSuper(endpointId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 区域管理API *****************************************/

    /**
     * 背景说明：新增区域下端点
     *
     * @param room_id        说明：房间ID
     * @param deviceArea_grp 说明：区域列表
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestAddUserRoomArea(long room_id, List<RoomAreaEntity> deviceArea_grp) {
        try {
            // Area methods depend on mMiLinkArea from initMiLinkCallback; the whole list of areas
            // goes in one request, and a null list is forwarded as is.
            if (mMiLinkArea == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkArea.requestAddUserRoomAreaSuper(room_id, deviceArea_grp);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：区域图片上传
     *
     * @param area_id    说明：区域ID
     * @param area_photo 说明：string类型，base64数据内容
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestUploadAreaPhoto(long area_id, String area_photo) {
        try {
            if (mMiLinkArea == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The photo goes to one area by id as a base64 string that is passed through without
            // decoding.
            return mMiLinkArea.requestUploadAreaPhotoSuper(area_id, area_photo);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /**
     * 背景说明：删除区域
     *
     * @param area_id 说明：区域ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestDeleteUserRoomArea(long area_id) {
        try {
            if (mMiLinkArea == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Deletes a whole area by id; endpoint-only removal is requestDeleteDeviceRoomArea.
            return mMiLinkArea.requestDeleteUserRoomAreaSuper(area_id);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：修改区域
     *
     * @param area_id 说明：区域ID
     * @param area_name 说明：区域名称
     * @param img_url 说明：图片地址
     * @param img_index 说明：图片序号
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestModifyUserRoomArea(long area_id, String area_name, String img_url, String img_index) {
        try {
            if (mMiLinkArea == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // img_url and img_index are strings, so they are not parsed or range-checked here.
            return mMiLinkArea.requestModifyUserRoomAreaSuper(area_id, area_name, img_url, img_index);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：查询用户区域
     *
     * @param room_id 说明：房间ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryUserRoomArea(long room_id) {
        try {
            if (mMiLinkArea == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Areas of the room come back through the callback.
            return mMiLinkArea.requestQueryUserRoomAreaSuper(room_id);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：区域下端点更新增加与移除
     *
     * @param area_id 说明：区域ID
     * @param device_endpt_grp 说明：指定区域下的所有端点信息
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestUpdateUserRoomAreaEndPoint(long area_id, List<String> device_endpt_grp) {
        try {
            if (mMiLinkArea == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Sends the full endpoint list for the area, which covers both additions and removals
            // in one request.
            return mMiLinkArea.requestUpdateUserRoomAreaEndPointSuper(area_id, device_endpt_grp);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /**
     * 背景说明：区域下端点删除
     * @param device_endpt_grp 说明：端点列表
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestDeleteDeviceRoomArea(List<String> device_endpt_grp) {
        try {
            if (mMiLinkArea == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Takes only endpoint strings and no area id, reaching a delegate method named with an
            // action prefix rather than request.
            return mMiLinkArea.actionAreaDeleteDeviceRoomAreaSuper(device_endpt_grp);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /************************************ 设备事件API *****************************************/

    /**
     * 背景说明：查询事件列表
     *
     * @param modelId 说明：string类型，型号ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryEventList(String modelId) {
        try {
            // Event methods depend on mMiLinkEvent; modelId is forwarded unread and events come back
            // through the callback.
            if (mMiLinkEvent == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkEvent.requestQueryEventListSuper(modelId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * All seven values, including limit and page, reach the delegate unchecked, so zero or
     * negative paging values are handled there.
     */
    public static int requestQueryUserEventList(String eventType, String deviceId, String endpointId, String start, String end, int limit, int page) {
        try {
            if (mMiLinkEvent == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkEvent.requestQueryUserEventListSuper(eventType, deviceId, endpointId, start, end, limit, page);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Event types are listed without arguments; the list arrives through the callback.
     */
    public static int requestQueryEventTypeList() {
        try {
            if (mMiLinkEvent == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkEvent.requestQueryEventTypeListSuper();
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * maxKeys is forwarded together with begin; nothing here checks one against the other.
     */
    public static int requestQueryOssEventFileList(int fileType, int begin, int maxKeys, String srcId) {
        try {
            if (mMiLinkEvent == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkEvent.requestQueryOssEventFileListSuper(fileType, begin, maxKeys, srcId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /*********************** 自动化相关 *****************************/
    /**
     * 新增(更新)用户自动化
     *
     * @param autoMation 自动化实体
     */
    public static int requestAddAutoMation(final AutomationEntity autoMation) {
        try {
            // Automation methods depend on mMiLinkAuto; the documented add-or-update behaviour
            // sits in the delegate, which receives the entity unchanged.
            if (mMiLinkAuto == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkAuto.requestAddAutoMationSuper(autoMation);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 删除自动化
     *
     * @param autoMation 自动化实体
     */
    public static int requestDelAutoMation(final AutomationEntity autoMation) {
        // Deletes the automation described by the entity; no local list of automations is kept
        // here.
        try {
            if (mMiLinkAuto == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkAuto.requestDelAutoMationSuper(autoMation);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 修改自动化
     *
     * @param autoMation 自动化实体
     */
    public static int requestModfiyAutoMation(final AutomationEntity autoMation) {
        // Separate modify path, although the add call is also documented as updating.
        try {
            if (mMiLinkAuto == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkAuto.requestModfiyAutoMationSuper(autoMation);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 查询自动化
     *
     * @param roomId 房间ID
     */
    public static int requestQueryAutoMation(final long roomId) {
        // Automations of the room arrive through the callback.
        try {
            if (mMiLinkAuto == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkAuto.requestQueryAutoMationSuper(roomId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /**
     * Same endpointId input as the scene variant but routed to the automation delegate.
     */
    public static int requestQueryEndpointRelationAuto(String endpointId) {
        try {
            if (mMiLinkAuto == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkAuto.requestAutomationQueryEndpointRelationSuper(endpointId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 数据统计API *****************************************/

    /**
     * 背景说明：查询历史用电量
     *
     * @param  time_index			说明：time_index时间索引数据
     * @param  deviceid		    	说明：string类型关联用户设备ID
     * @param  start_time           说明：string类型，启动时间
     * @param  end_time             说明：string类型，结束时间
     * @param  page                 说明：int类型，页码
     * @param  pagination           说明：int类型，每页数量
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryHistoryElec(int time_index, String deviceid, String start_time, String end_time, int page, int pagination){
        try {
            // Statistics methods depend on mMiLinkStatistics; times are strings and paging ints
            // are forwarded without range checks.
            if(mMiLinkStatistics == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkStatistics.requestQueryHistoryElecSuper(time_index,deviceid,start_time,end_time,page,pagination);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景说明：查询当前用电
     *
     * @param  deviceId		说明：string类型关联用户设备ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryCurrentElec(String deviceId){
        try {
            if(mMiLinkStatistics == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Current power figures for the device come back through the callback.
            return mMiLinkStatistics.requestQueryCurrentElecSuper(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 查询当前环境数据
     *
     * @param  detectorType	    说明：探测器类型
     * @param  deviceId		说明：string类型关联用户设备ID
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestQueryCurrentEnvir(int detectorType, String deviceId){
        // detectorType is a plain int forwarded unchanged, so the delegate decides which detector
        // data is read.
        try {
            if(mMiLinkStatistics == null){
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkStatistics.requestQueryCurrentEnvirSuper(detectorType,deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 云平台服务API *****************************************/

    public static int requestServicesUserSevice(long serviceId) {
        // Service methods depend on mMiLinkServices from initMiLinkCallback; serviceId is not
        // checked here.
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkServices.requestServicesUserSeviceSuper(serviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 修改用户私有服务项（服务类型固定为2）
     */
    public static int requestServicesModifyUserPrivateServiceItems(long itemId, String name, String password,
                                                                   String sendPush, String acceptPush, String deviceAc,
                                                                   String lockPasswordShare) {
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The service type is fixed to 2 and an empty string fills the position after
            // name, so callers cannot choose either value through this method.
            return mMiLinkServices.requestServicesModifyUserPrivateServiceItemsSuper(2L, itemId, name, "",
                    password, sendPush, acceptPush, deviceAc, lockPasswordShare);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestServicesDeleteUserPrivateServiceItems(long userId, long itemId) {
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Deletion needs both the user id and the item id; neither is checked locally.
            return mMiLinkServices.requestServicesDeleteUserPrivateServiceItemsSuper(userId, itemId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestServicesQueryUserLicenseForVChip(long itemId) {
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // License data for the item is reported through the callback.
            return mMiLinkServices.requestServicesQueryUserLicenseForVChipSuper(itemId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestServicesDeleteUserLicenseForVChip(String license, long itemUserId) {
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Deletes the given license for the user; the license string is forwarded unread.
            return mMiLinkServices.requestServicesDeleteUserLicenseForVChipSuper(license, itemUserId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestServicesAddOrUpdateItemOwnUser(long itemId, Integer ownUserId, String name, String havePwd,
                                                            String haveFingerprint, String haveCard, int acceptPush, int userType,
                                                            String pushTime, String startTime, String endTime, int holdingType) {
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // All twelve values go to the delegate in the same order; ownUserId is an Integer and
            // may be null, which the delegate can use to tell add from update.
            return mMiLinkServices.requestServicesAddOrUpdateItemOwnUserSuper(itemId, ownUserId, name, havePwd, haveFingerprint,
                    haveCard, acceptPush, userType, pushTime, startTime, endTime, holdingType);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestServicesQueryItemOwnUser(long itemId) {
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Users of the item come back through the callback.
            return mMiLinkServices.requestServicesQueryItemOwnUserSuper(itemId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * Removes a single item user by id.
     */
    public static int requestServicesDeleteItemOwnUser(long ownUserId) {
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkServices.requestServicesDeleteItemOwnUserSuper(ownUserId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestServicesBatchDeleteItemOwnUserData(long roomId, int userType, int dataType) {
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // userType and dataType are forwarded as filter values; which items match is decided
            // downstream.
            return mMiLinkServices.requestServicesBatchDeleteItemOwnUserDataSuper(roomId, userType, dataType);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestServicesBatchSaveItemOwnUser(List<CommunityLockItemEntity> items) {
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Saves the whole list in one request; a null or empty list reaches the delegate
            // unchanged.
            return mMiLinkServices.requestServicesBatchSaveItemOwnUserSuper(items);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestServicesQueryAllUserCommunityDev() {
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Takes no arguments, so the user whose devices are queried is whoever the delegate
            // considers current.
            return mMiLinkServices.requestServicesQueryAllUserCommunityDevSuper();
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestServicesYunAccount(String account) {
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The account string is forwarded unchanged.
            return mMiLinkServices.requestServicesYunAccountSuper(account);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestServicesGetIpcList(long roomId) {
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // This delegate method has no Super suffix but goes through the same guard and
            // exception mapping.
            return mMiLinkServices.requestServicesGetIpcList(roomId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestServicesQueryPrivateItemData(String startDate, String endDate, String page,
                                                          String recordType, String[] itemIds) {
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // itemIds is forwarded as an array and may be null or empty; date strings are not parsed
            // here.
            return mMiLinkServices.requestServicesQueryPrivateItemDataSuper(startDate, endDate, page, recordType, itemIds);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 上报私有服务项数据
     */
    public static int requestServicesQueryPrivateItemData(List<CommunityUserPrivateServiceDataEntity> dataList) {
        // Shares its name with the query overload above, but a List argument selects this
        // overload, which calls the delegate's report method.
        try {
            if (mMiLinkServices == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkServices.requestServicesReportPrivateItemDataSuper(dataList);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 云平台小区API *****************************************/

    public static int requestCommunityQueryRoomPerson(String communityId, String roomId, String proprietorId) {
        try {
            // Community methods depend on mMiLinkCommunity; ids are strings here but longs in the
            // register call below.
            if (mMiLinkCommunity == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkCommunity.requestCommunityQueryRoomPersonSuper(communityId, roomId, proprietorId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestCommunityRegisterRoomPerson(long communityId, long roomId, String proprietorId, int personRole,
                                                         String name, String phone, String sex,
                                                         String credentialType, String idNumber, String facePhotoPath, String idCardPhotoPath) {
        try {
            if (mMiLinkCommunity == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Eleven values go through in order; the photo paths are strings passed without
            // decoding, and personRole is an int with no range check here.
            return mMiLinkCommunity.requestCommunityRegisterRoomPersonSuper(communityId, roomId, proprietorId, personRole, name,
                    phone, sex, credentialType, idNumber, facePhotoPath, idCardPhotoPath);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestCommunityRegisterRoomPersonFace(String communityId, String roomId, String personId,
                                                             String photo) {
        try {
            if (mMiLinkCommunity == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Attaches a face photo to an existing person identified by the three ids.
            return mMiLinkCommunity.requestCommunityRegisterRoomPersonFaceSuper(communityId, roomId, personId, photo);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestCommunityQuerySevice() {
        try {
            if (mMiLinkCommunity == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Takes no arguments and calls the delegate's list method; the list arrives through
            // the callback.
            return mMiLinkCommunity.requestCommunityQuerySeviceListSuper();
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestCommunityDeleteRoomPersonPhoto(String communityId, String roomId, String personId,
                                                            String photoId) {
        try {
            if (mMiLinkCommunity == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Removes one photo identified by four ids, all forwarded unchanged.
            return mMiLinkCommunity.requestCommunityDeleteRoomPersonPhotoSuper(communityId, roomId, personId, photoId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ Bugly API *****************************************/

    public static int requestBuglyRedCodeErrorUpdata(String phone, String remoteId, String value) {
        try {
            // Error reports go through mMiLinkBugly, so nothing is reported before
            // initMiLinkCallback; phone, remoteId and value are forwarded as given.
            if (mMiLinkBugly == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkBugly.requestBuglyRedCodeErrorUpdataSuper(phone, remoteId, value);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 萤石API *****************************************/

    public static int requestEzvizAccountLogin(String account) {
        try {
            // Camera account methods depend on mMiLinkEzviz from initMiLinkCallback.
            if (mMiLinkEzviz == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkEzviz.requestEzvizAccountLoginSuper(account);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestEzvizAccountRegister(String account) {
        try {
            if (mMiLinkEzviz == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Registration takes only the account string; the outcome comes through the callback.
            return mMiLinkEzviz.requestEzvizAccountRegisterSuper(account);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestEzvizAddDevice(String deviceSerial, String validateCode, String name, long roomId) {
        try {
            if (mMiLinkEzviz == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The serial, validation code and name are forwarded with the room id; none are
            // checked here.
            return mMiLinkEzviz.requestEzvizAddDeviceSuper(deviceSerial, validateCode, name, roomId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestEzvizDelDevice(String deviceSerial) {
        try {
            if (mMiLinkEzviz == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Removes the camera by serial through the Ezviz delegate.
            return mMiLinkEzviz.requestEzvizDelDeviceSuper(deviceSerial);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestEzvizQueryAlarmEvent(EzvizAlarmEventQueryMap queryMap) {
        try {
            if (mMiLinkEzviz == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The whole query map is forwarded unchanged; matching alarm events arrive through the
            // callback.
            return mMiLinkEzviz.requestEzvizQueryAlarmEventSuper(queryMap);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 涂鸦API *****************************************/

    public static int requestTuyaAccountRegister(String account, String password) {
        // Convenience overload that passes a null schema to the three-argument form, so it uses the
        // same guard.
        return requestTuyaAccountRegister(account, password, null);
    }

    public static int requestTuyaAccountRegister(String account, String password, String schema) {
        try {
            if (mMiLinkTuya == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The delegate method has no Super suffix; schema may be null when called through the
            // two-argument overload.
            return mMiLinkTuya.requestTuyaAccountRegister(account, password, schema);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestTuyaUserDevice(String tuyaId, String schema,
                                            ResultCallback<List<TuyaDeviceEntity>> callback) {
        // Passes null for both pageNo and pageSize, leaving paging to the delegate's defaults.
        return requestTuyaUserDevice(tuyaId, schema, null, null, callback);
    }

    public static int requestTuyaUserDevice(String tuyaId, String schema, Integer pageNo, Integer pageSize,
                                            ResultCallback<List<TuyaDeviceEntity>> callback) {
        try {
            if (mMiLinkTuya == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Unlike most methods, the result goes to the supplied ResultCallback, not the
            // registered MiLinkCallback; the int only reports whether the request was issued.
            return mMiLinkTuya.requestTuyaUserDevice(tuyaId, schema, pageNo, pageSize, callback);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestTuyaAccountQuery(String account) {
        // Convenience overload passing a null schema.
        return requestTuyaAccountQuery(account, null);
    }

    public static int requestTuyaAccountQuery(String account, String schema) {
        try {
            if (mMiLinkTuya == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Forwards the account and schema to the Tuya delegate.
            return mMiLinkTuya.requestTuyaAccountQuery(account, schema);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 控制接口API *****************************************/

    public static int setUserDevInfoCache(List<UserDevInfoEntity> list) {
        // Writes straight into the MiLinkCache singleton with no delegate check, so it works
        // before initMiLinkCallback and always returns Error_Code_0.
        MiLinkCache.getInstance().setUserDevInfoList(list);
        return ErrorCodeType.Error_Code_0.getId();
    }

    public static int requestClearNetDeviceIp() {
        // Like the cache setter, this touches MiLinkCache directly and always reports
        // Error_Code_0, whether or not anything was stored.
        MiLinkCache.getInstance().clearNetDeviceIp();
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 背景说明：设置环境探测器
     *
     * @param  type         说明：功能码
     * @param  deviceId     说明：string类型
     * @param  value        说明：int类型
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestSetEnvirDetector(EnvirFuncCode type, String deviceId, int value) {
        try {
            // Control methods depend on mMiLinkControl from initMiLinkCallback; the function code,
            // deviceId and value are forwarded unchanged.
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkControl.requestSetEnvirDetector(type, deviceId, value);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestSetPmDetector(EnvirFuncCode type, String deviceId, int value) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Same arguments as the environment detector call but a separate delegate method for
            // PM detectors.
            return mMiLinkControl.requestSetPmDetector(type, deviceId, value);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestSetVocDetector(EnvirFuncCode type, String deviceId, int value) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Separate delegate method for VOC detectors, with the same arguments.
            return mMiLinkControl.requestSetVocDetector(type, deviceId, value);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestSetCo2Detector(EnvirFuncCode type, String deviceId, int value) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Separate delegate method for CO2 detectors, with the same arguments.
            return mMiLinkControl.requestSetCo2Detector(type, deviceId, value);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestBindSnj(String deviceId, String serviceId, String endpoint) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Three identifier strings are forwarded unchanged to the control delegate.
            return mMiLinkControl.requestBindSnj(deviceId, serviceId, endpoint);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /*********************** 设备订阅 *********************************/

    /**
     * 订阅设备信息
     */
    public static int requestSubscribeDevice() {
        try {
            // Depends on mMiLinkSubscribe, which only initMiLinkSubscribeCallback creates, so this
            // returns Error_Code_100 after initMiLinkCallback alone.
            if (mMiLinkSubscribe == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkSubscribe.requestSubscribeDeviceSuper();
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 取消订阅设备信息
     */
    public static int requestUnSubscribeDevice() {
        try {
            if (mMiLinkSubscribe == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The subscribe delegate survives unRegisterMiLinkSubscribeCallback, so this still
            // reaches it after unregistering.
            return mMiLinkSubscribe.requestUnSubscribeDeviceSuper();
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /************************************ 设备开关控制API *****************************************/

    /**
     * 背景说明：开关控制
     *
     * @param  deviceId		    说明：string类型关联用户设备ID
     * @param  requestMode      说明：开/关
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestSwitchControl(String deviceId, boolean requestMode) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The boolean is forwarded directly; the device command it becomes is built in the
            // control delegate.
            return mMiLinkControl.requestSwitchControl(deviceId, requestMode);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /************************************ 设备灯控接口API *****************************************/
    /**
     * 灯控制接口
     *
     * @param  deviceId		    说明：string类型关联用户设备ID
     * @param  requestMode      说明：int类型，控制值
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestLightControl(String deviceId, int requestMode) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The int form passes a single control value; the overload below takes LightCtrlArgs
            // for richer settings.
            return mMiLinkControl.requestLightControl(deviceId, requestMode);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /**
     * 控制灯方法
     *
     * @param deviceId 设备ID
     * @param args     灯控参数实体
     */
    public static int requestLightControl(String deviceId, LightCtrlArgs args) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // LightCtrlArgs is forwarded as given, so any rules about which of its fields apply
            // belong to the delegate.
            return mMiLinkControl.requestLightControl(deviceId, args);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 设备窗帘接口API *****************************************/
    /**
     * 窗帘控制
     *
     * @param  deviceId		    说明：string类型关联用户设备ID
     * @param  requestMode      说明：int类型，控制值
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestCurtainControl(String deviceId, int requestMode) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // requestMode is forwarded unchecked, so what a given value does to the curtain is
            // defined downstream.
            return mMiLinkControl.requestCurtainControl(deviceId, requestMode);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 设备空调控制API *****************************************/
    /**
     * 空调控制
     *
     * @param  deviceId		    说明：string类型关联用户设备ID
     * @param  args             空调控制参数
     * @return 返回值说明：
     * 0：调用成功
     * 负值：返回错误码
     */
    public static int requestAirControl(String deviceId, AirCtrlArgs args) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Air-conditioning settings travel in AirCtrlArgs and are passed through unchanged.
            return mMiLinkControl.requestAirControl(deviceId, args);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 新风控制
     *
     * @param deviceId 设备ID
     * @param args     入参具体规则见FreshAirArgs
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestFreshAirControl(String deviceId, FreshAirArgs args) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The argument rules are documented on FreshAirArgs and enforced, if at all, in the
            // delegate.
            return mMiLinkControl.requestFreshAirControl(deviceId, args);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 地暖控制
     *
     * @param deviceId 设备ID
     * @param args     地暖控制参数
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestFloorHeatingControl(String deviceId, FloorHeatingArgs args) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Floor-heating settings are passed through as one object.
            return mMiLinkControl.requestFloorHeatingControl(deviceId, args);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 新风扩展控制
     *
     * @param deviceId 设备ID
     * @param ext      扩展控制值
     */
    public static int requestFreshAirExtControl(String deviceId, int ext) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // ext is a plain int forwarded without checks, separate from the FreshAirArgs form.
            return mMiLinkControl.requestFreshAirExtControl(deviceId, ext);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 设备红外接口API *****************************************/

    /**
     * 红外控制
     *
     * @param deviceId 设备ID
     * @param keyId    按键编号
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestInfraredControl(String deviceId, int keyId) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // keyId is forwarded without a check.
            return mMiLinkControl.requestInfraredControl(deviceId, keyId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 红外遥控控制学习
     *
     * @param deviceId 设备ID
     * @param keyId    按键编号
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestInfraredStudy(String deviceId, int keyId) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The learned code reaches the app through the callback, not this return value.
            return mMiLinkControl.requestInfraredStudy(deviceId, keyId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 红外遥控控制停止学习
     *
     * @param deviceId 设备ID
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestInfraredStopStudy(String deviceId) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Ends learning on the device without any local state change.
            return mMiLinkControl.requestInfraredStopStudy(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 读红外的遥控器地址信息
     *
     * @param deviceId 设备ID
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestInfraredReadAddr(String deviceId) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The read address comes back through the callback.
            return mMiLinkControl.requestInfraredReadAddr(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 创建红外端点对象
     *
     * @param title        标题
     * @param endpointId   端点ID
     * @param serviceName  服务标识
     * @param endpointList 端点列表
     */
    public static EndPointEntity createInfraredEndpoint(String title, int endpointId, String serviceName, List<EndPointEntity> endpointList) {
        // A static helper that builds an entity through MiLinkSuperDevice without any delegate, so
        // it needs no init and has no try block.
        return MiLinkSuperDevice.createInfraredEndpoint(title, endpointId, serviceName, endpointList);
    }

    /**
     * 通用红外控制
     *
     * @param deviceId 设备ID
     * @param type     型号类型
     * @param value    值
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestUniversalInfraredCtrl(String deviceId, int type, int value) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // type and value are forwarded unchanged to the control delegate.
            return mMiLinkControl.requestUniversalInfraredCtrl(deviceId, type, value);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 通用红外控制测试
     *
     * @param deviceId  设备ID
     * @param masterKey key
     * @param label     标签
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestUniversalInfraredCtrlTest(String deviceId, String masterKey, String label) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // masterKey and label are forwarded as strings, without any local checks.
            return mMiLinkControl.requestUniversalInfraredCtrlTest(deviceId, masterKey, label);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 通用红外遥控控制
     *
     * @param deviceId 设备ID
     * @param value    值
     * @param type     型号类型
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestUniversalInfraredRemoteCtrl(String deviceId, int value, int type) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The three-argument form; the five-argument overload below also carries freq and
            // code.
            return mMiLinkControl.requestUniversalInfraredRemoteCtrl(deviceId, value, type);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 通用红外遥控控制
     *
     * @param deviceId 设备ID
     * @param value    值
     * @param type     型号类型
     * @param freq     频率
     * @param code     code
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestUniversalInfraredRemoteCtrl(String deviceId, int value, int type, int freq, String code) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Adds frequency and code to the remote command; code is forwarded unread.
            return mMiLinkControl.requestUniversalInfraredRemoteCtrl(deviceId, value, type, freq, code);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 添加指定型号遥控控制列表
     *
     * @param deviceId 设备ID
     * @param type     型号类型
     * @param codes    红外码列表
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestUniversalInfraredInsert(String deviceId, int type, List<UniversalIRCode> codes) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The code list is forwarded for the given type; null or empty lists reach the
            // delegate as is.
            return mMiLinkControl.requestUniversalInfraredInsert(deviceId, type, codes);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 删除指定型号遥控控制列表
     *
     * @param deviceId 设备ID
     * @param type     型号类型
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestUniversalInfraredDelete(String deviceId, int type) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Removes the control list for one type on the device.
            return mMiLinkControl.requestUniversalInfraredDelete(deviceId, type);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 清除指定遥控所有控制列表
     *
     * @param deviceId 设备ID
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestUniversalInfraredClear(String deviceId) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            return mMiLinkControl.requestUniversalInfraredClear(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 通用红外控制学习
     *
     * @param deviceId 设备ID
     * @param type     型号类型
     * @param on       0：关闭, 1:开启
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestUniversalInfraredStudy(String deviceId, int type, int on) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // on is an int and is not range-checked here.
            return mMiLinkControl.requestUniversalInfraredStudy(deviceId, type, on);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 通用红外控制-停止学习
     *
     * @param deviceId 设备ID
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestUniversalInfraredStopStudy(String deviceId) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Stops universal learning on the device.
            return mMiLinkControl.requestUniversalInfraredStopStudy(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestUniversalInfraredSetParam(String deviceId, UniversalIRParam param) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The parameter object is forwarded unchanged.
            return mMiLinkControl.requestUniversalInfraredSetParam(deviceId, param);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景乐/韵律灯
     */
    public static int requestBgmControl(String deviceId, BgmCtrlArgs args) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // BgmCtrlArgs form; the overload below sends a single BgmEnums.ExtFunc value instead.
            return mMiLinkControl.requestBgmControl(deviceId, args);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景乐/韵律灯
     */
    public static int requestBgmControl(String deviceId, BgmEnums.ExtFunc func) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The enum overload selects one extended function rather than a full argument set.
            return mMiLinkControl.requestBgmControl(deviceId, func);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 场景化控制
     *
     * @param sceneId 情景Id
     * @param roomKey 房间Key
     */
    public static int requestSceneControl(int sceneId, long roomKey) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // sceneId and roomKey go to the control delegate, not the scene delegate, since this
            // triggers rather than edits a scene.
            return mMiLinkControl.requestSceneControl(sceneId, roomKey);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 设备功能接口API *****************************************/

    /**
     * 智能插座开关
     *
     * @param deviceId 设备ID
     * @param on       开/关
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestSocketSwitch(String deviceId, boolean on) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The socket switch uses its own delegate method, separate from requestSwitchControl.
            return mMiLinkControl.requestSocketSwitch(deviceId, on);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 插座延时任务
     *
     * @param deviceId 设备ID
     * @param status   开/关
     * @param count    延时时长
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestSocketDelay(String deviceId, boolean status, int count) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // count is forwarded without a range check; zero or negative delays are handled
            // downstream.
            return mMiLinkControl.requestSocketDelay(deviceId, status, count);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 插座定时任务
     *
     * @param deviceId 设备ID
     * @param timers   定时任务参数
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestSocketSetTimers(String deviceId, SocketTimerArgs[] timers) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The array is passed as given, including null.
            return mMiLinkControl.requestSocketSetTimers(deviceId, timers);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 插座添加定时任务
     *
     * @param deviceId 设备ID
     * @param timerArgs 定时任务参数
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestSocketAddTimer(String deviceId, SocketTimerArgs timerArgs) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Adds a single timer.
            return mMiLinkControl.requestSocketAddTimer(deviceId, timerArgs);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 插座删除定时任务
     *
     * @param deviceId 设备ID
     * @param timerId  定时器Id
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestSocketDelTimer(String deviceId, int timerId) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The int identifies which timer to remove.
            return mMiLinkControl.requestSocketDelTimer(deviceId, timerId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 插座记忆功能
     *
     * @param deviceId 设备ID
     * @param on       开/关
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestSocketMemory(String deviceId, boolean on) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Forwards the on/off flag.
            return mMiLinkControl.requestSocketMemory(deviceId, on);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 订阅实时功率
     *
     * @param deviceId 设备ID
     * @param param    0:关闭 1:开启
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestSubscribeSocketPower(String deviceId, int param) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The 0/1 flag is an int and is not checked here.
            return mMiLinkControl.requestSubscribeSocketPower(deviceId, param);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 取消订阅实时功率
     *
     * @param deviceId 设备ID
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestUnsubscribeSocketPower(String deviceId) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Separate delegate method rather than calling the subscribe method with 0.
            return mMiLinkControl.requestUnsubscribeSocketPower(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 获取插座实时功率
     *
     * @param deviceId 设备ID
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestReadPower(String deviceId) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The power reading arrives through the callback.
            return mMiLinkControl.requestReadPower(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 设备传感器警报API *****************************************/
    /**
     * 清除报警
     *
     * @param deviceId 警报设备ID
     */
    public static int requestClearAlarm(String deviceId) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Clears the alarm on one device through the control delegate.
            return mMiLinkControl.requestClearAlarm(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 警报状态
     *
     * @param deviceId 警报设备ID
     * @param status   值: 0,禁用;1,启用
     */
    public static int requestSetAlertStatus(String deviceId, int status) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // status is an int forwarded unchecked.
            return mMiLinkControl.requestSetAlertStatus(deviceId, status);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 设备报警时长
     *
     * @param deviceId 警报设备ID
     * @param status   时长
     */
    public static int requestSetAlarmDelay(String deviceId, int status) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The duration is forwarded as an int with no unit conversion in this class.
            return mMiLinkControl.requestSetAlarmDelay(deviceId, status);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /************************************ 设备升级与重启API *****************************************/

    /**
     * 获取设备信息
     *
     * @param deviceId 设备ID
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestGetDevInfo(final String deviceId) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Device info arrives through the callback.
            return mMiLinkControl.requestGetDevInfo(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 恢复出厂设置
     *
     * @param deviceId 设备ID
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestRestore(final String deviceId) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Factory reset is forwarded immediately; no confirmation step exists in this class.
            return mMiLinkControl.requestRestore(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 背景： 进入设备工厂模式
     *
     * @param deviceId 设备ID
     * @return 0：调用成功, 负值：返回错误码
     */
    public static int requestFactory(String deviceId){
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Forwarded like the other device commands.
            return mMiLinkControl.requestFactory(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 设备固件升级
     * @param deviceId 设备ID
     * @param version 需要升级到的版本
     * @param verType 版本类型
     * @param url 升级文件地址
     * @param md5 文件md5
     * @param innerId 内部版本号
     * @param force 是否强制升级
     */
    public static int requestUpgrade(final String deviceId, final String version, final int verType, final String url, final String md5,
                                     final String innerId, final int force) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The seven-argument form passes each version field separately; the overload below
            // takes them bundled in a VersionEntity.
            return mMiLinkControl.requestUpgrade(deviceId, version, verType, url, md5, innerId, force);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    public static int requestUpgrade(final String deviceId, final VersionEntity versionEntity) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Forwards the VersionEntity as given.
            return mMiLinkControl.requestUpgrade(deviceId, versionEntity);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /*************************** 设备发现相关 *********************************/

    /**
     * 开始设备发现
     *
     * @param param 设备发现参数
     */
    public static int requestStartDeviceDiscover(DeviceDiscoverParam param) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The discovery parameters are forwarded unchanged.
            return mMiLinkControl.requestStartDeviceDiscover(param);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 设备映射关系添加
     *
     * @param roomId             房间ID
     * @param macId              关联厂商网关设备ID
     * @param subDevice          网关下关联子设备对应的所有信息
     * @param existingSubDevices 网关下关联子设备对应的列表信息
     */
    public static int requestAddSubDevice(long roomId, String macId, DeviceObjEntity subDevice, List<DeviceObjEntity> existingSubDevices) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The room id, the gateway's id and the sub-device entities go to the control delegate
            // in one request.
            return mMiLinkControl.requestAddSubDevice(roomId, macId, subDevice, existingSubDevices);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 设备映射关系删除
     *
     * @param deviceId 网关下关联子设备信息
     */
    public static int requestDelSubDevice(String deviceId) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Takes a single string describing the sub-device, not the entity used when adding.
            return mMiLinkControl.requestDelSubDevice(deviceId);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 停止设备发现
     */
    public static int requestStopDeviceDiscover() {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // Stops the discovery started by requestStartDeviceDiscover.
            return mMiLinkControl.requestStopDeviceDiscover();
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /*************************** 蓝牙门锁相关 *********************************/

    /**
     * 开门
     *
     * @param deviceID 设备ID
     * @param pwd      开门参数
     */
    public static int requestBleOpenDoor(String deviceID, int pwd) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // pwd is an int here, while the two BLE methods below take a string pin.
            return mMiLinkControl.requestBleOpenDoor(deviceID, pwd);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }

    /**
     * 设置密钥
     *
     * @param deviceID 设备ID
     * @param pin      密钥
     */
    public static int requestBleSetPIN(String deviceID, String pin) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The key string is forwarded to the delegate unchanged.
            return mMiLinkControl.requestBleSetPIN(deviceID, pin);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }


    /**
     * 获取蓝牙信息
     *
     * @param deviceID 设备ID
     * @param pin      校验
     */
    public static int requestBleGetInfo(String deviceID, String pin) {
        try {
            if (mMiLinkControl == null) {
                return ErrorCodeType.Error_Code_100.getId();
            }
            // The check string is forwarded unchanged.
            return mMiLinkControl.requestBleGetInfo(deviceID, pin);
        } catch (Exception e) {
            LogUtils.prettyPrint(e);
            return ErrorCodeType.Error_Code_1.getId();
        }
    }
}
