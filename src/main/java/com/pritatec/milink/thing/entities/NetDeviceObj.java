/*
 * Describes a networked device on top of SimpleDeviceObj. It adds @Expose fields for addressing,
 * keys, model and room, plus local fields for the IP address, CoAP port and activation that lack
 * @Expose. Identity flows through getId, which prefers the inherited devId and falls back to
 * getUuid, which in turn falls back to the MAC. equals compares devices through these identifiers.
 */
package com.pritatec.milink.thing.entities;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.Objects;

public class NetDeviceObj extends SimpleDeviceObj {

    public static final int USER = 0;
    public static final int FACTORY = 1;
    public static final int TOOL = 2;

    @Expose
    private int ch;
    @Expose
    private String cloudhost;
    @Expose
    private String addr;
    @Expose
    private String mac;
    @Expose
    private String psk;
    @Expose
    private String dsk;
    @Expose
    private String modelid;
    @Expose
    private String modelname;
    @Expose
    private String room_uid;
    private String ipaddr;
    /**
     * Defaults to 5683, the standard CoAP port, until setCoapPort replaces it.
     */
    private int coapport = 5683;
    private int activation = 0;

    /**
     * Sets status to 0 through the inherited setter before any other field is filled.
     */
    public NetDeviceObj() {
        super();
        setStatus(0L);
    }

    public String getAddr() {
        return addr;
    }

    public String getMac() {
        return mac;
    }

    public int getChannel() {
        return ch;
    }

    public String getModelId() {
        return modelid;
    }

    public String getModelName() {
        return modelname;
    }

    public String getDSK() {
        return dsk;
    }

    public String getCloudHost() {
        return cloudhost;
    }

    public String getPSK() {
        return psk;
    }

    public String getRoomUid() {
        return room_uid;
    }

    public String getIpAddr() {
        return ipaddr;
    }

    public int getCoapPort() {
        return coapport;
    }

    public int getActivation() {
        return this.activation;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setChannel(int ch) {
        this.ch = ch;
    }

    public void setModelId(String id) {
        this.modelid = id;
    }

    public void setModelName(String name) {
        this.modelname = name;
    }

    public void setDSK(String dsk) {
        this.dsk = dsk;
    }

    public void setCloudHost(String cloudhost) {
        this.cloudhost = cloudhost;
    }

    public void setPSK(String psk) {
        this.psk = psk;
    }

    public void setRoomUid(String room_uid) {
        this.room_uid = room_uid;
    }

    public void setIpAddr(String ipaddr) {
        this.ipaddr = ipaddr;
    }

    public void setCoapPort(int coapport) {
        this.coapport = coapport;
    }

    public void setActivation(int activation) {
        this.activation = activation;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either falls through to getUuid. For example,
     * devId "", uuid null and MAC "AA" give "AA".
     */
    public String getId() {
        if (TextUtils.isEmpty(this.getDevId())) {
            return this.getUuid();
        } else {
            return this.getDevId();
        }
    }

    /**
     * Falls back to the MAC when the stored uuid is null or empty, and to "" when the MAC is null
     * too, so the result is never null.
     */
    @Override
    public String getUuid() {
        String str = super.getUuid();
        if (str == null || str.length() == 0) {
            return this.getMac() != null ? this.getMac() : "";
        } else {
            return str;
        }
    }

    /**
     * Matches when the other device's getId equals either this device's uuid or its devId. For
     * example, another device with an empty devId and uuid "U1" matches this one whenever this
     * uuid is "U1", whatever this devId is.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof NetDeviceObj) {
            NetDeviceObj device = (NetDeviceObj) o;
            return Objects.equals(device.getId(), this.getUuid()) || Objects.equals(device.getId(), this.getDevId());
        } else {
            return false;
        }
    }

    /**
     * Returns a constant, because equals matches on either the uuid or the devId, so no single
     * identifier is shared by every pair of equal devices.
     */
    @Override
    public int hashCode() {
        return 0;
    }

}
