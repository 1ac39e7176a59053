/*
 * Value object for one automation result: the ResultsEntity plus the time, device type, category
 * string, description and ObjDevice given to the constructor, and an area that is set separately.
 */
package com.smarthome.mili.mihome.family.bean;

import com.pritatec.milink.https.entity.ResultsEntity;

public class AutoResult {
    private ResultsEntity resultsEntity;
    private String time;    //一个动作的时间
    /**
     * area is the only field the constructor leaves unset, so getArea returns null until setArea
     * is called.
     */
    private String area;
    private String desc;

    private int devType;
    private String cateType;
    private ObjDevice dev;

    /**
     * The parameter order differs from the field order: devType and cateType come before desc.
     */
    public AutoResult(ResultsEntity resultsEntity, String time, int devType, String cateType,
                      String desc, ObjDevice dev) {
        this.resultsEntity = resultsEntity;
        this.time = time;
        this.devType = devType;
        this.cateType = cateType;
        this.desc = desc;
        this.dev = dev;
    }

    public ResultsEntity getResultsEntity() {
        return resultsEntity;
    }

    public void setResultsEntity(ResultsEntity resultsEntity) {
        this.resultsEntity = resultsEntity;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public String getCateType() {
        return cateType;
    }

    public void setCateType(String cateType) {
        this.cateType = cateType;
    }

    public ObjDevice getDev() {
        return dev;
    }

    public void setDev(ObjDevice dev) {
        this.dev = dev;
    }
}
