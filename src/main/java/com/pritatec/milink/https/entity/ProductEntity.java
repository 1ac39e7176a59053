/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * Product description: an attribute URL, a model id and sub_type, a nested list of
 * ProductSubEntity with the same two keys; all read-only.
 */
public class ProductEntity {
    private String attr_url;
    private String modelid;
    private List<ProductSubEntity> sub_type;

    public String getAttr_url() {
        return attr_url;
    }

    public String getModelid() {
        return modelid;
    }

    public List<ProductSubEntity> getSub_type() {
        return sub_type;
    }
}
