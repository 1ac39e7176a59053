/*
 * Static front end over a BLE scanning manager and a command sender. The bleAction methods switch
 * the adapter on or off and run scans. During a scan, only devices whose name contains the filter
 * text are forwarded to one stored listener. Each request method hands its arguments to the shared
 * BleCommandSender and maps the outcome to an int code. initBluetoothSDK must run first, or every
 * request returns Error_Code_100's code without sending. All state lives in static fields, so one
 * listener and one sender serve the whole process.
 */
package com.pritatec.smartsdk.bleself;

import android.content.Context;

import com.pritatec.smartsdk.bleself.comm.BleDataSendCallback;
import com.pritatec.smartsdk.bleself.comm.BleCommandSender;
import com.pritatec.smartsdk.bleself.comm.BleErrorCode;
import com.mt.sdk.ble.MTBLEDevice;
import com.mt.sdk.ble.MTBLEManager;
import com.mt.sdk.ble.model.ErroCode;

public class BluetoothSuperApi {

    /**
     * Context from the latest initBluetoothSDK call; the sender built there receives it.
     */
    private static Context context;
    /**
     * Only the listener from the latest bleActionStartDiscovery call receives events, including
     * late events from an earlier scan.
     */
    private static IBluetoothScanCallback<Object> scanListener;
    /**
     * Matched anywhere in the name, case-sensitively, through indexOf.
     */
    private static final String SCAN_NAME_FILTER = "BLE_OPEN"; //定义广播名称过滤器
    /**
     * Kept so unRegisterBluetoothCallback can tell whether it is removing the callback it was
     * given.
     */
    private static BleDataSendCallback sendCallback;
    private static BleCommandSender commandSender;

    /**
     * Returns false when getInstance yields null, otherwise the manager's enabled flag.
     */
    public static boolean bleActionIsEnable(Context context){
        boolean flag =false;
        MTBLEManager mtbleManager=MTBLEManager.getInstance(context);
        if(mtbleManager!=null){
            flag = mtbleManager.isEnable();
        }
        return flag;
    }
    /**
     * 开启或关闭蓝牙
     */
    public static boolean bleActionSetEnable(Context context, boolean isEnable){
        // true means only that a manager existed and enable was asked for, not that the adapter
        // changed state.
        boolean flag =false;
        MTBLEManager mtbleManager=MTBLEManager.getInstance(context);
        if(mtbleManager!=null){
            mtbleManager.enable(isEnable);
            flag = true;
        }
        return flag;
    }

    /**
     * 开启蓝牙设备扫描
     */
    public static void bleActionStartDiscovery(Context context, int scan_time, int peri_time, int scan_times, IBluetoothScanCallback<Object> pMLBluetoothCallback){
        // The timing and count arguments go unchanged to startScan in FAST mode; with no manager,
        // nothing starts and the listener is not stored.
        MTBLEManager mtbleManager=MTBLEManager.getInstance(context);
        if(mtbleManager!=null){
            scanListener = pMLBluetoothCallback;
            //开始扫描
            mtbleManager.startScan(MTBLEManager.ScanMode.FAST, null,
                    mtScanCallback, scan_time, peri_time, scan_times);
        }
    }
    /**
     * One shared callback for every scan; each event goes to whatever scanListener holds at that
     * moment.
     */
    public static MTBLEManager.MTScanCallback mtScanCallback = new MTBLEManager.MTScanCallback() {
        @Override
        public void onScan(MTBLEDevice pMTBLEDevice) {
            // Concatenating with "" turns a null name into the text "null", which never contains
            // the filter, so unnamed devices are skipped without a null check.
            String bluetoothSysName = ""+pMTBLEDevice.getDevice().getName();
            int filterIndex = bluetoothSysName.indexOf(SCAN_NAME_FILTER);
            if(filterIndex!=-1){
                scanListener.onScan(pMTBLEDevice);
            }
        }
        @Override
        public void onScanFail(int errorCode, String errorMessage) {
            // Failures and scan end are passed on unfiltered; onScanOver drops the library's error
            // code.
            scanListener.onScanFail(errorCode, errorMessage);
        }
        @Override
        public void onScanOver(ErroCode pErroCode) {
            scanListener.onScanOver();
        }
    };

    /**
     * 停止扫描
     */
    public static void bleActionStopDiscovery(Context context){
        MTBLEManager mtbleManager=MTBLEManager.getInstance(context);
        if(mtbleManager!=null){
            //停止扫描
            mtbleManager.stopScan();
        }
    }

