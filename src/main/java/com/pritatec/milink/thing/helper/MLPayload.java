/*
 * Envelope that pairs a command name with either request data or a result made of error code,
 * message and body, and turns it into JSON and back. The two constructors fill disjoint sets of
 * fields, so the fields of the other form stay null. Static toJson helpers build an envelope and
 * serialise it in one call.
 */
package com.pritatec.milink.thing.helper;

import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.pritatec.milink.thing.utils.JsonUtils;

/**
 * ML数据体
 */
public class MLPayload {

    @Expose
    private String cmd;

    /**
     * 返回结果时使用
     */
    @Expose
    private Integer errorcode;

    /**
     * 返回结果时使用
     */
    @Expose
    private String errormsg;

    /**
     * 返回结果时使用
     */
    @Expose
    private Object body;

    @Expose
    private Object data;

    public MLPayload(String cmd, Object data) {
        this.cmd = cmd;
        this.data = data;
    }

    public MLPayload(String cmd, Integer errorCode, String errorMsg, Object body) {
        this.cmd = cmd;
        this.errorcode = errorCode;
        this.errormsg = errorMsg;
        this.body = body;
    }

    public String getCmd() {
        return cmd;
    }

    public Object getData() {
        return data;
    }

    /**
     * Serialises only the data object, through JsonUtils.toJson rather than the miGson instance
     * that toJson uses.
     */
    public String getDataJson() {
        return JsonUtils.toJson(data);
    }

    public Integer getErrorCode() {
        return errorcode;
    }

    public String getErrorMsg() {
        return errormsg;
    }

    public Object getBody() {
        return body;
    }

    public String getBodyJson() {
        return JsonUtils.toJson(body);
    }

    /**
     * Serialises the whole envelope with JsonUtils.miGson, a different serializer from the one
     * used by getDataJson and getBodyJson.
     */
    public String toJson() {
        return JsonUtils.miGson().toJson(this);
    }

    public static String toJson(String cmd, Object data) {
        return new MLPayload(cmd, data).toJson();
    }

    public static String toJson(String cmd, int errorCode, String errorMsg, Object body) {
        return new MLPayload(cmd, errorCode, errorMsg, body).toJson();
    }

    /**
     * The anonymous TypeToken subclass supplies the MLPayload type to JsonUtils.fromJson, whose
     * result is then cast.
     */
    public static MLPayload fromJson(String json) {
        return (MLPayload) JsonUtils.fromJson(json, new TypeToken<MLPayload>() {
        }.getType());
    }
}
