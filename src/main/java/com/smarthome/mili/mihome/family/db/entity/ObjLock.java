/*
 * Defines the Realm-stored record of one door lock as seen by one user. It holds the device
 * identity, the push and password-share flags, the license, mac and pin, and the room and area the
 * lock is placed in. The full constructor builds the primary key from mac and userName, so the
 * same lock bound to two users gives two rows. The no-argument constructor, which Realm needs to
 * build objects, takes its key from DBUtils.getUUID() instead. Setters change single fields only
 * and never rebuild the key.
 */
package com.smarthome.mili.mihome.family.db.entity;

import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 门锁对象
 */
public class ObjLock extends RealmObject {

    /**
     * The key is fixed when the object is built. setMac and setUserName leave it unchanged, so
     * after either call pkid no longer matches the mac and userName it was made from.
     */
    @PrimaryKey
    @Required
    private String pkid;  // 主键：mac + "-" + userName
    private String devName; // 设备名称
    @Required
    private String deviceId;
    @Required
    private String userName;
    private String model_type;
    private String device_ac;
    private String send_push;    //是否开启手机推送
    private String accept_push;    //是否对接受push进行设置
    private String lock_password_share;  //密码共享开关。
    private String license;
    @Required
    private String mac;
    @Required
    private String pin;
    private long roomId;
    private long areaId;

    public ObjLock() {
        this.deviceId = "";
        this.userName = "";
        this.devName = "";
        this.pkid = DBUtils.getUUID();
    }

    public ObjLock(String userName, String deviceId, String devName, String model_type, String device_ac, String send_push, String accept_push, String lock_password_share, String license, String mac, String pin, long roomId, long area) {
        this.deviceId = "";
        this.userName = "";
        this.devName = "";
        // Example: mac "AA:BB" and userName "u1" give pkid "AA:BB-u1". A null mac or userName is
        // joined as the text "null".
        this.pkid = mac + "-" + userName;

        this.model_type = model_type;
        this.device_ac = device_ac;
        this.send_push = send_push;
        this.accept_push = accept_push;
        this.lock_password_share = lock_password_share;
        this.license = license;
        this.mac = mac;
        this.pin = pin;

        this.userName = userName;
        this.deviceId = deviceId;
        this.devName = devName;
        this.roomId = roomId;
        this.areaId = area;

    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getModel_type() {
        return model_type;
    }

    public void setModel_type(String model_type) {
        this.model_type = model_type;
    }

    public String getDevice_ac() {
        return device_ac;
    }

    public void setDevice_ac(String device_ac) {
        // "no_password" 存为空串
        if ("no_password".equals(device_ac)) {
            this.device_ac = "";
        } else {
            this.device_ac = device_ac;
        }
    }

    public String getSend_push() {
        return send_push;
    }

    public void setSend_push(String send_push) {
        this.send_push = send_push;
    }

    public String getAccept_push() {
        return accept_push;
    }

    public void setAccept_push(String accept_push) {
        this.accept_push = accept_push;
    }

    public String getLock_password_share() {
        return lock_password_share;
    }

    public void setLock_password_share(String lock_password_share) {
        this.lock_password_share = lock_password_share;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
