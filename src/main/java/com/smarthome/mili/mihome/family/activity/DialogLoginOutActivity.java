/*
 * A dialog-styled activity shown when the session has been ended. On opening it logs the user out
 * of all services, then offers two ways forward: go to the login screen, or log in again with the
 * stored credentials. onCreate clears the shared token, registers for login callbacks, marks the
 * dialog as shown and broadcasts event 580. It then either finishes at once when
 * MainActivityBase.isFinish is set, or sends the logout requests in initData. Re-login runs in
 * order: the right button sends requestUserLogin, onUserLogin keeps the token and requests the
 * user info, and onQueryUserInfo saves everything, posts events and closes. Any failure falls back
 * to gotoLoginActivity.
 */
package com.smarthome.mili.mihome.family.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.pritatec.smartapp.home.tuya.TyLoginManager;
import com.pritatec.smartapp.main.account.activity.LoginActivity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.publics.activity.MainActivityBase;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.DongHttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户退出登录提示
 */
public class DialogLoginOutActivity extends Activity implements HttpCallbackHelp.HttpCallbackUserLogin {

    protected Resources mRes;
    @BindView(R.id.dialog_lot_title)
    TextView dialogLotTitle;
    @BindView(R.id.dialog_lot_content)
    TextView dialogLotContent;
    @BindView(R.id.dialog_lot_left)
    TextView dialogLotLeft;
    @BindView(R.id.dialog_lot_line)
    View dialogLotLine;
    @BindView(R.id.dialog_lot_right)
    TextView dialogLotRight;


    private Context mContext;
    private Activity mActivity;
    private String nameStr;
    private String token = "";
    private String pwdStr;
    private String TAG = "DialogLoginOutActivity--";
    private String title, content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //给窗口设置内容
        setContentView(R.layout.dialog_login_out);
        // Clears the shared token entity so the old session's token is not used while this dialog
        // is open.
        if (MainActivityBase.tokenEntity != null) {
            MainActivityBase.tokenEntity = null;
        }

        ButterKnife.bind(this);
        // Registered before any request is sent, so onUserLogin and onQueryUserInfo can receive
        // the replies.
        HttpCallbackHelp.getInstance().registHttpCallbackUserLogin(this);

