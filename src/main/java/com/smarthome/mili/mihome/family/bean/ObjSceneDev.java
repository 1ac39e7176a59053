/*
 * Groups devices of one type within one area for a selectable list entry; every field starts
 * non-null (empty strings, an empty list, area id 0), so a fresh instance can be read without null
 * checks.
 */
package com.smarthome.mili.mihome.family.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存一个列表选择项的对象包括：区域，列表
 *
 */
public class ObjSceneDev {
    private String devType = "";
    private String devTypeName = "";
    private List<ObjDevice> listDev = new ArrayList<>();
    private long areaId = 0;
    private String areaName = "";

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public List<ObjDevice> getListDev() {
        return listDev;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes on either side show in
     * both, and passing null undoes the non-null default.
     */
    public void setListDev(List<ObjDevice> listDev) {
        this.listDev = listDev;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getDevTypeName() {
        return devTypeName;
    }

    public void setDevTypeName(String devTypeName) {
        this.devTypeName = devTypeName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
