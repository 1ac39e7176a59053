/*
 * Bridges the lock SDK's single BleDataSendCallback to the app's screens. One static
 * BlueThCallbackApi instance is registered with BluetoothSuperApi, and each SDK callback it
 * receives goes to whichever listener of the matching small interface sits in a static
 * WeakReference field. Screens get the singleton through getInstance, which registers the SDK
 * callback on first use and replaces the connect-failure listener on every call, and then call the
 * regist methods for the results they wait for. Every slot is static and weakly held, so the last
 * registration of each kind wins for the whole process, and callbacks whose listener is absent or
 * collected are dropped.
 */
package com.smarthome.mili.mihome.family.utils.helputils;

import android.content.Context;

import com.pritatec.smartsdk.bleself.BluetoothSuperApi;
import com.pritatec.smartsdk.bleself.comm.BleDataSendCallback;
import com.pritatec.smartsdk.bleself.entity.BleStructRecordList;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BlueToothCallBackHelp {
    /**
     * The one SDK callback object, created in the static block so that register and unRegister
     * always hand the same instance to BluetoothSuperApi; removal depends on passing that
     * identical object.
     */
    private static BlueThCallbackApi   singleAPIBluth;
    /**
     * Lazily created singleton; only the first getInstance call creates it and registers the SDK
     * callback.
     */
    private static BlueToothCallBackHelp singleBluTh;
    private static Context             mCntext;
    private static String              tag;
    /**
     * Listener slots read by BlueThCallbackApi, each holding at most one listener of its kind. The
     * WeakReference lets a screen be garbage-collected without unregistering; after that get()
     * returns null and the matching callback is skipped rather than failing.
     */
    public static WeakReference<ConnectFail> infaceConnectFail;
    public static WeakReference<BlueThUnlock> infaceBlueThUnlock;
    public static WeakReference<GetRecords> infaceGetRecords;
    public static WeakReference<CardManagement> infaceCardManagement;
    public static WeakReference<DoorPwdManagement8> infaceDoorPwdManagement8;
    public static WeakReference<FingerManagement> infaceFingerManagement;
    public static WeakReference<SetUersPin> infaceSetUersPin;
    public static WeakReference<QryLockInfo> infaceQryLockInfo;
    public static WeakReference<SetLockParam> infaceSetLockParam;
    public static WeakReference<SetOrCancelDoorOpen> infaceSetOrCancelDoorOpen;
    public static WeakReference<SyncFunctionData> infaceSyncFunctionData;
    public static WeakReference<SetTimePwd> infaceSetTimePwd;

    static {
        singleAPIBluth = new BlueThCallbackApi();
    }

    private int resultCode=1;


    private BlueToothCallBackHelp() {
    }

    /**
     * The Context argument is not stored. Every call, first or later, replaces the connect-failure
     * listener, so the caller passed last receives the OnBle* failures. After unRegister, only a
     * direct register call attaches the callback again, because getInstance skips registration
     * once the singleton exists.
     */
    public static BlueToothCallBackHelp getInstance(Context mCntext, ConnectFail infaceConnectFail) {
        if(singleBluTh==null){
            singleBluTh=new BlueToothCallBackHelp();
            register();
        }
        singleBluTh.registBlueThConnectFail(infaceConnectFail);
        return singleBluTh;
    }

    /**
     * Hands the shared callback to BluetoothSuperApi; unRegister removes that same instance, so
     * the two calls pair up.
     */
    public static void register(){
        BluetoothSuperApi.registerBluetoothCallback(singleAPIBluth);
    }

    public static  void unRegister(){
        BluetoothSuperApi.unRegisterBluetoothCallback(singleAPIBluth);
    }

    /**
     * Though this is an instance method, it writes a static slot, as do all the regist methods
     * below. A new listener therefore replaces the earlier one for every holder of the singleton.
     */
    public void  registBlueThConnectFail(ConnectFail infaceConnectFail){
        this.infaceConnectFail=new WeakReference<>(infaceConnectFail);
    }
    /**
     * --------smartlock---------
     */

    /*************************************1.蓝牙连接信息提示--登录失败，断开连接情况(开门用的连接)************************************************************/
    public static interface ConnectFail {
        /**
         * nResult is one of the codes BlueThCallbackApi sends: 3000 to 3003 come from the OnBle*
         * connection callbacks with operationId 0, and 3004 comes from OnDataSendDealTimeout
         * together with the SDK's operationId.
         */
        void connectFail(int nResult, byte operationId);
    }

    /**
     * 注册开门回到方法
     */
    public void  registBlueThUnlock(BlueThUnlock infaceBlueThUnlock){
        this.infaceBlueThUnlock=new WeakReference<BlueThUnlock>(infaceBlueThUnlock);
    }

    /**
     *解除注册开门回到方法
     */
    public void  unRegistBlueThUnlock(BlueThUnlock infaceBlueThUnlock){
        // Clears the slot only when the given listener is the one stored now. A screen that
        // unregisters late therefore cannot remove a newer screen's listener. Passing null also
        // clears the slot once the stored listener has been collected, since get() then returns
        // null.
        if(this.infaceBlueThUnlock!=null&&infaceBlueThUnlock==this.infaceBlueThUnlock.get()){
            LogUtils.d("接触绑定");
            this.infaceBlueThUnlock=null;
        }
    }
    /*************************************2.开门回调************************************************************/
    public static interface  BlueThUnlock{
        void OnCommTransUnlock(byte status, short msgId );
    }


    /**
     * 注册开门记录回调方法
     */
    public void  registBlueThGetRecords(GetRecords infaceGetRecords){
        this.infaceGetRecords=new WeakReference<GetRecords>(infaceGetRecords);
    }
    /*************************************3.获取蓝牙开门记录************************************************************/
    public static interface GetRecords{
        /**
         * Both GetRecords methods share one slot, so the listener registered for record info also
         * receives the full record list.
         */
        void OnCommTransGetRecordInfo(byte result, byte response, short currentTime, short totalCount,short writeIndex);
        void OnCommTransGetRecords(ArrayList<BleStructRecordList> regList);
    }

    /**
     * 注册卡管理方法
     */
    public void  registBlueThCardManagement(CardManagement infaceCardManagement){
        this.infaceCardManagement=new WeakReference<CardManagement>(infaceCardManagement);
    }

    /**
     * Unlike unRegistBlueThUnlock, this clears the slot without checking which listener registered
     * it; the password and fingerprint variants behave the same way.
     */
    public void  unRegistBlueThCardManagement(){
        this.infaceCardManagement=null;
    }
    /*************************************4.卡管理************************************************************/
    public static interface CardManagement{
        void OnCommDoorCardManagement(byte status);
        /**
         * CardManagement, DoorPwdManagement8 and FingerManagement all declare this status method,
         * but BlueThCallbackApi passes each status report to only one of them, chosen by a fixed
         * priority.
         */
        void OnCommDoorUpExecutionStatus(byte operation, byte result,  short id);
    }


    /**
     * 注册密码管理方法
     */
    public void  registBlueThDoorPwdManagement8(DoorPwdManagement8 infaceDoorPwdManagement8){
        this.infaceDoorPwdManagement8=new WeakReference<DoorPwdManagement8>(infaceDoorPwdManagement8);
    }
    /**
     * Clears the password slot unconditionally, whoever registered it.
     */
    public void  unRegistBlueThDoorPwdManagement8(){
        this.infaceDoorPwdManagement8=null;
    }
    /*************************************5.密码管理************************************************************/
    public static interface DoorPwdManagement8{
        void OnCommDoorDoorPwdManagement(byte status);
        void OnCommDoorUpExecutionStatus(byte operation, byte result,  short id);
    }

    /**
     * 注册指纹管理方法
     */
    public void  registBlueThFingerManagement(FingerManagement infaceFingerManagement){
        this.infaceFingerManagement=new WeakReference<FingerManagement>(infaceFingerManagement);
    }
    /**
     * Clears the fingerprint slot unconditionally; because fingerprint has the highest priority
     * for status reports, this lets card or password listeners receive them.
     */
    public void  unRegistBlueThFingerManagement(){
        this.infaceFingerManagement=null;
    }
    /*************************************6.指纹管理************************************************************/
    public static interface FingerManagement{
        void OnCommDoorFingerManagement(byte status);
        void OnCommDoorUpExecutionStatus(byte operation, byte result,  short id);
    }


    /**
     *设置管理员回调方法方法
     */
    public void  registBlueThSetUersPin(SetUersPin infaceSetUersPin){
        this.infaceSetUersPin=new WeakReference<SetUersPin>(infaceSetUersPin);
    }
    /*************************************7.设置管理员回调************************************************************/
    public static interface SetUersPin{
        void OnCommTransSetUersPin(byte status);
    }



    /**
     *查询锁信息回调方法方法
     */
    public void  registBlueThQryLockInfo(QryLockInfo infaceQryLockInfo){
        this.infaceQryLockInfo=new WeakReference<QryLockInfo>(infaceQryLockInfo);
    }
    /*************************************8.查询锁信息回调************************************************************/
    public interface QryLockInfo{
        void OnCommTransQryLockInfo(byte status, byte arg1, byte arg2, byte arg3, byte arg4, byte arg5, byte modelType);
    }


    /**
     *设置锁参数回调方法方法
     */
    public void  registBlueThSetLockParam(SetLockParam infaceSetLockParam){
        this.infaceSetLockParam=new WeakReference<SetLockParam>(infaceSetLockParam);
    }
    /*************************************9.设置锁参数回调************************************************************/
    public interface SetLockParam{
        void OnCommTransSetLockParam(byte status);

        /**
         * Both set and get results of the lock parameters go to the same SetLockParam slot.
         */
        void  OnCommTransGetLockParam(byte status,byte powerAlertValue,  short lockLipensationTime, byte loseDoorCheck,   byte pwdLen);
    }


    /**
     *设置或者取消时间锁回调方法方法
     */
    public void  registBlueThSetOrCancelDoorOpen(SetOrCancelDoorOpen infaceSetOrCancelDoorOpen){
        this.infaceSetOrCancelDoorOpen=new WeakReference<SetOrCancelDoorOpen>(infaceSetOrCancelDoorOpen);
    }
    /*************************************10.设置或者取消定时回调************************************************************/
    public interface SetOrCancelDoorOpen{

        /**
         * Set and cancel results share one slot, so a single listener must handle both.
         */
        void OnCommTransSetDoorOpen(byte status, short msgId);
        void OnCommTransCancelDoorOpen(byte status, short msgId);
    }


    /**
     * 注册同步功能数据
     */
    public void  registBlueThSyncFunctionData(SyncFunctionData infaceSyncFunctionData){
        this.infaceSyncFunctionData=new WeakReference<SyncFunctionData>(infaceSyncFunctionData);
    }
    /*************************************11.同步功能数据************************************************************/
    public interface SyncFunctionData{
         void OnCommDoorSyncFunctionData(byte status,short arg1,short arg2);
    }

    /**
     * 注册同步时间密码
     */
    public void  registBlueThSyncFunctionData(SetTimePwd infaceSetTimePwd){
        // Overload of registBlueThSyncFunctionData that takes a SetTimePwd and fills the
        // SetTimePwd slot, not the SyncFunctionData one; Java picks it by the argument's static
        // type.
        this.infaceSetTimePwd=new WeakReference<SetTimePwd>(infaceSetTimePwd);
    }
    /*************************************12.同步时间密码回调************************************************************/
    public interface SetTimePwd{
        void OnCommTransSetTimePwd(byte status);
    }

    /**
     * 描述：蓝牙回调接口
     */
    public static class BlueThCallbackApi implements BleDataSendCallback {

        /**
         * Each OnBle* failure passes a fixed code to the live ConnectFail listener and returns the
         * same code to the SDK, whether or not anyone was notified. Here the code is 3000 with
         * operationId 0.
         */
        @Override
        public int OnBleDisEnable() {
            if(infaceConnectFail!=null&&infaceConnectFail.get()!=null){
                infaceConnectFail.get().connectFail(3000,(byte) 0);
            }
            return 3000;
        }

        /**
         * Same pattern with code 3001 and operationId 0.
         */
        @Override
        public int OnBleDevUnavailable() {
            if(infaceConnectFail!=null&&infaceConnectFail.get()!=null){
                infaceConnectFail.get().connectFail(3001,(byte) 0);
            }
            return 3001;
        }

        /**
         * Same pattern with code 3002 and operationId 0.
         */
        @Override
        public int OnBleDevConnectTimeout() {
            if(infaceConnectFail!=null&&infaceConnectFail.get()!=null){
                infaceConnectFail.get().connectFail(3002,(byte) 0);
            }
            return 3002;
        }

        /**
         * Same pattern with code 3003 and operationId 0.
         */
        @Override
        public int OnBleDevLoginTimeout() {
            if(infaceConnectFail!=null&&infaceConnectFail.get()!=null){
                infaceConnectFail.get().connectFail(3003,(byte) 0);
            }
            return 3003;
        }

        /**
         * The only failure that passes the SDK-supplied operationId on instead of 0, with code
         * 3004.
         */
        @Override
        public int OnDataSendDealTimeout(byte operationId) {
            if(infaceConnectFail!=null&&infaceConnectFail.get()!=null){
                infaceConnectFail.get().connectFail(3004, operationId);
            }
            return 3004;
        }

        /**
         * Logs every unlock result, then forwards status and value unchanged; returns 0 whether or
         * not a listener received it.
         */
        @Override
        public int OnCommTransUnlock(byte status, short msgId) {
            LogUtils.d("开门回调");
            if(infaceBlueThUnlock!=null&&infaceBlueThUnlock.get()!=null){
                infaceBlueThUnlock.get().OnCommTransUnlock(status,msgId);
            }
            return 0;
        }

        /**
         * Results such as reset, voice choice, set time, broadcast, messy password, authorised
         * unlock and the action duration have no listener slot here; they are acknowledged with 0
         * and otherwise ignored.
         */
        @Override
        public int OnCommTransReset(byte arg0) {
            return 0;
        }

        @Override
        public int OnCommTransVoiceChoice(byte arg0) {
            return 0;
        }



        @Override
        public int OnCommTransSetTime(byte arg0) {
            return 0;
        }

        @Override
        public int OnCommTransSetBroadcast(byte arg0) {
            return 0;
        }
        /**
         * 方法说明：获取记录信息回调
         */
        @Override
        public int OnCommTransGetRecordInfo(byte result, byte response, short currentTime, short totalCount,short writeIndex) {
            if(infaceGetRecords!=null&&infaceGetRecords.get()!=null){
                infaceGetRecords.get().OnCommTransGetRecordInfo(result,response,currentTime,totalCount,writeIndex);
            }
            return 0;
        }
        @Override
        public int OnCommTransSetMessyPwd(byte arg0) {
            return 0;
        }

        /**
         * 方法说明：获取锁全部开门记录回调
         *
         * @param regList 回调
         *                <p>
         */
        @Override
        public int OnCommTransGetRecords(ArrayList<BleStructRecordList> regList) {
            // Passes the SDK's list reference on without copying it here.
            if(infaceGetRecords!=null&&infaceGetRecords.get()!=null){
                infaceGetRecords.get().OnCommTransGetRecords(regList);
            }
            return 0;
        }
        @Override
        public int OnCommTransAuthUnlock(byte arg0, short arg1) {
            return 0;
        }

        /**
         * 方法说明：查询锁信息回调
         */
        @Override
        public int OnCommTransQryLockInfo(byte status, byte arg1, byte arg2, byte arg3, byte arg4, byte arg5, byte modelType) {
            if(infaceQryLockInfo!=null&&infaceQryLockInfo.get()!=null){
                infaceQryLockInfo.get().OnCommTransQryLockInfo(status,arg1,arg2,arg3, arg4, arg5,modelType);
            }
            return 0;
        }

        /**
         * 方法说明：设置管理员（添加管理员密钥）回调
         */
        @Override
        public int OnCommTransSetUersPin(byte status) {
            if(infaceSetUersPin!=null&&infaceSetUersPin.get()!=null){
                infaceSetUersPin.get().OnCommTransSetUersPin(status);
            }
            return 0;
        }

        /**
         * 方法说明：获取管理员回调
         */
        @Override
        public int OnCommTransGetUersPin(byte arg0, String arg1) {
            // The admin PIN read result has no slot and is dropped with 0.
            return 0;
        }

        @Override
        public int OnCommTransSetTimePwd(byte status) {
            if(infaceSetTimePwd!=null&&infaceSetTimePwd.get()!=null){
                infaceSetTimePwd.get().OnCommTransSetTimePwd(status);
            }
            return 0;
        }


        /**
         * 方法说明：设置锁参数回调
         */
        @Override
        public int OnCommTransSetLockParam(byte status) {
            if(infaceSetLockParam!=null&&infaceSetLockParam.get()!=null){
                infaceSetLockParam.get().OnCommTransSetLockParam(status);
            }
            return 0;
        }

        @Override
        public int OnCommTransGetLockParam(byte status, byte powerAlertValue, short lockLipensationTime, byte loseDoorCheck, byte pwdLen) {
            if(infaceSetLockParam!=null&&infaceSetLockParam.get()!=null){
                infaceSetLockParam.get().OnCommTransGetLockParam(status,powerAlertValue, lockLipensationTime,  loseDoorCheck,  pwdLen);
            }
            return 0;
        }

        @Override
        public int OnCommTransSetActionDur(byte arg0) {

            return 0;
        }

        @Override
        public int OnCommTransSetDoorOpen(byte status, short msgId) {
            if(infaceSetOrCancelDoorOpen!=null&&infaceSetOrCancelDoorOpen.get()!=null){
                infaceSetOrCancelDoorOpen.get().OnCommTransSetDoorOpen(status,msgId);
            }
            return 0;
        }
        /**
         *  取消时间锁
         */
        @Override
        public int OnCommTransCancelDoorOpen(byte status, short msgId) {
            if(infaceSetOrCancelDoorOpen!=null&&infaceSetOrCancelDoorOpen.get()!=null){
                infaceSetOrCancelDoorOpen.get().OnCommTransCancelDoorOpen(status,msgId);
            }
            return 0;
        }

        /**
         * Routes one status report to a single listener by fixed priority: fingerprint, then card,
         * then password, returning as soon as one receives it. Example: with both FingerManagement
         * and CardManagement slots live, only the fingerprint listener sees the status. A card
         * screen gets it only after the fingerprint slot is cleared or its listener is collected.
         * Returns 0 also when no slot is live.
         */
        @Override
        public int OnCommDoorUpExecutionStatus(byte operation, byte result, short id) {
            LogUtils.d("回调--蓝牙回调--指纹密码卡管理-操作成功","arg0="+operation +"arg1="+result+"arg2="+id);
            if(infaceFingerManagement!=null&&infaceFingerManagement.get()!=null){
                infaceFingerManagement.get().OnCommDoorUpExecutionStatus(operation,result,id);
                return 0;
            }

            if(infaceCardManagement!=null&&infaceCardManagement.get()!=null){
                infaceCardManagement.get().OnCommDoorUpExecutionStatus(operation,result,id);
                return 0;
            }

            if(infaceDoorPwdManagement8!=null&&infaceDoorPwdManagement8.get()!=null){
                infaceDoorPwdManagement8.get().OnCommDoorUpExecutionStatus(operation,result,id);
                return 0;
            }
            return 0;
        }

        @Override
        public int OnCommDoorSyncFunctionData(byte status, short arg1, short arg2) {
            if(infaceSyncFunctionData!=null&&infaceSyncFunctionData.get()!=null){
                infaceSyncFunctionData.get().OnCommDoorSyncFunctionData(status,arg1,arg2);
            }

            return 0;
        }

        /**
         * The password command's own result goes only to the password slot, without the priority
         * used for status reports.
         */
        @Override
        public int OnCommDoorDoorPwdManagement(byte status) {
            if(infaceDoorPwdManagement8!=null&&infaceDoorPwdManagement8.get()!=null){
                infaceDoorPwdManagement8.get().OnCommDoorDoorPwdManagement(status);
            }
            return 0;
        }

        /**
         * The card command's own result goes only to the card slot.
         */
        @Override
        public int OnCommDoorCardManagement(byte status) {
            if(infaceCardManagement!=null&&infaceCardManagement.get()!=null){
                infaceCardManagement.get().OnCommDoorCardManagement(status);
            }
            return 0;
        }

        /**
         * The fingerprint command's own result goes only to the fingerprint slot.
         */
        @Override
        public int OnCommDoorFingerManagement(byte status) {
            if(infaceFingerManagement!=null&&infaceFingerManagement.get()!=null){
                infaceFingerManagement.get().OnCommDoorFingerManagement(status);
            }
            return 0;
        }

        /**
         * Face management has no slot and is acknowledged with 0.
         */
        @Override
        public int OnCommDoorFaceManagement(byte arg0) {
            return 0;
        }
    }
}
