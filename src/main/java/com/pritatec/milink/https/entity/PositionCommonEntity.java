/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * Same shape as PositionAreaEntity without area_id, and with no getters, so its values are read
 * only when the object is serialized.
 */
public class PositionCommonEntity {
    private int position_type;
    private long room_uid;
    private List<PositionItemEntity> item;

    public void setPosition_type(int position_type) {
        this.position_type = position_type;
    }

    public void setRoom_uid(long room_uid) {
        this.room_uid = room_uid;
    }

    public void setItem(List<PositionItemEntity> item) {
        this.item = item;
    }
}
