/*
 * Declares Realm accessor pairs for the fields of a room record, such as roomname, contacts,
 * address and photourl. roomid is a boxed Long, so it can be null, unlike the primitive long
 * roomid used by members and devices.
 */
package io.realm;

public interface com_smarthome_mili_mihome_family_db_entity_ObjRoomRealmProxyInterface {
    public String realmGet$pkid();
    public void realmSet$pkid(String value);
    public Long realmGet$roomid();
    public void realmSet$roomid(Long value);
    public String realmGet$roomname();
    public void realmSet$roomname(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$contacts();
    public void realmSet$contacts(String value);
    public String realmGet$usertel();
    public void realmSet$usertel(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$photourl();
    public void realmSet$photourl(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    /**
     * photourIndex is a primitive int, so it always reads as a number, even when photourl is null.
     */
    public int realmGet$photourIndex();
    public void realmSet$photourIndex(int value);
    public String realmGet$expand();
    public void realmSet$expand(String value);
}
