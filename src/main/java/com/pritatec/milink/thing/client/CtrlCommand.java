/*
 * Base for control commands, which go to the ctrl CoAP path or the Ctrl MQTT path.
 */
package com.pritatec.milink.thing.client;

/**
 * 控制报文对应的命令，由手机发送给设备
 */
public abstract class CtrlCommand extends BaseCommand {

    @Override
    String getCoapPath() {
        return "ctrl";
    }

    @Override
    String getMqttPath() {
        return "Ctrl";
    }
}
