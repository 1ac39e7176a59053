/*
 * Bluetooth actions for screens that need no lock session of their own: adapter state, scanning
 * (both through BluetoothSuperApi) and a one-shot unlock of a door or lock by MAC and PIN, whose
 * result goes to the given callback instead of the shared BleDataSendCallback. Failure codes are
 * those of the lock callbacks: 3000 Bluetooth off, 3001 device unavailable, 3002 connect timeout,
 * 3003 login refused, 3004 no answer, 1 door did not open.
 */
package com.pritatec.smartsdk.bleself;

import android.content.Context;

import com.pritatec.smartsdk.bleself.comm.BleCommandSender;
import com.pritatec.smartsdk.bleself.comm.BleDataSendCallback;

public class BluetoothApiAction {

    public static boolean bleActionIsEnable(Context context) {
        return BluetoothSuperApi.bleActionIsEnable(context);
    }

    public static boolean bleActionSetEnable(Context context, boolean isEnable) {
        return BluetoothSuperApi.bleActionSetEnable(context, isEnable);
    }

    public static void bleActionStartDiscovery(Context context, int scanTime, int periTime, int scanTimes, IBluetoothScanCallback<Object> callback) {
        BluetoothSuperApi.bleActionStartDiscovery(context, scanTime, periTime, scanTimes, callback);
    }

    public static void bleActionUnlock(String mac, String pin, Context context, IBluetoothApiCallback<Object> callback) {
        BleCommandSender sender = new BleCommandSender(context);
        sender.setDataSendCallback(new BleDataSendCallback() {
            @Override
            public int OnBleDisEnable() {
                callback.onFailure(3000, "bluetooth disabled");
                return 3000;
            }

            @Override
            public int OnBleDevUnavailable() {
                callback.onFailure(3001, "device unavailable");
                return 3001;
            }

            @Override
            public int OnBleDevConnectTimeout() {
                callback.onFailure(3002, "connect timeout");
                return 3002;
            }

            @Override
            public int OnBleDevLoginTimeout() {
                callback.onFailure(3003, "login refused");
                return 3003;
            }

            @Override
            public int OnDataSendDealTimeout(byte operationId) {
                callback.onFailure(3004, "no answer");
                return 3004;
            }

            @Override
            public int OnCommTransUnlock(byte status, short msgId) {
                // As on the lock screen: no alarm bit (0-3) set, or the failure bit 5 clear, means opened.
                if ((status & 0x0F) == 0 || (status & 0x20) == 0) {
                    callback.onSuccess(status);
                } else {
                    callback.onFailure(1, "door not opened");
                }
                return 0;
            }
        });
        sender.sendUnlockByOption(mac.toUpperCase(), pin, (byte) 1, (short) 0, (byte) 8, true, false);
    }
}
