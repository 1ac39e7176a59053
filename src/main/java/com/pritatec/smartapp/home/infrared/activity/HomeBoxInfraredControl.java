/*
 * Shows a remote-control screen for an infrared set-top box and sends each pressed key to the
 * device through MiLinkSuperApi. On start it reads a cached IR code set for the endpoint; if that
 * cache matches the remote id it is used at once, otherwise the code set is downloaded and a
 * 3-second timer races the download. Whichever finishes first sets mCurrentOperate to 5, and only
 * that winner posts message 1 to the handler. handleMessage then runs initKeyAndStatus, which
 * greys out keys the code set lacks and gathers the leftover keys for the extra-key screen.
 * onPause writes the last key and the power state back to the endpoint record and to scene
 * editing.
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

public class HomeBoxInfraredControl extends BaseActivity implements RoundMenuView.OnMenuClickListener,
        RemoteControlDoubleButton.OnMenuClickListener, Handler.Callback, RequestCallBack<IRDataListBean> {

    @BindView(R.id.btn_other)
    Button mBtnOther;
    @BindView(com.horcrux.svg.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.horcrux.svg.R.id.iv_right)
    ImageView mIvRight;

    @BindView(R.id.indicate_lamp)
    IndicatorLampView mIndicateLamp;

    @BindView(R.id.rmv_home_box_infrared_control_menu)
    RoundMenuView mRmvMenu;

    @BindView(R.id.rcb_home_box_infrared_control_power)
    RemoteControlButton mBtnPower;
    @BindView(R.id.rcb_home_box_infrared_control_menu)
    RemoteControlButton mBtnMenu;
    @BindView(R.id.rcb_home_box_infrared_control_home)
    RemoteControlButton mBtnHome;
    @BindView(R.id.rcb_home_box_infrared_control_back)
    RemoteControlButton mBtnBack;
    @BindView(R.id.rcb_home_box_infrared_control_volume)
    RemoteControlDoubleButton mBtnVolume;

    /**
     * Device id taken from the launching intent; used for SDK init, every IR request and the
     * screens this one opens.
     */
    private String mDeviceId;

    private String mEndPointId;
    /**
     * Numeric suffix of mEndPointId after its last underscore, e.g. "abc_3" gives 3; this is the
     * endpoint number passed with every IR command.
     */
    private int mIrEnpoint;

    private String mRemoteId;
    /**
     * Name of the launching screen, or an empty string when the extra is absent, so the equals
     * checks below have a value to compare.
     */
    private String mSourcePage;

    /**
     * Keys from the code set whose fid is not one of the box's standard key fids; set to null when
     * none are found.
     */
    private List<IrKeyBean> mIrKeyList = new ArrayList<>();
    /**
     * Code set being applied; filled from the cache or the download and cleared once
     * initKeyAndStatus has used it.
     */
    private IRDataBean mIrData;

    private NotifyHandler mHandler;
    /**
     * Load state guarded by a lock on the class: 1 while loading, 5 once the download callback or
     * the timeout has taken over, so the other one does nothing.
     */
    private int mCurrentOperate;

    /**
     * Passed in by the caller; in onPause the scene-selection flow only posts its scene action
     * when this is true.
     */
    private boolean mIsSelect;

    // 记录遥控电器的开关状态，取值103或104
    private int mSwitchStatus;

    //红外按键下标，0：未操作，1：电源，2：确定，3：菜单，4~7：方向键，8、9：音量，10：主页，11：返回
    private int mIndex;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The loading dialog is shown before the layout so it covers both the cache read and the
        // download wait.
        showDoingDialog(getString(R.string.doingLoding), 3500);
        setContentView(R.layout.activity_home_box_infrared_control);
        mHandler = new NotifyHandler();
        // Messages sent to mHandler come back to handleMessage in this class.
        mHandler.setHandlerCallback(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mDeviceId = intent.getStringExtra("mDeviceId");
            mRemoteId = intent.getStringExtra("mRemoteId");
            mEndPointId = intent.getStringExtra("mEndPointId");
            mIsSelect = intent.getBooleanExtra("mIsSelect", false);

            String deviceName = intent.getStringExtra("mDeviceName");
            mTvTitle.setText(deviceName);
            if (intent.hasExtra("mSourcePage")) {
                mSourcePage = intent.getStringExtra("mSourcePage");
            } else {
                mSourcePage = "";
            }
            // Parses the endpoint number from the id's last underscore-separated part.
            mIrEnpoint = Integer.valueOf(mEndPointId.substring(mEndPointId.lastIndexOf("_") + 1));
            //红外SDK初始化
            MyHelp.infraredSDKInit(getApplicationContext(), mDeviceId);
        }

        // Inside scene selection or automation setup the extra-key button is hidden.
        if (mSourcePage.equals("SceneDevSelect") || mSourcePage.equals("AutoAddActivity")) {
            mBtnOther.setVisibility(View.INVISIBLE);
        }

        try {
            mCurrentOperate = 1;
            String infraredJSon = IOUtils.read(AppFileManager.getInstance().getInfraredFile(mEndPointId));
            if (TextUtils.isEmpty(infraredJSon) == false) {
                // mIrData keeps the cached set even when its remote id does not match, so the
                // timeout below can still fall back to it.
                IRDataBean cachedData = JsonUtils.fromJsonToBean(infraredJSon, IRDataBean.class);
                mIrData = cachedData;
                // A cache hit needs the same remote id; the download and the timer are then
                // skipped entirely.
                if (cachedData != null && String.valueOf(cachedData.getRId()).equals(mRemoteId)) {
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
        ObjEndpoint storedEndpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        mSwitchStatus = storedEndpoint != null
                && storedEndpoint.getDeviceSts().endsWith(String.valueOf(104)) ? 104 : 103;
        // Starts the download; the result arrives in onSuccess or onFail, and this activity is
        // passed as a weak reference.
        InfraredSDK.downloadIR(mRemoteId, 3, true, new WeakReference(this));
        // Fallback after 3000 ms: if the download has not answered yet, the extra-key button is
        // disabled and any cached data is shown instead.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same lock and state check as onSuccess, so only one of the two paths can
                // initialise the keys.
                synchronized (HomeBoxInfraredControl.class) {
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
    protected void initViewData() {
        mTvTitle.setTextColor(AppHolder.getColor(R.color.c4d4d4d));
        mIvRight.setImageResource(R.drawable.public_more_black);
        mRmvMenu.setArrowIcon(R.drawable.icon_infrared_control_round_btn_arrow_right);
        mRmvMenu.setCoreMenu(R.drawable.icon_infrared_control_round_btn_ok);
        mRmvMenu.setOnMenuClickListener(this);
        mBtnVolume.setOnMenuClickListener(this);
    }

    @Override
    protected void initOnClick() {

    }

    /**
     * Runs on the handler after a code set is chosen; it must run before mIrData is cleared and
     * only once, because it appends to mIrKeyList.
     */
    private void initKeyAndStatus() {
        int[] boxFids = getResources().getIntArray(com.elmevik.infrared.R.array.boxKeyFids);
        // Reorders the box fids into the order the checks below read them: index 0 power, 1 menu,
        // 2 home, 3 back, 4 and 5 volume, 6 to 9 directions, 10 OK.
        int[] fids = new int[]{// 电源，菜单，主页，返回，音量加减，上下左右，确定
                boxFids[0], boxFids[2], boxFids[9], boxFids[10],
                boxFids[7], boxFids[8], boxFids[3], boxFids[4], boxFids[5], boxFids[6],
                boxFids[1]
        };
        IRDataBean checkedBean = mIrData;
        // keyStatus[i] tells whether the code set contains fids[i]; a missing key disables its
        // button.
        boolean[] keyStatus = MyHelp.checkDeviceContainKeys(fids, checkedBean);
        if (keyStatus[0] == false) {
            mBtnPower.setUseStatus(false);
        }
        if (keyStatus[1] == false) {
            mBtnMenu.setUseStatus(false);
        }
        if (keyStatus[2] == false) {
            mBtnHome.setUseStatus(false);
        }
        if (keyStatus[3] == false) {
            mBtnBack.setUseStatus(false);
        }
        // The volume rocker stays usable if either half exists; it is disabled only when both are
        // missing.
        if (keyStatus[4] == false && keyStatus[5] == false) {
            mBtnVolume.setUseStatus(false);
        }
        // Likewise, the direction ring is disabled only when all four direction keys are missing.
        if (keyStatus[6] == false && keyStatus[7] == false && keyStatus[8] == false && keyStatus[9] == false) {
            mRmvMenu.setDirectionBtnEnable(false);
        }
        if (keyStatus[10] == false) {
            mRmvMenu.setCenterBtnEnable(false);
        }
        if (mIrData != null) {
            List<IrKeyBean> irKeys = mIrData.getKeys();
            // Any key whose fid is not among all the box fids counts as an extra key for the
            // extra-key screen.
            for (IrKeyBean irKey : irKeys) {
                boolean isAdd = true;
                for (int fid : boxFids) {
                    if (irKey.getFid() == fid) {
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    mIrKeyList.add(irKey);
                }
            }
            if (mIrKeyList.isEmpty()) {
                mBtnOther.setVisibility(View.INVISIBLE);
                mIrKeyList = null;
            }
            // The code set is no longer needed once the buttons and extra keys are set up.
            mIrData = null;
        }
        dismissDoingDialog();

        ObjEndpoint oe = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        if (oe != null) {
            // Stored status ending in 104 means on; anything else, or no stored endpoint, starts
            // as 103.
            if (oe.getDeviceSts().endsWith(String.valueOf(104))) {
                mSwitchStatus = 104;
            } else {
                mSwitchStatus = 103;
            }
        } else {
            mSwitchStatus = 103;
        }
    }

    @OnClick({R.id.rcb_home_box_infrared_control_power,
            com.horcrux.svg.R.id.iv_left,
            com.horcrux.svg.R.id.iv_right,
            R.id.btn_other,
            R.id.rcb_home_box_infrared_control_menu,
            R.id.rcb_home_box_infrared_control_home,
            R.id.rcb_home_box_infrared_control_back})
    public void onClick(View view) {
        // Each key button sends its index code from the mIndex table, records it in mIndex and
        // flashes the indicator lamp.
        switch (view.getId()) {
            case com.horcrux.svg.R.id.iv_left:
                // When reached from code matching, back returns to the bind screen instead of just
                // closing.
                if (mSourcePage.equals("MatchInfraredCodeActivity")) {
                    goToActivity(InfraredDeviceBindActivity.class);
                } else {
                    finish();
                }
                break;
            case com.horcrux.svg.R.id.iv_right:
                Intent intent = new Intent(HomeBoxInfraredControl.this, HomeControlMenuActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("endpointId", mEndPointId);
                startActivity(intent);
                break;
            case R.id.btn_other:
                // Opens the extra-key screen only when extra keys exist; the list goes along as a
                // Serializable extra with device type 42.
                if (mIrKeyList != null && !mIrKeyList.isEmpty()) {
                    Intent extraKeyIntent = new Intent(HomeBoxInfraredControl.this, InfraredExtraKeyActivity.class);
                    extraKeyIntent.putExtra("mIrEnpoint", mIrEnpoint);
                    extraKeyIntent.putExtra("mDeviceId", mDeviceId);
                    extraKeyIntent.putExtra("mDeviceType", 42);
                    extraKeyIntent.putExtra("mIrKeyList", (Serializable) mIrKeyList);
                    startActivity(extraKeyIntent);
                }
                break;
            case R.id.rcb_home_box_infrared_control_power:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 1);
                mIndex=1;
                // Power toggles the remembered state between 103 and 104 on every press, whatever
                // the device actually does.
                if (mSwitchStatus == 104) {
                    mSwitchStatus = 103;
                } else if (mSwitchStatus == 103) {
                    mSwitchStatus = 104;
                }
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_box_infrared_control_menu:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 3);
                mIndex=3;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_box_infrared_control_home:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 10);
                mIndex=10;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_box_infrared_control_back:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 11);
                mIndex=11;
                mIndicateLamp.glisten();
                break;
            default:
                break;
        }
    }

    @Override
    public void OnItemMenuClick(int position) {
        // Round menu positions map to codes 0 to 5, 1 to 6, 2 to 4 and 3 to 7; -1 is the center OK
        // key and sends 2.
        switch (position) {
            case 0:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 5);
                mIndex=5;
                mIndicateLamp.glisten();
                break;
            case 1:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 6);
                mIndex=6;
                mIndicateLamp.glisten();
                break;
            case 2:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 4);
                mIndex=4;
                mIndicateLamp.glisten();
                break;
            case 3:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 7);
                mIndex=7;
                mIndicateLamp.glisten();
                break;
            case -1:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 2);
                mIndex=2;
                mIndicateLamp.glisten();
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Event 801 reloads the endpoint name into the title.
        if (event.getCode() == 801) {
            ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
            mTvTitle.setText(endpoint.getName());
        }
    }

    @Override
    public void onMenuClick(String keyName, boolean isDown) {
        if (TextUtils.isEmpty(keyName) == false) {
            // Only the volume rocker is handled: the down flag selects code 8, otherwise code 9.
            if (keyName.equals(getString(R.string.volumeKey))) {
                if (isDown) {
                    MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 8);
                    mIndex=8;
                    mIndicateLamp.glisten();
                } else {
                    MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 9);
                    mIndex=9;
                    mIndicateLamp.glisten();
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Message 1 is sent from both the cache path and the download path to set up the keys
            // on the handler thread.
            case 1:
                initKeyAndStatus();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onSuccess(String requestKey, IRDataListBean irDataListBean) {
        // If the timeout already fired, a code set is only cached; otherwise it claims the state
        // only when the list has a code set, so an empty list leaves the timer fallback to run.
        synchronized (HomeBoxInfraredControl.class) {
            if (mCurrentOperate != 5) {
                List<IRDataBean> irDatas = irDataListBean.getIrDataBeanList();
                if (irDatas != null && !irDatas.isEmpty()) {
                    mCurrentOperate = 5;
                    // Only the first code set returned is used; it replaces the cached file for
                    // this endpoint.
                    mIrData = irDatas.get(0);
                    File file = AppFileManager.getInstance().getInfraredFile(mEndPointId);
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                    IOUtils.write(file, JsonUtils.fromBeanToJson(mIrData));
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
    public void onFail(Integer statusCode, String errorMsg) {
        // Codes -3 and -2 call changeInfraredDeviceId for this device; any other failure shows a
        // network hint and closes the screen.
        if (statusCode == -3 || statusCode == -2) {
            MyHelp.changeInfraredDeviceId(getApplicationContext(), mDeviceId);
        } else {
            ToastUtils.showHintInBottomShot(mActivity, getString(R.string.net_tip_1));
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ObjEndpoint oe = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        // Nothing is written unless the endpoint exists and at least one key was sent (mIndex is
        // not 0).
        if (oe != null && mIndex != 0) {
            // Status string is "1,104" or "1,103"; initKeyAndStatus reads the trailing number back
            // on the next visit.
            String stauts = mSwitchStatus == 104 ? String.format(Locale.CHINA, "%d,%d", 1, 104)
                    : String.format(Locale.CHINA, "%d,%d", 1, 103);
            // In automation setup the last key becomes the endpoint value and is posted as the
            // scene action.
            if (mSourcePage.equals("AutoAddActivity")) {
                oe.setValue(String.valueOf(mIndex));
                ActionObjEntityCtrl actionObjEntityCtrl = new ActionObjEntityCtrl();
                actionObjEntityCtrl.setInfrared(mIndex);
                SceneHelp.postEvenForSceneAction(oe, actionObjEntityCtrl, String.valueOf(mIndex));
            }
            // In scene selection the scene UI is told to refresh with event 800 before the action
            // is posted.
            if (mSourcePage.equals("SceneDevSelect") && mIsSelect) {
                EventBus.getDefault().post(new EventMessage("\u60c5\u666fUI\u66f4\u65b0", 800));
                ActionObjEntityCtrl actionObjEntityCtrl = new ActionObjEntityCtrl();
                actionObjEntityCtrl.setInfrared(mIndex);
                SceneHelp.postEvenForSceneAction(oe, actionObjEntityCtrl, String.valueOf(mIndex));
            }
            // The power state is saved in every flow, then events 565 and 704 are posted.
            oe.setDeviceSts(stauts);
            SQLiteHelpers.insertOrUpdateEndpoint(this, oe);
            EventBus.getDefault().post(new EventMessage("", 565));
            EventBus.getDefault().post(new EventMessage("", 704));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With mHandler set to null, later sends guarded by the null checks are skipped.
        if (mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }
        mIrData = null;
        mIrKeyList = null;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Matches the top-left back button: from code matching, the hardware back key opens the
        // bind screen and consumes the event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mSourcePage.equals("MatchInfraredCodeActivity")) {
                goToActivity(InfraredDeviceBindActivity.class);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
