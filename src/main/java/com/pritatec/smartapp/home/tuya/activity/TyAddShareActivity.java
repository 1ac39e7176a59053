/*
 * Shows the member list of the current home and leads to the screens that add or manage members.
 * initData takes the home from FamilyManager, builds the list adapter, shows a loading dialog and
 * starts a member query. The shared callback stores the returned list, redraws through
 * refreshUiData and closes the dialog. A TyMemberChangeEvent reruns the same query, so the list
 * follows changes made on other screens. homeBean is set in initData and read by the query, the
 * event handler and item clicks, so all of these depend on initData having run first.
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
import com.pritatec.smartapp.home.tuya.event.TyMemberChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.util.TyDevHelpUtils;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TyAddShareActivity extends BaseActivity implements TyMembersManageAdapter.onItemClickListener {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.recy_family_menbers)
    RecyclerView recyFamilyMembers;
    @BindView(R.id.const_noDevice_hint)
    ConstraintLayout constNoDeviceHint;

    /**
     * Current home, captured once in initData; its id and role feed every member query and the
     * extras sent to the member screen.
     */
    private HomeBean homeBean;
    /**
     * Starts empty so the adapter has a list before the first answer arrives; onSuccess replaces
     * this reference instead of filling the list, and onDestroy clears and nulls it.
     */
    private List<MemberBean> mMemberList = new ArrayList<>();
    TyMembersManageAdapter tyMembersManageAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_txt_white);
        setContentLayout(R.layout.activity_ty_add_share);
        loadView();
        initWindowBar();
    }


    @Override
    protected void initData() {
        // Must run before the query below, because the home id is read from this bean.
        homeBean = FamilyManager.getInstance().getCurrentHome();
        initRecyclerView();
        showDoingDialog(getString(R.string.doingLoding));
        FamilyManager.getInstance().queryMemberList(homeBean.getHomeId(), iTuyaGetMemberListCallback);
    }


    @Override
    protected void initViewData() {
        titleText.setText(R.string.family_menber_list);
        titleRight.setText(R.string.add_menbers);
        titleRight.setTextColor(AppHolder.getColor(R.color.context_color));


    }

    @Override
    protected void initOnClick() {
        titleBackImg.setOnClickListener(v -> {
            finish();
        });
        titleRight.setOnClickListener(v -> {//跳转到 添加家庭成员页面
            Intent intent = new Intent(mContext, TyAddMembersActivity.class);
            // Reads the current home id from FamilyManager at click time, not from homeBean.
            intent.putExtra("homeId", FamilyManager.getInstance().getCurrentHomeId());
            startActivity(intent);
        });

    }


    private void initRecyclerView() {
        // This activity is passed as the item click listener, so taps on a member arrive in
        // onMemberItemClickListener.
        tyMembersManageAdapter = new TyMembersManageAdapter(mContext, mMemberList, this);
        recyFamilyMembers.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyFamilyMembers.setAdapter(tyMembersManageAdapter);
    }

    /**
     * 刷新界面
     */
    private void refreshUiData() {
        // A null or empty list shows the empty hint and hides the list, and the adapter is not
        // updated in that case, so it keeps its old items while hidden; otherwise the adapter gets
        // the current list through updata.
        if (mMemberList == null || mMemberList.size() <= 0) {
            constNoDeviceHint.setVisibility(View.VISIBLE);
            recyFamilyMembers.setVisibility(View.GONE);
        } else {
            constNoDeviceHint.setVisibility(View.GONE);
            recyFamilyMembers.setVisibility(View.VISIBLE);
            tyMembersManageAdapter.updata(mMemberList);
        }
    }

    /**
     * 查询家庭成员列表--回调
     */
    IThingGetMemberListCallback iTuyaGetMemberListCallback = new IThingGetMemberListCallback() {
        @Override
        public void onSuccess(List<MemberBean> list) {
            // Keeps the list object handed over by the callback as the new data source for the
            // adapter.
            mMemberList = list;
            refreshUiData();
            dismissDoingDialog();
        }

        @Override
        public void onError(String code, String error) {
            // On failure the previous list is kept and redrawn, so the screen still shows the old
            // members or the empty hint, followed by a toast and a debug log of the code and
            // message.
            refreshUiData();
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.family_menbers_request_fail));
            LogUtils.d("请求家庭成员数据失败--->errorCode={},error={}", code, error);
        }
    };


    /**
     * 监听家庭成员发生改变的事件--对成员进行刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyMemberChanage(TyMemberChangeEvent event) {
        //家庭成员数据发生改变了，需要重新请求数据
        FamilyManager.getInstance().queryMemberList(homeBean.getHomeId(), iTuyaGetMemberListCallback);
    }

    /**
     * 成员的Item点击--回调
     *
     * @param member
     */
    @Override
    public void onMemberItemClickListener(MemberBean member) {
        Intent intent = new Intent(mContext, TyMemberManageActivity.class);
        // The current account's role in this home is turned into a role label by TyDevHelpUtils and
        // sent with the member id and home id, so the member screen gets everything it needs from
        // the intent extras.
        String currentAccountRole = TyDevHelpUtils.getRoleType(homeBean.getRole());
        intent.putExtra("currentAccountRole", currentAccountRole);
        intent.putExtra("memberId", member.getMemberId());
        intent.putExtra("homeId", homeBean.getHomeId());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties and drops the member list when the screen closes.
        if (mMemberList != null) {
            mMemberList.clear();
            mMemberList = null;
        }
    }


}
