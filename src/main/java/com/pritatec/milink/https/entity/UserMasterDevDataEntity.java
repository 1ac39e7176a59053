/*
 * Holds one devid parsed from a response; it has no setter.
 */
package com.pritatec.milink.https.entity;

public class UserMasterDevDataEntity {
    private String devid;

    public String getDevid() {
        return devid;
    }
}
