// Stand-in for the smart-home cloud SDK: a data point that can join a multi-control group.
package com.calverex.smart.android.device.bean;

public class MultiControlDataPointsBean {
    public int id, dpId;
    public String name, code;

    public int getId() { return id; }
    public int getDpId() { return dpId; }
    public String getName() { return name; }
    public String getCode() { return code; }
}
