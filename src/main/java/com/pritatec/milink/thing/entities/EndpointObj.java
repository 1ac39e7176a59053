/*
 * Describes one endpoint with its id, address, name, device type, key type, key and value, and is
 * read from or written to JSON through Gson annotations. The keytype field also accepts the JSON
 * name "valtype" on input. Identity in equals rests on the pair of id and fid, not on the whole
 * record.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 端点实体类
 */
public class EndpointObj implements Serializable {
	/**
	 * 端点ID
	 */
	@Expose
	private String id;
	/**
	 * 端点地址
	 */
	@Expose
	private String addr;
	/**
	 * 端点名称
	 */
	@Expose
	private String name;
	/**
	 * 设备类型
	 */
	@Expose
	private int devtype;
    /**
     * 键类型
     */
	@Expose
    @SerializedName(value="keytype", alternate={"valtype"})
	private int keytype;
    /**
     * 键
     */
	@Expose
	private String key;
    /**
     * 值
     */
	@Expose
	private String value;
	
	private String fid;

	/**
	 * 得到端点ID
	 * @return id 端点ID
     */
	public String getId() {
		return id;
	}

	/**
	 * 得到端点地址
	 * @return addr 端点地址
     */
	public String getAddr() {
		return addr;
	}

	/**
	 * 得到端点名称
	 * @return name 端点名称
     */
	public String getName() {
		return name;
	}

	/**
	 * 得到设备类型
	 * @return 设备类型
     */
	public int getDevType() {
		return devtype;
	}

	/**
	 * 得到键类型
	 * @return keytype 键类型
     */
	public int getKeyType() {
		return keytype;
	}
	
	/**
	 * 得到键
	 * @return key 键
     */
	public String getKey() {
		return key;
	}

	/**
	 * 得到值
	 * @return value 值
     */
	public String getValue() {
        return value;
    }

	public String getFid() {
		return fid;
	}

	/**
	 * 设置端点ID
	 * @param id 端点ID
     */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 设置端点地址
	 * @param addr 端点地址
     */
	public void setAddr(String addr) {
		this.addr = addr;
	}

	/**
	 * 设置端点名称
	 * @param name 端点名称
     */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 设置设备类型
	 * @param devtype 设备类型
     */
	public void setDevType(int devtype) {
		this.devtype = devtype;
	}

	/**
	 * 设置键类型
	 * @param keytype 键类型
     */
	public void setKeyType(int keytype)
	{
		this.keytype= keytype;
	}

	/**
	 * 设置键
	 * @param key 键
     */
	public void setKey(String key)
	{
		this.key = key;
	}

	/**
	 * 设置值
	 * @param value 值
     */
	public void setValue(String value) { this.value = value; }

	/**
	 * 设置fid
	 * @param fid fid
	 */
	public void setFid(String fid) { this.fid = fid; }

	/**
	 * Two endpoints are equal when both id and fid match, even if their other fields differ. This
	 * object's id and fid must be non-null, because equals is called on them directly.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof EndpointObj) {
			EndpointObj endpoint = (EndpointObj)o;
			// Example: {id "1", fid "A"} equals {id "1", fid "A", name "x"} but not {id "1", fid
			// "B"}.
			return (id.equals(endpoint.id) && fid.equals(endpoint.fid));
		}
		return false;
	}

	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		return 31 * result + (fid != null ? fid.hashCode() : 0);
	}
}
