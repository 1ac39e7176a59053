/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Read-only control message; cmd is declared Object, so Gson fills it with a map, list, String or
 * Double, depending on the shape of the JSON value.
 */
public class MiLinkConrolEntity {
    private String encrypttype;
    private String device_id;
    private Object cmd;

    public String getEncrypttype() {
        return encrypttype;
    }

    public String getDevice_id() {
        return device_id;
    }

    public Object getCmd() {
        return cmd;
    }
}
