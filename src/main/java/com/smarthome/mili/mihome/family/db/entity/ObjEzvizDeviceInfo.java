/*
 * Realm copy of a camera device of the camera cloud, stored per app user name, with its channels in
 * cameraInfoList. It has no primary key; records are found by user name and device serial.
 */
package com.smarthome.mili.mihome.family.db.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Required;

/**
 * 萤石摄像头设备信息
 */
public class ObjEzvizDeviceInfo extends RealmObject {

    @Required
    private String userName;
    @Required
    private String deviceSerial;
    @Required
    private String deviceName;
    @Required
    private String deviceType;
    @Required
    private String category;
    /**
     * The primitive fields below default to 0 or false when they are never set.
     */
    private long addTime;
    private int status;
    private int isEncrypt;
    /**
     * The field keeps the is prefix, so its accessors are isSupportMirrorCenter and
     * setSupportMirrorCenter, and the same pattern holds for isSupportDefence.
     */
    private boolean isSupportMirrorCenter;
    private boolean isSupportDefence;
    private int defence;
    private String deviceVersion;
    private String deviceCover;
    /**
     * The count is set apart from cameraInfoList, and nothing in this class keeps cameraNum equal
     * to the size of that list.
     */
    private int cameraNum;
    private int detectorNum;
    private int supportChannelNums;
    private String veryCode;
    private RealmList<ObjEzvizCameraInfo> cameraInfoList;

    /**
     * There is no getter for the owner, because records are matched on this field by query.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public boolean isSupportMirrorCenter() {
        return isSupportMirrorCenter;
    }

    public void setSupportMirrorCenter(boolean supportMirrorCenter) {
        isSupportMirrorCenter = supportMirrorCenter;
    }

    public boolean isSupportDefence() {
        return isSupportDefence;
    }

    public void setSupportDefence(boolean supportDefence) {
        isSupportDefence = supportDefence;
    }

    public int getDefence() {
        return defence;
    }

    public void setDefence(int defence) {
        this.defence = defence;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getDeviceCover() {
        return deviceCover;
    }

    public void setDeviceCover(String deviceCover) {
        this.deviceCover = deviceCover;
    }

    public int getCameraNum() {
        return cameraNum;
    }

    public void setCameraNum(int cameraNum) {
        this.cameraNum = cameraNum;
    }

    public int getDetectorNum() {
        return detectorNum;
    }

    public void setDetectorNum(int detectorNum) {
        this.detectorNum = detectorNum;
    }

    public int getSupportChannelNums() {
        return supportChannelNums;
    }

    public void setSupportChannelNums(int supportChannelNums) {
        this.supportChannelNums = supportChannelNums;
    }

    /**
     * On an unmanaged record this is null until setCameraInfoList is called, while on a managed
     * record Realm returns a live list instead of null.
     */
    public RealmList<ObjEzvizCameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }

    /**
     * As with every setter here, on a managed record this must run inside a Realm write
     * transaction.
     */
    public void setCameraInfoList(RealmList<ObjEzvizCameraInfo> cameraInfoList) {
        this.cameraInfoList = cameraInfoList;
    }
}
