/*
 * Declares the accessors Realm uses to read and write this model's fields. homeId is a primitive
 * long, so it is a required column that reads 0 when never set.
 */
package io.realm;

public interface com_pritatec_smartapp_home_db_entity_TyDeviceObjRealmProxyInterface {

    public long realmGet$homeId();
    public String realmGet$devid();
    public String realmGet$username();
    public String realmGet$fid();
    public String realmGet$pkid();
    public void realmSet$homeId(long value);
    public void realmSet$devid(String value);
    public void realmSet$username(String value);
    public void realmSet$fid(String value);
    public void realmSet$pkid(String value);
}
