/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Read-only token record; expire_time is a raw String with no parsing or expiry check here.
 */
public class EzvizAcountEntity {
    private String ys_token;
    private String accountid;
    private String expire_time;

    public String getYs_token() {
        return ys_token;
    }

    public String getAccountid() {
        return accountid;
    }

    public String getExpire_time() {
        return expire_time;
    }
}
