/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Event record with getters and setters for all six fields, so it can be deserialized or built in
 * code; eventtype is an int defaulting to 0, the rest Strings defaulting to null.
 */
public class EventDetailEntity {
    private int eventtype;
    private String dou_name;
    private String dou_id;
    private String key;
    /**
     * time is kept as raw text with no parsing, so sorting on it is lexical.
     */
    private String time;
    private String content;

    public int getEventtype() {
        return eventtype;
    }

    public String getDou_name() {
        return dou_name;
    }

    public String getDou_id() {
        return dou_id;
    }

    public String getKey() {
        return key;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setEventtype(int eventtype) {
        this.eventtype = eventtype;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDou_name(String dou_name) {
        this.dou_name = dou_name;
    }

    public void setDou_id(String dou_id) {
        this.dou_id = dou_id;
    }
}
