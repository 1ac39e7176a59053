/*
 * One endpoint of a device as the cloud stores it; all fields carry @Expose because the platform
 * client writes only exposed fields.
 */
package com.pritatec.milink.https.entity;

import com.google.gson.annotations.Expose;

/**
 * Mutable endpoint record: each of the nineteen fields has a getter and a setter, areaindex being
 * written through setaAreaindex; areaname, areaid, realdev, is_collection, categoryType and the
 * _position fields share names with DeviceObjEntity fields, but nothing here copies between them.
 */
public class EndPointEntity {
    @Expose
    private String id;
    @Expose
    private int devtype;
    /**
     * value and key are Strings while devtype and keytype are ints; no setter checks any of them.
     */
    @Expose
    private String value;
    @Expose
    private String key;
    @Expose
    private String name;
    @Expose
    private int keytype;
    @Expose
    private String remoteid;
    @Expose
    private String ctrl_dev_type;
    @Expose
    private String areaindex;
    @Expose
    private String areaname;
    /**
     * imgurl and imgindex are stored exactly as given, with no URL or index validation.
     */
    @Expose
    private String imgurl;
    @Expose
    private String imgindex;
    @Expose
    private String is_collection;
    @Expose
    private String categoryType;
    @Expose
    private String collection_position;
    @Expose
    private String area_position;
    @Expose
    private String category_position;
    /**
     * areaid is a boxed Long and may be null when absent; unboxing getAreaid() into a long then
     * throws NullPointerException.
     */
    @Expose
    private Long areaid;
    @Expose
    private String realdev;

    public String getId() {
        return id;
    }

    public int getDevtype() {
        return devtype;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getKeytype() {
        return keytype;
    }

    public String getAreaindex() {
        return areaindex;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getImgindex() {
        return imgindex;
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

    public String getCtrl_dev_type() {
        return ctrl_dev_type;
    }

    public String getRemoteid() {
        return remoteid;
    }

    public Long getAreaid() {
        return areaid;
    }

    public String getRealdev() {
        return realdev;
    }

    /**
     * Setters only assign the given reference or value; none copies, trims or rejects null.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDevtype(int devtype) {
        this.devtype = devtype;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKeytype(int keytype) {
        this.keytype = keytype;
    }

    public void setRemoteid(String remoteid) {
        this.remoteid = remoteid;
    }

    public void setCtrl_dev_type(String ctrl_dev_type) {
        this.ctrl_dev_type = ctrl_dev_type;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setImgindex(String imgindex) {
        this.imgindex = imgindex;
    }

    public void setAreaid(Long areaid) {
        this.areaid = areaid;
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

    /**
     * The sole writer of areaindex; callers must use this exact spelling.
     */
    public void setaAreaindex(String areaindex) {
        this.areaindex = areaindex;
    }
}
