/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * Read-only holder: with no setters or constructor, both fields keep Java defaults (a null list
 * and a zero community_id) until reflection fills them.
 */
public class CommunityAllUserServiceEntity {
    private List<CommunityUserServiceEntity> service;
    private int community_id;

    public List<CommunityUserServiceEntity> getService() {
        return service;
    }

    public int getCommunity_id() {
        return community_id;
    }
}
