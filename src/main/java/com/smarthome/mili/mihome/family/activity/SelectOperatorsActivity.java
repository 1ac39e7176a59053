/*
 * Lists the infrared service providers passed in by the caller. On a tap it asks InfraredSDK for
 * either the remote ids or the set-top box list of the chosen provider. initData copies the device
 * id, area id, allowed remote id array and provider list from the Intent extras. A provider name
 * containing "IPTV" calls getIPTVList with this activity as callback; any other name calls
 * getAllRemoteIds with mRequestRidsCallBack. Both callbacks only post messages to mHandler, and
 * handleMessage, registered through setHandlerCallback, closes the loading dialog. It then opens
 * MatchInfraredCodeActivity with the remote ids or SelectDeviceBrandActivity with the converted
 * box list.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmevik.infrared.InfraredSDK;
import com.elmevik.infrared.bean.RemoteListBean;
import com.elmevik.infrared.bean.SpBean;
import com.elmevik.infrared.bean.Stb;
import com.elmevik.infrared.bean.StbBean;
import com.elmevik.infrared.bean.StbListBean;
import com.elmevik.infrared.listener.RequestCallBack;
import com.elmevik.infrared.utils.DeviceUtils;
import com.pritatec.smartapp.home.infrared.activity.MatchInfraredCodeActivity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.AdapterOperatorsList;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 服务商列表选择
 */
