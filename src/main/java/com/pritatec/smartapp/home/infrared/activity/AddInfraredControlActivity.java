/*
 * Handles the screen where a user picks which kind of infrared remote to add to a gateway. The
 * gateway id, the per-type count map and the limit array come from the launching intent. A tap on
 * a grid item is checked against the count caps, then either opens city selection directly or asks
 * InfraredSDK for a brand list. The SDK answers through onSuccess or onFail, which store the lists
 * and post message 0 or -1 to mHandler. handleMessage then opens brand selection or shows an
 * error. onDestroy clears mHandler so that late SDK answers post nothing.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmevik.infrared.InfraredSDK;
import com.elmevik.infrared.bean.BrandBean;
import com.elmevik.infrared.bean.BrandListBean;
import com.elmevik.infrared.listener.RequestCallBack;
import com.pritatec.smartapp.home.infrared.adapter.AdapterInfraredDevices;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.SelectDeviceBrandActivity;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddInfraredControlActivity extends BaseActivity implements AdapterInfraredDevices.OnItemClickListener, RequestCallBack<BrandListBean>, Handler.Callback {
    @BindView(R.id.gv_types)
    GridView mGvTypes;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Created with the activity so initViewData can attach it to the grid and register this
     * activity as its item listener.
     */
    private AdapterInfraredDevices mDevicesAdapter = new AdapterInfraredDevices();
    private String mDeviceId;//当前网关的id
    private int mDeviceType;//设备类型
    private List<BrandBean> mHotBrandList;
    private List<BrandBean> mCommonBrandList;
    /**
     * Never read here, only forwarded unchanged to whichever screen opens next.
     */
    private String[] mLimitRidArray;// 限制的设备类型
    /**
     * Counts keyed by integer. It stays null when the launching intent carried no such extra.
     */
    private HashMap<Integer, Integer> mLimitCountMap;// 已经添加的设备类型
    private NotifyHandler mHandler;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_infrared_control);
        mHandler = new NotifyHandler();
        mHandler.setHandlerCallback(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        mTvTitle.setText(R.string.add_to_control);
        Intent intent = getIntent();
        mDeviceId = intent.getStringExtra("mDeviceId");
        // Unchecked cast. A missing extra gives null, which onItemClick treats as a count of zero.
        mLimitCountMap = (HashMap<Integer, Integer>) intent.getSerializableExtra("mLimitCountMap");
        mLimitRidArray = intent.getStringArrayExtra("mLimitRidArray");
        mGvTypes.setNumColumns(3);
        mGvTypes.setAdapter(mDevicesAdapter);
        mDevicesAdapter.setOnItemClickListener(this);
    }


    @Override
    protected void initOnClick() {

    }

    @OnClick({R.id.iv_left})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }

    }

    @Override
    public void onItemClick(String nodeId) {
        if (TextUtils.isEmpty(nodeId)) {
            return;
        }
        // The node id must be a numeric string, or Integer.valueOf throws NumberFormatException.
        // The parsed value stays in mDeviceType so handleMessage can forward it once the async
        // brand request returns.
        mDeviceType = Integer.valueOf(nodeId);

        // Type 5 has its own cap: the value under key 40 must stay below 2. For example, {40=2}
        // shows the limit hint and sends no request.
        if (mDeviceType == 5) {
            int acCOunt = 0;
            if (mLimitCountMap != null && !mLimitCountMap.isEmpty()) {
                acCOunt = mLimitCountMap.get(40);
            }
            if (acCOunt >= 2) {
                ToastUtils.showHintInContentShort(this, getString(R.string.ac_limitnum_hint));
                return;
            }
            // The loading dialog gets 5000 and stays up until handleMessage dismisses it for
            // either result. The SDK gets only a weak reference, so the pending request does not
            // keep this activity reachable.
            showDoingDialog(getString(R.string.doingLoding), 5000);
            InfraredSDK.getBrandList(mDeviceType, new WeakReference<>(this));
        } else {
            //设备数目限制
            int count = 0;
            // Every type other than 5 shares one counter, stored under key 0 with a cap of 8. For
            // example, {0=7} passes and {0=8} stops with the type-limit hint.
            if (mLimitCountMap != null && !mLimitCountMap.isEmpty()) {
                count = mLimitCountMap.get(0);
            }
            if (count >= 8) {
                ToastUtils.showHintInContentShort(this, getString(R.string.type_limitnum_hint));
                return;
            }
            // Type 1 skips the brand request and the dialog and goes straight to city selection
            // with the same extras.
            if (mDeviceType == 1) {
                Intent intent = new Intent(this, InfraredCitySelectActivity.class);
                intent.putExtra("mDeviceId", mDeviceId);
                intent.putExtra("mDeviceType", mDeviceType);
                intent.putExtra("mLimitRidArray", mLimitRidArray);
                startActivity(intent);
            } else {
                showDoingDialog(getString(R.string.doingLoding), 5000);
                InfraredSDK.getBrandList(mDeviceType, new WeakReference<>(this));
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                dismissDoingDialog();
                Intent intent = new Intent(this, SelectDeviceBrandActivity.class);
                intent.putExtra("mDeviceId", mDeviceId);
                intent.putExtra("mDeviceType", mDeviceType);
                intent.putExtra("mLimitRidArray", mLimitRidArray);
                // Both lists go out as Serializable extras. mHotBrandList is null when the last
                // response had no hot entries.
                intent.putExtra("mHotBrandList", (Serializable) mHotBrandList);
                intent.putExtra("mCommonBrandList", (Serializable) mCommonBrandList);
                startActivity(intent);
                break;
            case -1:
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.requireDataFail));
                dismissDoingDialog();
                break;
        }
        // Returning false lets the handler's own handleMessage run after this callback, as the
        // Handler.Callback contract allows.
        return false;
    }

    @Override
    public void onSuccess(String s, BrandListBean brandListBean) {

        mCommonBrandList = brandListBean.getBrandBeanList();
        mHotBrandList = null;
        if (brandListBean.getHotCount() > 0) {
            mHotBrandList = new ArrayList<>();
            // With hotCount 3, entries 0, 1 and 2 are copied. A hotCount larger than the list size
            // would throw from get.
            for (int i = 0; i < brandListBean.getHotCount(); i++) {
                mHotBrandList.add(mCommonBrandList.get(i));
            }
        }
        // mHandler is null after onDestroy, so a response arriving after the screen closed posts
        // nothing.
        if (mHandler != null)
            mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onFail(Integer errorCode, String msg) {
        // The && binds tighter than ||, so the device id is changed when msg contains "6", or when
        // the code is -3 or -2. After that, the failure message is sent in every case.
        if (msg != null && msg.contains("6") || errorCode == -3 || errorCode == -2) {
            MyHelp.changeInfraredDeviceId(getApplicationContext(), mDeviceId);
        }
        if (mHandler != null)
            mHandler.sendEmptyMessage(-1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }
    }

}
