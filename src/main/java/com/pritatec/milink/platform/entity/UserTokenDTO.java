/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.platform.entity;

import com.google.gson.annotations.Expose;

public class UserTokenDTO {
    @Expose
    private long id;
    @Expose
    private String accessToken;
    @Expose
    private String childAccount;
    @Expose
    private String privateKey;
    @Expose
    private String refreshToken;
    @Expose
    private String expireSecond;

    public long getId() {
        return id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getChildAccount() {
        return childAccount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setExpireSecond(String expireSecond) {
        this.expireSecond = expireSecond;
    }
}
