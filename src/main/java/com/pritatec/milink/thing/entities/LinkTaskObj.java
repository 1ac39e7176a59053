/*
 * Linkage task record with id, name, cflag and a list of output actions, all marked @Expose for
 * Gson. Each action carries its own "do" string, so the actions must be built before being placed
 * in output.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * 联动任务实体类
 */
public class LinkTaskObj implements Serializable {
	@Expose
	private String id;
	@Expose
	private String name; // 名称
	@Expose
	private int cflag;
	/**
	 * May be null when never set. Setting it stores the list reference itself.
	 */
	@Expose
	private List<LinkTaskActionObj> output; // 输出

	/**
	 * 得到联动任务ID
	 * @return id 联动任务ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * 得到联动任务名称
	 * @return name 名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 得到联动任务标志
	 * @return cflag 联动任务标志
	 */
	public int getCflag() {return cflag;}

	/**
	 * 得到联动任务输出
	 * @return output 联动任务输出
     */
	public List<LinkTaskActionObj> getOutput() {
		return output;
	}

	/**
	 * 设置联动任务ID
	 * @param id 联动任务ID
     */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 设置联动任务名称
	 * @param name 名称
     */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 设置联动任务标志
	 * @param cflag 联动任务标志
     */
	public void setCflag(int cflag) {this.cflag = cflag;}

	/**
	 * 设置联动任务输出
	 * @param output 联动任务输出
     */
	public void setOutput(List<LinkTaskActionObj> output) {
		// Stores the caller's list rather than a copy, so later changes to that list show through
		// getOutput.
		this.output = output;
	}
}
