/*
 * Holds the WiFi credentials and the send duration for one network-setup run. Each setter returns
 * this, so calls chain, e.g. new SetNetParam().setSsid(s).setKey(k).
 */
package com.pritatec.milink.setnet;

public class SetNetParam {

    private String ssid;
    private String bssid;
    private String key;

    /**
     * The value is in milliseconds, and the default of 60000 is one minute. It bounds the EasyLink
     * and SinVoice sends; the SmartConfig path does not read it.
     */
    private int timeout = 60000;

    public String getSsid() {
        return ssid;
    }

    public SetNetParam setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public String getBssid() {
        return bssid;
    }

    public SetNetParam setBssid(String bssid) {
        this.bssid = bssid;
        return this;
    }

    public String getKey() {
        return key;
    }

    public SetNetParam setKey(String key) {
        this.key = key;
        return this;
    }

    public int getTimeout() {
        return timeout;
    }

    public SetNetParam setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }
}
