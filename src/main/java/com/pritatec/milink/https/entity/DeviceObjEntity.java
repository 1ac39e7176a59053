/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

public class DeviceObjEntity {
    private String devid;
    private String uuid;
    private String name;
    private int devtype;
    private String modelid;
    private String mac;
    private String addr;
    private int comm;
    /**
     * status is a long while comm, chs and offline are ints; none is range-checked, and their
     * setters accept any value.
     */
    private long status;
    private int chs;
    /**
     * channel nests an EndPointObjEntity holding this device's endpoints; setChannel stores the
     * reference given, so later changes to that object show here too.
     */
    private EndPointObjEntity channel;
    private int offline;
    /**
     * areaid is a boxed Long and can be null; unboxing getAreaid() into a long when the key was
     * absent throws NullPointerException.
     */
    private Long areaid;
    /**
     * install_status has only a getter, so it stays 0 unless deserialization fills it.
     */
    private int install_status;
    private String areaname;
    private String value;
    private int useroperid;
    private String realdev;
    /**
     * is_collection and the three _position fields are Strings, unlike the int is_collection in
     * CommunityUserServiceItemEntity.
     */
    private String is_collection;
    private String categoryType;
    private String collection_position;
    private String area_position;
    private String category_position;

    public String getDevid() {
        return devid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public int getDevtype() {
        return devtype;
    }

    public String getModelid() {
        return modelid;
    }

    public String getMac() {
        return mac;
    }

    public String getAddr() {
        return addr;
    }

    public int getComm() {
        return comm;
    }

    public long getStatus() {
        return status;
    }

    public int getChs() {
        return chs;
    }

    public int getOffline() {
        return offline;
    }

    public EndPointObjEntity getChannel() {
        return channel;
    }

    public Long getAreaid() {
        return areaid;
    }

    public int getInstall_status() {
        return install_status;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getValue() {
        return value;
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

    /**
     * Setters only assign, with no null or format checks; devid, uuid and mac are stored as
     * whatever text is passed.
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

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setComm(int comm) {
        this.comm = comm;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setChs(int chs) {
        this.chs = chs;
    }

    public void setChannel(EndPointObjEntity channel) {
        this.channel = channel;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setAreaid(Long areaid) {
        this.areaid = areaid;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setUseroperid(int useroperid) {
        this.useroperid = useroperid;
    }

    public void setRealdev(String realdev) {
        this.realdev = realdev;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setCollection_position(String collection_position) {
        this.collection_position = collection_position;
    }

    public void setArea_position(String area_position) {
        this.area_position = area_position;
    }

    public void setCategory_position(String category_position) {
        this.category_position = category_position;
    }
}
