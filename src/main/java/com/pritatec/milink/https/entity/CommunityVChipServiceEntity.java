/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

public class CommunityVChipServiceEntity {
    private List<CommunityVChipUserEntity> user;
    private long item_id;

    public List<CommunityVChipUserEntity> getUser() {
        return user;
    }

    public long getItem_id() {
        return item_id;
    }
}
