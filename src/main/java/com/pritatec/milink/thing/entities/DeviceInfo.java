/*
 * Carries the identity and version details a device reports, as Gson-exposed strings plus an
 * integer status that stays 0 until it is set.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    /**
     * 物理MAC地址
     */
    @Expose
    private String mac;

    /**
     * 网络地址
     */
    @Expose
    private String addr;
    /**
     * 设备类型
     **/
    @Expose
    private String modelid;
    /**
     * 硬件版本
     */
    @Expose
    private String hardware;
    /**
     * 软件版本
     **/
    @Expose
    private String softver;
    /**
     * 协议版本
     **/
    @Expose
    private String protocol;
    /**
     * 状态
     */
    @Expose
    private int status;

    public String getMac() {
        return mac;
    }

    public String getAddr() {
        return addr;
    }

    public String getModelId() {
        return modelid;
    }

    /**
     * Reads the hardware field. The accessor name differs from the JSON key hardware, just as
     * getModelId differs from modelid.
     */
    public String getHardVer() {
        return hardware;
    }

    public String getSoftVer() {
        return softver;
    }

    public String getProtocol() {
        return protocol;
    }

    public int getStatus() {
        return status;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setModelId(String modelId) {
        this.modelid = modelId;
    }

    public void setHardVer(String hardVer) {
        this.hardware = hardVer;
    }

    /**
     * This setter is spelled setSoftver while the getter is getSoftVer; both use the softver
     * field.
     */
    public void setSoftver(String softver) {
        this.softver = softver;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Stores any int without checking it against a set of status codes.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
