// Stand-in for the smart-home cloud SDK: a device group of the in-memory cloud.
package com.calverex.smart.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Member count and online state derive from deviceBeans; a group is online when any member's
 * isOnline is TRUE, so an empty group reads offline.
 */
public class GroupBean {
    public long id;
    public String name, iconUrl, productId, meshId, localId;
    /** 1 Wi-Fi group, 2 zigbee group */
    public int type = 1;
    public List<DeviceBean> deviceBeans = new ArrayList<>();

    public long getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIconUrl() { return iconUrl; }
    public String getProductId() { return productId; }
    public String getMeshId() { return meshId; }
    public String getLocalId() { return localId; }
    public int getType() { return type; }
    public List<DeviceBean> getDeviceBeans() { return deviceBeans; }
    public int getDeviceNum() { return deviceBeans.size(); }

    public boolean getIsOnline() {
        for (DeviceBean d : deviceBeans) if (Boolean.TRUE.equals(d.isOnline)) return true;
        return false;
    }
}
