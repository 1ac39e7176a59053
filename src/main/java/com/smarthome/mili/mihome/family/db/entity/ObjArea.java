/*
 * Holds one area row for Realm: the area's id, name, index and image, the room it belongs to, the
 * owning user, an extension string and a device count. Each instance is keyed by pkid, which is
 * either a value from DBUtils.getUUID() or built from the area id, user name and room id. The
 * choice of constructor therefore decides whether saving the same area twice produces the same
 * key. Everything else is plain get/set access with no checks or conversions.
 */
package com.smarthome.mili.mihome.family.db.entity;

import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 区域信息对象类
 *
 */

public class ObjArea extends RealmObject {
    // 用户名
    @Required
    private String userName;
    // 房间id
    @Required
    private Long roomid;
    // 区域id
    @Required
    private Long areaid;

    // 主键
    @PrimaryKey
    @Required
    private String pkid;

    // 图片的URL地址
    private String imgUrl;

    // 区域名
    private String areaname;

    // 区域序号
    private String areaindex;

    // 图片名
    private String img_index;

    // 扩展域
    private String expand = "";

    // 房间名
    private String roomName;

    // 设备数
    private int netDeviceNum = 0;

    /**
     * Realm needs a public no-argument constructor. This one gives the object a key from
     * DBUtils.getUUID(), so the key does not depend on the area's own fields.
     */
    public ObjArea() {

        this.pkid = DBUtils.getUUID();
    }

    public ObjArea(long areaid, String imgUrl, String areaname, String areaindex,
                   String img_index, String expand, Long roomid, String roomname, String userName, int netDeviceNum) {
        // Key is area id, user name and room id joined by hyphens. For example, areaid 3, user
        // "u1" and roomid 12 give "3-u1-12", and the same three values always give the same key.
        this.pkid = areaid + "-" + userName + "-" + roomid;
        this.areaid = areaid;
        this.imgUrl = imgUrl;
        this.areaname = areaname;
        this.areaindex = areaindex;
        this.img_index = img_index;
        this.expand = expand;
        this.roomid = roomid;
        this.roomName = roomname;
        this.userName = userName;
        this.netDeviceNum = netDeviceNum;
    }


    public Long getAreaid() {
        return areaid;
    }

    public void setAreaid(Long areaid) {
        this.areaid = areaid;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAreaindex() {
        return areaindex;
    }

    public void setAreaindex(String areaindex) {
        this.areaindex = areaindex;
    }

    public String getImg_index() {
        return img_index;
    }

    public void setImg_index(String img_index) {
        this.img_index = img_index;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public Long getRoomid() {
        return roomid;
    }

    public void setRoomid(Long roomid) {
        this.roomid = roomid;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomname) {
        this.roomName = roomname;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getNetDeviceNum() {
        return netDeviceNum;
    }

    public void setNetDeviceNum(int netDeviceNum) {
        this.netDeviceNum = netDeviceNum;
    }

    /**
     * Only accessor for pkid: the key is set once in a constructor and there is no setter, so it
     * cannot change after construction.
     */
    public String getPkid() {
        return pkid;
    }
}
