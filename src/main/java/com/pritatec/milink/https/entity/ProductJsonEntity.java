/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Mutable pair of modelid and attr_url, the same two keys that ProductSubEntity holds, so values
 * can be copied from one to the other field by field.
 */
public class ProductJsonEntity {
    private String modelid;
    private String attr_url;

    public String getModelid() {
        return modelid;
    }

    public String getAttr_url() {
        return attr_url;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public void setAttr_url(String attr_url) {
        this.attr_url = attr_url;
    }
}
