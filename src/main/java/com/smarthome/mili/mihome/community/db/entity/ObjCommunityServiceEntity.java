/*
 * Holds one service entry bound to a user as a Realm-stored row that can also be passed through
 * Java serialization. Callers build it with the full constructor or with the no-arg one that Realm
 * needs, then read and change fields through plain accessors. pkid is the row key, and no
 * constructor sets it, so it must be assigned with setPkid before the object is stored.
 */
package com.smarthome.mili.mihome.community.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

/**
 * 用户绑定的附加信息服务项
 */
public class ObjCommunityServiceEntity extends RealmObject implements
		Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized copies readable while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = -341907301736559672L;

	@PrimaryKey
	@Required
	private String pkid = "";

	/**
	 * Realm rejects null in required fields, so an object from the no-arg constructor needs setFid
	 * and setId before it is stored.
	 */
	@Required
	private String fid;

	/** 用户手机号*/
	public String userPhone;

	/** 表id*/
	@Required
	private Long id;

	/** 服务项id*/
	private long service_id;

	/** 服务项名*/
	private String service_name;

	/** 过期时间*/
	private String end_time;

	/** 状态*/
	private String status;

	/** 是否可刷新*/
	private int is_generable;

	public ObjCommunityServiceEntity() {
	}

	public ObjCommunityServiceEntity(String userPhone, long id, long service_id,
			String service_name, String end_time, String status, int is_generable,
			String fid) {
		this.userPhone = userPhone;
		this.id = id;
		this.service_id = service_id;
		this.service_name = service_name;
		this.end_time = end_time;
		this.status = status;
		this.is_generable = is_generable;
		this.fid = fid;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getPkid() {
		return pkid;
	}

	public void setPkid(String pkid) {
		this.pkid = pkid;
	}

	/**
	 * This getter unboxes the Long id, so it throws NullPointerException on an object that has
	 * never been given an id.
	 */
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getService_id() {
		return service_id;
	}

	public void setService_id(long service_id) {
		this.service_id = service_id;
	}

	public String getService_name() {
		return service_name;
	}

	public void setService_name(String service_name) {
		this.service_name = service_name;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getIs_generable() {
		return is_generable;
	}

	public void setIs_generable(int is_generable) {
		this.is_generable = is_generable;
	}

}
