/*
 * Event carrying a pushed message: its raw data (a URI-like string) and, when known, its type
 * such as "doorbell".
 */
package com.pritatec.smartapp.home.tuya.event;

public class TyPushChangeEvent {
    private String type;
    private String data;

    public TyPushChangeEvent(String data) {
        this.data = data;
    }

    public TyPushChangeEvent(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
