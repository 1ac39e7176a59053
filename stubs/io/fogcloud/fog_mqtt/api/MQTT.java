// Stand-in for the fog MQTT library: a client of an in-process broker; clients connected to the same host:port get each other's publishes on matching topics.
package io.fogcloud.fog_mqtt.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.fogcloud.fog_mqtt.helper.ListenDeviceCallBack;
import io.fogcloud.fog_mqtt.helper.ListenDeviceParams;

public class MQTT {
    private static final List<MQTT> CONNECTED = new ArrayList<>();
    private String broker;
    private ListenDeviceCallBack listener;
    private final Set<String> topics = new LinkedHashSet<>();

    public MQTT(Context context) {
    }

    public void startMqtt(ListenDeviceParams params, ListenDeviceCallBack callback) {
        if (params == null || params.host == null || params.host.isEmpty() || params.userName == null || params.clientID == null) {
            if (callback != null) callback.onDeviceStatusReceived(4216, "bad connect parameters");
            return;
        }
        synchronized (CONNECTED) {
            broker = params.host + ":" + params.port;
            listener = callback;
            if (!CONNECTED.contains(this)) CONNECTED.add(this);
        }
        if (callback != null) callback.onDeviceStatusReceived(4210, "connected");
    }

    public void stopMqtt(ListenDeviceCallBack callback) {
        synchronized (CONNECTED) {
            CONNECTED.remove(this);
            topics.clear();
        }
        if (callback != null) callback.onDeviceStatusReceived(4212, "disconnected");
    }

    public void subscribe(String topic, int qos, ListenDeviceCallBack callback) {
        synchronized (CONNECTED) {
            topics.add(topic);
        }
        if (callback != null) callback.onDeviceStatusReceived(4213, topic);
    }

    public void unsubscribe(String topic, ListenDeviceCallBack callback) {
        synchronized (CONNECTED) {
            topics.remove(topic);
        }
        if (callback != null) callback.onDeviceStatusReceived(4214, topic);
    }

    public void publish(String topic, String payload, int qos, boolean retained, ListenDeviceCallBack callback) {
        List<MQTT> receivers = new ArrayList<>();
        synchronized (CONNECTED) {
            if (!CONNECTED.contains(this)) {
                if (callback != null) callback.onFailure(4217, "not connected");
                return;
            }
            for (MQTT c : CONNECTED)
                if (c.broker.equals(broker) && c.listener != null)
                    for (String filter : c.topics) if (matches(filter, topic)) { receivers.add(c); break; }
        }
        if (callback != null) callback.onDeviceStatusReceived(4215, topic);
        String msg;
        try {
            msg = new JSONObject().put("topic", topic).put("payload", payload).toString();
        } catch (JSONException e) {
            return;
        }
        for (MQTT c : receivers) c.listener.onDeviceStatusReceived(4200, msg);
    }

    static boolean matches(String filter, String topic) {
        String[] f = filter.split("/"), t = topic.split("/");
        for (int i = 0; i < f.length; i++) {
            if (f[i].equals("#")) return true;
            if (i >= t.length || (!f[i].equals("+") && !f[i].equals(t[i]))) return false;
        }
        return f.length == t.length;
    }
}
