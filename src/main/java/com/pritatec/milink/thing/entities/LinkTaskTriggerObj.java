/*
 * Linkage trigger holding a task id, a position index and a logic string. setLogic records the
 * endpoint, comparison code and threshold and rebuilds logic as
 * "endpointId|compareType|value|delay". Only index and logic are @Expose, so the other fields do
 * not reach Gson output when it is limited to exposed fields and must be set through setLogic.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;
import com.pritatec.milink.thing.enums.CompareType;

import java.io.Serializable;

/**
 * 联动触发实体类
 */
public class LinkTaskTriggerObj implements Serializable {
	private String id; // 联动任务ID
	@Expose
	private int index;
	private String endpointId;
	@Expose
	private String logic;
	private int compareType;
	private String value; // 阈值
	/**
	 * No method here changes delay, so the logic these methods build ends in "|0".
	 */
	private long delay = 0; // 有/无触发延时

	/**
	 * 得到任务ID
	 * @return 联动任务ID
     */
	public String getTaskId() { return id; }

	/**
	 * 得到位置索引
	 * @return 位置索引
     */
	public int getIndex() { return index; }

	/**
	 * 得到逻辑
	 * @return 逻辑
     */
	public String getLogic() {
		return logic;
	}

	/**
	 * 得到触发端点ID
	 * @return 触发端点ID
     */
	public String getEndpointId() {
		return endpointId;
	}

	/**
	 * 得到比较运算符
	 * @return 比较运算符
     */
	public int getCompareType() {
		return compareType;
	}

	/**
	 * 得到阈值
	 * @return 阈值
     */
	public String getValue() { return value; }

	/**
	 * 得到有/无触发延时
	 * @return 有/无触发延时
     */
	public long getDelay() {
		return delay;
	}

	/**
	 * 设置联动任务ID
	 * @param id 联动任务ID
     */
	public void setTaskId(String id) {
		this.id = id;
	}

	/**
	 * 设置位置索引
	 * @param index 位置索引
     */
	public void setIndex(int index) { this.index = index; }

	/**
	 * 设置逻辑，阈值
	 * @param endpointId 触发端点ID
	 * @param compareType 比较运算符
	 * @param value 逻辑阈值
     */
	public void setLogic(String endpointId, CompareType compareType, String value) {
		// Converts the enum to its numeric code and defers to the int overload.
		setLogic(endpointId, compareType.value(), value);
	}

	/**
	 * 设置逻辑，阈值
	 * @param endpointId 触发端点ID
	 * @param compareType 比较运算符
	 * @param value 逻辑阈值
     */
	public void setLogic(String endpointId, int compareType, String value) {
		this.endpointId = endpointId;
		this.compareType = compareType;
		this.value = value;
		// Rebuilds logic immediately, so logic never lags behind the fields changed here.
		setLogic();
	}

    // 拼接逻辑字符串：端点ID|比较运算符|阈值|延时
	private void setLogic() {
		StringBuilder buf = new StringBuilder();
		buf.append(endpointId);
		// Example: endpoint "E1", compare code 2 and value "30" produce "E1|2|30|0".
		buf.append('|').append(compareType);
		buf.append('|').append(value);
        buf.append('|').append(delay);
		logic = buf.toString();
	}
}
