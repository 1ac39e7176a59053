/*
 * Carries a list of remote ids exactly as given; the list is stored and returned without copying.
 */
package com.elmevik.infrared.bean;

import java.util.List;

public class RemoteListBean {
    private List<Integer> rids;

    public RemoteListBean(List<Integer> rids) {
        this.rids = rids;
    }

    public List<Integer> getRids() {
        return rids;
    }
}
