/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

public class EventObjEntity {
    private List<EventDetailEntity> items;
    private int last_page;

    public List<EventDetailEntity> getItems() {
        return items;
    }

    public int getLast_page() {
        return last_page;
    }
}
