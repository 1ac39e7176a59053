/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Read-only user record in which all twelve values, numeric-looking ones such as user_type and
 * holding_type included, are Strings; with no setters, absent keys read back null.
 */
public class DouUserEntity {
    private String id;
    private String name;
    private String have_pwd;
    private String have_fingerprint;
    private String have_card;
    private String accept_push;
    private String user_type;
    private String device_type;
    /**
     * push_time, start_time and end_time stay raw Strings; nothing here parses them or checks that
     * start_time comes before end_time.
     */
    private String push_time;
    private String start_time;
    private String end_time;
    private String holding_type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHave_pwd() {
        return have_pwd;
    }

    public String getHave_fingerprint() {
        return have_fingerprint;
    }

    public String getHave_card() {
        return have_card;
    }

    public String getAccept_push() {
        return accept_push;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getPush_time() {
        return push_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getHolding_type() {
        return holding_type;
    }
}
