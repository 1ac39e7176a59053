/*
 * Holds a status record for one device: a status number, five non-negative int fields, a device
 * id, type, device type, value and user. All defaults come from the field initializers: status 1,
 * type 2, and the rest zero or empty. Only the default constructor exists.
 */
package com.smarthome.mili.mihome.family.bean;

public class ObjAlarmStatus {

    private long status = 1;
    private int stsW = 0;
    private int stsA = 0;
    private int stsP = 0;
    private int stsF = 0;
    private int stsE = 0;
    private String deviceId = "";
    private int type = 2;
    private int devType = 0;
    private String value = "";
    private String user = "";

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public int getStsW() {
        return stsW;
    }

    public void setStsW(int stsW) {
        // Negative input is ignored rather than stored, so setStsW(-1) keeps the previous value.
        // The other four sts setters follow the same rule, so these fields never go below their
        // starting 0.
        if(stsW >=0) {
            this.stsW = stsW;
        }
    }

    public int getStsA() {
        return stsA;
    }

    public void setStsA(int stsA) {
        if(stsA >=0) {
            this.stsA = stsA;
        }
    }

    public int getStsP() {
        return stsP;
    }

    public void setStsP(int stsP) {
        if(stsP >=0) {
            this.stsP = stsP;
        }
    }

    public int getStsF() {
        return stsF;
    }

    public void setStsF(int stsF) {
        if(stsF >=0) {
            this.stsF = stsF;
        }
    }

    public int getStsE() {
        return stsE;
    }

    public void setStsE(int stsE) {
        if(stsE >=0) {
            this.stsE = stsE;
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
