/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

public class StatusEntity {
    public String value;
    private int status;

    public String getValue() {
        return value;
    }

    public int getStatus() {
        return status;
    }
}
