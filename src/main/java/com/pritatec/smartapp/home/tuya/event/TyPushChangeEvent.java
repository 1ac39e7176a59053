/*
 * Event carrying a pushed message: its raw data (a URI-like string) and its type such as
 * "doorbell", given or read from the data's "type" query parameter.
 */
package com.pritatec.smartapp.home.tuya.event;

import android.net.Uri;

public class TyPushChangeEvent {
    private String type;
    private String data;

    public TyPushChangeEvent(String data) {
        this.data = data;
        Uri uri = Uri.parse(data);
        if (uri.isHierarchical()) {
            type = uri.getQueryParameter("type");
        }
    }

    public TyPushChangeEvent(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

}
