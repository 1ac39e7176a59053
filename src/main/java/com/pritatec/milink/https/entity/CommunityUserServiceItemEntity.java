/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

import java.util.List;

/**
 * Read-only record of one service item with twenty-one fields; none has a setter, so values come
 * only from deserialization, and an absent numeric key reads 0, which callers cannot tell apart
 * from a real 0.
 */
public class CommunityUserServiceItemEntity {
    private List<CommunityCollectionEntity> collection;
    private long id;
    private String name;
    private String license;
    /**
     * device_mac and mac are separate fields; each getter returns only its own, with no fallback
     * from one to the other.
     */
    private String device_mac;
    private String device_code;
    private String mac;
    private String pin;
    /**
     * is_share is a String while is_collection is an int, so the two flags are compared
     * differently.
     */
    private String is_share;
    private String model_type;
    private String sn;
    private long dd_deviceid;
    private int intercom_type;
    private int online_status;
    private int is_collection;
    private String collection_position;
    private String position;
    private int capability_type;
    private String room_code;
    private int network_type;
    /**
     * standardValue is camelCase amid snake_case names; under Gson's default naming its JSON key
     * is spelled exactly so.
     */
    private String standardValue;

    /**
     * Returns the stored list itself, or null when the key was absent.
     */
    public List<CommunityCollectionEntity> getCollection() {
        return collection;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLicense() {
        return license;
    }

    public String getDevice_mac() {
        return device_mac;
    }

    public String getDevice_code() {
        return device_code;
    }

    public String getMac() {
        return mac;
    }

    public String getPin() {
        return pin;
    }

    public String getIs_share() {
        return is_share;
    }

    public String getModel_type() {
        return model_type;
    }

    public String getSn() {
        return sn;
    }

    public long getDd_deviceid() {
        return dd_deviceid;
    }

    public int getIntercom_type() {
        return intercom_type;
    }

    public int getOnline_status() {
        return online_status;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public String getCollection_position() {
        return collection_position;
    }

    public String getPosition() {
        return position;
    }

    public int getCapability_type() {
        return capability_type;
    }

    public String getRoom_code() {
        return room_code;
    }

    public int getNetwork_type() {
        return network_type;
    }

    public String getStandardValue() {
        return standardValue;
    }
}
