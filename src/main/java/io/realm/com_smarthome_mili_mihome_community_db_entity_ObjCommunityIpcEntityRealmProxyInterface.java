/*
 * Getter and setter signatures that Realm's proxy implements to map each field of this model to a
 * stored column. communityId and onlineStatus are primitive ints, so they are required columns
 * that read 0 when unset. Every other field is a String.
 */
package io.realm;

public interface com_smarthome_mili_mihome_community_db_entity_ObjCommunityIpcEntityRealmProxyInterface {

    public String realmGet$userPhone();
    public int realmGet$communityId();
    public String realmGet$addr();
    public String realmGet$lat();
    public String realmGet$name();
    public String realmGet$sn();
    public String realmGet$lng();
    public String realmGet$channel();
    public int realmGet$onlineStatus();
    public String realmGet$snapshoot();
    public String realmGet$videoUrl();
    public String realmGet$pkid();
    public String realmGet$videoAddr();
    /**
     * On a managed object, these setters must run inside a Realm write transaction, or Realm
     * throws IllegalStateException.
     */
    public void realmSet$userPhone(String value);
    public void realmSet$communityId(int value);
    public void realmSet$addr(String value);
    public void realmSet$lat(String value);
    public void realmSet$name(String value);
    public void realmSet$sn(String value);
    public void realmSet$lng(String value);
    public void realmSet$channel(String value);
    public void realmSet$onlineStatus(int value);
    public void realmSet$snapshoot(String value);
    public void realmSet$videoUrl(String value);
    public void realmSet$pkid(String value);
    public void realmSet$videoAddr(String value);
}
