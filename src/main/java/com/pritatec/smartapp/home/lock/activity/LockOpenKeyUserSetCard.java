/*
 * Adds a card key to a lock user over Bluetooth, then records it in the cloud. Setup values arrive
 * as a string map in the launching intent. The start button sends a card-add request to the lock
 * while a three-frame background animation and a 15-second progress dialog run. When the lock
 * reports success, the returned card number is reported as a lock record and written into the user
 * entry on the server. That server reply finishes the screen with the card number as its result.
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
 * 锁配置---门锁密钥管理中 卡类型密钥添加
 */
public class LockOpenKeyUserSetCard extends BaseActivity implements BlueToothCallBackHelp.CardManagement, BlueToothCallBackHelp.ConnectFail,
        HttpCallbackHelp.HttpCallbackServicesAddOrUpdateItemOwnUser, HttpCallbackHelp.HttpCallbackServicesReportPrivateItemData{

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
     * Raw setup values from the intent extra "data"; initData copies every key and id field below
     * out of it.
     */
    private HashMap<String,String> map;
    private String name = "";        //姓名
    /**
     * Starts as the intent value and is replaced by the card number the lock returns; that final
     * value is sent to the server and handed back to the caller.
     */
    private String have_card;   //卡编号
    private String have_fingerprint;//指纹编号
    private String have_pwd;        //密码编号
    private int holding_type;         //持有类型
    private int accept_push;          //是否推送
    private int userType;          //用户类型
    private int device_own_user_id;     //设备用户id
    private int device_id;              //设备Id
    private int num = 0;
    private Handler mHandler = new Handler();
    private long devId;
    /**
     * Animation tick every 500 ms: num 1 shows card2, 2 shows card3, 3 gives 0 and shows card1,
     * and so on. It reposts itself, so every path that ends the operation must remove it.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            num++;
            setBgimg(num%3);
            mHandler.postDelayed(this, 500);
        }
    };

    private ObjLock objLock = null;
    private String mac = "";
    private String pin = "";
    private String allIdStr = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_lock_key_user_set_card);
        loadView();
    }

    @Override
    protected void initData() {
        // The caller must supply a HashMap<String,String> under "data"; without it map is null and
        // the next line throws.
        map = (HashMap<String,String>) getIntent().getSerializableExtra("data");
        name = map.get("name");
        have_card = map.get("have_card");
        have_fingerprint = map.get("have_fingerprint");
        have_pwd = map.get("have_pwd");
        mac = map.get("mac");
        pin = map.get("pin");
        allIdStr = map.get("allIdStr");
        // The numbers are parsed in order inside one try, so the first missing or non-numeric
        // value stops parsing and only logs. For example, a bad accept_push leaves
        // device_own_user_id, device_id, devId and userType at 0.
        try{
            holding_type = Integer.parseInt(map.get("holding_type"));
            accept_push =  Integer.parseInt(map.get("accept_push"));
            device_own_user_id = Integer.parseInt(map.get("device_own_user_id"));
            device_id =  Integer.parseInt(map.get("device_id"));
            devId =  Long.parseLong(map.get("devId"));
            userType = Integer.parseInt(map.get("userType"));
            LogUtils.d(TAG+"打印--initData",name+"  holding_type="+holding_type+"  accept_push="+accept_push+"  have_card="+have_card+"  have_fingerprint="+have_fingerprint
                    +"  have_pwd="+have_pwd+"  device_own_user_id="+device_own_user_id+"  device_id="+device_id+"  userType="+userType);
        }catch (Exception e){
            LogUtils.d(TAG+"打印--initData异常",name+"  holding_type="+holding_type+"  accept_push="+accept_push+"  have_card="+have_card+"  have_fingerprint="+have_fingerprint
                    +"  have_pwd="+have_pwd+"  device_own_user_id="+device_own_user_id+"  device_id="+device_id+"  userType="+userType);
        }
        //获取锁
        objLock = SQLiteHelpers.getObjLockForDevid(mContext, device_id + "");

    }

    @Override
    protected void initViewData() {
        // The static card3 frame stays on screen until the animation starts.
        titleNormalHint.setText(R.string.lock_cardSet);
        tvLockKeySetAllHintCard.setVisibility(View.VISIBLE);
        ivLockKeySetAllBg.setImageResource(R.drawable.bg_device_card3);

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
                // Animation and dialog start together and are stopped by whichever comes first: a
                // result callback, a failure callback or the 15-second timer below.
                mHandler.postDelayed(runnable, 500);
                showDoingDialog("",15000);
                // The key slot is chosen from the lock's model type, the ids already in use and
                // the user type. objLock comes from the database lookup in initData and must be
                // non-null here.
                short keyId = LockHelp.getUserIdForAddOpenType(objLock.getModel_type(),allIdStr,userType);

                LogUtils.d(TAG+"请求--蓝牙请求","mac="+mac + "   user_id="+device_own_user_id + " id="+keyId+"   allIdStr="+allIdStr);
                //蓝牙添加卡：mac, 设备密钥, 用户类型, 卡id, 是否添加, 是否已有
                BluetoothSuperApi.requestCardManagement(mac, pin, (byte) 1, keyId,true,false);
                // This timer matches the dialog length, so if the lock never answers, the
                // animation and dialog are cleared after 15 seconds; each tap posts another such
                // timer.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.removeCallbacks(runnable);
                        dismissDoingDialog();

                    }
                }, 15000);
            }
        });

    }

    /**
     * Index 0 maps to card1, 1 to card2, anything else to card3.
     */
    private void setBgimg(int num){
        int bgImg = R.drawable.bg_device_card3;
        switch (num){
            case 0:
                bgImg = R.drawable.bg_device_card1;
                break;
            case 1:
                bgImg = R.drawable.bg_device_card2;
                break;
        }

        ivLockKeySetAllBg.setImageResource(bgImg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick keeps the animation from reposting after the screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            runnable = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BlueToothCallBackHelp.getInstance(mContext, this).registBlueThCardManagement(this);
        HttpCallbackHelp.getInstance().registHttpCallbackServicesAddOrUpdateItemOwnUser(this);
        HttpCallbackHelp.getInstance().registHttpCallbackServicesReportPrivateItemData(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BlueToothCallBackHelp.getInstance(mContext, this).unRegistBlueThCardManagement();
        HttpCallbackHelp.getInstance().unRegistHttpCallbackServicesReportPrivateItemData(this);
    }

    /**
     * 请求修改开门用户备注/密码/指纹卡信息
     */
    private void requestServicesAddOrUpdateItemOwnUser() {
        LogUtils.d(TAG+"请求--修改开门用户信息",
                "    accept_push=" + accept_push + "    holding_type=" + holding_type+"    name="+name);
        // Sends the full user entry with the current have_card; the three empty strings are passed
        // as they are.
        MiLinkSuperApi.requestServicesAddOrUpdateItemOwnUser(device_id, device_own_user_id, name, have_pwd, have_fingerprint, have_card, accept_push,userType , "", "", "", holding_type);
    }

    @Override
    public void onServicesAddOrUpdateItemOwnUser(int state, CommunityDouItemEntity entity) {
        LogUtils.d(TAG+"回调--修改开门用户信息", "    arg1=" + state + "    arg2=" + entity);
        // Any server answer ends the operation, so the animation and dialog stop before the code
        // is checked.
        mHandler.removeCallbacks(runnable);
        dismissDoingDialog();
        // Code 0 means success: the caller receives the new card number under "data" with result
        // code 10005. Any other code is shown through getErrorMessage and the screen stays open.
        if(state == 0){
            showToastB(R.string.doingSuccess);
            Intent intent = new Intent();
            intent.putExtra("data",have_card);
            setResult(10005,intent);
            finish();
        }else{
            getErrorMessage(state);
        }
    }


    /**
     * 请求上传锁记录到云端
     * @param value
     */
    private void requestServicesReportPrivateItemData(String desc, String recordType,String key, String value){
        LogUtils.d(TAG+"请求--上报锁消息记录到云端","desc="+desc+"   recordType="+recordType+"   key="+key+"   value="+value);
        // Builds a one-item list with the current timestamp, description, record type, key, value,
        // and devId as item id; a devId left at 0 by a parse failure goes out as "0".
        List<CommunityUserPrivateServiceDataEntity> details = new ArrayList<>();
        CommunityUserPrivateServiceDataEntity recordModel = new CommunityUserPrivateServiceDataEntity();
        recordModel.setTime(TimeUtils.getNowStamp()+"");
        recordModel.setDescribe(desc);
        recordModel.setRecord_type(recordType);
        recordModel.setKey(key);
        recordModel.setValue(value);
        recordModel.setItem_id(devId+"");
        details.add(recordModel);

        MiLinkSuperApi.requestServicesQueryPrivateItemData(details);
    }

    @Override
    public void onServicesReportPrivateItemData(int state, List<CommunityUserPrivateServiceDataEntity> details) {
        // A nonzero code means the report did not go through. Each entry is converted with the
        // logged-in user name and stored in the local lock record table instead.
        if(state != 0){
            //上报失败,则保存到本地数据库
            ArrayList<ObjLockRecord> lockRecords = new ArrayList<>();
            for(int i = 0; i < details.size();i++){
                ObjLockRecord lockRecord = LockHelp.changeToLockRecord(details.get(i), UserCache.getUserName());
                lockRecords.add(lockRecord);
                LogUtils.d(TAG+"保存未上报","time=="+details.get(i).getTime()+"=="+"value=="+details.get(i).getValue());

            }
            SQLiteHelpers.insertOrUpdateLockRecord(mContext,lockRecords);
        }

    }

    @Override
    public void connectFail(final int failCode, byte type) {
        // The UI work is posted to the main thread; failure code 3004 gets its own
        // lock_lockInSetting message, and other codes are mapped by StringUtils.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDoingDialog();
                if(failCode == 3004){
                    showToastB(getString(R.string.lock_lockInSetting));
                }else{
                    showToastB(StringUtils.getErrorMessageBlueTh(failCode));
                }
                mHandler.removeCallbacks(runnable);
                LogUtils.d(TAG + "回调--蓝牙回调--失败", "failCode="+failCode+"type="+type);
            }
        });
    }

    @Override
    public void OnCommDoorCardManagement(final byte status) {
        LogUtils.d(TAG+"回调--蓝牙回调--卡管理","arg0="+status+"arg0="+status);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a derived type above 4 counts as failure here; other types leave the dialog
                // running until the execution-status callback or the timeout.
                int type = LockHelp.getLockType(status);
                if(type > 4){
                    mHandler.removeCallbacks(runnable);
                    dismissDoingDialog();
                    showToastB(getString(R.string.setFail));
                }
            }
        });

    }

    @Override
    public void OnCommDoorUpExecutionStatus(byte operation, final byte result, final short id) {
        // Success is decided from result alone. On success id is the card number, which
        // getStringForLength fits to four characters for the record key. The record report and the
        // user update both start, but only the update's reply closes the screen.
        boolean resultType = LockHelp.getLockDoingResult(result);
        LogUtils.d(TAG + "回调--蓝牙回调--卡管理-操作成功", "arg0="+operation+"arg1="+result+"arg2="+id+"  resultType="+resultType);
        if(resultType){
            //回传卡号
            have_card = id+"";
            String key = LockHelp.getStringForLength(have_card,4);
            requestServicesReportPrivateItemData(getString(userType == 0? R.string.lockEventDescAddKa0 : R.string.lockEventDescAddKa1),"21","1015",key);
            requestServicesAddOrUpdateItemOwnUser();
        }else{
            // On failure the animation and dialog stop here and a failure message is shown.
            mHandler.removeCallbacks(runnable);
            dismissDoingDialog();
            showToastB(getString(R.string.setFail));
        }
    }
}
