/*
 * Serves as the shared base of the main screen. It validates the stored user token, then sends
 * requests for user info, rooms, devices, community services and push registration. Each callback
 * writes its results into the local SQLite store and announces them over EventBus. Replies arrive
 * through MiLink kick and subscribe callbacks and through HttpCallbackHelp interfaces, all
 * registered again in onResume. A second login path runs through the Dong SDK: register, then
 * set-secret, then login, then authentication, which enables handling of incoming and offline
 * calls. Static flags such as isRequest, tokenEntity and intoTime outlive one instance and decide
 * which requests run after a restart or a return from background.
 */
package com.smarthome.mili.mihome.publics.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.melsatra.dongsdk.DeviceInfo;
import com.melsatra.dongsdk.DongSDKProxy;
import com.melsatra.jnisdk.InfoUser;
import com.pritatec.milink.apis.MiLinkApiCallbackProxy;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CategoryEntity;
import com.pritatec.milink.https.entity.CommunityAllUserServiceEntity;
import com.pritatec.milink.https.entity.CommunityCollectionEntity;
import com.pritatec.milink.https.entity.CommunityRoomEntity;
import com.pritatec.milink.https.entity.CommunityServiceEntity;
import com.pritatec.milink.https.entity.CommunityServiceListEntity;
import com.pritatec.milink.https.entity.CommunityUserServiceEntity;
import com.pritatec.milink.https.entity.CommunityUserServiceItemEntity;
import com.pritatec.milink.https.entity.IpcListEntity;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.TokenEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.pritatec.milink.thing.entities.DeviceStatus;
import com.pritatec.smartapp.home.tuya.TyLoginManager;
import com.pritatec.smartapp.home.tuya.event.TyAccountTypeChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.sdk.TuyaApi;
import com.pritatec.smartapp.main.GTPushManager;
import com.pritatec.smartapp.main.account.activity.LoginActivity;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.PublicCache;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.db.dao.DaoComCollectionEntity;
import com.smarthome.mili.mihome.community.db.dao.DaoCommunityDevice;
import com.smarthome.mili.mihome.community.db.dao.DaoCommunityItemDevice;
import com.smarthome.mili.mihome.community.db.dao.DaoCommunityRoomEntity;
import com.smarthome.mili.mihome.community.db.dao.DaoCommunityServer;
import com.smarthome.mili.mihome.community.db.dao.DaoCommunityToolEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjComCollectionEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityIpcEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityRoomEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityServiceEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityToolEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityUserServiceItemEntity;
import com.smarthome.mili.mihome.family.activity.DialogLoginOutActivity;
import com.smarthome.mili.mihome.family.activity.DialogPushActivity;
import com.smarthome.mili.mihome.family.activity.NewsDevice;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.bean.ObjPush;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.fragment.MainRoom;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivitySimple;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;
import com.smarthome.mili.mihome.publics.utils.DongHttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.SPUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements five HttpCallbackHelp listener interfaces itself; the registrations in onResume route
 * device-list, room, login, push-set and community replies to the methods below.
 */
