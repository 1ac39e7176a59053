/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * One service a user holds, with its items nested in the item list; getters only, so nothing here
 * can change it after deserialization.
 */
public class CommunityUserServiceEntity {
    /**
     * end_time and status are Strings with no parsing here, while id and service_id are longs and
     * is_generable an int that reads 0 when the key was absent.
     */
    private String end_time;
    private List<CommunityUserServiceItemEntity> item;
    private long id;
    private long service_id;
    private String service_name;
    private String status;
    private int is_generable;

    public String getEnd_time() {
        return end_time;
    }

    public List<CommunityUserServiceItemEntity> getItem() {
        return item;
    }

    public long getId() {
        return id;
    }

    public long getService_id() {
        return service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public String getStatus() {
        return status;
    }

    public int getIs_generable() {
        return is_generable;
    }
}
