/*
 * Collects a member's display name, phone number and role, and asks MiLinkSuperApi whether that
 * account already has devices. The member is added to the home through FamilyManager only if it
 * has none. The flow is asynchronous: the title-right click shows a progress dialog and registers
 * this activity for the query, onQueryUserDeviceHave receives the answer and rereads the form, and
 * iTuyaDataCallback closes the dialog and the screen. The role picker shares listData with
 * onItemClick, which writes the chosen title into tvHomeRole. That text is later compared with the
 * administrator label to pick the numeric role.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.tuya.event.TyMemberChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.KeyboardUtils;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.MemberWrapperBean;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：家庭-成员-添加成员
 */
public class TyAddMembersActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallbackHelp.HttpCallbackQueryUserDeviceHave {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.et_menber_name)
    EditText etMenberName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_home_role)
    TextView tvHomeRole;

    /**
     * Home the member is added to. It is -1 when the intent carries no "homeId".
     */
    private long homeId;
    private HomeBean homeBean;
    /**
     * Comes from the "addType" extra and defaults to true. It decides whether success only posts a
     * TyMemberChangeEvent or routes a "createFamilyMember" panel action instead.
     */
    private boolean isNormalAdd;
    /**
     * Rows for the bottom role picker. Each row holds "mainTitle", "subTitle" and a boolean
     * "select" flag.
     */
    private List<HashMap<String, Object>> listData = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_txt_white);
        setContentLayout(R.layout.activity_ty_add_members);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        homeId = getIntent().getLongExtra("homeId", -1);
        isNormalAdd = getIntent().getBooleanExtra("addType", true);

        // Looked up right away from FamilyManager, because initPopupWindows reads its role on the
        // next line.
        homeBean = FamilyManager.getInstance().getHomeBean(homeId);

        initPopupWindows();
    }

    @Override
    protected void initViewData() {
        titleText.setText(getString(R.string.add_menbers));
        titleRight.setTextColor(AppHolder.getColor(R.color.context_color));
    }

    private void initPopupWindows() {
        listData.clear();
        HashMap<String, Object> mapAdmin = new HashMap<>();
        mapAdmin.put("mainTitle", getString(R.string.administrator));
        mapAdmin.put("subTitle", getString(R.string.administrator_hint));
        mapAdmin.put("select", false);

        HashMap<String, Object> mapGeneral = new HashMap<>();
        mapGeneral.put("mainTitle", getString(R.string.rank_and_file));
        mapGeneral.put("subTitle", getString(R.string.rank_and_file_hint));
        mapGeneral.put("select", false);

        // Only a home role value of 2 offers the administrator row. Any other value lists just the
        // general-member row, so the picker holds either two rows or one.
        if (homeBean.getRole() == 2) {
            listData.add(mapAdmin);
            listData.add(mapGeneral);
        } else {
            listData.add(mapGeneral);
        }
    }

    @Override
    protected void initOnClick() {

        titleBackImg.setOnClickListener(v -> {
            finish();
        });

        titleRight.setOnClickListener(v -> {

            // Both fields are trimmed, so input made only of spaces counts as empty and is
            // rejected before any request is sent.
            String name = etMenberName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();

            if (TextUtils.isEmpty(name)) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.family_member_not_empty));
                return;
            } else if (TextUtils.isEmpty(phone)) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.ml_account_not_empty));
                return;
            }

            showDoingDialog(getString(R.string.doingLoding));
            // The listener is registered before the request goes out, so the reply reaches
            // onQueryUserDeviceHave.
            HttpCallbackHelp.getInstance().registHttpCallbackQueryUserDeviceHave(this);
            MiLinkSuperApi.requestQueryUserDeviceHave(phone);
        });

        tvHomeRole.setOnClickListener(v -> {
            KeyboardUtils.hide(mActivity);

            // Marks the row whose title matches the current role text as selected. If no role has
            // been chosen yet, no row is marked.
            String roleType = tvHomeRole.getText().toString().trim();
            for (int i = 0; i < listData.size(); i++) {
                if (roleType.equals(listData.get(i).get("mainTitle"))) {
                    listData.get(i).put("select", true);
                } else {
                    listData.get(i).put("select", false);
                }
            }
            // Passing this as the listener routes row taps to onItemClick.
            DialogUtils.showPopupBottomSelect(mContext, getString(R.string.role_type), listData, this);
        });
    }

    /**
     * Receives the result of FamilyManager.addMember. Both branches dismiss the progress dialog
     * that the click handler showed.
     */
    IThingDataCallback<MemberBean> iTuyaDataCallback = new IThingDataCallback<MemberBean>() {
        @Override
        public void onSuccess(MemberBean bean) {
            dismissDoingDialog();
            if (isNormalAdd) {
                EventBus.getDefault().post(new TyMemberChangeEvent(true, bean.getMemberId()));
            } else {
                // The new member is fetched again by id, and the panel action receives that stored
                // record's home id, nickname, admin flag, avatar and account.
                MemberBean wrapperBean = FamilyManager.getInstance().getMemberBean(bean.getMemberId());

                Bundle bundle = new Bundle();
                bundle.putString("action", "createFamilyMember");
                bundle.putLong("homeId", wrapperBean.getHomeId());
                bundle.putString("nickName", wrapperBean.getNickName());
                bundle.putBoolean("admin", wrapperBean.isAdmin());
                bundle.putLong("memberId", wrapperBean.getMemberId());
                bundle.putString("headPic", wrapperBean.getHeadPic());
                bundle.putString("account", wrapperBean.getAccount());
                UrlRouter.execute(UrlRouter.makeBuilder(TyAddMembersActivity.this.mContext, "panelAction", bundle));
            }

            ToastUtils.showHintInBottomShot(mContext, getString(R.string.addDeviceSecond_fplSuccess));
            // Success closes the screen in both branches. On error the screen stays open, so the
            // user can correct the input and retry.
            finish();
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, errorMsg);
            LogUtils.d("添加成员失败--->errorCode={},errorMsg={}", errorCode, errorMsg);
        }
    };

    @Override
    public void onQueryUserDeviceHave(int code, boolean hasDevice) {
        LogUtils.d("判断该成员账号下是否已有Acme设备--->arg1={}, arg2={}", code, hasDevice);

        // Code 0 is the only value treated as a finished query. Any other code is appended to the
        // failure text; for example, code 5 shows the failure label followed by " 5".
        if (code == 0) {
            // An account that already has devices is refused, and addMember is never called for
            // it.
            if (hasDevice) {
                ToastUtils.showHintInBottomLong(mContext, getString(R.string.add_menmber_fail));
                dismissDoingDialog();
            } else {

                // The fields are read again here rather than captured at click time, so edits made
                // while the query runs are what gets submitted.
                String name = etMenberName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String roleType = tvHomeRole.getText().toString().trim();
                // Example: role text equal to the administrator label gives role 1 and admin true.
                // The general label, or a field left empty, gives role 0 and admin false.
                int role = roleType.equals(getString(R.string.administrator)) ? 1 : 0;

                // The account is the phone number prefixed with "86-", which matches the country
                // code "86" set on the same builder.
                MemberWrapperBean bean = new MemberWrapperBean.Builder()
                        .setRole(role)
                        .setAdmin(role != 0)
                        .setHomeId(homeId)
                        .setNickName(name)  //显示名字
                        .setAccount("86-" + phone) //用户账号
                        .setAutoAccept(true) //是否自动通过
                        .setCountryCode("86")
                        .build();

                FamilyManager.getInstance().addMember(bean, iTuyaDataCallback);
            }
        } else {
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.add_failed) + " " + code);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialogUtils.dismissPopupBottomSelect();
        // position indexes listData, so it follows the row order built in initPopupWindows.
        tvHomeRole.setText((String) listData.get(position).get("mainTitle"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listData != null) {
            listData.clear();
            listData = null;
        }
    }
}
