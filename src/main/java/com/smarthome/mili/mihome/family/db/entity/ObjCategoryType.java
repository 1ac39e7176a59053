/*
 * Stores a category name for a user and room as a Realm object. It is keyed either by a value from
 * DBUtils.getUUID() or by the category id, user name and room id.
 */
package com.smarthome.mili.mihome.family.db.entity;

import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 分类名对象类
 *
 */

public class ObjCategoryType extends RealmObject {

    // 用户名
    @Required
    private String userName = "";

    // 分类Id
    @Required
    private String id = "";

    // 房间Id
    @Required
    private Long roomid;

    // 分类名
    private String name = "";

    // 主键
    @PrimaryKey
    @Required
    private String pkid;

    public ObjCategoryType() {

        // The no-argument form, which Realm needs, takes its key from DBUtils.getUUID() rather
        // than from the fields.
        this.pkid = DBUtils.getUUID();
    }

    public ObjCategoryType(String userName, String id, long roomid, String name) {

        // Key is id, user name and room id joined by hyphens. For example, id "2", user "u1" and
        // roomid 5 give "2-u1-5", so one category in one room for one user always maps to the same
        // key.
        this.pkid = id + "-" + userName + "-" + roomid;
        this.userName = userName;
        this.id = id;
        this.roomid = roomid;
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getRoomid() {
        return roomid;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
