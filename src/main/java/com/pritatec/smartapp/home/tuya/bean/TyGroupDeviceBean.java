/*
 * Wraps a device from a group listing for display, adding a room name and an add-or-delete flag to
 * the SDK's GroupDeviceBean. Both constructors copy checked, productId and online state once, so
 * later changes to the source object are not seen here, while deviceBean keeps the same object
 * reference.
 */
package com.pritatec.smartapp.home.tuya.bean;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupDeviceBean;

/**
 * 群组下设备列表dto
 */
public class TyGroupDeviceBean {
    private String roomName;//所属房间名称
    private boolean checked; // 是否选中
    private String productId; // 产品 ID
    private DeviceBean deviceBean; // 设备对象
    private boolean isOnline; // 是否在线
    /**
     * Starts false in every constructor; only setAddOrDel changes it.
     */
    private boolean isAddOrDel; // 添加或删除标记

    public TyGroupDeviceBean() {
    }

    /**
     * Leaves roomName null; use the two-argument form or setRoomName when a room label is needed.
     * groupDeviceBean must be non-null, since it is read without a check.
     */
    public TyGroupDeviceBean(GroupDeviceBean groupDeviceBean) {
        this.checked =groupDeviceBean.isChecked();
        this.productId =groupDeviceBean.getProductId();
        this.deviceBean =groupDeviceBean.getDeviceBean();
        this.isOnline =groupDeviceBean.isOnline();
    }

    /**
     * Same copy as the one-argument constructor, plus the room name.
     */
    public TyGroupDeviceBean(String roomName, GroupDeviceBean groupDeviceBean) {
        this.roomName = roomName;
        this.checked =groupDeviceBean.isChecked();
        this.productId =groupDeviceBean.getProductId();
        this.deviceBean =groupDeviceBean.getDeviceBean();
        this.isOnline =groupDeviceBean.isOnline();
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean isAddOrDel() {
        return isAddOrDel;
    }

    public void setAddOrDel(boolean addOrDel) {
        isAddOrDel = addOrDel;
    }
}
