/*
 * Holds the transport settings shared by every command and turns a subclass's cmd, data and paths
 * into a JSON payload, a CoAP URI and an MQTT topic. Setters return this, so destinations and
 * options can be chained. Subclasses supply getCmd, getData, getCoapPath and getMqttPath. A null
 * URI or topic means the command cannot go over that channel, and CoapExecutor checks the URI
 * before sending.
 */
package com.pritatec.milink.thing.client;

import android.text.TextUtils;

import com.pritatec.milink.thing.MiConfig;
import com.pritatec.milink.thing.entities.NetDeviceObj;
import com.pritatec.milink.thing.utils.JsonUtils;

import java.util.HashMap;

/**
 * 基础命令
 */
public abstract class BaseCommand {
    /**
     * 仅使用 mqtt
     */
    public static final int MQTT_ONLY = 0x20;
    /**
     * 优先使用 mqtt
     */
    public static final int MQTT_FIRST = 0x21;
    /**
     * 仅使用 coap
     */
    public static final int COAP_ONLY = 0x10;
    /**
     * 优先使用 coap (默认值)
     */
    public static final int COAP_FIRST = 0x12;

    /**
     * Channel choice, one of the four constants above. It is COAP_FIRST unless a subclass
     * constructor or a caller changes it.
     */
    private int comPriority = COAP_FIRST;

    /**
     * Whether the CoAP request is confirmable; CoapExecutor copies this onto every request it
     * builds.
     */
    private boolean isCon = true;

    private byte[] token;

    private String coapIpAddr;
    /**
     * 5683 is the default CoAP port.
     */
    private int coapPort = MiConfig.COAP_PORT;

    private String mqttModelid;
    private String mqttDevid;

    public BaseCommand setComPriority(int comPriority) {
        this.comPriority = comPriority;
        return this;
    }

    /**
     * CoAP multicast requests are sent non-confirmable, so confirmable mode is switched off
     * together with setting the group address.
     */
    public BaseCommand setMulticast() {
        this.coapIpAddr = "239.0.0.224";
        this.isCon = false;
        return this;
    }

    public BaseCommand setCon(boolean isCon) {
        this.isCon = isCon;
        return this;
    }

    public BaseCommand setToken(byte[] token) {
        this.token = token;
        return this;
    }

    public BaseCommand setCoapDest(String coapIpAddr) {
        this.coapIpAddr = coapIpAddr;
        this.coapPort = MiConfig.COAP_PORT;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseCommand> T setCoapDest(String coapIpAddr, int coapPort) {
        this.coapIpAddr = coapIpAddr;
        this.coapPort = coapPort;
        return (T) this;
    }

    public BaseCommand setMqttDest(String modelId, String devId) {
        this.mqttModelid = modelId;
        this.mqttDevid = devId;
        return this;
    }

    /**
     * A null device leaves every destination field unchanged. Otherwise the CoAP and MQTT targets
     * are both overwritten from the device.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseCommand> T setDestination(NetDeviceObj device) {
        if (device != null) {
            this.coapIpAddr = device.getIpAddr();
            this.coapPort = device.getCoapPort();
            this.mqttModelid = device.getModelId();
            this.mqttDevid = device.getDevId();
        }
        return (T) this;
    }

    public int getComPriority() {
        return comPriority;
    }

    public boolean isCon() {
        return isCon;
    }

    public byte[] getToken() {
        return token;
    }

    public String getDestIpAddr() {
        return coapIpAddr;
    }

    public String getDestModelId() {
        return mqttModelid;
    }

    public String getDestDevId() {
        return mqttDevid;
    }

    /**
     * Wraps the subclass values as a JSON object with the members cmd and data. Commands whose
     * getData returns this put their own fields under data.
     */
    String getPayload() {
        HashMap<String, Object> cmds = new HashMap<>();
        cmds.put("cmd", getCmd());
        cmds.put("data", getData());
        return JsonUtils.miGson().toJson(cmds);
    }

    abstract String getCmd();

    abstract Object getData();

    abstract String getCoapPath();

    /**
     * 没有定义 mqtt 路径时，表示不使用 mqtt 方式传输
     */
    abstract String getMqttPath();

    String getUri() {
        if (TextUtils.isEmpty(coapIpAddr)) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("coap://");
        builder.append(coapIpAddr);
        builder.append(":");
        builder.append(coapPort);
        builder.append("/");
        builder.append(MiConfig.getInstance().getProtocol());
        builder.append("/");
        builder.append("service");
        builder.append("/");
        builder.append(getCoapPath());

        return builder.toString();
    }

    /**
     * Model id, device id and MQTT path must all be present. Manager and discover commands return
     * a null MQTT path, so they never get a topic. The result has the form
     * appId/protocol/modelId/devId/path.
     */
    String getTopic() {
        if (TextUtils.isEmpty(mqttModelid)
                || TextUtils.isEmpty(mqttDevid)
                || TextUtils.isEmpty(getMqttPath())) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(MiConfig.getInstance().getAppId());
        builder.append("/");
        builder.append(MiConfig.getInstance().getProtocol());
        builder.append("/");
        builder.append(mqttModelid);
        builder.append("/");
        builder.append(mqttDevid);
        builder.append("/");
        builder.append(getMqttPath());

        return builder.toString();
    }
}
