/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * Top of a three-level tree: room holds CommunityRoomMemberEntity items, each of which holds
 * CommunityRoomPersonEntity members; community_id is a long here.
 */
public class CommunityRoomInfoEntity {
    private List<CommunityRoomMemberEntity> room;
    private long community_id;
    private String community_name;

    public List<CommunityRoomMemberEntity> getRoom() {
        return room;
    }

    public long getCommunity_id() {
        return community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }
}
