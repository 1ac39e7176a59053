/*
 * Stores, as a Realm row, the auth value a user holds for one service id, keyed by pkid and tied
 * to a user phone and fid. Neither constructor sets pkid, so callers must assign it before
 * storing; unlike the service entity, this class is not Serializable.
 */
package com.smarthome.mili.mihome.community.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 用户绑定的服务相关
 */
public class ObjCommunityToolEntity extends RealmObject {
	/**
	 * Realm keeps one row per distinct pkid, so each stored tool entry needs its own value.
	 */
	@PrimaryKey
	@Required
	private String pkid = "";

	@Required
	private String fid;

	public String userPhone;
	private int service_id;
    private String service_auth;

	public ObjCommunityToolEntity(){
	}

	/**
	 * Leaves pkid at its default, and fid must be non-null because storage requires it.
	 */
	public ObjCommunityToolEntity(String userPhone, int service_id, String service_auth, String fid) {
		this.userPhone = userPhone;
		this.service_id = service_id;
		this.service_auth = service_auth;
		this.fid = fid;
	}

	public String getPkid() {
		return pkid;
	}

	public void setPkid(String pkid) {
		this.pkid = pkid;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public int getService_id() {
		return service_id;
	}

	public void setService_id(int service_id) {
		this.service_id = service_id;
	}

	public String getService_auth() {
		return service_auth;
	}

	public void setService_auth(String service_auth) {
		this.service_auth = service_auth;
	}

}
