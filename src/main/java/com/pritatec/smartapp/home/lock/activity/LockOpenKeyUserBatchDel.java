/*
 * Lets the user erase, in one step, all fingerprints, passwords or cards of one of two user groups
 * from a Bluetooth lock, then mirrors the deletion to the cloud. A tap on one of six entries
 * checks Bluetooth, asks for confirmation and sends one Bluetooth management request. The chosen
 * group and data type are kept in fields because the lock's status callback arrives later and
 * needs them to report a log record and request the cloud batch delete. The cloud result then
 * closes the progress dialog and sets the activity result, while log records the server rejects
 * are stored in the local database instead.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceDataEntity;
import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartsdk.bleself.BluetoothApiAction;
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
import java.util.List;

//用户列表-批量删除
public class LockOpenKeyUserBatchDel extends BaseActivity implements HttpCallbackHelp.HttpCallbackServicesBatchDeleteItemOwnUserData, BlueToothCallBackHelp.CardManagement, BlueToothCallBackHelp.ConnectFail, BlueToothCallBackHelp.DoorPwdManagement8, BlueToothCallBackHelp.FingerManagement, HttpCallbackHelp.HttpCallbackServicesReportPrivateItemData {

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;

    @BindView(R.id.tv_lock_user_ptTitle)
    TextView tvLockUserPtTitle;
    @BindView(R.id.tv_lock_user_ptZw)
    TextView tvLockUserPtZw;
    @BindView(R.id.tv_lock_user_ptMm)
    TextView tvLockUserPtMm;
    @BindView(R.id.tv_lock_user_ptKa)
    TextView tvLockUserPtKa;
    @BindView(R.id.ll_lock_user_pt)
    LinearLayout llLockUserPt;
    @BindView(R.id.tv_lock_user_lsTitle)
    TextView tvLockUserLsTitle;
    @BindView(R.id.tv_lock_user_lsZw)
    TextView tvLockUserLsZw;
    @BindView(R.id.tv_lock_user_lsMm)
    TextView tvLockUserLsMm;
    @BindView(R.id.tv_lock_user_lsKa)
    TextView tvLockUserLsKa;
    @BindView(R.id.ll_lock_user_ls)
    LinearLayout llLockUserLs;
    @BindView(R.id.view_lock_user_pt)
    View viewLockUserPt;
    @BindView(R.id.view_lock_user_ls)
    View viewLockUserLs;

    /**
     * Whether each section's list is expanded; both start expanded and each title click flips its
     * own flag.
     */
    private boolean isShowPt = true;
    private boolean isShowLs = true;

    private String devIdStr;//设备id
    private long devIdInt;//设备id

    /**
     * Lock address and pin read from the database entry and passed with every Bluetooth request;
     * they keep these empty defaults if initData returns early.
     */
    private String mac = "";
    private String pin = "";
    /**
     * Group (0 or 1) and data type (1 to 3) of the deletion in progress, set only once the user
     * confirms and read again in OnCommDoorUpExecutionStatus for the log record and the cloud
     * call; -1 until then.
     */
    private int user_type = -1;
    private int data_tpye = -1;

    /**
     * Database entry of the lock; its model type selects the user id sent to the lock.
     */
    private ObjLock objLock = null;

    @Override
    public void initView(Bundle arg0) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.lock_batch_delete_user_key);
        loadView();
    }

    @Override
    protected void initData() {
        devIdStr = getIntent().getStringExtra("devId");
        try {
            // The same extra is parsed as a number for the cloud batch delete; a non-numeric value
            // such as "abc" shows a toast and skips the database lookup, so objLock stays null.
            devIdInt = Long.parseLong(getIntent().getStringExtra("devId"));
        } catch (Exception e) {
            showToastB(getString(R.string.initException));
            return;
        }
        objLock = SQLiteHelpers.getObjLockForDevid(mContext, devIdStr);
        mac = objLock.getMac();
        pin = objLock.getPin();
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.lock_batchDelete);
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> finish());
        // Each title toggles its section: expanded shows the list and hides the separate view,
        // collapsed does the reverse, and the title's selected state follows the flag.
        tvLockUserPtTitle.setOnClickListener(v -> {
            isShowPt = !isShowPt;
            tvLockUserPtTitle.setSelected(isShowPt);
            if (isShowPt) {
                llLockUserPt.setVisibility(View.VISIBLE);
                viewLockUserPt.setVisibility(View.GONE);
            } else {
                llLockUserPt.setVisibility(View.GONE);
                viewLockUserPt.setVisibility(View.VISIBLE);
            }
        });
        tvLockUserLsTitle.setOnClickListener(v -> {
            isShowLs = !isShowLs;
            tvLockUserLsTitle.setSelected(isShowLs);
            if (isShowLs) {
                llLockUserLs.setVisibility(View.VISIBLE);
                viewLockUserLs.setVisibility(View.GONE);
            } else {
                llLockUserLs.setVisibility(View.GONE);
                viewLockUserLs.setVisibility(View.VISIBLE);
            }
        });

        // data type: 1 fingerprint, 2 password, 3 card
        tvLockUserPtZw.setOnClickListener(v -> {
            // The second argument picks the group: 0 for the entries under the first title, 1 for
            // those under the second; the third is the data type.
            requestServicesBatchDeleteItemOwnUserData(getString(R.string.lock_clean_ptzwHint), 0, 1);
        });
        tvLockUserPtMm.setOnClickListener(v -> {
            requestServicesBatchDeleteItemOwnUserData(getString(R.string.lock_clean_ptmmHint), 0, 2);
        });
        tvLockUserPtKa.setOnClickListener(v -> {
            requestServicesBatchDeleteItemOwnUserData(getString(R.string.lock_clean_ptkaHint), 0, 3);
        });
        tvLockUserLsZw.setOnClickListener(v -> {
            requestServicesBatchDeleteItemOwnUserData(getString(R.string.lock_clean_lszwHint), 1, 1);
        });
        tvLockUserLsMm.setOnClickListener(v -> {
            requestServicesBatchDeleteItemOwnUserData(getString(R.string.lock_clean_lsmmHint), 1, 2);
        });
        tvLockUserLsKa.setOnClickListener(v -> {
            requestServicesBatchDeleteItemOwnUserData(getString(R.string.lock_clean_lskaHint), 1, 3);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity with the shared HTTP and Bluetooth callback helpers each time it
        // resumes, so results of the requests started here reach the callback methods below.
        HttpCallbackHelp.getInstance().registHttpCallbackServicesBatchDeleteItemOwnUserData(this);
        BlueToothCallBackHelp.getInstance(mContext, this).registBlueThCardManagement(this);
        BlueToothCallBackHelp.getInstance(mContext, this).registBlueThDoorPwdManagement8(this);
        BlueToothCallBackHelp.getInstance(mContext, this).registBlueThFingerManagement(this);
        HttpCallbackHelp.getInstance().registHttpCallbackServicesReportPrivateItemData(this);
    }

    //批量删除设备用户数据
    private void requestServicesBatchDeleteItemOwnUserData(String hint, int user_type, int data_tpye) {
        // With Bluetooth off nothing is sent: the user gets a toast, Bluetooth is switched on, and
        // the entry must be tapped again to start the deletion.
        if (!BluetoothApiAction.bleActionIsEnable(mContext)) {
            showToastB(R.string.addDeviceFirst_fplHint);
            BluetoothApiAction.bleActionSetEnable(mContext, true);
            return;
        }
        showNormalDialog(hint, getString(R.string.Sure), v -> {
            dismissNormalDialog();
            showDoingDialog(getString(R.string.doingDelete));
            // Stored only after confirmation, so dismissing the dialog leaves the values of any
            // earlier deletion untouched.
            this.user_type = user_type;
            this.data_tpye = data_tpye;
            LogUtils.d(TAG + "请求--蓝牙--", "mac=" + mac + "   devId=" + devIdStr);
            // The user id sent to the lock depends on the lock model and the group, as computed by
            // LockHelp.
            short userId = LockHelp.getUserIdForDelOpenType(objLock.getModel_type(), user_type);
            // Only the Bluetooth request is sent here; the cloud delete waits until the lock
            // reports success in OnCommDoorUpExecutionStatus.
            if (data_tpye == 1) {
                BluetoothSuperApi.requestFingerManagement(mac, pin, (byte) 0, userId, (byte) 1, true, false);
            } else if (data_tpye == 2) {
                BluetoothSuperApi.request8DoorPwdManagement(mac, pin, (byte) 0, userId, "", true, false);
            } else if (data_tpye == 3) {
                BluetoothSuperApi.requestCardManagement(mac, pin, (byte) 0, userId, true, false);
            }
        });
    }

    @Override
    public void onServicesBatchDeleteItemOwnUserData(int state) {
        LogUtils.d(TAG + "回调--批量删除设备用户数据", "arg1=" + state);
        dismissDoingDialog();
        if (state == 0) {
            showToastB(R.string.doingSuccess);
            setResult(10005);
        } else {
            getErrorMessage(state);
        }
    }

    @Override
    public void connectFail(int errorCode, byte type) {
        // Posted to the UI thread because it changes dialogs and toasts; a connection failure ends
        // the deletion without any cloud call.
        runOnUiThread(() -> {
            dismissDoingDialog();
            showToastB(StringUtils.getErrorMessageBlueTh(errorCode));
            LogUtils.d(TAG + "回调--蓝牙回调--失败", "failCode=" + errorCode + "    type=" + type);
        });
    }

    @Override
    public void OnCommDoorCardManagement(byte status) {
        runOnUiThread(() -> {
            int resultTypeK = LockHelp.getLockType(status);
            LogUtils.d(TAG + "回调--蓝牙回调--删除卡", "arg0=" + status + "    resultType=" + resultTypeK);
            if (resultTypeK > 4) {
                dismissDoingDialog();
                showToastB(getString(R.string.doingFail));
            }
        });
    }

    @Override
    public void OnCommDoorDoorPwdManagement(byte status) {
        runOnUiThread(() -> {
            int resultTypeM = LockHelp.getLockType(status);
            LogUtils.d(TAG + "回调--蓝牙回调--删除密码", "arg0=" + status + "    resultType=" + resultTypeM);
            if (resultTypeM > 4) {
                dismissDoingDialog();
                showToastB(getString(R.string.doingFail));
            }
        });
    }

    @Override
    public void OnCommDoorFingerManagement(byte status) {
        runOnUiThread(() -> {
            int resultTypeZW = LockHelp.getLockType(status);
            LogUtils.d(TAG + "回调--蓝牙回调--删除指纹", "arg0=" + status + "    resultType=" + resultTypeZW);
            if (resultTypeZW > 4) {
                dismissDoingDialog();
                showToastB(getString(R.string.doingFail));
            }
        });
    }

    @Override
    public void OnCommDoorUpExecutionStatus(byte operation, byte result, short id) {
        runOnUiThread(() -> {
            boolean resultTypeZW = LockHelp.getLockDoingResult(result);
            LogUtils.d(TAG + "回调--蓝牙回调--指纹管理-操作成功", "arg0=" + operation + "arg1=" + result + "arg2=" + id
                    + "resultTypeZW=" + resultTypeZW);
            if (resultTypeZW) {

                // The current user id, formatted by LockHelp to length 4, becomes the value of the
                // reported record.
                String userId = LockHelp.getStringForLength(MiLinkSuperApi.requestQueryUserId() + "", 4);
                switch (operation) {
                    case 32://卡 所有
                        requestServicesReportPrivateItemData(getString(user_type == 0 ? R.string.lockEventDescDelKaAll0 : R.string.lockEventDescDelKaAll1), "21", "1016", userId);
                        break;
                    case 35://密码 所有
                        requestServicesReportPrivateItemData(getString(user_type == 0 ? R.string.lockEventDescDelPwdAll0 : R.string.lockEventDescDelPwdAll1), "21", "1014", userId);
                        break;
                    case 33://指纹 所有
                        requestServicesReportPrivateItemData(getString(user_type == 0 ? R.string.lockEventDescDelZwAll0 : R.string.lockEventDescDelZwAll1), "21", "1018", userId);
                        break;
                }
                // Runs for any successful operation, including codes without a matching case, which
                // report no log record first.
                MiLinkSuperApi.requestServicesBatchDeleteItemOwnUserData(devIdInt, user_type, data_tpye);
            } else {
                dismissDoingDialog();
            }
        });
    }


    /**
     * 请求 客户端去上报日志 到服务
     */
    private void requestServicesReportPrivateItemData(String desc, String recordType, String key, String value) {
        LogUtils.d(TAG + "请求--上报锁消息记录到云端", "desc=" + desc + "   recordType=" + recordType + "   key=" + key + "   value=" + value);
        // Wraps one record, stamped with the current time and the lock's id, in a single-element
        // list and hands it to MiLinkSuperApi.
        List<CommunityUserPrivateServiceDataEntity> customServiceDataEntities = new ArrayList<>();
        CommunityUserPrivateServiceDataEntity customServiceData = new CommunityUserPrivateServiceDataEntity();
        customServiceData.setTime(TimeUtils.getNowStamp() + "");
        customServiceData.setDescribe(desc);// 描述
        customServiceData.setRecord_type(recordType);
        customServiceData.setKey(key);
        customServiceData.setValue(value);
        customServiceData.setItem_id(devIdStr);// 设备id
        customServiceDataEntities.add(customServiceData);
        MiLinkSuperApi.requestServicesQueryPrivateItemData(customServiceDataEntities);
    }

    /**
     * 回调 客户端去上报日志 到服务
     */
    @Override
    public void onServicesReportPrivateItemData(int resultCode, List<CommunityUserPrivateServiceDataEntity> array) {
        // A non-zero result keeps the returned records by converting each one with the current
        // user name and writing them to the local database; on success nothing is stored.
        if (resultCode != 0) {// 保存到本地
            ArrayList<ObjLockRecord> lockRecord = new ArrayList<ObjLockRecord>();
            for (int i = 0; i < array.size(); i++) {
                lockRecord.add(LockHelp.changeToLockRecord(array.get(i), UserCache.getUserName()));
                LogUtils.d(TAG + "保存未上报", "time==" + array.get(i).getTime() + "==value==" + array.get(i).getValue());
            }
            SQLiteHelpers.insertOrUpdateLockRecord(mContext, lockRecord);
        }
    }
}
