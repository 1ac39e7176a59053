/*
 * Resets the account password from a phone number, an SMS code and a new password typed twice. The
 * code button checks the number, starts a 60-second countdown and requests the SMS. The next
 * button checks every field and sends requestSetPassword. Success then runs as a chain of
 * callbacks: onSetPassword logs in with the new password, onUserLogin keeps the token and asks for
 * user info, and onQueryUserInfo saves it all and opens the main screen with result 205. phoneStr
 * and pwdStr carry the typed values through that chain.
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
import com.pritatec.smartapp.widget.utils.KeyboardUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivitySimple;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

/**
 * 忘记密码-填写验证码和登录密码界面
 */
public class ForgetPassWordStepFirstActivity extends BaseActivitySimple implements HttpCallbackHelp.HttpCallbackUserLogin, HttpCallbackHelp.HttpCallbackRegistUser {

	@BindView(R.id.title_normalHint)
	TextView titleNormalHint;
	@BindView(R.id.title_backBack)
	ImageView titleBackBack;
	@BindView(R.id.title_stytle_normal)
	RelativeLayout titleStytleNormal;

	@BindView(R.id.et_forgetPwd1_phone)
	EditText etForgetPwd1Phone;
	@BindView(R.id.tv_forgetPwd1_getSMS)
	TextView tvForgetPwd1GetSMS;
	@BindView(R.id.et_forgetPwd1_sms)
	EditText etForgetPwd1Sms;
	@BindView(R.id.et_forgetPwd1_pwd)
	EditText etForgetPwd1Pwd;
	@BindView(R.id.iv_forget_pwd_Sts)
	ImageView ivForgetPwdSts;
	@BindView(R.id.et_forgetPwd1_pwdAgain)
	EditText etForgetPwd1PwdAgain;
	@BindView(R.id.iv_forget_pwd_stsAgain)
	ImageView ivForgetPwdStsAgain;
	@BindView(R.id.tv_forgetPwd1_next)
	TextView tvForgetPwd1Next;

	/**
	 * These four are filled from the inputs on the next click and reused by the later callbacks;
	 * token is set only in onUserLogin.
	 */
	private String phoneStr = "";
	private String pwdStr = "";
	private String pwdAgainStr = "";
	private String codeStr = "";
	private String token = "";
	/**
	 * Together with isShowPwdAgain, tracks whether each password field currently shows plain text.
	 */
	private boolean isShowPwd = false;
	private boolean isShowPwdAgain = false;

	@Override
	public void initView(Bundle savedInstanceState) {
		setTitleLayout(R.layout.title_back_title);
		setContentLayout(R.layout.activity_froget_password_first);
		loadView();
		// Both registrations are needed because onSmsAuth, onSetPassword, onUserLogin and
		// onQueryUserInfo all arrive through these callbacks.
		HttpCallbackHelp.getInstance().registHttpCallbackRegistUser(this);
		HttpCallbackHelp.getInstance().registHttpCallbackUserLogin(this);
	}

	@Override
	protected void initData() {}

	/**
	 * 视图展示
	 */
	@Override
	protected void initViewData() {
		titleNormalHint.setText(getString(R.string.forgetPwd_title));
	}

	@Override
	protected void initOnClick() {
		titleBackBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// ----获取验证码
		tvForgetPwd1GetSMS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phoneStr = etForgetPwd1Phone.getText().toString();
				// A zero delay queues the first countdown tick at once; that tick takes yzmTime
				// from 60 to 59 and shows 59.
				if (phoneStr.length() == 11 && HelpUtils.isMobileNO(phoneStr)) {
					mHandler.postDelayed(countDownRunnable, 0);// 开始倒计时
					MiLinkSuperApi.requestSmsAuth(2, phoneStr);
					LogUtils.d("修改密码-获取验证码", "phoneStr=" + phoneStr);
				} else {
					showToastB(R.string.registre_hint1);
				}
			}
		});

		// -----密文/明文 切换
		ivForgetPwdSts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switches between masked and plain text; the selected state of the icon mirrors
				// the flag.
				if (isShowPwd) {
					isShowPwd = false;
					etForgetPwd1Pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
				} else {
					isShowPwd = true;
					etForgetPwd1Pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}
				ivForgetPwdSts.setSelected(isShowPwd);
			}
		});

		ivForgetPwdStsAgain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShowPwdAgain) {
					isShowPwdAgain = false;
					etForgetPwd1PwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
				} else {
					isShowPwdAgain = true;
					etForgetPwd1PwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}
				ivForgetPwdStsAgain.setSelected(isShowPwdAgain);
			}
		});

		// -----下一步
		tvForgetPwd1Next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phoneStr = etForgetPwd1Phone.getText().toString();
				codeStr = etForgetPwd1Sms.getText().toString();
				pwdStr = etForgetPwd1Pwd.getText().toString();
				pwdAgainStr = etForgetPwd1PwdAgain.getText().toString();
