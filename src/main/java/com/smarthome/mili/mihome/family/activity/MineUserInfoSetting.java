/*
 * Shows the signed-in user's profile (head image, nickname, sex, phone, real name) read from the
 * local database and lets the user change each editable item. A tap opens a photo dialog or a
 * child screen with a request code, and onActivityResult turns the returned value into a platform
 * request while a progress dialog is shown. The platform answers through the registered
 * HttpCallbackHelp callbacks. A successful upload or modify triggers a user-info query, whose
 * result is saved to the database and posted as event 508, and that event makes this screen reload
 * its views. The progress dialog stays up across that chain and closes when the query returns or a
 * step fails.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.CrashHandler;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.utils.PhotoUtils;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.smarthome.mili.mihome.publics.utils.ImageUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineUserInfoSetting extends BaseActivity implements View.OnClickListener, HttpCallbackHelp.HttpCallbackUploadUserImage, HttpCallbackHelp.HttpCallbackModifyUserInfo, HttpCallbackHelp.HttpCallbackUserLogin {
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;//图片--返回按钮
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;//标题头文字
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;//标题基本样式
    @BindView(R.id.iv_userInfo_head)
    ImageView ivUserInfoHead;
    @BindView(R.id.ll_userInfo_head)
    LinearLayout llUserInfoHead;
    @BindView(R.id.tv_userInfo_nick)
    TextView tvUserInfoNick;
    @BindView(R.id.ll_userInfo_nick)
    LinearLayout llUserInfoNick;
    @BindView(R.id.tv_userInfo_sex)
    TextView tvUserInfoSex;
    @BindView(R.id.ll_userInfo_sex)
    LinearLayout llUserInfoSex;
    @BindView(R.id.tv_userInfo_phone)
    TextView tvUserInfoPhone;
    @BindView(R.id.ll_userInfo_phone)
    LinearLayout llUserInfoPhone;
    @BindView(R.id.tv_userInfo_name)
    TextView tvUserInfoName;
    @BindView(R.id.ll_userInfo_name)
    LinearLayout llUserInfoName;
    /**
     * Target file for the head image, set when the photo dialog opens and read again in
     * onActivityResult to process and upload the image.
     */
    private String imgPath = "";
    /**
     * Cached user name, used as the database key for the profile row and again when the refreshed
     * info is saved.
     */
    private String phone = "";
    /**
     * Profile row loaded in initViewData; onClick and onQueryUserInfo read it and rely on it
     * having been loaded.
     */
    private ObjUser userObj;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_mine_my_info);
        loadView();

        // Registers this screen for the upload, modify and login callbacks through which the
        // platform requests below report back.
        HttpCallbackHelp.getInstance().registHttpCallbackUploadUserImage(this);
        HttpCallbackHelp.getInstance().registHttpCallbackModifyUserInfo(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUserLogin(this);
    }

    @Override
    protected void initData() {
        // initViewData looks the profile up by this value, so it depends on this being set first.
        phone = UserCache.getUserName();
    }

    @Override
    protected void initViewData() {
        // Also rerun from onEventMainThread after an update is saved, so every field below is
        // redrawn from the freshly stored row.
        userObj = SQLiteHelpers.getUserOne(mContext, phone);
        titleNormalHint.setText(R.string.userInfo);
        ImageLoadUtils.loadImageCircle(mContext, UserCache.getUserHeadImg(), ivUserInfoHead, R.drawable.icon_mine_head_round);
        // When StringUtils.isNoString reports the nickname as missing, the default-nick string is
        // shown; the real name below falls back the same way to its own default.
        String userNick = userObj.getNickname();
        if (StringUtils.isNoString(userNick)) {
            userNick = getString(R.string.nick_defaul);
        }
        tvUserInfoNick.setText(userNick);

        // Only the value "1" shows the nan string; null or any other value shows nv. The sex
        // picker extras in onClick follow the same encoding.
        if (userObj.getSex() != null && userObj.getSex().equals("1")) {
            tvUserInfoSex.setText(R.string.nan);
        } else {
            tvUserInfoSex.setText(R.string.nv);
        }
        String userName = userObj.getRealName();
        if (StringUtils.isNoString(userName)) {
            userName = getString(R.string.defaul_name);
        }
        tvUserInfoName.setText(userName);
        tvUserInfoPhone.setText(userObj.getUsername());
    }


    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(this);
        llUserInfoHead.setOnClickListener(this);
        llUserInfoName.setOnClickListener(this);
        llUserInfoNick.setOnClickListener(this);
        llUserInfoSex.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Extras for the child screen. Each row fills its own keys, and the back and head cases
        // leave the map empty.
        ConcurrentHashMap goData = new ConcurrentHashMap<>();
        switch (v.getId()) {
            case R.id.title_backBack:
                finish();
                break;
            case R.id.ll_userInfo_head:
                String permissCamera = android.Manifest.permission.CAMERA;
                String permissMemory;
                // From API level 33 the media-image permission replaces external-storage write;
                // the camera permission is requested in both cases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//13版本需要申请的权限
                    permissMemory = android.Manifest.permission.READ_MEDIA_IMAGES;
                } else
                    permissMemory = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

                // The two hint strings pair with the two permissions by position, and 901 is the
                // request code. The dialog opens only when this returns true; otherwise the tap
                // ends here.
                boolean isPermiss = requestPermissionMore(new String[]{permissCamera, permissMemory}, new String[]{getString(R.string.permiss_hint_XJ_upData), getString(R.string.permiss_hint_CC)}, 901);
                if (isPermiss) {
                    File mPhotoDir = AppFileManager.getInstance().getPictureDir();
                    // Fixed file name in the app picture directory, so every head-image attempt
                    // reuses the same path.
                    imgPath = new File(mPhotoDir, "miHomeUserHeadImg.jpg").getAbsolutePath();
                    // 10111 and 10112 are the two request codes onActivityResult handles for the
                    // dialog's two sources.
                    DialogUtils.showPhotoSelectDialog(mActivity, imgPath, 10111, 10112);
                }

                break;
            case R.id.ll_userInfo_nick:
                // The child screen gets a title built from modify+nick and the current value. Its
                // answer returns under request code 10113, or 10114 for the real name below.
                goData.put("from", getString(R.string.modify) + getString(R.string.nick));
                goData.put("text", userObj.getNickname());
                goToActivity(MineUpDataInput.class, goData, 10113);
                break;
            case R.id.ll_userInfo_name:
                goData.put("from", getString(R.string.modify) + getString(R.string.name));
                goData.put("text", userObj.getRealName());
                goToActivity(MineUpDataInput.class, goData, 10114);
                break;
            case R.id.ll_userInfo_sex:
                goData.put("from", getString(R.string.select) + getString(R.string.sex));
                goData.put("text1", getString(R.string.nan));
                goData.put("text2", getString(R.string.nv));
                // Tells the picker which row to mark: "1" when the stored sex is "1", otherwise
                // "2", matching the display rule in initViewData.
                if (userObj.getSex() != null && userObj.getSex().equals("1")) {
                    goData.put("select", "1");
                } else {
                    goData.put("select", "2");
                }
                goToActivity(MineUserSexSelect.class, goData, 10115);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d(TAG + "重写--onResume", "*********");
        // Repeats the callback registration from initView each time the screen returns to the
        // foreground.
        HttpCallbackHelp.getInstance().registHttpCallbackUploadUserImage(this);
        HttpCallbackHelp.getInstance().registHttpCallbackModifyUserInfo(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUserLogin(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The progress dialog opens for every result. Branches that send a request leave it open
        // for the callbacks to close, and the final else closes it at once.
        showDoingDialog(getString(R.string.doingSubmit));
        LogUtils.d("相册返回路径", "requestCode=" + requestCode + "    resultCode" + resultCode + "    data=" + data);
        // The 10111 source hands back the image as a URI inside the Intent, so data must be
        // non-null here.
        if (requestCode == 10111 && data != null && resultCode == RESULT_OK) {
            //操作文件需要耗时，用rx异步转换
            LogUtils.d(TAG + "请求--提交用户头像", "imgPath=" + imgPath);
            // File work runs on an IO thread; the upload request is then issued on the main thread
            // with the path of the processed file.
            Single.create((SingleOnSubscribe<String>) e -> {
                // Resolves the URI to a file path, then ImageUtils writes the angle-corrected
                // image to imgPath. The upload always uses imgPath, never the source file.
                String filePath = PhotoUtils.getPath(mContext, data.getData());
                /**间接调用图片旋转方法，先获取文件路径，后转换角度*/
                ImageUtils.getBitMapByUriForAngle(filePath, imgPath);
                e.onSuccess(imgPath);
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(String path) {
                            MiLinkSuperApi.requestUploadUserImage(path);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure while resolving or writing the file reports the error,
                            // closes the dialog and shows the set-failed toast; no request is
                            // sent.
                            CrashHandler.reportError(e);
                            dismissDoingDialog();
                            showToastB(getString(R.string.setFail));
                        }
                    });
        } else if (requestCode == 10112 && resultCode == RESULT_OK) {
            LogUtils.d(TAG + "请求--提交用户头像", "imgPath=" + imgPath);
            Single.create((SingleOnSubscribe<String>) e -> {
                ImageUtils.getBitMapByUriForAngle(imgPath, imgPath);
                e.onSuccess(imgPath);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(String path) {
                            MiLinkSuperApi.requestUploadUserImage(path);
                        }

                        @Override
                        public void onError(Throwable e) {
                            CrashHandler.reportError(e);
                            dismissDoingDialog();
                            showToastB(getString(R.string.setFail));
                        }
                    });
        } else if (requestCode == 10113 && resultCode == 10116 && data != null) {
            String nick = data.getStringExtra("data");
            LogUtils.d(TAG + "请求--提交用户昵称", "nick=" + nick);
            // Each modify call fills one position (nick, name, sex) and passes empty strings for
            // the other two.
            MiLinkSuperApi.requestModifyUserInfo(nick, "", "");
        } else if (requestCode == 10114 && resultCode == 10116 && data != null) {
            String name = data.getStringExtra("data");
            LogUtils.d(TAG + "请求--提交用户名称", "name=" + name);
            MiLinkSuperApi.requestModifyUserInfo("", name, "");
        } else if (requestCode == 10115 && resultCode == 10117 && data != null) {
            String sex = data.getStringExtra("data");
            LogUtils.d(TAG + "请求--提交用户性别", "sex=" + sex);
            MiLinkSuperApi.requestModifyUserInfo("", "", sex);
        } else {
            // Cancelled or unmatched results send no request, so no callback will close the
            // dialog; it is closed here instead.
            dismissDoingDialog();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        LogUtils.d(TAG + "通知--通知回调", "--event=" + event.getCode());
        // Reacts only to code 508 with the matching message, which onQueryUserInfo posts after
        // saving; redrawing from the database then shows the stored values.
        if (event.getCode() == 508 && event.getMessage().equals("修改用户信息")) {//修改用户信息
            initViewData();
        }
    }

    @Override
    public void onUserLogin(int arg1, String arg2) {

    }

    @Override
    public void onUploadUserImage(int code) {
        LogUtils.d(TAG + "回调--上传头像回调", "--arg1=" + code);
        // 0 means success. The profile is then re-queried, and the dialog stays open until
        // onQueryUserInfo runs.
        if (code == 0) {
            MiLinkSuperApi.requestQueryUserInfo();
            LogUtils.d(TAG + "请求--获取用户信息", "--arg1=");
        } else {
            // Any other code is turned into an error message and ends the chain by closing the
            // dialog.
            getErrorMessage(code);
            dismissDoingDialog();
        }
    }

    @Override
    public void onModifyUserInfo(int code) {//平台返回更改用户信息结果
        LogUtils.d(TAG + "回调--修改用户信息回调", "--arg1=" + code);
        // On success shows the done toast and re-queries the profile, the same follow-up as after
        // an image upload.
        if (code == 0) {
            showToastB(R.string.doingSuccess);
            MiLinkSuperApi.requestQueryUserInfo();
        } else {
            getErrorMessage(code);
            dismissDoingDialog();
        }
    }

    @Override
    public void onQueryUserInfo(int code, UserInfoEntity userInfo) {//获取用户信息
        // Last step of every successful chain, so the dialog closes here whatever the result.
        dismissDoingDialog();
        LogUtils.d("用户信息获取", "arg1=" + code + "---arg2=" + userInfo.toString());
        if (code == 0) {
            // Password and token come from the current row and are saved together with the queried
            // info under phone. The event posted next triggers the reload in onEventMainThread.
            SaveDataUtils.saveUserInfoToDB(mContext, userInfo, phone, userObj.getPassword(), userObj.getTocken());
            //发布通知
            EventBus.getDefault().post(new EventMessage("修改用户信息", 508));
        } else {
            getErrorMessage(code);
        }
    }

}
