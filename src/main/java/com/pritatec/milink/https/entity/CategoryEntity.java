/*
 * Data holder pairing an int id with a long room_uid through plain getters and setters; both
 * default to 0.
 */
package com.pritatec.milink.https.entity;

public class CategoryEntity {
    private int id;
    private long room_uid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getRoom_uid() {
        return room_uid;
    }

    public void setRoom_uid(long room_uid) {
        this.room_uid = room_uid;
    }
}
