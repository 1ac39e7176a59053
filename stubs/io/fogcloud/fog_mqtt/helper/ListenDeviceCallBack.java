// Stand-in for the fog MQTT library: status and message callback (4200 message, 4210 connected, 4212 stopped, 4213/4214 (un)subscribed, 4215 published, 4216 refused).
package io.fogcloud.fog_mqtt.helper;

public interface ListenDeviceCallBack {
    void onDeviceStatusReceived(int status, String msg);

    void onFailure(int code, String msg);
}
