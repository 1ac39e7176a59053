/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Read-only summary with no setters, so its three fields come only from deserialization; absent
 * keys leave 0, 0 and null.
 */
public class ProductBaseInfoEntity {
    private int is_first;
    private long room_id;
    private String name;

    public int getIs_first() {
        return is_first;
    }

    public long getRoom_id() {
        return room_id;
    }

    public String getName() {
        return name;
    }
}
