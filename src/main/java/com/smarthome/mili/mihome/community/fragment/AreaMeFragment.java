/*
 * Shows the signed-in user's profile header and a menu of entries. initData reads the nickname,
 * account name and avatar from UserCache into the header views. setListener wires most menu rows
 * to onClick, while the certification and more-settings rows reach onViewClicked through the
 * @OnClick binding. The logout row opens a confirmation dialog whose confirm action logs the
 * account out. An EventMessage with code 508 and text "修改用户信息" makes initData run again, so the
 * header shows the edited profile.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritatec.smartapp.main.app.AccountManager;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.activity.MoreSettingActivity;
import com.smarthome.mili.mihome.community.activity.UserCertificationActivity;
import com.smarthome.mili.mihome.family.activity.AboutOur;
import com.smarthome.mili.mihome.family.activity.FamilyManagementActivity;
import com.smarthome.mili.mihome.family.activity.HelpAndFeedbackActivity;
import com.smarthome.mili.mihome.family.activity.LowInfoActivity;
import com.smarthome.mili.mihome.family.activity.MineMyNetDevice;
import com.smarthome.mili.mihome.family.activity.MineUserInfoSetting;
import com.smarthome.mili.mihome.family.activity.SceneMineList;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区个人中心
 */

public class AreaMeFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.iv_mine_headImg)
    ImageView ivMineHeadImg;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.ll_mine_userInfo)
    LinearLayout rlMineUserInfo;
    @BindView(R.id.ll_mine_myDevice)
    LinearLayout llMineMyDevice;
    @BindView(R.id.ll_mine_nickName)
    LinearLayout llMineNickName;
    @BindView(R.id.ll_mine_myFamily)
    LinearLayout llMineMyFamily;
    @BindView(R.id.ll_mine_myScene)
    LinearLayout llMineMyScene;
    @BindView(R.id.ll_mine_setting)
    LinearLayout llMineSetting;
    @BindView(R.id.ll_law_info)
    LinearLayout llLawInfo;
    @BindView(R.id.ll_mine_about)
    LinearLayout llMineAbout;
    @BindView(R.id.ll_mine_help)
    LinearLayout llMineHelp;
    @BindView(R.id.tv_mine_outLogin)
    TextView tvMineOutLogin;
    Unbinder unbinder;
    @BindView(R.id.ll_mine_myface_renzheng) LinearLayout llMineMyfaceRenzheng;
    @BindView(R.id.ll_mine_setting_ty) LinearLayout llMineSettingTy;
    Unbinder unbinder1;
    private String account;
    private long id;
    private String nickname;
    private String sex;
    private String realname;
    private String photo;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_area_me;
    }



    @Override
    protected void initView() {

    }

    /**
     * Reads the cached values on every call, which lets the event handler refresh the header
     * without rebuilding the fragment. When StringUtils.isNoString reports no nickname, a default
     * label is shown. Otherwise the nick label, a full-width colon and the nickname are joined
     * into one string.
     */
    @Override
    protected void initData() {
        nickname = UserCache.getUserNickName();
        if (StringUtils.isNoString(nickname)){
            tvMineName.setText(getString(R.string.nick_defaul));
        }else {
            tvMineName.setText(getResources().getString(R.string.nick)+"："+nickname);
        }
        tvMinePhone.setText(UserCache.getUserName());
        // The avatar is loaded only when a head image path is cached; otherwise ivMineHeadImg
        // keeps whatever image the layout gives it.
        if (!StringUtils.isNoString(UserCache.getUserHeadImg()))
            ImageLoadUtils.loadImageCircle(getContext(),UserCache.getUserHeadImg(),ivMineHeadImg,R.drawable.icon_mine_head_round);
    }

    @Override
    protected void setListener() {
        llMineMyDevice.setOnClickListener(this);
        llMineMyFamily.setOnClickListener(this);
        llMineSetting.setOnClickListener(this);
        llLawInfo.setOnClickListener(this);
        llMineAbout.setOnClickListener(this);
        llMineMyScene.setOnClickListener(this);
        llMineHelp.setOnClickListener(this);
        tvMineOutLogin.setOnClickListener(this);
        rlMineUserInfo.setOnClickListener(this);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_law_info:
                goToActivity(LowInfoActivity.class);
                break;
            case R.id.ll_mine_about:
                goToActivity(AboutOur.class);
                break;
            // Help opens through a plain explicit Intent instead of goToActivity.
            case R.id.ll_mine_help:
                startActivity(new Intent(getActivity(), HelpAndFeedbackActivity.class));
                break;
            case R.id.ll_mine_myDevice:
                goToActivity(MineMyNetDevice.class);
                break;
            case R.id.ll_mine_myFamily:
                goToActivity(FamilyManagementActivity.class);
                break;
            case R.id.ll_mine_myScene:
                goToActivity(SceneMineList.class);
                break;
            case R.id.ll_mine_userInfo:
                goToActivity(MineUserInfoSetting.class);
                break;
            case R.id.tv_mine_outLogin:
                /*弹框*/
                DialogUtils.showExitDialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dismissPhotoSelectDialog();
                        AccountManager.logout(getActivity());
                    }
                });
                break;

        }

    }

    /**
     * Calls the base handler first, then acts only when the code is 508 and the message text
     * matches exactly; all other events are left to the base class. ThreadMode.MAIN lets initData
     * touch the views directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        super.onEventMainThread(msg);
        if (msg.getCode() == 508){
            if (msg.getMessage().equals("修改用户信息")){
                initData();
            }
        }
    }

    /**
     * Receives clicks from the binding's debouncing listeners for the certification row and the
     * more-settings row, and opens the matching activity.
     */
    @OnClick({R.id.ll_mine_myface_renzheng, R.id.ll_mine_setting_ty}) public void
    onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_myface_renzheng:
                goToActivity(UserCertificationActivity.class);
                break;
            case R.id.ll_mine_setting_ty:
                goToActivity(MoreSettingActivity.class);
                break;
        }
    }


}
