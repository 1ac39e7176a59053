/*
 * Holds the link's network settings (protocol, app id, mDNS service, MQTT and CoAP ports, CoAP
 * scheme, multicast address) in one process-wide instance. Each setting is stored in a map under
 * its Keys string, seeded from the static defaults when the instance is built. Typed getters read
 * the map and fall back to the matching default, and setters replace a value and return the
 * instance so calls can be chained.
 */
package com.pritatec.milink.thing;

import java.util.HashMap;

public final class MiConfig {
    //协议版本
    public static final String PROTOCOL = "1.0";
    //KEY ASR_MESH
    public static final String APPID = "0000";

    //MDNS SERVICE
    public static final String MDNS_SERVICE = "_MLinkDev_mlnet._tcp";

    //MQTT PORT
    public static final int MQTT_PORT = 1883;
    //COAP SCHEME
    public static final String COAP_URI_SCHEME = "coap";
    //COAP PORT
    public static final int COAP_PORT = 5683;

    // mcast addr
    public static final String MULTICAST_ADDRESS = "239.0.0.224";

    /**
     * Shared by every getter and setter with no locking; since the constructor stores all seven
     * keys and set never stores null, getters return stored values rather than their fallback.
     */
    private final HashMap<String, Object> mMap = new HashMap<>();


    /**
     * The holder class is initialized on the first call, so the instance is built lazily and, by
     * JVM class-initialization rules, exactly once.
     */
    public static MiConfig getInstance() {
        return MiConfigHolder.INSTANCE;
    }

    /**
     * Seeds every key so the map starts equal to the static defaults.
     */
    private MiConfig() {
        set(Keys.PROTOCOL, PROTOCOL);
        set(Keys.APPID, APPID);
        set(Keys.MDNS_SERVICE, MDNS_SERVICE);
        set(Keys.MQTT_PORT, MQTT_PORT);
        set(Keys.COAP_URI_SCHEME, COAP_URI_SCHEME);
        set(Keys.COAP_PORT, COAP_PORT);
        set(Keys.MULTICAST_ADDRESS, MULTICAST_ADDRESS);
    }

    public String getProtocol() {
        return get(Keys.PROTOCOL, PROTOCOL);
    }

    /**
     * Returns this, so getInstance().setProtocol(p).setAppId(a) updates both on the same instance.
     */
    public MiConfig setProtocol(String protocol) {
        return set(Keys.PROTOCOL, protocol);
    }

    public String getAppId() {
        return get(Keys.APPID, APPID);
    }

    public MiConfig setAppId(String appId) {
        return set(Keys.APPID, appId);
    }

    public String getMdnsService() {
        return get(Keys.MDNS_SERVICE, MDNS_SERVICE);
    }

    public MiConfig setMdnsService(String mdnsService) {
        return set(Keys.MDNS_SERVICE, mdnsService);
    }

    public int getMqttPort() {
        return get(Keys.MQTT_PORT, MQTT_PORT);
    }

    /**
     * The int is boxed to Integer on storage and unboxed again by getMqttPort.
     */
    public MiConfig setMqttPort(int mqttPort) {
        return set(Keys.MQTT_PORT, mqttPort);
    }

    public String getCoapUriScheme() {
        return get(Keys.COAP_URI_SCHEME, COAP_URI_SCHEME);
    }

    public MiConfig setCoapUriScheme(String coapUriScheme) {
        return set(Keys.COAP_URI_SCHEME, coapUriScheme);
    }

    public int getCoapPort() {
        return get(Keys.COAP_PORT, COAP_PORT);
    }

    public MiConfig setCoapPort(int coapPort) {
        return set(Keys.COAP_PORT, coapPort);
    }

    public String getMulticastAddress() {
        return get(Keys.MULTICAST_ADDRESS, MULTICAST_ADDRESS);
    }

    public MiConfig setMulticastAddress(String multicastAddress) {
        return set(Keys.MULTICAST_ADDRESS, multicastAddress);
    }

    /**
     * Null keys and values are rejected, so a stored entry can never be null; putting an existing
     * key overwrites it.
     */
    protected MiConfig set(String key, Object value) {
        if (key == null) {
            throw new NullPointerException("key must not be null");
        }
        if (value == null) {
            throw new NullPointerException("value must not be null");
        }

        mMap.put(key, value);
        return this;
    }

    /**
     * The cast is unchecked: T is inferred from defValue, so if a key held another type the
     * ClassCastException appears at the caller's assignment, not here.
     */
    protected <T> T get(String key, T defValue) {
        Object obj = mMap.get(key);
        if (obj != null) {
            return (T) obj;
        }
        return defValue;
    }

    private static class MiConfigHolder {
        private static final MiConfig INSTANCE = new MiConfig();
    }


    /**
     * These key strings are separate from the same-named default constants of the outer class.
     */
    public static class Keys {
        public static final String PROTOCOL = "KEY_PROTOCOL";
        public static final String APPID = "KEY_APPID";
        public static final String MDNS_SERVICE = "KEY_MDNS_SERVICE";
        public static final String MQTT_PORT = "KEY_MQTT_PORT";
        public static final String COAP_URI_SCHEME = "KEY_COAP_URI_SCHEME";
        public static final String COAP_PORT = "KEY_COAP_PORT";
        public static final String MULTICAST_ADDRESS = "KEY_MULTICAST_ADDRESS";
    }
}
