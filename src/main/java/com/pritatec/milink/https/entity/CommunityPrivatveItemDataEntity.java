/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * All six values are Strings with getters only, so time is kept as raw text and an absent key
 * reads back as null rather than as an empty string.
 */
public class CommunityPrivatveItemDataEntity {
    private String opentype;
    private String dou_id;
    private String open_id;
    private String describe;
    private String time;
    private String username;

    public String getOpentype() {
        return opentype;
    }

    public String getDou_id() {
        return dou_id;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getDescribe() {
        return describe;
    }

    public String getTime() {
        return time;
    }

    public String getUsername() {
        return username;
    }
}
