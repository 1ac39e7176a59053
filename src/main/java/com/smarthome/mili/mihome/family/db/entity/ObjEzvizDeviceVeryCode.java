/*
 * Realm record of the verification code a user entered for one camera (by device serial). It has no
 * primary key; DaoEzvizDeviceVeryCode deletes the old code before writing a new one.
 */
package com.smarthome.mili.mihome.family.db.entity;

import io.realm.RealmObject;

/**
 * 摄像头验证码
 */
public class ObjEzvizDeviceVeryCode extends RealmObject {

    private String deviceSerial;
    private String deviceVeryCode;
    private String userName;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceVeryCode() {
        return deviceVeryCode;
    }

    public void setDeviceVeryCode(String deviceVeryCode) {
        this.deviceVeryCode = deviceVeryCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
