/*
 * Remote-control screen for a PA infrared device. initData uses the endpoint's cached IR JSON when
 * its rId equals the requested remote id; otherwise it calls InfraredSDK.downloadIR and starts a 3
 * second timeout. onSuccess and that timeout race under one class-level lock, and setting
 * mCurrentOperate to 5 lets only the first proceed. The winner sends handler message 1, which runs
 * initKeyAndStatus to disable controls whose keys are missing and to collect extra keys. Each
 * control sends a numbered key through MiLinkSuperApi and records it in mIndex, which onPause
 * saves and reports to scene screens.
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

//PA 设备
public class HomePaInfraredControl extends BaseActivity implements RoundMenuView.OnMenuClickListener, RemoteControlDoubleButton.OnMenuClickListener, Handler.Callback
            , RequestCallBack<IRDataListBean> {
    /**
     * ButterKnife assigns these views after setContentView in initView, so they are null before
     * that.
     */
    @BindView(R.id.indicate_lamp)
    IndicatorLampView mIndicateLamp;
    @BindView(R.id.rcb_home_pa_infrared_control_power)
    RemoteControlButton mBtnPower;
    @BindView(R.id.rcb_home_pa_infrared_control_menu)
    RemoteControlButton mBtnMenu;
    @BindView(R.id.rmv_home_pa_infrared_control_menu)
    RoundMenuView mRmvMenu;
    @BindView(R.id.rcb_home_pa_infrared_control_volume)
    RemoteControlDoubleButton mBtnVolume;
    @BindView(R.id.btn_other)
    Button mBtnOther;
    @BindView(com.horcrux.svg.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.horcrux.svg.R.id.iv_right)
    ImageView mIvRight;

    private int mCurrentOperate; //当前对文件进行的操作标志，1为本地读取文件，5为已处理
    /**
     * Holds 103 or 104 once initKeyAndStatus has run, 0 before. The power button swaps the two,
     * and onPause saves the value as "1,103" or "1,104".
     */
    private int mSwitchStatus;
    private String mSourcePage;
    private String mRemoteId;
    private String mDeviceId;
    private String mEndPointId;
    /**
     * Last key number sent, from 1 to 9. A value of 0 means no key was pressed, and onPause then
     * saves nothing.
     */
    private int mIndex;
    private IRDataBean mIrData;
    /**
     * Keys in the IR data whose fid is not in paKeyFids; they are passed to
     * InfraredExtraKeyActivity, and the list is set to null when there are none.
     */
    private List<IrKeyBean> mIrKeyList = new ArrayList<>();
    private NotifyHandler mHandler;
    private boolean mIsSelect;//是否从Scene选择而来
    /**
     * Numeric suffix of mEndPointId, used as the endpoint in every infrared request.
     */
    private int mIrEnpoint;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The loading dialog is dismissed by initKeyAndStatus or by the timeout in initData.
        showDoingDialog(getString(R.string.doingLoding), 3500);
        setContentView(R.layout.activity_home_pa_infrared_control);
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
            mIsSelect = intent.getBooleanExtra("mIsSelect", false);
            String mDeviceName = intent.getStringExtra("mDeviceName");
            mTvTitle.setText(mDeviceName);
            if (intent.hasExtra("mSourcePage")) {
                mSourcePage = intent.getStringExtra("mSourcePage");
            } else {
                mSourcePage = "";
            }
            // Parses the text after the last underscore, so "x_3" gives 3. With no underscore,
            // lastIndexOf returns -1 and the whole id is parsed. A non-numeric suffix throws
            // NumberFormatException here, outside the try.
            mIrEnpoint = Integer.valueOf(mEndPointId.substring(mEndPointId.lastIndexOf("_") + 1));
            MyHelp.infraredSDKInit(getApplicationContext(), mDeviceId);
        }
        if (mSourcePage.equals("SceneDevSelect") || mSourcePage.equals("AutoAddActivity")) {
            mBtnOther.setVisibility(View.INVISIBLE);
        }
        try {
            mCurrentOperate = 1;
            File file = AppFileManager.getInstance().getInfraredFile(mEndPointId);
            String strIrData = IOUtils.read(file);
            if (!TextUtils.isEmpty(strIrData)) {
                mIrData = JsonUtils.fromJsonToBean(strIrData, IRDataBean.class);
                // The cache is used only when it was saved for the same remote id. On a mismatch
                // the code downloads instead, but the parsed data stays in mIrData for the timeout
                // to use.
                if (mIrData != null && String.valueOf(mIrData.getRId()).equals(mRemoteId)) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(1);
                    }
                    dismissDoingDialog();
                    // Returning here skips both the download and the timeout.
                    return;
                }
            }
        } catch (Exception e) {
            // A missing file or unparsable JSON is only logged, and the code goes on to download.
            e.printStackTrace();
        }
        ObjEndpoint stsEndpoint = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        mSwitchStatus = stsEndpoint == null || !stsEndpoint.getDeviceSts().endsWith(String.valueOf(104)) ? 103 : 104;
        //下载文件
        InfraredSDK.downloadIR(mRemoteId, 7, true, new WeakReference<>(this));
        // Fallback if the download has not answered within 3000 ms. Unless onSuccess already set
        // mCurrentOperate to 5, the timeout claims the flag and dims and disables the extra-key
        // button. It then sets up the controls from whatever mIrData holds, such as a cache saved
        // for another remote id. With no data it only closes the dialog.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (HomePaInfraredControl.class) {
                    if (mCurrentOperate == 5) {
                        return;
                    }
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

    private void initKeyAndStatus(){
        int[] fids = getResources().getIntArray(com.elmevik.infrared.R.array.paKeyFids);
        // Reorders the fids so keyStatus indexes are: 0 power (fids[0]), 1 menu (fids[2]), 2 and 3
        // volume (fids[7], fids[8]), 4 to 7 directions (fids[3] to fids[6]), 8 centre (fids[1]).
        // The array must hold at least 9 entries. The key numbers the handlers send are these fids
        // positions plus one; power sends 1 and volume sends 8 and 9.
        int [] targetKeys = new int[]{fids[0],fids[2],fids[7],fids[8],fids[3],fids[4],fids[5],fids[6],fids[1]};
        boolean [] keyStatus = MyHelp.checkDeviceContainKeys(targetKeys, mIrData);
        if (!keyStatus[0]){ //开关
            mBtnPower.setUseStatus(false);
        }
        if (!keyStatus[1]){ //菜单
            mBtnMenu.setUseStatus(false);
        }
        if (!keyStatus[2] && !keyStatus[3]) {   //音量加音量减不可用，整个按钮都不可用
            mBtnVolume.setUseStatus(false);
        }
        if (!keyStatus[4] && !keyStatus[5] && !keyStatus[6] && !keyStatus[7]) { //这四个都不可用，整个方向不可用
            mRmvMenu.setDirectionBtnEnable(false);
        }
        if (!keyStatus[8]) {    //ok按键不可用，该确定不可用
            mRmvMenu.setCenterBtnEnable(false);
        }
        //其他Key
        if (mIrData != null) {
            List<IrKeyBean> keys = mIrData.getKeys();
            // A key counts as extra when its fid matches none of paKeyFids; with 12 keys of which
            // 9 match, 3 are collected.
            for (IrKeyBean key : keys) {
                boolean isCurrentKey = true;
                for (int fid : fids) {
                    if (key.getFid() == fid) {
                        isCurrentKey = false;
                        break;
                    }
                }
                if (isCurrentKey) {
                    mIrKeyList.add(key);
                }
            }
            if (mIrKeyList.isEmpty()) {
                mBtnOther.setVisibility(View.INVISIBLE);
                // A null list makes the btn_other click do nothing.
                mIrKeyList = null;
            }
            // Message 1 is sent only once per visit, because both onSuccess and the timeout check
            // mCurrentOperate, so the data can be released here.
            mIrData = null;
        }

        dismissDoingDialog();

        // Reads back the status string that onPause writes. "1,104" restores 104; any other value,
        // or a missing endpoint, gives 103.
        ObjEndpoint ept = SQLiteHelpers.getEndpointOne(this.mContext, this.mEndPointId);

        if (ept != null && ept.getDeviceSts().endsWith(String.valueOf(104))) {
            mSwitchStatus = 104;
        } else {
            mSwitchStatus = 103;
        }
    }

    @OnClick({R.id.btn_other, R.id.iv_left, R.id.iv_right
            , R.id.rcb_home_pa_infrared_control_menu, R.id.rcb_home_pa_infrared_control_power})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rcb_home_pa_infrared_control_menu:    // Menu
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 3);
                mIndex = 3;
                mIndicateLamp.glisten();
                break;
            case R.id.rcb_home_pa_infrared_control_power:   // Switch
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 1);
                mIndex = 1;
            	// initData has already read the stored state, so this toggles even before
            	// initKeyAndStatus runs.
            	if (mSwitchStatus == 104) {
                    mSwitchStatus = 103;
				} else if (mSwitchStatus == 103){
                    mSwitchStatus = 104;
				}
                mIndicateLamp.glisten();
                break;
            case R.id.iv_right://去到扩展页面
                Intent intent1 = new Intent(HomePaInfraredControl.this, HomeControlMenuActivity.class);
                intent1.putExtra("deviceId", mDeviceId);
                intent1.putExtra("endpointId", mEndPointId);
                startActivity(intent1);
                break;
            case R.id.btn_other:
                // The list is an ArrayList, so the Serializable cast holds.
                if (mIrKeyList != null && !mIrKeyList.isEmpty()) {
                    Intent intent = new Intent(this, InfraredExtraKeyActivity.class);
                    intent.putExtra("mIrEnpoint", mIrEnpoint);
                    intent.putExtra("mDeviceId", mDeviceId);
                    intent.putExtra("mDeviceType",43);
                    intent.putExtra("mIrKeyList", (Serializable) mIrKeyList);
                    startActivity(intent);
                }
                break;
            case R.id.iv_left:
                // When the screen came from the code-matching flow, back opens
                // InfraredDeviceBindActivity instead of closing. onKeyUp applies the same rule to
                // the hardware back key.
                if (mSourcePage.equals("MatchInfraredCodeActivity")) {
                    goToActivity(InfraredDeviceBindActivity.class);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void OnItemMenuClick(int index) {
        // Menu index 0 sends key 5, 1 sends 6, 2 sends 4, 3 sends 7, and -1 sends 2, which
        // initKeyAndStatus ties to the centre button. Any other index sends nothing.
        switch (index) {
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
            case -1:
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 2);
                mIndex = 2;
                mIndicateLamp.glisten();
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        super.onEventMainThread(message);
        // Code 801 refreshes the title from the endpoint name stored in the database.
        if (message.getCode() == 801) {
            ObjEndpoint point = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
            if (point != null) {
                mTvTitle.setText(point.getName());
            }
        }
    }

    @Override
    public void onMenuClick(String clickLabel, boolean isBack) {
        if (TextUtils.isEmpty(clickLabel)) {
            return;
        }
        // Only the volume label is handled: isBack sends key 8, otherwise key 9.
        if (clickLabel.equals(getString(R.string.volumeKey))) { //音量
            if (isBack) {   //+
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 8);
                mIndex = 8;
                mIndicateLamp.glisten();
            } else {    //-
                MiLinkSuperApi.requestUniversalInfraredCtrl(mDeviceId, mIrEnpoint, 9);
                mIndex = 9;
                mIndicateLamp.glisten();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every message, and only what == 1 does any work.
        if (msg.what == 1) {
            initKeyAndStatus();
        }
        return true;
    }

    @Override
    public void onSuccess(String tag, IRDataListBean irDataListBean) {
        // Whichever of this callback and the initData timeout takes the lock first wins. An empty
        // list does not set the flag to 5, so the timeout still sets up the controls.
        synchronized (HomePaInfraredControl.class) {
            boolean handled = mCurrentOperate == 5;
            List<IRDataBean> beanList = irDataListBean.getIrDataBeanList();
            if (beanList != null && !beanList.isEmpty()) {
                mCurrentOperate = 5;
                // Only the first data set is used. It replaces the cache file, even when the
                // timeout already ran, so the next visit with the same remote id loads it locally.
                IRDataBean irData = beanList.get(0);
                File file = AppFileManager.getInstance().getInfraredFile(mEndPointId);
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
                IOUtils.write(file, JsonUtils.fromBeanToJson(irData));
                if (handled) {
                    return;
                }
                mIrData = irData;
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }
            }
        }
    }

    @Override
    public void onFail(Integer code, String msg) {
        // Codes -3 and -2 only call MyHelp.changeInfraredDeviceId and keep the screen open. Any
        // other code shows a network hint and closes the screen.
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
        ObjEndpoint ept = SQLiteHelpers.getEndpointOne(mContext, mEndPointId);
        // Nothing is saved when the endpoint is gone or no key was pressed.
        if(ept==null || mIndex == 0){
            return;
        }

        String sts = "";

        if (mSwitchStatus == 104) {
            sts = String.format(Locale.CHINA, "%d,%d", 1, 104);
		} else {
			sts = String.format(Locale.CHINA, "%d,%d", 1, 103);		
        }

        //处理情景编辑界面传入的值
        if (mSourcePage.equals("AutoAddActivity")) {
            // From the automation editor, the last key number becomes the endpoint value and is
            // posted as the scene action.
            ept.setValue(String.valueOf(mIndex));
            ActionObjEntityCtrl aoec = new ActionObjEntityCtrl();
            aoec.setInfrared(mIndex);
            SceneHelp.postEvenForSceneAction(ept, aoec, String.valueOf(mIndex));
        }

        // From scene selection, and only when mIsSelect was passed, an 800 refresh event goes out
        // before the same scene action.
        if (mSourcePage.equals("SceneDevSelect") && mIsSelect) {
            // 将ept和mIndex传入情景设置页面
            EventBus.getDefault().post(new EventMessage("情景UI更新", 800));
            ActionObjEntityCtrl aoec = new ActionObjEntityCtrl();
            aoec.setInfrared(mIndex);
            SceneHelp.postEvenForSceneAction(ept, aoec, String.valueOf(mIndex));
        }
        // The switch state is saved for every source page, after any scene events.
        ept.setDeviceSts(sts);
        SQLiteHelpers.insertOrUpdateEndpoint(this, ept);

        EventBus.getDefault().post(new EventMessage("", 565));
        EventBus.getDefault().post(new EventMessage("", 704));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null mHandler makes the checks in initData and onSuccess skip posting once the screen
        // is destroyed.
        if (mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }
        mIrData = null;
        mIrKeyList = null;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the back key and returns to InfraredDeviceBindActivity when the screen came
        // from the code-matching flow.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mSourcePage.equals("MatchInfraredCodeActivity")) {
            goToActivity(InfraredDeviceBindActivity.class);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void initOnClick() {

    }
}
