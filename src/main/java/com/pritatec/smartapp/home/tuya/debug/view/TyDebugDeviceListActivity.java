/*
 * Debug screen that lists the devices of the current home and logs their online and offline
 * changes. On start it shows a progress dialog and requests the home's cached data and then its
 * cloud detail. Each successful reply replaces mDeviceList, hands it to the adapter and rebuilds
 * the per-device listeners. Pull-to-refresh repeats the cloud request, and a cloud failure falls
 * back to the cache. Status events append a line to a StringBuilder shown in tvDeviceStatus, which
 * a tap clears, and redraw the matching row; the callbacks rely on the adapter built in initData
 * and the home id read there.
 */
package com.pritatec.smartapp.home.tuya.debug.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.debug.adapter.TyDebugDeviceListAdapter;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.view.MyLinearLayoutManager;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试模式下展示涂鸦云端添加的设备列表
 */
public class TyDebugDeviceListActivity extends BaseActivity {
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;
    @BindView(R.id.srl_device)
    SmartRefreshLayout srlDevice;
    @BindView(R.id.rv_device)
    RecyclerView rvDevice;

    /**
     * A null context is ignored, and no extras are passed; the screen reads the home id from
     * FamilyManager itself.
     */
    public static void gotoTyDebugDeviceListActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, TyDebugDeviceListActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Starts empty and is replaced by each successful home reply rather than changed in place.
     */
    private List<DeviceBean> mDeviceList = new ArrayList<>();
    private TyDebugDeviceListAdapter mDebugDeviceListAdapter;
    private long mHomeId;
    /**
     * Holds one handle per entry of mDeviceList, in the same order, and is torn down and rebuilt
     * on every list load.
     */
    private final List<IThingDevice> iTuyaDeviceList = new ArrayList<>();// 根据DeviceBean创建的IThingDevice
    /**
     * Keeps only the last handle made in registerDeviceListener.
     */
    IThingDevice mDevice;// 设备
    /**
     * Collects status lines across all loads until the status text is tapped.
     */
    StringBuilder sb = new StringBuilder();

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_debug_device_list);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        titleNormalHint.setText("设备列表");
        // Read once; the refresh and fallback requests reuse this value.
        mHomeId = FamilyManager.getInstance().getCurrentHomeId();

        srlDevice.setRefreshHeader(new ClassicsHeader(this));

        // A pull only repeats the cloud request, and that callback ends the refresh on success or
        // error.
        srlDevice.setOnRefreshListener((refreshLayout) -> {
            ThingHomeSdk.newHomeInstance(mHomeId).getHomeDetail(iTuyaHomeResultCallback);
        });

        // 初始化适配器
        initAdapter();
    }

    @Override
    protected void initViewData() {
        // Only the cloud callback dismisses this dialog, so it stays up until the cloud request
        // answers, whatever the cache returns.
        showDoingDialog("请稍后");
        // Both replies run registerDeviceListener, so when both succeed the device handles are
        // built twice and the later reply decides the list.
        ThingHomeSdk.newHomeInstance(mHomeId).getHomeLocalCache(iThingCacheHomeResultCallback);// 先获取本地缓存数据，然后请求网络数据覆盖本地缓存
        ThingHomeSdk.newHomeInstance(mHomeId).getHomeDetail(iTuyaHomeResultCallback);
    }

    @Override
    protected void initOnClick() {
        tvDeviceStatus.setOnClickListener((v -> {
            // Empties the builder and shows it, so the next status event starts a fresh log.
            sb.delete(0, sb.length());
            tvDeviceStatus.setText(sb);
        }));
    }

    @Override
    public void onDestroy() {
        for (int i = 0; i < iTuyaDeviceList.size(); i++) {
            if (iTuyaDeviceList.get(i) != null) {
                iTuyaDeviceList.get(i).onDestroy();
            }
        }
        iTuyaDeviceList.clear();
        super.onDestroy();
    }

    // 初始化适配器
    private void initAdapter() {
        // The adapter starts with the empty initial list; later loads reach it through
        // refreshData.
        mDebugDeviceListAdapter = new TyDebugDeviceListAdapter(this, mDeviceList, new TyDebugDeviceListAdapter.onItemClickListener() {
            @Override
            public void onDevicePanel(DeviceBean deviceBean) {
                // 跳转设备面板
                DeviceManager.getmInstance().goPanelWithCheckAndTip(TyDebugDeviceListActivity.this, deviceBean.getDevId());
            }

            @Override
            public void onDeviceInfo(DeviceBean deviceBean) {
                // 跳转设备详情界面
                TyDebugDeviceInfoActivity.gotoTyDebugDeviceInfoActivity(TyDebugDeviceListActivity.this, deviceBean.devId);
            }
        });

        rvDevice.setLayoutManager(new MyLinearLayoutManager(this, MyLinearLayoutManager.VERTICAL, false));
        rvDevice.setAdapter(mDebugDeviceListAdapter);
    }

    private final IThingHomeResultCallback iTuyaHomeResultCallback = new IThingHomeResultCallback() {
        @Override
        public void onSuccess(HomeBean bean) {
            dismissDoingDialog();
            // finishRefresh(0) also runs after the first load, which was not started by a pull.
            srlDevice.finishRefresh(0);
            mDeviceList = bean.getDeviceList();
            mDebugDeviceListAdapter.refreshData(mDeviceList);
            // Must follow the assignment so the listeners match the list just shown.
            registerDeviceListener();
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            dismissDoingDialog();
            srlDevice.finishRefresh(0);
            LogUtils.d("获取家庭信息失败：errorCode={},errorMsg={}", errorCode, errorMsg);
            ToastUtils.showHintInBottomLong(TyDebugDeviceListActivity.this, "获取云端家庭数据失败，开始本地加载" + errorCode + "  " + errorMsg);
            // On the first load the cache has already been requested, so this asks for it a second
            // time.
            ThingHomeSdk.newHomeInstance(mHomeId).getHomeLocalCache(iThingCacheHomeResultCallback);
        }
    };

    /**
     * Leaves the dialog and the refresh state alone; on error the list stays as it was.
     */
    private final IThingHomeResultCallback iThingCacheHomeResultCallback = new IThingHomeResultCallback() {
        @Override
        public void onSuccess(HomeBean bean) {
            mDeviceList = bean.getDeviceList();
            mDebugDeviceListAdapter.refreshData(mDeviceList);
            registerDeviceListener();
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            LogUtils.d("获取本地缓存家庭信息失败：errorCode={},errorMsg={}", errorCode, errorMsg);
            ToastUtils.showHintInBottomLong(TyDebugDeviceListActivity.this, "获取本地缓存家庭信息失败" + errorCode + "  " + errorMsg);
        }
    };

    /**
     * Destroys every old handle, skipping nulls, before clearing, so devices from the previous
     * list stop reporting. It then creates one handle per device in list order and attaches the
     * shared listener; an empty list leaves no handles.
     */
    private void registerDeviceListener() {
        for (int i = 0; i < iTuyaDeviceList.size(); i++) {
            if (iTuyaDeviceList.get(i) != null) {
                iTuyaDeviceList.get(i).onDestroy();
            }
        }
        iTuyaDeviceList.clear();
        if (mDeviceList.size() > 0) {
            for (int i = 0; i < mDeviceList.size(); i++) {
                mDevice = ThingHomeSdk.newDeviceInstance(mDeviceList.get(i).getDevId());
                iTuyaDeviceList.add(mDevice);
                mDevice.registerDevListener(iDevListener);
            }
        }
    }

    /**
     * Shared by every device handle, so devId is the only way to tell events apart.
     */
    private final IDevListener iDevListener = new IDevListener() {
        @Override
        public void onDpUpdate(String devId, String dpStr) {
            LogUtils.d("调试模式涂鸦设备状态回调 ===> devId={},dpStr={}", devId, dpStr);
        }

        @Override
        public void onRemoved(String devId) {
        }

        @Override
        public void onStatusChanged(String devId, boolean online) {
            LogUtils.d("涂鸦设备在线/离线状态回调 ===> devId={},online={}", devId, online);


            // For example, device abc going offline appends "abc  false" and a newline.
            sb.append(devId).append("  ").append(online).append("\n");
            if (tvDeviceStatus != null)
                tvDeviceStatus.setText(sb);

            // Linear scan that redraws only the first row with this devId; an id not in the
            // current list changes no row.
            for (int i = 0; i < mDeviceList.size(); i++) {
                if (mDeviceList.get(i).getDevId().equals(devId)) {
                    mDebugDeviceListAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {
        }


        @Override
        public void onDevInfoUpdate(String devId) {
        }
    };
}
