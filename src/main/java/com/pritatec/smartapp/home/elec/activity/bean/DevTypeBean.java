/*
 * One row of the IR device type picker: the device type code and its label.
 */
package com.pritatec.smartapp.home.elec.activity.bean;

public class DevTypeBean {

    private int devType;
    private String devTypeDesc;

    public DevTypeBean(int devType, String devTypeDesc) {
        this.devType = devType;
        this.devTypeDesc = devTypeDesc;
    }

    public int getDevType() {
        return devType;
    }

    public String getDevTypeDesc() {
        return devTypeDesc;
    }
}
