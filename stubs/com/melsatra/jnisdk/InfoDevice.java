// Stand-in for the intercom SDK: raw description of an intercom device.
package com.melsatra.jnisdk;

import java.util.ArrayList;

public class InfoDevice {
    public int dwDeviceID, dwType, dwAccess, dwOnline;
    public boolean isShared;
    public String deviceName, deviceSerialNO, deviceIP, deviceVersion;
    public int dwWidth, dwHeight;
    public short wPort, wChannelCount;
    public int dwSdkTunnel;
    public String msg;
    public ArrayList<String> channelNames;

    public InfoDevice(int dwDeviceID, int dwType, int dwAccess, int dwOnline, boolean isShared, String deviceName,
                      String deviceSerialNO, String deviceIP, String deviceVersion, int dwWidth, int dwHeight, short wPort,
                      short wChannelCount, int dwSdkTunnel, String msg, ArrayList<String> channelNames) {
        this.dwDeviceID = dwDeviceID;
        this.dwType = dwType;
        this.dwAccess = dwAccess;
        this.dwOnline = dwOnline;
        this.isShared = isShared;
        this.deviceName = deviceName;
        this.deviceSerialNO = deviceSerialNO;
        this.deviceIP = deviceIP;
        this.deviceVersion = deviceVersion;
        this.dwWidth = dwWidth;
        this.dwHeight = dwHeight;
        this.wPort = wPort;
        this.wChannelCount = wChannelCount;
        this.dwSdkTunnel = dwSdkTunnel;
        this.msg = msg;
        this.channelNames = channelNames;
    }
}
