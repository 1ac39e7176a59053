/*
 * Builds discovery requests with a free-form command name and data map, sent over CoAP only to the
 * discover path. The null MQTT path means getTopic always returns null.
 */
package com.pritatec.milink.thing.client;

import java.util.HashMap;

/**
 * CoAP 命令，用于发送和设备发现相关的 CoAP 指令
 */
public class DiscoverCommand extends BaseCommand {
    private String cmd;
    private HashMap<String, Object> data;

    public DiscoverCommand() {
        super();
        data = new HashMap<>();

        setComPriority(COAP_ONLY);
    }

    public DiscoverCommand setCmd(String cmd) {
        this.cmd = cmd;
        return this;
    }

    public DiscoverCommand putData(String fieldName, Object fieldObj) {
        data.put(fieldName, fieldObj);
        return this;
    }

    @Override
    String getCmd() {
        return cmd;
    }

    @Override
    Object getData() {
        return data;
    }

    @Override
    String getCoapPath() {
        return "discover";
    }

    @Override
    String getMqttPath() {
        return null;
    }

    /**
     * Asks a single device by its id, which is carried under the uuid key.
     */
    public static DiscoverCommand whoIs(String devId) {
        return new DiscoverCommand()
                .setCmd("who-is")
                .putData("uuid", devId);
    }

    /**
     * The timeout is sent as a long under the timeout key.
     */
    public static DiscoverCommand whoHav(long timeout) {
        return new DiscoverCommand()
                .setCmd("who-hav")
                .putData("timeout", timeout);
    }
}
