/*
 * Declares paired read and write accessors through which Realm reaches three stored String fields:
 * deviceSerial, deviceVeryCode and userName.
 */
package io.realm;

public interface com_smarthome_mili_mihome_family_db_entity_ObjEzvizDeviceVeryCodeRealmProxyInterface {
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public String realmGet$deviceVeryCode();
    public void realmSet$deviceVeryCode(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
}