        mContext = this;
        mActivity = this;
        mRes = getResources();
        //  标记退出登录弹窗正在显示
        MyApplication.isShowLoginOutAc = true;
        EventBus.getDefault().post(new EventMessage("", 580));
        //  添加activity到管理集合
        ActivityManageUtils.getAppManager().addActivity(mActivity);
        // Returning here skips the handleLogOut call and initData, so no logout request is sent
        // and no click listener is attached in that case.
        if (MainActivityBase.isFinish) {
            finish();
            return;
        }
        // 退出home的登录
        TyLoginManager.getInstance().handleLogOut();
        initData();
        LogUtils.d(TAG + "互踢--弹窗显示-onCreate", "==mActivity==" + mActivity + "  ==isShow=" + MyApplication.isShowLoginOutAc);
    }

    protected void initData() {
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        dialogLotContent.setText(content);
        dialogLotRight.setEnabled(true);
        BaseActivity.loginRefresh = true;
        LogUtils.d(TAG + "互踢--弹窗显示-退出请求", "*********");
        MiLinkSuperApi.requestUserLogout();
        MiLinkSuperApi.requestUnSubscribeDevice();
        MiLinkSuperApi.requestMqttDisconnect();
        // 退出dong.dong推送服务
        String userNamePre = UserCache.getUserName();
        ObjUser user = SQLiteHelpers.getUserOne(mContext, userNamePre);
        // Push removal runs only when a stored record exists for the cached user name and its
        // isCommType value is 1.
        if (user != null && user.isCommType() == 1) {
            DongHttpCallbackHelp.setDongDongPushDel();
        }
        initOnclick();
    }

    private void initOnclick() {
        dialogLotLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoLoginActivity();
            }
        });
        dialogLotRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivityBase.tokenEntity != null) {
                    MainActivityBase.tokenEntity = null;
                }
                DialogUtils.showDoingDialog(DialogLoginOutActivity.this, getString(R.string.doingLoding), true);
                // Stays disabled until a callback enables it again, so repeated taps cannot send
                // overlapping login requests.
                dialogLotRight.setEnabled(false);
                String nameStr = UserCache.getUserName();
                // The password comes from the local record for the cached name. It is kept in
                // pwdStr because onQueryUserInfo later saves it with the user info.
                ObjUser user = SQLiteHelpers.getUserOne(mContext, nameStr);
                if (user == null) {
                    DialogUtils.dismissDoingDialog(TAG + "onClick");
                    dialogLotRight.setEnabled(true);
                    gotoLoginActivity();
                    return;
                }
                pwdStr = user.getPassword();
                MiLinkSuperApi.requestUserLogin(nameStr, pwdStr, "", "", "CN");
            }
        });
    }

    private void gotoLoginActivity() {
        /**
         * 退出home的登录
         */
        TyLoginManager.getInstance().handleLogOut();
        // 我要注销
        String nameStr = UserCache.getUserName();
        ObjUser user = SQLiteHelpers.getUserOne(mContext, nameStr);
        // Writes 0 to initiativeExit and stores the record before the login screen opens.
        if (user != null) {
            user.setInitiativeExit(0);
            SQLiteHelpers.updateUserFamily(mContext, user);
        }
        MainActivityBase.isRequest = false;
        Intent intent = new Intent();
        // setFlags replaces any existing flags rather than adding to them; LoginActivity is then
        // started and this dialog closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(DialogLoginOutActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the button is usable again whichever path closes the dialog.
        dialogLotRight.setEnabled(true);
        // Activity销毁
        LogUtils.d(TAG + "互踢--弹窗显示-finish", "==mActivity==" + mActivity + "  ==isShow=" + MyApplication.isShowLoginOutAc);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 这里重写返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.getRepeatCount();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    @Override
    public Resources getResources() {
        // 设置字体大小不随系统字体变化而变化
        Resources resources = super.getResources();
        // Each call replaces the current configuration with a fresh default one, which resets
        // settings such as the font scale. mRes in onCreate is also obtained through this
        // override.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onUserLogin(int code, String userToken) {
        LogUtils.d(TAG + "回调--用户登录", "arg1==" + code);
        // Code 0 means success. The token is held in a field until onQueryUserInfo stores it.
        if (code == 0) {
            token = userToken;
            // 连接成功后，请求用户信息
            MiLinkSuperApi.requestQueryUserInfo();
        } else {
            // 登录失败
            ToastUtils.showHintInBottomShot(mContext, StringUtils.getErrorMessage(mActivity, code));
            // The progress dialog is dismissed and the button enabled again before leaving for the
            // login screen.
            DialogUtils.dismissDoingDialog(TAG + "onUserLogin");
            dialogLotRight.setEnabled(true);
            gotoLoginActivity();
        }
    }

    @Override
    public void onQueryUserInfo(int code, UserInfoEntity userInfo) {
        // 请求用户信息
        dialogLotRight.setEnabled(true);
        // Runs for both outcomes, so the progress dialog never stays up after the user info reply.
        DialogUtils.dismissDoingDialog(TAG + "onQueryUserInfo");
        LogUtils.d(TAG + "回调--用户信息获取", "arg1=" + code + "---arg2=" + userInfo);
        if (code == 0) {
            // 获取服务器上的设备列表
            MiLinkSuperApi.requestGetDeviceListFromPlatform(0L);
            nameStr = UserCache.getUserName();
            /**
             * 这里存储数据库
             */
            SaveDataUtils.saveUserInfoToDB(mContext, userInfo, nameStr, pwdStr, token);
            MainActivityFamily.isRequest = false;
            EventBus.getDefault().post(new EventMessage("修改用户信息", 508));
            //  重新登录成功
            EventBus.getDefault().post(new EventMessage("重新登录", 529));
            EventBus.getDefault().post(new EventMessage("互踢后重新登录成功", 581));
            finish();
        } else {
            gotoLoginActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除activity从管理集合
        ActivityManageUtils.getAppManager().finishActivity(this);
    }
}
