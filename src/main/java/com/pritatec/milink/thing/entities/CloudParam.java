/*
 * Carries cloud connection and network setup parameters as plain strings, all exposed to Gson
 * under their lowercase field names.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CloudParam implements Serializable {
    /**
     * 云参数
     */
    @Expose
    private String dsk;
    @Expose
    private String ask;
    @Expose
    private String cloudhost;
    /**
     * 配网信息
     */
    @Expose
    private String psk;
    @Expose
    private String appid;

    /**
     * Accessor names use capitalized forms such as getASK and getCloudHost, while the JSON keys
     * stay the same as the field names, such as ask and cloudhost.
     */
    public String getAppId() {
        return appid;
    }

    public void setAppId(String appid) {
        this.appid = appid;
    }

    public String getASK() {
        return ask;
    }

    public void setASK(String ask) {
        this.ask = ask;
    }

    public String getDSK() {
        return dsk;
    }

    public void setDSK(String dsk) {
        this.dsk = dsk;
    }

    public String getCloudHost() {
        return cloudhost;
    }

    public void setCloudHost(String cloudhost) {
        this.cloudhost = cloudhost;
    }

    /**
     * No setter checks or trims its argument; null and empty strings are stored as given.
     */
    public String getPSK() {
        return psk;
    }

    public void setPSK(String psk) {
        this.psk = psk;
    }
}
