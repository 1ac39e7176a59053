// Stand-in for the smart-home cloud SDK: a device that supports multi-control.
package com.calverex.smart.android.device.bean;

public class MultiControlDevInfoBean {
    public String devId, name, iconUrl;

    public String getDevId() { return devId; }
    public String getName() { return name; }
    public String getIconUrl() { return iconUrl; }
}
