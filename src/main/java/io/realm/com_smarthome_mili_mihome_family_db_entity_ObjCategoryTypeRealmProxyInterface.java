package io.realm;

/**
 * Realm's accessor pairs for this model. Here id is a String, and roomid is a boxed Long that may
 * be null.
 */
public interface com_smarthome_mili_mihome_family_db_entity_ObjCategoryTypeRealmProxyInterface {

    public String realmGet$id();
    public String realmGet$name();
    public String realmGet$userName();
    public String realmGet$pkid();
    public Long realmGet$roomid();
    public void realmSet$id(String value);
    public void realmSet$name(String value);
    public void realmSet$userName(String value);
    public void realmSet$pkid(String value);
    public void realmSet$roomid(Long value);
}
