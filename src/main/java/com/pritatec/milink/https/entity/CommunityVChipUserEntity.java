/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * user_id and create_time are longs kept as received, with no time conversion; user_name and
 * user_account are Strings, and all four are read-only.
 */
public class CommunityVChipUserEntity {
    private long user_id;
    private String user_name;
    private long create_time;
    private String user_account;

    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getUser_account() {
        return user_account;
    }
}
