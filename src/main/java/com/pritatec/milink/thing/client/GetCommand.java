/*
 * Builds "get" manager requests for one class of object, optionally one object id, with paging.
 * getData returns the command itself, so these fields form the data member.
 */
package com.pritatec.milink.thing.client;

import com.google.gson.annotations.Expose;
import com.pritatec.milink.thing.enums.ClassId;

/**
 * cmd "get" 的对应参数
 */
public class GetCommand extends ManagerCommand {

    @Expose
    private int classid;
    @Expose
    private String objid;
    /**
     * Boxed and settable to null, so limit and page can be left unset rather than sent as 0.
     */
    @Expose
    private Integer limit;
    @Expose
    private Integer page;

    public GetCommand setClassId(int classId) {
        this.classid = classId;
        return this;
    }

    public GetCommand setClassId(ClassId classId) {
        this.classid = classId.value();
        return this;
    }

    public GetCommand setObjId(String objId) {
        this.objid = objId;
        return this;
    }

    public GetCommand setLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    public GetCommand setPage(Integer page) {
        this.page = page;
        return this;
    }

    @Override
    String getCmd() {
        return "get";
    }

    @Override
    Object getData() {
        return this;
    }
}
