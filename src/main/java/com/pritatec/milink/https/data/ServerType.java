/*
 * A single server kind, the MQTT server, whose id is 1.
 */
package com.pritatec.milink.https.data;

public enum ServerType {
    SERVER_MQTT(1);//MQTT服务器
    private int id;

    ServerType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

}
