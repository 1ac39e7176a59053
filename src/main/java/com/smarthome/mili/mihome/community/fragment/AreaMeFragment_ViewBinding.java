/*
 * Binds AreaMeFragment to its inflated layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the fragment. It also gives two rows click
 * listeners that forward to onViewClicked. unbind reverses this by clearing the fragment's view
 * fields and detaching those listeners, and it may run only once per binding.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class AreaMeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private AreaMeFragment target;

    /**
     * These two fields keep the clickable views so unbind can remove their listeners later.
     */
    private View view7f0a093b;

    private View view7f0a093e;

    public AreaMeFragment_ViewBinding(final AreaMeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required. If the id is missing or the view has the wrong type, Utils
        // throws, and the quoted description names the field in the error message.
        target.ivMineHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_mine_headImg, "field 'ivMineHeadImg'", ImageView.class);
        target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
        target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
        target.rlMineUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_mine_userInfo, "field 'rlMineUserInfo'", LinearLayout.class);
        target.llMineMyDevice = Utils.findRequiredViewAsType(source, R.id.ll_mine_myDevice, "field 'llMineMyDevice'", LinearLayout.class);
        target.llMineNickName = Utils.findRequiredViewAsType(source, R.id.ll_mine_nickName, "field 'llMineNickName'", LinearLayout.class);
        target.llMineMyFamily = Utils.findRequiredViewAsType(source, R.id.ll_mine_myFamily, "field 'llMineMyFamily'", LinearLayout.class);
        target.llMineMyScene = Utils.findRequiredViewAsType(source, R.id.ll_mine_myScene, "field 'llMineMyScene'", LinearLayout.class);
        target.llMineSetting = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting, "field 'llMineSetting'", LinearLayout.class);
        target.llLawInfo = Utils.findRequiredViewAsType(source, R.id.ll_law_info, "field 'llLawInfo'", LinearLayout.class);
        target.llMineAbout = Utils.findRequiredViewAsType(source, R.id.ll_mine_about, "field 'llMineAbout'", LinearLayout.class);
        target.llMineHelp = Utils.findRequiredViewAsType(source, R.id.ll_mine_help, "field 'llMineHelp'", LinearLayout.class);
        target.tvMineOutLogin = Utils.findRequiredViewAsType(source, R.id.tv_mine_outLogin, "field 'tvMineOutLogin'", TextView.class);
        // The view is found and cast in two steps because the same raw View is also kept and given
        // a listener below.
        view = Utils.findRequiredView(source, R.id.ll_mine_myface_renzheng, "field 'llMineMyfaceRenzheng' and method 'onViewClicked'");
        target.llMineMyfaceRenzheng = Utils.castView(view, R.id.ll_mine_myface_renzheng, "field 'llMineMyfaceRenzheng'", LinearLayout.class);
        view7f0a093b = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not
        // open the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_setting_ty, "field 'llMineSettingTy' and method 'onViewClicked'");
        target.llMineSettingTy = Utils.castView(view, R.id.ll_mine_setting_ty, "field 'llMineSettingTy'", LinearLayout.class);
        view7f0a093e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AreaMeFragment target = this.target;
        // A second unbind call fails here instead of running again on fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the clean-up, so any later unbind throws even if the steps
        // below fail partway.
        this.target = null;

        target.ivMineHeadImg = null;
        target.tvMineName = null;
        target.tvMinePhone = null;
        target.rlMineUserInfo = null;
        target.llMineMyDevice = null;
        target.llMineNickName = null;
        target.llMineMyFamily = null;
        target.llMineMyScene = null;
        target.llMineSetting = null;
        target.llLawInfo = null;
        target.llMineAbout = null;
        target.llMineHelp = null;
        target.tvMineOutLogin = null;
        target.llMineMyfaceRenzheng = null;
        target.llMineSettingTy = null;

        // The listeners capture the fragment, so they are removed here to stop the views from
        // holding on to it after unbinding.
        view7f0a093b.setOnClickListener(null);
        view7f0a093b = null;
        view7f0a093e.setOnClickListener(null);
        view7f0a093e = null;
    }
}
