/*
 * Describes a subscription to device events on the eventmsg CoAP path or the Notify MQTT path; it
 * carries no cmd or data.
 */
package com.pritatec.milink.thing.client;

import com.pritatec.util.MD5Utils;

/**
 * CoAP/mqtt 命令，用于订阅来自设备端的事件报文
 */
public class EventCommand extends BaseCommand {

    public EventCommand setToken(String eventId, String pubkey) {
        // The MD5 digest is 16 bytes, of which CoapExecutor.observe uses only the first 8 as the
        // token.
        byte[] token = MD5Utils.toMD5(eventId + pubkey);
        super.setToken(token);
        return this;
    }

    @Override
    String getCmd() {
        return null;
    }

    @Override
    Object getData() {
        return null;
    }

    @Override
    String getCoapPath() {
        return "eventmsg";
    }

    @Override
    String getMqttPath() {
        return "Notify";
    }
}
