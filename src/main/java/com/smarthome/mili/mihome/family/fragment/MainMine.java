/*
 * Builds the account page: it shows the cached nickname, user name and head image, sends each
 * tapped row to its screen, and keeps a red dot on the message entry in step with ThingHomeSdk's
 * new-message query. ConstantClass.AccountType picks between two sets of family and scene screens,
 * and only type 2 triggers the message query from onStart. The isRefreshNews flag is shared by
 * onStart, the message-entry tap and the account-type event, and limits them to one query per trip
 * to the message center. Event bus handlers refresh the header, show one-time guide overlays over
 * the device row, and update the message entry and dot.
 */
package com.smarthome.mili.mihome.family.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.activity.TyFamilyManagementActivity;
import com.pritatec.smartapp.home.tuya.activity.TySceneListActivity;
import com.pritatec.smartapp.home.tuya.event.TyAccountTypeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyMessageChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.TuyaUserManager;
import com.pritatec.smartapp.main.app.AccountManager;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.pritatec.util.ScreenUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.AboutOur;
import com.smarthome.mili.mihome.family.activity.FamilyManagementActivity;
import com.smarthome.mili.mihome.family.activity.HelpAndFeedbackActivity;
import com.smarthome.mili.mihome.family.activity.LowInfoActivity;
import com.smarthome.mili.mihome.family.activity.MineGalleryActivity;
import com.smarthome.mili.mihome.family.activity.MineMyNetDevice;
import com.smarthome.mili.mihome.family.activity.MineUserInfoSetting;
import com.smarthome.mili.mihome.family.activity.SceneMineList;
import com.smarthome.mili.mihome.family.activity.SetNotificationActivity;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.GuideBuilderHelp;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.MessageHasNew;
import com.calverex.smart.sdk.api.IThingDataCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 */

