/*
 * Realm copy of a cloud device of one home, kept per user. The first constructor argument is the
 * current user name, which goes into the primary key together with the device id and home id; the
 * stored username field is passed separately.
 */
package com.pritatec.smartapp.home.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 涂鸦设备
 */
public class TyNetDeviceObj extends RealmObject {

    /**
     * The primary key joins the device id, the constructor's userName and homeId. Only the full
     * constructor assigns it.
     */
    @PrimaryKey
    @Required
    private String pkid;
    private String devid;
    private String iconUrl;
    /**
     * isOnline, isShare and isLocalOnline are boxed Booleans, so they can hold null. The primitive
     * flags supportGroup and virtual default to false instead.
     */
    private Boolean isOnline;
    private String name;
    private String schema;
    private String productId;
    private boolean supportGroup;
    private long time;
    private String pv;
    private String bv;
    private String username;
    private Boolean isShare;
    private String gwType;
    private boolean virtual;
    private String lon;
    private String lat;
    private Boolean isLocalOnline;
    private String uuid;
    private String category;
    private String timezoneId;
    private String meshId;
    private String nodeId;
    /**
     * homeId is both stored and part of the key, so the same device in two homes yields two
     * separate records.
     */
    private long homeId;
    private String homeName;

    /**
     * Realm builds instances through this empty constructor, which leaves every field at its
     * default.
     */
    public TyNetDeviceObj() {
    }

    /**
     * userName, the first parameter, and username, the eleventh, are different inputs. Only
     * userName enters the key and only username is stored, so the two can differ.
     */
    public TyNetDeviceObj(String userName, String devid, String iconUrl, Boolean isOnline, String name, String schema,
                          String productId, boolean supportGroup, long time, String pv, String username, Boolean isShare,
                          String gwType, boolean virtual, String lon, String lat, Boolean isLocalOnline, String uuid,
                          String category, String timezoneId, String meshId, String nodeId, long homeId, String homeName) {
        // For devid "d1", userName "u1" and homeId 7 the key is "d1-u1-7". The same device for the
        // same user and home always yields the same key.
        this.pkid = devid + "-" + userName + "-" + homeId;
        this.devid = devid;
        this.iconUrl = iconUrl;
        this.isOnline = isOnline;
        this.name = name;
        this.schema = schema;
        this.productId = productId;
        this.supportGroup = supportGroup;
        this.time = time;
        this.pv = pv;
        // Stores the separately passed username, not the userName used in the key.
        this.username = username;
        this.isShare = isShare;
        this.gwType = gwType;
        this.virtual = virtual;
        this.lon = lon;
        this.lat = lat;
        this.isLocalOnline = isLocalOnline;
        this.uuid = uuid;
        this.category = category;
        this.timezoneId = timezoneId;
        this.meshId = meshId;
        this.nodeId = nodeId;
        this.homeId = homeId;
        this.homeName = homeName;
    }

    public String getDevid() {
        return devid;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * The getters of the boxed flags drop the is prefix and may return null.
     */
    public Boolean getOnline() {
        return isOnline;
    }

    public String getName() {
        return name;
    }

    public String getSchema() {
        return schema;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isSupportGroup() {
        return supportGroup;
    }

    public long getTime() {
        return time;
    }

    public String getPv() {
        return pv;
    }

    public String getUsername() {
        return username;
    }

    public Boolean getShare() {
        return isShare;
    }

    public String getGwType() {
        return gwType;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public Boolean getLocalOnline() {
        return isLocalOnline;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCategory() {
        return category;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public String getMeshId() {
        return meshId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public long getHomeId() {
        return homeId;
    }

    /**
     * homeName is a stored copy and is not part of the key, so a different home name leaves the
     * record's key unchanged.
     */
    public String getHomeName() {
        return homeName;
    }
}
