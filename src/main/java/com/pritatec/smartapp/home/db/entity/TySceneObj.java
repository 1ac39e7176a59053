/*
 * Realm record of a scene id the user pinned, for one user and home. The one-argument constructor
 * takes the user from UserCache and the home from FamilyManager's current home; the primary key
 * joins scene id, user name and home id.
 */
package com.pritatec.smartapp.home.db.entity;

import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.cache.UserCache;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 涂鸦常用场景
 */
public class TySceneObj extends RealmObject {

    @PrimaryKey
    @Required
    private String pkid;
    private String sceneId;
    private String username;
    private long homeId;

    public TySceneObj() {
    }

    public TySceneObj(String sceneId) {
        this(sceneId, UserCache.getUserName(), FamilyManager.getInstance().getCurrentHomeId());
    }

    public TySceneObj(String sceneId, String username, long homeId) {
        this.pkid = sceneId + "-" + username + "-" + homeId;
        this.sceneId = sceneId;
        this.username = username;
        this.homeId = homeId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getUsername() {
        return username;
    }

    public long getHomeId() {
        return homeId;
    }
}
