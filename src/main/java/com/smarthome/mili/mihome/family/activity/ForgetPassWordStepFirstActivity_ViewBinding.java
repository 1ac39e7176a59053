/*
 * Connects ForgetPassWordStepFirstActivity's view fields to the views in its layout and later
 * releases them. One constructor uses the activity's window decor view as the search root, and the
 * other does the lookups under any root view it is given. Each field is filled from the view with
 * the matching resource id, and unbind sets every one of them back to null.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class ForgetPassWordStepFirstActivity_ViewBinding implements Unbinder {
  private ForgetPassWordStepFirstActivity target;

  /**
   * This constructor searches the window's decor view, so the activity's content must already be
   * set when it is called; otherwise the lookups below fail.
   */
  public ForgetPassWordStepFirstActivity_ViewBinding(ForgetPassWordStepFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassWordStepFirstActivity_ViewBinding(ForgetPassWordStepFirstActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is not found
    // under source or the view is not of the requested class. A layout missing any of these eleven
    // ids fails here instead of leaving a null field.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.etForgetPwd1Phone = Utils.findRequiredViewAsType(source, R.id.et_forgetPwd1_phone, "field 'etForgetPwd1Phone'", EditText.class);
    target.etForgetPwd1Sms = Utils.findRequiredViewAsType(source, R.id.et_forgetPwd1_sms, "field 'etForgetPwd1Sms'", EditText.class);
    target.tvForgetPwd1GetSMS = Utils.findRequiredViewAsType(source, R.id.tv_forgetPwd1_getSMS, "field 'tvForgetPwd1GetSMS'", TextView.class);
    target.tvForgetPwd1Next = Utils.findRequiredViewAsType(source, R.id.tv_forgetPwd1_next, "field 'tvForgetPwd1Next'", TextView.class);
    target.etForgetPwd1Pwd = Utils.findRequiredViewAsType(source, R.id.et_forgetPwd1_pwd, "field 'etForgetPwd1Pwd'", EditText.class);
    target.etForgetPwd1PwdAgain = Utils.findRequiredViewAsType(source, R.id.et_forgetPwd1_pwdAgain, "field 'etForgetPwd1PwdAgain'", EditText.class);
    target.ivForgetPwdSts = Utils.findRequiredViewAsType(source, R.id.iv_forget_pwd_Sts, "field 'ivForgetPwdSts'", ImageView.class);
    target.ivForgetPwdStsAgain = Utils.findRequiredViewAsType(source, R.id.iv_forget_pwd_stsAgain, "field 'ivForgetPwdStsAgain'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForgetPassWordStepFirstActivity target = this.target;
    // A second call to unbind throws instead of running again. The target is cleared before the
    // fields, so the binding no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object is still held. The
    // activity must not use these fields after unbind.
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.etForgetPwd1Phone = null;
    target.etForgetPwd1Sms = null;
    target.tvForgetPwd1GetSMS = null;
    target.tvForgetPwd1Next = null;
    target.etForgetPwd1Pwd = null;
    target.etForgetPwd1PwdAgain = null;
    target.ivForgetPwdSts = null;
    target.ivForgetPwdStsAgain = null;
  }
}
