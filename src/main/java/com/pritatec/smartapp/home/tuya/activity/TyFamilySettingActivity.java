/*
 * Shows and edits the settings of one home, chosen by the homeId extra. The screen covers the
 * home's name, room and device counts, and member list, plus actions to rename it, add members,
 * manage rooms, transfer ownership, and delete or leave it. initData first fills counts and role
 * from a cached HomeBean, then asks FamilyManager for fresh home details and the member list;
 * their callbacks overwrite the counts and refill the adapter. The anonymous callbacks share
 * mHomeBean, isHomeOwner, homeId and mMemberList. The EventBus handlers reuse the member-list
 * callback, so changes made on other screens refresh this one.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.adapter.TyMembersManageAdapter;
import com.pritatec.smartapp.home.tuya.event.TyHomeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyMemberChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyRoomChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.util.TyDevHelpUtils;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.InputActivity;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's item click listener so that tapping a member row opens
 * TyMemberManageActivity for that member.
 */
public class TyFamilySettingActivity extends BaseActivity implements TyMembersManageAdapter.onItemClickListener {


    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.tv_family_name)
    TextView tvFamilyName;
    @BindView(R.id.const_family_name)
    ConstraintLayout constFamilyName;
    @BindView(R.id.tv_add_menbers)
    TextView tvAddMembers;
    @BindView(R.id.recy_family_menbers)
    RecyclerView recyFamilyMembers;
    @BindView(R.id.tv_delete_family)
    TextView tvDeleteFamily;
    @BindView(R.id.img_create_home)
    ImageView imgCreateHome;

    TyMembersManageAdapter tyMembersManageAdapter;

    private String homeName;

    /**
     * Reassigned, not filled in place, on each successful member query; the transfer dialog
     * filters whatever list this field holds at click time.
     */
    private List<MemberBean> mMemberList = new ArrayList<>();

    @BindView(R.id.const_manage_room)
    ConstraintLayout constManageRoom;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;

    /**
     * Home shown by this screen; it is set in initData and replaced in onTyRoomChange, and its
     * role drives which controls are shown.
     */
    private HomeBean mHomeBean;
    /**
     * True only when the home's role is 2; it selects between removing the whole home and removing
     * this account's member, and it is cleared after a successful ownership transfer.
     */
    private boolean isHomeOwner = false;
    @BindView(R.id.const_transfer_authority)
    ConstraintLayout constTransferAuthority;

    /**
     * -1 when the launching intent carries no homeId extra; every SDK call and child screen
     * receives this same value.
     */
    private long homeId;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_family_setting);
        loadView();

        initWindowBar();
    }

    @Override
    protected void initData() {
        homeName = getIntent().getStringExtra("homeName");
        homeId = getIntent().getLongExtra("homeId", -1L);

        // The adapter must exist before queryMemberList below, because its success callback calls
        // updata on it.
        initRecyclerView();

        mHomeBean = FamilyManager.getInstance().getHomeBean(homeId);
        if (mHomeBean != null) {
            isHomeOwner = mHomeBean.getRole() == 2;
            List<DeviceBean> deviceBeanList = mHomeBean.getDeviceList();
            // Shows the device count from the cached bean right away, e.g. a list of 3 gives "3"
            // followed by the a_device string; a null list counts as 0, and the home-detail
            // callback later rewrites this text.
            tvDeviceNumber.setText((deviceBeanList != null ? deviceBeanList.size() : 0) + getString(R.string.a_device));
        }

        // Only the member-list callback and onStop dismiss this dialog; the home-detail callback
        // leaves it alone.
        showDoingDialog(getString(R.string.doingLoding));
        FamilyManager.getInstance().getHomeDetail(homeId, iTuyaHomeResultCallback);
        FamilyManager.getInstance().queryMemberList(homeId, iTuyaGetMemberListCallback);
    }


    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.ml_family_setting));
        tvFamilyName.setText(homeName);

        if (!isHomeOwner) {
            tvDeleteFamily.setText(getString(R.string.leave_family));
        }

        // Role 0 hides member adding and the create-home icon, and disables tapping the name row
        // to rename.
        if (mHomeBean != null && mHomeBean.getRole() == 0) {
            tvAddMembers.setVisibility(View.GONE);
            imgCreateHome.setVisibility(View.GONE);
            constFamilyName.setEnabled(false);
        }

        if (mHomeBean == null || mHomeBean.getRooms() == null) {
            tvRoomNum.setText("0" + getString(R.string.hintAreaNum));
        } else {
            tvRoomNum.setText(mHomeBean.getRooms().size() + getString(R.string.hintAreaNum));
        }
    }

    private void initRecyclerView() {
        tyMembersManageAdapter = new TyMembersManageAdapter(mContext, mMemberList, this);
        recyFamilyMembers.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyFamilyMembers.setAdapter(tyMembersManageAdapter);
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> finish());

        constFamilyName.setOnClickListener(v -> {
            String name = tvFamilyName.getText().toString().trim();
            // Packs title, button text, hint, a fixed code and the current name into one string
            // joined by "&" in that fixed order for InputActivity.
            String contentString = getString(R.string.modifyRoomName) + "&" + getString(R.string.ml_save) + "&" + getString(R.string.pleaseInputNewRoomName) + "&907&" + name;
            Intent intent = new Intent(mContext, InputActivity.class);
            intent.putExtra("data", contentString);
            intent.putExtra("isTuya", true);
            intent.putExtra("homeId", homeId);
            intent.putExtra("modifyType", "family");
            // Request code 908 is the one onActivityResult checks for a rename result.
            startActivityForResult(intent, 908);
        });

        tvAddMembers.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TyAddMembersActivity.class);
            intent.putExtra("homeId", homeId);
            startActivity(intent);
        });

        tvDeleteFamily.setOnClickListener(v -> {
            String leaveHint = getString(R.string.leave_hint);
            // Owners confirm deleting the home, others confirm leaving it; both branches report to
            // changeFamilyInfoCallback, which finishes the screen on success.
            showNormalDialog(isHomeOwner ? getString(R.string.hintDeleteRoom) : leaveHint, getString(R.string.Sure), v1 -> {
                dismissNormalDialog();
                showDoingDialog(getString(R.string.doingDelete));
                if (isHomeOwner) {
                    FamilyManager.getInstance().removeHome(homeId, changeFamilyInfoCallback);
                } else {
                    // Leaving looks up the signed-in account's MemberBean and removes that member
                    // id from this home; with no bean found, nothing is sent.
                    String account = FamilyManager.getInstance().getAccount();
                    MemberBean beanByAccount = FamilyManager.getInstance().getMemberBean(account);
                    if (beanByAccount == null) {
                        dismissDoingDialog();
                        return;
                    }
                    FamilyManager.getInstance().removeMember(homeId, beanByAccount.getMemberId(), true, changeFamilyInfoCallback);
                }
            });
        });

        constManageRoom.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, TyRoomManagementActivity.class);
            intent.putExtra("homeId", homeId);
            startActivity(intent);
        });

        constTransferAuthority.setOnClickListener(v -> {
            User user = ThingHomeSdk.getUserInstance().getUser();
            if (user == null) return;
            // Offers every member except the one whose account equals the signed-in user's mobile;
            // picking one asks for a second confirmation, then closes both dialogs and calls
            // transferOwner with that member's home and member ids.
            DialogUtils.showPopupTransferAuthority(
                    this,
                    mMemberList.stream().filter(bean -> !bean.getAccount().equals(user.getMobile())).collect(Collectors.toList()),
                    bean -> showNormalDialog(String.format(getString(R.string.member_transfer_to_hint), bean.getNickName()), getString(R.string.Sure), v1 -> {
                        DialogUtils.dismissPopupTransferAuthority();
                        dismissNormalDialog();
                        showDoingDialog(getString(R.string.doingLoding));
                        FamilyManager.getInstance().transferOwner(bean.getHomeId(), bean.getMemberId(), changeInfoCallback);
                    }));
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyMemberChange(TyMemberChangeEvent memberChangeEvent) {
        // Goes through the same callback as initData, so the list and the transfer row's
        // visibility are both refreshed.
        FamilyManager.getInstance().queryMemberList(homeId, iTuyaGetMemberListCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyRoomChange(TyRoomChangeEvent tyRoomChangeEvent) {
        // Reads the home from ThingHomeSdk rather than FamilyManager and stores a non-null bean in
        // mHomeBean; a null bean or a null room list shows 0 rooms.
        HomeBean homeBean = ThingHomeSdk.newHomeInstance(homeId).getHomeBean();
        if (homeBean != null) {
            mHomeBean = homeBean;
        }
        if (homeBean == null || homeBean.getRooms() == null) {
            tvRoomNum.setText("0" + getString(R.string.hintAreaNum));
            return;
        }
        tvRoomNum.setText(mHomeBean.getRooms().size() + getString(R.string.hintAreaNum));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result of 907 for request 908 with data counts as a rename. The new name is shown
        // directly, and a TyHomeChangeEvent with its third flag set and this homeId is posted.
        if (resultCode == 907 && requestCode == 908 && data != null) {
            String nickName = data.getStringExtra("data");
            tvFamilyName.setText(nickName);
            EventBus.getDefault().post(new TyHomeChangeEvent(false, false, true, homeId));
        }
    }

    //获取家庭成员列表成功与否回调
    IThingGetMemberListCallback iTuyaGetMemberListCallback = new IThingGetMemberListCallback() {
        @Override
        public void onSuccess(List<MemberBean> memberBeans) {
            dismissDoingDialog();
            mMemberList = memberBeans;
            tyMembersManageAdapter.updata(mMemberList);

            // The transfer row appears only for role 2 with at least two members, e.g. an owner
            // alone (size 1) sees no transfer option.
            if (memberBeans != null && memberBeans.size() > 1 && mHomeBean != null && mHomeBean.getRole() == 2) {
                constTransferAuthority.setVisibility(View.VISIBLE);
            } else {
                constTransferAuthority.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(String code, String error) {
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.family_menbers_request_fail) + "  " + error);
            LogUtils.d("请求家庭成员数据失败--->errorCode={},error={}", code, error);
        }
    };

    @Override
    public void onMemberItemClickListener(MemberBean bean) {
        Intent intent = new Intent(mContext, TyMemberManageActivity.class);
        // Passes this account's role, converted by TyDevHelpUtils.getRoleType, together with the
        // tapped member's id and the home id.
        intent.putExtra("currentAccountRole", TyDevHelpUtils.getRoleType(mHomeBean == null ? -1 : mHomeBean.getRole()));
        intent.putExtra("memberId", bean.getMemberId());
        intent.putExtra("homeId", homeId);
        startActivity(intent);
    }

    /**
     * Shared by deleting the home and leaving it, so both show the same toast and post the same
     * event.
     */
    IResultCallback changeFamilyInfoCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, error);
            LogUtils.d("删除或离开家庭失败--->code={},error={}", code, error);
        }

        @Override
        public void onSuccess() {
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.doingSuccess));
            // Starts a refresh of the user's device list with no callback, so its outcome is not
            // observed here.
            FamilyManager.getInstance().getUserAllDeviceList(null);
            dismissDoingDialog();
            // Sets the event's second flag, whereas a rename sets the third, then closes the
            // screen.
            EventBus.getDefault().post(new TyHomeChangeEvent(false, true, false, homeId));
            finish();
        }
    };

    /**
     * Used only by ownership transfer.
     */
    IResultCallback changeInfoCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.doingFail));
            LogUtils.d("修改成员名称或成员权限失败--->code={},error={}", code, error);
        }

        @Override
        public void onSuccess() {
            // After a transfer this account is stored as role 1. The transfer row is hidden, the
            // button now reads leave, and isHomeOwner is cleared so the button removes this member
            // instead of the home.
            constTransferAuthority.setVisibility(View.GONE);
            mHomeBean.setRole(1);
            isHomeOwner = false;
            tvDeleteFamily.setText(getString(R.string.leave_family));
            // Home details are refetched only when this home is FamilyManager's current one; the
            // member list is always refetched.
            if (FamilyManager.getInstance().getCurrentHomeId() == mHomeBean.getHomeId()) {
                FamilyManager.getInstance().getHomeDetail(iTuyaHomeResultCallback);
            }
            FamilyManager.getInstance().queryMemberList(homeId, iTuyaGetMemberListCallback);
        }
    };

    //家庭详情
    private final IThingHomeResultCallback iTuyaHomeResultCallback = new IThingHomeResultCallback() {
        @Override
        public void onSuccess(HomeBean homeBean) {
            LogUtils.d("请求家庭详情成功}");
            List<RoomBean> roomBeanList = homeBean.getRooms();
            List<DeviceBean> deviceBeanList = homeBean.getDeviceList();
            tvRoomNum.setText((roomBeanList != null ? roomBeanList.size() : 0) + getString(R.string.hintAreaNum));
            tvDeviceNumber.setText((deviceBeanList != null ? deviceBeanList.size() : 0) + getString(R.string.a_device));
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            LogUtils.d("请求家庭详情失败 code={},msg={}", errorCode, errorMsg);
            ToastUtils.showHintInBottomShot(mContext, errorMsg);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any loading dialog still open when the screen stops, e.g. when a request has not
        // yet returned.
        dismissDoingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /** 清空数据 **/
        if (mMemberList != null) {
            // Empties and drops the member list as the screen is torn down.
            mMemberList.clear();
            mMemberList = null;
        }
    }


}
