/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * Root of the community service tree: room holds CommunityRoomEntity items, each carrying its own
 * service list.
 */
public class CommunityServiceListEntity {
    private int community_id;
    private List<CommunityRoomEntity> room;
    private String community_name;
    /**
     * qrcode_security_lv and lift_lv are Strings, and userKey is camelCase amid snake_case; under
     * Gson's default naming each field name is its JSON key, so renaming one stops it being
     * filled.
     */
    private String qrcode_security_lv;
    private String lift_lv;
    private String userKey;

    public int getCommunity_id() {
        return community_id;
    }

    public List<CommunityRoomEntity> getRoom() {
        return room;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getQrcode_security_lv() {
        return qrcode_security_lv;
    }

    public String getLift_lv() {
        return lift_lv;
    }

    public String getUserKey() {
        return userKey;
    }
}
