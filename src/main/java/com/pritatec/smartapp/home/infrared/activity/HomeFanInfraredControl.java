/*
 * Runs an infrared fan remote screen. It loads the remote's key set and disables the buttons the
 * set lacks. Each press is sent through MiLinkSuperApi as a numbered command, and on pause the
 * last press and a toggled switch status are written back to the endpoint record. Key data comes
 * from a cached JSON file if possible, else from InfraredSDK.downloadIR, with a three-second
 * timeout racing the download. Whichever finishes first sets mCurrentOperate to 5 under a
 * class-level lock and posts message 1, which handleMessage turns into initKeyAndStatus.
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

//风扇遥控
public class HomeFanInfraredControl extends BaseActivity implements Handler.Callback, RequestCallBack<IRDataListBean> {

    @BindView(com.horcrux.svg.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rcb_home_fan_infrared_control_shake)
    RemoteControlButton mBtnShake;
    @BindView(R.id.rcb_home_fan_infrared_control_speed)
    RemoteControlButton mBtnSpeed;
    @BindView(R.id.rcb_home_fan_infrared_control_timer)
    RemoteControlButton mBtnTimer;
    @BindView(R.id.rcb_home_fan_infrared_control_type)
    RemoteControlButton mBtnType;
    @BindView(R.id.rcb_home_fan_infrared_control_power)
    RemoteControlButton mBtnPower;
    @BindView(com.horcrux.svg.R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.btn_other)
    Button mBtnOther;

    /**
     * Holds only keys outside the standard fan key set; it becomes null when there are none, which
     * is why the Other handler checks for null.
     */
    private List<IrKeyBean> mIrKeyList = new ArrayList<>();
    /**
     * Parsed or downloaded key data; initKeyAndStatus consumes it and then clears it.
     */
    private IRDataBean mIrData;

    private String mDeviceId;
    private String mRemoteId;
    private String mEndPointId;
    private NotifyHandler mHandler;
    /**
     * Numeric endpoint taken from the suffix of mEndPointId; it is passed with every command.
     */
    private int mIrEnpoint;
    /**
     * Either 103 or 104, loaded from the stored device status, flipped by each power press and
     * written back on pause.
     */
    private int mSwitchStatus;
    /**
     * Number of the last key pressed, from 1 to 5; 0 means nothing was pressed, and onPause then
     * skips saving.
     */
    private int mIndex;
    private String mSourcePage;
    private boolean mIsSelect;
    /**
     * Set to 1 before the cache read, then to 5 by whichever of the download callback or the
     * timeout runs first; the later one sees 5 and does nothing.
     */
    private int mCurrentOperate;
    @BindView(R.id.indicate_lamp)
    IndicatorLampView mIndicateLamp;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The loading dialog is shown before the layout is set and stays until initKeyAndStatus or
        // the timeout dismisses it.
        showDoingDialog(getString(R.string.doingLoding), 3500);
        setContentView(R.layout.activity_home_fan_infrared_control);
        // Because this activity is the callback, message 1 posted on this handler reaches
        // handleMessage.
        mHandler = new NotifyHandler();
        mHandler.setHandlerCallback(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mDeviceId = intent.getStringExtra("mDeviceId");
            mRemoteId = intent.getStringExtra("mRemoteId");
            mEndPointId = intent.getStringExtra("mEndPointId");
            String mDeviceName = intent.getStringExtra("mDeviceName");
            mIsSelect = intent.getBooleanExtra("mIsSelect", false);
            mTvTitle.setText(mDeviceName);
            // An absent extra becomes an empty string so the later equals calls on mSourcePage
            // have a value to compare.
            if (intent.hasExtra("mSourcePage")) {
                mSourcePage = intent.getStringExtra("mSourcePage");
            } else {
                mSourcePage = "";
            }
            String endPoint = mEndPointId;

            // Keeps the text after the last underscore, e.g. "dev_3" gives "3" and then 3; with no
            // underscore lastIndexOf is -1, so the whole id is parsed.
            endPoint = endPoint.substring(endPoint.lastIndexOf("_") + 1);
            mIrEnpoint = Integer.valueOf(endPoint);

            MyHelp.infraredSDKInit(getApplicationContext(), mDeviceId);
        }

        // When the screen is opened from scene setup or auto-add, the extra-keys button is hidden.
        if (mSourcePage.equals("SceneDevSelect") || mSourcePage.equals("AutoAddActivity")) {
            mBtnOther.setVisibility(View.INVISIBLE);
        }

        //先从本地读取IRData
        try {
            mCurrentOperate = 1;
            File mIrFile = AppFileManager.getInstance().getInfraredFile(mEndPointId);
            String mIrFileContent = IOUtils.read(mIrFile);
            if (!TextUtils.isEmpty(mIrFileContent)) {
                mIrData = JsonUtils.fromJsonToBean(mIrFileContent, IRDataBean.class);
                // Cached data is used only if its remote id matches the requested one. A match
                // posts message 1 and returns early, so neither the download nor the timeout
                // starts.
                if (mIrData != null && String.valueOf(mIrData.getRId()).equals(mRemoteId)) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(1);
                    }
                    dismissDoingDialog();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObjEndpoint stsEndpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        mSwitchStatus = stsEndpoint == null || !stsEndpoint.getDeviceSts().endsWith(String.valueOf(104)) ? 103 : 104;
        //本地没有再从远程获取IRData
        InfraredSDK.downloadIR(mRemoteId, 8, true, new WeakReference<>(this));
        // After 3 s, if the download has not finished, the extra-keys button is disabled and
        // dimmed. Any mIrData left from a cache file with another remote id is then shown;
        // otherwise only the dialog is closed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (HomeFanInfraredControl.class) {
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
        }, 3000L);
    }

    @Override
    protected void initViewData() {
        mTvTitle.setTextColor(AppHolder.getColor(R.color.c4d4d4d));
        mIvRight.setImageResource(R.drawable.public_more_black);
    }

    @Override
    protected void initOnClick() {

    }

    @OnClick({com.horcrux.svg.R.id.iv_right, com.horcrux.svg.R.id.iv_left, R.id.btn_other, R.id.rcb_home_fan_infrared_control_shake, R.id.rcb_home_fan_infrared_control_power,
            R.id.rcb_home_fan_infrared_control_timer, R.id.rcb_home_fan_infrared_control_speed, R.id.rcb_home_fan_infrared_control_type})
    public void onClick(View view) {
        // Each remote button sends its key number, records it in mIndex and flashes the indicator
        // lamp. Numbers 1 to 5 match positions 0 to 4 of the availability array in
        // initKeyAndStatus.
        switch (view.getId()) {
            case com.horcrux.svg.R.id.iv_left:
                // When the screen was opened from code matching, back returns to the bind screen
                // instead of just closing; onKeyUp does the same for the hardware back key.
                if (mSourcePage.equals("MatchInfraredCodeActivity")) {
                    goToActivity(InfraredDeviceBindActivity.class);
                } else {
                    finish();
                }
                break;
            case com.horcrux.svg.R.id.iv_right:
                Intent intent = new Intent(this, HomeControlMenuActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("endpointId", mEndPointId);
                startActivity(intent);
                break;
            case R.id.btn_other:
                // A null or empty list means there are no extra keys, so the press is ignored.
                if (mIrKeyList != null && !mIrKeyList.isEmpty()) {
                    Intent otherKeyIntent = new Intent(this, InfraredExtraKeyActivity.class);
                    otherKeyIntent.putExtra("mIrEnpoint", mIrEnpoint);
                    otherKeyIntent.putExtra("mDeviceId", mDeviceId);
                    otherKeyIntent.putExtra("mDeviceType", 50);
                    otherKeyIntent.putExtra("mIrKeyList", (Serializable) mIrKeyList);
                    startActivity(otherKeyIntent);
                }
                break;


            case R.id.rcb_home_fan_infrared_control_timer:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 2);
                mIndex = 2;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_fan_infrared_control_power:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 1);
                mIndex = 1;
                // Flips only between the two known values; initData sets one of them from the
                // stored status before any press can arrive.
                if (mSwitchStatus == 104) {
                    mSwitchStatus = 103;
                } else if (mSwitchStatus == 103) {
                    mSwitchStatus = 104;
                }
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_fan_infrared_control_shake:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 3);
                mIndex = 3;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_fan_infrared_control_speed:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 4);
                mIndex = 4;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_fan_infrared_control_type:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 5);
                mIndex = 5;
                mIndicateLamp.glisten();
                break;
        }
    }

    private void initKeyAndStatus() {
        //所有风扇可能的按键,包括摇头键
        int[] mKeyIds = getResources().getIntArray(com.elmevik.infrared.R.array.fanKeyFids);
        // The checks below assume the array's order: positions 0 to 4 are read as power, timer,
        // shake, speed and type.
        boolean[] ifHaveKeyAbout = MyHelp.checkDeviceContainKeys(mKeyIds, mIrData);
        if (!ifHaveKeyAbout[0]) {
            mBtnPower.setUseStatus(false);
        }
        if (!ifHaveKeyAbout[1]) {
            mBtnTimer.setUseStatus(false);
        }
        if (!ifHaveKeyAbout[2]) {
            mBtnShake.setUseStatus(false);
        }
        if (!ifHaveKeyAbout[3]) {
            mBtnSpeed.setUseStatus(false);
        }
        if (!ifHaveKeyAbout[4]) {
            mBtnType.setUseStatus(false);
        }
        if (mIrData != null) {
            // Every key whose fid is not in the standard array is collected for the Other screen;
            // e.g. with fids {1,2,3} and keys 2 and 9, only 9 is added.
            for (IrKeyBean mIrKeyBean : mIrData.getKeys()) {
                boolean isOtherKey = true;
                for (int key : mKeyIds) {
                    if (mIrKeyBean.getFid() == key) {
                        isOtherKey = false;
                        break;
                    }
                }
                if (isOtherKey) {
                    mIrKeyList.add(mIrKeyBean);
                }
            }
            if (mIrKeyList.isEmpty()) {
                mBtnOther.setVisibility(View.INVISIBLE);
                mIrKeyList = null;
            }
            // Released once the key lists are built, so the data is not kept for the life of the
            // screen.
            mIrData = null;
        }
        dismissDoingDialog();
        // A stored status string ending in "104" gives 104; any other string, or no endpoint,
        // gives 103.
        ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        if (endpoint != null && endpoint.getDeviceSts().endsWith(String.valueOf(104))) {
            mSwitchStatus = 104;
        } else {
            mSwitchStatus = 103;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 1 is acted on, but every message is reported as handled.
        if (msg.what == 1) {
            initKeyAndStatus();
        }
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventBust) {
        super.onEventMainThread(eventBust);
        //更新标题数据
        if (eventBust.getCode() == 801) {
            ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
            mTvTitle.setText(endpoint.getName());
        }
    }

    @Override
    public void onSuccess(String requestId, IRDataListBean response) {
        // Uses the same class lock as the timeout runnable, so only one of them can move
        // mCurrentOperate to 5 and post message 1.
        synchronized (HomeFanInfraredControl.class) {
            if (mCurrentOperate != 5) {
                // Only the first data set is used. It replaces this endpoint's cache file so the
                // next open can skip the download. An empty list leaves mCurrentOperate as it is,
                // so the timeout branch still runs.
                List<IRDataBean> mList = response.getIrDataBeanList();
                if (mList != null && !mList.isEmpty()) {
                    mCurrentOperate = 5;
                    mIrData = mList.get(0);
                    File mIrFile = AppFileManager.getInstance().getInfraredFile(mEndPointId);
                    if (mIrFile.exists() && mIrFile.isFile()) {
                        mIrFile.delete();
                    }
                    IOUtils.write(mIrFile, JsonUtils.fromBeanToJson(mIrData));
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(1);
                    }
                }
            } else if (response.getIrDataBeanList() != null && !response.getIrDataBeanList().isEmpty()) {
                // The timeout already ran; the set is still cached so the next open loads it.
                IOUtils.write(AppFileManager.getInstance().getInfraredFile(mEndPointId), JsonUtils.fromBeanToJson(response.getIrDataBeanList().get(0)));
            }
        }
    }

    @Override
    public void onFail(Integer code, String message) {
        // Codes -3 and -2 call MyHelp.changeInfraredDeviceId and keep the screen open; any other
        // failure shows a network hint and closes it.
        if (code == -3 || code == -2) {
            MyHelp.changeInfraredDeviceId(getApplicationContext(), mDeviceId);
        } else {
            ToastUtils.showHintInBottomShot(mActivity, getString(R.string.net_tip_1));
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        // Nothing is saved unless a remote button was pressed and the endpoint record exists.
        if (endpoint != null && mIndex != 0) {
            String deviceSts;
            // The status is saved as "1," plus the switch value, e.g. one power press starting
            // from 104 yields "1,103".
            if (mSwitchStatus == 104) {
                deviceSts = String.format(Locale.CHINA, "%d,%d", 1, 104);
            } else {
                deviceSts = String.format(Locale.CHINA, "%d,%d", 1, 103);

            }

            if (mSourcePage.equals("AutoAddActivity")) {
                // From auto-add, the pressed key number is stored as the endpoint value and posted
                // as a scene action.
                endpoint.setValue(String.valueOf(mIndex));
                ActionObjEntityCtrl actionBuild = new ActionObjEntityCtrl();
                actionBuild.setInfrared(mIndex);

                SceneHelp.postEvenForSceneAction(endpoint, actionBuild, String.valueOf(mIndex));
            }

            // From scene selection, and only when mIsSelect is true, an event with code 800 is
            // posted before the same scene action.
            if (mSourcePage.equals("SceneDevSelect") && mIsSelect) {

                EventBus.getDefault().post(new EventMessage("情景UI更新", 800));
                ActionObjEntityCtrl actionBuild = new ActionObjEntityCtrl();
                actionBuild.setInfrared(mIndex);
                SceneHelp.postEvenForSceneAction(endpoint, actionBuild, String.valueOf(mIndex));
            }

            // For every source page, the endpoint is saved and events 565 and 704 are posted after
            // any scene actions.
            endpoint.setDeviceSts(deviceSts);
            SQLiteHelpers.insertOrUpdateEndpoint(this, endpoint);

            EventBus.getDefault().post(new EventMessage("", 565));
            EventBus.getDefault().post(new EventMessage("", 704));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Once mHandler is null, the null checks in the timeout runnable and onSuccess skip
            // posting message 1 for callbacks that arrive later.
            mHandler.destroy();
            mHandler = null;
        }
        mIrData = null;
        mIrKeyList = null;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the back key from the code-matching page is consumed; every other key gets
            // default handling.
            if (mSourcePage.equals("MatchInfraredCodeActivity")) {
                goToActivity(InfraredDeviceBindActivity.class);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
