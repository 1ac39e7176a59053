/*
 * Realm-persisted cache record for one action inside a scene: the target endpoint, name, type, key
 * type, value and delay, tied to a scene by sceneid. The argument constructor builds its key from
 * the scene id, the endpoint id and the user name read from UserCache at construction time, so its
 * result depends on that shared user state. The no-argument form uses a random key.
 */
package com.smarthome.mili.mihome.family.db.entity;

import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * @description 场景动作本地缓存
 */

public class ObjSceneAction extends RealmObject {

    @PrimaryKey
    @Required
    private String pkid;
    @Required
    private String endpointid;
    @Required
    private Long sceneid;
    private String name;
    private int type;
    private int keytype;
    private String value;
    private int delay;

    public ObjSceneAction(){
        this.pkid = DBUtils.getUUID();
    }
    public ObjSceneAction( String endpointid,String name, int type, int keytype, String value, int delay, long sceneid) {
        // Key is sceneid, "-", endpointid, "-", then the cached user name; for example, scene 7,
        // endpoint e1 for user u1 gives "7-e1-u1".
        this.pkid = sceneid+"-"+endpointid+"-"+ UserCache.getUserName();
        this.endpointid = endpointid;
        this.name = name;
        this.type = type;
        this.keytype = keytype;
        this.value = value;
        this.delay = delay;
        this.sceneid = sceneid;
    }

    public String getEndpointid() {
        return endpointid;
    }

    public void setEndpointid(String endpointid) {
        this.endpointid = endpointid;
    }

    public long getSceneid() {
        return sceneid;
    }

    public void setSceneid(long sceneid) {
        this.sceneid = sceneid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getKeytype() {
        return keytype;
    }

    public void setKeytype(int keytype) {
        this.keytype = keytype;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }


}
