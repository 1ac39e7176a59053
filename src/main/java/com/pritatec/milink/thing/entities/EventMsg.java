package com.pritatec.milink.thing.entities;

import com.pritatec.milink.thing.helper.EndpointId;

import java.io.Serializable;

/**
 * Event notification that holds level, type and notification type plus a nested message with
 * device id, endpoint id, key, key type and value. The fluent setters create the message on first
 * use, so every message getter returns null until one of them has run. A missing device id or key
 * is filled from the endpoint id through EndpointId.parse, and the result is written back into the
 * message.
 */
public class EventMsg implements Serializable {
    private int eventlevel;
    private int eventtype;
    private int notitype;
    private Msg msg;
    public int getEventLevel(){
        return eventlevel;
    }
    public int getEventType(){
        return eventtype;
    }
    public int getNotiType(){
        return notitype;
    }
    public String getDevId(){
        // When devid is empty, both devid and key are overwritten from the parsed endpoint id. The
        // filled-in value is then returned again on later calls without parsing.
        if (msg == null) return null;
        if ((msg.devid == null || msg.devid.length() == 0)
                && msg.endpointid != null) {
            EndpointId endpointId = EndpointId.parse(msg.endpointid);
            msg.devid = endpointId.getObjId();
            msg.key = endpointId.getKey();
        }
        return msg.devid;
    }
    public String getEndpointId(){
        if (msg == null) return null;
        return msg.endpointid;
    }
    public String getKey() {
        if (msg == null) return null;
        // Mirrors getDevId: an empty key makes both key and devid be taken from endpointid.
        if ((msg.key == null || msg.key.length() == 0)
                && msg.endpointid != null) {
            EndpointId endpointId = EndpointId.parse(msg.endpointid);
            msg.devid = endpointId.getObjId();
            msg.key = endpointId.getKey();
        }
        return msg.key;
    }
    public Integer getKeyType() {
        if (msg == null) return null;
        return msg.keytype;
    }
    public String getValue(){
        if (msg == null) return null;
        return msg.value;
    }
    @SuppressWarnings("UnusedReturnValue")
    public EventMsg setEventLevel(int level) {
        this.eventlevel = level;
        return this;
    }
    @SuppressWarnings("UnusedReturnValue")
    public EventMsg setEventType(int type) {
        this.eventtype = type;
        return this;
    }
    public EventMsg setNotiType(int type) {
        this.notitype = type;
        return this;
    }
    /**
     * The key is derived here at once, but devid is left for getDevId to fill lazily.
     */
    public EventMsg setEndpointId(String endpointId) {
        if (msg == null) msg = new Msg();
        msg.endpointid = endpointId;
        msg.key = EndpointId.parse(endpointId).getKey();
        return this;
    }
    public EventMsg setKeyType(int type) {
        if (msg == null) msg = new Msg();
        msg.keytype = type;
        return this;
    }
    public EventMsg setValue(String value) {
        if (msg == null) msg = new Msg();
        msg.value = value;
        return this;
    }

    private static class Msg implements Serializable {
        private String devid;
        private String endpointid;
        private String key;
        /**
         * keytype is an Integer, so getKeyType returns null when no key type has been set.
         */
        private Integer keytype;
        private String value;
    }
}
