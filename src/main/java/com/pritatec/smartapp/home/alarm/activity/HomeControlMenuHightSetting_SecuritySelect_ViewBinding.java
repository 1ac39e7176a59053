/*
 * Binds the six views of HomeControlMenuHightSetting_SecuritySelect by id and later releases them.
 * The two-argument constructor looks up each id under the given root and assigns the typed view to
 * the activity's field; the lookup fails if a view is missing or has another type. The
 * one-argument form uses the activity window's decor view as the root.
 */
package com.pritatec.smartapp.home.alarm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class HomeControlMenuHightSetting_SecuritySelect_ViewBinding implements Unbinder {
  private HomeControlMenuHightSetting_SecuritySelect target;

  public HomeControlMenuHightSetting_SecuritySelect_ViewBinding(
      HomeControlMenuHightSetting_SecuritySelect target) {
    // Using the decor view as the root lets ids anywhere in the window resolve, title bar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  public HomeControlMenuHightSetting_SecuritySelect_ViewBinding(
      HomeControlMenuHightSetting_SecuritySelect target, View source) {
    this.target = target;

    target.ivSecuritySelectBack = Utils.findRequiredViewAsType(source, R.id.iv_security_select_back, "field 'ivSecuritySelectBack'", ImageView.class);
    target.tvSecuritySelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_security_select_title, "field 'tvSecuritySelectTitle'", TextView.class);
    target.tvSecuritySelectSave = Utils.findRequiredViewAsType(source, R.id.tv_security_select_save, "field 'tvSecuritySelectSave'", TextView.class);
    target.lvSecuritySelectList = Utils.findRequiredViewAsType(source, R.id.lv_security_select_list, "field 'lvSecuritySelectList'", ListView.class);
    target.etEcuritySelectMySelf = Utils.findRequiredViewAsType(source, R.id.et_ecurity_select_mySelf, "field 'etEcuritySelectMySelf'", EditText.class);
    target.llEcuritySelectMySelf = Utils.findRequiredViewAsType(source, R.id.ll_ecurity_select_mySelf, "field 'llEcuritySelectMySelf'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeControlMenuHightSetting_SecuritySelect target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSecuritySelectBack = null;
    target.tvSecuritySelectTitle = null;
    target.tvSecuritySelectSave = null;
    target.lvSecuritySelectList = null;
    target.etEcuritySelectMySelf = null;
    target.llEcuritySelectMySelf = null;
  }
}
