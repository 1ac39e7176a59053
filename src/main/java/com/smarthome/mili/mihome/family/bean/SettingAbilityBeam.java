/*
 * Records which status readouts a device can show: mode, time, battery level and ambient noise,
 * each as one boolean flag set at construction and changeable later through the setters.
 */
package com.smarthome.mili.mihome.family.bean;

import java.io.Serializable;

public class SettingAbilityBeam implements Serializable {
    private boolean isCInfoMode;//是否支持模式显示
    private boolean isCInfoTime;//是否支持时间显示
    private boolean isCInfoEle;//是否支持电量显示
    private boolean isCInfoNoise;//是否支持环境噪音强度显示

    /**
     * The four parameters are all booleans in the order mode, time, battery, noise; a swap still
     * compiles, so keep call sites in this order.
     */
    public SettingAbilityBeam(boolean isCInfoMode, boolean isCInfoTime, boolean isCInfoEle, boolean isCInfoNoise) {
        this.isCInfoMode = isCInfoMode;
        this.isCInfoTime = isCInfoTime;
        this.isCInfoEle = isCInfoEle;
        this.isCInfoNoise = isCInfoNoise;
    }

    public boolean isCInfoMode() {
        return isCInfoMode;
    }

    public void setCInfoMode(boolean CInfoMode) {
        isCInfoMode = CInfoMode;
    }

    public boolean isCInfoTime() {
        return isCInfoTime;
    }

    public void setCInfoTime(boolean CInfoTime) {
        isCInfoTime = CInfoTime;
    }

    public boolean isCInfoEle() {
        return isCInfoEle;
    }

    public void setCInfoEle(boolean CInfoEle) {
        isCInfoEle = CInfoEle;
    }

    public boolean isCInfoNoise() {
        return isCInfoNoise;
    }

    public void setCInfoNoise(boolean CInfoNoise) {
        isCInfoNoise = CInfoNoise;
    }
}
