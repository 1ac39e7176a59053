/*
 * Describes one device as the app holds it: identifiers, name, type numbers, area and room,
 * ordering positions, status strings, key and lock fields, MAC addresses, a selection flag and an
 * optional control object. The all-arguments constructor fills everything except roomName,
 * isSelect and ctrl, and the rest is read and changed through getters and setters. Most getters
 * return the field as stored. getName and the three position getters instead replace a missing
 * value with a default and write it back into the field, so reading can change the object's state.
 */
package com.smarthome.mili.mihome.family.bean;

import com.smarthome.mili.mihome.publics.utils.StringUtils;

import io.realm.annotations.Required;

public class ObjDevice {
    @Required
    private String value;


    private String fid;
    private String userName;
    private String devid;
    private String name;
    private int devtype;
    private String areaname;
    private long areaid;
    private String realdev;
    private String is_collection;
    private String categoryType;
    private String collection_position;
    private String area_position;
    private String category_position;
    private String modelid;
    private long roomid;
    private long status;
    private String ctrlDevType;
    private String remoteid;
    private String deviceSts;
    private int deviceTypeNum;
    private String key;
    private int keyType;
    /**
     * roomName, isSelect and ctrl are not constructor parameters, so they start as the empty
     * string, false and null.
     */
    private String roomName = "";
    private String mac;
    private boolean isSelect = false;
    private String lockMac;
    private ActionObjEntityCtrl ctrl = null;
    private String lockPin;


    /**
     * Takes 26 arguments in an order that differs from the field order: userName comes before fid,
     * and value sits after category_position. Long runs of adjacent String parameters mean swapped
     * strings compile silently; passing mac and lockMac in each other's place, for example, gives
     * no error.
     */
    public ObjDevice(String userName,  String fid, String devid, String name, int devtype, String areaname
            , long areaid, String realdev, String is_collection, String categoryType
            , String collection_position, String area_position, String category_position
            , String value, long roomid, long status,String deviceSts,int deviceTypeNum,String key,int keyType,String modelid ,String ctrlDevType,
                     String remoteid,String mac,String lockMac,String lockPin) {

        this.userName = userName;
        this.fid = fid;
        this.devid = devid;
        this.name = name;
        this.devtype = devtype;
        this.areaname = areaname;
        this.areaid = areaid;
        this.realdev = realdev;
        this.is_collection = is_collection;
        this.categoryType = categoryType;
        this.collection_position = collection_position;
        this.area_position = area_position;
        this.category_position = category_position;
        this.value = value;
        this.roomid = roomid;
        this.status = status;
        this.deviceSts = deviceSts;
        this.deviceTypeNum = deviceTypeNum;
        this.key = key;
        this.keyType = keyType;
        this.modelid = modelid;
        this.ctrlDevType = ctrlDevType;
        this.remoteid = remoteid;
        this.mac = mac;
        this.lockMac = lockMac;
        this.lockPin = lockPin;

    }

    public String getLockPin() {
        return lockPin;
    }

    public void setLockPin(String lockPin) {
        this.lockPin = lockPin;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getLockMac() {
        return lockMac;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }

    public ActionObjEntityCtrl getCtrl() {
        return ctrl;
    }

    public void setCtrl(ActionObjEntityCtrl ctrl) {
        this.ctrl = ctrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }


    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public String getName() {
        // A null name is replaced by the empty string and kept, so this getter never returns null.
        // After setName(null), the field holds null again only until the next read.
        if(name ==null){
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public int getDevtype() {
        return devtype;
    }

    public void setDevtype(int devtype) {
        this.devtype = devtype;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public long getAreaid() {
        return areaid;
    }

    public void setAreaid(long areaid) {
        this.areaid = areaid;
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

        // When StringUtils.isNoString accepts the stored value, the getter stores "9999" and
        // returns it, so that position reads as "9999" from then on until setCollection_position
        // overwrites it. The area and category getters below apply the same substitution to their
        // own fields.
        if (StringUtils.isNoString(collection_position)) {
            collection_position = "9999";
        }

        return collection_position;
    }

    public void setCollection_position(String collection_position) {
        this.collection_position = collection_position;
    }

    public String getArea_position() {

        if (StringUtils.isNoString(area_position)) {
            area_position = "9999";
        }
        return area_position;
    }

    public void setArea_position(String area_position) {
        this.area_position = area_position;
    }

    public String getCategory_position() {
        if (StringUtils.isNoString(category_position)) {
            category_position = "9999";
        }
        return category_position;
    }

    public void setCategory_position(String category_position) {
        this.category_position = category_position;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getRoomid() {
        return roomid;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public long getStatus() {
        return status;
    }

    /**
     * Accepts an int that is widened into the long field, so values set here stay within int range
     * even though getStatus returns a long.
     */
    public void setStatus(int status) {
        this.status = status;
    }


    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }


    public String getDeviceSts() {
        return deviceSts;
    }

    public void setDeviceSts(String deviceSts) {
        this.deviceSts = deviceSts;
    }

    public int getDeviceTypeNum() {
        return deviceTypeNum;
    }

    public void setDeviceTypeNum(int deviceTypeNum) {
        this.deviceTypeNum = deviceTypeNum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }




    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public String getModelid() {
        return modelid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public String getCtrlDevType() {
        return ctrlDevType;
    }

    public void setCtrlDevType(String ctrlDevType) {
        this.ctrlDevType = ctrlDevType;
    }

    public String getRemoteid() {
        return remoteid;
    }

    public void setRemoteid(String remoteid) {
        this.remoteid = remoteid;
    }
}
