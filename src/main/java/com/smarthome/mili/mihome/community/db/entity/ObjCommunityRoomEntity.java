/*
 * Realm model for one of a user's rooms, keyed by pkid and grouped under a required fid string,
 * with the room's id, name and code.
 */
package com.smarthome.mili.mihome.community.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

public class ObjCommunityRoomEntity extends RealmObject implements Serializable{
    /**
     * Both constructors set it to "", so a real key has to come through setPkid before saving, or
     * saved rows end up sharing one key.
     */
    @PrimaryKey
    @Required
    private String pkid;
    private long room_id;
    private String room_name;
    private String room_code;
    /**
     * Realm refuses to save the object while fid is null.
     */
    @Required
    private String fid;
    /**
     * Public yet also given accessors, so it can be changed either way.
     */
    public String userPhone;

    public ObjCommunityRoomEntity() {
        pkid = "";
    }

    public ObjCommunityRoomEntity( String userPhone ,long room_id, String room_name, String room_code,String fid) {
        pkid = "";
        this.userPhone = userPhone;
        this.room_id = room_id;
        this.room_name = room_name;
        this.room_code = room_code;
        this.fid = fid;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_code() {
        return room_code;
    }

    public void setRoom_code(String room_code) {
        this.room_code = room_code;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
