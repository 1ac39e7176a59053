/*
 * Plain holder for one device row in a room view: id, name, type, icon URL and whether the device
 * belongs to the current room. It has only the default constructor, so every field starts null or
 * false until set.
 */
package com.pritatec.smartapp.home.tuya.bean;

public class TyRoomDeviceBean {

    private String devId; // 设备id
    private String devName; // 设备名称
    private String devType; // 设备类型
    private String iconUrl; // 设备图标
    /**
     * Defaults to false, so a device counts as outside the room unless setRoomDevice(true) is
     * called.
     */
    private boolean isRoomDevice; //是否为当前房间设备


    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public boolean isRoomDevice() {
        return isRoomDevice;
    }

    public void setRoomDevice(boolean roomDevice) {
        isRoomDevice = roomDevice;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
