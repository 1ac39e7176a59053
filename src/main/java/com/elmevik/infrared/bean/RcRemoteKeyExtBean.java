/*
 * Wraps one RcRemoteKeyExt tag and value pair. Getters, setters and toString all delegate to it,
 * so setTag and setValue change the library object itself.
 */
package com.elmevik.infrared.bean;

import com.kookong.app.data.RcRemoteKeyExt;

public class RcRemoteKeyExtBean {
    private RcRemoteKeyExt rcRemoteKeyExt;

    public RcRemoteKeyExtBean(RcRemoteKeyExt rcRemoteKeyExt) {
        this.rcRemoteKeyExt = rcRemoteKeyExt;
    }

    public int getTag() {
        return rcRemoteKeyExt.getTag();
    }

    public void setTag(int tag) {
        rcRemoteKeyExt.setTag(tag);
    }

    public String getValue() {
        return rcRemoteKeyExt.getValue();
    }

    public void setValue(String value) {
        rcRemoteKeyExt.setValue(value);
    }

    /**
     * The text comes entirely from the wrapped object's toString.
     */
    @Override
    public String toString() {
        return rcRemoteKeyExt.toString();
    }
}
