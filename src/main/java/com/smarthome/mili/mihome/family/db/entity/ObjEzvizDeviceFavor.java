/*
 * Realm record marking one camera (by device serial) as a favourite of one app user. It has no
 * primary key; DaoEzvizDeviceFavor keeps one record per pair.
 */
package com.smarthome.mili.mihome.family.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.Required;

/**
 * 收藏的摄像头
 */
public class ObjEzvizDeviceFavor extends RealmObject {

    @Required
    private String userName;
    @Required
    private String deviceSerial;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
