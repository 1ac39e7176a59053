/*
 * Serializable record of one topology link: an id plus the in, out and ctrl strings. Every field
 * carries @Expose, so all of them take part when Gson is limited to exposed fields.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 组网拓扑实体类
 */
public class EndpointLinkObj implements Serializable {
	@Expose
	private String id;
	@Expose
	private String in; // 输入
	@Expose
	private String out; // 输出
	@Expose
	private String ctrl; // 控制

	public EndpointLinkObj() {
	}

	public EndpointLinkObj(String id, String in, String out, String ctrl) {
		// Delegates to the empty constructor, then fills every field through set() so both
		// construction paths assign the same way.
		this();
		set(id, in, out, ctrl);
	}

	public String getId() {
		return id;
	}

	public String getIn() {
		return in;
	}

	public String getOut() {
		return out;
	}

	public String getCtrl() {
		return this.ctrl;
	}

	/**
	 * Overwrites all four fields together without any checks, so nulls are stored as given.
	 */
	public void set(String id, String in, String out, String ctrl) {
		this.id = id;
		this.in = in;
		this.out = out;
		this.ctrl = ctrl;
	}
}