public class SelectOperatorsActivity extends BaseActivity implements AdapterOperatorsList.OnItemClickListener, Handler.Callback, RequestCallBack<StbListBean> {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_operators)
    RecyclerView mRvOoperators;

    /**
     * Created with the activity, so setSps in initData and the RecyclerView setup in initViewData
     * work on the same instance.
     */
    private AdapterOperatorsList mAdapter = new AdapterOperatorsList();
    private String[] mLimitRidArray;
    private String mDeviceId;
    private int mAreaId;
    /**
     * Filled only by onSuccess on the IPTV path and read by handleMessage when arg1 is 1; it is
     * null until that callback runs.
     */
    private List<Stb> mStbList;
    private NotifyHandler mHandler;
    /**
     * Name of the last tapped provider. It chooses the IPTV branch and is passed on as mDeviceName
     * to MatchInfraredCodeActivity.
     */
    private String mSpName;
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_operators);
        mHandler = new NotifyHandler();
        mHandler.setHandlerCallback(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mDeviceId = intent.getStringExtra("mDeviceId");
        mAreaId = intent.getIntExtra("mAreaId", 0);
        // Not used here; it is passed through unchanged to whichever activity handleMessage opens.
        mLimitRidArray = intent.getStringArrayExtra("mLimitRidArray");
        // The cast is unchecked, so a different serialized type would only fail later, when
        // onItemClick casts an adapter item to SpBean.
        List<SpBean> spBeanList= (List<SpBean>) intent.getSerializableExtra("mSpBeanList");
        mAdapter.setSps(spBeanList);
    }

    @Override
    protected void initViewData() {
        mTvTitle.setText(getString(R.string.infrared_select_operators));
        mRvOoperators.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvOoperators.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.iv_left)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }


    @Override
    protected void initOnClick() {

    }

    @Override
    public void onItemClick(int position) {
        SpBean speBean = mAdapter.getSpList().get(position);
        mSpName = speBean.getSpName();
        // Only a non-empty name containing the substring IPTV takes the set-top box path; every
        // other name, including null, asks for remote ids.
        if(!TextUtils.isEmpty(mSpName) &&  mSpName.contains("IPTV")) {
            showDoingDialog(getString(R.string.doingLoding), 5000);
            // This activity is handed over only through a WeakReference.
            InfraredSDK.getIPTVList(speBean.getSpId(), new WeakReference<RequestCallBack<StbListBean>>(this));
        } else {
            showDoingDialog(getString(R.string.doingLoding), 5000);
            // mRequestRidsCallBack is a field, so the activity holds the only strong reference
            // behind this WeakReference for as long as it lives.
            InfraredSDK.getAllRemoteIds(1, 0, speBean.getSpId(), mAreaId, new WeakReference<>(mRequestRidsCallBack));
        }
    }

    private RequestCallBack<RemoteListBean> mRequestRidsCallBack = new RequestCallBack<RemoteListBean>() {
        @Override
        public void onSuccess(String s, RemoteListBean remoteListBean) {
            List<Integer> ridList = remoteListBean.getRids();
            // A null or empty id list posts the failure message, so the loading dialog is
            // dismissed from this path too.
            if (ridList != null && ridList.size() > 0) {
                // Read by the what 0, arg1 0 branch of handleMessage, which casts msg.obj back to
                // a List of Integer.
                if (mHandler != null) mHandler.sendMessage(0, 0,ridList);
            } else if (mHandler != null) {
                mHandler.sendEmptyMessage(-1);
            }
        }

        @Override
        public void onFail(Integer code, String errorMessage) {
            // An error text containing "6", or code -3 or -2, also calls
            // MyHelp.changeInfraredDeviceId for mDeviceId before the failure message is posted.
            if ((errorMessage != null && errorMessage.contains("6")) || code == -3 || code == -2)
                MyHelp.changeInfraredDeviceId(getApplicationContext(), mDeviceId);
            if (mHandler != null) mHandler.sendEmptyMessage(-1);
        }
    };

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case -1:
                // Failure path: shows a bottom hint and closes the loading dialog.
                ToastUtils.showHintInBottomShot(mContext, "");
                dismissDoingDialog();
                break;
            case 0:
                dismissDoingDialog();
                // arg1 tells which request finished: 0 means remote ids arrived in msg.obj, 1
                // means mStbList was filled.
                if (msg.arg1 == 0) {
                    List<Integer> ridList = (List<Integer>)msg.obj;
                    Intent intent = new Intent(this, MatchInfraredCodeActivity.class);
                    intent.putExtra("mDeviceId", mDeviceId);
                    intent.putExtra("mDeviceType",1);
                    intent.putExtra("mLimitRidArray", mLimitRidArray);
                    // DeviceUtils.ridListToStr turns the id list into a single string before it is
                    // passed on.
                    intent.putExtra("mAllRemoteId", DeviceUtils.ridListToStr(ridList));
                    intent.putExtra("mDeviceName", mSpName);
                    startActivity(intent);
                } else if (msg.arg1 == 1) {
                    Intent intent = new Intent(this, SelectDeviceBrandActivity.class);
                    intent.putExtra("mDeviceId", mDeviceId);
                    intent.putExtra("mDeviceType",1);
                    intent.putExtra("mLimitRidArray", mLimitRidArray);
                    // mStbList is an ArrayList of Stb, cast to Serializable so it fits the extra.
                    intent.putExtra("mStbList", (Serializable) mStbList);
                    startActivity(intent);
                }
                break;
        }
        // Returning false lets the Handler go on with its own handling, as Handler.Callback
        // defines.
        return false;
    }

    @Override
    public void onSuccess(String s, StbListBean stbListBean) {
        mStbList = new ArrayList<>();
        List<StbBean> stbBeanList = stbListBean.getStbList();
        // Each StbBean is wrapped in a new Stb, keeping the order the SDK returned.
        for (StbBean bean: stbBeanList) mStbList.add(new Stb(bean));
        // The message carries no list; handleMessage reads mStbList from the field instead.
        if (mHandler != null) mHandler.sendMessage(0, 1);
    }

    @Override
    public void onFail(Integer code, String errorMessage) {
        // Same failure handling as mRequestRidsCallBack.onFail, here for the IPTV request.
        if ((errorMessage != null && errorMessage.contains("6")) || code == -3 || code == -2)
            MyHelp.changeInfraredDeviceId(getApplicationContext(), mDeviceId);
        if (mHandler != null) mHandler.sendEmptyMessage(-1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy the field is cleared, and every post is guarded by a null check, so
        // callbacks that arrive late send nothing.
        if(mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }
    }
}
