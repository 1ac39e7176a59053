/*
 * Declares getter and setter pairs for four String fields; expireTime is stored as text, so
 * comparing expiry times needs parsing first.
 */
package io.realm;

public interface com_smarthome_mili_mihome_family_db_entity_ObjEzvizUserRealmProxyInterface {
    public String realmGet$accountId();
    public void realmSet$accountId(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$expireTime();
    public void realmSet$expireTime(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
}
