/*
 * Transaction record of an SMS code request; its tranId goes with the later register or password-
 * reset call.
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
