/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Read-only file record: size and device_id are longs, fileType, eventType, isOverdue and
 * intercomType are ints defaulting to 0, while etime and paramType stay Strings.
 */
public class EventOssObjectEntity {
    private String etime;
    private String key;
    private long device_id;
    private long size;
    private int fileType;
    private String paramType;
    private int eventType;
    /**
     * isOverdue is an int, not a boolean, so callers compare it against numbers.
     */
    private int isOverdue;
    private int intercomType;

    public String getEtime() {
        return etime;
    }

    public String getKey() {
        return key;
    }

    public long getDevice_id() {
        return device_id;
    }

    public long getSize() {
        return size;
    }

    public int getFileType() {
        return fileType;
    }

    public String getParamType() {
        return paramType;
    }

    public int getEventType() {
        return eventType;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public int getIntercomType() {
        return intercomType;
    }
}
