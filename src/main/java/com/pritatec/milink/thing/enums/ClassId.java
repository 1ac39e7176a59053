/*
 * Object class ids: the first segment of an endpoint id ("2_devid_key") and the classid of
 * gateway commands and replies.
 */
package com.pritatec.milink.thing.enums;

public enum ClassId {
    NetDevice(1), Device(2), Endpoint(3), Scene(4), DevNo(5), Room(6), Group(7), EndpointLink(8),
    LinkTask(9), LinkTaskTrigger(10), SceneShow(11), Schedule(12), Delay(13), SimpleDevice(14), DeviceStatus(15),
    DeviceInfo(16), CloudParam(17);

    private final int value;

    ClassId(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Returns null for an unknown id.
     */
    public static ClassId valueOf(int value) {
        for (ClassId c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
