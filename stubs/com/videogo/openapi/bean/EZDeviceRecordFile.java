// Stand-in for the Ezviz camera SDK: a recording on the camera's storage card.
package com.videogo.openapi.bean;

import java.util.Calendar;

public class EZDeviceRecordFile {
    private final Calendar startTime, stopTime;

    public EZDeviceRecordFile(Calendar startTime, Calendar stopTime) {
        this.startTime = startTime;
        this.stopTime = stopTime;
    }

    public Calendar getStartTime() { return startTime; }
    public Calendar getStopTime() { return stopTime; }
}
