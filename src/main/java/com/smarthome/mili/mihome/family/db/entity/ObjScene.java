/*
 * Realm-persisted cache record for one scene of one user, holding its scene and room ids, display
 * fields and quick-scene placement. Records are built either empty with a random key, or from
 * scene data with a key made of scene id and user name. That second key gives each user's copy of
 * a scene exactly one row. The accessors only read and write the fields.
 */
package com.smarthome.mili.mihome.family.db.entity;

import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 本地场景缓存
 */
public class ObjScene  extends RealmObject {


    /**
     * Must be unique in the Realm table, so the two constructors build it differently: a random
     * value versus scene id plus user.
     */
    @PrimaryKey
    @Required
    private String pkid;

    @Required
    private String userName;

    @Required
    private Long sceneid;//场景id
    @Required
    private Long roomid;//区域id

    private String name;//场景名称

    private int sceneindex;//场景index

    private String desc;//场景描述

    private String photourl;//图片url

    private int comm;//是否是快捷场景

    private String position_index;//快捷场景位置


    /**
     * Ignored by Realm, so this flag is never persisted and exists only on the Java object.
     */
    @Ignore
    private boolean isSelect;


    /**
     * Realm needs a public no-argument constructor; the key comes from DBUtils.getUUID() rather
     * than from scene data.
     */
    public ObjScene() {
        this.comm = 0;
        this.position_index = "99";
        this.isSelect = false;
        this.pkid = DBUtils.getUUID();
    }

    public ObjScene(long sceneid, String name, int sceneindex, String desc, String photourl, long roomid, String userName, int comm,String position_index) {
        // These defaults match the no-argument constructor; comm and position_index are then
        // overwritten by their arguments below.
        this.comm = 0;
        this.position_index = "99";
        this.isSelect = false;

        // Example: sceneid 12 and userName "u1" give key "12-u1", so rebuilding that scene for
        // that user yields the same key.
        this.pkid = sceneid + "-" + userName;
        this.userName = userName;
        this.sceneid = sceneid;
        this.name = name;
        this.sceneindex = sceneindex;
        this.desc = desc;
        this.roomid = roomid;
        this.photourl = photourl;
        this.comm = comm;

        this.position_index = position_index;
    }

    public int getComm() {
        return comm;
    }

    public void setComm(int comm) {
        this.comm = comm;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getSceneid() {
        return sceneid;
    }

    public void setSceneid(Long sceneid) {
        this.sceneid = sceneid;
    }

    public Long getRoomid() {
        return roomid;
    }

    public void setRoomid(Long roomid) {
        this.roomid = roomid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSceneindex() {
        return sceneindex;
    }

    public void setSceneindex(int sceneindex) {
        this.sceneindex = sceneindex;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getPosition_index() {
        return position_index;
    }

    public void setPosition_index(String position_index) {
        this.position_index = position_index;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


}
