/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Read-only token subset of TokenEntity: the access and refresh tokens, and expire_second, still
 * held as a String.
 */
public class TokenRefreshEntity {
    private String access_token;
    private String refresh_token;
    private String expire_second;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getExpire_second() {
        return expire_second;
    }
}
