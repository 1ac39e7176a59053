/*
 * Login token of a user: user id, access and refresh token, private key and lifetime, under the
 * same JSON names as the cloud token entities (TokenEntity). Platform calls write only @Expose
 * fields.
 */
package com.pritatec.milink.platform.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTokenDTO {
    @Expose
    private long id;
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("child_account")
    private String childAccount;
    @Expose
    @SerializedName("private_key")
    private String privateKey;
    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;
    @Expose
    @SerializedName("expire_second")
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
