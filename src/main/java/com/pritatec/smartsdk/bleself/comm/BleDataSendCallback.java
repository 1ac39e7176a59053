/*
 * Answers of the lock to the commands BleCommandSender sends, and the ways a send can fail
 * (Bluetooth off, device unavailable, connect / login / answer timeout). Every method has a
 * do-nothing default so a listener overrides only what it waits for.
 */
package com.pritatec.smartsdk.bleself.comm;

import com.pritatec.smartsdk.bleself.entity.BleStructRecordList;

import java.util.ArrayList;

/**
 * Each default returns 0 and does nothing else, so a listener that overrides none of these methods
 * still compiles and quietly ignores every answer and failure.
 */
public interface BleDataSendCallback {
    default int OnBleDisEnable() { return 0; }

    default int OnBleDevUnavailable() { return 0; }

    /**
     * The failure callbacks take no arguments, so they do not say which request failed.
     */
    default int OnBleDevConnectTimeout() { return 0; }

    default int OnBleDevLoginTimeout() { return 0; }

    /**
     * Java bytes are signed, so an operationId of 0x80 or more arrives negative; compare with
     * operationId & 0xFF to read it as 0 to 255.
     */
    default int OnDataSendDealTimeout(byte operationId) { return 0; }

    /**
     * The same msgId argument also comes with OnCommTransAuthUnlock, OnCommTransSetDoorOpen and
     * OnCommTransCancelDoorOpen.
     */
    default int OnCommTransUnlock(byte status, short msgId) { return 0; }

    default int OnCommTransReset(byte status) { return 0; }

    default int OnCommTransVoiceChoice(byte status) { return 0; }

    default int OnCommTransSetTime(byte status) { return 0; }

    default int OnCommTransSetBroadcast(byte status) { return 0; }

    /**
     * Java shorts are signed, so totalCount or writeIndex above 32767 arrive negative; totalCount
     * & 0xFFFF gives the unsigned value.
     */
    default int OnCommTransGetRecordInfo(byte result, byte response, short currentTime, short totalCount, short writeIndex) { return 0; }

    default int OnCommTransSetMessyPwd(byte status) { return 0; }

    /**
     * Each element carries a user id, an operate code and the time as text, so a listener must
     * parse the time itself.
     */
    default int OnCommTransGetRecords(ArrayList<BleStructRecordList> regList) { return 0; }

    default int OnCommTransAuthUnlock(byte status, short msgId) { return 0; }

    /**
     * Of the six data bytes after status, only modelType has a name here.
     */
    default int OnCommTransQryLockInfo(byte status, byte arg1, byte arg2, byte arg3, byte arg4, byte arg5, byte modelType) { return 0; }

    default int OnCommTransSetUersPin(byte status) { return 0; }

    /**
     * This is the one answer that carries text: the pin comes as a String next to the status byte.
     */
    default int OnCommTransGetUersPin(byte status, String pin) { return 0; }

    default int OnCommTransSetTimePwd(byte status) { return 0; }

    default int OnCommTransSetLockParam(byte status) { return 0; }

    /**
     * lockLipensationTime is the only short here; the other three values are bytes.
     */
    default int OnCommTransGetLockParam(byte status, byte powerAlertValue, short lockLipensationTime, byte loseDoorCheck, byte pwdLen) { return 0; }

    default int OnCommTransSetActionDur(byte status) { return 0; }

    default int OnCommTransSetDoorOpen(byte status, short msgId) { return 0; }

    default int OnCommTransCancelDoorOpen(byte status, short msgId) { return 0; }

    /**
     * The door answer gives the operation and its result as separate bytes, plus a short id.
     */
    default int OnCommDoorUpExecutionStatus(byte operation, byte result, short id) { return 0; }

    default int OnCommDoorSyncFunctionData(byte status, short arg1, short arg2) { return 0; }

    default int OnCommDoorDoorPwdManagement(byte status) { return 0; }

    default int OnCommDoorCardManagement(byte status) { return 0; }

    default int OnCommDoorFingerManagement(byte status) { return 0; }

    default int OnCommDoorFaceManagement(byte status) { return 0; }
}
