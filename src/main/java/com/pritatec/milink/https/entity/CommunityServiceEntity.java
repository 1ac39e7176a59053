/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

public class CommunityServiceEntity {
    private int service_id;
    private String service_auth;

    public int getService_id() {
        return service_id;
    }

    public String getService_auth() {
        return service_auth;
    }
}
