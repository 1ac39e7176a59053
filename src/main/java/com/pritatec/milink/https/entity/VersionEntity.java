/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * There are no setters, so the fields are filled by name from the JSON reply. The snake_case names
 * such as soft_type and down_url must match the reply keys exactly.
 */
public class VersionEntity {
    private String innerid;
    private int soft_type;
    private String md5;
    private int attr;
    private String down_url;
    private String version;
    /**
     * The size is held as text; nothing here parses it into a number.
     */
    private String size;

    public String getInnerid() {
        return innerid;
    }

    public int getSoft_type() {
        return soft_type;
    }

    public String getMd5() {
        return md5;
    }

    public int getAttr() {
        return attr;
    }

    public String getDown_url() {
        return down_url;
    }

    public String getVersion() {
        return version;
    }

    public String getSize() {
        return size;
    }
}
