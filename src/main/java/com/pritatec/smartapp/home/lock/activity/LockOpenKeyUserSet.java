/*
 * Shows one lock user's settings page and lets the user edit that entry: rename it, toggle the
 * push and Xc switches, add a card, password or fingerprint through child screens, or delete one
 * over Bluetooth. The entry arrives as a HashMap extra that initData unpacks into fields and then
 * adds the lock's mac and pin to, so the child screens can talk to the lock. Every change ends in
 * requestServicesAddOrUpdateItemOwnUser, which sends the full current field set to the server. A
 * deletion runs as a Bluetooth request, then an execution-status callback, then a cloud record
 * report plus that server update.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommunityDouItemEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceDataEntity;
import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartsdk.bleself.BluetoothSuperApi;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.InputActivity;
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

/** 家庭成员用户设置
 */
public class LockOpenKeyUserSet extends BaseActivity implements HttpCallbackHelp.HttpCallbackServicesAddOrUpdateItemOwnUser, BlueToothCallBackHelp.CardManagement, BlueToothCallBackHelp.ConnectFail, BlueToothCallBackHelp.DoorPwdManagement8, BlueToothCallBackHelp.FingerManagement, HttpCallbackHelp.HttpCallbackServicesReportPrivateItemData {
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.tv_lockKeyUserSet_name)
    TextView tvLockKeyUserSetName;
    @BindView(R.id.iv_lockKeyUserSet_card)
    TextView ivLockKeyUserSetCard;
    @BindView(R.id.ll_lockKeyUserSet_card)
    LinearLayout llLockKeyUserSetCard;
    /**
     * The three swipe rows hide the delete buttons; resetStatus closes a row again after a delete
     * attempt or a server reply.
     */
    @BindView(R.id.esml_lockKeyUserSet_card)
    EasySwipeMenuLayout esmlLockKeyUserSetCard;
    @BindView(R.id.iv_lockKeyUserSet_pwd)
    TextView ivLockKeyUserSetPwd;
    @BindView(R.id.ll_lockKeyUserSet_pwd)
    LinearLayout llLockKeyUserSetPwd;
    @BindView(R.id.esml_lockKeyUserSet_pwd)
    EasySwipeMenuLayout esmlLockKeyUserSetPwd;
    @BindView(R.id.iv_lockKeyUserSet_zw)
    TextView ivLockKeyUserSetZw;
    @BindView(R.id.ll_lockKeyUserSet_zw)
    LinearLayout llLockKeyUserSetZw;
    @BindView(R.id.esml_lockKeyUserSet_zw)
    EasySwipeMenuLayout esmlLockKeyUserSetZw;
    @BindView(R.id.iv_lockKeyUserSet_ts)
    ImageView ivLockKeyUserSetTs;
    @BindView(R.id.iv_lockKeyUserSet_xc)
    ImageView ivLockKeyUserSetXc;
    @BindView(R.id.ll_lockKeyUserSet_xc)
    LinearLayout llLockKeyUserSetXc;
    @BindView(R.id.ll_lockKeyUserSet_cardDel)
    TextView llLockKeyUserSetCardDel;
    @BindView(R.id.ll_lockKeyUserSet_pwdDel)
    TextView llLockKeyUserSetPwdDel;
    @BindView(R.id.ll_lockKeyUserSet_zwDel)
    TextView llLockKeyUserSetZwDel;

    private String name = ""; //用户名称
    /**
     * Holds the lock-side id of the card as a decimal string; null or empty means the user has
     * none, and deletion parses it into a short.
     */
    private String have_card; //卡
    private String have_fingerprint; //指纹
    private String have_pwd; //密码
    /**
     * 1 means the Xc switch is on and 2 means off; the push switch always forces it back to 2.
     */
    private int holding_type; //是否是车钥匙
    /**
     * 1 when the push switch is on and 0 when it is off; it is sent with every server update.
     */
    private int accept_push; //是否接收开门推送
    /**
     * Identifies this entry in every call to requestServicesAddOrUpdateItemOwnUser, together with
     * device_id.
     */
    private int device_own_user_id; //开门用户主键
    /**
     * Used to look up the lock's mac and pin in the local database, and as the item id on reported
     * records.
     */
    private String devId; //设备id
    private int device_id; //设备id
    private int userType;   //用户类型

    /**
     * Both flags start from accept_push and holding_type in initData and are then flipped by the
     * switch handlers.
     */
    private boolean isSend = false; //打开页面时是否打开开门推送
    private boolean isXc = false; // 打开页面是否是车钥匙
    private String mac = "";
    private String pin = "";
    /**
     * Set when a Bluetooth delete starts, so connectFail can give failure code 3004 its own
     * message; cleared by that branch or by the execution-status callback.
     */
    private boolean isDoing = false;
    private ObjLock objLock = null; //锁

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_lock_open_key_user_set);
        loadView(); //加载View
    }

    /**
     * Shared with the child screens as their "data" extra; the have_* keys are rewritten after
     * every add or delete so a relaunched child sees the current state.
     */
    private HashMap<String, String> map;
    @Override
    protected void initData() {
        // The caller must pass this map under "data"; the string fields are copied out before any
        // number is parsed.
        map = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        name = map.get("name");
        have_card = map.get("have_card");
        have_fingerprint = map.get("have_fingerprint");
        have_pwd = map.get("have_pwd");
        // Parsing stops at the first value that is not a number, so every field after it keeps its
        // default; for example a bad holding_type leaves accept_push, device_own_user_id and
        // device_id at 0 and devId at null.
        try {
            holding_type = Integer.parseInt(map.get("holding_type"));
            accept_push = Integer.parseInt(map.get("accept_push"));
            device_own_user_id = Integer.parseInt(map.get("device_own_user_id"));
            device_id = Integer.parseInt(map.get("device_id"));
            devId = map.get("devId");
            userType = Integer.parseInt(map.get("userType"));
            LogUtils.d(TAG + "打印--initData", name + "  holding_type=" + holding_type +
                    "  accept_push=" + accept_push +
                    "  have_card=" + have_card +
                    "  have_fingerprint=" + have_fingerprint +
                    "  have_pwd=" + have_pwd +
                    "  device_own_user_id=" + device_own_user_id +
                    "  device_id=" + device_id +
                    "  userType=" + userType);
        } catch (Exception e) {
            // Logs whatever was parsed before the failure, so the log shows which values were left
            // at their defaults.
            LogUtils.d(TAG + "打印--initData异常", name + "  holding_type=" + holding_type +
                    "  accept_push=" + accept_push +
                    "  have_card=" + have_card +
                    "  have_fingerprint=" + have_fingerprint +
                    "  have_pwd=" + have_pwd +
                    "  device_own_user_id=" + device_own_user_id +
                    "  device_id=" + device_id +
                    "  userType=" + userType);
        }
        // The lock row for devId supplies the mac and pin that every Bluetooth request on this
        // page needs.
        ObjLock mObjLock = SQLiteHelpers.getObjLockForDevid(mContext, devId);
        mac = mObjLock.getMac();
        pin = mObjLock.getPin();
        // Copied into the map so the add screens receive the connection data without a lookup of
        // their own.
        map.put("mac", mac);
        map.put("pin", pin);
        // Only the value 1 counts as on; for example accept_push 1 and holding_type 2 open the
        // page with push on and Xc off.
        isSend = accept_push == 1;
        isXc = holding_type == 1;
        objLock = SQLiteHelpers.getObjLockForDevid(mContext, "" + device_id);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.lock_userSet);
        tvLockKeyUserSetName.setText(name);

        // The selected state of each switch image shows whether it is on.
        ivLockKeyUserSetXc.setSelected(isXc);
        ivLockKeyUserSetTs.setSelected(isSend);

        // Each credential label is shown only while that credential exists, and it is hidden again
        // after a delete succeeds.
        if (StringUtils.isNoString(have_card)){
            ivLockKeyUserSetCard.setVisibility(View.GONE);
        }else {
            ivLockKeyUserSetCard.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isNoString(have_pwd)){
            ivLockKeyUserSetPwd.setVisibility(View.GONE);
        }else {
            ivLockKeyUserSetPwd.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isNoString(have_fingerprint)){
            ivLockKeyUserSetZw.setVisibility(View.GONE);
        }else {
            ivLockKeyUserSetZw.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listeners are registered every time the page comes to the front, so the Bluetooth and server
     * results go to this instance.
     */
    @Override protected void onResume() {
        super.onResume();
        HttpCallbackHelp.getInstance().registHttpCallbackServicesAddOrUpdateItemOwnUser(this);
        BlueToothCallBackHelp.getInstance(mContext, this).registBlueThCardManagement(this);
        BlueToothCallBackHelp.getInstance(mContext, this).registBlueThDoorPwdManagement8(this);
        BlueToothCallBackHelp.getInstance(mContext, this).registBlueThFingerManagement(this);
        HttpCallbackHelp.getInstance().registHttpCallbackServicesReportPrivateItemData(this);
    }

    /**
     * Removes the Bluetooth listeners and the report listener while the page is in the background.
     */
    @Override public void onPause() {
        super.onPause();
        BlueToothCallBackHelp.getInstance(mContext, this).unRegistBlueThCardManagement();
        BlueToothCallBackHelp.getInstance(mContext, this).unRegistBlueThDoorPwdManagement8();
        BlueToothCallBackHelp.getInstance(mContext, this).unRegistBlueThFingerManagement();
        HttpCallbackHelp.getInstance().unRegistHttpCallbackServicesReportPrivateItemData(this);
    }

    @Override protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {//返回上一页面
            @Override public void onClick(View v) {
                finish();
            }
        });

        llLockKeyUserSetCard.setOnClickListener(new View.OnClickListener() {//添加门卡
            @Override public void onClick(View v) {
                // Only one card per user: if a card id is already present, a toast is shown and no
                // add screen opens.
                if (!StringUtils.isNoString(have_card)){
                    showToastC(getString(R.string.lockUserHaveCard));
                    return;
                }
                Intent intent = new Intent(LockOpenKeyUserSet.this, LockOpenKeyUserSetCard.class);
                intent.putExtra("data", map);
                // Request code 20008 pairs with the card branch of onActivityResult, which expects
                // result code 10005 and the new id in "data".
                startActivityForResult(intent, 20008);
            }
        });

        llLockKeyUserSetPwd.setOnClickListener(new View.OnClickListener() {//添加密码
            @Override public void onClick(View v) {
                if (!StringUtils.isNoString(have_pwd)){
                    showToastC(getString(R.string.lockUserHavePwd));
                    return;
                }
                Intent intent = new Intent(LockOpenKeyUserSet.this, LockOpenKeyUserSetPwd.class);
                intent.putExtra("data", map);
                // Request code 20009 pairs with the password branch of onActivityResult.
                startActivityForResult(intent, 20009);
            }
        });

        llLockKeyUserSetZw.setOnClickListener(new View.OnClickListener() {//添加指纹
            @Override public void onClick(View v) {
                if (!StringUtils.isNoString(have_fingerprint)){
                    showToastC(getString(R.string.lockUserHaveZw));
                    return;
                }
                Intent intent = new Intent(LockOpenKeyUserSet.this, LockOpenKeyUserSetZw.class);
                intent.putExtra("data", map);
                // Request code 20010 pairs with the fingerprint branch of onActivityResult.
                startActivityForResult(intent, 20010);
            }
        });

        ivLockKeyUserSetTs.setOnClickListener(new View.OnClickListener() {//是否打开开门推送
            @Override public void onClick(View v) {
                // Example: push off to on gives accept_push 1 and holding_type 2, shows the Xc row
                // and sends the update; turning push off hides that row again.
                isSend = !isSend;
                ivLockKeyUserSetTs.setSelected(isSend);
                accept_push = isSend?1:0;
                isXc = false;
                // Every push toggle resets the Xc switch to off, so Xc can only be turned on after
                // push is on.
                holding_type = 2;
                ivLockKeyUserSetXc.setSelected(false);
                if (isSend){
                    llLockKeyUserSetXc.setVisibility(View.VISIBLE);
                }else {
                    llLockKeyUserSetXc.setVisibility(View.GONE);
                }
                // No progress dialog is shown for switch changes; the server reply only shows a
                // toast.
                requestServicesAddOrUpdateItemOwnUser();
            }
        });
        ivLockKeyUserSetXc.setOnClickListener(new View.OnClickListener() {//是否设置成车钥匙
            @Override public void onClick(View v) {
                isXc = !isXc;
                ivLockKeyUserSetXc.setSelected(isXc);
                // Flips between 1 and 2 and sends the whole entry to the server at once.
                holding_type = isXc?1:2;
                requestServicesAddOrUpdateItemOwnUser();
            }
        });
        tvLockKeyUserSetName.setOnClickListener(new View.OnClickListener() {//修改名称
            @Override public void onClick(View v) {
                // InputActivity receives title, button text, hint, the result code 10004 and the
                // current name joined with '&'; onActivityResult checks for that same 10004.
                String informationName = getString(R.string.sceneModifyName) + "&" + getString(R.string.modify) + "&" + getString(R.string.pleaseInput) + "&" + "10004&" + name;
                goToActivity(InputActivity.class, "data", informationName, 20003);
            }
        });

        llLockKeyUserSetCardDel.setOnClickListener(new View.OnClickListener() {//删除卡
            @Override public void onClick(View v) {
                // With nothing to delete, the swipe row is closed and a toast is shown instead of
                // a confirm dialog.
                if (StringUtils.isNoString(have_card)){
                    esmlLockKeyUserSetCard.resetStatus();
                    showToastB(getString(R.string.lock_deleHaveNoDataKa));
                    return;
                }
                showNormalDialog(getString(R.string.lockUserDelCard), getString(R.string.dialog_sure), new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        dismissNormalDialog();
                        showDoingDialog(getString(R.string.doingDelete));
                        // Marked before the request so that a failure code of 3004 can be told
                        // apart from other errors.
                        isDoing = true;
                        // The stored id must be a decimal number that fits in a short.
                        short  delId = new Short(have_card);
                        LogUtils.d(TAG + "请求--蓝牙请求--删除指纹", "mac=" + mac + "   device_own_user_id=" + device_own_user_id + "  delId=" + delId);
                        // The result comes back through OnCommDoorUpExecutionStatus with type 32,
                        // not through OnCommDoorCardManagement.
                        BluetoothSuperApi.requestCardManagement(mac, pin, (byte) 0, delId, true, false);
                    }
                });
            }
        });
        llLockKeyUserSetPwdDel.setOnClickListener(new View.OnClickListener() {//删除密码
            @Override public void onClick(View v) {
                if (StringUtils.isNoString(have_pwd)){
                    esmlLockKeyUserSetPwd.resetStatus();
                    showToastB(getString(R.string.lock_deleHaveNoDataPwd));
                    return;
                }
                showNormalDialog(getString(R.string.lockUserDelPwd), getString(R.string.dialog_sure), new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        dismissNormalDialog();
                        showDoingDialog(getString(R.string.doingDelete));
                        isDoing = true;
                        short  delId = new Short(have_pwd);
                        LogUtils.d(TAG + "请求--蓝牙请求--删除指纹", "mac=" + mac + "   device_own_user_id=" + device_own_user_id + "  delId=" + delId);
                        // The password delete also passes the id string itself; its result arrives
                        // as execution status type 35.
                        BluetoothSuperApi.request8DoorPwdManagement(mac, pin, (byte) 0, delId, have_pwd, true, false);
                    }
                });
            }
        });
        llLockKeyUserSetZwDel.setOnClickListener(new View.OnClickListener() {//删除指纹
            @Override public void onClick(View v) {
                if (StringUtils.isNoString(have_fingerprint)){
                    esmlLockKeyUserSetZw.resetStatus();
                    showToastB(getString(R.string.lock_deleHaveNoDataZW));
                    return;
                }
                showNormalDialog(getString(R.string.lockUserDelZw), getString(R.string.dialog_sure), new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        dismissNormalDialog();
                        showDoingDialog(getString(R.string.doingDelete));
                        isDoing = true;
                        short  delId = new Short(have_fingerprint);
                        LogUtils.d(TAG + "请求--蓝牙请求--删除指纹", "mac=" + mac + "   device_own_user_id=" + device_own_user_id + "  delId=" + delId);
                        // The fingerprint result arrives as execution status type 33.
                        BluetoothSuperApi.requestFingerManagement(mac, pin, (byte) 0, delId, (byte) 1, true, false);
                    }
                });
            }
        });

    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rename result counts only with result code 10004 and non-null data; any other result
        // leaves the name unchanged.
        if (resultCode == 10004 && requestCode == 20003 && data != null) {
            // Sets both the field and the label, so the update that follows sends the new name.
            String result = name = data.getStringExtra("data");
            tvLockKeyUserSetName.setText(result);
            showDoingDialog(getString(R.string.doingSubmit));
            // The progress dialog is closed by onServicesAddOrUpdateItemOwnUser when the server
            // replies.
            requestServicesAddOrUpdateItemOwnUser();
        }else if(requestCode == 20008 && resultCode == 10005 && data != null){
            //添加门卡返回
            have_card = data.getStringExtra("data");
            ivLockKeyUserSetCard.setVisibility(View.VISIBLE);
            // The new id goes into the map as well, so a later add screen sees that a card exists.
            map.put("have_card", have_card);
            // Result code 10005 tells the calling screen that this user changed; it is set on
            // every successful add or update.
            setResult(10005);
        }else if(requestCode == 20009 && resultCode == 10005 && data != null){
            //添加密码返回
            have_pwd = data.getStringExtra("data");
            map.put("have_pwd", have_pwd);
            ivLockKeyUserSetPwd.setVisibility(View.VISIBLE);
            setResult(10005);
        }else if(requestCode == 20010 && resultCode == 10005 && data != null){
            //添加指纹
            have_fingerprint = data.getStringExtra("data");
            ivLockKeyUserSetZw.setVisibility(View.VISIBLE);
            map.put("have_fingerprint", have_fingerprint);
            setResult(10005);
        }
    }


    /***********       服务请求        ****************************************************/
    /**
     * 修改开门用户信息
     */
    private void requestServicesAddOrUpdateItemOwnUser(){
        LogUtils.d(TAG + "请求--修改开门用户信息", "    accept_push=" + accept_push + "    holding_type=" + holding_type + "    name=" + name);
        // Sends every current field; a deleted credential goes as an empty string, and three empty
        // string arguments are always passed.
        MiLinkSuperApi.requestServicesAddOrUpdateItemOwnUser(device_id, device_own_user_id, name, have_pwd, have_fingerprint, have_card, accept_push,userType, "", "", "", holding_type);
    }
    @Override public void onServicesAddOrUpdateItemOwnUser(int state, CommunityDouItemEntity communityDouItemEntity) {
        LogUtils.d(TAG + "回调--修改开门用户信息", "    arg1=" + state + "    arg2=" + communityDouItemEntity);
        dismissDoingDialog();
        // Code 0 is success: all swipe rows close and the caller is told with result code 10005;
        // other codes go to getErrorMessage.
        if (state == 0){//0成功，其它失败
            esmlLockKeyUserSetCard.resetStatus();
            esmlLockKeyUserSetPwd.resetStatus();
            esmlLockKeyUserSetZw.resetStatus();
            showToastB(R.string.doingSuccess);
            setResult(10005);
        }else{
            getErrorMessage(state);
        }
    }

    /**
     * 上报锁消息记录到云端
     */
    private void  requestServicesReportPrivateItemData(String desc, String recordType, String key, String value) {
        LogUtils.d(TAG + "请求--上报锁消息记录到云端", "desc=" + desc + "   recordType=" + recordType + "   key=" + key + "   value=" + value);
        // Builds one record stamped with the current time and tagged with devId, then passes the
        // list to MiLinkSuperApi.requestServicesQueryPrivateItemData.
        List<CommunityUserPrivateServiceDataEntity> data = new ArrayList<CommunityUserPrivateServiceDataEntity>();
        CommunityUserPrivateServiceDataEntity entity = new CommunityUserPrivateServiceDataEntity();
        entity.setTime("" + TimeUtils.getNowStamp());
        entity.setDescribe(desc);
        entity.setRecord_type(recordType);
        entity.setKey(key);
        entity.setValue(value);
        entity.setItem_id("" + devId);
        data.add(entity);
        MiLinkSuperApi.requestServicesQueryPrivateItemData(data);
    }
    @Override public void onServicesReportPrivateItemData(int state, List<CommunityUserPrivateServiceDataEntity> communityUserPrivateServiceDataEntities) {
        // Only a failed report is kept: each returned entity becomes an ObjLockRecord for the
        // current user name and is stored in the local lock record table; on success nothing is
        // saved.
        if (state != 0){//上报失败时保存到本地
            ArrayList<ObjLockRecord> data = new ArrayList<ObjLockRecord>();
            for (int i = 0; i < communityUserPrivateServiceDataEntities.size(); i++) {
                data.add(LockHelp.changeToLockRecord(communityUserPrivateServiceDataEntities.get(i), UserCache.getUserName()));
                LogUtils.d(TAG + "保存未上报", "time==" + communityUserPrivateServiceDataEntities.get(i).getTime() + "==value==" + communityUserPrivateServiceDataEntities.get(i).getValue());
            }
            SQLiteHelpers.insertOrUpdateLockRecord(mContext, data);
        }
    }


    /***********       蓝牙服务回调             ****************************************************/
    @Override public void OnCommDoorCardManagement(final byte status) {
        // The lock first answers with this acknowledgement, which is only logged; the card delete
        // result arrives in OnCommDoorUpExecutionStatus.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                LogUtils.d(TAG + "回调--蓝牙回调--卡管理", "arg0=" + status + "resultType=0");
            }
        });
    }

    @Override public void connectFail(final int failCode, final byte type) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                dismissDoingDialog();
                // A failure with code 3004 during a delete shows a lock-in-setting message and
                // ends the operation; any other code is turned into text by
                // StringUtils.getErrorMessageBlueTh, and the progress dialog is always closed.
                if (isDoing && failCode == 3004) {
                    isDoing = false;
                    showToastB(getString(R.string.lock_lockInSetting));
                }else{
                    showToastB(StringUtils.getErrorMessageBlueTh(failCode));
                }
                LogUtils.d(TAG+"回调--蓝牙回调--失败", "failCode="+failCode+"    type="+type);
            }
        });
    }

    @Override public void OnCommDoorDoorPwdManagement(final byte status) {
        // Only logs; the password delete result arrives through the execution status.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                LogUtils.d(TAG + "回调--蓝牙回调--删除密码", "arg0=" + status + "    resultType=0");
            }
        });
    }

    @Override public void OnCommDoorFingerManagement(final byte status) {
        // Only logs; the fingerprint delete result arrives through the execution status.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                LogUtils.d(TAG + "回调--蓝牙回调--删除指纹", "arg0=" + status + "    resultType=0");
            }
        });
    }

    @Override public void OnCommDoorUpExecutionStatus(final byte operation, final byte result, final short id) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                LogUtils.d(TAG + "回调--蓝牙回调--指纹管理-操作成功", "arg0=" + operation + "arg1=" + result + "arg2=" + id);
                // Any execution status ends the pending operation, even a type this switch does
                // not handle.
                isDoing = false;
                // The type code chooses the credential: 32 card, 33 fingerprint, 35 password;
                // other codes are only logged.
                switch (operation){
                    case 32://卡
                        // LockHelp.getLockDoingResult turns the lock's status byte into success or
                        // failure.
                        boolean resultTypeKa = LockHelp.getLockDoingResult(result);
                        LogUtils.d(TAG + "回调--蓝牙回调--指纹管理-操作成功", "resultTypeKa=" + resultTypeKa);
                        if (resultTypeKa){
                            // The key value is built from have_card before the field is cleared,
                            // so the report still carries the deleted id.
                            String keyVlueKa = LockHelp.getStringForLength(have_card, 4);
                            String desc_0 = getString(R.string.lockEventDescDelKa0);
                            String desc_1 = getString(R.string.lockEventDescDelKa1);
                            // userType 0 picks the first description text and every other value
                            // picks the second.
                            String desc = userType==0?desc_0:desc_1;
                            requestServicesReportPrivateItemData(desc, "21", "1016", keyVlueKa);
                            have_card = "";
                            map.put("have_card", have_card);
                            ivLockKeyUserSetCard.setVisibility(View.GONE);
                            // The progress dialog stays open until the server confirms the cleared
                            // card; on failure it is closed right away.
                            requestServicesAddOrUpdateItemOwnUser();
                        }else{
                            dismissDoingDialog();
                        }
                        // The swipe row closes whether the delete worked or not.
                        esmlLockKeyUserSetCard.resetStatus();
                        break;
                    case 33: //指纹
                        boolean resultTypeZW = LockHelp.getLockDoingResult(result);
                        LogUtils.d(TAG + "回调--蓝牙回调--指纹管理-操作成功", "resultTypeZW=" + resultTypeZW);
                        if (resultTypeZW){
                            // The fingerprint record value is the 4-length form of the id followed
                            // by "01", reported under key 1018.
                            String keyVlueZW = LockHelp.getStringForLength(have_fingerprint, 4) + "01";
                            String desc_0 = getString(R.string.lockEventDescDelZw0);
                            String desc_1 = getString(R.string.lockEventDescDelZw1);
                            String desc = userType==0?desc_0:desc_1;
                            requestServicesReportPrivateItemData(desc, "21", "1018", keyVlueZW);
                            have_fingerprint = "";
                            map.put("have_fingerprint", have_fingerprint);
                            ivLockKeyUserSetZw.setVisibility(View.GONE);
                            // Clearing have_fingerprint first makes the server update send an
                            // empty fingerprint.
                            requestServicesAddOrUpdateItemOwnUser();
                        }else{
                            dismissDoingDialog();
                        }
                        esmlLockKeyUserSetZw.resetStatus();
                        break;
                    case 35: //密码
                        boolean resultTypePWD = LockHelp.getLockDoingResult(result);
                        LogUtils.d(TAG + "回调--蓝牙回调--指纹管理-操作成功", "resultTypePWD=" + resultTypePWD);
                        if (resultTypePWD){
                            // The password record value is the 4-length form of the id followed by
                            // eight zeros, reported under key 1014.
                            String keyVluePWD = LockHelp.getStringForLength(have_pwd, 4) + "00000000";
                            String desc_0 = getString(R.string.lockEventDescDelPwd0);
                            String desc_1 = getString(R.string.lockEventDescDelPwd1);
                            String desc = userType==0?desc_0:desc_1;
                            requestServicesReportPrivateItemData(desc, "21", "1014", keyVluePWD);
                            have_pwd = "";
                            map.put("have_pwd", have_pwd);
                            ivLockKeyUserSetPwd.setVisibility(View.GONE);
                            // Clearing have_pwd first makes the server update send an empty
                            // password; the dialog is closed by its reply.
                            requestServicesAddOrUpdateItemOwnUser();
                        }else{
                            dismissDoingDialog();
                        }
                        esmlLockKeyUserSetPwd.resetStatus();
                        break;
                }
            }
        });
    }
}
