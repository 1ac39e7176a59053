/*
 * Builds a "readmult" control command whose payload is the command object itself, carrying a list
 * of device references to read. Callers chain addDevice or addEndpoint calls to append entries.
 * clear empties the list so the same instance can be reused. Entries keep insertion order, and
 * duplicates are not filtered.
 */
package com.pritatec.milink.thing.client;

import com.google.gson.annotations.Expose;
import com.pritatec.milink.thing.enums.ClassId;
import com.pritatec.milink.thing.helper.EndpointId;

import java.util.ArrayList;

public class ReadMultCommand extends CtrlCommand{

    @Expose private ArrayList<DevId> devlist;

    public ReadMultCommand(){
        devlist = new ArrayList<>();
    }

    public ReadMultCommand clear(){
        devlist.clear();
        return this;
    }

    public ReadMultCommand addDevice(ClassId classid, String devid){
        DevId devId = new DevId().setClassId(classid).setDevid(devid);
        devlist.add(devId);
        return this;
    }

    public ReadMultCommand addDevice(int classid, String devid){
        DevId devId = new DevId().setClassId(classid).setDevid(devid);
        devlist.add(devId);
        return this;
    }

    public ReadMultCommand addDevice(ClassId classid, String devid, String key){
        DevId devId = new DevId().setClassId(classid).setDevid(devid).setKey(key);
        devlist.add(devId);
        return this;
    }

    public ReadMultCommand addDevice(int classid, String devid, String key){
        DevId devId = new DevId().setClassId(classid).setDevid(devid).setKey(key);
        devlist.add(devId);
        return this;
    }

    /**
     * Parses the endpoint string and keeps only endpoints whose class id is NetDevice or Device.
     * Any other class id is dropped silently and the builder is still returned, so the return
     * value never shows whether an entry was added.
     */
    public ReadMultCommand addEndpoint(String endpointid){
        EndpointId endpointId = EndpointId.parse(endpointid);
        int classid = endpointId.getClassId();
        if(classid == ClassId.NetDevice.value() || classid == ClassId.Device.value()){
            String devid = endpointId.getObjId();
            String epkey = endpointId.getKey();
            DevId devId = new DevId().setClassId(classid).setDevid(devid).setKey(epkey);
            devlist.add(devId);
        }
        return this;
    }

    @Override
    String getCmd() {
        return "readmult";
    }

    @Override
    Object getData() {
        // Returning this makes the @Expose-marked devlist field the content of the payload,
        // instead of a separate map.
        return this;
    }

    /**
     * One device reference. classid starts as Device until a setter overrides it, and key stays
     * null when one of the two-argument addDevice overloads is used.
     */
    private static class DevId{
        @Expose private int classid;
        @Expose private String devid;
        @Expose private String key;

        public DevId(){
            classid = ClassId.Device.value();
        }

        public DevId setClassId(int classid){
            this.classid = classid;
            return this;
        }

        public DevId setClassId(ClassId classId){
            this.classid = classId.value();
            return this;
        }

        public DevId setDevid(String devid){
            this.devid = devid;
            return this;
        }

        public DevId setKey(String key){
            this.key = key;
            return this;
        }

        public String getDevid(){
            return devid;
        }
    }
}
