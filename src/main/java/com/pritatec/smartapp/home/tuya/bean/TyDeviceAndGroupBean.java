/*
 * One tile of the Tuya device grids: a device or a group (groupId > 0) with its name, icon, mesh id
 * and online flag.
 */
package com.pritatec.smartapp.home.tuya.bean;

public class TyDeviceAndGroupBean {

    private String devId; // 设备id(群组为localId或群组id)
    private long groupId; // 群组id,设备为0
    private String name;
    private String iconUrl;
    private String meshId;
    private boolean isOnline;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }
}
