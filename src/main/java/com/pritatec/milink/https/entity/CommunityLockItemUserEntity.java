/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * All ten values have getters only, so code reads just what deserialization put in; an absent key
 * leaves an int or long at 0 and a String null.
 */
public class CommunityLockItemUserEntity {
    /**
     * user_type, holding_type and accept_push are ints here, while DouUserEntity keeps fields of
     * the same names as Strings.
     */
    private int user_type;
    private String name;
    private int holding_type;
    private int accept_push;
    /**
     * The three have_ flags are Strings, not booleans, so checks on them compare text.
     */
    private String have_card;
    private String have_fingerprint;
    private String have_pwd;
    private long device_own_user_id;
    private long device_id;
    private long id;

    public int getUser_type() {
        return user_type;
    }

    public String getName() {
        return name;
    }

    public int getHolding_type() {
        return holding_type;
    }

    public int getAccept_push() {
        return accept_push;
    }

    public String getHave_card() {
        return have_card;
    }

    public String getHave_fingerprint() {
        return have_fingerprint;
    }

    public String getHave_pwd() {
        return have_pwd;
    }

    public long getDevice_own_user_id() {
        return device_own_user_id;
    }

    public long getDevice_id() {
        return device_id;
    }

    public long getId() {
        return id;
    }
}
