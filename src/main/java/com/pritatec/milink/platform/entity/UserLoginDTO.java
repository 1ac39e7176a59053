/*
 * Login input of the platform account client: account, password, optional location, country and
 * child-account flag.
 */
package com.pritatec.milink.platform.entity;

import com.google.gson.annotations.Expose;

/**
 * Account and password are fixed at construction and have no setters. Location, country, child
 * flag and uniqueId are optional and are set afterwards.
 */
public class UserLoginDTO {
    @Expose
    private String account;
    @Expose
    private String password;
    /**
     * Longitude and latitude are held as strings, not numbers.
     */
    @Expose
    private String lng;
    @Expose
    private String lat;
    @Expose
    private String country;
    /**
     * child is false unless setChild is called.
     */
    @Expose
    private boolean child;
    /**
     * Stays null unless setUniqueId is called.
     */
    @Expose
    private String uniqueId;

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getCountry() {
        return country;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean isChild() {
        return child;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Both values are stored as given, with no check for null or empty text.
     */
    public UserLoginDTO(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
