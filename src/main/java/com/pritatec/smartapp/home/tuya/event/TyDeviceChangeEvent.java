/*
 * Event object for device changes. Each constructor sets one combination of flags, a device id or
 * DeviceBean, and an optional free-form extensionField, and receivers branch on whichever flags
 * are true. Nothing makes the flags exclusive, so one event can report add, delete and change
 * together if a caller passes them. Fields a constructor does not touch keep their defaults:
 * false, null, or an empty devId.
 */
package com.pritatec.smartapp.home.tuya.event;

import com.calverex.smart.sdk.bean.DeviceBean;

public class TyDeviceChangeEvent {
    private boolean isAdd, isDelete, isChange, isNetDevice, isCommonDev, isGroupDevice;
    private String extensionField;//自定义字段，可接收任意自定义数据
    /**
     * Starts as an empty string rather than null, so events built without an id return "" from
     * getDevId; a constructor passed null still stores null.
     */
    private String devId = "";
    private DeviceBean deviceBean;
    /**
     * online and deviceStatusChange are set together only by the (String, boolean, boolean)
     * constructor; every other form leaves both false.
     */
    private boolean isRefreshDev, localDelete, rqCodeDevice, deviceStatusChange, online;

    public TyDeviceChangeEvent() {
    }

    //额外的字段
    public TyDeviceChangeEvent(String extensionField, boolean isCommonDev) {
        this.extensionField = extensionField;
        this.isCommonDev = isCommonDev;
    }

    //刷新整个界面的事件
    public TyDeviceChangeEvent(boolean isRefreshDev) {
        // Sets only isRefreshDev; devId stays "" and every other flag stays false.
        this.isRefreshDev = isRefreshDev;
    }

    /**
     * Shares the (boolean, X) shape with the String and two-boolean overloads, so a bare null
     * second argument does not compile; cast it to DeviceBean or String to pick one.
     */
    public TyDeviceChangeEvent(boolean isAdd, DeviceBean deviceBean) {
        this.isAdd = isAdd;
        this.deviceBean = deviceBean;
    }

    public TyDeviceChangeEvent(boolean isAdd, DeviceBean deviceBean, String extensionField) {
        this.isAdd = isAdd;
        this.deviceBean = deviceBean;
        this.extensionField = extensionField;
    }

    //删除设备的事件
    public TyDeviceChangeEvent(boolean localDelete, boolean isRefreshDev) {
        // With two booleans the first means localDelete, not isAdd: new TyDeviceChangeEvent(true,
        // true) sets localDelete and isRefreshDev.
        this.localDelete = localDelete;
        this.isRefreshDev = isRefreshDev;
    }

    public TyDeviceChangeEvent(boolean isAdd, String devId) {
        this.isAdd = isAdd;
        this.devId = devId;
    }

    public TyDeviceChangeEvent(boolean isAdd, boolean isDelete, boolean isChange, boolean isNetDevice, String devId) {
        this.isAdd = isAdd;
        this.isDelete = isDelete;
        this.isChange = isChange;
        this.isNetDevice = isNetDevice;
        this.devId = devId;
    }

    /**
     * Only this constructor sets isGroupDevice; the five-argument form leaves it false.
     */
    public TyDeviceChangeEvent(boolean isAdd, boolean isDelete, boolean isChange, boolean isNetDevice, boolean isGroupDevice, String devId) {
        this.isAdd = isAdd;
        this.isDelete = isDelete;
        this.isChange = isChange;
        this.isNetDevice = isNetDevice;
        this.isGroupDevice = isGroupDevice;
        this.devId = devId;
    }

    public TyDeviceChangeEvent(boolean isAdd, boolean isDelete, boolean isChange, boolean isNetDevice, String devId, String extensionField) {
        this.isAdd = isAdd;
        this.isDelete = isDelete;
        this.isChange = isChange;
        this.isNetDevice = isNetDevice;
        this.devId = devId;
        this.extensionField = extensionField;
    }

    //设备的在线状态
    public TyDeviceChangeEvent(String devId, boolean deviceStatusChange, boolean online) {
        // Unlike the (String, boolean) constructor, where the String is extensionField, here the
        // String is the device id.
        this.devId = devId;
        this.deviceStatusChange = deviceStatusChange;
        this.online = online;
    }

    public TyDeviceChangeEvent(boolean rqCodeDevice, Boolean isAdd, String devId) {
        this.rqCodeDevice = rqCodeDevice;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public String getExtensionField() {
        return extensionField;
    }

    public void setExtensionField(String extensionField) {
        this.extensionField = extensionField;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public boolean isNetDevice() {
        return isNetDevice;
    }

    public void setNetDevice(boolean netDevice) {
        isNetDevice = netDevice;
    }

    public boolean isCommonDev() {
        return isCommonDev;
    }

    public void setCommonDev(boolean commonDev) {
        isCommonDev = commonDev;
    }

    public boolean isGroupDevice() {
        return isGroupDevice;
    }

    public void setGroupDevice(boolean groupDevice) {
        isGroupDevice = groupDevice;
    }

    public boolean isRefreshDev() {
        return isRefreshDev;
    }

    public void setRefreshDev(boolean refreshDev) {
        isRefreshDev = refreshDev;
    }

    public boolean isLocalDelete() {
        return localDelete;
    }

    public void setLocalDelete(boolean localDelete) {
        this.localDelete = localDelete;
    }

    public boolean isRqCodeDevice() {
        return rqCodeDevice;
    }

    public void setRqCodeDevice(boolean rqCodeDevice) {
        this.rqCodeDevice = rqCodeDevice;
    }

    public boolean isDeviceStatusChange() {
        return deviceStatusChange;
    }

    public void setDeviceStatusChange(boolean deviceStatusChange) {
        this.deviceStatusChange = deviceStatusChange;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
