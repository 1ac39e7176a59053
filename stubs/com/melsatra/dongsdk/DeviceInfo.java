// Stand-in for the intercom SDK: a device as the intercom reports it (a calling door unit carries the call message).
package com.melsatra.dongsdk;

import com.melsatra.jnisdk.InfoDevice;

public class DeviceInfo {
    public int dwDeviceID;
    public String deviceName, deviceSerialNO, msg;

    public DeviceInfo(InfoDevice info) {
        this(info.dwDeviceID, info.deviceName, info.msg);
        deviceSerialNO = info.deviceSerialNO;
    }

    public DeviceInfo(int dwDeviceID, String deviceName, String msg) {
        this.dwDeviceID = dwDeviceID;
        this.deviceName = deviceName;
        this.msg = msg;
    }
}
