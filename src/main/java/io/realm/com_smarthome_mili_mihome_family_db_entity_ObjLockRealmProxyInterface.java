/*
 * Declares the accessor pairs Realm uses to read and write each persisted field of the lock model.
 * Each realmGet$ returns exactly the type its realmSet$ accepts, so changing a field's type means
 * changing both together with the model field. Flag-like values such as accept_push, send_push and
 * lock_password_share are kept as Strings rather than booleans.
 */
package io.realm;

public interface com_smarthome_mili_mihome_family_db_entity_ObjLockRealmProxyInterface {
    public String realmGet$pkid();
    public void realmSet$pkid(String value);
    public String realmGet$model_type();
    public void realmSet$model_type(String value);
    public String realmGet$deviceId();
    public void realmSet$deviceId(String value);
    public String realmGet$devName();
    public void realmSet$devName(String value);
    public String realmGet$mac();
    public void realmSet$mac(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$license();
    public void realmSet$license(String value);
    public String realmGet$accept_push();
    public void realmSet$accept_push(String value);
    public String realmGet$send_push();
    public void realmSet$send_push(String value);
    public String realmGet$lock_password_share();
    public void realmSet$lock_password_share(String value);
    public String realmGet$pin();
    public void realmSet$pin(String value);
    public String realmGet$device_ac();
    public void realmSet$device_ac(String value);
    /**
     * areaId and roomId are primitive long, so unlike the String fields above they can never hold
     * null.
     */
    public long realmGet$areaId();
    public void realmSet$areaId(long value);
    public long realmGet$roomId();
    public void realmSet$roomId(long value);
}
