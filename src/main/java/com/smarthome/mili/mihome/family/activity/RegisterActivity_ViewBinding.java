/*
 * Binds RegisterActivity's annotated view fields by looking up each id under a root view, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, so it must run after the activity's content has been set. unbind may be called only once
 * per binding.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Delegates to the two-argument form, using the window's decor view as the search root.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of another class makes binding
    // fail with an exception instead of leaving the field null. The description string names the
    // field in that message.
    target.etRegistrePhone = Utils.findRequiredViewAsType(source, R.id.et_registre_phone, "field 'etRegistrePhone'", EditText.class);
    target.etRegistreSms = Utils.findRequiredViewAsType(source, R.id.et_registre_sms, "field 'etRegistreSms'", EditText.class);
    target.tvRegistreGetSMS = Utils.findRequiredViewAsType(source, R.id.tv_registre_getSMS, "field 'tvRegistreGetSMS'", TextView.class);
    target.etRegistrePwd = Utils.findRequiredViewAsType(source, R.id.et_registre_pwd, "field 'etRegistrePwd'", EditText.class);
    target.tvRegistreTxt = Utils.findRequiredViewAsType(source, R.id.tv_registre_txt, "field 'tvRegistreTxt'", TextView.class);
    target.tvRegistreGoBack = Utils.findRequiredViewAsType(source, R.id.tv_registre_goBack, "field 'tvRegistreGoBack'", TextView.class);
    target.etRegistrePwdAgain = Utils.findRequiredViewAsType(source, R.id.et_registre_pwdAgain, "field 'etRegistrePwdAgain'", EditText.class);
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.ivRegistPwdSts = Utils.findRequiredViewAsType(source, R.id.iv_regist_pwd_sts, "field 'ivRegistPwdSts'", ImageView.class);
    target.ivRegistPwdStsAgain = Utils.findRequiredViewAsType(source, R.id.iv_regist_pwd_stsAgain, "field 'ivRegistPwdStsAgain'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
    target.etRegistrePhone = null;
    target.etRegistreSms = null;
    target.tvRegistreGetSMS = null;
    target.etRegistrePwd = null;
    target.tvRegistreTxt = null;
    target.tvRegistreGoBack = null;
    target.etRegistrePwdAgain = null;
    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.ivRegistPwdSts = null;
    target.ivRegistPwdStsAgain = null;
  }
}
