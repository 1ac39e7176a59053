/*
 * Wraps an event detail as one row of a sectioned, multi-type list: the header constructor makes a
 * section title row, and the item constructor makes a content row whose itemType tells the adapter
 * which layout to use.
 */
package com.smarthome.mili.mihome.family.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.pritatec.milink.https.entity.EventDetailEntity;

public class ObjNewsBjsj extends SectionMultiEntity<EventDetailEntity> implements MultiItemEntity {
    private EventDetailEntity objEven;
    private int itemType;

    /**
     * Header rows keep objEven null and itemType 0.
     */
    public ObjNewsBjsj(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ObjNewsBjsj(EventDetailEntity objEven, int itemType) {
        super(objEven);
        this.objEven = objEven;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public EventDetailEntity getObjEven() {
        return objEven;
    }

    public void setObjEven(EventDetailEntity objEven) {
        this.objEven = objEven;
    }
}
