package io.realm;

/**
 * Realm's read and write accessors for this model's five fields. capability_type is a primitive
 * int and so never null, while fid is a boxed Long that may be null.
 */
public interface com_smarthome_mili_mihome_community_db_entity_ObjComCollectionEntityRealmProxyInterface {

    public int realmGet$capability_type();
    public String realmGet$collection_position();
    public String realmGet$userPhone();
    public void realmSet$capability_type(int value);
    public void realmSet$collection_position(String value);
    public void realmSet$userPhone(String value);
    public Long realmGet$fid();
    public void realmSet$fid(Long value);
    public String realmGet$pkid();
    public void realmSet$pkid(String value);
}
