/*
 * Gives app screens a shared base that keeps the login token checked, shows the forced-logout
 * screens, and answers incoming DongDong calls. The parent calls onBindView and onLoadData, which
 * run the subclass hooks in a fixed order: initView, then initData, initViewData and initOnClick.
 * An MQTT callback asks for token validation when the connection drops, and the result comes back
 * through checkToken. Each resume handles any pending token entity stored in MainActivityBase, or
 * else starts the DongDong login and answers a stored call. The static foreground and refresh
 * flags are shared by every subclass.
 */
package com.smarthome.mili.mihome.publics.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melsatra.dongsdk.DeviceInfo;
import com.melsatra.dongsdk.DongSDKProxy;
import com.melsatra.jnisdk.InfoUser;
import com.pritatec.milink.apis.MiLinkApiCallbackProxy;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.TokenEntity;
import com.pritatec.smartapp.base.AbstractActivity;
import com.pritatec.smartapp.main.account.activity.LoginActivity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.DialogLoginOutActivity;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.publics.activity.MainActivityBase;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;
import com.smarthome.mili.mihome.publics.utils.DongHttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.SPUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;

import java.text.ParseException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AbstractActivity {
    /**
     * Layout resource ids that loadView inflates; -1 means no layout was set, so nothing is
     * inflated.
     */
    private int titleLayout = -1;
    private int contentLayout = -1;

    /**
     * The pending incoming call, set by onCall and cleared by dealWithOnCall once its time has
     * been parsed.
     */
    private DeviceInfo callInDeviceInfo = null;
    private static int intoTime = 1;
    /**
     * Static, so it is shared by all activities; onStart sets it and onStop clears it only when
     * the whole app has left the foreground.
     */
    public static boolean isForeground = false;     //应用是否处于前台

    private DongHttpCallbackHelp dongHttpCallbackHelp;

    //用于token刷新
    private BaseMiLinkApiCallback mMiLinkCallKickbackImp = new BaseMiLinkApiCallback();
    /**
     * When set, a type 1 token result posts the re-login event once and then clears this flag.
     */
    public static boolean loginRefresh = false;  //刷新token用户是否存在

    //东东--登录回调帮助类
    private BaseDongAccountCallback baseDongAccountCallback = new BaseDongAccountCallback();

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A fresh default Configuration puts the font scale back to 1.0 on every call, so the
        // system font size never changes this app's layout.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册Mqtt监听
        if (mMiLinkCallKickbackImp != null) {
            // Registered here once, then registered again on every resume and unregistered in
            // onDestroy.
            MiLinkSuperApi.initMiLinkKickCallback(mMiLinkCallKickbackImp);
        }
    }

    /**
     * 绑定布局
     */
    @Override
    protected void onBindView(Bundle savedInstanceState) {
        initView(savedInstanceState);
    }

    /**
     * 加载数据
     */
    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        initData();
        initViewData();
        initOnClick();
    }

    /**
     * 设置需要监听的广播
     */
    @Override
    protected String[] getBroadcastActions() {
        return new String[]{
                ConnectivityManager.CONNECTIVITY_ACTION
        };
    }

    /**
     * 触发之前设置的广播监听消息
     */
    @Override
    protected void onReceiveBroadcast(Context context, Intent intent) {
        super.onReceiveBroadcast(context, intent);

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Only the offline case acts; a network that is present but not available also shows
            // the toast.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                //有网
            } else {
                //没网
                showToastB(R.string.base_toast_2);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cleared on every resume so that a later MQTT drop will request token validation again.
        MyApplication.isShowLoginOutAc = false;

        if (mMiLinkCallKickbackImp != null) {
            MiLinkSuperApi.registerMiLinkKickCallback(mMiLinkCallKickbackImp);
        }

        //处理过期回调消息
        if (MainActivityBase.tokenEntity != null) {
            // A token result stored while another screen was active is handled here first; the
            // early return skips the DongDong setup for this resume.
            TokenEntity tokenEntity = MainActivityBase.tokenEntity;
            checkToken(tokenEntity);
            // Cleared after checkToken, which also wipes the copy that checkToken stores for types
            // 2 and 3, so each stored result is shown only once.
            MainActivityBase.tokenEntity = null;
            return;
        }

        //判断登录方式
        ObjUser objUser = SQLiteHelpers.getUserOne(mContext, UserCache.getUserName());
        if (objUser != null) {
            if (objUser.isCommType() == 1) {
                boolean authState = SPUtils.getAuthState();
                if (!authState) {
                    return;
                }
                initDongDong();
                // Answers a call that onCall stored while the app was in the background.
                dealWithOnCall();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册Mqtt监听
        if (mMiLinkCallKickbackImp != null) {
            // Paired with the registration in onResume, so a destroyed screen no longer receives
            // kick callbacks.
            MiLinkSuperApi.unRegisterMiLinkKickCallback(mMiLinkCallKickbackImp);
        }
    }

    /**
     * Mqtt回调处理
     */
    private class BaseMiLinkApiCallback extends MiLinkApiCallbackProxy.MiLinkKickCallbackImp {
        @Override
        public void onMqttDisconnected() {
            super.onMqttDisconnected();

            boolean isShowLoginOutAc = MyApplication.isShowLoginOutAc;
            if (!isShowLoginOutAc) {
                // Validation is skipped while the logout screen is showing; the answer comes back
                // through onUserValidateToken.
                MiLinkSuperApi.requestUserValidateToken(UserCache.getUserName(), "",
                        "", UserCache.getUserToken());
            }

            LogUtils.d("{} Mqtt断开连接: isShow={}",
                    TAG, isShowLoginOutAc);
        }

        @Override
        public void onUserValidateToken(int code, TokenEntity token) {
            super.onUserValidateToken(code, token);
            LogUtils.d("{} Mqtt订阅_token判断: arg1={}, arg2={}", TAG, code, token);
            // Only code == 0 with a non-null entity reaches checkToken; every other result is only
            // logged.
            if (code == 0 && token != null) {
                checkToken(token);
            }
        }
    }

    /**
     * token验证
     *
     * @param tokenEntity
     */
    public void checkToken(TokenEntity tokenEntity) {
        // The entity must be non-null, because getType() is called on it with no check.
        switch (tokenEntity.getType()) {
            case 1:
                // Type 1 acts only when loginRefresh is set; it shows the loading dialog and posts
                // event 529, once.
                if (loginRefresh) {
                    LogUtils.d("{} 初始化--验证Token", TAG);
                    showDoingDialog(getString(R.string.isLoding));
                    EventBus.getDefault().post(new EventMessage(
                            "重新登录", 529));
                    loginRefresh = false;
                }
                break;
            case 2:
                // Type 2 shows the expired dialog, whose button clears the task and opens
                // LoginActivity, then falls through on purpose into the type 3 steps.
                showNormalDialogOne(getString(R.string.token_out_time_title), getString(R.string.token_out_time), getString(R.string.login_out),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.setClass(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                // 继续执行 case 3 的提示逻辑
            case 3:
                // Stored so that a screen resumed later can process the entity again through
                // onResume.
                MainActivityBase.tokenEntity = tokenEntity;
                String loginTime = TimeUtils.stampToDateStr13(tokenEntity.getLast_login_time(), mContext);
                String loginTerminal;
                // Client types 2, 3 and 4 each place their own hint string between the login time
                // and hint3; any other type uses hint4 instead.
                switch (tokenEntity.getLast_login_client_type()) {
                    case 2:
                        loginTerminal = getString(R.string.token_out_hint1) + loginTime + getString(R.string.token_out_hint21) + getString(R.string.token_out_hint3);
                        break;
                    case 3:
                        loginTerminal = getString(R.string.token_out_hint1) + loginTime + getString(R.string.token_out_hint22) + getString(R.string.token_out_hint3);
                        break;
                    case 4:
                        loginTerminal = getString(R.string.token_out_hint1) + loginTime + getString(R.string.token_out_hint23) + getString(R.string.token_out_hint3);
                        break;
                    default:
                        loginTerminal = getString(R.string.token_out_hint1) + loginTime + getString(R.string.token_out_hint4);
                        break;
                }
                // The message is built from the last login time and client type, then passed under
                // the "content" extra.
                Intent it = new Intent(mContext, DialogLoginOutActivity.class);
                it.putExtra("content", loginTerminal);
                startActivity(it);
                break;
            default:
                break;
        }
    }

    public int getTitleLayout() {
        return titleLayout;
    }

    public void setTitleLayout(int titleLayout) {
        this.titleLayout = titleLayout;
    }

    public int getContentLayout() {
        return contentLayout;
    }

    public void setContentLayout(int contentLayout) {
        this.contentLayout = contentLayout;
    }

    protected void loadView() {
        // 创建线性布局
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);//设置布局的方向为上下
        setContentView(linearLayout);
        // The title is inflated before the content, so it sits above it in the vertical layout.
        if (titleLayout >= 0) {
            LayoutInflater.from(this).inflate(titleLayout, linearLayout, true);
        } else if (titleLayout != -1) {
            LayoutInflater.from(this).inflate(getTitleLayout(), linearLayout, true);
        }
        if (contentLayout >= 0) {
            LayoutInflater.from(this).inflate(contentLayout, linearLayout, true);
        } else if (contentLayout != -1) {
            LayoutInflater.from(this).inflate(getContentLayout(), linearLayout, true);
        }
    }

    /**
     * 初始化View对象
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化View参数、值等
     */
    protected abstract void initViewData();

    /**
     * 初始化点击事件等操作
     */
    protected abstract void initOnClick();

    /*---------------------------------------东东sdk操作---------------------------------------*/

    /**
     * 初始化东东
     */
    public void initDongDong() {
        // The account callback is registered before init and register are called, so results from
        // those calls can reach it.
        dongHttpCallbackHelp = DongHttpCallbackHelp.getInstance();
        dongHttpCallbackHelp.registDongAccountCallbackImpRegist(baseDongAccountCallback);
        dongHttpCallbackHelp.init();
        dongHttpCallbackHelp.register();
    }

    /**
     * 东东-- 登录回调
     */
    private class BaseDongAccountCallback implements DongHttpCallbackHelp.DongAccountCallbackImpRegist {
        //登录成功
        @Override
        public void onAuthenticate(InfoUser user) {
            // On success the shared login flag is set, push is enabled, and the device list is
            // fetched from the platform.
            MainActivityBase.isDongLoginState = true;
            DongHttpCallbackHelp.setDongDongPushAdd();
            // 获取所有的设备
            DongSDKProxy.requestGetDeviceListFromPlatform();
            Log.e("东东--登入状态", "登入成功！");
        }

        //登录失败
        @Override
        public void onUserError(int error) {
            Log.e("东东--登入状态", "登入失败！ 错误码:" + error);
            // For these four codes the cached password and user name are sent again through
            // requestSetSecret; any other code is only logged.
            if (error == 20003 || error == 40003 || error == 20002 || error == 40002) {
                DongSDKProxy.requestSetSecret(UserCache.getUserPassword(), UserCache.getUserName());
            }
        }

        // 呼叫入会
        @Override
        public void onCall(ArrayList<DeviceInfo> list) {
            LogUtils.d("MainActivityBase.clazz--->>>onCall........list.size():" + list.size());
            // Only the first device is kept; an empty list leaves any earlier pending call in
            // place.
            if (list.size() > 0) {
                callInDeviceInfo = list.get(0);
            }
            // In the background the call stays stored until the next onResume runs dealWithOnCall.
            if (isForeground) {
                dealWithOnCall();
            }
        }
    }

    /**
     * 东东--呼叫入会处理
     */
    private void dealWithOnCall() {
        // Nothing is answered while a video session is already open, and the pending call is kept.
        if (MainActivityBase.isVideoInto) {
            return;
        }
        if (callInDeviceInfo != null) {
            // The call time is the part of msg after the third '<', up to the next '>'.
            String callTimes = callInDeviceInfo.msg.split("<")[3].split(">")[0];
            try {
                long time13CallIn = TimeUtils.dateToStamp13(callTimes);
                long time13Now = System.currentTimeMillis();
                long time13Chu = time13Now - time13CallIn;
                LogUtils.i("onCall: 呼入的时间: " + callTimes + " 转化为时间戳: " + time13CallIn + " 当前时间戳: " + time13Now + " 时间差为: " + time13Chu);
                // The call is answered only if it arrived less than 60,000 ms ago: a call 45,000
                // ms old is answered, one 75,000 ms old is dropped.
                if (time13Chu < 60 * 1000) {
                    DongHttpCallbackHelp.openAnswerPlay(mContext, callInDeviceInfo.dwDeviceID);
                }
                // The pending call is cleared whether or not it was answered; on a ParseException
                // it is kept and tried again on the next resume.
                callInDeviceInfo = null;
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onStart() {
        // The guard counts intoTime once for each return to the foreground, not for every activity
        // that starts.
        if (!isForeground) {
            isForeground = true;
            intoTime++;
        }

        super.onStart();
    }

    @Override
    protected void onStop() {
        // Moving from one screen of the app to another keeps isForeground true, because the app is
        // still in the foreground.
        if (!ActivityManageUtils.isAppOnForeground(mContext)) {
            isForeground = false;
            LogUtils.d("程序进入后台");
        }

        super.onStop();
    }
}
