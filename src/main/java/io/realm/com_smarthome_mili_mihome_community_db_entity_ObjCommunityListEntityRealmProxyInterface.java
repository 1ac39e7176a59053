package io.realm;

/**
 * Accessor pairs through which Realm reads and writes this model's seven fields, one column each.
 * The object's values are reached through these calls once Realm manages it.
 */
public interface com_smarthome_mili_mihome_community_db_entity_ObjCommunityListEntityRealmProxyInterface {

    /**
     * community_id is a primitive int, so unlike the String fields it can never be null and reads
     * 0 when unset.
     */
    public int realmGet$community_id();
    public String realmGet$lift_lv();
    public String realmGet$community_name();
    public String realmGet$userKey();
    public String realmGet$qrcode_security_lv();
    public String realmGet$userPhone();
    public String realmGet$pkid();
    public void realmSet$community_id(int value);
    public void realmSet$lift_lv(String value);
    public void realmSet$community_name(String value);
    public void realmSet$userKey(String value);
    public void realmSet$qrcode_security_lv(String value);
    public void realmSet$userPhone(String value);
    public void realmSet$pkid(String value);
}
