/*
 * Holds one network device as one user sees it, as a Realm-persisted record with identity, model,
 * network, location, room and display-ordering fields. There are two ways to build it. The
 * no-argument constructor keys the row with DBUtils.getUUID() and fills the grouping and position
 * fields with string defaults. The full constructor keys the row by devid and userName, copies its
 * arguments, and keeps some of those defaults when an argument is null. Apart from the three
 * position setters, which map null to "9999", the members are plain accessors with no shared state
 * beyond the fields.
 */
package com.smarthome.mili.mihome.family.db.entity;

import com.smarthome.mili.mihome.publics.db.DBUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class ObjNetDevice extends RealmObject{
    /**
     * pkid is the primary key, so one key value identifies at most one stored row; it is set only
     * in the constructors, so later changes through setDevid or setUserName do not rebuild it.
     */
    @PrimaryKey
    @Required
    private String pkid;
    @Required
    private String userName;
    @Required
    private String devid;
    @Required
    private String uuid;
    private String name;
    @Required
    private Integer devtype;
    private String modelid;
    private String modelname;
    private String mac;
    private int ch;
    private String addr;
    private int comm;
    private String psk;
    private String dsk;
    private long roomid;
    private int is_auth;
    private String cloudhost;
    private long status;
    private String lng;
    private String lat;
    private String desc;
    private String value;
    private String province;
    private String city;
    private String district;
    private long areaid;
    private String areaname;
    private int useroperid;
    private String realdev;
    private String is_collection;
    private String categoryType;
    private String collection_position;
    private String area_position;
    private String category_position;
    private String expand;
    private String roomName;
    private String network_type;
    private String lockMac;
    private String lockPin;
    private String imsi;
    private int install_status;
    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public int getInstall_status() {
        return install_status;
    }

    public void setInstall_status(int install_status) {
        this.install_status = install_status;
    }

    public String getLockPin() {
        return lockPin;
    }

    public void setLockPin(String lockPin) {
        this.lockPin = lockPin;
    }

    public String getLockMac() {
        return lockMac;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }



    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    /**
     * Leaves userName, devid, uuid and devtype null, so all four must be set before Realm stores
     * the object; the key comes from DBUtils.getUUID() rather than the devid-userName form.
     */
    public ObjNetDevice() {
        pkid = DBUtils.getUUID();
        realdev="";
        is_collection="";
        categoryType = "99";/*默认没有未归档项目*/
        collection_position = "9999";/*默认没有收藏项目*/
        area_position = "9999";/*默认没有区域项目*/
        category_position = "9999";/*默认没有归档项目*/
        expand="";
    }
    /**
     * Starts from the same string defaults as the no-argument constructor, then overwrites them
     * with the arguments, keeping a default only where a null check guards the assignment.
     */
    public ObjNetDevice(String userName, String devid, String uuid, String name, int devtype,
                        String modelid, String mac, int ch, String addr, int comm, String psk,
                        String dsk, long roomid, int is_auth, String cloudhost, long status,
                        String lng, String lat, String desc, String value, String province,
                        String city, String district, long areaid, String areaname,
                        int useroperid, String realdev,String is_collection,String categoryType,
                        String collection_position,String area_position,String category_position,String expand,String modelname,String roomName,
                        String network_type,String lockMac,String lockPin,int install_status,String imsi) {
        // Composite key, for example devid "D7" and userName "u1" give "D7-u1"; the same device
        // under two users yields two distinct rows, and rebuilding for the same pair reproduces
        // the same key.
        pkid = devid+"-"+userName;
        // Defaults are written first so the null checks further down can leave them in place;
        // realdev, categoryType and expand are reassigned unconditionally later, so they end up
        // holding whatever argument is passed, null included.
        this.realdev="";
        this.is_collection = "";
        this.categoryType = "99";/**没有未归档*/
        this.collection_position = "9999";/**默认没有收藏*/
        this.area_position = "9999";
        this.category_position = "9999";
        this.expand = "";/**空*/
        this.userName = userName;
        this.devid = devid;
        this.uuid = uuid;
        this.name = name;
        this.devtype = devtype;
        this.modelid = modelid;
        this.mac = mac;
        this.ch = ch;
        this.addr = addr;
        this.comm = comm;
        this.psk = psk;
        this.dsk = dsk;
        this.roomid = roomid;
        this.is_auth = is_auth;
        this.cloudhost = cloudhost;
        this.status = status;
        this.lng = lng;
        this.lat = lat;
        this.network_type = network_type;/**网络类型*/
        this.desc = desc;
        // When StringUtils.isNoString reports value as empty the assignment is skipped, and the
        // field keeps the Java default of null because nothing earlier in this constructor sets
        // it.
        if (!StringUtils.isNoString(value))//值为空时不覆盖
            this.value = value;
        this.province = province;
        this.city = city;
        this.district = district;
        this.areaid = areaid;
        this.areaname = areaname;
        this.useroperid = useroperid;
        this.realdev = realdev;
        // Only is_collection and the three position fields fall back on a null
        // argument: a null is_collection leaves "", and a null position leaves "9999".
        if (is_collection!=null)
            this.is_collection =is_collection;
        this.categoryType = categoryType;
        if (collection_position!=null)
            this.collection_position =collection_position;
        // A null area_position argument leaves "9999", the same as setArea_position.
        if (area_position!=null)
            this.area_position =area_position;
        if (category_position!=null)
            this.category_position =category_position;
        this.install_status =install_status;
        this.expand =expand;
        this.modelname=modelname;
        this.roomName = roomName;
        this.lockMac = lockMac;
        this.lockPin = lockPin;
        this.imsi = imsi;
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
    public Integer getDevtype() {
        return devtype;
    }
    public void setDevtype(Integer devtype) {
        this.devtype = devtype;
    }
    public String getModelid() {
        return modelid;
    }
    public String getModelname() {
        return modelname;
    }

    public void setModelname(String modelname) {
        this.modelname = modelname;
    }

    public void setModelid(String modelid) {
        this.modelid= modelid;
    }
    public String getMac() {
        return mac;
    }
    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getCh() {
        return ch;
    }
    public void setCh(int ch) {
        this.ch = ch;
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
    public String getPsk() {
        return psk;
    }
    public void setPsk(String psk) {
        this.psk = psk;
    }
    public String getDsk() {
        return dsk;
    }
    public void setDsk(String dsk) {
        this.dsk = dsk;
    }
    public long getRoomid() {
        return roomid;
    }
    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }
    public int getIs_auth() {
        return is_auth;
    }
    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }
    public String getCloudhost() {
        return cloudhost;
    }
    public void setCloudhost(String cloudhost) {
        this.cloudhost = cloudhost;
    }
    public long getStatus() {
        return status;
    }
    public void setStatus(long status) {
        this.status = status;
    }
    public String getLng() {
        return lng;
    }
    public void setLng(String lng) {
        this.lng = lng;
    }
    public String getLat() {
        return lat;
    }
    public void setLat(String lat) {
        this.lat = lat;
    }
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    /**
     * Stores the argument as given, including null or empty, unlike the constructor, which skips
     * the assignment when StringUtils.isNoString holds.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    /**
     * Maps null to "9999", the same default the constructors use, so this setter never stores
     * null; any other string, including an empty one, is stored unchanged.
     */
    public void setCollection_position(String collection_position) {
        if (null==collection_position){
            this.collection_position = "9999";
        }else {
            this.collection_position = collection_position;
        }
    }

    public String getArea_position() {
        return area_position;
    }

    /**
     * Same null-to-"9999" rule as setCollection_position, so after this call the field is never
     * null.
     */
    public void setArea_position(String area_position) {
        if (null==area_position){
            this.area_position = "9999";
        }else {
            this.area_position = area_position;
        }
    }

    public String getCategory_position() {
        return category_position;
    }

    /**
     * Same null-to-"9999" rule as the other two position setters.
     */
    public void setCategory_position(String category_position) {
        if (null==category_position){
            this.category_position = "9999";
        }else {
            this.category_position = category_position;
        }
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }
    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
