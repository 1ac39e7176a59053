/*
 * Event describing a new current home, carrying either a full HomeBean or only an id and name with
 * a flag telling whether the change came through the SDK interface.
 */
package com.pritatec.smartapp.home.tuya.event;

import com.calverex.smart.home.sdk.bean.HomeBean;

/**
 * 当前家庭变化的eventbus
 */
public class CurrentHomeChangedEvent {
    private HomeBean mHome;
    /**
     * 增加该字段用以区分当前信息是否通过SDK接口获取
     * true 通过sdk接口获取
     * false 通过其他方式获取
     */
    private boolean sdkInnerChange;
    /**
     * Stays 0, and homeName null, when the event is built from a HomeBean.
     */
    private long homeId;
    private String homeName;

    public CurrentHomeChangedEvent() {
    }

    public CurrentHomeChangedEvent(HomeBean home) {
        mHome = home;
    }

    public CurrentHomeChangedEvent(boolean sdkInnerChange, long homeId, String homeName) {
        this.sdkInnerChange = sdkInnerChange;
        this.homeId = homeId;
        this.homeName = homeName;
    }

    /**
     * Looks only at mHome, so an event from the id/name constructor, e.g. (true, 12L, "A"), still
     * reports empty because its HomeBean stays null.
     */
    public boolean isEmpty() {
        return mHome == null;
    }

    public HomeBean getHome() {
        return mHome;
    }

    public void setHome(HomeBean home) {
        mHome = home;
    }

    public boolean isSdkInnerChange() {
        return sdkInnerChange;
    }

    public void setSdkInnerChange(boolean sdkInnerChange) {
        this.sdkInnerChange = sdkInnerChange;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }
}
