// Stand-in for the smart-home cloud SDK: the name of a device's data point.
package com.calverex.smart.android.device.bean;

public class DeviceDpInfoBean {
    public String dpId, name;

    public String getDpId() { return dpId; }
    public String getName() { return name; }
}
