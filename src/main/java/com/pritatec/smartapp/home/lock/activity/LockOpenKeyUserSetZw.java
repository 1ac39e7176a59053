/*
 * Enrolls a fingerprint for one lock user over Bluetooth and then records the result on the
 * server. The caller passes the user's details as a string map in the "data" extra, and initData
 * parses that map and loads the local ObjLock by device_id. Tapping the start button sends the
 * Bluetooth request, starts a three-frame background animation and shows a progress dialog, with a
 * 15-second timer that stops both. The Bluetooth callbacks either end the flow with a message or,
 * on success, store the new fingerprint id, report an event record and send the updated user to
 * the server. The server's reply closes the screen with result code 10005.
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

public  class  LockOpenKeyUserSetZw extends BaseActivity
        implements BlueToothCallBackHelp.FingerManagement, BlueToothCallBackHelp.ConnectFail,
                    HttpCallbackHelp.HttpCallbackServicesAddOrUpdateItemOwnUser,
                HttpCallbackHelp.HttpCallbackServicesReportPrivateItemData {
    @BindView(R.id.et_lockKeySetAll_pwd1)
    EditText etLockKeySetAllPwd1;
    @BindView(R.id.et_lockKeySetAll_pwd2)
    EditText etLockKeySetAllPwd2;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    TextView tvLockKeySetAllName;
    @BindView(R.id.tv_lockKeySetAll_hintCard)
    TextView tvLockKeySetAllHintCard;
    @BindView(R.id.ll_lockKeySetAll_hintPwd)
    LinearLayout llLockKeySetAllHintPwd;
    @BindView(R.id.iv_lockKeySetAll_bg)
    ImageView ivLockKeySetAllBg;
    @BindView(R.id.tv_lockKeySetAll_hintZw1)
    TextView tvLockKeySetAllHintZw1;
    @BindView(R.id.tv_lockKeySetAll_hintZw2)
    TextView tvLockKeySetAllHintZw2;
    @BindView(R.id.tv_lockKeySetAll_startSet)
    TextView tvLockKeySetAllStartSet;


    /**
     * Raw string values from the launching intent; every field below is copied from this map in
     * initData.
     */
    private HashMap<String, String> map;
    private String name = "";
    private String have_card, have_pwd, have_fingerprint, allIdStr = "", mac = "", pin = "";
    private int holding_type, accept_push, device_own_user_id, device_id, userType;
    /**
     * Used only as the item id on reported event records, while device_id drives the local lock
     * lookup and the server user update.
     */
    private long devId;

    /**
     * Frame counter for the enrolment animation; it only grows and is never reset between taps,
     * and setBgimg takes it modulo 3.
     */
    private int num = 0;
    /**
     * Created while the activity is constructed on the main thread, so every runnable posted to it
     * may touch views directly.
     */
    private Handler mHandler = new Handler();
    /**
     * Re-posts itself every 500 ms; num going 1, 2, 3, 4 gives frames 1, 2, 0, 1, so zw2, zw3,
     * zw1, zw2 repeat until removeCallbacks stops it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            num++;
            setBgimg(num % 3);
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // Reuses the card-setup content layout; initViewData then switches it to the fingerprint
        // hints and image.
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_lock_key_user_set_card);
        loadView();
    }

    private ObjLock objLock = null;

    @Override
    protected void initData() {
        // The cast assumes the extra was stored as a HashMap of strings; the string fields are
        // copied without checks, so a missing key leaves that field null.
        map = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        name = map.get("name");
        have_card = map.get("have_card");
        have_fingerprint = map.get("have_fingerprint");
        have_pwd = map.get("have_pwd");
        mac = map.get("mac");
        pin = map.get("pin");
        allIdStr = map.get("allIdStr");
        // Parsed in this order, so if one value throws, that field and every field after it keep
        // their default of 0.
        try {
            holding_type = Integer.parseInt(map.get("holding_type"));
            accept_push = Integer.parseInt(map.get("accept_push"));
            device_own_user_id = Integer.parseInt(map.get("device_own_user_id"));
            device_id = Integer.parseInt(map.get("device_id"));
            devId = Long.parseLong(map.get("devId"));
            userType = Integer.parseInt(map.get("userType"));

            LogUtils.d(TAG + "打印--initData", name + "  holding_type=" + holding_type + "  accept_push=" + accept_push
                    + "  have_card=" + have_card + "  have_fingerprint=" + have_fingerprint + "  have_pwd=" + have_pwd
                    + "  device_own_user_id=" + device_own_user_id + "  device_id=" + device_id + "  userType=" + userType);
        } catch (Exception e) {
            // Logs whichever values were parsed before the failure; the rest still show 0.
            LogUtils.d(TAG + "打印--initData异常", name + "  holding_type=" + holding_type + "  accept_push=" + accept_push
                    + "  have_card=" + have_card + "  have_fingerprint=" + have_fingerprint + "  have_pwd=" + have_pwd
                    + "  device_own_user_id=" + device_own_user_id + "  device_id=" + device_id + "  userType=" + userType);
        }

        // Looked up with device_id as text; if parsing stopped before device_id, the key is "0".
        // The start button later needs this object for the lock's model type.
        objLock = SQLiteHelpers.getObjLockForDevid(mContext, device_id + "");
    }

    @Override
    protected void initViewData() {
        // Shows the fingerprint hints and uses the last animation frame as the idle image.
        titleNormalHint.setText(R.string.lock_zwSet);
        tvLockKeySetAllHintZw1.setVisibility(View.VISIBLE);
        tvLockKeySetAllHintZw2.setVisibility(View.VISIBLE);
        ivLockKeySetAllBg.setImageResource(R.drawable.bg_device_zw3);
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
                // The animation's first frame change comes after one 500 ms step; the dialog and
                // the guard timer below both use 15 s, so they end together if the lock never
                // answers.
                mHandler.postDelayed(runnable, 500);
                showDoingDialog("", 15 * 1000);

                // The lock slot id is derived from the lock's model type, the user's existing id
                // string and userType, so objLock must have been loaded in initData.
                short userIdForAddOpenType = LockHelp.getUserIdForAddOpenType(objLock.getModel_type(), allIdStr, userType);
                LogUtils.d(TAG + "请求--蓝牙请求", "mac=" + mac + "   pin=" + pin + "   device_own_user_id=" + device_own_user_id + "  id=" + userIdForAddOpenType + "  allIdStr=" + allIdStr);
                // Sends the enrolment command with the lock's mac and pin; results come back
                // through OnCommDoorFingerManagement, OnCommDoorUpExecutionStatus or connectFail,
                // registered in onResume.
                BluetoothSuperApi.requestFingerManagement(
                        mac,
                        pin,
                        (byte) 1,
                        userIdForAddOpenType,
                        (byte) 1,
                        true,
                        false);
                // Timeout guard that stops the animation and dialog after 15 s even if no callback
                // arrives; it stays pending even when a callback has already ended the flow.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.removeCallbacks(runnable);
                        dismissDoingDialog();
                    }
                }, 15 * 1000);
            }
        });
    }

    /**
     * Maps 0, 1 and 2 to the three fingerprint frames; any other value falls back to frame 3.
     */
    private void setBgimg(int num){
        int id = R.drawable.bg_device_zw3;
        switch (num) {
            case 0:
                id = R.drawable.bg_device_zw1;
                break;
            case 1:
                id = R.drawable.bg_device_zw2;
                break;
            case 2:
                id = R.drawable.bg_device_zw3;
                break;
            }
        ivLockKeySetAllBg.setImageResource(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity for the server and Bluetooth callbacks on every resume; the
        // start button depends on these registrations to receive its results.
        HttpCallbackHelp.getInstance().registHttpCallbackServicesAddOrUpdateItemOwnUser(this);
        BlueToothCallBackHelp.getInstance(mContext,this).registBlueThFingerManagement(this);
        HttpCallbackHelp.getInstance().registHttpCallbackServicesReportPrivateItemData(this);
    }

    /**
     * Sends the whole user record built from the intent fields, with have_fingerprint already
     * replaced by the id the lock reported; the three empty strings are passed as they stand.
     */
    private void requestServicesAddOrUpdateItemOwnUser() {
        LogUtils.d(TAG + "请求--修改开门用户信息", "    accept_push=" + accept_push + "    holding_type=" + holding_type
                + "    name=" + name);
        MiLinkSuperApi.requestServicesAddOrUpdateItemOwnUser(device_id, device_own_user_id, name,
                have_pwd, have_fingerprint, have_card, accept_push, userType, "", "", "", holding_type);
    }

    @Override
    public void onServicesAddOrUpdateItemOwnUser(int state, CommunityDouItemEntity communityDouItemEntity) {
        LogUtils.d(TAG + "回调--修改开门用户信息", "    arg1=" + state + "    arg2=" + communityDouItemEntity);
        mHandler.removeCallbacks(runnable);
        dismissDoingDialog();
        if (state == 0) {
            showToastB(R.string.doingSuccess);
            Intent intent = new Intent();
            intent.putExtra("data", have_fingerprint);
            this.setResult(10005, intent);
            finish();
        } else {
            getErrorMessage(state);
        }
    }

    //上报门锁记录到云端
    private void requestServicesReportPrivateItemData(String describe, String recordType, String key, String value) {
        // Builds a single record stamped with the current time and devId as item id, then hands it
        // to MiLinkSuperApi.requestServicesQueryPrivateItemData; the reply arrives in
        // onServicesReportPrivateItemData.
        LogUtils.d(TAG + "请求--上报锁消息记录到云端", "desc=" + describe + "   recordType=" + recordType + "   key=" + key + "   value=" + value);
        List<CommunityUserPrivateServiceDataEntity> dataList = new ArrayList<>();
        CommunityUserPrivateServiceDataEntity data = new CommunityUserPrivateServiceDataEntity();
        data.setTime(TimeUtils.getNowStamp()+"");
        data.setDescribe(describe);
        data.setRecord_type(recordType);
        data.setKey(key);
        data.setValue(value);
        data.setItem_id(devId + "");
        dataList.add(data);
        MiLinkSuperApi.requestServicesQueryPrivateItemData(dataList);
    }

    @Override
    public void onServicesReportPrivateItemData(int errorcode, List<CommunityUserPrivateServiceDataEntity> data) {
        if (errorcode != 0) {//存数据库，稍后再末上传
            ArrayList<ObjLockRecord> dataList = new ArrayList<>();
            // Each returned entry is converted with the logged-in user name before saving; a
            // success code stores nothing.
            for (int i = 0; i < data.size(); i++) {
                ObjLockRecord objLockRecord = LockHelp.changeToLockRecord(data.get(i), UserCache.getUserName());
                dataList.add(objLockRecord);
                LogUtils.d(TAG + "保存未上报", "time==" + data.get(i).getTime() + "==value==" + data.get(i).getValue());
            }
            SQLiteHelpers.insertOrUpdateLockRecord(mContext, dataList);
        }
    }

    @Override
    public void connectFail(final int failCode, final byte type) {
        // Posted with runOnUiThread because it dismisses the dialog and shows toasts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDoingDialog();
                // Code 3004 gets the lock_lockInSetting message; every other code is turned into
                // text by StringUtils.getErrorMessageBlueTh.
                if (failCode == 3004) {
                    showToastB(getString(R.string.lock_lockInSetting));
                } else {
                    showToastB(StringUtils.getErrorMessageBlueTh(failCode));
                }
                mHandler.removeCallbacks(runnable);
                LogUtils.d(TAG + "回调--蓝牙回调--指纹管理失败",
                        "failCode=" + failCode + "type=" + type);
            }
        });
    }

    @Override
    public void OnCommDoorFingerManagement(final byte status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only results mapped above 4 end the flow as a failure; values up to 4 leave the
                // dialog and animation running, and success is handled in
                // OnCommDoorUpExecutionStatus.
                int resultType = LockHelp.getLockType(status);
                LogUtils.d(TAG + "回调--蓝牙回调--指纹管理",
                        "arg0=" + status +
                                "resultType=" + resultType
                );

                if (resultType > 4) {
                    mHandler.removeCallbacks(runnable);
                    dismissDoingDialog();
                    showToastB(getString(R.string.setFail));
                    return;
                }
            }
        });
    }

    @Override
    public void OnCommDoorUpExecutionStatus(byte operation, byte result, short id) {

        // result decides success, and id is kept as the fingerprint id. Unlike the other Bluetooth
        // callbacks, this one does not go through runOnUiThread.
        boolean resultType = LockHelp.getLockDoingResult(result);
        LogUtils.d(TAG + "回调--蓝牙回调--指纹管理-操作成功",
                "arg0=" + operation +
                        "arg1=" + result +
                        "arg2=" + id +
                        "  resultType=" + resultType

        );
        if (resultType) {
            have_fingerprint = id + "";

            // The value is the user id sized to 4 characters followed by the fingerprint id sized
            // to 2, both produced by LockHelp.getStringForLength.
            String sendMsgValue = LockHelp.getStringForLength(device_own_user_id + "", 4) + LockHelp.getStringForLength(have_fingerprint, 2);

            // The description depends on whether userType is 0 or any other value; record type
            // "21" and key "1018" are sent as given.
            requestServicesReportPrivateItemData(getString(
                    userType == 0 ? R.string.lockEventDescAddZw0 : R.string.lockEventDescAddZw1
                    ),
                    "21",
                    "1018",
                    sendMsgValue);
            // The dialog stays up until the server reply in onServicesAddOrUpdateItemOwnUser
            // dismisses it.
            requestServicesAddOrUpdateItemOwnUser();
        } else {
            // On failure the animation and dialog stop here and a failure message is shown.
            mHandler.removeCallbacks(runnable);
            dismissDoingDialog();
            showToastB(getString(R.string.setFail));
        }
    }
}
