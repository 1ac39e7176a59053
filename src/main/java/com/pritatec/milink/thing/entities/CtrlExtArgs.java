/*
 * Holds one exposed option, aflink, whose named values are the two constants. The setter accepts
 * any string and returns this for chaining.
 */
package com.pritatec.milink.thing.entities;

import com.google.gson.annotations.Expose;

public class CtrlExtArgs {
    public static final String AFLINK_DISABLED = "disabled";
    public static final String AFLINK_ENABLED = "enabled";

    @Expose
    private String aflink;

    public String getAflink() {
        return aflink;
    }

    public CtrlExtArgs setAflink(String aflink) {
        this.aflink = aflink;
        return this;
    }
}
