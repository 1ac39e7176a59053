package io.realm;

/**
 * Getter and setter pairs Realm uses for every stored field of this model. Realm's proxy maps each
 * pair onto one column of the object's row. The Java type of each pair fixes the column's rules:
 * the primitive ints capability_type, online_status, network_type, intercom_type and is_collection
 * are required and read 0 when unset. The boxed dd_deviceid, id and comm_id may hold null.
 */
public interface com_smarthome_mili_mihome_community_db_entity_ObjCommunityUserServiceItemEntityRealmProxyInterface {

    public int realmGet$capability_type();
    public String realmGet$license();
    /**
     * Boxed Long, so callers must check for null before unboxing, or a NullPointerException
     * follows.
     */
    public Long realmGet$dd_deviceid();
    public String realmGet$userPhone();
    public String realmGet$model_type();
    public String realmGet$collection_position();
    public String realmGet$room_code();
    public int realmGet$online_status();
    public String realmGet$mac();
    public Long realmGet$id();
    /**
     * comm_id is a boxed Integer and may be null, unlike the primitive int community id fields in
     * the other community entities.
     */
    public Integer realmGet$comm_id();
    public int realmGet$network_type();
    public String realmGet$name();
    public String realmGet$pin();
    public String realmGet$sn();
    public String realmGet$device_code();
    public String realmGet$fid();
    public String realmGet$device_mac();
    /**
     * is_share is stored as a String, while is_collection below is a primitive int.
     */
    public String realmGet$is_share();
    public String realmGet$standardValue();
    public int realmGet$intercom_type();
    public String realmGet$pkid();
    public String realmGet$position();
    public int realmGet$is_collection();
    public void realmSet$capability_type(int value);
    public void realmSet$license(String value);
    public void realmSet$dd_deviceid(Long value);
    public void realmSet$userPhone(String value);
    public void realmSet$model_type(String value);
    public void realmSet$collection_position(String value);
    public void realmSet$room_code(String value);
    public void realmSet$online_status(int value);
    public void realmSet$mac(String value);
    public void realmSet$id(Long value);
    public void realmSet$comm_id(Integer value);
    public void realmSet$network_type(int value);
    public void realmSet$name(String value);
    public void realmSet$pin(String value);
    public void realmSet$sn(String value);
    public void realmSet$device_code(String value);
    public void realmSet$fid(String value);
    public void realmSet$device_mac(String value);
    public void realmSet$is_share(String value);
    public void realmSet$standardValue(String value);
    public void realmSet$intercom_type(int value);
    public void realmSet$pkid(String value);
    public void realmSet$position(String value);
    /**
     * On a managed object, every setter here must run inside a Realm write transaction, or Realm
     * throws IllegalStateException.
     */
    public void realmSet$is_collection(int value);
}
