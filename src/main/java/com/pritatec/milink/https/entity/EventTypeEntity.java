/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Pair of String values with getters and setters; event_type stays text even where it looks
 * numeric.
 */
public class EventTypeEntity {
    private String event_type;
    private String event_name;

    public String getEvent_type() {
        return event_type;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }
}
