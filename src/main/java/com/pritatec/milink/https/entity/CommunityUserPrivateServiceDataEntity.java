/*
 * Gson entity of the MiLink cloud API.
 */
package com.pritatec.milink.https.entity;

/**
 * Unlike most entities here, every one of the seven String fields has a setter, so code can build
 * one field by field as well as receive one from deserialization.
 */
public class CommunityUserPrivateServiceDataEntity {
    private String time;
    /**
     * service_id and item_id are Strings here, whereas CommunityUserServiceEntity holds service_id
     * as a long, so moving a value between them needs parsing.
     */
    private String service_id;
    private String item_id;
    private String describe;
    private String record_type;
    private String key;
    private String value;

    public String getTime() {
        return time;
    }

    public String getService_id() {
        return service_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getDescribe() {
        return describe;
    }

    public String getRecord_type() {
        return record_type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Each setter only assigns, with no null or empty check; Gson by default leaves null fields
     * out of its output unless serializeNulls is set, so unset fields may simply be absent.
     */
    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setRecord_type(String record_type) {
        this.record_type = record_type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }
}
