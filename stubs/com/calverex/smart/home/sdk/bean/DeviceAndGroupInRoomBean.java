// Stand-in for the smart-home cloud SDK: a device (or group) to place in a room, in order.
package com.calverex.smart.home.sdk.bean;

public class DeviceAndGroupInRoomBean {
    public String id;
    public int type;

    public void setId(String id) { this.id = id; }
    public void setType(int type) { this.type = type; }
}