public abstract class MainActivityBase extends BaseActivitySimple
        implements HttpCallbackHelp.HttpCallbackGetDeviceList, HttpCallbackHelp.HttpCallbackQueryUserRoom, HttpCallbackHelp.HttpCallbackUserLogin, HttpCallbackHelp.HttpCallbackPushSet, HttpCallbackHelp.HttpCallbackCommunity {

    /**
     * Receives the set-secret reply and logs into Dong on success, which completes the chain that
     * onUserError starts.
     */
    private BaseDongCallbackRegist baseDongCallbackRegist = new BaseDongCallbackRegist();
    /**
     * Receives Dong authentication results, login errors and incoming calls; registered with
     * DongHttpCallbackHelp in initDongDong.
     */
    private BaseDongAccountCallback baseDongAccountCallback = new BaseDongAccountCallback();
    /**
     * Assigned only in initDongDong, so loginDongdong and BaseDongCallbackRegist.onSetSecret
     * depend on initDongDong having run first.
     */
    private DongHttpCallbackHelp dongHttpCallbackHelp;
    private MainMiLinkApiCallback mMiLinkCallKickbackImp = new MainMiLinkApiCallback();
    private BaseActivityMiLinkSubscribeCallbackImp MiLinkSubscribeCallBackImp = new BaseActivityMiLinkSubscribeCallbackImp();

    /**
     * Set true only when Dong authentication succeeds; onCommunityQuerySeviceList checks it so it
     * does not start a second Dong login.
     */
    public static boolean isDongLoginState;

    /**
     * Shared by the Dong set-secret request and the Dong logins in onSetSecret and loginDongdong,
     * so the secret that is set and the password used to log in match. Read from the setting
     * milink.dong.secret; without it the built-in default.
     */
    private static final String dongDefaultPwd = System.getProperty("milink.dong.secret", "123456");

    /**
     * While true, offline call pushes and queued incoming calls are not opened as an answer
     * screen.
     */
    public static boolean isVideoInto;

    /**
     * Set false in onResume and true in finish; being static, it reflects the most recent
     * instance.
     */
    public static boolean isFinish;
    //是不是处理推送
    private static boolean isDealPushMiLink;
    private static boolean isDealPushDongDong;
    //记录按返回键的时间
    private long mTouchTime = 0;
    //主界面是否显示
    private boolean isMainShow = true;
    /**
     * Launch source read from the intent; it chooses the loading-dialog timeout and the changePwd
     * flag in initView.
     */
    private String from = "";

    //是否已请求过数据
    public static boolean isRequest;
    /**
     * Holds a type 3 token result so that onResume can replay checkToken when the activity
     * returns; onResume clears it after the replay.
     */
    public static TokenEntity tokenEntity;
    /**
     * Community whose services are requested and stored. It is set by event 561 or chosen in
     * onCommunityQuerySeviceList, and it is read when the per-community service reply arrives.
     */
    private int mSelectCommunityId;
    /**
     * Main-thread handler that carries the delayed dialog dismissal and the delayed handling of
     * Dong pushes.
     */
    private Handler handler = new Handler();

    /**
     * Newest incoming Dong call. It is kept until dealWithOnCall handles it, so a call received in
     * the background can still be handled in onResume.
     */
    private DeviceInfo callInDeviceInfo = null;

    /**
     * Closes the loading dialog unless the activity is finishing. onGetDeviceListFromPlatform
     * posts it after a delay that grows with the number of devices.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                dismissDoingDialog(TAG + "runnable");
            }
        }
    };
    private boolean changePwd = false;


    @Override
    public void initView(Bundle savedInstanceState) {
        // getStringExtra gives null when the extra is absent; the equals calls below are made on
        // the literals, so a null from is simply not matched.
        from = getIntent().getStringExtra("from");
        if ("changePwd".equals(from)) changePwd = true;
        // A fresh login gets a 15000 ms loading timeout and every other launch 5000 ms; the
        // callbacks may close the dialog earlier.
        if ("login".equals(from)) {
            showDoingDialog(getString(R.string.isLoding), 15000);
        } else {
            showDoingDialog(getString(R.string.isLoding), 5000);
        }
        LogUtils.d(TAG + "方法---initView", "isMainShow=" + isMainShow + "  isRequest= " + isRequest);

    }

    @Override
    protected void initOnClick() {

    }

    /**
     * True while the app is in the foreground. onStart sets it, and onStop clears it only when
     * ActivityManageUtils.isAppOnForeground reports false; onCall reads it to decide whether to
     * answer at once.
     */
    private boolean isForeground = false;

    @Override
    protected void initData() {
        // The kick callback is registered before the token request below, because the validation
        // result comes back through MainMiLinkApiCallback.onUserValidateToken.
        MiLinkSuperApi.initMiLinkKickCallback(mMiLinkCallKickbackImp);
        MiLinkSuperApi.registerMiLinkKickCallback(mMiLinkCallKickbackImp);
        //注册订阅设备回调
        MiLinkSuperApi.initMiLinkSubscribeCallback(MiLinkSubscribeCallBackImp);
        MiLinkSuperApi.registerMiLinkSubscribeCallback(MiLinkSubscribeCallBackImp);

        //****************验证Token*****************
        MiLinkSuperApi.requestUserValidateToken(UserCache.getUserName(), "", "", UserCache.getUserToken());
        LogUtils.d(TAG + "请求--验证Token", "getUserName()=" + UserCache.getUserName());
    }

    @Override
    protected void initViewData() {
        //****************判断是否显示-个推推送*****************
        ObjPush objPushMiLink = MyApplication.objPushMiLink;
        LogUtils.d(TAG + "个推--initViewData", "isDealPushMiLink =" + isDealPushMiLink + "==isDealPushDongDong===" + isDealPushDongDong);
        // Returns when a MiLink push is already being handled; the flag is raised only around the
        // isShowPushMiLink call.
        if (isDealPushMiLink) return;
        if (objPushMiLink != null && StringUtils.isNoString(objPushMiLink.getCalledContent())) {
            isDealPushMiLink = true;
            this.isShowPushMiLink(objPushMiLink);
            isDealPushMiLink = false;
            LogUtils.d(TAG + "个推--initViewData", "isDealPushMiLink =" + isDealPushMiLink);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d(TAG + "个推--onNewIntent", "isDealPushMiLink =" + isDealPushMiLink + "==isDealPushDongDong===" + isDealPushDongDong);
        // Dong push handling runs 500 ms later through runnableDongDongPush, while the MiLink push
        // below is handled at once.
        if (!isDealPushDongDong) {
            handler.postDelayed(runnableDongDongPush, 500);
        }
        if (!isDealPushMiLink) {
            ObjPush objPushMiLink = MyApplication.objPushMiLink;
            if (objPushMiLink != null && StringUtils.isNoString(objPushMiLink.getCalledContent())) {
                isDealPushMiLink = true;
                this.isShowPushMiLink(objPushMiLink);
                isDealPushMiLink = false;
                LogUtils.d(TAG + "个推--onNewIntent", "isDealPushMiLink =" + isDealPushMiLink);

            }
        }
    }

    /**
     * Acts on the token type from validation: 1 starts the data requests, 2 opens LoginActivity
     * and finishes, and 3 stores the result and shows the logged-in-elsewhere dialog. It is called
     * from onUserValidateToken and replayed from onResume with a stored result.
     */
    public void checkToken(final TokenEntity token) {
        int type = token.getType();
        boolean isShowLoginOutAc = MyApplication.isShowLoginOutAc;
        switch (type) {
            case 1:
                // mi_Tuya drops to 0 for a Tuya account that has no MiLink devices. That account
                // logs into Tuya and skips the MiLink user-info and room requests, while the
                // community and push requests still run.
                int mi_Tuya = 1;
                if (!SPUtils.getSPIsMLDevice() && SPUtils.getSPIsTuyaAccount()) {
                    mi_Tuya = 0;
                    TyLoginManager.getInstance().login();
                }
                LogUtils.d(TAG + "Main-Token有效", "******isRequest*****" + isRequest);
                //判断token有效,请求数据
                if (!isRequest) {
                    isRequest = true;
                    if(mi_Tuya != 0){
                        //****************修改用户信息*****************
                        MiLinkSuperApi.requestQueryUserInfo();
                        //***************请求用户所在房屋信息***************/
                        MiLinkSuperApi.requestQueryUserRoom("");
                    }
                    //***************请求是否开通社区***************
                    MiLinkSuperApi.requestCommunityQuerySevice();
                    //***************请求拉取所有社区服务
                    MiLinkSuperApi.requestServicesQueryAllUserCommunityDev();

                    //**************注册个推推送**************
                    requestPushSet();
                }
                break;
            case 2:
                LogUtils.d(TAG + "Main-Token超时", "***********");
                dismissDoingDialog(TAG + "checkToken-Token超时");
                // When MyApplication.isShowLoginOutAc is set, no login screen is started; onResume
                // resets that flag.
                if (isShowLoginOutAc) return;
                Intent toLogin = new Intent();
                toLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                toLogin.setClass(mContext, LoginActivity.class);
                startActivity(toLogin);
                finish();
                break;
            case 3:
                // Keeps the result so that onResume can replay checkToken after the dialog
                // activity closes and this activity comes back.
                tokenEntity = token;
                LogUtils.d(TAG + "Main-Token异地", "***********");
                dismissDoingDialog(TAG + "checkToken-Token异地");
                //time转成日期字符串
                String loginTime = TimeUtils.stampToDateStr13(token.getLast_login_time(), mContext);
                String mHint = "";
                // Client types 2, 3 and 4 each pick their own middle fragment and share the
                // closing hint3; any other value uses hint4 and has no closing fragment.
                int clientType = token.getLast_login_client_type();
                if (clientType == 2) {
                    mHint = getString(R.string.token_out_hint1) + loginTime + getString(R.string.token_out_hint21) + getString(R.string.token_out_hint3);
                } else if (clientType == 3) {
                    mHint = getString(R.string.token_out_hint1) + loginTime + getString(R.string.token_out_hint22) + getString(R.string.token_out_hint3);
                } else if (clientType == 4) {
                    mHint = getString(R.string.token_out_hint1) + loginTime + getString(R.string.token_out_hint23) + getString(R.string.token_out_hint3);
                } else {
                    mHint = getString(R.string.token_out_hint1) + loginTime + getString(R.string.token_out_hint4);
                }
                Intent intent = new Intent(mContext, DialogLoginOutActivity.class);
                intent.putExtra("content", mHint);
                startActivity(intent);
                break;
        }
    }

    //注册个推token
    public void requestPushSet() {
        String token = GTPushManager.getToken();
        LogUtils.d(TAG + "请求--注册个推推送TOKEN", "pushToken=" + token);
        // Registration is skipped when the push token fails the StringUtils.isNoString check;
        // empty strings are passed for the other fields.
        if (StringUtils.isNoString(token)) return;
        MiLinkSuperApi.requestPushSet("", "", "", "", "", token);

    }

    //来电离线呼叫消息推送数据过滤+批量处理一下
    private Runnable runnableDongDongPush = new Runnable() {
        @Override
        public void run() {
            // Reads the offline call push stored on MyApplication; nothing happens when none is
            // stored.
            ObjPush objPushDongDong = MyApplication.objPushDongDong;
            if (objPushDongDong == null) return;
            String calledContent = objPushDongDong.getCalledContent();
            if (!StringUtils.isNoString(calledContent)) {
                Log.e(TAG + "个推-离线-咚咚推送", "登入成功！==true");
                // The flag is held only for the duration of the call, so onNewIntent and
                // onAuthenticate skip posting another handling meanwhile.
                isDealPushDongDong = true;
                isShowPushDongDong(objPushDongDong, calledContent);
                Log.e(TAG + "个推-离线-咚咚推送", "登入成功！==false");

                isDealPushDongDong = false;
            }

        }
    };

    /**
     * Opens the answer screen for an offline Dong call push. The content must start with C, have
     * '<' at index 2, and contain both "> <" and "|". The device id is the text after the last
     * "|"; for example, content ending in "|1024" opens device 1024.
     */
    public void isShowPushDongDong(ObjPush objPush, String calledContent) {
        LogUtils.d(TAG + "个推-离线-咚咚推送", "objPush=" + objPush + "==calledContent==" + calledContent);
        if (objPush == null || calledContent == null || !calledContent.startsWith("C")) return;
        boolean isCallOk = calledContent.charAt(2) == '<' && calledContent.contains("> <") && calledContent.contains("|");
        if (isCallOk) {
            try {
                //最后一个"|"之后是呼叫设备的ID
                String[] split = calledContent.split("\\|");
                String deviceIdText = split[split.length - 1];
                int callDeviceInfoID = Integer.parseInt(deviceIdText);
                // During a video call the method returns here, before the clearing below, so
                // MyApplication.objPushDongDong stays set for a later attempt.
                if (isVideoInto) {
                    return;
                } else {
                    DongHttpCallbackHelp.openAnswerPlay(mContext, callDeviceInfoID);
                }
            } catch (Exception e) {
                LogUtils.d(TAG + "个推-离线-咚咚推送", "isShowPush-->异常=" + e.getMessage());
            }
            // Cleared only for content that passed the format check; content that fails the check
            // stays stored.
            MyApplication.objPushDongDong = null;
        }
    }

    /**
     * Routes an offline MiLink push. A push without an app type opens NewsDevice for message types
     * 52 and 53, or DialogPushActivity for type 20. Any push that carries an app type opens
     * DialogPushActivity. A push without desc_val never opens the dialog.
     */
    public void isShowPushMiLink(ObjPush objPush) {
        LogUtils.d(TAG + "个推-离线-米立方推送", "objPush=" + objPush);
        if (objPush != null) {
            try {
                //52、53推送到消息页面，20推送到弹窗界面

                String message_type = objPush.getMessage_type();
                String app_type = objPush.getApp_type();
                String desc_val = objPush.getDesc_val();

                LogUtils.d(TAG + "个推-离线-米立方推送", "==getApp_type==" + app_type + "==getContent==" + objPush.getContent() + "==getDevice_name==" + objPush.getDevice_name() + "==getItem_id==" + objPush.getItem_id() + "==getDesc_val==" + desc_val);
                if (app_type == null && message_type != null) {
                    if (message_type.equals("52") || message_type.equals("53")) {
                        //判断界面是否在最新的位置
                        boolean isShowComm = ActivityManageUtils.isForeground(mContext, "NewsDevice");
                        LogUtils.d(TAG + "个推-离线-米立方推送", "isShowPush  ->isShowComm= " + isShowComm);
                        if (!isShowComm) {
                            PublicCache.setInfoPush("1");
                            Intent intent = new Intent(mContext, NewsDevice.class);
                            intent.putExtra("isPush", 1);
                            mContext.startActivity(intent);
                        }
                    } else if (message_type.equals("20")) {
                        if (desc_val == null) return;
                        Intent intent = new Intent(mContext, DialogPushActivity.class);
                        intent.putExtra("data", "outLine");
                        intent.putExtra("objPush", objPush);
                        mContext.startActivity(intent);
                    }
                    // Pushes with no app type end here, even when the message type is none of 52,
                    // 53 or 20.
                    return;
                }
                //所有需显示弹窗界面的推送
                if (desc_val == null) return;
                // Reached only by pushes that carry an app type, and only when desc_val is
                // present.
                Intent intent = new Intent(mContext, DialogPushActivity.class);
                intent.putExtra("data", "outLine");
                intent.putExtra("objPush", objPush);
                mContext.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs after the base class handler. Code 529, which onStart posts on a return from
     * background, repeats the checkToken requests except user info. Code 561 takes a community id
     * from the event and requests that community's user services.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        if (event.getCode() == 529) {
            LogUtils.d(TAG + "Main-Token异地重新登录", "*****二级界面和切换前后台执行******");
            //判断是普通用户请求
            if (ConstantClass.AccountType != 2) {
                // Room data is requested only when ConstantClass.AccountType is not 2.
                MiLinkSuperApi.requestQueryUserRoom("");
            }
            //***************请求是否开通社区***************
            MiLinkSuperApi.requestCommunityQuerySevice();

            //***************请求拉取所有社区服务
            MiLinkSuperApi.requestServicesQueryAllUserCommunityDev();

            //**************注册个推推送**************
            requestPushSet();
        } else if (event.getCode() == 561) {
            //***************请求是否开通社区***************
            MiLinkSuperApi.requestCommunityQuerySevice();
            // The id is stored before the request, so that onCommunityUserSevice files the reply
            // under this community.
            mSelectCommunityId = event.getCodeInt();
            MiLinkSuperApi.requestServicesUserSevice(mSelectCommunityId);

        }
    }

    //****************MiLinkApiCallback**********************

    private class MainMiLinkApiCallback extends MiLinkApiCallbackProxy.MiLinkKickCallbackImp {
        /**
         * MQTT disconnects trigger a new token validation, and the validation reply then drives
         * checkToken.
         */
        @Override
        public void onMqttDisconnected() {
            super.onMqttDisconnected();
            //正在关闭时不处理
            if (isFinishing()) return;
            // mTouchTime is also written by the back key and throttles revalidation. A disconnect
            // within 1500 ms of the last back press or the last skipped disconnect only refreshes
            // the stamp. Disconnects that keep coming less than 1500 ms apart therefore send no
            // requests.
            if (mTouchTime != 0 && (System.currentTimeMillis() - mTouchTime < 1500)) {
                mTouchTime = System.currentTimeMillis();
                return;
            }
            String isShow = PublicCache.getIsShow();
            LogUtils.d(TAG + "Main-Mqtt断开连接", isShow + "*********");
            // A null isShow counts as not shown here, so revalidation runs; onUserValidateToken
            // instead treats null as shown and only closes the dialog.
            if (isShow == null || !isShow.equals("yes")) {
                MiLinkSuperApi.requestUserValidateToken(UserCache.getUserName(), "", "", UserCache.getUserToken());
            }
        }

        //token判断Main界面
        @Override
        public void onUserValidateToken(int code, final TokenEntity token) {
            super.onUserValidateToken(code, token);
            String isShow = PublicCache.getIsShow();
            LogUtils.d(TAG + "Main-MqttToken验证_判断", "arg1--" + code + "==arg2==" + token + "==isMainShow==" + isMainShow + "==isShow==" + isShow);
            // The reply is acted on only when isShow is non-null and not "yes". Success and error
            // then both refresh the user device cache from DevHelp and clear
            // MyApplication.isLoginRequest. In every other case only the loading dialog is closed.
            if (isShow != null && !isShow.equals("yes")) {
                // A non-zero code or a missing entity shows the mapped error message instead of
                // checking the token.
                if (code != 0 || token == null) {
                    String message = StringUtils.getErrorMessage(mActivity, code);
                    ToastUtils.showHintInBottomShot(mContext, message);
                    // A 404 on account type 3, with a Tuya account and no MiLink devices, switches
                    // to Tuya local-network mode and loads family devices through FamilyManager.
                    if (!SPUtils.getSPIsMLDevice() && code == 404 && ConstantClass.AccountType == 3 && SPUtils.getSPIsTuyaAccount()) {

                        LogUtils.d("局域网情况下请求涂鸦数据");
                        TuyaApi.init((Application) AppHolder.getContext());
                        ConstantClass.LocalNetwork = true;
                        FamilyManager.getInstance().famliyDeviceNoEmpty();

                        ToastUtils.showHintInBottomLong(mContext, mContext.getString(R.string.base_toast_2));
                    }
                    dismissDoingDialog(TAG + "onUserValidateToken");
                } else {
                    checkToken(token);
                }
                //*****无论如何执行这个*******
                MiLinkSuperApi.setUserDevInfoCache(DevHelp.getUserDevInfoEntity(mContext));
                LogUtils.d("Room界面设备点击", "执行了");
                MyApplication.isLoginRequest = false;
            } else {
                dismissDoingDialog(TAG + "onUserValidateToken");
            }
        }
    }

    /**
     * Dong account callbacks: authentication enables pushes and fetches devices, certain errors
     * start the set-secret path, and calls are queued for dealWithOnCall.
     */
    private class BaseDongAccountCallback implements DongHttpCallbackHelp.DongAccountCallbackImpRegist {
        @Override
        public void onAuthenticate(InfoUser infoUser) {
            Log.e("咚咚--登入状态", "登入成功！");
            isDongLoginState = true;
            //登入成功后，立即报警配置和订阅推送
            DongHttpCallbackHelp.setDongDongPushAdd();
            DongSDKProxy.requestGetDeviceListFromPlatform();

            // A stored offline call push is handled 500 ms after login, unless one is already
            // being handled.
            if (!isDealPushDongDong) {
                handler.postDelayed(runnableDongDongPush, 500);
            }
        }

        @Override
        public void onUserError(int error) {
            Log.e("咚咚--登入状态", "登入失败！ 错误码:" + error);
            //登入错误的几个状态
            if (error == 20003 || error == 40003 || error == 20002 || error == 40002) {
                DongSDKProxy.requestSetSecret(dongDefaultPwd, UserCache.getUserName());
            }
        }

        @Override
        public void onCall(ArrayList<DeviceInfo> mlDeviceInfoList) {
            //呼叫数据
            LogUtils.d("MainActivityBase.clazz--->>>onCall........list.size():" + mlDeviceInfoList.size());
            // Only the first call in the list is kept, and it replaces any earlier unhandled call;
            // an empty list keeps the previous one.
            if (mlDeviceInfoList.size() > 0) {
                callInDeviceInfo = mlDeviceInfoList.get(0);
            }
            // In the background the call waits in callInDeviceInfo until onResume calls
            // dealWithOnCall.
            if (isForeground) dealWithOnCall();
        }
    }

    /**
     * Answers the queued call only if it is recent. The call time is the text after the third '<'
     * in msg, up to the next '>', parsed to milliseconds. A call stamped 30 s ago gives a
     * difference of 30000, below 60000, so the answer screen opens; at 90 s nothing opens. The
     * queued call is cleared either way, unless parsing fails.
     */
    private void dealWithOnCall() {
        // During a video call the queued call is kept untouched for a later resume.
        if (!isVideoInto) {
            if (callInDeviceInfo == null) return;
            String callTimeText = callInDeviceInfo.msg.split("<")[3].split(">")[0];
            try {
                long callTimeMillis = TimeUtils.dateToStamp13(callTimeText);
                long nowMillis = System.currentTimeMillis();
                long elapsedMillis = nowMillis - callTimeMillis;
                LogUtils.i("onCall: 呼入的时间: " + callTimeText + " 转化为时间戳: " + callTimeMillis + " 当前时间戳: " + nowMillis + " 时间差为: " + elapsedMillis);
                if (elapsedMillis < 60 * 1000) {//小于1分钟
                    DongHttpCallbackHelp.openAnswerPlay(mContext, callInDeviceInfo.dwDeviceID);
                }
                callInDeviceInfo = null;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Part of the Dong register path; register errors are ignored.
     */
    private class BaseDongCallbackRegist implements DongHttpCallbackHelp.PwdActivityDongCallbackRegist {
        @Override
        public void onSetSecret(int state) {
            // State 0 is success; the login uses the same default password that the set-secret
            // request used.
            if (state == 0) {//0 表示成功
                dongHttpCallbackHelp.openDongLogin(UserCache.getUserName(), dongDefaultPwd);
            }
        }

        @Override
        public void onRegisterError(int state) {
        }
    }

    /**
     * Counts onStart calls that found the app in the background. It is static, so only the very
     * first one in the process skips event 529.
     */
    private static int intoTime = 1;

    @Override
    protected void onResume() {
        super.onResume();
        isFinish = false;
        // Resetting isShowLoginOutAc lets checkToken open the login screen again after the logout
        // dialog is gone.
        MyApplication.isShowLoginOutAc = false;
        LogUtils.d(TAG + "方法---onResume", "isMainShow=" + isMainShow + "  isRequest= " + isRequest);
        //注册Mqtt回调
        MiLinkSuperApi.initMiLinkKickCallback(mMiLinkCallKickbackImp);
        MiLinkSuperApi.registerMiLinkKickCallback(mMiLinkCallKickbackImp);
        MiLinkSuperApi.initMiLinkSubscribeCallback(MiLinkSubscribeCallBackImp);
        MiLinkSuperApi.registerMiLinkSubscribeCallback(MiLinkSubscribeCallBackImp);

        //注册回调
        HttpCallbackHelp.getInstance().registHttpCallbackGetDeviceList(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserRoom(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUserLogin(this);
        HttpCallbackHelp.getInstance().registHttpCallbackPushSet(this);
        HttpCallbackHelp.getInstance().registHttpCallbackCommunity(this);

        isMainShow = true;
        // A stored type 3 token result is replayed and cleared; in that case Dong setup and call
        // handling wait for a later resume.
        if (tokenEntity != null) {
            checkToken(tokenEntity);
            tokenEntity = null;
        } else {
            // Dong setup runs on each resume without a stored token, and a call that arrived in
            // the background is then handled.
            initDongDong();
            //在这里处理呼入
            dealWithOnCall();


        }


    }

    /**
     * Both Dong callbacks are registered before init and register, so the replies to register
     * reach BaseDongCallbackRegist and BaseDongAccountCallback.
     */
    public void initDongDong() {
        //咚咚接口初始化
        dongHttpCallbackHelp = DongHttpCallbackHelp.getInstance();
        dongHttpCallbackHelp.registDongAccountCallbackImpRegist(baseDongAccountCallback);
        dongHttpCallbackHelp.registPwdActivityDongCallbackRegist(baseDongCallbackRegist);
        dongHttpCallbackHelp.init();
        //注册用户
        dongHttpCallbackHelp.register();
    }

    /**
     * Logs into Dong with the user name; needs initDongDong to have set dongHttpCallbackHelp.
     */
    public void loginDongdong() {
        dongHttpCallbackHelp.openDongLogin(UserCache.getUserName(), dongDefaultPwd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销Mqtt回调
        MiLinkSuperApi.unRegisterMiLinkKickCallback(mMiLinkCallKickbackImp);
        MiLinkSuperApi.unRegisterMiLinkSubscribeCallback(MiLinkSubscribeCallBackImp);
        // Removes pending Dong push handling so it cannot run after destruction, then drops the
        // runnable.
        if (runnableDongDongPush != null) {
            handler.removeCallbacks(runnableDongDongPush);
            runnableDongDongPush = null;
        }
        isMainShow = false;

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press records mTouchTime and shows a hint. A second press within 2000 ms
        // exits through AppExit, resets isRequest so the next start requests data again, and moves
        // the task back. For example, presses 1500 ms apart exit, while presses 2500 ms apart only
        // show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //2秒内再次按下则退出,否则显示Toast
            if (System.currentTimeMillis() - mTouchTime < 2 * 1000) {
                ActivityManageUtils.getAppManager().AppExit(mContext);
                isRequest = false;
                //推至后台
                return this.moveTaskToBack(true);
            } else {
                mTouchTime = System.currentTimeMillis();
                showToastB(R.string.pressAgain);
            }

        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Marked after super.finish(); onResume clears the flag again.
        isFinish = true;
    }

    @Override
    protected void onStart() {
        // The first onStart after launch, or after a return from background, flips isForeground;
        // from the second such start on, event 529 refreshes the data.
        isMainShow = true;
        if (!isForeground) {
            isForeground = true;
            LogUtils.d("系统--切换前后台", "程序从后台唤醒" + intoTime);
            if (intoTime > 1) {
                EventBus.getDefault().post(new EventMessage("", 529));
            }
            intoTime++;
        }
        super.onStart();

    }

    @Override
    protected void onStop() {

        // isForeground is cleared only when ActivityManageUtils.isAppOnForeground reports false;
        // isMainShow is cleared on every stop.
        if (!ActivityManageUtils.isAppOnForeground(mContext)) {
            isForeground = false;
            LogUtils.d("系统--切换前后台", "程序进入后台");
        }
        isMainShow = false;
        super.onStop();
    }


    //===============注册个推回调===================

    @Override
    public void onPushSet(int code) {
        LogUtils.d("个推注册Token返回", "==arg1==" + code);
    }

    /**
     * 获取 用户信息 回调 , 修改 用户信息回调
     */
    @Override
    public void onQueryUserInfo(int code, UserInfoEntity userInfo) {
        LogUtils.d(TAG + "回调--用户信息11", "arg1=" + code + "---arg2=" + userInfo);
        // The stored password is read from the local user row so that saving the new user info
        // keeps it; event 508 follows the save.
        if (code == 0 && userInfo != null) {
            ObjUser userByID = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
            String password = userByID.getPassword();
            //保存数据到数据库
            SaveDataUtils.saveUserInfoToDB(mContext, userInfo, UserCache.getUserName(), password, UserCache.getUserToken());

            EventBus.getDefault().post(new EventMessage("修改用户信息", 508));

        }

    }

    @Override
    public void onDelUserRoom(int arg1) {

    }

    @Override
    public void onUserLogin(int arg1, String arg2) {

    }

    /**
     * 获取用户房屋列表
     */
    @Override
    public void onQueryUserRoom(int code, final List<RoomInfoEntity> rooms) {
        LogUtils.d(TAG + "回调--用户房屋", "arg1=" + code + "     arg2.size=" + rooms);
        // The device list is requested on every room reply, success or not, before the rooms are
        // saved.
        MiLinkSuperApi.requestGetDeviceListFromPlatform(0);
        if (code == 0) {
            //保存数据到数据库
            SaveDataUtils.saveRoomData(mContext, rooms, UserCache.getUserName(), UserCache.getUserRealName());
            // Event 535 carries the current room id to its listeners.
            EventBus.getDefault().post(new EventMessage(UserCache.getRoomId(), 0, 535));
        }
    }

/**
 * 获取用户所有设备列表
 */
@Override
public void onGetDeviceListFromPlatform(int code, List<UserDevInfoEntity> devices, List<CategoryEntity> categories) {
    com.pritatec.smartapp.widget.utils.LogUtils.d("回调--获取设备列表----->arg1={},arg2={},arg3={}", code, devices, categories);
    // Records whether the account has any MiLink devices; checkToken and onUserValidateToken
    // branch on this flag.
    boolean hasLocalDevices = devices != null && devices.size() > 0;
    SPUtils.setSPIsMLDevice(hasLocalDevices);//是否为米粒设备

    // hasStoredNetDevices tells whether network devices are already stored locally.
    boolean hasStoredNetDevices = SQLiteHelpers.getNetDeviceListAll(mContext) != null && SQLiteHelpers.getNetDeviceListAll(mContext).size() > 0;

    // An empty list logs into Tuya and, when network devices are stored, passes the empty list to
    // saveDeviceData before returning; a null list skips this branch.
    if (devices != null && devices.size() <= 0) {
        TyLoginManager.getInstance().login();
        if (hasStoredNetDevices) {
            SaveDataUtils.saveDeviceData(mContext, devices, categories, true);
        }
        return;
    }

    // A successful, non-empty reply posts TyAccountTypeChangeEvent(false, 1).
    if (code == 0) EventBus.getDefault().post(new TyAccountTypeChangeEvent(false, 1));

    int time;
    //******************下拉刷新设备*******************
    if (MainRoom.isRefresh) {
        MainRoom.isRefresh = false;
        if (devices != null && devices.size() != 0) {
            MyApplication.myDeviceList.clear();
            MyApplication.myDeviceList = devices;
            EventBus.getDefault().post(new EventMessage("下拉刷新设备", 560));
        }
        return;
    } else if (code != 0 && (devices == null || MainRoom.isRefresh)) {
        dismissDoingDialog(TAG + "arg1!=0");
        time = 0;
    } else {
        //按设备、端点、子设备和通道的总数估算等待时间
        int deviceCount = 0;
        int endpointCount = 0;
        int subdevCount = 0;
        int channelCount = 0;
        for (int i = 0; i < devices.size(); i++) {
            deviceCount++;
            if (devices.get(i).getEndpointlist().getData() != null) {
                endpointCount += devices.get(i).getEndpointlist().getData().size();
            }

            if (devices.get(i).getSubdev() != null) {
                subdevCount += devices.get(i).getSubdev().size();
                for (int j = 0; j < devices.get(i).getSubdev().size(); j++) {
                    if (devices.get(i).getSubdev().get(j).getChannel().getData() != null) {
                        channelCount += devices.get(i).getSubdev().get(j).getChannel().getData().size();
                    }
                }
            }
        }
        // The delay in seconds is the total count divided by 30, rounded down, plus 2. For
        // example, 10 devices, 40 endpoints, 5 sub-devices and 5 channels give 60 / 30 + 2 = 4, so
        // the dialog closes after 4000 ms.
        time = (deviceCount + endpointCount + subdevCount + channelCount) / 30 + 2;
        time = time * 1000;
        //延时回调
        handler.postDelayed(runnable, time);
    }

    LogUtils.d(TAG + "回调--获取设备列表" + time, "arg2=" + devices + "==arg3==" + categories);
    // Only a successful reply is saved and errors show a toast; device state subscription is
    // requested in both cases.
    if (code == 0) {
        //保存数据到数据库
        SaveDataUtils.saveDeviceData(mContext, devices, categories, true);
    } else {
        showToastB(getString(R.string.noMoreData_error));

    }

    MiLinkSuperApi.requestSubscribeDevice();

}

@Override
public void onCommunityQuerySeviceList(int code, List<CommunityServiceListEntity> communities) {
    LogUtils.d(TAG + "回调--是否开通社区服务", "result=" + code + " arg2= " + communities);
    // Requires a non-empty community list and a local user row. The user is marked as a community
    // user, and Dong login starts if it has not happened yet.
    if (code == 0 && communities != null && communities.size() > 0) {
        //*************将数据保存到数据库***************
        ObjUser userByID = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
        if (userByID == null) return;
        userByID.setIsCommType(1);
        if (!isDongLoginState) {
            loginDongdong();
        }
        //清空数据
        SQLiteHelpers.deleteOrUpdateCommunityListAll(mContext);
        // Together with the deletes around it, clears the community list, room and tool tables so
        // they hold only this reply.
        SQLiteHelpers.deletetCommunityRoomEntityAll(mContext);
        SQLiteHelpers.deletetCommunityToolEntityAll(mContext);

        // isHasCommont records whether the saved selection is still among the returned
        // communities.
        boolean isHasCommont = false;
        for (int i = 0; i < communities.size(); i++) {
            if (userByID.getSeleteCommunityid() == communities.get(i).getCommunity_id()) {
                isHasCommont = true;
            }
            // Communities are stored with their list index i; each room is stored under its
            // community id and each service under its room.
            SQLiteHelpers.insertOrUpdateCommunityList(mContext, new DaoCommunityServer().createNewObj(communities.get(i)), i);
            //保存服务组
            List<CommunityRoomEntity> roomOB = communities.get(i).getRoom();
            for (int j = 0; j < roomOB.size(); j++) {
                CommunityRoomEntity bean = roomOB.get(j);
                ObjCommunityRoomEntity ObjRoom = DaoCommunityRoomEntity.createNewObj(UserCache.getUserName(), bean, "" + communities.get(i).getCommunity_id());
                SQLiteHelpers.insertCommunityRoomEntity(mContext, ObjRoom);
                //保存服务列表
                List<CommunityServiceEntity> dataOB = bean.getService();
                for (int k = 0; k < dataOB.size(); k++) {
                    CommunityServiceEntity serviceBean = dataOB.get(k);
                    ObjCommunityToolEntity ObjTool = DaoCommunityToolEntity.createNewObj(UserCache.getUserName(), bean.getRoom_id(), serviceBean, "" + ObjRoom.getRoom_id());
                    SQLiteHelpers.insertCommunityToolEntity(mContext, ObjTool);
                }
            }
        }
        // Keeps the saved community when it is still offered, otherwise takes the first. For
        // example, a saved id 7 with returned ids 3 and 5 selects 3 and writes it back to the user
        // row.
        if (isHasCommont) {
            mSelectCommunityId = userByID.getSeleteCommunityid();
        } else {
            mSelectCommunityId = communities.get(0).getCommunity_id();
            userByID.setSeleteCommunityid(mSelectCommunityId);
        }
        //***************请求用户设备***************
        MiLinkSuperApi.requestServicesUserSevice(mSelectCommunityId);

        //IPC设备列表
        MiLinkSuperApi.requestServicesGetIpcList(mSelectCommunityId);
        //************ 保存社区编号 ***************
        SQLiteHelpers.updateUserCommunity(mContext, userByID);
        // Event 563 is posted after the user row is updated with the selection.
        EventBus.getDefault().post(new EventMessage("", 563));
    }
}

@Override
public void onCommunityUserSevice(int code, List<CommunityUserServiceEntity> services) {
    LogUtils.d(TAG + "回调--查询社区服务设备", "result=" + code + " arg2= " + services);
    // The reply is filed under mSelectCommunityId as it stands when the reply arrives.
    if (code == 0 && services != null) {

        //*************将数据保存到数据库***************
        //先清空数据，再插入数据
        SQLiteHelpers.deleteCommunityListDeviceAll(mContext, mSelectCommunityId);
        // Rows of the selected community are cleared first, then rebuilt from the reply.
        SQLiteHelpers.deleteCommunityAll(mContext, String.valueOf(mSelectCommunityId));
        for (int i = 0; i < services.size(); i++) {
            try {
                // Services whose end time, in yyyyMMddHHmm, has passed are skipped entirely; a
                // time that fails to parse keeps the service.
                long endTime = TimeUtils.dateToStamp13(services.get(i).getEnd_time(), "yyyyMMddHHmm");
                if (System.currentTimeMillis() > endTime) continue;

            } catch (ParseException e) {
                e.printStackTrace();
            }
            CommunityUserServiceEntity bean = services.get(i);

            ObjCommunityServiceEntity ObjCS = DaoCommunityDevice.createNewObj(bean, String.valueOf(mSelectCommunityId));
            SQLiteHelpers.insertCommunity(mContext, ObjCS);

            //保存服务列表(令牌)
            List<CommunityUserServiceItemEntity> dataOB = bean.getItem();
            for (int j = 0; j < dataOB.size(); j++) {
                CommunityUserServiceItemEntity itemBean = dataOB.get(j);
                // Each child row takes its parent's id read after the parent's insert: items from
                // the new service row, collections from the new item row. The inserts must
                // therefore stay in parent-before-child order.
                ObjCommunityUserServiceItemEntity ObjTool = DaoCommunityItemDevice.createNewObj(itemBean, String.valueOf(ObjCS.getId()), mSelectCommunityId);
                SQLiteHelpers.insertCommunityItemDevice(mContext, ObjTool);

                //保存常用服务列表
                List<CommunityCollectionEntity> collection = itemBean.getCollection();
                for (int k = 0; k < collection.size(); k++) {
                    CommunityCollectionEntity collectionBean = collection.get(k);
                    ObjComCollectionEntity objComCollectionitemEntity = DaoComCollectionEntity.createNewObj(collectionBean, UserCache.getUserName(), Long.valueOf(ObjTool.getId()));
                    SQLiteHelpers.insertComCollectionitemEntity(mContext, objComCollectionitemEntity);
                }
            }

        }

        EventBus.getDefault().post(new EventMessage("", 564));
    }
}

@Override
public void onServicesQueryAllUserCommunityDev(int code, List<CommunityAllUserServiceEntity> communityServices) {
    // Rebuilds service data for all communities; the three tables are cleared as a whole, not per
    // community.
    if (code == 0 && communityServices != null) {
        //*************将数据保存到数据库***************
        //先清空数据，再插入数据
        SQLiteHelpers.deleteCommunityAll(mContext);
        SQLiteHelpers.deleteCommunityListDeviceAll(mContext);
        SQLiteHelpers.deleteComCollectionitemAll(mContext);
        for (CommunityAllUserServiceEntity bean : communityServices) {

            List<CommunityUserServiceEntity> data = bean.getService();
            for (CommunityUserServiceEntity serviceBean : data) {
                ObjCommunityServiceEntity ObjCS = DaoCommunityDevice.createNewObj(serviceBean, "" + bean.getCommunity_id());
                SQLiteHelpers.insertCommunity(mContext, ObjCS);

                // Unlike onCommunityUserSevice, the service row is inserted before the expiry
                // check, so an expired service is stored without its items and collections.
                try {
                    long endTime = TimeUtils.dateToStamp13(serviceBean.getEnd_time(), "yyyyMMddHHmm");
                    if (System.currentTimeMillis() > endTime) continue;

                } catch (ParseException e) {
                    e.printStackTrace();
                }


                List<CommunityUserServiceItemEntity> item = serviceBean.getItem();
                for (CommunityUserServiceItemEntity itemBean : item) {

                    // Items here are keyed by the service id from the reply, and collections by
                    // the item id from the reply.
                    ObjCommunityUserServiceItemEntity ObjCSI = DaoCommunityItemDevice.createNewObj(itemBean, "" + serviceBean.getId(), bean.getCommunity_id());
                    SQLiteHelpers.insertCommunityItemDevice(mContext, ObjCSI);
                    //保存常用服务列表
                    List<CommunityCollectionEntity> collection = itemBean.getCollection();
                    for (CommunityCollectionEntity collectionBean : collection) {
                        ObjComCollectionEntity objComCollectionitemEntity = DaoComCollectionEntity.createNewObj(collectionBean, UserCache.getUserName(), Long.valueOf(itemBean.getId()));
                        SQLiteHelpers.insertComCollectionitemEntity(mContext, objComCollectionitemEntity);
                    }
                }
            }

        }
        // Event 564 is shared with onCommunityUserSevice; 704 is posted only after this full
        // rebuild.
        EventBus.getDefault().post(new EventMessage("", 564));
        EventBus.getDefault().post(new EventMessage("", 704));//小区获取所有服务设备列表完毕 刷新首页小区服务
    }
}

@Override
public void onServicesQueryIpcList(int code, IpcListEntity ipcList) {
    if (code == 0 && ipcList != null) {
        LogUtils.d(TAG, "回调--查询社区ipc设备列表" + "  设备的数量: " + (ipcList.getDevice() == null ? 0 : ipcList.getDevice().size()) + " 访问设备列表H5地址: " + (ipcList.getH5Url() == null ? "" : ipcList.getH5Url().getDeviceUrl()));
        // IPC rows are replaced for the community saved on the user row, which
        // onCommunityQuerySeviceList stores.
        ObjUser user = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
        //*************将数据保存到数据库***************
        //先清空数据，再插入数据
        SQLiteHelpers.deleteIpcForCommunity(AppHolder.getContext(), user.getSeleteCommunityid());
        if (ipcList.getDevice() != null && ipcList.getDevice().size() > 0) {
            for (int i = 0; i < ipcList.getDevice().size(); i++) {
                ObjCommunityIpcEntity objCommunityIpcEntity = new ObjCommunityIpcEntity(UserCache.getUserName(), user.getSeleteCommunityid(), ipcList.getDevice().get(i));
                SQLiteHelpers.insertOrUpdateIpc(AppHolder.getContext(), objCommunityIpcEntity);
            }
        }

        // Event 570 is posted after the IPC rows are rewritten.
        EventBus.getDefault().post(new EventMessage("刷新小区IPC设备列表", 570));
    }
}


/**
 * Merges endpoint, sub-device and network-device updates from one status report into a single list
 * and posts it as an EventSubscribe.
 */
private class BaseActivityMiLinkSubscribeCallbackImp extends MiLinkApiCallbackProxy.MiLinkSubscribeCallbackImp {
    @Override
    public void onSubscribeDeviceState(DeviceStatus status) {
        super.onSubscribeDeviceState(status);
        LogUtils.d("MainActivityFamily-订阅", String.valueOf(status));
        //更新端点状态
        ArrayList<ObjDevice> objDevices = SaveDataUtils.upEndpointDeviceSts(status.getEndpointStatus(), mContext);
        ObjDevice subDevice = SaveDataUtils.upSubDeviceSts(status, mContext);
        ObjDevice netDevice = SaveDataUtils.upNetDeviceSts(status, mContext);
        // The sub-device and network-device results are added only when non-null; endpoint updates
        // are always included.
        if (subDevice != null) {
            objDevices.add(subDevice);
        }
        if (netDevice != null) {
            objDevices.add(netDevice);
        }
        //发送给Room界面
        EventSubscribe eventSubscribe = new EventSubscribe(status.getEndpointStatus(), objDevices);
        EventBus.getDefault().post(eventSubscribe);
    }
}

}
