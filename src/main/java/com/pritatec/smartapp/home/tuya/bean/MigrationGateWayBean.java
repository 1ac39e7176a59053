/*
 * A gateway that can take over a migration: id, name and icon copied from its DeviceBean, plus the
 * selection flag of the select list.
 */
package com.pritatec.smartapp.home.tuya.bean;

import com.calverex.smart.sdk.bean.DeviceBean;

public class MigrationGateWayBean {

    private String deviceId;
    private String deviceName;
    private String deviceIcon;
    private boolean isCheck;

    public MigrationGateWayBean(DeviceBean bean) {
        this.deviceId = bean.getDevId();
        this.deviceName = bean.getName();
        this.deviceIcon = bean.getIconUrl();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
