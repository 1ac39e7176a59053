/*
 * Stores one device record as a Realm row that can also be passed around as a Serializable object.
 * Realm keys each row by the string pkid. The public fields hold the device's id, name, serial
 * number, online flag, type codes, status, parent id and raw password bytes. Both constructors set
 * pkid to an empty string rather than leaving it null, so a caller must give each record its own
 * pkid through setPkid before several records are stored.
 */
package com.smarthome.mili.mihome.community.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

/**
 * 门口机，室内机，手机，硬件实体类
 */

public class ObjDongDevice extends RealmObject implements Serializable {

    /**
     * Fixed version number so Java serialization accepts streams written with this same value;
     * changing it makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = 3272969706675080352L;

    @PrimaryKey
    @Required
    private String pkid;

    public String apSSID;
    public int dwDeviceID;
    public String userName;
    public boolean isOnline;
    public String deviceName;
    public String deviceSerialNO;
    /**
     * Raw password bytes. setPwd and getPwd store and return this same array reference, so a
     * caller who changes the array also changes the record.
     */
    public byte[] pwd;
    public int dwCapacity;
    public int alarmTye;
    public int dwStatus;
    public int dwParentID;
    public String msg;
    public int tid;
    /**
     * Main and sub device type codes, held as 16-bit shorts.
     */
    public short wDeviceMainType;
    public short wDeviceSubType;

    public ObjDongDevice() {
        pkid = "";
    }

    /**
     * Fills every public field from the arguments. The argument order differs from the field
     * order, with pwd before apSSID and with dwStatus and dwParentID last, so positional calls
     * must follow this signature exactly. pkid is still set to empty and must be assigned
     * separately.
     */
    public ObjDongDevice(int dwDeviceID,
                         String userName,
                         boolean isOnline,
                         String deviceName,
                         String deviceSerialNO,
                         int dwCapacity,
                         byte[] pwd,
                         String apSSID,
                         int alarmTye,
                         String msg,
                         int tid,
                         short wDeviceMainType,
                         short wDeviceSubType,int dwStatus,int dwParentID){
        pkid = "";
        this.dwDeviceID = dwDeviceID;
        this.userName = userName;
        this.isOnline = isOnline;
        this.deviceName = deviceName;
        this.deviceSerialNO = deviceSerialNO;
        this.dwCapacity = dwCapacity;
        this.pwd = pwd;
        this.apSSID = apSSID;
        this.alarmTye = alarmTye;
        this.msg = msg;
        this.tid = tid;
        this.wDeviceMainType = wDeviceMainType;
        this.wDeviceSubType = wDeviceSubType;
        this.dwStatus = dwStatus;
        this.dwParentID = dwParentID;
    }



    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public int getDwStatus() {
        return dwStatus;
    }

    public void setDwStatus(int dwStatus) {
        this.dwStatus = dwStatus;
    }

    public int getDwParentID() {
        return dwParentID;
    }

    public void setDwParentID(int dwParentID) {
        this.dwParentID = dwParentID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
    }

    public int getDwDeviceID() {
        return dwDeviceID;
    }

    public void setDwDeviceID(int dwDeviceID) {
        this.dwDeviceID = dwDeviceID;
    }

    /**
     * The online flag uses the boolean naming pair isOnline/setOnline rather than get/set.
     */
    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSerialNO() {
        return deviceSerialNO;
    }

    public void setDeviceSerialNO(String deviceSerialNO) {
        this.deviceSerialNO = deviceSerialNO;
    }

    public int getDwCapacity() {
        return dwCapacity;
    }

    public void setDwCapacity(int dwCapacity) {
        this.dwCapacity = dwCapacity;
    }

    public byte[] getPwd() {
        return pwd;
    }

    public void setPwd(byte[] pwd) {
        this.pwd = pwd;
    }

    public String getApSSID() {
        return apSSID;
    }

    public void setApSSID(String apSSID) {
        this.apSSID = apSSID;
    }

    public int getAlarmTye() {
        return alarmTye;
    }

    public void setAlarmTye(int alarmTye) {
        this.alarmTye = alarmTye;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public short getwDeviceMainType() {
        return wDeviceMainType;
    }

    public void setwDeviceMainType(short wDeviceMainType) {
        this.wDeviceMainType = wDeviceMainType;
    }

    public short getwDeviceSubType() {
        return wDeviceSubType;
    }

    public void setwDeviceSubType(short wDeviceSubType) {
        this.wDeviceSubType = wDeviceSubType;
    }
}
