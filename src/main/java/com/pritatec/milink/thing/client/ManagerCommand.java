/*
 * Base for manager requests: it forces CoAP only and posts to the manager path, with no MQTT
 * topic.
 */
package com.pritatec.milink.thing.client;

/**
 * CoAP 管理命令（仅使用 coap 通道）
 */
public abstract class ManagerCommand extends BaseCommand {

    public ManagerCommand() {
        super();

        setComPriority(COAP_ONLY);
    }

    @Override
    String getCoapPath() {
        return "manager";
    }

    @Override
    String getMqttPath() {
        return null;
    }

}
