/*
 * Adds a uuid, a display name and an integer device type to the state held by DeviceStatusObj. All
 * three carry @Expose, so Gson output limited to exposed fields includes them. NetDeviceObj
 * overrides getUuid with a MAC fallback.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;

public class SimpleDeviceObj extends DeviceStatusObj {

    @Expose
    private String uuid;
    @Expose
    private String name;
    @Expose
    private int devtype;

    public SimpleDeviceObj() {
        super();
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public int getDevType() {
        return devtype;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDevType(int devtype) {
        this.devtype = devtype;
    }

}
