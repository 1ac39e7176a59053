/*
 * Describes one endpoint as both a Realm row and a RecyclerView list item. It carries the device
 * id, type and value, its family, area, room and category, favourite and ordering data, and a view
 * type that is kept only in memory. The primary key is either a value from DBUtils.getUUID() or
 * the device id and user name joined by a hyphen, depending on the constructor. The copy
 * constructor merges a server-side EndPointEntity with an endpoint already held locally. The new
 * object takes its device details from the entity and its place in the home from the existing
 * endpoint.
 */
package com.smarthome.mili.mihome.family.db.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.publics.db.DBUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 接入点(线)对象类
 *
 */

// MultiItemEntity用来支持RecyclerView中Adapter的多类型
public class ObjEndpoint extends RealmObject implements MultiItemEntity {

    // 用户名
    @Required
    private String userName="";

    // 家的Id
    @Required
    private String fid;

    /**
     * Primary key, set only in the constructors and never by a setter; see the constructors for
     * how it is built.
     */
    @PrimaryKey@Required
    private String pkid;

    // 端点的Id
    @Required
    private String devid;

    // 端点的名字
    private String name="";

    // 端点的类型
    @Required
    private Integer devtype;

    // 端点的值
    @Required
    private String value="";

    /**
     * Endpoint key; it starts empty and is stored exactly as given by the constructor or setKey.
     */
    private String key="";

    // 端点的数据类型
    private int keytype;

    // 区域序号
    private String areaindex;
    // 区域的名字
    private String areaname="";

    // 图片
    private String imgurl="";
    /**
     * Image index; unlike imgurl it has no initial value and stays null until set.
     */
    private String imgindex;

    // 区域编号
    private long areaid;

    // 端点关联的设备id
    private String realdev="";
    // 端点的分类
    private String categoryType="";

    // 是否为收藏端点
    private String is_collection;

    // 收藏列表中的端点序号
    private String collection_position="";

    // 区域列表中的端点序号
    private String area_position="";

    // 分类列表中的端点序号
    private String category_position="";

    // 用户额外添加信息
    private String expend="";

    // 设备状态
    private String deviceSts="";

    // 房间Id
    private long roomid;

    // 房间名
    private String roomName="";

    // 端点状态
    private  long status ;

    // 端点关联的控制设备类型
    private String ctrlDevType="";

    // 远地红外宝id
    private String remoteid="";

    //mac地址
    private String mac;

    // 列表项类型，供MultiItemEntity使用，不存入数据库
    @Ignore
    private int itemType = 1;

    /**
     * Realm needs this public no-argument constructor. The key comes from DBUtils.getUUID(), so it
     * is not tied to devid or userName.
     */
    public ObjEndpoint() {

        this.pkid = DBUtils.getUUID();
    }

    public ObjEndpoint(int itemType) {
        this();
        this.itemType = itemType;
    }

    /**
     * Builds a key-only endpoint whose pkid is devid and userName joined by a hyphen. For example,
     * devid "d7" and user "u1" give "d7-u1", the same key the full constructor makes for that
     * device and user. Every other field keeps its initial value, so fid and devtype stay null
     * here.
     */
    public ObjEndpoint(String devid, String userName) {
        this.pkid = devid + "-" + userName;
        this.devid = devid;
        this.userName = userName;
    }

    public ObjEndpoint(String userName, String fid, String devid, String name, int devtype, String key, int keytype, String areaindex,
                       String areaname, String imgurl, String img_index, long areaid, String realdev, String is_collection,
                       String categoryType,String collection_position, String area_position, String category_position,
                       String expend, String value, long roomid, long status, String roomname,
                       String deviceSts, String ctrlDevType, String remoteid, String mac) {

        // Uses the same devid-userName key as the two-argument constructor, so a given device for
        // a given user always maps to one pkid.
        this.pkid = devid + "-" + userName;
        this.userName = userName;
        this.fid = fid;
        this.devid = devid;
        this.name = name;
        this.devtype = devtype;
        this.key = key;
        this.userName = userName;
        this.keytype = keytype;
        this.areaindex = areaindex;
        this.areaname = areaname;
        this.imgurl = imgurl;
        this.imgindex = img_index;
        this.areaid = areaid;
        this.realdev = realdev;
        this.is_collection = is_collection;
        this.categoryType = categoryType;
        this.collection_position = collection_position;
        this.area_position = area_position;
        this.category_position = category_position;
        this.expend = expend;
        // When StringUtils.isNoString reports the argument as having no text, value keeps its
        // initial empty string instead of taking the argument.
        if(!StringUtils.isNoString(value))
        this.value = value;
        this.roomid = roomid;
        this.status = status;
        this.roomName = roomname;
        this.deviceSts = deviceSts;
        this.ctrlDevType = ctrlDevType;
        this.remoteid = remoteid;
        this.mac = mac;
    }

    // 以已有端点的家庭、区域、房间等信息和EndPointEntity的端点信息构造
    public ObjEndpoint(ObjEndpoint endpoint, EndPointEntity entity) {
        // The user name comes from UserCache, so the key becomes entity.getId() plus the current
        // user name. Family id, area id, linked device, extension, room id and name, status,
        // device state and MAC come from the existing endpoint. Name, type, key, value, area index
        // and name, image, favourite flag, category, the three list positions, control device type
        // and remote id come from the entity.
        this(UserCache.getUserName(), endpoint.getFid(), entity.getId(), entity.getName(), entity.getDevtype(), entity.getKey(),
                entity.getKeytype(), entity.getAreaindex(), entity.getAreaname(), entity.getImgurl(),
                entity.getImgindex(), endpoint.getAreaid(), endpoint.getRealdev(), entity.getIs_collection(),
                entity.getCategoryType(), entity.getCollection_position(),
                entity.getArea_position(), entity.getCategory_position(), endpoint.getExpend(),
                entity.getValue(), endpoint.getRoomid(), endpoint.getStatus(), endpoint.getRoomName(), endpoint.getDeviceSts(),
                entity.getCtrl_dev_type(), entity.getRemoteid(), endpoint.getMac());
    }

    /**
     * mac has no initial value, so this returns null until it is set by a constructor or setMac.
     */
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getKeytype() {
        return keytype;
    }

    public void setKeytype(int keytype) {
        this.keytype = keytype;
    }

    public String getAreaindex() {
        return areaindex;
    }

    public void setAreaindex(String areaindex) {
        this.areaindex = areaindex;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgindex() {
        return imgindex;
    }

    public void setImgindex(String imgindex) {
        this.imgindex = imgindex;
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

    public String getExpend() {
        return expend;
    }

    public void setExpend(String expend) {
        this.expend = expend;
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

    public void setStatus(long status) {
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

    /**
     * The list adapter reads this to choose the view for the item. It is 1 unless set through the
     * itemType constructor or setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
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
