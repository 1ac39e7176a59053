/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

public class PositionItemEntity {
    private String item_id;
    private int position_index;

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setPosition_index(int position_index) {
        this.position_index = position_index;
    }
}
