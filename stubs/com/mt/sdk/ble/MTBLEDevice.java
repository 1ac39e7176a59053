// Stand-in for the MT BLE SDK: a scanned device with its averaged signal strength.
package com.mt.sdk.ble;

import android.bluetooth.BluetoothDevice;

public class MTBLEDevice {
    private final BluetoothDevice device;
    private int rssiSum, rssiCount;

    public MTBLEDevice(BluetoothDevice device) {
        this.device = device;
    }

    void addRssi(int rssi) {
        rssiSum += rssi;
        rssiCount++;
    }

    public BluetoothDevice getDevice() { return device; }
    public int getAvgRssi() { return rssiCount == 0 ? -100 : rssiSum / rssiCount; }

    @Override
    public boolean equals(Object o) {
        return o instanceof MTBLEDevice && ((MTBLEDevice) o).device.getAddress().equals(device.getAddress());
    }

    @Override
    public int hashCode() {
        return device.getAddress().hashCode();
    }
}
