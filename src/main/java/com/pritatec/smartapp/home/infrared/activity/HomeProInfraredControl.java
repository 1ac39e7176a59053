/*
 * Acts as an infrared remote for a single device endpoint. It loads the key set for a remote id,
 * enables only the buttons that key set supports, and sends a numbered command through
 * MiLinkSuperApi for each press. initView creates the handler, and initData then uses that
 * handler. initData first tries a cached JSON file; if that fails, it starts a download plus a
 * 3-second timeout, and whichever finishes first sets mCurrentOperate to 5 and wins. Message 1 on
 * the handler runs initKeyAndStatus. On pause, the last command sent and the toggled switch status
 * are written back to the endpoint record, and depending on the calling page they are also posted
 * as a scene action.
 */
package com.pritatec.smartapp.home.infrared.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmevik.infrared.InfraredSDK;
import com.elmevik.infrared.bean.IRDataBean;
import com.elmevik.infrared.bean.IRDataListBean;
import com.elmevik.infrared.bean.IrKeyBean;
import com.elmevik.infrared.listener.RequestCallBack;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.elec.activity.HomeControlMenuActivity;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.IOUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ActionObjEntityCtrl;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.family.view.IndicatorLampView;
import com.smarthome.mili.mihome.family.view.RemoteControlButton;
import com.smarthome.mili.mihome.family.view.RemoteControlDoubleButton;
import com.smarthome.mili.mihome.family.view.RoundMenuView;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.JsonUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeProInfraredControl extends BaseActivity
        implements RoundMenuView.OnMenuClickListener, RemoteControlDoubleButton.OnMenuClickListener,
        Handler.Callback, RequestCallBack<IRDataListBean> {

    @BindView(com.horcrux.svg.R.id.tv_title)
    TextView mTvTitle;

    @BindView(com.horcrux.svg.R.id.iv_right)
    ImageView mIvRight;

    @BindView(R.id.indicate_lamp)
    IndicatorLampView mIndicateLamp;

    @BindView(R.id.rcb_home_pro_infrared_control_power)
    RemoteControlButton mBtnPower;

    @BindView(R.id.rcb_home_pro_infrared_control_menu)
    RemoteControlButton mBtnMenu;

    @BindView(R.id.rcb_home_pro_infrared_control_back)
    RemoteControlButton mBtnBack;

    @BindView(R.id.rmv_home_pro_infrared_control_menu)
    RoundMenuView mRmvMenu;

    @BindView(R.id.rcb_home_pro_infrared_control_volume)
    RemoteControlDoubleButton mBtnVolume;

    @BindView(R.id.rcb_home_pro_infrared_control_zoom)
    RemoteControlDoubleButton mBtnZoom;

    @BindView(R.id.btn_other)
    Button mBtnOther;

    /**
     * Key data for the remote, filled from the cache or the download. initKeyAndStatus reads it
     * once and then sets it to null.
     */
    private IRDataBean mIrData;
    /**
     * Keys whose fid is not in the proKeyFids array, passed on to InfraredExtraKeyActivity. It is
     * set to null when no such keys exist.
     */
    private List<IrKeyBean> mIrKeyList = new ArrayList<>();

    /**
     * Numeric suffix of mEndPointId after its last underscore, so an endpoint id "x_3" gives 3.
     */
    private int mIrEnpoint;
    private String mEndPointId;
    private String mDeviceId;
    private String mRemoteId;
    private boolean mIsSelect = false;
    /**
     * Holds 104 or 103. It is restored from the stored device status and flipped by each power
     * press.
     */
    private int mSwitchStatus;

    /**
     * Code of the last command sent on this screen. A value of 0 means nothing was sent, and then
     * onPause writes nothing.
     */
    private int mIndex;
    private NotifyHandler mHandler;
    private String mSourcePage;

    /**
     * Set to 1 while loading and to 5 once either the download result or the timeout has been
     * handled. The guard lets only one of them proceed.
     */
    private int mCurrentOperate;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mDeviceId = intent.getStringExtra("mDeviceId");
            mRemoteId = intent.getStringExtra("mRemoteId");
            mEndPointId = intent.getStringExtra("mEndPointId");
            mIsSelect = intent.getBooleanExtra("mIsSelect", false);

            String deviceName = intent.getStringExtra("mDeviceName");
            // The device name comes from the launching intent and is not looked up here.
            mTvTitle.setText(deviceName);

            if (intent.hasExtra("mSourcePage")) {
                mSourcePage = intent.getStringExtra("mSourcePage");
            } else {
                mSourcePage = "";
            }

            // Parses the endpoint number used in every control request.
            mIrEnpoint = Integer.valueOf(mEndPointId.substring(mEndPointId.lastIndexOf("_") + 1));
            MyHelp.infraredSDKInit(getApplicationContext(), mDeviceId);
        }

        // The extra-keys button is hidden when the screen is used to pick a scene or automation
        // action.
        if (mSourcePage.equals("SceneDevSelect") || mSourcePage.equals("AutoAddActivity")) {
            mBtnOther.setVisibility(View.INVISIBLE);
        }

        try {
            mCurrentOperate = 1;

            // Reads the cached key set for this endpoint. The download is skipped only when the
            // cached remote id, compared as a string, equals the requested mRemoteId.
            String irData = IOUtils.read(
                    AppFileManager.getInstance().getInfraredFile(mEndPointId));
            if (!TextUtils.isEmpty(irData)) {
                mIrData = JsonUtils.fromJsonToBean(irData, IRDataBean.class);
                if (mIrData != null) {
                    if (String.valueOf(mIrData.getRId()).equals(mRemoteId)) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(1);
                        }
                        dismissDoingDialog();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Any read or parse failure falls through to the download below.
            e.printStackTrace();
        }
        ObjEndpoint stsEndpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        mSwitchStatus = stsEndpoint == null || !stsEndpoint.getDeviceSts().endsWith(String.valueOf(104)) ? 103 : 104;

        // Requests the key set for mRemoteId, with this activity as the callback held through a
        // WeakReference. The result arrives in onSuccess or onFail.
        InfraredSDK.downloadIR(mRemoteId, 6, true, new WeakReference<>(this));
        // Timeout branch: if no download result has been handled after 3000 ms, it disables and
        // dims the extra-keys button. It then shows whatever mIrData holds, which may be a cached
        // set whose remote id did not match, or otherwise just closes the loading dialog.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Locks on the class object, the same lock onSuccess uses, so the check and set of
                // mCurrentOperate cannot interleave between them.
                synchronized (HomeProInfraredControl.class) {
                    if (mCurrentOperate != 5) {
                        mCurrentOperate = 5;
                        mBtnOther.setFocusable(false);
                        mBtnOther.setClickable(false);
                        mBtnOther.setAlpha(0.5f);

                        if (mIrData != null && mHandler != null) {
                            mHandler.sendEmptyMessage(1);
                        } else {
                            dismissDoingDialog();
                        }
                    }
                }
            }
        }, 3000);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The loading dialog shown here is closed by initKeyAndStatus, by the cache path in
        // initData, or by the timeout.
        showDoingDialog(getString(R.string.doingLoding), 3500);
        setContentView(R.layout.activity_home_pro_infrared_control);
        // The handler has to exist before initData, which posts the timeout on it. Its messages go
        // to handleMessage.
        mHandler = new NotifyHandler();
        mHandler.setHandlerCallback(this);
    }

    @Override
    protected void initViewData() {
        mTvTitle.setTextColor(AppHolder.getColor(R.color.c4d4d4d));
        mIvRight.setImageResource(R.drawable.public_more_black);

        mRmvMenu.setArrowIcon(R.drawable.icon_infrared_control_round_btn_arrow_right);
        mRmvMenu.setCoreMenu(R.drawable.icon_infrared_control_round_btn_ok);

        mRmvMenu.setOnMenuClickListener(this);
        mBtnVolume.setOnMenuClickListener(this);
        mBtnZoom.setOnMenuClickListener(this);
    }

    /**
     * Reorders proKeyFids so each slot of isContainKeys maps to one control. The command code each
     * control sends is its position in fids plus one: power is fids[0] and sends 1, back is
     * fids[9] and sends 10, and the centre key is fids[1] and sends 2.
     */
    private void initKeyAndStatus() {
        int[] fids = getResources().getIntArray(com.elmevik.infrared.R.array.proKeyFids);
        int offset = 0;
        // With offset at 0 the array has exactly the twelve slots filled below.
        int[] keyFids = new int[12 + offset];

        keyFids[offset++] = fids[0];
        keyFids[offset++] = fids[2];
        keyFids[offset++] = fids[9];
        keyFids[offset++] = fids[7];
        keyFids[offset++] = fids[8];
        keyFids[offset++] = fids[10];
        keyFids[offset++] = fids[11];
        keyFids[offset++] = fids[3];
        keyFids[offset++] = fids[4];
        keyFids[offset++] = fids[5];
        keyFids[offset++] = fids[6];
        keyFids[offset++] = fids[1];

        boolean[] isContainKeys = MyHelp.checkDeviceContainKeys(keyFids, mIrData);

        if (!isContainKeys[0]) {
            mBtnPower.setUseStatus(false);
        }
        if (!isContainKeys[1]) {
            mBtnMenu.setUseStatus(false);
        }
        if (!isContainKeys[2]) {
            mBtnBack.setUseStatus(false);
        }
        // Paired controls such as volume and zoom stay enabled if either of their two keys exists,
        // and the four direction keys share a single enable flag.
        if (!(isContainKeys[3] || isContainKeys[4])) {
            mBtnVolume.setUseStatus(false);
        }
        if (!(isContainKeys[5] || isContainKeys[6])) {
            mBtnZoom.setUseStatus(false);
        }
        if (!(isContainKeys[7] || isContainKeys[8] || isContainKeys[9]
                || isContainKeys[10])) {
            mRmvMenu.setDirectionBtnEnable(false);
        }
        if (!isContainKeys[11]) {
            mRmvMenu.setCenterBtnEnable(false);
        }

        // Collects every key whose fid matches none of the entries in the full proKeyFids array,
        // not only the twelve picked above.
        if (mIrData != null) {
            List<IrKeyBean> keyBeanList = mIrData.getKeys();
            for (IrKeyBean keyBean : keyBeanList) {
                boolean isNotInKey = true;
                for (int key : fids) {
                    if (keyBean.getFid() == key) {
                        isNotInKey = false;
                        break;
                    }
                }

                if (isNotInKey) {
                    mIrKeyList.add(keyBean);
                }
            }

            // The null list tells the btn_other handler that there is nothing to open.
            if (mIrKeyList.isEmpty()) {
                mBtnOther.setVisibility(View.INVISIBLE);
                mIrKeyList = null;
            }

            mIrData = null;
        }

        dismissDoingDialog();

        // Restores the switch state: a stored status ending in "104" gives 104, and any other
        // status, or a missing endpoint, gives 103.
        ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        if (endpoint != null && endpoint.getDeviceSts().endsWith(String.valueOf(104))) {
            mSwitchStatus = 104;
        } else {
            mSwitchStatus = 103;
        }
    }

    @Override
    protected void initOnClick() {
    }

    @OnClick({
            com.horcrux.svg.R.id.iv_left,
            com.horcrux.svg.R.id.iv_right,
            R.id.rcb_home_pro_infrared_control_power,
            R.id.rcb_home_pro_infrared_control_menu,
            R.id.rcb_home_pro_infrared_control_back,
            R.id.btn_other,
    })
    public void onClick(View v) {
        // Each remote button sends its command code for this endpoint, records that code in mIndex
        // for onPause, and flashes the indicator lamp.
        switch (v.getId()) {
            case com.horcrux.svg.R.id.iv_left:
                // When the screen was reached from code matching, going back opens
                // InfraredDeviceBindActivity instead of closing.
                if (mSourcePage.equals("MatchInfraredCodeActivity")) {
                    goToActivity(InfraredDeviceBindActivity.class);
                } else {
                    finish();
                }
                break;

            case com.horcrux.svg.R.id.iv_right:
                Intent rightIntent = new Intent(this, HomeControlMenuActivity.class);
                rightIntent.putExtra("deviceId", mDeviceId);
                rightIntent.putExtra("endpointId", mEndPointId);
                startActivity(rightIntent);
                break;

            case R.id.rcb_home_pro_infrared_control_power:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 1);
                mIndex = 1;

                // Power toggles between the two switch states. Values other than 103 or 104 are
                // left unchanged.
                if (mSwitchStatus == 104) {
                    mSwitchStatus = 103;
                } else if (mSwitchStatus == 103) {
                    mSwitchStatus = 104;
                }

                mIndicateLamp.glisten();
                break;

            case R.id.rcb_home_pro_infrared_control_menu:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 3);
                mIndex = 3;
                mIndicateLamp.glisten();
                break;

            case R.id.rcb_home_pro_infrared_control_back:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 10);
                mIndex = 10;
                mIndicateLamp.glisten();
                break;

            case R.id.btn_other:
                // The extra-keys screen gets the leftover key list and this endpoint's device
                // details.
                if (mIrKeyList != null && !mIrKeyList.isEmpty()) {
                    Intent extraIntent = new Intent(this, InfraredExtraKeyActivity.class);
                    extraIntent.putExtra("mIrEnpoint", mIrEnpoint);
                    extraIntent.putExtra("mDeviceId", mDeviceId);
                    extraIntent.putExtra("mDeviceType", 0x2c);
                    extraIntent.putExtra("mIrKeyList", (Serializable) mIrKeyList);

                    startActivity(extraIntent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnItemMenuClick(int index) {
        // Index -1 is the centre button, which sends 2. Indices 0 to 3 are the four direction
        // buttons and send 5, 6, 4 and 7.
        switch (index) {
            case -1:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 2);
                mIndex = 2;
                mIndicateLamp.glisten();
                break;
            case 0:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 5);
                mIndex = 5;
                mIndicateLamp.glisten();
                break;
            case 1:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 6);
                mIndex = 6;
                mIndicateLamp.glisten();
                break;
            case 2:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 4);
                mIndex = 4;
                mIndicateLamp.glisten();
                break;
            case 3:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 7);
                mIndex = 7;
                mIndicateLamp.glisten();
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        super.onEventMainThread(eventMessage);
        // Event 801 refreshes the title from the endpoint's stored name.
        if (eventMessage.getCode() == 801) {
            ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
            mTvTitle.setText(endpoint.getName());
        }
    }

    @Override
    public void onMenuClick(String text, boolean isAdd) {
        // Both double buttons report to this method, so the label text is compared with the string
        // resources to tell volume from zoom. isAdd chooses the first or second code of each pair.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (text.equals(getString(R.string.volumeKey))) {
            if (isAdd) {
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 8);
                mIndex = 8;
                mIndicateLamp.glisten();
            } else {
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 9);
                mIndex = 9;
                mIndicateLamp.glisten();
            }
        } else if (text.equals(getString(R.string.zoomKey))) {
            if (isAdd) {
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 11);
                mIndex = 11;
                mIndicateLamp.glisten();
            } else {
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 12);
                mIndex = 12;
                mIndicateLamp.glisten();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every message so the handler treats them all as consumed.
        switch (msg.what) {
            case 1:
                initKeyAndStatus();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);

        if (endpoint != null) {

            // Saves nothing unless a command was sent during this visit.
            if (mIndex != 0) {
                String value;
                if (mSwitchStatus == 104) {
                    // Builds "1,104" or "1,103". The fixed locale keeps the digit format
                    // independent of device settings.
                    value = String.format(Locale.CHINA, "%d,%d", 1, 104);
                } else {
                    value = String.format(Locale.CHINA, "%d,%d", 1, 103);
                }

                // When adding an automation, the endpoint's value becomes the last command code,
                // and that code is posted as a scene action.
                if (mSourcePage.equals("AutoAddActivity")) {
                    endpoint.setValue(String.valueOf(mIndex));
                    ActionObjEntityCtrl actionObjEntityCtrl = new ActionObjEntityCtrl();
                    actionObjEntityCtrl.setInfrared(mIndex);
                    SceneHelp.postEvenForSceneAction(endpoint, actionObjEntityCtrl,
                            String.valueOf(mIndex));
                }

                // For scene selection, the update message with code 800 and the scene action are
                // posted only when the intent set mIsSelect.
                if (mSourcePage.equals("SceneDevSelect")) {
                    if (mIsSelect) {
                        EventBus.getDefault().post(
                                new EventMessage("\u60c5\u666fUI\u66f4\u65b0", 800));

                        ActionObjEntityCtrl actionObjEntityCtrl = new ActionObjEntityCtrl();
                        actionObjEntityCtrl.setInfrared(mIndex);
                        SceneHelp.postEvenForSceneAction(endpoint, actionObjEntityCtrl,
                                String.valueOf(mIndex));
                    }
                }

                // The status is written for every source page, and then two refresh events are
                // broadcast.
                endpoint.setDeviceSts(value);
                SQLiteHelpers.insertOrUpdateEndpoint(this, endpoint);

                EventBus.getDefault().post(new EventMessage("", 565));
                EventBus.getDefault().post(new EventMessage("", 704));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the handler and nulls the field. The callbacks check mHandler for null before
        // sending to it.
        if (mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }

        mIrData = null;
        mIrKeyList = null;
    }

    @Override
    public void onSuccess(String s, IRDataListBean irDataListBean) {
        // Only the first of a non-empty download result or the timeout proceeds. The first data
        // bean becomes mIrData and replaces the cache file before message 1 is sent.
        synchronized (HomeProInfraredControl.class) {
            if (mCurrentOperate != 5) {
                List<IRDataBean> dataBeanList = irDataListBean.getIrDataBeanList();
                if (dataBeanList != null && !dataBeanList.isEmpty()) {
                    mCurrentOperate = 5;
                    mIrData = dataBeanList.get(0);
                    File irCacheFile = AppFileManager.getInstance().getInfraredFile(mEndPointId);
                    // The existing cache file is deleted before the new JSON is written to it.
                    if (irCacheFile.exists() && irCacheFile.isFile()) {
                        irCacheFile.delete();
                    }
                    IOUtils.write(irCacheFile, JsonUtils.fromBeanToJson(mIrData));
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(1);
                    }
                }
            } else if (irDataListBean.getIrDataBeanList() != null && !irDataListBean.getIrDataBeanList().isEmpty()) {
                // The timeout already ran; the set is still cached so the next open loads it.
                IOUtils.write(AppFileManager.getInstance().getInfraredFile(mEndPointId), JsonUtils.fromBeanToJson(irDataListBean.getIrDataBeanList().get(0)));
            }
        }
    }

    @Override
    public void onFail(Integer code, String value) {
        // Codes -3 and -2 switch the SDK device id and leave the screen open. Any other failure
        // shows a network hint and closes the screen.
        if (code == -3 || code == -2) {
            MyHelp.changeInfraredDeviceId(getApplicationContext(), mDeviceId);
            return;
        }

        ToastUtils.showHintInBottomShot(mActivity, getString(R.string.net_tip_1));
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The hardware back key follows the same matching-flow rule as iv_left and is consumed
        // only in that case.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mSourcePage.equals("MatchInfraredCodeActivity")) {
                goToActivity(InfraredDeviceBindActivity.class);
                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }
}
