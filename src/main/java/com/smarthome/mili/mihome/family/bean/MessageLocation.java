/*
 * Location result posted on the EventBus by LocationUtils. Code 618 is a fix with coordinates and
 * the province, city and district names; 619 means no location could be had.
 */
package com.smarthome.mili.mihome.family.bean;

public class MessageLocation {

    private final int code;
    private double lon;
    private double lat;
    private String pro = "";
    private String city = "";
    private String dis = "";

    public MessageLocation(int code) {
        this.code = code;
    }

    public MessageLocation(int code, double lon, double lat, String pro, String city, String dis) {
        this.code = code;
        this.lon = lon;
        this.lat = lat;
        this.pro = pro;
        this.city = city;
        this.dis = dis;
    }

    public int getCode() {
        return code;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getPro() {
        return pro;
    }

    public String getCity() {
        return city;
    }

    public String getDis() {
        return dis;
    }
}
