/*
 * Declares the accessor pairs Realm uses for each persisted field of the sub-device model. It
 * shares many fields with the network device model, such as addr, devid, devtype, status and the
 * position fields, and adds alarmStatus, fid, chs and offline. Each getter returns the type its
 * setter takes, and the pairs track the model fields by name, so renaming one needs the accessor
 * and the model field changed together.
 */
package io.realm;

public interface com_smarthome_mili_mihome_family_db_entity_ObjSubDeviceRealmProxyInterface {
    public String realmGet$pkid();
    public void realmSet$pkid(String value);
    public String realmGet$addr();
    public void realmSet$addr(String value);
    public String realmGet$devid();
    public void realmSet$devid(String value);
    /**
     * devtype is a boxed Integer and may be null; comm, chs, offline and install_status are
     * primitive ints and never are.
     */
    public Integer realmGet$devtype();
    public void realmSet$devtype(Integer value);
    public long realmGet$status();
    public void realmSet$status(long value);
    public String realmGet$mac();
    public void realmSet$mac(String value);
    public int realmGet$comm();
    public void realmSet$comm(int value);
    public String realmGet$realdev();
    public void realmSet$realdev(String value);
    public long realmGet$areaid();
    public void realmSet$areaid(long value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public long realmGet$roomid();
    public void realmSet$roomid(long value);
    public String realmGet$modelid();
    public void realmSet$modelid(String value);
    /**
     * alarmStatus is kept as a String, not a number, so testing it against a numeric code needs
     * parsing first.
     */
    public String realmGet$alarmStatus();
    public void realmSet$alarmStatus(String value);
    public String realmGet$expand();
    public void realmSet$expand(String value);
    public String realmGet$roomName();
    public void realmSet$roomName(String value);
    public String realmGet$areaname();
    public void realmSet$areaname(String value);
    public String realmGet$fid();
    public void realmSet$fid(String value);
    public String realmGet$is_collection();
    public void realmSet$is_collection(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$categoryType();
    public void realmSet$categoryType(String value);
    public int realmGet$chs();
    public void realmSet$chs(int value);
    /**
     * offline is an int held apart from status, which is a long, so each is set independently and
     * one does not update the other.
     */
    public int realmGet$offline();
    public void realmSet$offline(int value);
    public String realmGet$collection_position();
    public void realmSet$collection_position(String value);
    public String realmGet$area_position();
    public void realmSet$area_position(String value);
    public String realmGet$category_position();
    public void realmSet$category_position(String value);
    public int realmGet$install_status();
    public void realmSet$install_status(int value);
    public int realmGet$useroperid();
    public void realmSet$useroperid(int value);
}
