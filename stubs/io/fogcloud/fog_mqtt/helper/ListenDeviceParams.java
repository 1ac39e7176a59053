// Stand-in for the fog MQTT library: connection settings.
package io.fogcloud.fog_mqtt.helper;

public class ListenDeviceParams {
    public String host;
    public String port;
    public String userName;
    public String passWord;
    public String clientID;
}
