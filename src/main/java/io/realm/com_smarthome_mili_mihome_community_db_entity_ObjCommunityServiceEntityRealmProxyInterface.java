package io.realm;

/**
 * Realm's accessor pairs for this model's fields, one stored column per pair. Some are primitive
 * and some boxed, and that choice decides which columns accept null.
 */
public interface com_smarthome_mili_mihome_community_db_entity_ObjCommunityServiceEntityRealmProxyInterface {

    public String realmGet$pkid();
    public long realmGet$service_id();
    public String realmGet$status();
    /**
     * is_generable is a primitive int, so an unset value reads 0 instead of null.
     */
    public int realmGet$is_generable();
    public String realmGet$end_time();
    public String realmGet$userPhone();
    public String realmGet$service_name();
    public String realmGet$fid();
    public void realmSet$pkid(String value);
    public void realmSet$service_id(long value);
    public void realmSet$status(String value);
    public void realmSet$is_generable(int value);
    public void realmSet$end_time(String value);
    public void realmSet$userPhone(String value);
    public void realmSet$service_name(String value);
    public void realmSet$fid(String value);
    /**
     * id is a boxed Long and so may be null, unlike the primitive long service_id above.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
}
