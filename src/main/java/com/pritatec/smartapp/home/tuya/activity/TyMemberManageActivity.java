/*
 * Shows one home member's name, account and role, and lets the viewer rename the member, change
 * their role or remove them, depending on both people's roles. Roles are handled as localized
 * labels: the viewer's comes from the intent and the member's from TyDevHelpUtils.getRoleType, and
 * each is compared with string resources to decide which controls stay enabled. Rename and role
 * change both send a full MemberWrapperBean through FamilyManager.updateMember and share
 * changeInfoCallback, which refreshes the labels and posts a TyMemberChangeEvent. The role popup
 * lists rows built once in initData from the viewer's role.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.event.TyMemberChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.util.TyDevHelpUtils;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.MemberWrapperBean;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TyMemberManageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.img_member_name)
    ImageView imgMemberName;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.const_member_name)
    ConstraintLayout constMemberName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_home_role)
    TextView tvHomeRole;
    @BindView(R.id.img_home_role)
    ImageView imgHomeRole;
    @BindView(R.id.tv_remove_member)
    TextView tvRemoveMember;
    private MemberBean mMemberBean;
    /**
     * Viewer's role as display text, read from the intent. It must equal one of the role strings
     * for the branches below to match; any other value is treated as an ordinary member.
     */
    private String currentAccountRole;
    /**
     * Member's role as display text; a missing member bean is mapped through role 0.
     */
    private String currentMemberRole;
    private String memberAccount;
    private long memberId;
    private long homeId;
    /**
     * Rows for the role popup, each with the keys mainTitle, subTitle and select; the index of a
     * row is the position onItemClick receives.
     */
    private List<HashMap<String, Object>> listData = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_member_manage);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        currentAccountRole = getIntent().getStringExtra("currentAccountRole");
        // Both ids fall back to -1 when the extras are absent.
        memberId = getIntent().getLongExtra("memberId", -1);
        homeId = getIntent().getLongExtra("homeId", -1);
        mMemberBean = FamilyManager.getInstance().getMemberBean(memberId);
        currentMemberRole = TyDevHelpUtils.getRoleType(mMemberBean == null ? 0 : mMemberBean.getRole());
        memberAccount = mMemberBean == null ? "" : mMemberBean.getAccount();
        // Runs after currentAccountRole is read, because the rows offered depend on it.
        initPopupWindows();
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.family_menbers));
        tvMemberName.setText(mMemberBean == null ? "" : mMemberBean.getNickName());
        tvAccount.setText(memberAccount);
        tvHomeRole.setText(currentMemberRole);
        // The viewer's role selects one of three setups; each starts from a fully editable screen
        // and only hides or disables controls.
        if (currentAccountRole.equals(getString(R.string.home_owner))) {
            initHomeOwner();
        } else if (currentAccountRole.equals(getString(R.string.administrator))) {
            initAdministrator();
        } else {
            initRankAndFile();
        }
    }

    /**
     * An owner viewing an owner record cannot remove it or change its role, but its name stays
     * editable; every other member stays fully editable.
     */
    private void initHomeOwner() {
        if (currentMemberRole.equals(getString(R.string.home_owner))) {
            tvRemoveMember.setVisibility(View.GONE);
            imgHomeRole.setVisibility(View.GONE);
            tvHomeRole.setEnabled(false);
        }
    }

    /**
     * An administrator viewing their own record, matched by account, may only rename it. Viewing
     * the owner or another administrator locks every control, and ordinary members stay fully
     * editable.
     */
    private void initAdministrator() {
        if (currentMemberRole.equals(getString(R.string.administrator)) && memberAccount.equals(FamilyManager.getInstance().getAccount())) {
            tvRemoveMember.setVisibility(View.GONE);
            tvHomeRole.setEnabled(false);
            imgHomeRole.setVisibility(View.GONE);
        } else
            if (currentMemberRole.equals(getString(R.string.home_owner)) || currentMemberRole.equals(getString(R.string.administrator))) {
                constMemberName.setEnabled(false);
                imgMemberName.setVisibility(View.GONE);
                imgHomeRole.setVisibility(View.GONE);
                tvHomeRole.setEnabled(false);
                tvRemoveMember.setVisibility(View.GONE);
            }
    }

    /**
     * An ordinary member may rename only their own record; every other record, whatever its role,
     * is shown read-only.
     */
    private void initRankAndFile() {
        if (currentMemberRole.equals(getString(R.string.rank_and_file)) && memberAccount.equals(FamilyManager.getInstance().getAccount())) {
            tvRemoveMember.setVisibility(View.GONE);
            tvHomeRole.setEnabled(false);
            imgHomeRole.setVisibility(View.GONE);
        } else {
            constMemberName.setEnabled(false);
            imgMemberName.setVisibility(View.GONE);
            imgHomeRole.setVisibility(View.GONE);
            tvHomeRole.setEnabled(false);
            tvRemoveMember.setVisibility(View.GONE);
        }
    }

    private void initPopupWindows() {
        listData.clear();
        HashMap<String, Object> mapAdmin = new HashMap<>();
        mapAdmin.put("mainTitle", getString(R.string.administrator));
        mapAdmin.put("subTitle", getString(R.string.administrator_hint));
        // Both rows start unselected; their select flags are rewritten from the shown role label
        // each time the popup opens.
        Boolean select = false;
        mapAdmin.put("select", select);
        HashMap<String, Object> mapGeneral = new HashMap<>();
        mapGeneral.put("mainTitle", getString(R.string.rank_and_file));
        mapGeneral.put("subTitle", getString(R.string.rank_and_file_hint));
        mapGeneral.put("select", select);
        // An owner is offered administrator and ordinary member, anyone else only ordinary member,
        // so position 0 means a different role depending on the viewer.
        if (currentAccountRole.equals(getString(R.string.home_owner))) {
            listData.add(mapAdmin);
            listData.add(mapGeneral);
        } else {
            listData.add(mapGeneral);
        }
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(view -> {
            finish();
        });
        constMemberName.setOnClickListener(view -> {
            // The name is captured when the dialog opens, so the confirm handler can skip the
            // update when the text is unchanged.
            String name = tvMemberName.getText().toString().trim();
            DialogUtils.showInputDialog(mContext, getString(R.string.sceneModifyName), "", getString(R.string.sceneModifyName), name, 0,
                    getString(R.string.dialog_clean), getString(R.string.queRen),
                    v -> DialogUtils.dismissInputDialog(),
                    v -> {
                        // The typed text arrives in the view's tag. Empty input only shows a
                        // toast, and keeping the old name sends nothing. A new name sends a
                        // wrapper that copies every other member field from mMemberBean, with the
                        // country code fixed to "86".
                        String newName = v.getTag().toString().trim();
                        DialogUtils.dismissInputDialog();
                        if (TextUtils.isEmpty(newName)) {
                            ToastUtils.showHintInBottomShot(mContext, getString(R.string.name_not_empty));
                        } else if (!name.equals(newName)) {
                            MemberWrapperBean memberWrapperBean = new MemberWrapperBean.Builder()
                                    .setMemberId(memberId)
                                    .setNickName(newName)
                                    .setAccount(memberAccount)
                                    .setUid(mMemberBean.getUid())
                                    .setCountryCode("86")
                                    .setAdmin(mMemberBean.isAdmin())
                                    .setHeadPic(mMemberBean.getHeadPic())
                                    .setHomeId(mMemberBean.getHomeId())
                                    .setRole(mMemberBean.getRole())
                                    .build();
                            FamilyManager.getInstance().updateMember(memberWrapperBean, changeInfoCallback);
                        }
                    });
        });
        tvHomeRole.setOnClickListener(view -> {
            String role = tvHomeRole.getText().toString().trim();
            // Marks the row whose title equals the shown role as selected, so the popup opens on
            // the current role; this activity receives the pick.
            for (int i = 0; i < listData.size(); i++) {
                if (role.equals(listData.get(i).get("mainTitle"))) {
                    listData.get(i).put("select", true);
                } else {
                    listData.get(i).put("select", false);
                }
            }
            DialogUtils.showPopupBottomSelect(mContext, getString(R.string.role_type), listData, this);
        });
        tvRemoveMember.setOnClickListener(view -> {
            showNormalDialog(getString(R.string.remove_member_hint), getString(R.string.Sure), viewOne -> {
                dismissNormalDialog();
                // Removal starts right after confirmation with no progress dialog; iResultCallback
                // handles the outcome.
                FamilyManager.getInstance().removeMember(homeId, memberId, false, iResultCallback);
            });
        });
    }

    /**
     * On success the removal is posted with the member id before the screen closes; on failure the
     * screen stays open and shows a toast.
     */
    IResultCallback iResultCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.remove_member_fail));
            LogUtils.d("移除成员失败--->code={},error={}", code, error);
        }

        @Override
        public void onSuccess() {
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.remove_member_success));
            EventBus.getDefault().post(new TyMemberChangeEvent(false, true, false, memberId));
            finish();
        }
    };

    /**
     * Shared by rename and role change. On success the member is read again from FamilyManager so
     * both labels show the stored values, then a TyMemberChangeEvent with the member id is posted.
     */
    IResultCallback changeInfoCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.doingFail));
            LogUtils.d("修改成员名称或成员权限失败--->code={},error={}", code, error);
        }

        @Override
        public void onSuccess() {
            mMemberBean = FamilyManager.getInstance().getMemberBean(memberId);
            tvMemberName.setText(mMemberBean == null ? "" : mMemberBean.getNickName());
            tvHomeRole.setText(TyDevHelpUtils.getRoleType(mMemberBean == null ? 0 : mMemberBean.getRole()));
            EventBus.getDefault().post(new TyMemberChangeEvent(false, false, true, memberId));
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialogUtils.dismissPopupBottomSelect();
        String name = tvMemberName.getText().toString().trim();
        String role = tvHomeRole.getText().toString().trim();
        // Picking the role already shown closes the popup without sending any request.
        if (role.equals(listData.get(position).get("mainTitle"))) {
            return;
        }
        // Role codes: 0 = ordinary member, 1 = administrator, 2 = home owner
        int newRole = 1;
        // The role code comes from the row's title, not its position: the ordinary member title
        // gives 0, the owner title gives 2, and anything else keeps 1. For example, an owner
        // picking the second row gets 0.
        if (getString(R.string.rank_and_file).equals(listData.get(position).get("mainTitle"))) {
            newRole = 0;
        }else if(getString(R.string.home_owner).equals(listData.get(position).get("mainTitle"))){
            newRole = 2;
        }
        // Apart from the role, the wrapper carries the name currently shown and the stored member
        // fields, as in the rename path.
        MemberWrapperBean memberWrapperBean = new MemberWrapperBean.Builder()
                .setMemberId(memberId)
                .setNickName(name)
                .setAccount(memberAccount)
                .setUid(mMemberBean.getUid())
                .setCountryCode("86")
                .setAdmin(mMemberBean.isAdmin())
                .setHeadPic(mMemberBean.getHeadPic())
                .setHomeId(mMemberBean.getHomeId())
                .setRole(newRole)
                .build();
        FamilyManager.getInstance().updateMember(memberWrapperBean, changeInfoCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the popup rows once the activity is destroyed.
        if (listData != null) {
            listData.clear();
            listData = null;
        }
    }
}
