/*
 * Defines a Realm-stored family member keyed by user name, with a description and the id of a
 * room.
 */
package com.smarthome.mili.mihome.family.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 家庭成员
 */
public class ObjMember extends RealmObject {

    /**
     * Unique per member: a second member stored with the same userName refers to the same Realm
     * object.
     */
    @PrimaryKey
    @Required
    private String userName;
    private String userdesc;
    private long roomid;

    public ObjMember() {
    }

    public ObjMember(String userName,String userdesc, long roomid) {
        this.userName = userName;
        this.userdesc = userdesc;
        this.roomid = roomid;
    }
}
