/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.platform.entity;

import com.google.gson.annotations.Expose;

public class BasicTradeDTO {
    @Expose
    private String tranId;

    public String getTranId() {
        return tranId;
    }
}
