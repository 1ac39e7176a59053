/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * One room of a community: CommunityServiceListEntity holds these in its room list, and each room
 * nests its own service list of CommunityServiceEntity items.
 */
public class CommunityRoomEntity {
    private List<CommunityServiceEntity> service;
    private long room_id;
    private String room_name;
    private String room_code;

    public List<CommunityServiceEntity> getService() {
        return service;
    }

    public long getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_code() {
        return room_code;
    }
}
