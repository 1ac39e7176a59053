package io.realm;

/**
 * Accessors through which Realm reads and writes this model's fields. service_id is a primitive
 * int here, unlike the long service_id of the service entity.
 */
public interface com_smarthome_mili_mihome_community_db_entity_ObjCommunityToolEntityRealmProxyInterface {

    public String realmGet$service_auth();
    public String realmGet$userPhone();
    public int realmGet$service_id();
    public void realmSet$service_auth(String value);
    public void realmSet$userPhone(String value);
    public void realmSet$service_id(int value);
    public String realmGet$fid();
    public void realmSet$fid(String value);
    public String realmGet$pkid();
    public void realmSet$pkid(String value);
}
