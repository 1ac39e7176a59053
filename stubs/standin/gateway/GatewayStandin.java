// Stand-in for a MiLink gateway on the local network (the CoAP peer of thing.client.CoapExecutor): a CoAP
// server on 127.0.0.1 that keeps one gateway, its sub-devices, endpoint values, scenes/rooms/links and
// device settings in memory and answers the {"cmd","data"} posts to /1.0/service/{ctrl,manager,sys,discover}
// from that state; status changes, events and pairing sub-devices go to the observers of
// /1.0/service/eventmsg and /1.0/service/discover. mdnsService() is the record the gateway advertises.
// An upgrade fetches the firmware from its URL and checks the MD5; listenForWifi() hears Wi-Fi details sent as sound.
// Its Bluetooth side: an unlock for a bound lock goes to the LockStandin with that MAC. online() is its cloud link
// on the MQTT broker: commands to it and to its house (scene runs) are handled there too, its events go to Notify.
package standin.gateway;

import android.net.nsd.NsdServiceInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.fogcloud.fog_mqtt.api.MQTT;
import io.fogcloud.fog_mqtt.helper.ListenDeviceCallBack;
import io.fogcloud.fog_mqtt.helper.ListenDeviceParams;

import org.eclipse.californium.core.CoapResource;
import org.eclipse.californium.core.CoapServer;
import org.eclipse.californium.core.coap.CoAP.ResponseCode;
import org.eclipse.californium.core.coap.MediaTypeRegistry;
import org.eclipse.californium.core.config.CoapConfig;
import org.eclipse.californium.core.network.CoapEndpoint;
import org.eclipse.californium.core.observe.ObserveRelation;
import org.eclipse.californium.core.server.resources.CoapExchange;
import org.eclipse.californium.elements.config.Configuration;

import standin.lock.LockStandin;

public final class GatewayStandin {
    /**
     * The server binds only to the loopback address, so only processes on the same machine reach
     * it, unlike a gateway on the local network, which answers on its own LAN address.
     */
    public static final String HOST = "127.0.0.1";
    // class ids as the app numbers them (thing.enums.ClassId)
    private static final int NET_DEVICE = 1, DEVICE = 2, ENDPOINT = 3, SCENE = 4;
    private static final int HEX = 5;

