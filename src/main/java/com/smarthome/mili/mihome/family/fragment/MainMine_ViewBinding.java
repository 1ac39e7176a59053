/*
 * Binds each of the sixteen MainMine view fields to its id inside the given root view, and sets
 * them all back to null on unbind. The fields are written directly, so they must stay non-private
 * in MainMine and this class must stay in its package. MainMine's null checks on imgNewsPoint and
 * consNews rely on the nulling done in unbind.
 */
package com.smarthome.mili.mihome.family.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class MainMine_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here marks the bindings as already cleared.
   */
  private MainMine target;

  public MainMine_ViewBinding(MainMine target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws when the id is missing from
    // source or the view is not of the given class, and the quoted field name goes into that error
    // message.
    target.ivMineHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_mine_headImg, "field 'ivMineHeadImg'", ImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
    // The field named rlMineUserInfo is bound to ll_mine_userInfo and typed as a LinearLayout.
    target.rlMineUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_mine_userInfo, "field 'rlMineUserInfo'", LinearLayout.class);
    target.llMineMyDevice = Utils.findRequiredViewAsType(source, R.id.ll_mine_myDevice, "field 'llMineMyDevice'", LinearLayout.class);
    target.llMineGallery = Utils.findRequiredViewAsType(source, R.id.ll_mine_gallery, "field 'llMineGallery'", LinearLayout.class);
    target.llMineNickName = Utils.findRequiredViewAsType(source, R.id.ll_mine_nickName, "field 'llMineNickName'", LinearLayout.class);
    target.llMineMyFamily = Utils.findRequiredViewAsType(source, R.id.ll_mine_myFamily, "field 'llMineMyFamily'", LinearLayout.class);
    target.llMineMyScene = Utils.findRequiredViewAsType(source, R.id.ll_mine_myScene, "field 'llMineMyScene'", LinearLayout.class);
    target.llMineSetting = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting, "field 'llMineSetting'", LinearLayout.class);
    target.llLawInfo = Utils.findRequiredViewAsType(source, R.id.ll_law_info, "field 'llLawInfo'", LinearLayout.class);
    target.llMineAbout = Utils.findRequiredViewAsType(source, R.id.ll_mine_about, "field 'llMineAbout'", LinearLayout.class);
    target.llMineHelp = Utils.findRequiredViewAsType(source, R.id.ll_mine_help, "field 'llMineHelp'", LinearLayout.class);
    target.tvMineOutLogin = Utils.findRequiredViewAsType(source, R.id.tv_mine_outLogin, "field 'tvMineOutLogin'", TextView.class);
    target.consNews = Utils.findRequiredViewAsType(source, R.id.cons_news, "field 'consNews'", ConstraintLayout.class);
    target.imgNewsPoint = Utils.findRequiredViewAsType(source, R.id.iv_mine_news_point, "field 'imgNewsPoint'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainMine target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binder no longer keeps the
    // fragment reachable either.
    this.target = null;

    target.ivMineHeadImg = null;
    target.tvMineName = null;
    target.tvMinePhone = null;
    target.rlMineUserInfo = null;
    target.llMineMyDevice = null;
    target.llMineGallery = null;
    target.llMineNickName = null;
    target.llMineMyFamily = null;
    target.llMineMyScene = null;
    target.llMineSetting = null;
    target.llLawInfo = null;
    target.llMineAbout = null;
    target.llMineHelp = null;
    target.tvMineOutLogin = null;
    target.consNews = null;
    target.imgNewsPoint = null;
  }
}
