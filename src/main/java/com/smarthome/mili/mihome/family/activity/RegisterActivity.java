/*
 * Phone-number registration screen: the user requests an SMS code, types it with a password
 * entered twice, and the activity then chains registration, login and a user-info query through
 * HttpCallbackHelp callbacks. A register click checks the input and calls requestRegistUser.
 * onRegistUser logs in on success, onUserLogin keeps the token and queries user info, and
 * onQueryUserInfo saves everything locally and opens MainActivityFamily. Fields hold the values
 * read at click time so the later callbacks can reuse them, and a Handler-driven countdown
 * disables the code button after a code request.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivitySimple;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

public class RegisterActivity extends BaseActivitySimple implements HttpCallbackHelp.HttpCallbackRegistUser, HttpCallbackHelp.HttpCallbackUserLogin {
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.et_registre_phone)
    EditText etRegistrePhone;
    @BindView(R.id.et_registre_sms)
    EditText etRegistreSms;
    @BindView(R.id.tv_registre_getSMS)
    TextView tvRegistreGetSMS;
    @BindView(R.id.et_registre_pwd)
    EditText etRegistrePwd;
    @BindView(R.id.tv_registre_txt)
    TextView tvRegistreTxt;
    @BindView(R.id.tv_registre_goBack)
    TextView tvRegistreGoBack;
    @BindView(R.id.iv_regist_pwd_sts)
    ImageView ivRegistPwdSts;
    @BindView(R.id.et_registre_pwdAgain)
    EditText etRegistrePwdAgain;
    @BindView(R.id.iv_regist_pwd_stsAgain)
    ImageView ivRegistPwdStsAgain;

    /**
     * Inputs captured on click and reused by the callbacks: phoneStr and pwdStr feed the login and
     * the local save, and token is filled in by onUserLogin.
     */
    private String phoneStr = "";
    private String token = "";
    private String pwdStr = "";
    private String pwdStrAgain = "";
    private String smsCodeStr = "";
    /**
     * Countdown seconds for the code button; it starts at 60 and goes back to 60 whenever a
     * countdown ends.
     */
    private int yzmTime = 60;
    /**
     * Whether each password field currently shows plain text; both start masked.
     */
    private boolean isShowPwd = false;
    private boolean isShowPwdAgain = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_registre);
        loadView();
        // Registers this activity with the shared HttpCallbackHelp instance so the register, SMS,
        // login and user-info results arrive in the override methods below.
        HttpCallbackHelp.getInstance().registHttpCallbackRegistUser(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUserLogin(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.registre_title));
        titleStytleNormal.setBackgroundColor(AppHolder.getColor(R.color.ceff1f3));
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRegistreGetSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneStr = etRegistrePhone.getText().toString();
                // Requires exactly 11 characters and a mobile-number match before the countdown
                // starts and the code request is sent.
                if (phoneStr.length() == 11 && HelpUtils.isMobileNO(phoneStr)) {
                    // A delay of 0 queues the first tick at once, so the button shows 59 almost
                    // immediately.
                    mHandler.postDelayed(countdownRunnable, 0);
                    MiLinkSuperApi.requestSmsAuth(1, phoneStr);
                } else {
                    showToastB(R.string.registre_hint1);
                }
            }
        });
        tvRegistreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneStr = etRegistrePhone.getText().toString();
                pwdStr = etRegistrePwd.getText().toString();
                pwdStrAgain = etRegistrePwdAgain.getText().toString();
                smsCodeStr = etRegistreSms.getText().toString();
                // Checks run in order and stop at the first failure, each with its own hint: phone
                // number, an SMS code of exactly six characters, a password of at least six
                // characters, then a matching confirmation.
                if (!HelpUtils.isMobileNO(phoneStr)) {
                    showToastB(R.string.registre_hint1);
                    return;
                }
                if (StringUtils.isNoString(smsCodeStr) || smsCodeStr.length() != 6) {
                    showToastB(R.string.registre_hint2);
                    return;
                }
                if (StringUtils.isNoString(pwdStr) || pwdStr.length() < 6) {
                    showToastB(R.string.registre_hint3);
                    return;
                }

                if (!pwdStr.equals(pwdStrAgain)) {
                    showToastB(R.string.registre_hint4);
                    return;
                }
                // The waiting dialog is meant to stay up across the register, login and user-info
                // chain; onQueryUserInfo or a failed login dismisses it.
                showDoingDialog(getString(R.string.waiting),2500);
                MiLinkSuperApi.requestRegistUser(phoneStr, smsCodeStr, pwdStr, phoneStr, "CN");
            }
        });
        tvRegistreGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRegistPwdSts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between masked and plain-text display; the icon's selected state
                // mirrors the flag, so it is selected while the text is visible.
                if (isShowPwd) {
                    isShowPwd = false;
                    etRegistrePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowPwd = true;
                    etRegistrePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                ivRegistPwdSts.setSelected(isShowPwd);
            }
        });

        ivRegistPwdStsAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for the confirmation field, tracked by its own flag.
                if (isShowPwdAgain) {
                    isShowPwdAgain = false;
                    etRegistrePwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowPwdAgain = true;
                    etRegistrePwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                ivRegistPwdStsAgain.setSelected(isShowPwdAgain);
            }
        });
    }

    @Override
    public void onSetPassword(int result) {

    }

    @Override
    public void onRegistUser(int result) {
        LogUtils.d(TAG + "回调--用户注册", "arg1==" + result);
        // A nonzero result is reported through getErrorMessage; on 0 the new account is logged in
        // right away with the phone and password captured at the register click.
        if (result != 0) {
            getErrorMessage(result);
            return;
        }
        MiLinkSuperApi.requestUserLogin(phoneStr, pwdStr,"","", "CN");
    }

    @Override
    public void onSmsAuth(int result) {
        LogUtils.d(TAG + "回调--获取验证码", "var1==" + result);
        // On failure yzmTime is set to 0, so the next tick takes it to -1, re-enables the button
        // and resets the count to 60 instead of waiting out the full minute.
        if (result != 0) {
            getErrorMessage(result);
            yzmTime = 0;
        }
    }
    /**
     * 登录回调
     *
     */
    @Override
    public void onUserLogin(int result, String loginToken) {
        LogUtils.d(TAG + "回调--用户登录", "arg1==" + result);
        if (result == 0) {
            // The token is kept for the local save once the user-info query succeeds.
            token = loginToken;
            MiLinkSuperApi.requestQueryUserInfo();
        } else {
            getErrorMessage(result);
            dismissDoingDialog(TAG+"onUserLogin");
        }
    }

    /**
     * 获取用户信息回调
     */
    @Override
    public void onQueryUserInfo(int result, UserInfoEntity userInfoEntity) {
        // Dismissed first so the dialog closes on both success and failure.
        dismissDoingDialog(TAG+"onQueryUserInfo");
        LogUtils.d(TAG + "回调--用户信息获取", "arg1=" + result + "---arg2=" + userInfoEntity);
        if (result == 0) {
            // 保存当前用户信息到本地数据库
            SaveDataUtils.saveUserInfoToDB(mContext, userInfoEntity, phoneStr, pwdStr, token);
            // Result code 205 is set before finish so the calling activity receives it.
            setResult(205);
            goToActivity(MainActivityFamily.class);
            finish();
        } else {
            getErrorMessage(result);
        }
    }

    Handler mHandler = new Handler();
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before checking: starting from 60, the ticks show 59 down to 1 at
            // one-second intervals, and the tick that reaches 0 re-enables the button and restores
            // 60 for the next request.
            yzmTime--;
            if (yzmTime > 0) {
                mHandler.postDelayed(this, 1000);
                tvRegistreGetSMS.setFocusable(false);
                tvRegistreGetSMS.setEnabled(false);
                tvRegistreGetSMS.setText(yzmTime + getString(R.string.second));
            } else {
                tvRegistreGetSMS.setFocusable(true);
                tvRegistreGetSMS.setEnabled(true);
                tvRegistreGetSMS.setText(getString(R.string.getCode));
                yzmTime = 60;
            }
        }
    };
    @Override
    public void onDestroy() {
        // Removing pending ticks before teardown keeps the runnable from touching the views of a
        // destroyed activity.
        mHandler.removeCallbacks(countdownRunnable);
        super.onDestroy();
        DialogUtils.dismissDoingDialog("");
    }
}
