/*
 * Lets the user pick a brand for the infrared device type given in the Intent, then opens a
 * code-matching screen. Brand lists arrive as Serializable extras: set-top boxes (type 1) as an
 * Stb list that already holds its remote IDs, other types as common and hot BrandBean lists. A
 * set-top box tap opens MatchInfraredCodeActivity at once, while a brand tap asks InfraredSDK for
 * that brand's remote IDs. onSuccess and onFail forward the reply through NotifyHandler to
 * handleMessage, where what 0 opens the match screen and what -1 shows a failure. The search box
 * filters the in-memory lists case-insensitively, and the sidebar scrolls to a letter.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmevik.infrared.InfraredSDK;
import com.elmevik.infrared.bean.BrandBean;
import com.elmevik.infrared.bean.RemoteListBean;
import com.elmevik.infrared.bean.Stb;
import com.elmevik.infrared.listener.RequestCallBack;
import com.elmevik.infrared.utils.DeviceUtils;
import com.pritatec.smartapp.home.infrared.activity.MatchInfraredACCodeActivity;
import com.pritatec.smartapp.home.infrared.activity.MatchInfraredCodeActivity;
import com.pritatec.smartapp.home.infrared.adapter.AdapterInfraredBrands;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.family.view.MyRecyclerView;
import com.smarthome.mili.mihome.family.view.Sidebar;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.mili.mihome.publics.utils.UIHelper;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectDeviceBrandActivity extends BaseActivity implements AdapterInfraredBrands.OnItemClickListener,
        TextWatcher, Handler.Callback, Sidebar.OnAlphabetChangeListener, RequestCallBack<RemoteListBean> {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.slideBar)
    Sidebar mSidebar;
    @BindView(R.id.rv_brands)
    MyRecyclerView mRvBrands;
    @BindView(R.id.et_search_brand)
    EditText mEtSearchBrand;

    private AdapterInfraredBrands mAdapter;
    private List<Stb> mStbList;
    private List<BrandBean> mCommonBrandList;
    /**
     * Routes SDK results to handleMessage; it is nulled in onDestroy, and the null checks in
     * onSuccess and onFail then drop late replies.
     */
    private NotifyHandler mHandler;
    /**
     * mDeviceName is set on a brand tap and read later in handleMessage, once the remote ID reply
     * has come back.
     */
    private String mDeviceName, mDeviceId;
    /**
     * Taken from the Intent and passed on unchanged to whichever match screen is opened.
     */
    private String[] mLimitRidArray;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_device_brand);
        mHandler = new NotifyHandler();
        mHandler.setHandlerCallback(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        mTvTitle.setText(R.string.select_brand);
        Intent intent = getIntent();
        mDeviceId = intent.getStringExtra("mDeviceId");
        mLimitRidArray = intent.getStringArrayExtra("mLimitRidArray");
        // Missing type gives -1, which falls into the non-set-top-box branch below.
        int deviceType = intent.getIntExtra("mDeviceType", -1);
        mAdapter = new AdapterInfraredBrands(deviceType, mSidebar.getAlphabets());
        mRvBrands.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Item width is the screen width less 50dp; if dip2px(50) gives 150 px on a 1080 px
        // screen, the width is 930 px.
        mAdapter.setClickItemWidth(UIHelper.getScreenWidth(this) - UIHelper.dip2px(50));
        mAdapter.setOnItemClickListener(this);
        mRvBrands.setAdapter(mAdapter);
        // Set-top boxes have no hot-brand header, only the plain brand list.
        if (deviceType == 1) { //机顶盒
            mStbList = (List<Stb>) intent.getSerializableExtra("mStbList");
            mAdapter.setShowHeader(false);
            mAdapter.setStbBrandList(mStbList);
        } else { //非机顶盒
            mCommonBrandList = (List<BrandBean>) intent.getSerializableExtra("mCommonBrandList");
            List<BrandBean> hotBrandList = (List<BrandBean>) intent.getSerializableExtra("mHotBrandList");
            mAdapter.setShowHeader(true);
            mAdapter.setHotBrandList(hotBrandList);
            mAdapter.setCommonBrandList(mCommonBrandList);
        }
        mSidebar.setOnAlphabetChangeListener(this);
        mEtSearchBrand.addTextChangedListener(this);
    }

    @Override
    protected void initOnClick() {

    }

    @OnClick({R.id.iv_left})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void OnStbItemClick(Stb stb) {
        Intent intent = new Intent(this, MatchInfraredCodeActivity.class);
        // The Stb already carries its remote list, so no SDK request is needed; ridListToStr turns
        // it into the string extra.
        intent.putExtra("mAllRemoteId", DeviceUtils.ridListToStr(stb.getRemoteList()));
        intent.putExtra("mDeviceType", mAdapter.getDeviceType());
        intent.putExtra("mDeviceName", stb.getBName());
        intent.putExtra("mDeviceId", mDeviceId);
        intent.putExtra("mLimitRidArray", mLimitRidArray);
        startActivity(intent);
    }

    @Override
    public void OnBrandItemClick(BrandBean brandBean) {
        mDeviceName = brandBean.getCname();
        // 请求该品牌下所有的remoteId
        showDoingDialog(getString(R.string.doingLoding), 5000);
        // The callback is passed as a WeakReference to this activity; the reply comes back through
        // onSuccess or onFail.
        InfraredSDK.getAllRemoteIds(mAdapter.getDeviceType(), brandBean.getBrandId(), 0, 0, new WeakReference<>(this));
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: //请求品牌下所有的remoteId成功
                dismissDoingDialog();
                List<Integer> list = (List<Integer>) msg.obj;
                Intent intent;
                // Type 5 goes to the AC matcher with the raw ID list as a Serializable; every
                // other type gets the IDs joined into a string.
                if (mAdapter.getDeviceType() == 5) {
                    intent = new Intent(this, MatchInfraredACCodeActivity.class);
                    intent.putExtra("mRids", (Serializable) list);
                } else {
                    intent = new Intent(this, MatchInfraredCodeActivity.class);
                    intent.putExtra("mAllRemoteId", DeviceUtils.ridListToStr(list));
                }
                intent.putExtra("mDeviceType", mAdapter.getDeviceType());
                intent.putExtra("mDeviceName", mDeviceName);
                intent.putExtra("mDeviceId", mDeviceId);
                intent.putExtra("mLimitRidArray", mLimitRidArray);
                startActivity(intent);
                break;
            case -1: //请求品牌下所有的remoteId失败
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.requireDataFail));
                dismissDoingDialog();
                break;
        }
        // Returns true for every message, including unknown what values.
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = s.toString();
        // An empty query restores the full list, and the hot header for non-set-top-box types.
        if (content.isEmpty()) { // 搜索框被清空了，则需要将原来全量的数据重新呈现出来
            if (mAdapter.getDeviceType() == 1) {
                mAdapter.setShowHeader(false);
                mAdapter.setStbBrandList(mStbList);
            } else {
                mAdapter.setShowHeader(true);
                mAdapter.setCommonBrandList(mCommonBrandList);
            }
        } else {
            // 匹配部分数据
            if (mAdapter.getDeviceType() == 1) {
                // A null or empty source list leaves the adapter showing whatever it had.
                if (mStbList != null && mStbList.size() > 0) {
                    List<Stb> currentStbList = new ArrayList<>();
                    for (Stb stb : mStbList) {
                        // Both sides are upper-cased, so typing "so" matches a brand named "Sony".
                        if (stb.getBName().toUpperCase().contains(content.toUpperCase())) {
                            currentStbList.add(stb);
                        }
                    }
                    mAdapter.setShowHeader(false);
                    mAdapter.setStbBrandList(currentStbList);
                }
            } else {
                if (mCommonBrandList != null && mCommonBrandList.size() > 0) {
                    List<BrandBean> currentList = new ArrayList<>();
                    for (BrandBean brandBean : mCommonBrandList) {
                        if (brandBean.getCname().toUpperCase().contains(content.toUpperCase())) {
                            currentList.add(brandBean);
                        }
                    }
                    // The hot header is hidden while a filter is active, even when no brand
                    // matches.
                    mAdapter.setShowHeader(false);
                    mAdapter.setCommonBrandList(currentList);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onSuccess(String tag, RemoteListBean remoteListBean) {
        List<Integer> list = remoteListBean.getRids();
        // With no remote IDs a toast is shown and the loading dialog closed; no handler message is
        // sent on this path.
        if (list.size() > 0) {
            if (null != mHandler) {
                mHandler.sendMessage(0, list);
            }
        } else {
            ToastUtils.showHintInBottomLong(mContext, "该品牌下没有remoteId，无法进行匹配");
            dismissDoingDialog();
        }
    }

    @Override
    public void onFail(Integer code, String message) {
        // When the message contains "6", or the code is -3 or -2, the device ID is changed through
        // MyHelp before the failure message is sent.
        if (message != null && message.contains("6") || code == -3 || code == -2) {
            MyHelp.changeInfraredDeviceId(getApplicationContext(), mDeviceId);
        }
        if (null != mHandler) {
            mHandler.sendEmptyMessage(-1);
        }
    }

    @Override
    public void alphabetChangeListener(View v, String letter, int firstCharPosition) {
        ToastUtils.showHintInBottomLong(mContext, letter);
        // Maps the letter's index to an adapter position; -1 means no brand starts with that
        // letter, so no scrolling is done.
        int position = mAdapter.getPositionForSection(firstCharPosition);
        if (position != -1) {
            mRvBrands.smoothMoveToPosition(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed and then nulled so that SDK replies arriving after teardown are skipped by the
        // null checks.
        if (null != mHandler) {
            mHandler.destroy();
            mHandler = null;
        }
    }
}
