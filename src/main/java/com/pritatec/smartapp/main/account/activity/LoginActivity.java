/*
 * Login screen. It checks the typed account and password, makes sure the user has accepted the
 * agreement and privacy policy, then shows a progress dialog and hands the credentials to
 * LoginPresenter. The presenter answers through the LoginContract.View callbacks:
 * setUserForLastTime prefills the account, onLogin clears sticky events and opens the main page,
 * and onError closes the progress dialog and reports the error. The static
 * ConstantClass.isLoginExisted flag is true from initView until onDestroy, so other code can tell
 * this screen exists. Agreement and privacy links in both the footer text and the consent dialog
 * open WebActivity pages.
 */
package com.pritatec.smartapp.main.account.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.event.TyPushChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyShortcutEvent;
import com.pritatec.smartapp.main.account.LoginContract;
import com.pritatec.smartapp.main.account.presenter.LoginPresenter;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.dialog.ConfirmDialog;
import com.pritatec.smartapp.widget.richtext.NonUnderlineClickableSpan;
import com.pritatec.smartapp.widget.richtext.SpannableStringBuilder;
import com.pritatec.util.ScreenUtils;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.ForgetPassWordStepFirstActivity;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.family.activity.RegisterActivity;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.publics.activity.WebActivity;
import com.smarthome.mili.mihome.publics.base.BaseActivitySimple;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.SPUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseActivitySimple implements View.OnClickListener, LoginContract.View {

    /**
     * Prefix of the tag strings passed to dismissDoingDialog from onLogin and onError.
     */
    private final String TAG = "==LoginActivity==";

    /**
     * These fields are filled by LoginActivity_ViewBinding. tvLoginArea and the three social icons
     * get click listeners, but onClick has no case for their ids, so a click on them reaches the
     * switch and does nothing.
     */
    @BindView(R.id.tv_login_area)
    TextView tvLoginArea;//地区选择
    @BindView(R.id.et_login_user)
    EditText etLoginUser;//帐号输入框
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;//密码
    @BindView(R.id.iv_login_pwdSts)
    ImageView ivLoginPwdSts;//密码可见控制图标
    @BindView(R.id.tv_login_dl)
    TextView tvLoginDl;//登录
    @BindView(R.id.tv_login_forgetPwd)
    TextView tvLoginForgetPwd;//忘记密码
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;//注册
    @BindView(R.id.iv_login_wx)
    ImageView ivLoginWx;//微信
    @BindView(R.id.iv_login_qq)
    ImageView ivLoginQq;//qq
    @BindView(R.id.iv_login_tb)
    ImageView ivLoginTb;//淘宝
    @BindView(R.id.tv_login_user_agreement)
    TextView tvLoginUserAgreement;

    /**
     * 跳转主页面时携带的来源标识
     */
    private final String FROM = "login";

    @Override
    public void initView(Bundle savedInstanceState) {
        //自适应全面屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Applied only on API 23 (Android 6.0) and later; older devices keep the default
            // window.
            ScreenUtils.setFullScreen(this, true);
        }

        setContentLayout(R.layout.activity_login);

        loadView();

        //设置界面存在
        ConstantClass.isLoginExisted = true;

    }

    @Override
    protected void initViewData() {

    }

    private LoginContract.Presenter mPresenter;

    @Override
    protected void initData() {
        // The presenter created here is released in onDestroy.
        mPresenter = new LoginPresenter(this);

    }

    @Override
    protected void initOnClick() {
        tvLoginArea.setOnClickListener(this);
        ivLoginPwdSts.setOnClickListener(this);
        tvLoginDl.setOnClickListener(this);
        tvLoginForgetPwd.setOnClickListener(this);
        tvLoginRegister.setOnClickListener(this);
        ivLoginWx.setOnClickListener(this);
        ivLoginQq.setOnClickListener(this);
        ivLoginTb.setOnClickListener(this);

        // Each searchText call selects a link phrase inside the prompt, and the setTextColor and
        // setClickSpan calls after it style that phrase, so agreement and privacy text each get
        // their own handler.
        int color = AppHolder.getColor(R.color.c3fa1ed);
        String prompt = getString(R.string.login_prompt);
        String userAgreement = getString(R.string.use_agreement);
        String privacyPolicy = getString(R.string.privacy_policy);
        SpannableString spannableString = new SpannableStringBuilder(prompt)
            .searchText(userAgreement)
            .setTextColor(color)
            .setClickSpan(new NonUnderlineClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebActivity.startUseAgreement(LoginActivity.this);
                }
            })
            .searchText(privacyPolicy)
            .setTextColor(color)
            .setClickSpan(new NonUnderlineClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebActivity.startPrivacyPolicy(LoginActivity.this);
                }
            })
            .build();
        tvLoginUserAgreement.setText(spannableString);
        // LinkMovementMethod routes touches to the ClickableSpans; without it the phrases are
        // colored but not clickable.
        tvLoginUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // 设置点击后的颜色为透明
        tvLoginUserAgreement.setHighlightColor(Color.TRANSPARENT);

    }

    //***************************************************************************
    //************************| 生命周期  |**************************************
    //***************************************************************************

    @Override
    public void onDestroy() {
        super.onDestroy();

        //设置该页面不存在
        ConstantClass.isLoginExisted = false;

        // The flag is cleared before the presenter is released.
        mPresenter.destroy();

    }

    //***************************************************************************
    //************************| 点击监听  |**************************************
    //***************************************************************************

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_dl://登录
                String account = etLoginUser.getText().toString();
                String password = etLoginPwd.getText().toString();

                // Reset before validation, so it is cleared even when the input is then rejected.
                MyApplication.isInitDb = false;

                // Checked before the length rule, so empty input gets its own message rather than
                // the length error.
                if (StringUtils.isNoString(account) || StringUtils.isNoString(password)) {
                    //账号和密码都不能为空
                    showToastB(R.string.login_toast_1);
                    return;
                }
                // Exact length rules: an account of 10 or 12 characters, or a 5-character
                // password, shows login_toast_inputErr. Only the lengths are checked, not which
                // characters were typed.
                if (account.length() != 11 || password.length() < 6) {
                    //账号长度必须等于11位 密码至少6位数
                    showToastB(R.string.login_toast_inputErr);
                    return;
                }
                // Login runs only after consent; if the user disagrees, nothing happens. The
                // progress dialog opened here is closed by onLogin or onError.
                showUserAuthDialog(() -> {
                    showDoingDialog(getString(R.string.isLogin));
                    mPresenter.login(account, password);
                });
                break;

            case R.id.iv_login_pwdSts://密码显示控制
                // The icon's selected state mirrors visibility: selected means the password is
                // shown in plain text.
                if (ivLoginPwdSts.isSelected()) {//显示状态切换到不可见
                    ivLoginPwdSts.setSelected(false);
                    etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码
                } else {//不可见切换到可见
                    ivLoginPwdSts.setSelected(true);
                    etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示密码
                }
                break;

            case R.id.tv_login_forgetPwd://忘记密码
                goToActivity(ForgetPassWordStepFirstActivity.class, 12143);
                break;

            case R.id.tv_login_register://注册
                goToActivity(RegisterActivity.class, 12143);
                break;

        }
    }

    //***************************************************************************
    //************************| other  |***************************************
    //***************************************************************************

    /**
     * 回调
     *
     * @param requestCode 请求code
     * @param resultCode  返回code
     * @param data        返回data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when requestCode is 12143 and resultCode is 205 together; any other result
        // leaves this screen open.
        if (requestCode == 12143 && resultCode == 205) {
            finish();
        }

    }

    @Override
    public void setUserForLastTime(ObjUser user) {
        if (user != null) {
            String username = user.getUsername();
            etLoginUser.setText(username);
            // Places the cursor after the last character of the prefilled account; a null user
            // leaves the field untouched.
            etLoginUser.setSelection(username.length());//输入框光标放在最后一位
        }

    }

    /**
     * Order: sticky events are removed first so subscribers that register afterwards do not
     * receive them. Then the progress dialog is closed, the main page is opened with from=login,
     * and this activity finishes so Back does not return to login.
     */
    @Override
    public void onLogin() {
        // 登录时去掉不必要的粘性事件
        removeStickyEvent();

        dismissDoingDialog(TAG + "onLogin");

        // 跳转主页面
        goToActivity(MainActivityFamily.class, "from", FROM);

        finish();
    }

    @Override
    public void onError(int resId) {
        dismissDoingDialog(TAG + "onError");

        // The resource id goes to the base class's getErrorMessage after the progress dialog is
        // closed.
        getErrorMessage(resId);
    }

    /**
     * 确保已经授权
     */
    private void showUserAuthDialog(Runnable doIfAuth) {
        // Consent is stored through SPUtils, so after the first agreement the dialog is skipped
        // and the action runs at once.
        if (SPUtils.getAuthState()) {
            doIfAuth.run();
            return;
        }
        int colorId = R.color.c3fa1ed;
        int color = AppHolder.getColor(colorId);
        String userAuthContent = getString(R.string.user_auth_content);
        String userAuthLink1 = getString(R.string.user_auth_link1);
        String userAuthLink2 = getString(R.string.user_auth_link2);
        SpannableString spannableString = new SpannableStringBuilder(userAuthContent)
            .searchText(userAuthLink1)
            .setTextColor(color)
            .setClickSpan(new NonUnderlineClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebActivity.startUseAgreement(LoginActivity.this);
                }
            })
            .searchText(userAuthLink2)
            .setTextColor(color)
            .setClickSpan(new NonUnderlineClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebActivity.startPrivacyPolicy(LoginActivity.this);
                }
            })
            .build();
        // Disagreeing only closes the dialog: consent is not stored and doIfAuth never runs, so
        // the next login tap asks again.
        Dialog dialog = new ConfirmDialog.Builder(this)
            .setTitle(R.string.user_auth_title)
            .setMessage(spannableString)
            .setNegativeButton(R.string.user_auth_disagree, (dialog2, which) -> {
                // 用户不同意
            })
            .setPositiveButton(R.string.user_auth_agree, (dialog2, which) -> {
                // 用户同意
                SPUtils.setUserAuth(true);
                // Consent is saved before the action runs, so later logins skip the dialog.
                doIfAuth.run();
            })
            .create();
        // Not cancelable, so Back or an outside tap cannot dismiss it; the user must pick one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void removeStickyEvent() {
        // Each sticky event type is looked up and removed only when one is stored, because
        // getStickyEvent returns null otherwise.
        TyShortcutEvent shortcutEvent = EventBus.getDefault().getStickyEvent(TyShortcutEvent.class);
        if (shortcutEvent != null) {
            EventBus.getDefault().removeStickyEvent(shortcutEvent);
        }
        TyPushChangeEvent pushChangeEvent = EventBus.getDefault().getStickyEvent(TyPushChangeEvent.class);
        if (pushChangeEvent != null) {
            EventBus.getDefault().removeStickyEvent(pushChangeEvent);
        }
    }

    @Override
    public Context getContext() {
        // The activity itself is the context the presenter asks for.
        return this;
    }

}
