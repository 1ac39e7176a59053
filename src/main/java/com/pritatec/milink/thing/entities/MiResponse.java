/*
 * Carries the result of a request: a command name, an error code and message, arbitrary data and
 * body objects, a device id and the peer address. Instances come from create for replies built
 * locally, from fromJson for a JSON string parsed by JsonUtils, or from fromCoAP, which maps a
 * Californium CoapResponse onto the error fields. Setters return this so calls can be chained.
 * isSuccess reads errorcode, so it depends on one of these paths having set a code.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.reflect.TypeToken;
import com.pritatec.milink.thing.utils.JsonUtils;

import java.io.Serializable;
import java.net.InetSocketAddress;

import org.eclipse.californium.core.CoapResponse;
import org.eclipse.californium.core.coap.CoAP;
import org.eclipse.californium.core.coap.Response;

public class MiResponse implements Serializable {

    private String cmd;
    private Object data;
    private Object body;
    private String devid;
    private String errormsg;
    /**
     * Zero means success to isSuccess. fromCoAP sets 1 when there was no response at all, and
     * otherwise the numeric CoAP response code.
     */
    private Integer errorcode;
    /**
     * Set only by fromCoAP in this class, from the peer address of the endpoint that answered.
     */
    private InetSocketAddress sourceAddress;

    public MiResponse setCmd(String cmd) {
        this.cmd = cmd;
        return this;
    }

    public MiResponse setData(Object data) {
        this.data = data;
        return this;
    }

    public MiResponse setErrorCode(Integer errorcode) {
        this.errorcode = errorcode;
        return this;
    }

    public MiResponse setErrorMsg(String errormsg) {
        this.errormsg = errormsg;
        return this;
    }

    public MiResponse setBody(Object data) {
        this.body = data;
        return this;
    }

    public String getCmd() {
        return this.cmd;
    }

    public Object getData() {
        return this.data;
    }

    public String getDataJson() {
        return JsonUtils.toJson(this.data);
    }

    public boolean isSuccess() {
        Integer code = getErrorCode();
        return code != null && code == 0;
    }

    public Integer getErrorCode() {
        return this.errorcode;
    }

    public String getErrorMsg() {
        return this.errormsg;
    }

    public Object getBody() {
        return this.body;
    }

    public String getBodyJson() {
        return JsonUtils.toJson(this.body);
    }

    public String getDevid() {
        return this.devid;
    }

    public InetSocketAddress getSourceAddress() {
        return this.sourceAddress;
    }

    public static MiResponse create(String cmd, int errCode) {
        MiResponse response = new MiResponse();
        response.cmd = cmd;
        response.errorcode = errCode;
        return response;
    }

    public static MiResponse fromJson(String json) {
        return (MiResponse) JsonUtils.fromJson(json, new TypeToken<MiResponse>() {
        }.getType());
    }

    /**
     * A null response gives error code 1. A success with an empty payload gives code 0 and no
     * data. A success with a payload is parsed as JSON, so its error code comes from the payload
     * itself. A failure copies the CoAP code's numeric value and its name.
     */
    public static MiResponse fromCoAP(CoapResponse response) {
        MiResponse mResponse;
        if (response == null) {
            mResponse = new MiResponse();
            mResponse.errorcode = 1;
        } else if (response.isSuccess()) {
            Response advanced = response.advanced();
            String json = advanced.getPayloadString();
            if (json == null || json.length() == 0) {
                mResponse = new MiResponse();
                mResponse.errorcode = 0;
            } else {
                mResponse = MiResponse.fromJson(advanced.getPayloadString());
            }
            // Both success branches record the peer address, so callers can tell which device
            // answered.
            mResponse.sourceAddress = advanced.getSourceContext().getPeerAddress();
        } else {
            CoAP.ResponseCode code = response.getCode();
            mResponse = new MiResponse();
            // The value is Californium's packed class and detail encoding, so 4.04 NOT_FOUND gives
            // 4*32+4 = 132.
            mResponse.errorcode = code.value;
            mResponse.errormsg = code.toString();
        }
        return mResponse;
    }
}