public class MainMine extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_mine_headImg) ImageView ivMineHeadImg; // 头像
    @BindView(R.id.tv_mine_name) TextView tvMineName; // 账号名称
    @BindView(R.id.tv_mine_phone) TextView tvMinePhone; // 手机号码
    @BindView(R.id.ll_mine_userInfo) LinearLayout rlMineUserInfo; // 点击进入个人信息
    @BindView(R.id.ll_mine_myDevice) LinearLayout llMineMyDevice; // 我的设备
    @BindView(R.id.ll_mine_gallery) LinearLayout llMineGallery; // 图库管理
    @BindView(R.id.ll_mine_nickName) LinearLayout llMineNickName; // 昵称
    @BindView(R.id.ll_mine_myFamily) LinearLayout llMineMyFamily; // 我的家庭
    @BindView(R.id.ll_mine_myScene) LinearLayout llMineMyScene; // 我的场景
    @BindView(R.id.ll_mine_setting) LinearLayout llMineSetting; // 设置
    @BindView(R.id.ll_law_info) LinearLayout llLawInfo; // 法律信息
    @BindView(R.id.ll_mine_about) LinearLayout llMineAbout; // 关于我们
    @BindView(R.id.ll_mine_help) LinearLayout llMineHelp; // 帮助和反馈
    @BindView(R.id.tv_mine_outLogin) TextView tvMineOutLogin; // 退出账号
    @BindView(R.id.cons_news) ConstraintLayout consNews;  //消息

    private long id;
    private String account; // 账号
    private String nickname; // 昵称
    private String sex; // 性别: 1-男；0-女
    private String photo; // 头像
    private String realname; // 真实姓名
    /**
     * Starts true so the first onStart or type-2 account event queries for new messages; each
     * query clears it, and a tap on the message entry sets it again so the next onStart queries
     * once more.
     */
    private boolean isRefreshNews = true;
    /**
     * Visible only when the last query reported a new alarm, family or notification message, or a
     * new-message event arrived.
     */
    @BindView(R.id.iv_mine_news_point)
    ImageView imgNewsPoint;   //消息红点

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void initView() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScreenUtils.fitsSystemWindows(view);
    }

    @Override
    protected void initData() {
        // 从用户缓存中获取用户信息，然后进行赋值
        nickname = UserCache.getUserNickName();
        // A nickname judged empty by StringUtils.isNoString shows the default label; otherwise the
        // label and nickname are joined with a full-width colon, so a nickname "abc" shows as the
        // nick label followed by "：abc".
        if(StringUtils.isNoString(nickname)){
            tvMineName.setText(getString(R.string.nick_defaul));
        }else{
            tvMineName.setText(getResources().getString(R.string.nick) + "：" + nickname);
        }
        tvMinePhone.setText(UserCache.getUserName());
        // The head image is loaded only when a cached path exists; with none, the layout's own
        // image stays in place.
        if(!StringUtils.isNoString(UserCache.getUserHeadImg()))
            ImageLoadUtils.loadImageCircle(getContext(), UserCache.getUserHeadImg(), ivMineHeadImg, R.drawable.icon_mine_head_round);
    }

    @Override
    protected void setListener() {
        // Every tappable row is routed to onClick below; llMineNickName is bound but gets no
        // listener here.
        llMineMyDevice.setOnClickListener(this);
        llMineGallery.setOnClickListener(this);
        llMineMyFamily.setOnClickListener(this);
        llMineSetting.setOnClickListener(this);
        llLawInfo.setOnClickListener(this);
        llMineAbout.setOnClickListener(this);
        llMineMyScene.setOnClickListener(this);
        llMineHelp.setOnClickListener(this);
        tvMineOutLogin.setOnClickListener(this);
        rlMineUserInfo.setOnClickListener(this);
        consNews.setOnClickListener(this);
    }

    /**
     * 添加点击事件
     * @param v 点击的视图
     */
    @Override
    public void onClick(View v) {
        // Ids with no case here do nothing.
        switch (v.getId()){
            case R.id.ll_mine_myDevice: // 我的设备
                // The device screen is opened with the fixed argument "010002"; the code-709 guide
                // passes the event's message in the same position.
                MineMyNetDevice.open(mActivity,"010002");
                break;

            case R.id.ll_mine_gallery: // 图库管理
                goToActivity(MineGalleryActivity.class);
                break;
            case R.id.ll_mine_myFamily: // 我的家庭
                // Account type 2 opens the Ty family screen; every other value opens the local
                // one.
                if(ConstantClass.AccountType == 2){
                    // 涂鸦账户
                    goToActivity(TyFamilyManagementActivity.class);
                }else{
                    goToActivity(FamilyManagementActivity.class);
                }
                break;
            case R.id.ll_mine_myScene: // 我的场景
                // Same account-type split as the family row, for the scene list.
                if(ConstantClass.AccountType == 2){
                    // 涂鸦账户
                    goToActivity(TySceneListActivity.class);
                }else{
                    goToActivity(SceneMineList.class);
                }

                break;
            case R.id.ll_mine_setting: // 设置
                goToActivity(SetNotificationActivity.class);
                break;
            case R.id.ll_law_info: // 法律信息
                goToActivity(LowInfoActivity.class);
                break;
            case R.id.ll_mine_about: // 关于我们
                goToActivity(AboutOur.class);
                break;
            case R.id.ll_mine_help: // 帮助与反馈
                startActivity(new Intent(getActivity(), HelpAndFeedbackActivity.class));
                break;

            case R.id.tv_mine_outLogin: // 退出账户
                // Logout does not happen here; only mDlgExitListener, the dialog's confirm
                // listener, performs it.
                DialogUtils.showExitDialog(getActivity(), mDlgExitListener);
                break;
            case R.id.ll_mine_userInfo: // 个人信息
                goToActivity(MineUserInfoSetting.class);
                break;
            case R.id.cons_news: // 消息中心
                TuyaUserManager.getInstance().gotoMessageCenter(mContext);
                // Setting the flag makes the next onStart, after returning from the message
                // center, query the new-message state again.
                isRefreshNews=true;
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared before the query, so further onStart calls skip the query until the
        // message entry is tapped again.
        if(isRefreshNews&&ConstantClass.AccountType==2){
            isRefreshNews=false;
            ThingHomeSdk.getMessageInstance().requestMessageNew(iTuyaDataCallback);
        }
    }

    /**
     * 点击退出账户
     */
    private View.OnClickListener mDlgExitListener = new View.OnClickListener() {
        // Taps that HelpUtils.isQuickClick judges too fast are dropped, so repeated taps cannot
        // start logout twice; otherwise DialogUtils.dismissPhotoSelectDialog runs before
        // AccountManager.logout.
        @Override
        public void onClick(View v) {
            // 快速点击
            if (HelpUtils.isQuickClick()) {
                return;
            }
            DialogUtils.dismissPhotoSelectDialog();
            AccountManager.logout(getActivity());
        }
    };




    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) { // 接收到了消息
        // The base handler runs first, then this one checks the event code.
        super.onEventMainThread(event);
        // Code 508 refreshes the header only when the message is exactly "修改用户信息"; any other text
        // with that code is ignored.
        if(event.getCode() == 508 && event.getMessage().equals("修改用户信息")){
            // 在修改了用户信息之后又要刷新一下页面信息
            initData();
        }
        // 尚未引导过时，显示我的设备的引导
       else if (event.getCode()==702){
            // The user row is looked up by the cached user name; the guide shows only while its
            // flag is 2, and a tap on it stores 3 and writes the row back, so later 702 events no
            // longer show it.
            ObjUser objUser= SQLiteHelpers.getUserOne(mContext,UserCache.getUserName());
            if (objUser.getIsGuideWX82()==2){
                // The click listener is set on the GuideBuilderHelp instance before
                // showGuideView2, so the tap on this guide runs this handler.
                GuideBuilderHelp.getInstance().setOnClickListner(new GuideBuilderHelp.OnClickListner() {
                    @Override
                    public void onClick() {
                        objUser.setIsGuideWX82(3);
                        SQLiteHelpers.insertUser(mContext,objUser);
                        goToActivity(MineMyNetDevice.class);
                    }
                });
                GuideBuilderHelp.getInstance().showGuideView2(getActivity(),llMineMyDevice);
            }
        }

        // 网络设备引导，点击后按消息中的类型打开我的设备
        else  if(event.getCode() ==709){
            ObjUser objUser= SQLiteHelpers.getUserOne(mContext,UserCache.getUserName());
            // Same one-time pattern as code 702, using the network-device guide flag; the tap
            // opens the device screen with the event's message as its argument.
            if (objUser.getIsNetDevGuide()==2){
                GuideBuilderHelp.getInstance().setOnClickListner(new GuideBuilderHelp.OnClickListner() {
                    @Override
                    public void onClick() {
                        objUser.setIsNetDevGuide(3);
                        SQLiteHelpers.insertUser(mContext,objUser);
                        MineMyNetDevice.open(mActivity,event.getMessage());
                    }
                });
                GuideBuilderHelp.getInstance().showGuideView2(getActivity(),llMineMyDevice);
            }
        }
    }

    /**
     * 获取消息
     */
    private IThingDataCallback<MessageHasNew> iTuyaDataCallback = new IThingDataCallback<MessageHasNew>() {
        @Override
        public void onSuccess(MessageHasNew mhn) {
            if (mhn != null) {
                // Any one of the three new-message flags shows the dot; none of them, or a null
                // reply, hides it.
                if (mhn.isAlarm() || mhn.isFamily() || mhn.isNotification()) {
                    if(imgNewsPoint!=null)
                    imgNewsPoint.setVisibility(View.VISIBLE);
                }else {
                    if(imgNewsPoint!=null)
                        imgNewsPoint.setVisibility(View.GONE);
                }
            }else{
                if(imgNewsPoint!=null)
                    imgNewsPoint.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            // A failed query is only logged, so the dot keeps whatever state it had.
            LogUtils.d("涂鸦查询消息失败--->errCode={}, errMessage={}", errorCode, errorMessage);
        }
    };

    /**
     * 更新本地消息
     * @param messageChange 消息变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyMessageChange(TyMessageChangeEvent messageChange) {
        // A new-message event shows the dot straight away and returns, without a query.
        if (messageChange.isNewMessage()) {
            //新消息
            if(imgNewsPoint!=null)
                imgNewsPoint.setVisibility(View.VISIBLE);
            return;
        }
        // An entry-page event shows the message entry and queries again without touching
        // isRefreshNews.
        if (messageChange.isEntryPage()) {
            //从别的页面返回
            if(imgNewsPoint!=null){
                consNews.setVisibility(View.VISIBLE);
                ThingHomeSdk.getMessageInstance().requestMessageNew(iTuyaDataCallback);
            }
        }
    }
    /**
     * 更改账號狀態
     * @param accountTypeChange 账号类型变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyAccountTypeChange(TyAccountTypeChangeEvent accountTypeChange) {
        // A type-2 account event shows the message entry and queries at most once per set flag;
        // any other account type hides the entry, and nothing happens once consNews is null.
        if(consNews!=null&&accountTypeChange.isTuyaAccountType()){
            consNews.setVisibility(View.VISIBLE);
            if(isRefreshNews){
                isRefreshNews=false;
                ThingHomeSdk.getMessageInstance().requestMessageNew(iTuyaDataCallback);
            }
        }else if(consNews!=null){
            consNews.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInvisible() {

    }
}
