/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Read-only login token response: ThridUserEntity's fields plus type, last_login_time and
 * last_login_client_type. expire_second and last_login_time are Strings, so any time arithmetic
 * needs parsing first. type and last_login_client_type are ints left at 0 when their keys are
 * absent.
 */
public class TokenEntity {
    private int type;
    private long id;
    private String private_key;
    private String access_token;
    private String refresh_token;
    private String expire_second;
    private String last_login_time;
    private int last_login_client_type;

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public String getPrivate_key() {
        return private_key;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getExpire_second() {
        return expire_second;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public int getLast_login_client_type() {
        return last_login_client_type;
    }
}
