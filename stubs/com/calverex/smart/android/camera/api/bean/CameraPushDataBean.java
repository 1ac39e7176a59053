// Stand-in for the smart-home cloud SDK: a push from a camera (etype "doorbell" for a call).
package com.calverex.smart.android.camera.api.bean;

public class CameraPushDataBean {
    public String devId, etype, edata;
    public int timestamp;

    public String getDevId() { return devId; }
    public String getEtype() { return etype; }
    public String getEdata() { return edata; }
    public int getTimestamp() { return timestamp; }
}
