/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * Position ordering for one area of a room: area_id, room_uid and position_type, plus an item list
 * of PositionItemEntity ids with their indexes. position_type and item can be read back; area_id
 * and room_uid have only setters, so they leave only through serialization.
 */
public class PositionAreaEntity {
    private long area_id;
    private int position_type;
    private long room_uid;
    private List<PositionItemEntity> item;

    public int getPosition_type() {
        return position_type;
    }

    public List<PositionItemEntity> getItem() {
        return item;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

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
