/*
 * Realm model for a user's collected item, keyed by a string pkid and holding the item's fid, a
 * position string and an integer capability type.
 */
package com.smarthome.mili.mihome.community.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

public class ObjComCollectionEntity extends RealmObject implements Serializable {
    /**
     * Both constructors set it to "", so callers set a key with setPkid before saving; objects
     * saved while still "" share one key.
     */
    @PrimaryKey
    @Required
    private String pkid;

    @Required
    private Long fid;  //收藏的id
    private String collection_position;
    private int capability_type;
    /**
     * Public with no accessors, so it is read and written directly.
     */
    public String userPhone;

    public ObjComCollectionEntity() {
        pkid = "";
    }

    public ObjComCollectionEntity(String userPhone,String collection_position, int capability_type,Long fid) {
        pkid = "";
        this.userPhone = userPhone;
        this.collection_position = collection_position;
        this.capability_type = capability_type;
        this.fid = fid;
    }

    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public Long getFid() {
        return fid;
    }

    public void setFid(Long fid) {
        this.fid = fid;
    }

    public String getCollection_position() {
        return collection_position;
    }

    public void setCollection_position(String collection_position) {
        this.collection_position = collection_position;
    }

    public int getCapability_type() {
        return capability_type;
    }

    public void setCapability_type(int capability_type) {
        this.capability_type = capability_type;
    }
}
