/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

public class ProductSubEntity {
    private String attr_url;
    private String modelid;

    public String getAttr_url() {
        return attr_url;
    }

    public String getModelid() {
        return modelid;
    }
}
