/*
 * Lets a lock's door-opening user set an 8-digit password. initData unpacks the user's fields from
 * a string map in the intent and loads the lock row from the local database. The start button
 * checks both entries and sends a password-management request over Bluetooth, while a cycling
 * background and a 15-second progress dialog run. When the lock reports success, the returned slot
 * id is reported to the cloud as a record and written into the user's cloud entry. The
 * add-or-update reply closes the screen with that id as the result, and records whose report fails
 * are saved locally.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommunityDouItemEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceDataEntity;
import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartsdk.bleself.BluetoothSuperApi;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.family.db.entity.ObjLockRecord;
import com.smarthome.mili.mihome.family.utils.helputils.BlueToothCallBackHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 锁_开门用户设置密码
 */
public class LockOpenKeyUserSetPwd extends BaseActivity implements
        BlueToothCallBackHelp.ConnectFail, BlueToothCallBackHelp.DoorPwdManagement8,
        HttpCallbackHelp.HttpCallbackServicesAddOrUpdateItemOwnUser, HttpCallbackHelp.HttpCallbackServicesReportPrivateItemData {


    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.iv_lockKeySetAll_bg)
    ImageView ivLockKeySetAllBg;
    @BindView(R.id.tv_lockKeySetAll_hintCard)
    TextView tvLockKeySetAllHintCard;
    @BindView(R.id.et_lockKeySetAll_pwd1)
    EditText etLockKeySetAllPwd1;
    @BindView(R.id.et_lockKeySetAll_pwd2)
    EditText etLockKeySetAllPwd2;
    @BindView(R.id.ll_lockKeySetAll_hintPwd)
    LinearLayout llLockKeySetAllHintPwd;
    @BindView(R.id.tv_lockKeySetAll_hintZw1)
    TextView tvLockKeySetAllHintZw1;
    @BindView(R.id.tv_lockKeySetAll_hintZw2)
    TextView tvLockKeySetAllHintZw2;
    @BindView(R.id.tv_lockKeySetAll_startSet)
    TextView tvLockKeySetAllStartSet;

    /**
     * String map from the "data" intent extra; every field below is read from it by key, and the
     * numeric ones are parsed in initData.
     */
    private HashMap<String, String> map;
    /**
     * have_pwd starts as the value from the intent and is overwritten with the slot id the lock
     * returns once setting succeeds.
     */
    private String name = "", have_card, have_fingerprint, have_pwd, mac = "", pin = "";
    private int holding_type, accept_push, device_own_user_id, device_id;
    private long devId;
    private int userType;
    /**
     * Animation tick count; only num % 3 is used to pick a frame.
     */
    private int num = 0;
    private Handler mHandler = new Handler();
    /**
     * Repaints the background every 500 ms and reschedules itself, so it runs until
     * removeCallbacks; the failure, reply and timeout paths each remove it.
     */
    Runnable runnable = new Runnable() {
        // 在Runnable中调用该函数实现背景变化
        @Override
        public void run() {
            num++;
            // Trace: num 1 gives case 1 (mima2), 2 gives the default (mima3), 3 gives case 0
            // (mima1), and the cycle repeats.
            setBgimg(num % 3);
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * Kept as a field because OnCommDoorUpExecutionStatus appends it to the value reported to the
     * cloud.
     */
    private String pwdInPut = "";//输入的密码
    private ObjLock objLock = null;
    /**
     * Passed to LockHelp with the model type and userType to choose the slot id for the new
     * password.
     */
    private String allIdStr = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_lock_key_user_set_card);
        loadView();
    }

    @Override
    protected void initData() {
        map = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        // The string fields are read before the try block, so they keep their values even if a
        // numeric parse below fails.
        name = map.get("name");
        have_card = map.get("have_card");
        have_fingerprint = map.get("have_fingerprint");
        have_pwd = map.get("have_pwd");
        mac = map.get("mac");
        pin = map.get("pin");
        allIdStr = map.get("allIdStr");
        // A missing or non-numeric value throws at that parse; fields parsed before it keep their
        // values, later ones stay 0, and the catch only logs.
        try {
            holding_type = Integer.parseInt(map.get("holding_type"));
            accept_push = Integer.parseInt(map.get("accept_push"));
            device_own_user_id = Integer.parseInt(map.get("device_own_user_id"));
            device_id = Integer.parseInt(map.get("device_id"));
            devId = Long.parseLong(map.get("devId"));
            userType = Integer.parseInt(map.get("userType"));
            LogUtils.d(TAG + "打印--initData", name + "  holding_type=" + holding_type + "  accept_push="
                    + accept_push + "  have_card=" + have_card + "  have_fingerprint=" + have_fingerprint + "  have_pwd=" + have_pwd
                    + "  device_own_user_id=" + device_own_user_id + "  device_id=" + device_id + "  userType=" + userType + "==devId==" + devId);

        } catch (Exception e) {
            LogUtils.d(TAG + "打印--initData异常", name + "  holding_type=" + holding_type + "  accept_push="
                    + accept_push + "  have_card=" + have_card + "  have_fingerprint=" + have_fingerprint + "  have_pwd=" + have_pwd
                    + "  device_own_user_id=" + device_own_user_id + "  device_id=" + device_id + "  userType=" + userType);

        }
        // Looked up by device_id as a string; its model type is needed when the start button
        // chooses the slot id.
        objLock = SQLiteHelpers.getObjLockForDevid(mContext, "" + device_id);
    }


    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.lock_pwdSet);//密码设置
        llLockKeySetAllHintPwd.setVisibility(View.VISIBLE);
        // The starting frame is mima3, the same image setBgimg uses for its default case.
        ivLockKeySetAllBg.setImageResource(R.drawable.bg_device_mima3);

    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tvLockKeySetAllStartSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty input, mismatch between the two entries, then length;
                // "1234567" typed twice passes the first two and fails the length check.
                pwdInPut = etLockKeySetAllPwd1.getText().toString();
                String pwd2 = etLockKeySetAllPwd2.getText().toString();
                if (StringUtils.isNoString(pwdInPut)) {
                    showToastB(R.string.pleaseInput);
                } else if (!pwdInPut.equals(pwd2)) {
                    showToastB(R.string.addDeviceSecond_fplInputHint);//两次密码不一致
                } else if (pwdInPut.length() != 8) {
                    showToastB(R.string.lock_SetPwdHint1);//密码长度不是8位
                } else {
                    // The first animation tick comes 500 ms later, and the dialog is shown with a
                    // 15000 ms limit.
                    mHandler.postDelayed(runnable, 500);
                    showDoingDialog("", 15000);
                    // Uses objLock from initData, so the lock row must have been found for
                    // device_id.
                    short id = LockHelp.getUserIdForAddOpenType(objLock.getModel_type(), allIdStr, userType);
                    LogUtils.d(TAG + "请求--蓝牙请求", "mac=" + mac + "pin=" + pin + "   device_own_user_id="
                            + device_own_user_id + "  pwdInPut=***" + " id=" + id + "   allIdStr=" + allIdStr);

                    // The outcome arrives asynchronously through OnCommDoorDoorPwdManagement,
                    // OnCommDoorUpExecutionStatus or connectFail.
                    BluetoothSuperApi.request8DoorPwdManagement(mac, pin, (byte) 1,
                            id, pwdInPut, true, false);


                    // Timeout: after 15 s it stops the animation and dismisses the dialog whatever
                    // state the request is in; nothing cancels it on success.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.removeCallbacks(runnable);
                            dismissDoingDialog();
                        }
                    }, 15000);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity for the two cloud callbacks and the Bluetooth password callback
        // on every resume.
        HttpCallbackHelp.getInstance().registHttpCallbackServicesAddOrUpdateItemOwnUser(this);
        BlueToothCallBackHelp.getInstance(mContext, this).registBlueThDoorPwdManagement8(this);
        HttpCallbackHelp.getInstance().registHttpCallbackServicesReportPrivateItemData(this);
    }

    /**
     * Maps 0 to mima1, 1 to mima2 and any other value to mima3.
     */
    private void setBgimg(int num) {
        int img = R.drawable.bg_device_mima3;
        switch (num) {
            case 0:
                img = R.drawable.bg_device_mima1;
                break;
            case 1:
                img = R.drawable.bg_device_mima2;
                break;

            default:
                break;
        }
        ivLockKeySetAllBg.setImageResource(img);
    }

    @Override
    public void connectFail(final int failCode, final byte type) {
        // The callback may arrive off the main thread, so all UI work is posted with
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            public void run() {
                dismissDoingDialog();
                // Code 3004 gets its own message; other codes are turned into text by
                // StringUtils.getErrorMessageBlueTh.
                if (failCode == 3004) {//设置中
                    showToastB(getString(R.string.lock_lockInSetting));
                } else {
                    showToastB(StringUtils.getErrorMessageBlueTh(failCode));
                }
                mHandler.removeCallbacks(runnable);
                LogUtils.d(TAG + "回调--蓝牙回调--失败", "failCode=" + failCode + "type=" + type);
            }
        });
    }

    @Override
    public void OnCommDoorDoorPwdManagement(final byte status) {
        runOnUiThread(new Runnable() {
            public void run() {
                int resultType = LockHelp.getLockType(status);
                LogUtils.d(TAG + "回调--蓝牙回调--密码管理", "arg0=" + status + "resultType=" + resultType);
                // Only a mapped type above 4 counts as failure; lower values leave the dialog and
                // animation running while the status callback is awaited.
                if (resultType > 4) {
                    mHandler.removeCallbacks(runnable);
                    dismissDoingDialog();
                    showToastB(getString(R.string.setFail));
                }
            }
        });
    }

    @Override
    public void OnCommDoorUpExecutionStatus(byte operation, byte result, short id) {
        // Runs on the callback thread: on success both network requests start directly, and only
        // the failure UI is posted to the main thread.
        boolean resultType = LockHelp.getLockDoingResult(result);
        LogUtils.d(TAG + "回调--蓝牙回调--指纹管理-操作成功", "arg0=" + operation + "arg1=" + result + "arg2=" + id + "  resultType=" + resultType);
        if (resultType) {
            have_pwd = id + "";
            // The slot id, brought to 4 characters by LockHelp.getStringForLength, is put in front
            // of the entered password to form the reported value.
            String keyPwd = LockHelp.getStringForLength(have_pwd, 4) + pwdInPut;
            // The event description is chosen by userType: 0 selects lockEventDescAddPwd0 and any
            // other value selects lockEventDescAddPwd1.
            requestServicesReportPrivateItemData(getString(userType == 0 ? R.string.lockEventDescAddPwd0 : R.string.lockEventDescAddPwd1),//添加用户名密码
                    "21", "1013", keyPwd);


            // Sends the new slot id as the user's password field, with the fingerprint and card
            // values still as they came in the intent.
            requestServicesAddOrUpdateItemOwnUser(have_pwd);
            //提交云端
        } else {
            runOnUiThread(new Runnable() {
                public void run() {
                    mHandler.removeCallbacks(runnable);
                    dismissDoingDialog();
                    showToastB(getString(R.string.setFail));
                }
            });
        }

    }


    /**
     * 发送用户信息
     *
     * @param pwdId
     */
    private void requestServicesAddOrUpdateItemOwnUser(String pwdId) {
        LogUtils.d(TAG + "请求--修改开门用户信息", "    accept_push=" + accept_push + "    holding_type=" + holding_type +
                "    name=" + name + "    device_id=" + device_id + "    device_own_user_id=" + device_own_user_id + "    pwdInPut=" + pwdId
                + "    userType=" + userType + "    have_fingerprint=" + have_fingerprint + "    have_card=" + have_card);

        MiLinkSuperApi.requestServicesAddOrUpdateItemOwnUser(device_id, device_own_user_id, name, pwdId, have_fingerprint, have_card,
                accept_push, userType, "", "", "", holding_type);

    }

    @Override
    public void onServicesAddOrUpdateItemOwnUser(int state, CommunityDouItemEntity communityDouItemEntity) {
        LogUtils.d(TAG + "回调--修改开门用户信息", "    arg1=" + state + "    arg2=" + communityDouItemEntity);
        // Any reply, success or not, ends the wait by stopping the animation and dismissing the
        // dialog.
        mHandler.removeCallbacks(runnable);
        dismissDoingDialog();
        if (state == 0) {
            showToastB(R.string.doingSuccess);
            Intent data = new Intent();
            data.putExtra("data", have_pwd);
            // Returns result code 10005 to the caller with the new slot id under "data".
            this.setResult(10005, data);
            finish();
        } else {
            // A non-zero state is shown through getErrorMessage and the screen stays open, so the
            // user can try again.
            getErrorMessage(state);
        }

    }

    /**
     * 上报云库数据
     *
     * @param desc       描述
     * @param recordType 密码管理或者开门记录等 record_type
     * @param key        密码，卡号，指纹头，开门类型区分 key
     * @param strValue   value
     */
    private void requestServicesReportPrivateItemData(String desc, String recordType, String key, String strValue) {
        LogUtils.d(TAG + "请求--上报锁消息记录到云端", "desc=" + desc + "   recordType=" + recordType + "   key=" + key + "   value=***");
        // Builds a one-entry list stamped with the current time; the item id is devId, not
        // device_id.
        List<CommunityUserPrivateServiceDataEntity> list = new ArrayList<CommunityUserPrivateServiceDataEntity>();
        CommunityUserPrivateServiceDataEntity willSend = new CommunityUserPrivateServiceDataEntity();
        willSend.setTime(TimeUtils.getNowStamp() + "");
        willSend.setDescribe(desc);
        willSend.setRecord_type(recordType);
        willSend.setKey(key);
        willSend.setValue(strValue);
        willSend.setItem_id(devId + "");
        list.add(willSend);

        MiLinkSuperApi.requestServicesQueryPrivateItemData(list);
    }

    @Override
    public void onServicesReportPrivateItemData(int state, List<CommunityUserPrivateServiceDataEntity> communityUserPrivateServiceDataEntities) {
        // Only a non-zero state stores records; each entry is converted with the current user name
        // and inserted or updated in the local lock-record table so it can be uploaded later.
        if (state != 0) {
            //保存到本地库，以便上报
            ArrayList<ObjLockRecord> recordList = new ArrayList<ObjLockRecord>();
            for (int i = 0; i < communityUserPrivateServiceDataEntities.size(); i++) {
                recordList.add(LockHelp.changeToLockRecord(communityUserPrivateServiceDataEntities.get(i), UserCache.getUserName()));
                LogUtils.d(TAG + "保存未上报", "time==" + communityUserPrivateServiceDataEntities.get(i).getTime() + "==value==***");
            }
            SQLiteHelpers.insertOrUpdateLockRecord(mContext, recordList);
        }
    }
}
