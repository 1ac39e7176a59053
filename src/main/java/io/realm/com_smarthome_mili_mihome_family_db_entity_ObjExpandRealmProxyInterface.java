package io.realm;

/**
 * Accessor pairs Realm uses for this model's fields. photourIndex and objType are primitive ints,
 * so they are required columns that read 0 when unset.
 */
public interface com_smarthome_mili_mihome_family_db_entity_ObjExpandRealmProxyInterface {

    public int realmGet$photourIndex();
    /**
     * iconIndex is a String, while photourIndex above is an int, so the two indexes are not stored
     * the same way.
     */
    public String realmGet$iconIndex();
    public int realmGet$objType();
    public String realmGet$expand();
    public String realmGet$pkid();
    public String realmGet$key();
    public String realmGet$userName();
    public void realmSet$photourIndex(int value);
    public void realmSet$iconIndex(String value);
    public void realmSet$objType(int value);
    public void realmSet$expand(String value);
    public void realmSet$pkid(String value);
    public void realmSet$key(String value);
    public void realmSet$userName(String value);
}
