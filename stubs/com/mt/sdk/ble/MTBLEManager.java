// Stand-in for the MT BLE SDK: BLE scanning over the platform's Bluetooth LE scanner.
package com.mt.sdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mt.sdk.ble.model.ErroCode;

import java.util.LinkedHashMap;
import java.util.Map;

public class MTBLEManager {
    public enum ScanMode { FAST, BALANCE, LOW_POWER }

    public interface MTScanCallback {
        void onScan(MTBLEDevice device);

        void onScanFail(int errorCode, String errorMessage);

        void onScanOver(ErroCode code);
    }

    private static MTBLEManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, MTBLEDevice> found = new LinkedHashMap<>();
    private ScanCallback scanCallback;
    private MTScanCallback callback;
    private Runnable next;

    public static synchronized MTBLEManager getInstance(Context context) {
        if (instance == null) instance = new MTBLEManager();
        return BluetoothAdapter.getDefaultAdapter() == null ? null : instance;
    }

    public boolean isEnable() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    public boolean enable(boolean on) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return on ? adapter.enable() : adapter.disable();
    }

    /** Scans scanTimes rounds of scanTime seconds with pauseTime seconds between them. */
    public void startScan(ScanMode mode, String nameFilter, MTScanCallback cb, int scanTime, int pauseTime, int scanTimes) {
        stopScan();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            cb.onScanFail(1, "bluetooth is off");
            return;
        }
        callback = cb;
        found.clear();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int type, ScanResult result) {
                String name = result.getDevice().getName();
                if (nameFilter != null && (name == null || !name.contains(nameFilter))) return;
                MTBLEDevice d = found.get(result.getDevice().getAddress());
                if (d == null) found.put(result.getDevice().getAddress(), d = new MTBLEDevice(result.getDevice()));
                d.addRssi(result.getRssi());
                cb.onScan(d);
            }

            @Override
            public void onScanFailed(int errorCode) {
                cb.onScanFail(errorCode, "scan failed");
            }
        };
        int rounds = Math.max(1, scanTimes);
        ScanSettings settings = new ScanSettings.Builder().setScanMode(mode == ScanMode.FAST ? ScanSettings.SCAN_MODE_LOW_LATENCY
                : mode == ScanMode.BALANCE ? ScanSettings.SCAN_MODE_BALANCED : ScanSettings.SCAN_MODE_LOW_POWER).build();
        round(scanner, settings, rounds, scanTime, pauseTime);
    }

    private void round(BluetoothLeScanner scanner, ScanSettings settings, int left, int scanTime, int pauseTime) {
        ScanCallback sc = scanCallback;
        scanner.startScan(null, settings, sc);
        next = () -> {
            scanner.stopScan(sc);
            if (left > 1) {
                next = () -> round(scanner, settings, left - 1, scanTime, pauseTime);
                handler.postDelayed(next, pauseTime * 1000L);
            } else {
                scanCallback = null;
                if (callback != null) callback.onScanOver(ErroCode.OK);
            }
        };
        handler.postDelayed(next, scanTime * 1000L);
    }

    public void stopScan() {
        if (next != null) handler.removeCallbacks(next);
        next = null;
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanCallback != null && scanner != null) scanner.stopScan(scanCallback);
        scanCallback = null;
    }
}
