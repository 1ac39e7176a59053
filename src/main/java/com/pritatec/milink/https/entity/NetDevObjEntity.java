/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

public class NetDevObjEntity {
    private String devid;
    private String uuid;
    private String name;
    /**
     * devtype, ch, restored, comm, is_auth and install_status are ints; a missing key leaves each
     * at 0, which callers cannot tell apart from an explicit 0.
     */
    private int devtype;
    private String modelid;
    private String modelname;
    private String mac;
    private int ch;
    private String addr;
    private String psk;
    private String dsk;
    /**
     * room_uid, status and areaid are long, so values beyond int range survive parsing; narrowing
     * them to int would truncate them.
     */
    private long room_uid;
    private String cloudhost;
    private long status;
    private int restored;
    /**
     * Nested object parsed as DeviceMLockObjEntity; it is null when the JSON has no ml_param key.
     */
    private DeviceMLockObjEntity ml_param;
    private String value;
    private long areaid;
    private String areaname;
    private int comm;
    private int is_auth;
    /**
     * Coordinates are strings, as in IpcListEntity.IpcEntity, so numeric use needs a null check
     * and parsing.
     */
    private String lng;
    private String lat;
    private String desc;
    private String province;
    private String city;
    private String district;
    private int useroperid;
    private String realdev;
    /**
     * is_collection and the three position fields are strings here, unlike the int is_collection
     * in SceneEntity, so comparisons must use string values.
     */
    private String is_collection;
    private String categoryType;
    private String collection_position;
    private String area_position;
    private String category_position;
    private String network_type;
    private int install_status;
    private String imsi;
    private String sn;

    public String getDevid() {
        return devid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public String getMac() {
        return mac;
    }

    public int getCh() {
        return ch;
    }

    public int getDevtype() {
        return devtype;
    }

    public String getModelid() {
        return modelid;
    }

    public String getModelname() {
        return modelname;
    }

    public String getDsk() {
        return dsk;
    }

    public String getCloudhost() {
        return cloudhost;
    }

    public String getPsk() {
        return psk;
    }

    public long getRoom_uid() {
        return room_uid;
    }

    public long getStatus() {
        return status;
    }

    public int getRestored() {
        return restored;
    }

    public String getValue() {
        return value;
    }

    public long getAreaid() {
        return areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public DeviceMLockObjEntity getMl_param() {
        return ml_param;
    }

    public int getComm() {
        return comm;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getDesc() {
        return desc;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getUseroperid() {
        return useroperid;
    }

    public String getRealdev() {
        return realdev;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCollection_position() {
        return collection_position;
    }

    public String getArea_position() {
        return area_position;
    }

    public String getCategory_position() {
        return category_position;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public int getInstall_status() {
        return install_status;
    }

    public String getImsi() {
        return imsi;
    }

    /**
     * Each setter stores its argument as given, with no validation or null check.
     */
    public void setDevid(String devid) {
        this.devid = devid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDevtype(int devtype) {
        this.devtype = devtype;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public void setModelname(String modelname) {
        this.modelname = modelname;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public void setDsk(String dsk) {
        this.dsk = dsk;
    }

    public void setRoom_uid(long room_uid) {
        this.room_uid = room_uid;
    }

    public void setCloudhost(String cloudhost) {
        this.cloudhost = cloudhost;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setRestored(int restored) {
        this.restored = restored;
    }

    public void setMl_param(DeviceMLockObjEntity ml_param) {
        this.ml_param = ml_param;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setRealdev(String realdev) {
        this.realdev = realdev;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public void setInstall_status(int install_status) {
        this.install_status = install_status;
    }

    /**
     * Takes a boxed Long that is unboxed into the primitive field, so passing null throws
     * NullPointerException; setAreaid(5L) stores 5.
     */
    public void setAreaid(Long areaid) {
        this.areaid = areaid;
    }

    public void setComm(int comm) {
        this.comm = comm;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
