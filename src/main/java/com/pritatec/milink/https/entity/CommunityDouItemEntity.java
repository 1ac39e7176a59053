/*
 * Holds one long dou_id, defaulting to 0, through a getter and setter.
 */
package com.pritatec.milink.https.entity;

public class CommunityDouItemEntity {
    private long dou_id;
    public long getDou_id() {
        return dou_id;
    }

    public void setDou_id(long dou_id) {
        this.dou_id = dou_id;
    }
}
