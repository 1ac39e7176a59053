/*
 * Extends the simple device description with address, model, communication and channel data, and
 * decodes a two-part hex network address. fid, chs and channel have no @Expose, so Gson set to
 * require that annotation leaves them out of JSON.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;

import java.util.List;

public class DeviceObj extends SimpleDeviceObj {
    /**
     * 设备厂商ID
     */
    private String fid;
    /**
     * 网络地址
     */
    @Expose
    private String addr;
    /**
     * 物理MAC地址
     */
    @Expose
    private String mac;
    /**
     * 设备型号
     */
    @Expose
    private String modelid;
    /**
     * 通信方式
     */
    @Expose
    private int comm;
    /**
     * 通道数
     */
    private int chs;
    /**
     * 通道列表
     */
    private List<? extends EndpointObj> channel;
    /**
     * 离线超时时间
     */
    @Expose
    private long offline;

    public String getFid() {
        return fid;
    }

    public String getAddr() {
        return addr;
    }

    public String getMac() {
        return mac;
    }

    public String getModelId() {
        return modelid;
    }

    public int getComm() {
        return comm;
    }

    public int getChs() {
        return chs;
    }

    public List<? extends EndpointObj> getChannel() {
        return channel;
    }

    public long getOffline() {
        return offline;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModelId(String modelId) {
        this.modelid = modelId;
    }

    public void setComm(int comm) {
        this.comm = comm;
    }

    public void setChs(int chs) {
        this.chs = chs;
    }

    /**
     * Keeps chs equal to the list size, or 0 for a null list. A later call to setChs can still set
     * a different number.
     */
    public void setChannel(List<? extends EndpointObj> channel) {
        this.channel = channel;
        chs = channel == null ? 0 : channel.size();
    }

    public void setOffline(long offline) {
        this.offline = offline;
    }

    /**
     * Splits addr on dots and parses the first part as hex, so "1A.0F" gives 26. Anything other
     * than exactly two parts gives 0, and a non-hex part throws NumberFormatException.
     */
    public int getNetAddr() {
        String[] arr = getAddr().split("\\.");
        if (arr.length == 2) {
            return Integer.valueOf(arr[0], 16);
        }
        return 0;
    }

    /**
     * Uses the same split as getNetAddr but returns the second part, so "1A.0F" gives 15. For
     * "1A.", split drops the trailing empty string, leaving one part, so the result is 0.
     */
    public int getShortAddr() {
        String[] arr = getAddr().split("\\.");
        if (arr.length == 2) {
            return Integer.valueOf(arr[1], 16);
        }
        return 0;
    }

}
