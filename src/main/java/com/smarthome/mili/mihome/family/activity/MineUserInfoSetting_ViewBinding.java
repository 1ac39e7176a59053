/*
 * Binds the thirteen views of the MineUserInfoSetting screen by resource id under a root view and
 * stores them in its fields; unbind sets all of them back to null. Every lookup is required, so a
 * missing id or a wrong view type makes construction throw with a message naming the field.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class MineUserInfoSetting_ViewBinding implements Unbinder {
  private MineUserInfoSetting target;

  public MineUserInfoSetting_ViewBinding(MineUserInfoSetting target) {
    // Uses the window's decor view as root, so the title and content layouts must already be set
    // on the activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineUserInfoSetting_ViewBinding(MineUserInfoSetting target, View source) {
    this.target = target;

    // Fields are bound in the order listed; the first failing lookup throws and leaves the later
    // fields unset.
    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.ivUserInfoHead = Utils.findRequiredViewAsType(source, R.id.iv_userInfo_head, "field 'ivUserInfoHead'", ImageView.class);
    target.llUserInfoHead = Utils.findRequiredViewAsType(source, R.id.ll_userInfo_head, "field 'llUserInfoHead'", LinearLayout.class);
    target.tvUserInfoNick = Utils.findRequiredViewAsType(source, R.id.tv_userInfo_nick, "field 'tvUserInfoNick'", TextView.class);
    target.llUserInfoNick = Utils.findRequiredViewAsType(source, R.id.ll_userInfo_nick, "field 'llUserInfoNick'", LinearLayout.class);
    target.tvUserInfoSex = Utils.findRequiredViewAsType(source, R.id.tv_userInfo_sex, "field 'tvUserInfoSex'", TextView.class);
    target.llUserInfoSex = Utils.findRequiredViewAsType(source, R.id.ll_userInfo_sex, "field 'llUserInfoSex'", LinearLayout.class);
    target.tvUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_userInfo_phone, "field 'tvUserInfoPhone'", TextView.class);
    target.llUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.ll_userInfo_phone, "field 'llUserInfoPhone'", LinearLayout.class);
    target.tvUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_userInfo_name, "field 'tvUserInfoName'", TextView.class);
    target.llUserInfoName = Utils.findRequiredViewAsType(source, R.id.ll_userInfo_name, "field 'llUserInfoName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineUserInfoSetting target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.ivUserInfoHead = null;
    target.llUserInfoHead = null;
    target.tvUserInfoNick = null;
    target.llUserInfoNick = null;
    target.tvUserInfoSex = null;
    target.llUserInfoSex = null;
    target.tvUserInfoPhone = null;
    target.llUserInfoPhone = null;
    target.tvUserInfoName = null;
    target.llUserInfoName = null;
  }
}
