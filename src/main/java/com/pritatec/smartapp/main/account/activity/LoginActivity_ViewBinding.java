/*
 * Connects LoginActivity's @BindView fields to views in its layout. The constructor finds each
 * view by id and assigns it to the matching field, and unbind clears them all. The one-argument
 * constructor searches the window's decor view, so it works only after the content layout has been
 * set.
 */
package com.pritatec.smartapp.main.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.tvLoginArea = Utils.findRequiredViewAsType(source, R.id.tv_login_area, "field 'tvLoginArea'", TextView.class);
    target.etLoginUser = Utils.findRequiredViewAsType(source, R.id.et_login_user, "field 'etLoginUser'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    target.ivLoginPwdSts = Utils.findRequiredViewAsType(source, R.id.iv_login_pwdSts, "field 'ivLoginPwdSts'", ImageView.class);
    target.tvLoginDl = Utils.findRequiredViewAsType(source, R.id.tv_login_dl, "field 'tvLoginDl'", TextView.class);
    target.tvLoginForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_forgetPwd, "field 'tvLoginForgetPwd'", TextView.class);
    target.tvLoginRegister = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    target.ivLoginWx = Utils.findRequiredViewAsType(source, R.id.iv_login_wx, "field 'ivLoginWx'", ImageView.class);
    target.ivLoginQq = Utils.findRequiredViewAsType(source, R.id.iv_login_qq, "field 'ivLoginQq'", ImageView.class);
    target.ivLoginTb = Utils.findRequiredViewAsType(source, R.id.iv_login_tb, "field 'ivLoginTb'", ImageView.class);
    target.tvLoginUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_user_agreement, "field 'tvLoginUserAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views after unbinding.
    target.tvLoginArea = null;
    target.etLoginUser = null;
    target.etLoginPwd = null;
    target.ivLoginPwdSts = null;
    target.tvLoginDl = null;
    target.tvLoginForgetPwd = null;
    target.tvLoginRegister = null;
    target.ivLoginWx = null;
    target.ivLoginQq = null;
    target.ivLoginTb = null;
    target.tvLoginUserAgreement = null;
  }
}
