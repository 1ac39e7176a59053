// Stand-in for the smart-home cloud SDK: the answer to creating a zigbee group.
package com.calverex.smart.sdk.bean;

public class CloudZigbeeGroupCreateBean {
    public long groupId;

    public long getGroupId() { return groupId; }
}
