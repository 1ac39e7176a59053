/*
 * Describes a sub-device by fid, model id, MAC, comm value, address and three version strings,
 * with setters that chain. The version fields map to the JSON keys ver_hard, ver_soft and
 * ver_proto through Gson's @SerializedName. The other fields use their Java names as keys, so
 * renaming any of those changes the JSON they read and write.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.SerializedName;

public class SubDeviceModel {

    private String fid;
    private String modelid;
    private String mac;
    private int comm;
    private String addr;
    /**
     * Renaming this field changes only the Java side. Gson keeps reading and writing the key
     * ver_hard, and the same holds for ver_soft and ver_proto below.
     */
    @SerializedName(value = "ver_hard")
    private String hardVer;
    @SerializedName(value = "ver_soft")
    private String softVer;
    @SerializedName(value = "ver_proto")
    private String protoVer;

    public String getFid() {
        return fid;
    }

    public String getModelId() {
        return modelid;
    }

    public String getMac() {
        return mac;
    }

    public int getComm() {
        return comm;
    }

    public String getAddr() {
        return addr;
    }

    public String getHardVer() {
        return hardVer;
    }

    public String getSoftVer() {
        return softVer;
    }

    public String getProtoVer() {
        return protoVer;
    }

    public SubDeviceModel setFid(String fid) {
        this.fid = fid;
        return this;
    }

    public SubDeviceModel setModelId(String modelid) {
        this.modelid = modelid;
        return this;
    }

    public SubDeviceModel setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public SubDeviceModel setComm(int comm) {
        this.comm = comm;
        return this;
    }

    public SubDeviceModel setAddr(String addr) {
        this.addr = addr;
        return this;
    }

    public SubDeviceModel setHardVer(String hardver) {
        this.hardVer = hardver;
        return this;
    }

    public SubDeviceModel setSoftVer(String softver) {
        this.softVer = softver;
        return this;
    }

    public SubDeviceModel setProtoVer(String protover) {
        this.protoVer = protover;
        return this;
    }
}
