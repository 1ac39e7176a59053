/*
 * Builds a "write" control command that targets one object by class id and id, with attribute
 * values in attr and optional extra settings in exfunc. The command object itself is the payload.
 * Setters can be chained in any order, and each one overwrites only its own fields.
 */
package com.pritatec.milink.thing.client;

import com.google.gson.annotations.Expose;
import com.pritatec.milink.thing.entities.CtrlArgs;
import com.pritatec.milink.thing.entities.CtrlExtArgs;
import com.pritatec.milink.thing.enums.ClassId;
import com.pritatec.milink.thing.helper.EndpointId;

import java.util.List;

public class WriteCommand extends CtrlCommand{
    @Expose private int classid;
    @Expose private String devid, addr, uuid;
    /**
     * Holds either one CtrlArgs or a list of them, depending on which setAttr overload was called
     * last.
     */
    @Expose private Object attr;
    @Expose private CtrlExtArgs exfunc;

    public WriteCommand(){
        classid = ClassId.Device.value();
    }

    public WriteCommand setClassId(int classid){
        this.classid = classid;
        return this;
    }

    public WriteCommand setClassId(ClassId classId){
        this.classid = classId.value();
        return this;
    }

    public WriteCommand setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public WriteCommand setDevid(String devid){
        this.devid = devid;
        return this;
    }

    public WriteCommand setAddr(String addr){
        this.addr = addr;
        return this;
    }

    public WriteCommand setAttr(CtrlArgs args){
        this.attr = args;
        return this;
    }

    public WriteCommand setAttr(List<CtrlArgs> args){
        this.attr = args;
        return this;
    }

    public WriteCommand setExtFunc(CtrlExtArgs args){
        this.exfunc = args;
        return this;
    }

    /**
     * Class id and device id come from the parsed endpoint string. The endpoint key is written
     * into the passed args object, which changes the caller's instance. Null args leaves attr
     * null.
     */
    public WriteCommand setEndpoint(String endpoint, CtrlArgs args){
        EndpointId endpointId = EndpointId.parse(endpoint);
        this.classid = endpointId.getClassId();
        this.devid = endpointId.getObjId();
        if(args != null){
            args.setKey(endpointId.getKey());
        }
        this.attr = args;
        return this;
    }

    /**
     * Clears attr but keeps any exfunc set by earlier calls.
     */
    public WriteCommand setScene(String sceneid){
        this.classid = ClassId.Scene.value();
        this.devid = sceneid;
        this.attr = null;
        return this;
    }

    public WriteCommand setScene(String sceneid, boolean open){
        setScene(sceneid);
        // true gives aflink "enabled" and false gives "disabled", replacing any earlier exfunc.
        String aflink = open ? "enabled" : "disabled";
        this.exfunc = new CtrlExtArgs().setAflink(aflink);
        return this;
    }

    @Override
    String getCmd() {
        return "write";
    }

    @Override
    Object getData() {
        return this;
    }
}
