/*
 * Wraps an ObjDevice as a row for a sectioned, multi-type list from the
 * BaseRecyclerViewAdapterHelper library. It is either a header row carrying text or a device row
 * carrying a view type.
 */
package com.smarthome.mili.mihome.family.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class MyObjDev extends SectionMultiEntity<ObjDevice> implements MultiItemEntity {
    private int itemType;
    private ObjDevice objDev;

    /**
     * Header rows keep objDev null and itemType 0.
     */
    public MyObjDev(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MyObjDev(ObjDevice objDev,int itemType) {
        super(objDev);
        this.objDev = objDev;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ObjDevice getObjDev() {
        return objDev;
    }

    public void setObjDev(ObjDevice objDev) {
        this.objDev = objDev;
    }

}
