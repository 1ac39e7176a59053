/*
 * Launch screen that decides where the app opens and prepares the app's SDKs first. It skips all
 * work when an existing home or area screen is already running, forwarding any Tuya push or
 * shortcut flag to it as sticky EventBus events. Otherwise it asks for user-agreement consent
 * once, then runs SDK and directory setup on a background thread and Bluetooth setup on the main
 * thread. When both finish, loginTo picks a message code, 16 for the guide, 17 for the home or
 * area screen, 18 for login, and posts it with a one-second delay to handleMessage, which opens
 * the target and closes this screen.
 */
package com.smarthome.mili.mihome.publics.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.melsatra.configuration.DongConfiguration;
import com.melsatra.dongsdk.DongSDK;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.tuya.event.TyPushChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyShortcutEvent;
import com.pritatec.smartapp.main.GTPushManager;
import com.pritatec.smartapp.main.account.activity.LoginActivity;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.main.db.dao.UserDao;
import com.pritatec.smartapp.main.dialog.ConfirmDialog;
import com.pritatec.smartapp.widget.richtext.NonUnderlineClickableSpan;
import com.pritatec.smartapp.widget.richtext.SpannableStringBuilder;
import com.pritatec.smartapp.widget.utils.BuildConfigUtils;
import com.pritatec.smartapp.widget.utils.CrashHandler;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.pritatec.smartapp.widget.utils.NotificationHelper;
import com.pritatec.smartsdk.bleself.BluetoothSuperApi;
import com.pritatec.util.ScreenUtils;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.activity.SmallAreaActivity;
import com.smarthome.mili.mihome.family.activity.GuidePageActivity;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.family.bean.ObjPush;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.publics.base.BaseActivitySimple;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.FileUtils;
import com.smarthome.mili.mihome.publics.utils.SPUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.push.UMPushHelper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class WelcomActivity extends BaseActivitySimple implements Handler.Callback {
    /**
     * Carries the delayed route codes back to handleMessage; it is released and set to null in
     * onDestroy, which makes the null checks in loginTo skip posting.
     */
    private NotifyHandler mHandler;
    /**
     * nameStr is filled by loginTo and read again in handleMessage case 17 to look up the stored
     * user's screen choice.
     */
    private String nameStr, token;
    private int initiativeExit;
    private boolean isFirst;
    /**
     * True when another main screen already exists; initData then skips consent and initialization
     * because this screen has already been finished.
     */
    private boolean isAppExisted;

    @Override
    public boolean handleMessage(Message msg) {
        // Every branch, including an unknown code, falls through to finish(), so this screen never
        // stays on the back stack once routed.
        switch (msg.what) {
            case 18:
                // 跳转登录页
                goToActivity(LoginActivity.class);
                MyApplication.isLoginRequest = true;
                break;
            case 17:
                // Relies on loginTo having set nameStr before sending 17; a value of 1 selects the
                // community area screen and any other value selects the family home.
                int seleteActivity = SQLiteHelpers.getUserOne(mContext, nameStr).getSeleteActivity();
                MyApplication.isLoginRequest = true;
                if (seleteActivity == 1) {
                    goToActivity(SmallAreaActivity.class);
                } else {
                    // Push extras are copied into MyApplication before MainActivityFamily starts,
                    // so that screen can read them; the area branch does not copy them.
                    getIntentData();
                    goToActivity(MainActivityFamily.class);
                }
                break;
            case 16:
                goToActivity(GuidePageActivity.class);
                break;
        }
        finish();
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ScreenUtils.setFullScreen(this, true);
        }
        loadView();
        // The activity passes itself as the Handler.Callback, so codes sent through this handler
        // arrive in handleMessage.
        mHandler = new NotifyHandler(this);
        MobclickAgent.setScenarioType(mContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Both calls finish the screen when a main screen exists; getShortCutLogin resets
        // isAppExisted to false and then sets it again, so its own check decides the final value
        // and it must run second.
        getIntentTuyaData();
        getShortCutLogin();
    }

    /**
     * 读取快捷方式启动参数
     */
    private void getShortCutLogin() {
        boolean shortcut = getIntent().getBooleanExtra("shortcut", false);
        isAppExisted = false;
        if (shortcut) {
            // Sticky posting keeps the event available for a subscriber that registers later, such
            // as the already running main screen.
            EventBus.getDefault().postSticky(new TyShortcutEvent(true));
        }
        if (ConstantClass.isHomeExisted || ConstantClass.isAreaExisted) {
            isAppExisted = true;
            finish();
        }
    }

    /**
     * 获取跳转涂鸦界面的数据
     */
    private void getIntentTuyaData() {
        String tuyaPush = getIntent().getStringExtra("tuyaPush");
        if (!TextUtils.isEmpty(tuyaPush)) {
            MyApplication.tuYaPushData = tuyaPush;
            TyPushChangeEvent tyPushChangeEvent = new TyPushChangeEvent(tuyaPush);
            EventBus.getDefault().postSticky(tyPushChangeEvent);
        }
        // The Tuya data is stored and posted before finishing, so the existing screen can still
        // act on it.
        if (ConstantClass.isHomeExisted || ConstantClass.isAreaExisted) {
            isAppExisted = true;
            finish();
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        String push_type = intent.getStringExtra("push_type");
        String device_name = intent.getStringExtra("device_name");
        String app_type = intent.getStringExtra("app_type");
        String item_id = intent.getStringExtra("item_id");
        String message_type = intent.getStringExtra("message_type");
        String time = intent.getStringExtra("time");
        String desc_val = intent.getStringExtra("desc_val");
        String content = intent.getStringExtra("content");
        String callContent = intent.getStringExtra("callContent");
        if (desc_val != null) {
            // Every ampersand becomes a hash, for example "a&b&c" becomes "a#b#c"; a missing extra
            // stays null.
            desc_val = desc_val.replace("&", "#");
        }
        LogUtils.d("push_type={}, device_name={}, app_type={}, item_id={}, message_type={}, time={}, desc_val={}, content={}, calledContent={}"
                , push_type, device_name, app_type, item_id, message_type, time, desc_val, content, callContent);
        ObjPush objPush = new ObjPush(push_type, device_name, app_type, item_id, message_type, time, desc_val, content, callContent);
        // Without callContent the push is a MiLink push; with it, an offline Dong call.
        if (StringUtils.isNoString(callContent)) {
            MyApplication.objPushMiLink = objPush;
        } else {
            MyApplication.objPushDongDong = objPush;
        }
    }

    //登录到主页
    private void loginTo() {
        //第一次进来登录到向导页面
        //首次启动且不是4.0
        if (isFirst && !BuildConfigUtils.isApp4()) {
            if (mHandler != null)
                mHandler.postDelayed(() -> mHandler.sendEmptyMessage(16), 1000);
            return;
        }

        //登录成功后登录到首页
        ObjUser userEntity = new UserDao(mContext).queryForLastTime();
        if (userEntity != null) {
            nameStr = userEntity.getUsername();
            token = userEntity.getTocken();
            initiativeExit = userEntity.getInitiativeExit();
            // An initiativeExit of 0 means the user logged out themselves, so the saved token is
            // ignored and login is required.
            if (initiativeExit == 0) {//主动退出，需重新登陆
                if (mHandler != null)
                    mHandler.postDelayed(() -> mHandler.sendEmptyMessage(18), 1000);
            } else {
                // 存储本地登录用户信息
                UserCache.setUserRealName(userEntity.getRealName());
                UserCache.setUserHeadImg(userEntity.getPhotourl());
                UserCache.setUserToken(token);
                UserCache.setRoomId(userEntity.getSeleteRoomid());
                UserCache.setUserName(nameStr);
                UserCache.setUserNickName(userEntity.getNickname());
                UserCache.setUserPassword(userEntity.getPassword());
                if (mHandler != null)
                    mHandler.postDelayed(() -> mHandler.sendEmptyMessage(17), 1000);
            }
        } else {
            if (mHandler != null)
                mHandler.postDelayed(() -> mHandler.sendEmptyMessage(18), 1000);
        }
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initData() {
        // Set by initView when a main screen already exists; that screen is finishing, so neither
        // the dialog nor initialization should run.
        if (isAppExisted) return;
        if (SPUtils.getAuthState()) {
            initApp();
        } else {
            showAuthDialog();
        }
    }

    private void showAuthDialog() {
        int color = AppHolder.getColor(R.color.c3fa1ed);
        String msg = getString(R.string.user_auth_content);
        String text1 = getString(R.string.user_auth_link1);
        String text2 = getString(R.string.user_auth_link2);
        // Each searchText call locates its link text inside the message and gives it the link
        // color and a click span; the first opens the user agreement, the second the privacy
        // policy.
        SpannableString ss = new SpannableStringBuilder(msg)
                .searchText(text1).setTextColor(color).setClickSpan(new NonUnderlineClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.startUseAgreement(WelcomActivity.this);
                    }
                })
                .searchText(text2).setTextColor(color).setClickSpan(new NonUnderlineClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.startPrivacyPolicy(WelcomActivity.this);
                    }
                })
                .build();
        // Disagreeing closes the screen without saving anything, so the dialog appears again on
        // the next launch; agreeing saves consent and continues straight into initApp.
        Dialog dialog = new ConfirmDialog.Builder(this)
                .setTitle(R.string.user_auth_title)
                .setMessage(ss)
                .setNegativeButton(R.string.user_auth_disagree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton(R.string.user_auth_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SPUtils.setUserAuth(true);
                        initApp();
                    }
                })
                .create();
        // Not cancelable, so back presses and outside taps cannot dismiss the dialog without a
        // choice.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void initApp() {
        final Context context = AppHolder.getContext();
        // The two tasks run at the same time; doOnComplete fires only after both complete, and it
        // does not run at all if either one fails.
        Completable.mergeArray(
                Completable.create(emitter -> {
                    //初始化错误捕获系统
                    CrashHandler.setDefaultHandler();

                    NotificationHelper.initChannels(context);
                    initDirs();
                    initPush(context);
                    initDongSdk(context);
                    MiLinkSuperApi.initMiLinkSDK(context);

                    // The VM policy is built from a fresh builder with no detections enabled and
                    // replaces any earlier VM policy.
                    StrictMode.VmPolicy.Builder mBuilder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(mBuilder.build());
                    mBuilder.detectFileUriExposure();

                    UMPushHelper.init(this);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io()),
                Completable.create(emitter -> {
                    //蓝牙SDK在主线程初始化
                    BluetoothSuperApi.initBluetoothSDK(context);
                    emitter.onComplete();
                }).subscribeOn(AndroidSchedulers.mainThread())
        ).doOnComplete(() -> {
            // The first-launch flag is read only after initialization, just before routing.
            isFirst = SPUtils.getSpIsfirst();
            loginTo();
        }).subscribe();
    }

    private void initDongSdk(Context context) {
        // The static paths are set before initDongSDK so the SDK starts with the app's own
        // folders; the picture path gets a trailing slash appended.
        DongConfiguration.WEB_RTC_PATH = AppFileManager.getInstance().getDongWebRtcPath();
        DongConfiguration.SAP_XML_PATH = AppFileManager.getInstance().getDongSapXmlPath();
        DongConfiguration.CAP_PIC_PATH = AppFileManager.getInstance().getPicturesPath() + "/";
        DongSDK.initDongSDK(context);
    }

    private void initDirs() {
        // Migration runs only below Android 10; each of the five legacy folders under the external
        // "smarthomesuper" directory that exists is renamed to its new location.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String baseDir = Environment.getExternalStorageDirectory().getPath() + "/" + "smarthomesuper";
            File srcDir = new File(baseDir, "prodct");
            if (srcDir.exists()) {
                File dstDir = AppFileManager.getInstance().getProductDir();
                // A failed rename is only logged and never retried, so the old folder stays where
                // it is.
                boolean isOK = srcDir.renameTo(dstDir);
                LogUtils.d("{} move to {}: {}", srcDir.getAbsoluteFile(), dstDir.getAbsoluteFile(), isOK);
            }
            srcDir = new File(baseDir, "picture");
            if (srcDir.exists()) {
                File dstDir = AppFileManager.getInstance().getPictureDir();
                boolean isOK = srcDir.renameTo(dstDir);
                LogUtils.d("{} move to {}: {}", srcDir.getAbsoluteFile(), dstDir.getAbsoluteFile(), isOK);
            }
            srcDir = new File(baseDir, "record");
            if (srcDir.exists()) {
                File dstDir = AppFileManager.getInstance().getRecordDir();
                boolean isOK = srcDir.renameTo(dstDir);
                LogUtils.d("{} move to {}: {}", srcDir.getAbsoluteFile(), dstDir.getAbsoluteFile(), isOK);
            }
            srcDir = new File(baseDir, "update");
            if (srcDir.exists()) {
                File dstDir = AppFileManager.getInstance().getUpdateDir();
                boolean isOK = srcDir.renameTo(dstDir);
                LogUtils.d("{} move to {}: {}", srcDir.getAbsoluteFile(), dstDir.getAbsoluteFile(), isOK);
            }
            srcDir = new File(baseDir, "infrared");
            if (srcDir.exists()) {
                File dstDir = AppFileManager.getInstance().getInfraredDir();
                boolean isOK = srcDir.renameTo(dstDir);
                LogUtils.d("{} move to {}: {}", srcDir.getAbsoluteFile(), dstDir.getAbsoluteFile(), isOK);
            }
            // The public image and video folders are created only when missing, so later launches
            // leave them untouched.
            String path = AppFileManager.getInstance().newPublicImageDir().getAbsolutePath();
            if (!FileUtils.isFileExists(path)) FileUtils.createDirectory(path);
            path = AppFileManager.getInstance().newPublicVideoDir().getAbsolutePath();
            if (!FileUtils.isFileExists(path)) FileUtils.createDirectory(path);
        }
    }

    private void initPush(Context context) {
        // The push manager is initialized before registration is requested.
        GTPushManager.init(context);
        GTPushManager.registerPush();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Destroying and clearing the handler stops loginTo from posting any further route
            // code after this screen is gone.
            mHandler.destroy();
            mHandler = null;
        }
    }
}
