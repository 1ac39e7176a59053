/*
 * Declares the accessor pairs Realm uses for every persisted field of the network device model,
 * from identifiers and keys through location, room and area naming, display ordering and a linked
 * lock's mac and pin. Each getter returns the same type its setter takes, and the pairs must stay
 * in step with the model class fields, since Realm resolves them by name. The types mix boxed
 * Integer, primitive int and long, and String, and that choice decides whether a field can be
 * absent.
 */
package io.realm;

public interface com_smarthome_mili_mihome_family_db_entity_ObjNetDeviceRealmProxyInterface {
    public String realmGet$pkid();
    public void realmSet$pkid(String value);
    public String realmGet$addr();
    public void realmSet$addr(String value);
    public String realmGet$devid();
    public void realmSet$devid(String value);
    /**
     * devtype is a boxed Integer, so unlike status or ch it can be null; unboxing it into an int
     * without a check throws NullPointerException when it is null.
     */
    public Integer realmGet$devtype();
    public void realmSet$devtype(Integer value);
    public long realmGet$status();
    public void realmSet$status(long value);
    public String realmGet$mac();
    public void realmSet$mac(String value);
    public String realmGet$psk();
    public void realmSet$psk(String value);
    public String realmGet$dsk();
    public void realmSet$dsk(String value);
    public String realmGet$realdev();
    public void realmSet$realdev(String value);
    /**
     * areaid and roomid are primitive long while areaname and roomName are separate Strings, so an
     * id and its name are stored independently and nothing in these accessors keeps them
     * consistent.
     */
    public long realmGet$areaid();
    public void realmSet$areaid(long value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lng();
    public void realmSet$lng(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public long realmGet$roomid();
    public void realmSet$roomid(long value);
    public String realmGet$modelid();
    public void realmSet$modelid(String value);
    public String realmGet$imsi();
    public void realmSet$imsi(String value);
    public String realmGet$cloudhost();
    public void realmSet$cloudhost(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$expand();
    public void realmSet$expand(String value);
    public String realmGet$roomName();
    public void realmSet$roomName(String value);
    public String realmGet$areaname();
    public void realmSet$areaname(String value);
    public String realmGet$modelname();
    public void realmSet$modelname(String value);
    public String realmGet$is_collection();
    public void realmSet$is_collection(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$categoryType();
    public void realmSet$categoryType(String value);
    public int realmGet$ch();
    public void realmSet$ch(int value);
    public String realmGet$province();
    public void realmSet$province(String value);
    public String realmGet$district();
    public void realmSet$district(String value);
    /**
     * The three position fields are Strings, so ordering by them as numbers needs parsing first.
     */
    public String realmGet$collection_position();
    public void realmSet$collection_position(String value);
    public String realmGet$area_position();
    public void realmSet$area_position(String value);
    public String realmGet$category_position();
    public void realmSet$category_position(String value);
    public String realmGet$network_type();
    public void realmSet$network_type(String value);
    public int realmGet$comm();
    public void realmSet$comm(int value);
    public int realmGet$install_status();
    public void realmSet$install_status(int value);
    public int realmGet$is_auth();
    public void realmSet$is_auth(int value);
    public int realmGet$useroperid();
    public void realmSet$useroperid(int value);
    /**
     * lockMac and lockPin mirror the mac and pin fields of the lock model but are stored on this
     * record in their own right, so updating one copy does not change the other.
     */
    public String realmGet$lockMac();
    public void realmSet$lockMac(String value);
    public String realmGet$lockPin();
    public void realmSet$lockPin(String value);
}
