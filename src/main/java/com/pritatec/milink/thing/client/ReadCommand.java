/*
 * Builds a read request whose exposed classid, devid and key fields form the request data; the
 * setters return this so calls can be chained.
 */
package com.pritatec.milink.thing.client;

import com.google.gson.annotations.Expose;
import com.pritatec.milink.thing.enums.ClassId;

public class ReadCommand extends CtrlCommand {

    @Expose
    private int classid;
    @Expose
    private String devid;
    @Expose
    private String key;


    /**
     * Defaults the class to ClassId.Device, so reading a sub-device needs only a devid.
     */
    public ReadCommand() {
        classid = ClassId.Device.value();
    }

    public ReadCommand setClassId(int classid) {
        this.classid = classid;
        return this;
    }

    public ReadCommand setClassId(ClassId classId) {
        this.classid = classId.value();
        return this;
    }

    public ReadCommand setDevid(String devid) {
        this.devid = devid;
        return this;
    }

    public ReadCommand setKey(String key) {
        this.key = key;
        return this;
    }

    @Override
    String getCmd() {
        return "read";
    }

    @Override
    Object getData() {
        // The command object itself is the payload, and its @Expose fields carry the request.
        return this;
    }

}
