/*
 * Realm record linking a cloud device id to a local fid for one user and home. The two-argument
 * constructor takes the user from UserCache and the home from FamilyManager's current home; the
 * primary key joins device id, user name and home id, so one device is kept once per user and home.
 */
package com.pritatec.smartapp.home.db.entity;

import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.cache.UserCache;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 涂鸦设备dev id与fid的对应
 */
public class TyDeviceObj extends RealmObject {

    @PrimaryKey
    @Required
    private String pkid;
    private String devid;
    private String fid;
    private String username;
    private long homeId;

    public TyDeviceObj() {
    }

    public TyDeviceObj(String devid, String fid) {
        this(devid, fid, UserCache.getUserName(), FamilyManager.getInstance().getCurrentHomeId());
    }

    public TyDeviceObj(String devid, String fid, String username, long homeId) {
        this.pkid = devid + "-" + username + "-" + homeId;
        this.devid = devid;
        this.fid = fid;
        this.username = username;
        this.homeId = homeId;
    }

    public String getDevid() {
        return devid;
    }

    public String getFid() {
        return fid;
    }

    public String getUsername() {
        return username;
    }

    public long getHomeId() {
        return homeId;
    }
}
