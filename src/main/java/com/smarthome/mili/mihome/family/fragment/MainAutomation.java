/*
 * Shows the automation rules of the selected room in a swipe-to-delete list, or an empty-state
 * panel when there are none. A pull-to-refresh, a room-switch event or refreshAuto updates
 * selectRoomId and calls requestQueryAutoMation. That method registers this fragment as the
 * HttpCallbackAuto listener before asking MiLinkSuperApi. The reply arrives in onQueryAutoMation,
 * which refills autoList, hands each rule's conditions and results to AutoHelp with its room id,
 * and feeds the adapter. Deleting follows the same request-then-callback path, with deleteItem
 * carrying the tapped row from the dialog to onDelAutoMation, while adding and editing both open
 * AutoAddActivity.
 */
package com.smarthome.mili.mihome.family.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.https.entity.ConditionsEntity;
import com.pritatec.milink.https.entity.ResultsEntity;
import com.pritatec.util.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.AutoAddActivity;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.family.adapte.AdapterAuto;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.utils.helputils.AutoHelp;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.mili.mihome.publics.view.DelListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：  自动化
 */

public class MainAutomation extends BaseFragment implements
        HttpCallbackHelp.HttpCallbackAuto {

    /**
     * Message code that mHandler treats as a request to end the refresh animation; any other what
     * value is ignored.
     */
    private static final int MSG_REFRESH = 1048576;

    @BindView(R.id.srl_auto_refresh)
    SmartRefreshLayout srlAutoRefresh;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScreenUtils.fitsSystemWindows(view.findViewById(R.id.title_bar));
    }

    @Override
    protected int setLayoutResouceId() {
        // Layout inflated for this fragment; it must contain every id bound below, because the
        // binding requires each one to be present.
        return R.layout.fragment_automation;
    }

    @BindView(R.id.dlv_autolist)
    DelListView dlv_autolist;
    @BindView(R.id.iv_auto_add)
    ImageView iv_add;
    @BindView(R.id.tv_auto_title)
    TextView tvAutoTitle;

    //无数据视图
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.tv_auto_hint)
    TextView tvAutoHint;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;

    Unbinder unbinder;

    private AdapterAuto mAdapter;
    /**
     * The fragment's own copy of the loaded rules. onQueryAutoMation clears and refills it,
     * onDelAutoMation removes from it, and getAutoIndex reads the indexes in use from it, so after
     * each change it is passed to mAdapter.setData to keep the list view in step.
     */
    private List<AutomationEntity> autoList = new ArrayList<>();
    private ObjUser objUser = null;
    /**
     * Stays -1 until initData reads the user's selected room. The add button treats both 0 and -1
     * as no room, and every list request uses this value.
     */
    private long selectRoomId = -1;
    private String TAG = "MainAutomation--";
    /**
     * Stays -1 while no delete is pending; onDelAutoMation resets it to -1 after every reply,
     * whether the delete succeeded or failed.
     */
    private int deleteItem = -1;//当前删除的item

    /**
     * Bound to the main looper, so finishRefresh runs on the UI thread whichever thread posts the
     * message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH) {
                srlAutoRefresh.finishRefresh();
            }
        }
    };

    @Override
    protected void initView() {
        srlAutoRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Only pull-down refresh is used, since each query replaces the whole list instead of
        // appending a page.
        srlAutoRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        // Reads the user from MainActivityFamily's static field, so that activity must have set
        // objUser before initData runs, or the next line fails on null.
        objUser = MainActivityFamily.objUser;
        selectRoomId = objUser.getSeleteRoomid();
        // mOnClick goes to the adapter so the delete button in each row reaches this fragment.
        mAdapter = new AdapterAuto(getContext(), mOnClick);
        dlv_autolist.setAdapter(mAdapter);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void setListener() {

        srlAutoRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtils.d(TAG + "上下拉刷新", "刷新");
                // The spinner started by this pull is stopped in onQueryAutoMation when the reply
                // comes back.
                requestQueryAutoMation();

            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //未选择有效房间时不允许添加
                if (selectRoomId == 0 || selectRoomId == -1) {
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.pleaseCreatRoom));
                    return;
                }

                /********查询房间下有无设备*******************************/
                List<ObjDevice> mObjDeviceList = SQLiteHelpers.getObjDevice(
                        mContext, selectRoomId, "", -1L);
                // Checks the devices stored locally for the room; a null or empty result blocks
                // adding with a hint.
                if (mObjDeviceList == null || mObjDeviceList.size() == 0) {
                    ToastUtils.showHintInBottomShot(mContext, getString(R.string.pleaseCreatDev));
                    return;
                }

                /*************跳转到自动化添加界面*********************/
                Intent intent = new Intent(mActivity, AutoAddActivity.class);
                // All extras are strings, e.g. room 12 is sent as "12", so the receiving activity
                // has to parse them back to numbers.
                intent.putExtra("type", "add");
                intent.putExtra("roomId", selectRoomId + "");
                intent.putExtra("index", getAutoIndex() + "");
                startActivity(intent);
            }
        });

        //点击查看 修改
        dlv_autolist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entity travels through the static MyApplication.mAutomationEntity,
                // not the intent; only the "set" type, room id and index go as extras.
                MyApplication.mAutomationEntity = mAdapter.getItem(position);
                Intent intent = new Intent(mActivity, AutoAddActivity.class);
                intent.putExtra("type", "set");
                intent.putExtra("roomId", mAdapter.getItem(position).getRoomId() + "");
                intent.putExtra("index", mAdapter.getItem(position).getAutomation_index() + "");
                startActivity(intent);
            }
        });
    }

    /*************************************************************
     * 函数名		:requestQueryAutoMation
     * 功能描述	:请求 查询自动化列表
     * *************************************************************/
    private void requestQueryAutoMation() {
        // Registering before each request points the shared HttpCallbackHelp at this fragment, so
        // the reply reaches this fragment's callbacks.
        HttpCallbackHelp.getInstance().registHttpCallbackAuto(this);
        LogUtils.d(TAG + "请求--自动化列表", "selectRoomId=" + selectRoomId);
        MiLinkSuperApi.requestQueryAutoMation(selectRoomId);
    }

    /************************************************************
     * 函数名		:requestDeleAutoMation
     * 功能描述	:请求 删除自动化
     *
     * *************************************************************/
    private void requestDeleAutoMation(AutomationEntity  entity) {

        HttpCallbackHelp.getInstance().registHttpCallbackAuto(this);
        LogUtils.d(TAG + "请求--删除自动化", "selectRoomId=" + selectRoomId);
        MiLinkSuperApi.requestDelAutoMation(entity);
    }

    /************************************************************
     * 函数名		:getAutoIndex
     * 功能描述	:自动化索引
     *
     * *************************************************************/
    private int getAutoIndex() {
        // Collects the automation_index of every loaded rule so MyHelp.getTimeId can pick the
        // index for a new one; when nothing is loaded the list passed is empty.
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < autoList.size(); i++) {
            list.add(autoList.get(i).getAutomation_index());
        }

        return MyHelp.getTimeId(list);
    }

    /*************************************************************
     * 函数名		:onClick
     * 功能描述	:点击事件
     * *************************************************************/
    private View.OnClickListener mOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only the row delete button is handled; taps on other views fall through.
            switch (v.getId()) {
                //删除自动化
                case R.id.item_del_tv:
                    // The adapter stores the row position as a tag keyed by item_del_tv; the
                    // entity is read now so the dialog deletes the rule that was tapped.
                    final int position = (int) v.getTag(R.id.item_del_tv);
                    final AutomationEntity entity = mAdapter.getItem(position);
                    showNormalDialog(getString(R.string.autoDelHint), getString(R.string.Sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //删除
                            DialogUtils.showDoingDialog(getActivity(), getString(R.string.doingDelete), true, 5000);
                            // deleteItem is set before the request so onDelAutoMation knows which
                            // row to drop; that callback also closes the progress dialog opened
                            // here.
                            deleteItem = position;
                            requestDeleAutoMation(entity);

                            DialogUtils.dismissNormalDialog();
                        }
                    });

                    break;
            }
        }
    };

    /**************************************************************
     * 函数名		:refreshViewForData
     * 功能描述	:根据有无数据切换列表与空视图
     * @param mCameraList 自动化列表
     **************************************************************/
    private void refreshViewForData(List<AutomationEntity> mCameraList) {
        // Returns early once the views are unbound, so a late reply does not touch null views.
        if (llNoDeviceView == null) {
            return;
        }
        // A null or empty list shows the no-data panel with both hint lines and hides the list;
        // tvAutoHint becomes INVISIBLE, so it keeps its space instead of collapsing as with GONE.
        if (mCameraList == null || mCameraList.size() == 0) {
            //无自动化
            llNoDeviceView.setVisibility(View.VISIBLE);
            dlv_autolist.setVisibility(View.GONE);
            tvNoDeviceHint.setText(R.string.hintAutoNoData1);
            tvNoDeviceHint2.setVisibility(View.VISIBLE);
            tvNoDeviceHint2.setText(R.string.hintAutoNoData2);
            tvAutoHint.setVisibility(View.INVISIBLE);
        } else {
            //有自动化
            llNoDeviceView.setVisibility(View.GONE);
            tvNoDeviceHint2.setVisibility(View.GONE);
            dlv_autolist.setVisibility(View.VISIBLE);
            tvAutoHint.setVisibility(View.VISIBLE);
        }
    }

    /*************************************************************
     * 函数名		:onEventMainThread
     * 功能描述	:
     * @param message
     * *************************************************************/
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        // The base class gets every event first; only code 535 is handled here.
        super.onEventMainThread(message);
        //535 切换房间后刷新列表
        if (message.getCode() == 535) {
            // getCodeLong carries the id of the room just switched to.
            selectRoomId = message.getCodeLong();
            requestQueryAutoMation();
        }
    }

    /************************************************************
     * 函数名		:refreshAuto
     * 功能描述	:刷新指定房间的自动化列表
     *
     * @param roomId
     * *************************************************************/
    public void refreshAuto(long roomId) {
        // Public route for other code to reload the list of another room; it works like the
        // room-switch event.
        this.selectRoomId = roomId;
        requestQueryAutoMation();
    }

    @Override
    public void onAddAutoMation(int arg1) {
    }

    @Override
    public void onModfiyAutoMation(int arg1) {

    }

    /************************************************************
     * 函数名		:onDelAutoMation
     * 功能描述	:删除自动化回调
     *
     * @param state
     * *************************************************************/
    @Override
    public void onDelAutoMation(int state) {
        // The progress dialog is closed first, whatever the result.
        DialogUtils.dismissDoingDialog(TAG + "onDelAutoMation");
        LogUtils.d(TAG + "回调-删除自动化", "  arg1=" + state);
        // 0 means success; any other code is passed to getErrorMessage and the list is left
        // unchanged.
        if (state == 0) {
            //删除成功后 更新数据源
            if (deleteItem >= 0 && deleteItem < autoList.size()) {
                autoList.remove(deleteItem);
                mAdapter.setData(autoList);
            }
            // Runs even when no row was removed, so deleting the last rule (size 1 to 0) switches
            // to the empty panel.
            this.refreshViewForData(autoList);
        } else {
            getErrorMessage(state);
        }
        deleteItem = -1;
    }

    /************************************************************
     * 函数名		:onQueryAutoMation
     * 功能描述	:自动化列表
     *
     * @param state
     * @param automations
     * *************************************************************/
    @Override
    public void onQueryAutoMation(final int state, final List<AutomationEntity> automations) {
        LogUtils.d("TAG=====", "onQueryAutoMation arg1=" + state + "==selectRoomId=="
                + selectRoomId);

        try {
            // The spinner is stopped before anything else so it ends whatever the result.
            srlAutoRefresh.finishRefresh();
            // Only a 0 result with a non-null list replaces autoList; otherwise the previous rows
            // stay and refreshViewForData below redraws from them.
            if (state == 0 && automations != null) {
                llNoDeviceView.setVisibility(View.GONE);
                dlv_autolist.setVisibility(View.VISIBLE);
                // Copies into the fragment's own list so the adapter and getAutoIndex do not share
                // the caller's list.
                autoList.clear();
                autoList.addAll(automations);
                for (int i = 0; i < autoList.size(); i++) {
                    AutomationEntity mAutomationEntity = autoList.get(i);
                    List<ConditionsEntity> conditionsEntities = mAutomationEntity.getConditions();
                    List<ResultsEntity> assignResultsEntities = mAutomationEntity.getResultsEntity();
                    // Each rule's conditions and results are handed to AutoHelp with that rule's
                    // room id before the list is shown.
                    AutoHelp.intConditionDevid(mContext, mAutomationEntity.getRoomId(), conditionsEntities);
                    AutoHelp.intResultDevid(mContext, mAutomationEntity.getRoomId(), assignResultsEntities);
                }
                mAdapter.setData(autoList);
                LogUtils.d("TAG=====",
                        "onQueryAutoMation arg2.size()=" + automations.size());

            }
            // Picks the list or the empty panel from the result, e.g. an empty reply shows the
            // no-data hints.
            this.refreshViewForData(autoList);
        } catch (Exception e) {
            Log.e(TAG, "onQueryAutoMation", e);
            mAdapter.setData(autoList);
            this.refreshViewForData(autoList);
        }
    }

}
