/*
 * Plain holder of four values, named as an alarm type, a device serial number, a device name and a
 * device id, with no logic beyond getters and setters.
 */
package com.smarthome.mili.mihome.community.beam;

public class DongPlayBeam {
    /**
     * All four fields are public, so they can be read or written directly as well as through the
     * accessors, and both paths see the same value.
     */
    public int alarmTye;
    public String deviceSerialNO;
    public String deviceName;
    public int dwDeviceID;
    public int getAlarmTye() {
        return alarmTye;
    }

    public void setAlarmTye(int alarmTye) {
        this.alarmTye = alarmTye;
    }

    public String getDeviceSerialNO() {
        return deviceSerialNO;
    }

    public void setDeviceSerialNO(String deviceSerialNO) {
        this.deviceSerialNO = deviceSerialNO;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDwDeviceID() {
        return dwDeviceID;
    }

    public void setDwDeviceID(int dwDeviceID) {
        this.dwDeviceID = dwDeviceID;
    }

}
