/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * User profile. account and photo have only getters, so they come solely from deserialization.
 * nickname, realname and sex can also be changed locally. sex is a String, not a number.
 */
public class UserInfoEntity {
    private String account;
    private String nickname;
    private String realname;
    private String sex;
    private String photo;

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
