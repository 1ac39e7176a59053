/*
 * A linkage action that points an endpoint at control arguments. Only the "do" string is exposed
 * to Gson. setDo stores the endpoint id and CtrlArgs and at once rebuilds that string as
 * "endpointId|type|hexValue", so any change to either part must go through setDo.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 联动动作实体类
 */
public class LinkTaskActionObj implements Serializable {
	/**
	 * Not exposed, so after deserialization only Do is filled, and this field and ctrlArgs stay
	 * null.
	 */
	private String endpointId; // 端点ID
	@Expose
	@SerializedName("do")
	private String Do;
	private CtrlArgs ctrlArgs; // 动作参数

	public LinkTaskActionObj() {
	}

	public LinkTaskActionObj(String endpointId, CtrlArgs ctrlArgs) {
		this();
		setDo(endpointId, ctrlArgs);
	}

	/**
	 * 得到端点ID
	 * @return 当前端点ID
	 */
	public String getEndpointId() {
		return endpointId;
	}

	/**
	 * 得到动作参数
	 * @return 动作参数{@link CtrlArgs}
	 */
	public CtrlArgs getCtrlArgs() {
		return ctrlArgs;
	}

	/**
	 * 设置端点ID，动作参数
	 * @param endpointId 端点ID
	 * @param ctrlArgs 动作参数{@link CtrlArgs}
	 */
	public void setDo(String endpointId, CtrlArgs ctrlArgs) {
		this.endpointId = endpointId;
		this.ctrlArgs = ctrlArgs;
		// Rebuilding right after assignment keeps Do in step with the fields. ctrlArgs must be
		// non-null here, because its methods are called during the rebuild.
		setDo();
	}

	// 拼接端点动作字符串：端点ID|类型|值
	private void setDo() {
		StringBuilder buf = new StringBuilder();
		buf.append(endpointId);
		buf.append('|').append(ctrlArgs.getType());
		buf.append('|').append(ctrlArgs.getHexValue());
		Do = buf.toString();
	}
}
