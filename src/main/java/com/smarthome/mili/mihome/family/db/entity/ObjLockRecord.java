/*
 * Defines a Realm-stored entry in a door lock's unlock history, keyed by a string built from the
 * item id, time, key and value. The full constructor fills every field and builds that key. The
 * no-argument constructor, used by Realm, sets nothing, so time, key, value, phone and pkid must
 * be set before the object is stored.
 */
package com.smarthome.mili.mihome.family.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 门锁开锁记录
 */
public class ObjLockRecord extends RealmObject {

    /**
     * Two records with equal item_id, time, key and value share this key, so Realm treats them as
     * one object. The setters for those fields do not rebuild it.
     */
    @PrimaryKey
    @Required
    private String pkid;  // 主键：item_id-time-key-value
    @Required
    private String time; // 时间
    private String service_id;
    private String describe; // 门锁描述
    private String item_id; // 设备id
    private String record_type;
    @Required
    private String key;
    @Required
    private String value; // 具体值
    @Required
    private String phone; // 手机号


    public ObjLockRecord() {
    }

    public ObjLockRecord(String time, String service_id, String itemId, String describe, String recordType, String key, String value, String phone) {
        this.time = time;
        this.service_id = service_id;
        this.item_id = itemId;
        this.describe = describe;
        this.record_type = recordType;
        this.key = key;
        this.value = value;
        this.phone = phone;
        // Example: itemId "d1", time "100", key "k" and value "7" give "d1-100-k-7". A null itemId
        // is written into the key as "null".
        this.pkid = itemId + "-" + time + "-" + key + "-" + value;

    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getRecord_type() {
        return record_type;
    }

    public void setRecord_type(String record_type) {
        this.record_type = record_type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
