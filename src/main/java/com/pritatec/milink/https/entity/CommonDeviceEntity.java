/*
 * Device reference with a string device_id and an optional capability_type. capability_type is a
 * boxed Integer that starts as null, so an unset type stays distinct from 0.
 */
package com.pritatec.milink.https.entity;

public class CommonDeviceEntity {
    private Integer capability_type = null;
    private String device_id;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public Integer getCapability_type() {
        return capability_type;
    }

    public void setCapability_type(Integer capability_type) {
        this.capability_type = capability_type;
    }
}
