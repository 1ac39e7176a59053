/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Area within a room: an id, an image URL, a name and two index strings, with no setters. The
 * constructor takes img_index before area_index, the reverse of the field order, so new
 * RoomAreaEntity(1, url, name, "2", "3") sets img_index "2" and area_index "3".
 */
public class RoomAreaEntity {
    private long id;
    private String img_url;
    private String area_name;
    private String area_index;
    private String img_index;

    public long getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getArea_index() {
        return area_index;
    }

    public String getImg_index() {
        return img_index;
    }

    public RoomAreaEntity(long id, String img_url, String area_name, String img_index, String area_index) {
        this.id = id;
        this.img_url = img_url;
        this.area_name = area_name;
        this.img_index = img_index;
        this.area_index = area_index;
    }
}
