/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Lock device record of eight String values; only model_type has a setter, so it is the one field
 * code can change after deserialization.
 */
public class DeviceMLockObjEntity {
    private String model_type;
    private String mac;
    private String pin;
    private String device_ac;
    /**
     * send_push, accept_push and lock_password_share are Strings, not booleans, so checks on them
     * compare text.
     */
    private String send_push;
    private String accept_push;
    private String lock_password_share;
    private String license;

    public String getMac() {
        return mac;
    }

    public String getPin() {
        return pin;
    }

    public String getModel_type() {
        return model_type;
    }

    public String getDevice_ac() {
        return device_ac;
    }

    public String getSend_push() {
        return send_push;
    }

    public String getAccept_push() {
        return accept_push;
    }

    public String getLock_password_share() {
        return lock_password_share;
    }

    public String getLicense() {
        return license;
    }

    public void setModel_type(String model_type) {
        this.model_type = model_type;
    }
}
