/*
 * Shows one smart socket's switch state and live power reading, and lets the user switch it on or
 * off or open its timer, countdown, power-statistics and menu screens. The intent extras read in
 * initData feed everything else, and mSocket holds the status that every screen refresh reads.
 * Subscription events from the event bus update mSocket and redraw the switch or power area.
 * onResume and onPause turn the power subscription on and off. When opened from a scene, the last
 * on/off choice is posted as a scene action when the screen is left instead of being kept here.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.StatusEntity;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.helper.SocketStatus;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ActionObjEntityCtrl;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.SceneHelp;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSocketControl extends BaseActivity implements View.OnClickListener, HttpCallbackHelp.HttpCallbackQueryUserDeviceStatus {

    @BindView(R.id.iv_home_socket_back)
    ImageView ivHomeSocketBack;
    @BindView(R.id.iv_home_socket_title)
    TextView ivHomeSocketTitle;
    @BindView(R.id.iv_home_socket_menu)
    ImageView ivHomeSocketMenu;
    @BindView(R.id.iv_home_socket_icon)
    ImageView ivHomeSocketIcon;
    @BindView(R.id.tv_home_socket_state)
    TextView tvHomeSocketState;
    @BindView(R.id.tv_home_socket_stsTxt)
    TextView tvHomeSocketStsTxt;
    @BindView(R.id.tv_home_socket_hint1)
    TextView tvHomeSocketHint1;
    @BindView(R.id.tv_home_socket_hint)
    TextView tvHomeSocketHint;
    @BindView(R.id.tv_home_socket_hintPower)
    TextView tvHomeSocketHintPower;
    @BindView(R.id.tv_home_socket_open)
    MyTextViewForScale tvHomeSocketOpen;
    @BindView(R.id.tv_home_socket_close)
    MyTextViewForScale tvHomeSocketClose;
    @BindView(R.id.tv_home_socket_timing)
    MyTextViewForScale tvHomeSocketTiming;
    @BindView(R.id.tv_home_socket_countDown)
    MyTextViewForScale tvHomeSocketCountDown;
    @BindView(R.id.tv_home_socket_statistics)
    MyTextViewForScale tvHomeSocketStatistics;

    @BindView(R.id.re_home_socket_view)
    RelativeLayout reHomeSocketView;

    @BindView(R.id.view_nodataImg)
    ImageView viewNodataImg;
    @BindView(R.id.iv_nodata_back)
    ImageView ivNodataBack;
    @BindView(R.id.tv_nodata_reason)
    TextView tvNodataReason;
    @BindView(R.id.ll_nodata_device)
    LinearLayout llNodataDevice;
    /**
     * Opener tag from the intent; only the value "Scene" changes behaviour. It is not defaulted,
     * so it may be null, which is why each use checks for null first.
     */
    private String from ="";
    /**
     * Set only after a successful open or close request, so leaving a scene-mode screen posts an
     * action only if the user actually switched the socket.
     */
    private boolean isOperation =false;
    private boolean isOpen = false;//开关机状态调整
    private String deviceId = "";
    private String deviceName = "";
    private String endpointId = "";

    /**
     * Keeps the last known power reading when an update carries a null value, so the display keeps
     * the previous figure instead of falling back to zero.
     */
    private float instantaneousPower = 0;
    /**
     * Taken by reference from MyApplication.mapSocket, so setStatus calls on it also change the
     * shared map entry. A new SocketStatus is used when the map has no entry for this endpoint.
     */
    private SocketStatus mSocket;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must be set before loadView runs so the views it works with exist.
        // Registering afterwards lets onQueryUserDeviceStatus receive the results of status
        // queries.
        setContentLayout(R.layout.activity_home_socket);
        loadView();
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserDeviceStatus(this);
    }

    @Override
    protected void initData() {
        endpointId = getIntent().getStringExtra("endpointId");
        endpointId = StringUtils.setString(endpointId,"");
        from = getIntent().getStringExtra("from");
        deviceId = getIntent().getStringExtra("deviceId");
        deviceId = StringUtils.setString(deviceId,"");
        deviceName =getIntent().getStringExtra("deviceName");
        mSocket = MyApplication.mapSocket.get(endpointId);
        if (mSocket == null) {
            mSocket = new SocketStatus();
        }

        LogUtils.d(TAG + "接收数据", "endpointId=" + endpointId+"--deviceId="+deviceId+"是否启用记忆模式"+mSocket.isEnabledMemory());

        //发送订阅命令
        int resultP = MiLinkSuperApi.requestSubscribeSocketPower(endpointId, 5);//发送订阅请求
        LogUtils.d(TAG + "瞬时上报功率请求返回", "result=" + resultP);

        //先判断设备在不在线
        long getStatus = 1;
        try {
            ObjEndpoint objEndpoint = SQLiteHelpers.getEndpointOne(mContext, endpointId);
            String fid = objEndpoint.getFid();
            getStatus = SQLiteHelpers.getNetDeviceOne(mContext, fid).getStatus();
        } catch (Exception e) {
        }
        // Online state comes from DevHelp with the stored device status, or 1 if the lookup fails.
        // Any text other than the onLine string is shown as the reason in the no-data overlay.
        String deviceStatus = DevHelp.getDeviceStatus((int) getStatus, mContext);
        if (getString(R.string.onLine).equals(deviceStatus)) {
            llNodataDevice.setVisibility(View.GONE);
        } else {
            tvNodataReason.setText(deviceStatus);
            llNodataDevice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViewData() {
        ivHomeSocketTitle.setText(deviceName);
        tvHomeSocketStsTxt.setText(getString(R.string.currentPower) + "-");
        refreshSwitch(mSocket);
        // In scene mode the reHomeSocketView area is hidden.
        if(from != null&&from.equals("Scene")){
            reHomeSocketView.setVisibility(View.GONE);
        }else{
            reHomeSocketView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initOnClick() {
        ivHomeSocketBack.setOnClickListener(this);
        ivHomeSocketMenu.setOnClickListener(this);
        tvHomeSocketOpen.setOnClickListener(this);
        tvHomeSocketClose.setOnClickListener(this);
        tvHomeSocketTiming.setOnClickListener(this);
        tvHomeSocketCountDown.setOnClickListener(this);
        tvHomeSocketStatistics.setOnClickListener(this);
        viewNodataImg.setOnClickListener(this);
        ivNodataBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_socket_back: {// 返回
                // Disabling the back button first stops a second tap from posting the scene action
                // twice before finish takes effect.
                ivHomeSocketBack.setClickable(false);
                // Only in scene mode after a successful switch: the chosen on/off state plus the
                // current mSocket are posted as a scene action with "0", then the screen closes.
                // In every other case it just closes.
                if(from != null&&from.equals("Scene")&&isOperation){
                    showDoingDialog(getString(R.string.doingSubmit), 3000);
                    ObjEndpoint endpointOne = SQLiteHelpers.getEndpointOne(mContext, endpointId);
                    ActionObjEntityCtrl beanCtrl = new ActionObjEntityCtrl();
                    beanCtrl.setOn(isOpen);
                    beanCtrl.setSockSts(mSocket);
                    SceneHelp.postEvenForSceneAction(endpointOne,beanCtrl,"0");
                }
                finish();
                break;
            }

            case R.id.iv_nodata_back: {// 返回
                // Same exit path as the header back button, reached from the no-data overlay; it
                // also disables the header back button.
                ivHomeSocketBack.setClickable(false);
                ivNodataBack.setClickable(false);
                if(from != null&&from.equals("Scene")&&isOperation){
                    showDoingDialog(getString(R.string.doingSubmit), 3000);
                    ObjEndpoint endpointOne = SQLiteHelpers.getEndpointOne(mContext, endpointId);
                    ActionObjEntityCtrl beanCtrl = new ActionObjEntityCtrl();
                    beanCtrl.setOn(isOpen);
                    beanCtrl.setSockSts(mSocket);
                    SceneHelp.postEvenForSceneAction(endpointOne,beanCtrl,"0");
                }
                finish();
                break;
            }

            case R.id.iv_home_socket_menu: {//菜单
                Intent intent = new Intent(HomeSocketControl.this, HomeControlMenuActivity_CZ.class);
                intent.putExtra("deviceId", deviceId);
                // Tells the menu screen which control screen opened it.
                intent.putExtra("from", "End-Socket-Control");
                intent.putExtra("endpointId", endpointId);
                startActivity(intent);
                break;
            }

            case R.id.tv_home_socket_open: {// 打开
                int result = MiLinkSuperApi.requestSocketSwitch(endpointId, true);
                LogUtils.d(TAG + "请求开", "endpointId=" + endpointId + "结果n=" + result);
                // A result of 0 counts as success. Only then does the local state change, and the
                // UI uses code 101 (the ml_open text), unlike the 103 used when a subscription
                // report confirms the state.
                if (result == 0) {
                    isOperation =true;
                    isOpen = true;
                    setSwitchsts(101);
                } else {
                    showToastB(R.string.openFail);
                }
                break;
            }
            case R.id.tv_home_socket_close: {// 关闭
                int result = MiLinkSuperApi.requestSocketSwitch(endpointId, false);
                // Mirrors the open branch: only a 0 result flips isOpen and shows code 102. A
                // failure leaves the earlier state and shows a toast.
                if (result == 0) {
                    isOpen = false;
                    isOperation =true;
                    setSwitchsts(102);
                } else {
                    showToastB(R.string.doingFail);
                }
                LogUtils.d(TAG + "请求关", "endpointId=" + endpointId + "结果M=" + result);
                break;
            }
            case R.id.tv_home_socket_timing://定时
                goToActivity(HomeSocketControlTimer.class, "endpointId", endpointId, "deviceId", deviceId);
                break;
            case R.id.tv_home_socket_countDown://倒计时
                goToActivity(HomeSocketControlCountDown.class, "endpointId", endpointId, "deviceId", deviceId);
                break;
            case R.id.tv_home_socket_statistics://用电统计
                // The statistics screen gets only deviceId, while the timer and countdown screens
                // also get endpointId.
                goToActivity(HomeSocketControlPower.class, "deviceId", deviceId);
                break;

            case R.id.view_nodataImg://掉线界面的刷新
                //先判断设备在不在线
                MiLinkSuperApi.requestQueryUserDeviceStatus(deviceId);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        //云端删除家庭设备消息返回
        if (event.getCode() == 503 && deviceId.equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe event) {
        super.onEventMainThread(event);
        // Matches entities by the second "_" segment of their id. For example, id "a_7_101"
        // matches endpointId "b_7_c" because both segments are "7". Ids without an underscore
        // throw an index exception, which the catch ignores, so that entity is skipped.
        for (EndpointStatus entity : event.getArg1()) {
            String id = entity.getId();
            String[] statusIdParts = id.split("_");
            String[] endpointIdParts = endpointId.split("_");
            try {
                if (statusIdParts[1].equals(endpointIdParts[1])) {
                    LogUtils.d("订阅--智能插座控制界面", "arg1:= " + event.getArg1());
                    // The whole list is applied for every matching entity. The id suffix then
                    // decides the redraw: "910" refreshes power and "101" refreshes the switch. If
                    // a 910 entry comes before a 101 entry in the same list, power is checked
                    // against the old isOpen value.
                    mSocket.setStatus(event.getArg1());
                    if (id.endsWith("910")) {
                        refreshPower(mSocket);
                    }
                    if (id.endsWith("101")) {
                        refreshSwitch(mSocket);
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onQueryUserDeviceStatus(int errorCode, StatusEntity getValue) {
        // A non-zero error code is reported, but the overlay is still updated from getValue
        // afterwards.
        if (errorCode != 0) {
            getErrorMessage(errorCode);
        }
        LogUtils.d(TAG + "设备状态返回", "getValue=" + getValue.getValue() + "   getStatus=" + getValue.getStatus());
        String deviceStatus = DevHelp.getDeviceStatus(getValue, mContext);
        if (getString(R.string.onLine).equals(deviceStatus)) {
            llNodataDevice.setVisibility(View.GONE);
        } else {
            // When offline, only the reason text changes. Visibility is left as it was, so the
            // overlay stays shown if it already was.
            tvNodataReason.setText(deviceStatus);
        }
    }

    /**
     * 开关状态
     */
    private void refreshSwitch(SocketStatus mSocket) {
        // A null state draws the closed UI (104) but leaves isOpen unchanged.
        if (mSocket.isTurnOn() != null) {
            isOpen = mSocket.isTurnOn();
            if (isOpen) {
                tvHomeSocketStsTxt.setVisibility(View.VISIBLE);
                setSwitchsts(103);
            } else {
                tvHomeSocketStsTxt.setVisibility(View.INVISIBLE);
                setSwitchsts(104);
            }
        } else {
            setSwitchsts(104);
        }
        LogUtils.d(TAG + "智能插座--开关更新", "isOpen=" + isOpen);
    }

    /**
     * 功率刷新
     */
    private void refreshPower(SocketStatus mSocket) {
        // Power is shown only while the socket is on. When it is off, the text keeps the "-"
        // placeholder set by setSwitchsts 102 or 104.
        if (!isOpen) {
            return;
        }
        if (mSocket.getInstantaneousPower() != null) {
            instantaneousPower = mSocket.getInstantaneousPower();
        }
        // For example, 1.5 W shows the currentPower_low text, 120.0 W shows the currentPower text
        // followed by "120.0 W", and 2600.0 W also shows the high-power hint, because the 2500.0
        // threshold is inclusive.
        if (instantaneousPower <= 2.0F) {
            tvHomeSocketStsTxt.setText(getString(R.string.currentPower_low));
        } else {
            tvHomeSocketStsTxt.setText(getString(R.string.currentPower) + instantaneousPower + " W");
        }
        LogUtils.d(TAG + "智能插座--功率更新", "instantaneousPower=" + instantaneousPower);
        if (instantaneousPower >= 2500.0F) {
            tvHomeSocketHintPower.setVisibility(View.VISIBLE);
        } else {
            tvHomeSocketHintPower.setVisibility(View.GONE);
        }
    }

    /**
     * 101 and 103 both draw the open icon and colours, differing only in the state text (ml_open
     * vs open_sts). 102 and 104 draw the closed look and also reset the power text to the "-"
     * placeholder and hide it. Any other code changes nothing.
     */
    private void setSwitchsts(int sts) {
        if (sts == 101) {//true:打开
            ivHomeSocketIcon.setImageResource(R.drawable.icon_home_socket_open);
            tvHomeSocketState.setText(getString(R.string.ml_open));
            tvHomeSocketHint1.setTextColor(AppHolder.getColor(R.color.control_yel));
            tvHomeSocketState.setTextColor(AppHolder.getColor(R.color.control_yel));
            tvHomeSocketStsTxt.setTextColor(AppHolder.getColor(R.color.c4d4d4d));
            tvHomeSocketStsTxt.setVisibility(View.VISIBLE);
        } else if (sts == 102) {
            ivHomeSocketIcon.setImageResource(R.drawable.icon_home_socket_close);
            tvHomeSocketState.setText(getString(R.string.ml_close));
            tvHomeSocketHint1.setTextColor(AppHolder.getColor(R.color.control_close));
            tvHomeSocketState.setTextColor(AppHolder.getColor(R.color.control_close));
            tvHomeSocketStsTxt.setTextColor(AppHolder.getColor(R.color.cb3b3b3));
            tvHomeSocketStsTxt.setText(getString(R.string.currentPower) + "-");
            tvHomeSocketStsTxt.setVisibility(View.INVISIBLE);
        } else if (sts == 103) {
            ivHomeSocketIcon.setImageResource(R.drawable.icon_home_socket_open);
            tvHomeSocketState.setText(getString(R.string.open_sts));
            tvHomeSocketHint1.setTextColor(AppHolder.getColor(R.color.control_yel));
            tvHomeSocketState.setTextColor(AppHolder.getColor(R.color.control_yel));
            tvHomeSocketStsTxt.setTextColor(AppHolder.getColor(R.color.c4d4d4d));
            tvHomeSocketStsTxt.setVisibility(View.VISIBLE);
        } else if (sts == 104) {
            ivHomeSocketIcon.setImageResource(R.drawable.icon_home_socket_close);
            tvHomeSocketState.setText(getString(R.string.close_sts));
            tvHomeSocketHint1.setTextColor(AppHolder.getColor(R.color.control_close));
            tvHomeSocketState.setTextColor(AppHolder.getColor(R.color.control_close));
            tvHomeSocketStsTxt.setTextColor(AppHolder.getColor(R.color.cb3b3b3));
            tvHomeSocketStsTxt.setText(getString(R.string.currentPower) + "-");
            tvHomeSocketStsTxt.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("智能插座功率上报周期onResume", "deviceId==" + endpointId + "==subtime==5");
        // Restarts the power reports that onPause stopped, so readings arrive only while the
        // screen is in the foreground.
        MiLinkSuperApi.requestSubscribeSocketPower(endpointId, 5);
        try {
            // Refreshes the title from the stored endpoint name, which may have changed on the
            // menu screen. If the lookup fails, the exception is swallowed and the existing title
            // stays.
            ObjEndpoint endpointOne = SQLiteHelpers.getEndpointOne(mContext, endpointId);
            ivHomeSocketTitle.setText(endpointOne.getName());
        } catch (Exception e) {
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("智能插座功率上报周期onPause", "deviceId==" + endpointId + "==subtime==0");
        // Sends 0 to stop the periodic power reports while the screen is not visible.
        MiLinkSuperApi.requestSubscribeSocketPower(endpointId, 0);
    }


}
