/*
 * Realm record of extra data (expand text, icon and photo index) that the app keeps for one object
 * of a given type, by key and user name. The argument constructor builds the primary key from the
 * key, user name and type, so saving the same object again replaces its record; the no-argument
 * form uses a random key.
 */
package com.smarthome.mili.mihome.family.db.entity;

import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 扩展数据
 */
public class ObjExpand extends RealmObject {

    @PrimaryKey
    @Required
    private String pkid;
    private String key;
    private String userName;
    private String expand;
    private String iconIndex;
    private int objType;
    private int photourIndex;

    public ObjExpand() {
        this.pkid = DBUtils.getUUID();
    }

    public ObjExpand(String key, String userName, String expand, String iconIndex, int objType, int photourIndex) {
        this.pkid = key + "-" + userName + "-" + objType;
        this.key = key;
        this.userName = userName;
        this.expand = expand;
        this.iconIndex = iconIndex;
        this.objType = objType;
        this.photourIndex = photourIndex;
    }

    public String getKey() {
        return key;
    }

    public String getUserName() {
        return userName;
    }

    public String getExpand() {
        return expand;
    }

    public String getIconIndex() {
        return iconIndex;
    }

    public int getObjType() {
        return objType;
    }

    public int getPhotourIndex() {
        return photourIndex;
    }
}
