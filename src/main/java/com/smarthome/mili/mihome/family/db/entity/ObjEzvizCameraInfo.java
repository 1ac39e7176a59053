/*
 * Realm record of one camera channel of a camera device, held in ObjEzvizDeviceInfo's camera list.
 */
package com.smarthome.mili.mihome.family.db.entity;

import io.realm.RealmObject;

/**
 * 摄像头通道信息
 */
public class ObjEzvizCameraInfo extends RealmObject {

    /**
     * Realm persists each private field as a column. With no primary key, two records with the
     * same serial and camera number can both be stored.
     */
    private String deviceSerial;
    private int cameraNo;
    private String cameraName;
    private int isShared;
    private String cameraCover;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * The setters write straight to the field. On a managed Realm object they must run inside a
     * write transaction, or Realm throws.
     */
    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getCameraNo() {
        return cameraNo;
    }

    public void setCameraNo(int cameraNo) {
        this.cameraNo = cameraNo;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public int getIsShared() {
        return isShared;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public String getCameraCover() {
        return cameraCover;
    }

    public void setCameraCover(String cameraCover) {
        this.cameraCover = cameraCover;
    }
}
