/*
 * Describes one device tied to a user's service as a Realm row that is also Serializable. It
 * covers identity (id, dd_deviceid, sn, device_code), pairing data, sharing and online flags,
 * placement and network type. Two constructors fill it: the shorter one leaves userPhone, fid,
 * comm_id, room_code and standardValue unset, while the longer one fills them from differently
 * named arguments. Accessors read and write single fields, and only getDevice_code changes the
 * value on the way out.
 */
package com.smarthome.mili.mihome.community.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.Serializable;

/**
 * 用户绑定的服务项信息
 */
public class ObjCommunityUserServiceItemEntity extends RealmObject implements
		Serializable {
	/**
	 * No constructor assigns pkid, so each object needs a distinct key set before storing, since
	 * Realm keeps one row per primary key.
	 */
	@PrimaryKey
	@Required
	private String pkid = "";

	@Required
	private String fid;

	/**
	 * Like fid, id, dd_deviceid, device_code, sn and comm_id, this field is required, so Realm
	 * refuses null here. An object from the shorter constructor still needs setUserPhone, setFid
	 * and setComm_id before it can be stored.
	 */
	@Required
	private String userPhone;

	@Required
	private Long id;

	@Required
	private Long dd_deviceid;

	private String name;

	private String license;

	private String device_mac;

	@Required
	private String device_code;

	private String mac;

	/** 配对密钥*/
	private String pin;

	/** 是否为共享设备*/
	private String is_share;

	/** 实际型号*/
	private String model_type;

	@Required
	private String sn;

	/**
	 * The int fields below default to 0 when the no-arg constructor is used.
	 */
	private int intercom_type;

	private int online_status;

	private int is_collection;

	/**
	 * comm_id is public and also has accessors, so direct writes and setComm_id reach the same
	 * value.
	 */
	@Required
	public Integer comm_id;

	private String collection_position;

	private String position;

	private String standardValue;

	private int capability_type;

	/** 设备所属房间的code*/
	private String room_code;

	private int network_type;

	public ObjCommunityUserServiceItemEntity(){
	}

	/**
	 * Fills the device fields but not userPhone, fid, comm_id, room_code or standardValue, which
	 * stay null until their setters run.
	 */
	public ObjCommunityUserServiceItemEntity(long id, String name,
											 String license, String device_mac, String device_code,
											 String mac, String pin, String is_share, String model_type,
											 String sn, long dd_deviceid, int intercom_type, int online_status,
											 int is_collection, String collection_position, String position,
											 int network_type, int capability_type) {
		this.id = id;
		this.name = name;
		this.license = license;
		this.device_mac = device_mac;
		this.device_code = device_code;
		this.mac = mac;
		this.pin = pin;
		this.is_share = is_share;
		this.model_type = model_type;
		this.sn = sn;
		this.dd_deviceid = dd_deviceid;
		this.intercom_type = intercom_type;
		this.online_status = online_status;
		this.is_collection = is_collection;
		this.collection_position = collection_position;
		this.position = position;
		this.network_type = network_type;
		this.capability_type = capability_type;
	}

	/**
	 * Maps its arguments onto fields with different names. For example, locationCode goes to
	 * room_code, conn_type to network_type, positionValue to standardValue, intelligentizationType
	 * to comm_id, and serialNumber to fid.
	 */
	public ObjCommunityUserServiceItemEntity(String ownPhoneNumber, long id,
		      String name, String license, String device_mac,
			  String device_code, String mac, String pin, String is_share,
			  String model_type, String sn, long dd_deviceid, int intercom_type,
			  int online_status, int is_collection,
			  String collection_position, String position, 
			  int capability_type, String locationCode, int conn_type, String positionValue,
			  Integer intelligentizationType, String serialNumber) {
		this.userPhone = ownPhoneNumber;
		this.id = id;
		this.name = name;
		this.license = license;
		this.device_mac = device_mac;
		this.device_code = device_code;
		this.mac = mac;
		this.pin = pin;
		this.is_share = is_share;
		this.model_type = model_type;
		this.sn = sn;
		this.dd_deviceid = dd_deviceid;
		this.intercom_type = intercom_type;
		this.online_status = online_status;
		this.is_collection = is_collection;
		this.collection_position = collection_position;
		this.position = position;
		this.capability_type = capability_type;
		this.room_code = locationCode;
		this.network_type = conn_type;
		this.standardValue = positionValue;
		this.comm_id = intelligentizationType;
		// serialNumber ends up in fid, not in sn; sn comes from its own argument.
		this.fid = serialNumber;
	}

	public Integer getComm_id() {
		return comm_id;
	}

	public void setComm_id(Integer comm_id) {
		this.comm_id = comm_id;
	}

	/**
	 * This overload takes a boxed Long and can store null; setId(long) always stores a value.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public String getDevice_code() {
		// Returns "" in place of null, so callers never get null from this getter even when
		// device_code is unset.
		return device_code == null ? "" : device_code;
	}

	public void setDevice_code(String device_code) {
		this.device_code = device_code;
	}

	public int getNetwork_type() {
		return network_type;
	}

	public void setNetwork_type(int network_type) {
		this.network_type = network_type;
	}

	public int getCapability_type() {
		return capability_type;
	}

	public void setCapability_type(int capability_type) {
		this.capability_type = capability_type;
	}

	public String getRoom_code() {
		return room_code;
	}

	public void setRoom_code(String room_code) {
		this.room_code = room_code;
	}

	public String getPkid() {
		return pkid;
	}

	public void setPkid(String pkid) {
		this.pkid = pkid;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	/**
	 * This getter unboxes id, so it throws NullPointerException if id is null, for example after
	 * the no-arg constructor or setId(null).
	 */
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getDevice_mac() {
		return device_mac;
	}

	public void setDevice_mac(String device_mac) {
		this.device_mac = device_mac;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public String getIs_share() {
		return is_share;
	}

	public void setIs_share(String is_share) {
		this.is_share = is_share;
	}

	public String getModel_type() {
		return model_type;
	}

	public void setModel_type(String model_type) {
		this.model_type = model_type;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	/**
	 * This getter also unboxes, so it throws NullPointerException while dd_deviceid is still null.
	 */
	public long getDd_deviceid() {
		return dd_deviceid;
	}

	public void setDd_deviceid(long dd_deviceid) {
		this.dd_deviceid = dd_deviceid;
	}

	public int getIntercom_type() {
		return intercom_type;
	}

	public void setIntercom_type(int intercom_type) {
		this.intercom_type = intercom_type;
	}

	public int getOnline_status() {
		return online_status;
	}

	public void setOnline_status(int online_status) {
		this.online_status = online_status;
	}

	public int getIs_collection() {
		return is_collection;
	}

	public void setIs_collection(int is_collection) {
		this.is_collection = is_collection;
	}

	public String getCollection_position() {
		return collection_position;
	}

	public void setCollection_position(String collection_position) {
		this.collection_position = collection_position;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getStandardValue() {
		return standardValue;
	}

	public void setStandardValue(String standardValue) {
		this.standardValue = standardValue;
	}

}
