/*
 * Holds an endpoint id split into class id, object id and optional key; parse and the create
 * overloads fill it, and toString joins the parts with underscores, so
 * parse("3_abc_07").toString() gives back "3_abc_07". After construction, only setKey changes a
 * field.
 */
package com.pritatec.milink.thing.helper;

import android.text.TextUtils;

import com.pritatec.milink.thing.enums.ClassId;

public class EndpointId {
    /**
     * -1 and empty strings mark an id that parse could not read, since parse never returns null.
     */
    private int classId = -1;
    private String objId = "", key = "";

    private EndpointId() { }

    public int getClassId() {
        return classId;
    }

    public String getObjId() {
        return objId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


    public boolean isDevice(){
        return classId == ClassId.Device.value();
    }

    public boolean isScene(){
        return classId == ClassId.Scene.value();
    }

    public boolean isDelay(){
        return classId == ClassId.Delay.value();
    }

    public boolean isSchedule(){
        return classId == ClassId.Schedule.value();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(classId).append('_').append(objId);
        // An empty or null key is left out, giving the two-segment form classId_objId.
        if(!TextUtils.isEmpty(key)) {
            sb.append('_').append(key);
        }
        return sb.toString();
    }

    @Deprecated
    public static EndpointId create(String endpointId) {
        return parse(endpointId);
    }

    public static EndpointId parse(String endpointId) {
        String[] items = endpointId.split("_");
        EndpointId epId = new EndpointId();
        // Only two or three underscore segments are accepted; other shapes keep the defaults,
        // while a non-numeric first segment makes parseInt throw.
        if(items.length == 2 || items.length == 3) {
            epId.classId = Integer.parseInt(items[0]);
            epId.objId = items[1];
            if(items.length == 3) epId.key = items[2];
        }
        return epId;
    }

    public static EndpointId create(int classId, String objId) {
        // The two-argument factories leave key empty, so toString omits it.
        EndpointId epId = new EndpointId();
        epId.classId = classId;
        epId.objId = objId;
        return epId;
    }

    public static EndpointId create(ClassId classId, String objId) {
        EndpointId epId = new EndpointId();
        epId.classId = classId.value();
        epId.objId = objId;
        return epId;
    }

    public static EndpointId create(int classId, String objId, String key) {
        EndpointId epId = new EndpointId();
        epId.classId = classId;
        epId.objId = objId;
        epId.key = key;
        return epId;
    }

    public static EndpointId create(ClassId classId, String objId, String key) {
        EndpointId epId = new EndpointId();
        epId.classId = classId.value();
        epId.objId = objId;
        epId.key = key;
        return epId;
    }
}
