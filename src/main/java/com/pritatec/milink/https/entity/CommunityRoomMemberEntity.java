/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * One room with its people; getMember returns the stored list itself, so a caller that edits it
 * edits this entity, and it is null if the key was absent.
 */
public class CommunityRoomMemberEntity {
    private List<CommunityRoomPersonEntity> member;
    private long room_id;
    private String room_code;
    private String room_name;

    public List<CommunityRoomPersonEntity> getMember() {
        return member;
    }

    public long getRoom_id() {
        return room_id;
    }

    public String getRoom_code() {
        return room_code;
    }

    public String getRoom_name() {
        return room_name;
    }
}
