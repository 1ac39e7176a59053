// Stand-in for the smart-home cloud SDK: a device offered for a group, checked when it is in it.
package com.calverex.smart.sdk.bean;

public class GroupDeviceBean {
    public DeviceBean deviceBean;
    public boolean checked;

    public GroupDeviceBean(DeviceBean deviceBean, boolean checked) {
        this.deviceBean = deviceBean;
        this.checked = checked;
    }

    public DeviceBean getDeviceBean() { return deviceBean; }
    public String getProductId() { return deviceBean.productId; }
    public boolean isChecked() { return checked; }
    public boolean isOnline() { return Boolean.TRUE.equals(deviceBean.isOnline); }
}
