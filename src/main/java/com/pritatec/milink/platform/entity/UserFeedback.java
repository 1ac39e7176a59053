/*
 * User feedback sent to the platform.
 */
package com.pritatec.milink.platform.entity;

import com.google.gson.annotations.Expose;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Setters only. All four fields are strings that may stay null, and toMap passes a null through as
 * a null value.
 */
public class UserFeedback {
    @Expose
    private String content;
    @Expose
    private String contact;
    @Expose
    private String phoneModel;
    @Expose
    private String version;

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Map<String, Object> toMap() {
        // Insertion order is kept, so iteration yields content, contact, phoneModel, version.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("content", content);
        map.put("contact", contact);
        map.put("phoneModel", phoneModel);
        map.put("version", version);
        return map;
    }
}
