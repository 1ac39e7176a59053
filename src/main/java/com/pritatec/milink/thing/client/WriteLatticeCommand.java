/*
 * Builds a "ctrllatticemode" control command whose payload is itself. It carries a class id, which
 * is Device unless overridden, and a single string value.
 */
package com.pritatec.milink.thing.client;

import com.google.gson.annotations.Expose;
import com.pritatec.milink.thing.enums.ClassId;

public class WriteLatticeCommand extends CtrlCommand {
    @Expose private int classid;
    @Expose private String value;

    public WriteLatticeCommand(){
        classid = ClassId.Device.value();
    }

    public WriteLatticeCommand setClassId(int classid){
        this.classid = classid;
        return this;
    }

    public WriteLatticeCommand setClassId(ClassId classId){
        this.classid = classId.value();
        return this;
    }

    /**
     * The value is passed through as given, with no format check here.
     */
    public WriteLatticeCommand setValue(String val){
        this.value = val;
        return this;
    }

    @Override
    String getCmd() {
        return "ctrllatticemode";
    }

    @Override
    Object getData() {
        return this;
    }
}
