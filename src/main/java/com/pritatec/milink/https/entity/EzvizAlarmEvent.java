/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Read-only alarm record of five Strings; alarmTime is not parsed and alarmPicUrl is not
 * validated, so both come back exactly as received.
 */
public class EzvizAlarmEvent {
    private String alarmTime;
    private String alarmPicUrl;
    private String alarmName;
    private String desc;
    private String deviceSerial;

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getAlarmPicUrl() {
        return alarmPicUrl;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public String getDesc() {
        return desc;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }
}