// --------验证数据
				if (!HelpUtils.isMobileNO(phoneStr)) {
					showToastB(R.string.registre_hint1);
					return;
				}
				if (StringUtils.isNoString(codeStr) || codeStr.length() != 6) {
					showToastB(R.string.registre_hint2);
					return;
				}
				if (StringUtils.isNoString(pwdStr) || pwdStr.length() < 6) {
					showToastB(R.string.registre_hint3);
					return;
				}
				if (!pwdStr.equals(pwdAgainStr)) {
					showToastB(R.string.registre_hint4);
					return;
				}
// 请求服务器 --- 设置密码接口
				showDoingDialog(getString(R.string.waiting), 2500);
				// The outcome arrives in onSetPassword, which starts the login chain.
				MiLinkSuperApi.requestSetPassword(phoneStr, codeStr, pwdStr);
				LogUtils.d("重置密码提交", "phoneStr=" + phoneStr);
			}
		});
	}

	/**
	 * 
	 * MiLinkSuperApi.requestUserLogin(String account,String pwd,String
	 * ip,String mac,String country) 回调
	 * 
	 * @param code
	 *            错误码，0 表示成功
	 * @param token
	 *            String类型的token,网络通信认证信息
	 */
	@Override
	public void onUserLogin(int code, String token) {
		LogUtils.d(TAG + "回调--用户登录", "arg1==" + code);
		if (code == 0) {
			// Kept for saveUserInfoToDB; the progress dialog stays open until onQueryUserInfo
			// closes it.
			this.token = token;
			MiLinkSuperApi.requestQueryUserInfo();// 成功获取用户信息后保持进入token
		} else {
			getErrorMessage(code);
			// No further callback follows a failed login, so the dialog is closed here.
			dismissDoingDialog(TAG +"onUserLogin");
		}
	}

	/**
	 * 获取用户信息回调
	 * 
	 * 参数：
	 * 
	 * @param code
	 *            int类型的错误码
	 * @param entity
	 *            {@link UserInfoEntity}
	 */
	@Override
	public void onQueryUserInfo(int code, UserInfoEntity entity) {
		dismissDoingDialog(TAG +"onQueryUserInfo");
		LogUtils.d(TAG + "回调--用户信息获取", "arg1=" + code + "---arg2=" + entity);
		if (code == 0) {
			// -----数据不为空，保存用户信息
			SaveDataUtils.saveUserInfoToDB(mContext, entity, phoneStr, pwdStr, token);
			// Result 205 goes to the caller before the main screen opens with the extra
			// from=changePwd.
			setResult(205);
			goToActivity(MainActivityFamily.class, "from", "changePwd");
			finish();
		} else {
			getErrorMessage(code);
		}
	}

	@Override
	public void onRegistUser(int code) {

	}

	/**
	 * 验证码回调
	 * 
	 * 参数：
	 * 
	 * @param code
	 *            int类型的错误码
	 * 
	 */
	@Override
	public void onSmsAuth(int code) {
		LogUtils.d("onSmsAuth--->>>arg1=" + code);
		if (code != 0) {
			getErrorMessage(code);
			// With yzmTime at 0 the next tick takes it to -1, takes the else branch, re-enables
			// the button at once and resets it to 60.
			yzmTime = 0;
		}
	}

	/**
	 * 设置密码接口 回调
	 * 
	 * 参数：
	 * 
	 * @param code
	 *            int类型的错误码
	 * 
	 */
	@Override
	public void onSetPassword(int code) {
		LogUtils.d("onSetPassword--->>>arg1=" + code);
		if (code == 0) {
			// Logs in straight away with the new password, passing empty ip and mac and "CN" as
			// the country.
			MiLinkSuperApi.requestUserLogin(phoneStr, pwdStr, "", "", "CN");
		} else {
			// The soft keyboard is hidden before the error is reported.
			KeyboardUtils.hide(this);
			getErrorMessage(code);
		}
	}

	// -----倒计时功能
	Handler mHandler = new Handler();
	Runnable countDownRunnable = new Runnable() {
		@Override
		public void run() {
			// Each tick lowers the count by one and reposts itself after 1000 ms; from 60 the
			// button shows 59 down to 1, then the tick that reaches 0 re-enables it and resets it
			// to 60.
			yzmTime--;
			if (yzmTime > 0) {
				mHandler.postDelayed(this, 1 * 1000);
				tvForgetPwd1GetSMS.setFocusable(false);
				tvForgetPwd1GetSMS.setEnabled(false);
				tvForgetPwd1GetSMS.setText(yzmTime + getString(R.string.second));// 秒
			} else {
				tvForgetPwd1GetSMS.setFocusable(true);
				tvForgetPwd1GetSMS.setEnabled(true);
				tvForgetPwd1GetSMS.setText(getString(R.string.getCode));// 获取验证码
				yzmTime = 60;
			}
		}
	};
	/**
	 * Starting value of the countdown, also restored when it ends or when onSmsAuth reports a
	 * failure.
	 */
	private int yzmTime = 60;

	@Override
	public void onDestroy() {
		mHandler.removeCallbacks(countDownRunnable);
		super.onDestroy();
		// Closes any progress dialog still open through DialogUtils when the screen goes away.
		DialogUtils.dismissDoingDialog("");
	}
}
