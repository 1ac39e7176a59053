/*
 * Declares paired Realm accessors for nine String fields of a lock record, including time and
 * record_type. Since every field is a String, nothing here types or range-checks a value, and
 * callers that need a number or timestamp must convert it themselves.
 */
package io.realm;

public interface com_smarthome_mili_mihome_family_db_entity_ObjLockRecordRealmProxyInterface {
    public String realmGet$pkid();
    public void realmSet$pkid(String value);
    public String realmGet$item_id();
    public void realmSet$item_id(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$describe();
    public void realmSet$describe(String value);
    public String realmGet$record_type();
    public void realmSet$record_type(String value);
    public String realmGet$service_id();
    public void realmSet$service_id(String value);
    public String realmGet$time();
    public void realmSet$time(String value);
}
