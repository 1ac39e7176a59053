/*
 * Runs the advanced-settings screen for one door lock, chosen by the "devId" intent extra.
 * initData loads the lock record from local SQLite, and initViewData shows its share,
 * simple-password, send and accept flags as toggle states. A tap sends either a server request
 * through MiLinkSuperApi or a Bluetooth command through BluetoothSuperApi, and results return
 * through the callback interfaces registered in onResume. setType remembers which server change is
 * pending so the server callback knows which field to save or roll back. A share change is a
 * chain: read the lock parameters over Bluetooth, write them back with a new duration, then report
 * the flag to the server.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartsdk.bleself.BluetoothSuperApi;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.family.utils.helputils.BlueToothCallBackHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//门锁高级设置--传递devId
public class LockHightSet extends BaseActivity implements
        HttpCallbackHelp.HttpCallbackModifyUserPrivateDev,
        BlueToothCallBackHelp.ConnectFail,
        ////////蓝牙的回调///////
        BlueToothCallBackHelp.SetUersPin,//蓝牙回调,修改设备pin码
        BlueToothCallBackHelp.SetOrCancelDoorOpen,//门锁设置或者取消常开
        BlueToothCallBackHelp.SetLockParam {

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.iv_lockHightSet_share)
    ImageView ivLockHightSetShare;
    @BindView(R.id.iv_lockHightSet_simple)
    ImageView ivLockHightSetSimple;
    @BindView(R.id.iv_lockHightSet_send)
    ImageView ivLockHightSetSend;
    @BindView(R.id.iv_lockHightSet_accept)
    ImageView ivLockHightSetAccept;
    @BindView(R.id.ll_lockHightSet_pin)
    LinearLayout llLockHightSetPin;
    @BindView(R.id.ll_lockHightSet_function)
    LinearLayout llLockHightSetFunction;
    @BindView(R.id.tv_lockHightSet_accept)
    TextView tvLockHightSetAccept;
    @BindView(R.id.tv_lockHightSet_function)
    TextView tvLockHightSetFunction;
    @BindView(R.id.iv_lockHightSet_alwayOpen)
    ImageView ivLockHightSetAlwayOpen;

    /**
     * Along with send_push and accept_push, this holds "0" or "1" as a string, and every check
     * uses equals("1"), so any other value reads as off.
     */
    private String isShare = "";//设备是否共享，0=否    1=是
    private String device_ac = "";//设备的解绑密码
    private String device_acInput = "";//输入的设备解绑码
    private String pin;//绑定pin值(同锁控制pin)
    private String pinInput;//在pin码修改界面输入的新的pin
    private ObjLock objDev = null;//锁设备
    private String name;//设备名称
    private long devIdInt;
    private String devIdStr;//devID
    /**
     * Set just before each server request and reset to -1 in its callback, so only one pending
     * server change is tracked at a time.
     */
    private int setType = -1;//0=是否共享，1=是否简单，2=发送分享通知，3=接收消息推送
    private String send_push;//发送来访通知
    private String accept_push;//接收消息推送
    private String mac;//蓝牙mac
    ///////蓝牙的参数///////
    private boolean isOpen = false;//门锁是否常开
    /**
     * rate and mode are copied from the parameter-read reply and written back unchanged, so a
     * share change alters only the duration.
     */
    private byte rate = 0;
    private byte mode = 0;
    private String devId = "";//devID

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_lock_hight_set);
        loadView();
    }

    //数据初始化
    @Override
    protected void initData() {
        // The id is needed both as a string for local lookups and as a long for the server API; if
        // it does not parse, setup stops after the toast.
        devIdStr = getIntent().getStringExtra("devId");
        try {
            devIdInt = Long.parseLong(devIdStr);
        } catch (Exception e) {
            showToastB(R.string.initException);
            return;
        }
        objDev = SQLiteHelpers.getObjLockForDevid(mContext, devIdStr);
        //初始化数据
        pin = objDev.getPin();
        mac = objDev.getMac();
        name = objDev.getDevName();
        device_ac = objDev.getDevice_ac();
        isShare = StringUtils.setString(objDev.getLock_password_share(), "0");
        send_push = StringUtils.setString(objDev.getSend_push(), "0");
        accept_push = StringUtils.setString(objDev.getAccept_push(), "0");
    }

    //    界面初始化数据
    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.hightSeting);
        // refreshViewSimple forces accept_push to "0" when a simple password exists, so the accept
        // toggle set on the next line then shows off in that case.
        refreshViewSimple(StringUtils.isNoString(device_ac));
        ivLockHightSetAccept.setSelected(accept_push.equals("1"));
        ivLockHightSetSend.setSelected(send_push.equals("1"));
        ivLockHightSetShare.setSelected(isShare.equals("1"));
    }

    //设置触发事件
    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> finish());
        // The tap does not flip the share state itself; it starts the Bluetooth read, and the flip
        // happens in OnCommTransGetLockParam once the lock answers.
        ivLockHightSetShare.setOnClickListener(v -> {
            showDoingDialog(getString(R.string.doingSubmit));
            requestGetLockParam();//获取蓝牙锁设置
        });

        ivLockHightSetAlwayOpen.setOnClickListener(v -> {
            String dialogHint = isOpen ? getString(R.string.lockAlwayOpneHint2) : getString(R.string.lockAlwayOpneHint1);
            showNormalDialog(dialogHint, getString(R.string.Sure), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissNormalDialog();
                    showDoingDialog(getString(R.string.doingSubmit));
                    if (isOpen) {//当前为常开状态，点击设置为常闭
                        requestCancelDoorOpen();
                    } else {//当前为常闭状态，设置为常开
                        requestSetDoorOpen();//请求设置门锁为常开
                    }
                }
            });
        });
        // The dialog result comes back as an EventMessage with code 603, at most 6 characters, and
        // is handled in onEventMainThread.
        ivLockHightSetSimple.setOnClickListener(v -> {
            String title, content, hint;
            if (StringUtils.isNoString(device_ac)) {//没有设备密码，输入新密码
                title = getString(R.string.lock_input_dialog_pwdTitle);
                content = getString(R.string.lock_input_dialog_pwdContent);
                hint = getString(R.string.login_pwdHint);
            } else {//存在设备密码，验证密码
                title = getString(R.string.lock_input_dialog_pwdTitleCheck);
                content = getString(R.string.lock_input_dialog_pwdContentCheck);
                hint = getString(R.string.lock_input_dialog_pwdContent);
            }
            DialogUtils.showInputDialogAll(mContext, title, content, hint,
                    getString(R.string.dialog_sure), getString(R.string.dialog_clean),
                    603, 6, null, true);
        });
        // The toggle is flipped before the server answers; onServicesModifyUserPrivateServiceItems
        // flips it back if the request fails.
        ivLockHightSetSend.setOnClickListener(v -> {
            send_push = send_push.equals("1") ? "0" : "1";
            ivLockHightSetSend.setSelected(send_push.equals("1"));
            requestServicesModifyUserPrivateServiceItems(device_ac, pin, 2);
        });
        ivLockHightSetAccept.setOnClickListener(v -> {
            accept_push = accept_push.equals("1") ? "0" : "1";
            ivLockHightSetAccept.setSelected(accept_push.equals("1"));
            requestServicesModifyUserPrivateServiceItems(device_ac, pin, 3);
        });
        // The answer arrives as EventMessage code 604, limited to 8 characters, and must match the
        // current pin before the PIN change screen opens.
        llLockHightSetPin.setOnClickListener(v -> {
//            titile  内容   hint  提示      确定提示   取消提示    requestCode   文字限制长度
            String title = getString(R.string.lock_input_dialog_pinTitle);
            String content = getString(R.string.lock_input_dialog_pinContent);
            String hint = getString(R.string.lock_input_dialog_pinHint);
            DialogUtils.showInputDialog(mContext, title, content, hint,
                    getString(R.string.dialog_sure), getString(R.string.dialog_clean), 604, 8, null);
        });
        llLockHightSetFunction.setOnClickListener(v -> goToActivity(LockFunctionSet.class, "devId", devIdStr));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is repeated on every resume so that this instance receives the server and
        // Bluetooth replies while it is in front.
        HttpCallbackHelp.getInstance().registHttpCallbackModifyUserPrivateDev(this);
        //蓝牙回调
        BlueToothCallBackHelp.getInstance(mContext, this).registBlueThSetUersPin(this);
        BlueToothCallBackHelp.getInstance(mContext, this).registBlueThSetOrCancelDoorOpen(this);//蓝牙设置门锁常开
        BlueToothCallBackHelp.getInstance(mContext, this).registBlueThSetLockParam(this);
    }

    //根据是否设置简易密码刷新界面
    protected void refreshViewSimple(boolean isNoSimpPwd) {
        ivLockHightSetSimple.setSelected(!isNoSimpPwd);
        if (isNoSimpPwd) {//没有设置简易密码时操作
            ivLockHightSetAccept.setEnabled(true);
            ivLockHightSetAccept.setSelected(accept_push.equals("1"));
            tvLockHightSetAccept.setTextColor(AppHolder.getColor(R.color.c4d4d4d));
            llLockHightSetFunction.setEnabled(true);
            tvLockHightSetFunction.setTextColor(AppHolder.getColor(R.color.c4d4d4d));
        } else {//已经设置简易密码后操作
            ivLockHightSetAccept.setEnabled(false);
            ivLockHightSetAccept.setSelected(false);
            tvLockHightSetAccept.setTextColor(AppHolder.getColor(R.color.cb3b3b3));
            accept_push = "0";
            llLockHightSetFunction.setEnabled(false);
            tvLockHightSetFunction.setTextColor(AppHolder.getColor(R.color.cb3b3b3));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 20006 is the request code used when LockHighSetModifyPIN is opened; result 10007
            // carries the new pin in the "data" extra, which updates only the in-memory lock
            // object and not the database.
            case 20006:
                switch (resultCode) {
                    case 10007://修改普通门锁成功
                        if (data != null) {
                            pin = data.getStringExtra("data");
                            objDev.setPin(pin);//mac暂时不做更改；
                        }
                        break;

                }
                break;
        }

    }

    //输入对话框的结果回调
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        super.onEventMainThread(eventMessage);
        // Example: with device_ac "123456", typing "123456" sends "no_password", and on success
        // device_ac becomes "" and the accept and function controls are enabled again; any other
        // input only shows an error.
        if (eventMessage.getCode() == 603) {//更改设备解绑码
            device_acInput = eventMessage.getMessage();
            if (!StringUtils.isNoString(device_ac)) {//存在以前的设备解绑码，验证新码是否一致，一致则清除，否则提示密码错误
                if (device_acInput.equals(device_ac)) {
                    device_acInput = "no_password";//普通门锁清除密码需要设置为“”
                } else {
                    showToastB(getString(R.string.registre_hint3));
                    return;
                }
            } else {//不存在以前的解绑码，设置新码，需要自动设置发送来访通知，而修改需要保持设备的send_push不变
                // A newly set code also turns on visit notifications, and send_push is sent
                // together with the code in the same request.
                send_push = "1";
            }
            requestServicesModifyUserPrivateServiceItems(device_acInput, pin, 1);//type=1
        } else if (eventMessage.getCode() == 604) {//修改pin码需要确认原始pin码
            // The entered pin must be exactly 8 characters and equal the stored pin, so a wrong
            // length is reported before a wrong value.
            String pinInputStr = eventMessage.getMessage();
            if (pinInputStr.length() != 8) {
                showToastB(R.string.lock_input_dialog_pinHint);
                return;
            }
            if (!pin.equals(pinInputStr)) {
                showToastB(R.string.lock_input_dialog_pinErrHint);
                return;
            }
            goToActivity(LockHighSetModifyPIN.class, "mac", mac, "pin", pin, 20006);
        }
    }

    //////////////////////////////服务器回调------普通锁设置相关

    /**
     * ------- type=0 >>请求修改是否共享设备  type=1 >>请求修改设备解绑码  type=2 >>请求修改是否发送通知    type=3 >>请求修改是否接收通知
     */
    private void requestServicesModifyUserPrivateServiceItems(String device_acUp, String pinUp, int type) {
        showDoingDialog(getString(R.string.doingSubmit));
        setType = type;
        LogUtils.d(TAG + "请求--锁信息修改接口请求", setType + "    devId=" + devIdStr +
                "    name=" + name + "    pin=" + pinUp +
                "    send_push=" + send_push + "    accept_push=" + accept_push + "    device_acUp=" + device_acUp + "  isShare=" + isShare);
        MiLinkSuperApi.requestServicesModifyUserPrivateServiceItems(devIdInt, name, pinUp, send_push, accept_push, device_acUp, isShare);
    }

    @Override
    public void onServicesModifyUserPrivateServiceItems(final int state) {
        LogUtils.d(TAG + "回调--锁信息修改接口回调", "    arg1=" + state);
        dismissDoingDialog();
        // Zero means success; only then is the matching field copied into objDev and saved to the
        // database.
        if (state == 0) {
            switch (setType) {
                case 0:
                    objDev.setLock_password_share("" + isShare);
                    break;
                case 1:
                    //刷新界面
                    device_ac = "no_password".equals(device_acInput) ? "" : device_acInput;
                    objDev.setDevice_ac(device_ac);
                    if (!StringUtils.isNoString(device_ac))
                        ivLockHightSetSend.setSelected(true);
                    objDev.setSend_push("" + send_push);
                    refreshViewSimple(StringUtils.isNoString(device_ac));
                    break;
                case 2:
                    objDev.setSend_push("" + send_push);
                    break;
                case 3:
                    objDev.setAccept_push("" + accept_push);
                    break;
            }
            SQLiteHelpers.updataLockOne(mContext, objDev);
        } else {
            //设置失败，恢复之前的值并刷新界面
            switch (setType) {
                case 0:
                    isShare = isShare.equals("1") ? "0" : "1";
                    ivLockHightSetShare.setSelected(isShare.equals("1"));
                    break;
                case 1:
                    send_push = StringUtils.setString(objDev.getSend_push(), "0");
                    ivLockHightSetSend.setSelected(send_push.equals("1"));
                    break;
                case 2:
                    send_push = send_push.equals("1") ? "0" : "1";
                    ivLockHightSetSend.setSelected(send_push.equals("1"));
                    break;
                case 3:
                    accept_push = accept_push.equals("1") ? "0" : "1";
                    ivLockHightSetAccept.setSelected(accept_push.equals("1"));
                    break;
            }
            getErrorMessage(state);
        }
        // Cleared so that a later callback without a new request matches no case.
        setType = -1;
    }

    ////////////////////////////////蓝牙回调，各种功能的相应回调
    //          >>普通蓝牙请求方法回调<<//
    //设置门锁pin
    private void requestSetUersPin(String pinUp) {
        LogUtils.d(TAG + "请求--修改设备pin码", "    name=" + name + "    pin=" + pinUp + "    mac=" + mac);
        BluetoothSuperApi.requestSetUersPin(mac, pin, (byte) 0, pinUp, true, true);
    }

    //修改pin回调
    @Override
    public void OnCommTransSetUersPin(final byte status) {
        runOnUiThread(() -> {
            // The reply byte is decoded twice: element 0 decides whether the new pin is kept, and
            // element 2 independently decides the unsupported-lock toast, which can show even
            // after success.
            if (LockHelp.getLockTypeAll(status)[0] <= 4) {//0=成功，1-4主控板相关失败
                LogUtils.d(TAG + "回调--修改设备pin码", "    pinInput=" + pinInput + "    pin=" + pin);
                pin = pinInput;
                objDev.setPin(pin);
                SQLiteHelpers.updataLockOne(mContext, objDev);
            } else {
                showToastB(getString(R.string.setFail));
            }
            if (LockHelp.getLockTypeAll(status)[2] == 0)
                showToastC(getString(R.string.lock_SetCardHint1));//锁不支持，直接显示
        });
    }

    //SetOrCancelDoorOpen门锁常开
    //设置门锁为常开
    private void requestSetDoorOpen() {
        LogUtils.d(TAG + "请求--设置门锁常开", "mac=" + mac + "   pin=" + pin);
        // The stored pin from the lock record is passed; the reply is handled in
        // OnCommTransSetDoorOpen, which closes the progress dialog opened by the confirm click.
        BluetoothSuperApi.requestSetDoorOpen(mac, pin, (byte) 0, (short) 0, (byte) 8, true, true);
    }

    //回调
    @Override
    public void OnCommTransSetDoorOpen(final byte status, final short msgId) {
        LogUtils.d(TAG + "回调--设置门锁常开", "arg0=" + status + "arg1=" + msgId);

        runOnUiThread(() -> {
            dismissDoingDialog();
            // Only a success reply changes isOpen and the toggle; on failure both stay as they
            // were, so the next tap sends the same command again.
            if (LockHelp.getLockTypeAll(status)[0] <= 4) {//0=成功，1-4主控板相关失败
                ivLockHightSetAlwayOpen.setSelected(true);
                isOpen = true;
            } else {
                if (LockHelp.getLockTypeAll(status)[2] == 0)
                    showToastC(getString(R.string.lock_SetCardHint1));//锁不支持，直接显示
                else
                    showToastB(getString(R.string.setFail));//主控板相关失败
            }
        });
    }

    //CancelDoorOpen取消门锁常开
    private void requestCancelDoorOpen() {
        LogUtils.d(TAG + "请求--取消门锁常开", "mac=" + mac + "   pin=" + pin);
        BluetoothSuperApi.requestCancelDoorOpen(mac, pin, (byte) 0, (short) 0, (byte) 8, true, true);
    }

    @Override
    public void OnCommTransCancelDoorOpen(final byte status, final short msgId) {
        LogUtils.d(TAG + "回调--取消门锁常开", "arg0=" + status + "arg1=" + msgId);
        // Mirrors OnCommTransSetDoorOpen, but success sets the state to not always open.
        runOnUiThread(() -> {
            dismissDoingDialog();
            if (LockHelp.getLockTypeAll(status)[0] <= 4) {//0=成功，1-4主控板相关失败
                ivLockHightSetAlwayOpen.setSelected(false);
                isOpen = false;
            } else {
                if (LockHelp.getLockTypeAll(status)[2] == 0)
                    showToastC(getString(R.string.lock_SetCardHint1));//锁不支持，直接显示
                else
                    showToastB(getString(R.string.setFail));//主控板相关失败
            }
        });
    }

    @Override
    public void connectFail(final int failCode, final byte type) {
        // The progress dialog closes on any connection failure; only the two listed type codes
        // also flip isShare back, because the share chain flips it before its Bluetooth write
        // finishes, while the other commands change state only on success.
        runOnUiThread(() -> {
            dismissDoingDialog();
            showToastB(StringUtils.getErrorMessageBlueTh(failCode));
            LogUtils.d(TAG + "回调--蓝牙回调--失败", "failCode=" + failCode + "type=" + type);
            switch (type) {
                case 0x2B:
                case 0x14:
                    isShare = isShare.equals("1") ? "0" : "1";//恢复之前的选择
                    break;
            }
        });
    }

    //读取门锁参数
    private void requestGetLockParam() {
        LogUtils.d(TAG + "请求--批量读取设置参数", "mac=" + mac + "    pin=" + pin);
        // The five-argument requestSetLockParam call is used as the read step; its reply arrives
        // in OnCommTransGetLockParam, which continues the share change.
        BluetoothSuperApi.requestSetLockParam(mac, pin, (byte) 0, true, false);
    }

    //读取门锁参数的回调
    @Override
    public void OnCommTransGetLockParam(final byte status, final byte arg1, final short arg2,
                                        final byte arg3, final byte arg4) {
        runOnUiThread(() -> {
            dismissDoingDialog();
            // An unsupported lock ends the chain here, before isShare is flipped, so the share
            // state stays unchanged.
            if (LockHelp.getLockTypeAll(status)[2] == 0) {
                showToastC(getString(R.string.lock_SetCardHint1));//锁不支持，直接显示
                return;
            }
            LogUtils.d(TAG + "回调--批量获取设置的应答回调", "arg0=" + status + "  arg1=" + arg1 + "  arg2="
                    + arg2 + "  arg3=" + arg3 + "  arg4=" + arg4);
            mode = arg3;
            rate = arg1;
            // Example: isShare "0" becomes "1", giving a duration of 180; "1" becomes "0", giving
            // a duration of 0.
            isShare = isShare.equals("1") ? "0" : "1";
            short time = (short) (isShare.equals("0") ? 0 : 180);
            requestSetTimePwd(time);
        });
    }

    /**
     * 开锁时长
     */
    private void requestSetTimePwd(short time) {
        LogUtils.d(TAG + "请求--蓝牙设置是否分享", "mac=" + mac + "=pin=" + pin + "==time==" + time);
        // The rate and mode read from the lock are sent back with the new duration; the reply
        // arrives in OnCommTransSetLockParam.
        BluetoothSuperApi.requestSetLockParam(mac, pin, (byte) 0, rate, time, mode, (byte) 0, true, false);
    }

    //蓝牙回调
    @Override
    public void OnCommTransSetLockParam(final byte status) {
        runOnUiThread(() -> {
            LogUtils.d(TAG + "请求--蓝牙设置是否分享", "arg0=" + status);
            // On success the share flag goes to the server as type 0 and the progress dialog stays
            // open until that reply; on failure the flip is undone and the dialog is closed here.
            if (LockHelp.getLockType(status) <= 4) {//0=成功，1-4主控板相关失败
                requestServicesModifyUserPrivateServiceItems(device_ac, pin, 0);
            } else {
                isShare = isShare.equals("1") ? "0" : "1";//恢复之前的选择
                dismissDoingDialog();
            }
            // Runs on both paths so the toggle matches the final isShare; if the later server
            // request fails, case 0 flips the flag and the toggle again.
            ivLockHightSetShare.setSelected(isShare.equals("1"));
        });
    }

}
