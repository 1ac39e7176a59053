package io.realm;

/**
 * Getter and setter pairs Realm uses for this model's fields. room_id is a primitive long, while
 * the remaining fields are Strings.
 */
public interface com_smarthome_mili_mihome_community_db_entity_ObjCommunityRoomEntityRealmProxyInterface {

    public String realmGet$userPhone();
    public String realmGet$room_code();
    public long realmGet$room_id();
    public String realmGet$room_name();
    public String realmGet$pkid();
    public void realmSet$userPhone(String value);
    public void realmSet$room_code(String value);
    public void realmSet$room_id(long value);
    public void realmSet$room_name(String value);
    public void realmSet$pkid(String value);
    /**
     * Here fid is typed String, unlike the boxed Long fid in the collection entity interface.
     * Values are therefore not interchangeable between the two models without conversion.
     */
    public String realmGet$fid();
    public void realmSet$fid(String value);
}
