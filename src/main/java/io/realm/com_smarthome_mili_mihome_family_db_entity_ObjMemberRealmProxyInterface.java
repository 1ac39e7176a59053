/*
 * Declares Realm accessors for a member's userName, userdesc and roomid; roomid is primitive long,
 * so it never reads as null.
 */
package io.realm;

public interface com_smarthome_mili_mihome_family_db_entity_ObjMemberRealmProxyInterface {
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public long realmGet$roomid();
    public void realmSet$roomid(long value);
    public String realmGet$userdesc();
    public void realmSet$userdesc(String value);
}
