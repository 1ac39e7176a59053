/*
 * Realm record of the camera cloud account bound to an app user: account id, access token and its
 * expiry time (kept as text). One record per app user name, which is the primary key, so saving
 * again replaces the old account.
 */
package com.smarthome.mili.mihome.family.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 萤石云账号
 */
public class ObjEzvizUser extends RealmObject {

    @PrimaryKey
    @Required
    private String userName;
    private String accountId;
    private String token;
    private String expireTime;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