    /**
     * 初始化
     */
    public static boolean initBluetoothSDK(Context mContext) {
        // Each call discards the previous sender and builds a new one without passing on
        // sendCallback, so registerBluetoothCallback has to run again afterwards.
        context = mContext;
        if (commandSender != null) {
            commandSender = null;
        }
        commandSender = new BleCommandSender(context);
        return true;
    }




    /**
     * 注册回调
     */
    public static void registerBluetoothCallback(BleDataSendCallback pMLBluetoothCallback) {
        // Stored even with no sender, but only applied to a sender at this moment; a sender
        // created later by initBluetoothSDK starts without it.
        sendCallback = pMLBluetoothCallback;
        if( commandSender!=null){
            commandSender.setDataSendCallback( sendCallback);
        }
    }

    /**
     * 注销回调
     */
    public static void unRegisterBluetoothCallback(BleDataSendCallback pMLBluetoothCallback) {
        if (commandSender != null) {
            // Only the currently registered instance is removed; any other argument does nothing,
            // and sendCallback itself stays set.
            if (sendCallback == pMLBluetoothCallback) {
                commandSender.setDataSendCallback(null);
            }
        }
    }

    /**
     * 开门密码管理
     * @param mac 设备mac地址
     * @param bluetoothSysCode 设备序列号
     * @return 错误码
     */
    public static int request6DoorPwdManagement(String mac,String bluetoothSysCode,
                                                byte lockOrUnlockType, short companyId, String icCardID, boolean require_ack, boolean isEncrypt) {
        // All request methods share this mapping. Error_Code_0 means the sender call returned, and
        // Error_Code_100 means there is no sender yet. Error_Code_1 means something threw,
        // including the NullPointerException a null mac raises at toUpperCase. The int returned is
        // that constant's getCode.
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null){
                // Lower-case hex letters in the MAC are upper-cased, so the sender always sees one
                // case; all other arguments pass unchanged.
                commandSender.send6DoorPwdManagement(mac.toUpperCase(),bluetoothSysCode, lockOrUnlockType,companyId ,icCardID, require_ack,isEncrypt );
                // Chosen as soon as the call returns without throwing.
                bleErrorCode = BleErrorCode.Error_Code_0;

            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }
        return bleErrorCode.getCode();
    }



    /**
     * 开门密码管理
     * @return 错误码
     * */
    public static int request8DoorPwdManagement(String mac,String bluetoothSysCode,byte msg_id,
                                                short companyId, String md5OpenLockPwd,
                                                boolean need_ack,boolean isEncrypt) {

        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // Same mapping as the 6 variant, but msg_id and the md5OpenLockPwd string go to
                // send8DoorPwdManagement, with need_ack as the acknowledgement flag.
                commandSender.send8DoorPwdManagement(mac.toUpperCase(), bluetoothSysCode, msg_id, companyId, md5OpenLockPwd, need_ack, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }



        return bleErrorCode.getCode();
    }


    /**
     * 授权开锁
     * @return 错误码
     */
    public static int requestAuthUnlock(String mac,String bluetoothSysCode,
                                        byte optionType, short sub_msgid, byte port, boolean requireAck, boolean isEncrypt) {

        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // optionType, sub_msgid and port pass straight through; requestCancelDoorOpen and
                // requestSetDoorOpen take the identical argument list.
                commandSender.sendAuthUnlock(mac.toUpperCase(), bluetoothSysCode, optionType, sub_msgid, port, requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }


    /**
     * 取消常开
     * @return 错误码
     */
    public static int requestCancelDoorOpen(String mac,String bluetoothSysCode,
                                            byte optionType, short sub_msgid, byte port, boolean requireAck, boolean isEncrypt) {
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // Differs from requestAuthUnlock only in calling sendCancelDoorOpen.
                commandSender.sendCancelDoorOpen(mac.toUpperCase(), bluetoothSysCode, optionType, sub_msgid, port, requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }



    /**
     * Ic卡管理
     * @return 错误码
     */
    public static int requestCardManagement(String mac,String bluetoothSysCode,
                                            byte optionType, short sub_msgid, boolean requireAck, boolean isEncrypt) {

        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // No port here: card, face and time-password requests send only optionType and
                // sub_msgid besides the two flags.
                commandSender.sendCardManagement(mac.toUpperCase(), bluetoothSysCode, optionType, sub_msgid , requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }
    /**
     * 设置锁内数据回显功能的开启与关闭
     * @return 错误码
     */
    public static int requestEchoData(String mac,String bluetoothSysCode,
                                      byte optionType, byte setStatus, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // setStatus is one byte passed as is; requestSetActionDur has the same shape but
                // calls sendSetActionDur.
                commandSender.sendEchoData(mac.toUpperCase(), bluetoothSysCode, optionType, setStatus , requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }
        return bleErrorCode.getCode();
    }

    /**
     * 人脸管理
     * @return 错误码
     */
    public static int requestFaceManagement(String mac, String bluetoothSysCode,
                                            byte optionType, short sub_msgid, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // Same argument list as requestCardManagement, routed to sendFaceManagement.
                commandSender.sendFaceManagement(mac.toUpperCase(), bluetoothSysCode, optionType, sub_msgid , requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }


    /**
     * 指纹管理
     * @return 错误码
     */
    public static int requestFingerManagement(String mac, String bluetoothSysCode,
                                              byte optionType, short sub_msgid,
                                              byte subOption, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // subOption follows sub_msgid, the same order requestGetRecords uses.
                commandSender.sendFingerManagement(mac.toUpperCase(), bluetoothSysCode, optionType, sub_msgid , subOption , requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }

    /**
     * 获取指定记录的信息
     * @return 错误码
     */
    public static int requestGetRecordInfo(String mac, String bluetoothSysCode,
                                           byte optionType,
                                           boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // Besides the two flags, only optionType is sent.
                commandSender.sendGetRecordInfo(mac.toUpperCase(), bluetoothSysCode, optionType, requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }



    /**
     * 获取记录信息
     * @return 错误码
     */
    public static int requestGetRecords(String mac, String bluetoothSysCode,
                                        byte optionType, short sub_msgid, byte subOption, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // Same argument shape as requestFingerManagement, routed to sendGetRecords.
                commandSender.sendGetRecords(mac.toUpperCase(), bluetoothSysCode, optionType, sub_msgid , subOption , requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }


    /**
     * 编号获取用户
     * @return 错误码
     */
    public static int requestGetUersPin(String mac, String bluetoothSysCode, byte uid, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // uid is a single byte, so only values from -128 to 127 can be passed.
                commandSender.sendGetUserPin(mac.toUpperCase(), bluetoothSysCode, uid, requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;

            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }


    /**
     * 查询锁信息
     * @return 错误码
     */
    public static int requestQryLockInfo(String mac,String bluetoothSysCode, byte msgid, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // msgid is a byte and goes to sendQueryLockInfo unchanged.
                commandSender.sendQueryLockInfo(mac.toUpperCase(), bluetoothSysCode, msgid, requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }


    /**
     * 设置动作时长
     * @return 错误码
     */
    public static int requestSetActionDur(String mac,String bluetoothSysCode,
                                          byte optionType, byte setStatus, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // setStatus passes through as one byte.
                commandSender.sendSetActionDur(mac.toUpperCase(), bluetoothSysCode, optionType, setStatus , requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }

    /**
     * 设置广播参数
     * @return 错误码
     */
    public static int requestSetBroadcast(String mac,String bluetoothSysCode,
                                          byte datalength, byte data, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // datalength and data are each a single byte; requestVoiceChoice passes the same
                // pair to sendVoiceChoice.
                commandSender.sendSetBroadcast(mac.toUpperCase(), bluetoothSysCode, datalength, data , requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }


    /**
     * 设置开门
     * @return 错误码
     */
    public static int requestSetDoorOpen(String mac, String bluetoothSysCode, byte optionType, short sub_msgid, byte port, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // port follows sub_msgid, the same order requestAuthUnlock uses.
                commandSender.sendSetDoorOpen(mac.toUpperCase(), bluetoothSysCode, optionType, sub_msgid , port , requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }


    /**
     * 锁内参数修改操作
     * @return 错误码
     */
    public static int requestSetLockParam(String mac, String bluetoothSysCode,
                                          byte timeOut, byte powerAlertValue, short lockLipensationTime,
                                          byte loseDoorCheckBoolean, byte pwdLen, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // Full overload: timeOut, powerAlertValue, the short lockLipensationTime,
                // loseDoorCheckBoolean and pwdLen are sent in this order.
                commandSender.sendSetLockParam(mac.toUpperCase(), bluetoothSysCode, timeOut, powerAlertValue , lockLipensationTime , loseDoorCheckBoolean, pwdLen, requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }

    /**
     * 锁内参数修改操作
     * @return 错误码
     */
    public static int requestSetLockParam(String mac, String bluetoothSysCode, byte optionType, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // Short overload: after bluetoothSysCode, a byte followed directly by the two
                // booleans selects this form, which sends optionType only.
                commandSender.sendSetLockParamByOption(mac.toUpperCase(), bluetoothSysCode, optionType, requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }

    /**
     * 防偷窥干扰开关
     * @return 错误码
     */
    public static int requestSetMessyPwd(String mac, String bluetoothSysCode, byte optionType, byte booleanValue, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // booleanValue is a byte, not a Java boolean, and reaches the sender unchanged.
                commandSender.sendSetMessyPwd(mac.toUpperCase(), bluetoothSysCode, optionType, booleanValue , requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }

    /**
     * 锁内时间同步操作
     * @return 错误码
     */
    public static int requestSetTime(String mac, String bluetoothSysCode, byte optionType, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // No time value is passed from here; only optionType and the two flags reach
                // sendSetTime.
                commandSender.sendSetTime(mac.toUpperCase(), bluetoothSysCode, optionType, requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }



    /**
     * 设置时效密码
     * @return 错误码
     */
    public static int requestSetTimePwd(String mac, String bluetoothSysCode,
                                        byte optionType, short sub_msgid, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // sub_msgid is a short; no port is sent.
                commandSender.sendSetTimePwd(mac.toUpperCase(), bluetoothSysCode, optionType, sub_msgid, requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }
        return bleErrorCode.getCode();
    }


    /**
     * 编号添加/修改用户
     * @return 错误码
     */
    public static int requestSetUersPin(String mac, String bluetoothSysCode, byte optionType, String userPin, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // Only mac is dereferenced here, so a null userPin is passed on as is.
                commandSender.sendSetUserPin(mac.toUpperCase(), bluetoothSysCode, optionType, userPin , requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }

    /**
     * 设置编号用户
     * @return 错误码
     */
    public static int requestSetUersPin(String mac, String bluetoothSysCode, byte optionType, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // Chosen over the userPin overload when no String follows optionType.
                commandSender.sendSetUserPinByOption(mac.toUpperCase(), bluetoothSysCode, optionType, requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }

    /**
     * 同步功能数据
     * @return 错误码
     */
    public static int requestSyncFunctionData(String mac,String bluetoothSysCode, byte optionType, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // Besides the two flags, only optionType is sent.
                commandSender.sendSyncFunctionData(mac.toUpperCase(), bluetoothSysCode, optionType, requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }


    /**
     * 开锁
     * @return 错误码
     */
    public static int requestUnlock(String mac, String bluetoothSysCode,
                                    byte optionType, short occurrenceData, byte port, short long_short_status, short cancelOpenTime, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // Long overload: occurrenceData, port, long_short_status and cancelOpenTime go to
                // sendUnlock in that order, nine arguments in all.
                commandSender.sendUnlock(mac.toUpperCase(), bluetoothSysCode, optionType, occurrenceData , port , long_short_status, cancelOpenTime, requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;
            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }

    /**
     * 开锁
     * @return 错误码
     */
    public static int requestUnlock(String mac, String bluetoothSysCode, byte optionType, short sub_msgId, byte port, boolean requireAck, boolean isEncrypt){
        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // Seven-argument overload: sub_msgId and port go to sendUnlockByOption.
                commandSender.sendUnlockByOption(mac.toUpperCase(), bluetoothSysCode, optionType, sub_msgId , port , requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;

            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }


    /**
     * 设备语音选择
     * @return 错误码
     */
    public static int requestVoiceChoice(String mac, String bluetoothSysCode,
                                         byte datalength, byte data, boolean requireAck, boolean isEncrypt){

        BleErrorCode bleErrorCode;
        try {
            if(commandSender != null) {
                // The byte pair matches requestSetBroadcast's, but goes to sendVoiceChoice.
                commandSender.sendVoiceChoice(mac.toUpperCase(), bluetoothSysCode, datalength, data , requireAck, isEncrypt);
                bleErrorCode = BleErrorCode.Error_Code_0;

            }else{
                bleErrorCode = BleErrorCode.Error_Code_100;
            }
        } catch (Exception e) {
            bleErrorCode = BleErrorCode.Error_Code_1;
        }

        return bleErrorCode.getCode();
    }


}
