/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * One owner of a device, the element type of ProductOwnerEntity.user. id is a long, and like
 * nickname and account it can be both read and written, so entries can be built locally as well as
 * parsed.
 */
public class ProductOwnerUserEntity {
    private String nickname;
    private String account;
    private long id;

    public String getNickname() {
        return nickname;
    }

    public String getAccount() {
        return account;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
