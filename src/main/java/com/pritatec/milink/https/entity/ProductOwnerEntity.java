/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

public class ProductOwnerEntity {
    private List<ProductOwnerUserEntity> user;
    private String devid;

    public List<ProductOwnerUserEntity> getUser() {
        return user;
    }

    public String getDevid() {
        return devid;
    }
}
