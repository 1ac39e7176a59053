/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Write-only counterpart of MiLinkConrolEntity with the same keys, but cmd is a String here, so
 * the command goes out as a single JSON string value.
 */
public class MiLinkConrolNBEntity {
    private String encrypttype;
    private String device_id;
    private String cmd;

    public void setEncrypttype(String encrypttype) {
        this.encrypttype = encrypttype;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }
}
