/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * Holds a list of EventOssObjectEntity items and one domainName String; getters only, and both are
 * null when absent.
 */
public class EventOssFileListEntity {
    private List<EventOssObjectEntity> ossobjects;
    private String domainName;

    public List<EventOssObjectEntity> getOssobjects() {
        return ossobjects;
    }

    public String getDomainName() {
        return domainName;
    }
}
