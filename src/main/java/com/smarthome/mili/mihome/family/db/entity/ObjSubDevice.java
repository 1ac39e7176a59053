/*
 * Realm-persisted and Serializable cache record for one device of a user under host fid. It holds
 * network identity, status values, area and room placement, a permission value and drag-sort
 * positions for three list views. Both constructors first apply the same string defaults, so those
 * optional text fields start empty rather than null. The long constructor then copies its
 * arguments over them and keys the row by device id and user name. The no-argument form draws a
 * random key. Getters and setters are plain field access.
 */
package com.smarthome.mili.mihome.family.db.entity;

import com.smarthome.mili.mihome.publics.db.DBUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

/**
 * @description 本地设备缓存
 */

public class ObjSubDevice extends RealmObject implements Serializable{

    /**
     * Unique in the Realm table; the long constructor sets it to "devid-userName", so one device
     * is stored once per user.
     */
    @PrimaryKey
    @Required
    private String pkid;

    @Required
    private String userName;

    @Required
    private String fid;//主机ID


    @Required
    private Integer devtype;//设备类型


    private long roomid;
    private String roomName;
    @Required
    private String devid;//设备ID

    private String uuid;//uuid

    private String name;//设备名称

    private String modelid;//型号名称

    private String mac;//mac地址

    private String addr;//ip

    /**
     * Only setComm writes this field; neither constructor assigns it, so it starts at 0.
     */
    private int comm;//通讯状态
    private long status;//设备状态

    private int chs;//路数

    private int offline;//离线状态

    private String value;//值


    private long areaid;//区域id
    private String areaname;//区域名称


    private int useroperid;//控制权限

    private String realdev;//是否真实设备
    private String is_collection;//是否是集控
    private String categoryType;//大分类ID
    private String collection_position;//分类集控设备拖拽排序
    private String area_position;//按区域设备拖拽排序
    private String category_position;//按设备类型拖拽排序


    private int install_status; //设备安装状态

    private String alarmStatus;//安防状态
    private String expand;//扩展属性，
    public ObjSubDevice(){
        this.modelid = "";
        this.realdev = "";
        this.categoryType = "";
        this.collection_position = "";
        this.area_position = "";
        this.category_position = "";
        // Default security status of five "0" fields, each followed by a colon; neither
        // constructor takes a value for it.
        this.alarmStatus = "0:0:0:0:0:";
        this.expand = "";
        // Realm creates objects through this constructor without device data, so the key is random
        // from DBUtils.getUUID().
        this.pkid = DBUtils.getUUID();
    }

    // reserved is accepted but not stored
    public ObjSubDevice(String userName, String fid, String devid, String uuid, String name, int devtype,
                        String modelid, String mac, String addr, int reserved, long status, int chs,
                        int offline, String value, long areaid, String areaname, int useroperid, String realdev,
                        String is_collection, String categoryType, String collection_position, String area_position, String category_position, int install_status, String expand, long roomid, String roomName) {
        // These are the same defaults as the no-argument constructor. Most are overwritten below
        // by arguments, so a null argument still leaves null in that field. alarmStatus keeps its
        // default.
        this.modelid = "";
        this.realdev = "";
        this.categoryType = "";
        this.collection_position = "";
        this.area_position = "";
        this.category_position = "";
        this.alarmStatus = "0:0:0:0:0:";
        this.expand = "";

        // Example: devid "A1" and userName "u1" give key "A1-u1"; the same device rebuilt for that
        // user gets the same key.
        this.pkid = devid +"-"+userName;
        this.userName = userName;
        this.fid = fid;
        this.devid = devid;
        this.uuid = uuid;
        this.name = name;
        this.devtype = devtype;
        this.modelid = modelid;
        this.mac = mac;
        this.addr = addr;
        this.status = status;//状态
        this.chs = chs;
        this.offline = offline;
        // value is set only when StringUtils.isNoString(value) returns false. Otherwise it stays
        // null, because the default block above does not cover it.
        if(!StringUtils.isNoString(value)) {
            this.value = value;
        }
        this.areaid = areaid;
        this.areaname = areaname;
        this.useroperid = useroperid;
        this.realdev = realdev;
        this.is_collection = is_collection;
        this.categoryType = categoryType;
        this.collection_position = collection_position;
        this.area_position = area_position;
        this.category_position = category_position;
        this.install_status = install_status;
        this.expand = expand;
        // roomid and roomName are stored alongside areaid and areaname; the constructor fills both
        // pairs independently and nothing here ties them together.
        this.roomid = roomid;
        this.roomName =  roomName;
    }

    public int getInstall_status() {
        return install_status;
    }

    public void setInstall_status(int install_status) {
        this.install_status = install_status;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the boxed value; on an object from the no-argument constructor it is null until set,
     * so unboxing it into an int throws.
     */
    public Integer getDevtype() {
        return devtype;
    }

    public void setDevtype(Integer devtype) {
        this.devtype = devtype;
    }

    public String getModelid() {
        return modelid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getComm() {
        return comm;
    }

    public void setComm(int comm) {
        this.comm = comm;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public int getChs() {
        return chs;
    }

    public void setChs(int chs) {
        this.chs = chs;
    }

    public int getOffline() {
        return offline;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getAreaid() {
        return areaid;
    }

    public void setAreaid(long areaid) {
        this.areaid = areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public int getUseroperid() {
        return useroperid;
    }

    public void setUseroperid(int useroperid) {
        this.useroperid = useroperid;
    }

    public String getRealdev() {
        return realdev;
    }

    public void setRealdev(String realdev) {
        this.realdev = realdev;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCollection_position() {
        return collection_position;
    }

    public void setCollection_position(String collection_position) {
        this.collection_position = collection_position;
    }

    public String getArea_position() {
        return area_position;
    }

    public void setArea_position(String area_position) {
        this.area_position = area_position;
    }

    public String getCategory_position() {
        return category_position;
    }

    public void setCategory_position(String category_position) {
        this.category_position = category_position;
    }


    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public long getRoomid() {
        return roomid;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