    private final CoapServer server;
    private final CoapEndpoint endpoint;
    private final Dev gateway;
    private final Map<String, Dev> devices = new LinkedHashMap<>();
    private final Map<Integer, Map<String, JsonObject>> objects = new HashMap<>();
    // devset entries: devid/objtype/objid/key -> attr
    private final Map<String, JsonObject> devsets = new LinkedHashMap<>();
    private final Service eventmsg = new Service("eventmsg"), discover = new Service("discover");
    private boolean meshOpen;
    private MQTT cloud;
    private String notify;
    private final ExecutorService uplink = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "gateway-uplink");
        t.setDaemon(true);
        return t;
    });

    public static GatewayStandin start(int port, String devId, String modelId) {
        GatewayStandin standin = new GatewayStandin(port, devId, modelId);
        standin.server.start();
        return standin;
    }

    private GatewayStandin(int port, String devId, String modelId) {
        JsonObject info = new JsonObject();
        info.addProperty("devid", devId);
        info.addProperty("uuid", devId);
        info.addProperty("name", "Gateway " + devId);
        info.addProperty("modelid", modelId);
        int h = devId.hashCode();
        // The MAC is made from the hash of the device id behind a 02:00 prefix, which is a locally
        // administered address, whereas a real gateway reports its own network interface's
        // hardware address.
        info.addProperty("mac", String.format("02:00:%02X:%02X:%02X:%02X", h >>> 24, (h >> 16) & 0xFF, (h >> 8) & 0xFF, h & 0xFF));
        info.addProperty("addr", "0000");
        info.addProperty("softver", "1.0.0");
        gateway = new Dev(NET_DEVICE, info);

        CoapConfig.register();
        Configuration config = Configuration.createStandardWithoutFile();
        endpoint = new CoapEndpoint.Builder().setConfiguration(config)
                .setInetSocketAddress(new InetSocketAddress(HOST, port)).build();
        server = new CoapServer(config);
        server.addEndpoint(endpoint);
        CoapResource service = new CoapResource("service");
        service.add(new Service("ctrl"), new Service("manager"), new Service("sys"), discover, eventmsg);
        server.add(new CoapResource("1.0").add(service));
    }

    public void stop() {
        server.destroy();
        uplink.shutdown();
    }

    /**
     * Connects to the MQTT broker host:port as the cloud link of a gateway bound to house: commands on its own Ctrl
     * topic and on the house's (app/+/RoomKey/house/Ctrl, where the app sends scene runs) are handled as CoAP posts
     * are; answers and the eventmsg pushes go to its Notify topic (app/protocol/modelid/devid/Notify).
     */
    public void online(String host, String port, String app, String protocol, long house) {
        MQTT link = new MQTT(null);
        ListenDeviceParams params = new ListenDeviceParams();
        params.host = host;
        params.port = port;
        params.userName = params.clientID = getDevId();
        link.startMqtt(params, new ListenDeviceCallBack() {
            @Override
            public void onDeviceStatusReceived(int status, String msg) {
                if (status != 4200) return;
                List<Dev> changed = new ArrayList<>();
                JsonObject answer = serve(JsonParser.parseString(msg).getAsJsonObject().get("payload").getAsString(), changed);
                if (answer != null) link.publish(notify, answer.toString(), 0, false, null);
                for (Dev dev : changed) report(dev);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        synchronized (this) {
            notify = app + "/" + protocol + "/" + str(gateway.info, "modelid") + "/" + getDevId() + "/Notify";
            cloud = link;
        }
        link.subscribe(app + "/+/+/" + getDevId() + "/Ctrl", 0, null);
        link.subscribe(app + "/+/RoomKey/" + house + "/Ctrl", 0, null);
    }

    public String getHost() {
        return HOST;
    }

    public int getPort() {
        return endpoint.getAddress().getPort();
    }

    public synchronized String getDevId() {
        return str(gateway.info, "devid");
    }

    /** Sets a field of the gateway record (uuid, mac, name, addr, ...). */
    public synchronized void set(String field, String value) {
        gateway.info.addProperty(field, value);
    }

    /** A field of the gateway record (ssid and wifikey once it has heard them). */
    public synchronized String get(String field) {
        return str(gateway.info, field);
    }

    /** Network set-up: the gateway listens for the Wi-Fi name and password sent as sound (SinVoice) and keeps the first it hears. */
    public void listenForWifi() {
        com.libra.sinvoice.SinVoice[] ear = new com.libra.sinvoice.SinVoice[1];
        ear[0] = new com.libra.sinvoice.SinVoice(null, new com.libra.sinvoice.SinVoice.Listener() {
            public void onSinVoiceReceiveSuccess(String text) {
                // The heard network name and password are only stored in the gateway record and no
                // Wi-Fi network is joined, whereas the gateway on the network connects with them
                // after sound provisioning.
                String[] wifi = text.split("\n", 2);
                set("ssid", wifi[0]);
                set("wifikey", wifi.length > 1 ? wifi[1] : "");
                ear[0].stopListen();
            }

            public void onSinVoiceStartListen() { }
            public void onSinVoiceStopListen() { }
            public void onSinVoiceReceiveStart() { }
            public void onSinVoiceReceiveFailed() { }
            public void onSinVoiceSendStart() { }
            public void onSinVoiceSendFinish() { }
        });
        ear[0].startListen();
    }

    public synchronized void addDevice(String devId, String modelId) {
        JsonObject info = new JsonObject();
        info.addProperty("devid", devId);
        info.addProperty("uuid", devId);
        info.addProperty("name", devId);
        info.addProperty("modelid", modelId);
        info.addProperty("addr", String.format("%04X", devices.size() + 1));
        devices.put(devId, new Dev(DEVICE, info));
    }

    public synchronized boolean hasDevice(String devId) {
        return devices.containsKey(devId);
    }

    /** Adds an endpoint to the gateway or one of its sub-devices and returns its id (classid_devid_key). */
    public synchronized String addEndpoint(String devId, String key, int devType, String value) {
        Dev dev = find(devId);
        JsonObject ep = dev.endpoint(key);
        ep.addProperty("devtype", devType);
        ep.addProperty("value", value);
        return str(ep, "id");
    }

    /** Sets the key type (the tag a device reports the endpoint under, e.g. a socket's 101 switch / 910 power). */
    public synchronized void setKeyType(String endpointId, int keyType) {
        String[] id = endpointId.split("_");
        find(id[1]).endpoint(id[2]).addProperty("keytype", keyType);
    }

    public synchronized String getState(String endpointId) {
        String[] id = endpointId.split("_");
        Dev dev = find(id[1]);
        JsonObject ep = dev == null ? null : dev.eps.get(id[2]);
        return ep == null ? null : str(ep, "value");
    }

    /** A report from the device: the endpoint takes the value and a statuschange goes to the event observers. */
    public void setState(String endpointId, String value) {
        String[] id = endpointId.split("_");
        synchronized (this) {
            find(id[1]).endpoint(id[2]).addProperty("value", value);
        }
        report(find(id[1]));
    }

    /** An event of the device (alarm, power, ...): stored as the endpoint's value and pushed as an event. */
    public void event(String endpointId, String value) {
        String[] id = endpointId.split("_");
        JsonObject msg = new JsonObject();
        synchronized (this) {
            JsonObject ep = find(id[1]).endpoint(id[2]);
            ep.addProperty("value", value);
            msg.addProperty("devid", id[1]);
            msg.addProperty("endpointid", endpointId);
            msg.addProperty("key", id[2]);
            msg.add("keytype", ep.get("keytype"));
            msg.addProperty("value", value);
        }
        JsonObject data = new JsonObject();
        data.addProperty("eventlevel", 0);
        data.addProperty("eventtype", 0);
        data.addProperty("notitype", 0);
        data.add("msg", msg);
        eventmsg.push(message("event", data));
    }

    /** A new sub-device asks to join: announced as i-hav to the discover observers while the mesh is open. */
    public boolean pair(String modelId, String mac, String addr) {
        JsonObject data = new JsonObject();
        synchronized (this) {
            if (!meshOpen) return false;
            data.addProperty("fid", getDevId());
            data.addProperty("modelid", modelId);
            data.addProperty("mac", mac);
            data.addProperty("comm", 0);
            data.addProperty("addr", addr);
        }
        discover.push(message("i-hav", data));
        return true;
    }

    /** The mDNS record this gateway advertises, in the form the app's NSD listener resolves. */
    public synchronized NsdServiceInfo mdnsService() throws UnknownHostException {
        // The record is only built and returned; nothing here announces it on the network, unlike
        // a real gateway, which multicasts its own mDNS service.
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName("MLink-" + getDevId());
        info.setServiceType("_MLinkDev_mlnet._tcp");
        info.setHost(InetAddress.getByName(HOST));
        info.setPort(getPort());
        info.setAttribute("SN", str(gateway.info, "uuid"));
        info.setAttribute("MAC", str(gateway.info, "mac"));
        info.setAttribute("Model ID", str(gateway.info, "modelid"));
        info.setAttribute("Soft Ver", str(gateway.info, "softver"));
        info.setAttribute("Protocol", "1.0");
        info.setAttribute("CoapPort", Integer.toString(getPort()));
        return info;
    }

    // ---------------------------------------------------------------- commands

    /** One {"cmd","data"} request from CoAP or the cloud link; the devices it changes report after the answer. */
    private synchronized JsonObject serve(String request, List<Dev> changed) {
        return handle(JsonParser.parseString(request).getAsJsonObject(), changed);
    }

    private JsonObject handle(JsonObject req, List<Dev> changed) {
        String cmd = str(req, "cmd");
        JsonObject data = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : new JsonObject();
        int cls = num(data, "classid", 0);
        JsonObject r = reply(cmd, 0);
        switch (String.valueOf(cmd)) {
            case "write": {
                if (cls == SCENE) {
                    runScene(str(data, "devid"), data.getAsJsonObject("exfunc"), changed);
                    break;
                }
                Dev dev = find(first(str(data, "devid"), str(data, "uuid"), str(data, "addr")));
                if (dev == null) return reply(cmd, 1);
                for (JsonObject a : list(data.get("attr"))) if (!toLock(dev, a)) apply(dev, a);
                changed.add(dev);
                r.addProperty("devid", dev.id());
                r.add("body", dev.status(null));
                break;
            }
            case "read": {
                Dev dev = find(str(data, "devid"));
                if (dev == null) return reply(cmd, 1);
                r.addProperty("devid", str(data, "devid"));
                r.add("body", dev.status(str(data, "key")));
                break;
            }
            case "readmult": {
                JsonArray body = new JsonArray();
                for (JsonObject item : list(data.get("devlist"))) {
                    Dev dev = find(str(item, "devid"));
                    if (dev == null) continue;
                    JsonObject one = new JsonObject();
                    one.addProperty("devid", str(item, "devid"));
                    one.add("attr", dev.status(str(item, "key")));
                    body.add(one);
                }
                r.add("body", body);
                break;
            }
            case "devset": {
                String prefix = str(data, "devid") + "/" + num(data, "objtype", 0) + "/" + str(data, "objid") + "/";
                String sub = str(data, "cmd");
                if ("get".equals(sub)) {
                    JsonArray body = new JsonArray();
                    for (Map.Entry<String, JsonObject> e : devsets.entrySet())
                        if (e.getKey().startsWith(prefix)) body.add(e.getValue());
                    r.add("body", body);
                }
                for (JsonObject a : list(data.get("attr"))) {
                    String key = prefix + (str(a, "key") == null ? "" : str(a, "key"));
                    if ("set".equals(sub)) devsets.put(key, a);
                    else if ("del".equals(sub)) devsets.remove(key);
                }
                break;
            }
            case "ctrllatticemode":
                gateway.info.addProperty("latticemode", str(data, "value"));
                break;
            case "get":
                r.add("body", get(cls, str(data, "objid"), num(data, "limit", 0), num(data, "page", 1)));
                break;
            case "add":
            case "update":
                return reply(cmd, put(cls, data.getAsJsonObject("obj"), "add".equals(cmd)));
            case "del":
                return reply(cmd, del(cls, str(data, "objid")));
            case "setmesh":
                meshOpen = num(data, "flag", 0) == 1;
                break;
            case "setaddr": {
                Dev dev = find(str(data, "devid"));
                if (dev == null) return reply(cmd, 1);
                dev.info.addProperty("addr", str(data, "addr"));
                break;
            }
            case "getdevinfo": {
                Dev dev = str(data, "devid") == null ? gateway : find(str(data, "devid"));
                if (dev == null) return reply(cmd, 1);
                JsonObject body = new JsonObject();
                body.addProperty("mac", str(dev.info, "mac"));
                body.addProperty("addr", str(dev.info, "addr"));
                body.addProperty("modelid", str(dev.info, "modelid"));
                // The hardware version, protocol and status are fixed here, and every sub-device
                // reports software version 1.0.0, whereas a real device reports its own values.
                body.addProperty("hardware", "1.0");
                body.addProperty("softver", dev == gateway ? str(gateway.info, "softver") : "1.0.0");
                body.addProperty("protocol", "1.0");
                body.addProperty("status", 1);
                r.add("body", body);
                break;
            }
            case "reset":
                if (str(data, "devid") != null && find(str(data, "devid")) == null) return reply(cmd, 1);
                break;
            case "factory":
            case "cleardata": {
                String devId = str(data, "devid");
                if (devId != null && find(devId) == null) return reply(cmd, 1);
                devsets.keySet().removeIf(k -> devId == null || k.startsWith(devId + "/"));
                if (devId == null) objects.clear();
                if ("factory".equals(cmd)) {
                    if (devId == null) devices.clear(); else devices.remove(find(devId).id());
                }
                break;
            }
            case "upgrade":
                if (!fetched(str(data, "url"), str(data, "md5"))) return reply(cmd, 1);
                // After the MD5 matches, only the reported software version changes; the
                // downloaded bytes are discarded rather than installed, as a real gateway's
                // upgrade would do.
                gateway.info.addProperty("softver", str(data, "ver"));
                break;
            case "who-is":
                if (!gateway.is(str(data, "uuid"))) return null;
                r = message("i-am", gateway.info);
                break;
            case "who-hav":
                for (Dev dev : devices.values()) {
                    JsonObject d = new JsonObject();
                    d.addProperty("fid", gateway.id());
                    for (String f : new String[]{"modelid", "mac", "addr"}) d.add(f, dev.info.get(f));
                    discover.push(message("i-hav", d));
                }
                r = null;
                break;
            default:
                return reply(cmd, 1);
        }
        return r;
    }

    /**
     * An unlock (1000) for a lock bound here goes over Bluetooth to the lock with the sub-device's MAC, logged in with
     * the PIN the gateway holds (its uuid); the outcome is the lock's endpoint 1003 (0 done, 1 failed) with key type 1000.
     */
    private static boolean toLock(Dev dev, JsonObject attr) {
        String mac = str(dev.info, "mac");
        LockStandin lock = mac == null ? null : LockStandin.get(mac);
        if (lock == null || !"1000".equals(String.valueOf(str(attr, "key")))) return false;
        boolean done = lock.fromGateway(str(dev.info, "uuid"), (byte) 0x10, (byte) 1, (byte) 0, (byte) 0);
        JsonObject result = dev.endpoint("1003");
        result.addProperty("keytype", 1000);
        result.addProperty("value", done ? "0" : "1");
        return true;
    }

    /** Downloads a firmware file as the gateway would; true when it arrives and its MD5 is the one given. */
    private static boolean fetched(String url, String md5) {
        if (url == null || md5 == null) return false;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(in.readAllBytes());
            return md5.equalsIgnoreCase(String.format("%032x", new java.math.BigInteger(1, digest)));
        } catch (Exception e) {
            return false;
        }
    }

    private void runScene(String sceneId, JsonObject exfunc, List<Dev> changed) {
        if (exfunc != null && str(exfunc, "aflink") != null) {
            JsonObject scene = objects.computeIfAbsent(SCENE, k -> new LinkedHashMap<>()).get(sceneId);
            if (scene != null) scene.addProperty("aflink", str(exfunc, "aflink"));
            return;
        }
        String tag = "/" + SCENE + "/" + sceneId + "/";
        for (Map.Entry<String, JsonObject> e : devsets.entrySet()) {
            int at = e.getKey().indexOf(tag);
            Dev dev = at < 0 ? null : find(e.getKey().substring(0, at));
            if (dev == null) continue;
            apply(dev, e.getValue());
            if (!changed.contains(dev)) changed.add(dev);
        }
    }

    private JsonObject get(int cls, String objId, int limit, int page) {
        List<JsonObject> items = new ArrayList<>();
        if (cls == NET_DEVICE) {
            items.add(gateway.info);
        } else if (cls == DEVICE) {
            for (Dev dev : devices.values()) items.add(dev.info);
        } else if (cls == ENDPOINT) {
            List<Dev> all = new ArrayList<>(devices.values());
            all.add(0, gateway);
            for (Dev dev : all) {
                if (dev.eps.isEmpty()) continue;
                JsonArray eps = new JsonArray();
                for (JsonObject ep : dev.eps.values()) {
                    JsonObject copy = ep.deepCopy();
                    copy.remove("valtype");
                    eps.add(copy);
                }
                JsonObject group = new JsonObject();
                group.addProperty("fid", dev.id());
                group.add("endpoint", eps);
                items.add(group);
            }
        } else if (objects.containsKey(cls)) {
            items.addAll(objects.get(cls).values());
        }
        if (objId != null) {
            items.removeIf(o -> !objId.equals(str(o, "id")) && !objId.equals(str(o, "devid")) && !objId.equals(str(o, "fid")));
        }
        int total = items.size();
        int size = limit > 0 ? limit : Math.max(total, 1);
        int index = Math.max(page, 1);
        JsonArray item = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(total, index * size); i++) item.add(items.get(i));
        JsonObject body = new JsonObject();
        body.addProperty("classid", cls);
        body.addProperty("pages", "[" + total + "|" + size + "|" + (total + size - 1) / size + "|" + index + "]");
        body.add("item", item);
        return body;
    }

    private int put(int cls, JsonObject obj, boolean add) {
        if (obj == null) return 1;
        if (cls == NET_DEVICE) {
            merge(gateway.info, obj);
        } else if (cls == DEVICE) {
            Dev dev = devices.get(str(obj, "devid"));
            if (dev == null && !add) return 1;
            if (dev == null) devices.put(str(obj, "devid"), new Dev(DEVICE, obj.deepCopy()));
            else merge(dev.info, obj);
        } else if (cls == ENDPOINT) {
            Dev dev = find(str(obj, "fid"));
            if (dev == null) return 1;
            for (JsonObject e : list(obj.get("endpoint"))) {
                String key = str(e, "key");
                if (key == null && str(e, "id") != null) key = str(e, "id").substring(str(e, "id").lastIndexOf('_') + 1);
                merge(dev.endpoint(key), e);
            }
        } else {
            Map<String, JsonObject> store = objects.computeIfAbsent(cls, k -> new LinkedHashMap<>());
            if (!add && !store.containsKey(str(obj, "id"))) return 1;
            store.put(str(obj, "id"), obj.deepCopy());
        }
        return 0;
    }

    private int del(int cls, String objId) {
        if (objId == null) return 1;
        if (cls == DEVICE) {
            devsets.keySet().removeIf(k -> k.startsWith(objId + "/"));
            return devices.remove(objId) == null ? 1 : 0;
        }
        if (cls == ENDPOINT) {
            String[] id = objId.split("_");
            Dev dev = id.length == 3 ? find(id[1]) : null;
            return dev == null || dev.eps.remove(id[2]) == null ? 1 : 0;
        }
        Map<String, JsonObject> store = objects.get(cls);
        return store == null || store.remove(objId) == null ? 1 : 0;
    }

    private static void apply(Dev dev, JsonObject attr) {
        JsonObject ep = dev.endpoint(str(attr, "key") == null ? "" : str(attr, "key"));
        // a socket's timer list (key 901, kept as Base64 of "[id|enabled|on|cron]..."): an extended
        // command adds or replaces the timer "id|..." or deletes the timer "id"
        if ("901".equals(str(attr, "key")) && num(attr, "type", 0) == 1) {
            Map<String, String> timers = new LinkedHashMap<>();
            String list = new String(java.util.Base64.getMimeDecoder().decode(String.valueOf(str(ep, "value"))));
            for (String t : list.split("]")) if (t.indexOf('[') >= 0) timers.put(t.substring(t.indexOf('[') + 1).split("\\|")[0], t.substring(t.indexOf('[') + 1));
            String cmd = str(attr, "value").replace("]", "");
            if (cmd.matches("\\d+")) timers.remove(cmd);
            else timers.put(cmd.split("\\|")[0], cmd);
            StringBuilder out = new StringBuilder();
            for (String t : timers.values()) out.append('[').append(t).append(']');
            attr = attr.deepCopy();
            attr.addProperty("value", java.util.Base64.getEncoder().encodeToString(out.toString().getBytes()));
        }
        // a dimmer (devtype 21) keeps its brightness and a curtain motor (24) its position, as a byte (the form a slide
        // leaves): an extended command's function (after its length byte) full on 09 / full off 0A sets the top of the
        // scale, 32, or 0; open 01 / close 02 goes to 255 / 0, stop 03 stays where it is
        if (num(attr, "type", 0) == 1 && (num(ep, "devtype", 0) == 21 || num(ep, "devtype", 0) == 24)) {
            attr = attr.deepCopy();
            attr.addProperty("value", Map.of("2109", "32", "210A", "0", "2401", "255", "2402", "0")
                    .getOrDefault(num(ep, "devtype", 0) + str(attr, "value").substring(2, 4), str(ep, "value")));
            attr.addProperty("valtype", 1);
        }
        ep.addProperty("value", str(attr, "value"));
        ep.addProperty("valtype", num(attr, "valtype", 1));
    }

    private void report(Dev dev) {
        JsonObject data = new JsonObject();
        synchronized (this) {
            data.addProperty("devid", gateway.id());
            if (dev == gateway) {
                data.addProperty("status", dev.statusString());
            } else {
                JsonObject sub = new JsonObject();
                sub.add("addr", dev.info.get("addr"));
                sub.addProperty("devid", dev.id());
                sub.addProperty("endpointid", DEVICE + "_" + dev.id());
                sub.addProperty("status", dev.statusString());
                sub.add("uuid", dev.info.get("uuid"));
                JsonArray subdev = new JsonArray();
                subdev.add(sub);
                data.add("subdev", subdev);
            }
        }
        eventmsg.push(message("statuschange", data));
    }

    private Dev find(String id) {
        if (id == null) return null;
        if (gateway.is(id)) return gateway;
        if (devices.containsKey(id)) return devices.get(id);
        for (Dev dev : devices.values()) if (dev.is(id)) return dev;
        return null;
    }

    // ---------------------------------------------------------------- model and JSON helpers

    private static final class Dev {
        final int classId;
        final JsonObject info;
        final Map<String, JsonObject> eps = new LinkedHashMap<>();

        Dev(int classId, JsonObject info) {
            this.classId = classId;
            this.info = info;
            // a sub device the gateway holds is online: its status word's low byte is 1, as the device list gives it
            if (classId == DEVICE) info.addProperty("status", 1);
        }

        String id() {
            return str(info, "devid");
        }

        boolean is(String id) {
            return id != null && (id.equals(str(info, "devid")) || id.equals(str(info, "uuid"))
                    || id.equalsIgnoreCase(str(info, "mac")) || id.equals(str(info, "addr")));
        }

        JsonObject endpoint(String key) {
            return eps.computeIfAbsent(key, k -> {
                JsonObject ep = new JsonObject();
                ep.addProperty("id", classId + "_" + id() + "_" + k);
                ep.add("addr", info.get("addr"));
                ep.addProperty("name", k);
                ep.addProperty("devtype", 0);
                ep.addProperty("keytype", 0);
                ep.addProperty("key", k);
                ep.addProperty("value", "0");
                ep.addProperty("valtype", 1);
                return ep;
            });
        }

        JsonArray status(String key) {
            JsonArray list = new JsonArray();
            for (JsonObject ep : eps.values()) {
                if (key != null && !key.isEmpty() && !key.equals(str(ep, "key"))) continue;
                JsonObject s = new JsonObject();
                for (String f : new String[]{"id", "key", "keytype", "value", "valtype"}) s.add(f, ep.get(f));
                list.add(s);
            }
            return list;
        }

        // "keytype|key|value" entries joined by commas, hex values marked with HEX:
        String statusString() {
            StringBuilder sb = new StringBuilder();
            for (JsonObject ep : eps.values()) {
                if (sb.length() > 0) sb.append(',');
                if (num(ep, "keytype", 0) != 0) sb.append(num(ep, "keytype", 0)).append('|');
                sb.append(str(ep, "key")).append('|');
                if (num(ep, "valtype", 1) == HEX) sb.append("HEX:");
                sb.append(str(ep, "value"));
            }
            return sb.toString();
        }
    }

    private static JsonObject reply(String cmd, int code) {
        JsonObject r = new JsonObject();
        r.addProperty("cmd", cmd);
        r.addProperty("errorcode", code);
        return r;
    }

    private static JsonObject message(String cmd, JsonObject data) {
        JsonObject r = reply(cmd, 0);
        r.add("data", data);
        return r;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
    }

    private static List<JsonObject> list(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonObject()) out.add(e.getAsJsonObject());
        else if (e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) if (i.isJsonObject()) out.add(i.getAsJsonObject());
        return out;
    }

    private static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    // ---------------------------------------------------------------- CoAP resources

    private final class Service extends CoapResource {
        // pushed messages; each observe relation gets them in order from its own position
        private final List<String> pushed = new ArrayList<>();
        private final Map<ObserveRelation, Integer> next = new WeakHashMap<>();

        Service(String name) {
            super(name);
            setObservable(true);
        }

        void push(JsonObject message) {
            synchronized (this) {
                pushed.add(message.toString());
            }
            changed();
            synchronized (GatewayStandin.this) {
                MQTT link = cloud;
                if (this == eventmsg && link != null) uplink.execute(() -> link.publish(notify, message.toString(), 0, false, null));
            }
        }

        @Override
        public synchronized void handleGET(CoapExchange exchange) {
            ObserveRelation relation = exchange.advanced().getRelation();
            if (relation != null && !relation.isEstablished()) next.put(relation, pushed.size());
            Integer at = relation == null ? null : next.get(relation);
            if (at == null || at >= pushed.size()) {
                exchange.respond(ResponseCode.CONTENT);
            } else {
                next.put(relation, at + 1);
                exchange.respond(ResponseCode.CONTENT, pushed.get(at), MediaTypeRegistry.APPLICATION_JSON);
            }
        }

        @Override
        public void handlePOST(CoapExchange exchange) {
            JsonObject response;
            List<Dev> changed = new ArrayList<>();
            try {
                response = serve(exchange.getRequestText(), changed);
            } catch (RuntimeException e) {
                exchange.respond(ResponseCode.BAD_REQUEST);
                return;
            }
            if (response == null) exchange.respond(ResponseCode.CHANGED);
            else exchange.respond(ResponseCode.CONTENT, response.toString(), MediaTypeRegistry.APPLICATION_JSON);
            for (Dev dev : changed) report(dev);
        }
    }
}
