package io.realm;

/**
 * Declares the field accessors Realm's proxy implements for this model. The fields mix Strings,
 * primitive ints and shorts, a primitive boolean and a byte array. The primitive fields are
 * required columns that read 0 or false when unset.
 */
public interface com_smarthome_mili_mihome_community_db_entity_ObjDongDeviceRealmProxyInterface {

    public String realmGet$apSSID();
    public String realmGet$userName();
    public String realmGet$pkid();
    public String realmGet$msg();
    public int realmGet$dwCapacity();
    public int realmGet$tid();
    /**
     * A short field. Realm stores it in an integer column and returns it as a short.
     */
    public short realmGet$wDeviceSubType();
    public String realmGet$deviceSerialNO();
    public short realmGet$wDeviceMainType();
    public int realmGet$alarmTye();
    /**
     * Primitive boolean, so this column never holds null.
     */
    public boolean realmGet$isOnline();
    public int realmGet$dwParentID();
    /**
     * pwd is a byte array, which Realm stores as a binary column. The getter may therefore return
     * an array reference or null rather than a String.
     */
    public byte[] realmGet$pwd();
    public int realmGet$dwStatus();
    public String realmGet$deviceName();
    public int realmGet$dwDeviceID();
    public void realmSet$apSSID(String value);
    public void realmSet$userName(String value);
    public void realmSet$pkid(String value);
    public void realmSet$msg(String value);
    public void realmSet$dwCapacity(int value);
    public void realmSet$tid(int value);
    public void realmSet$wDeviceSubType(short value);
    public void realmSet$deviceSerialNO(String value);
    public void realmSet$wDeviceMainType(short value);
    public void realmSet$alarmTye(int value);
    public void realmSet$isOnline(boolean value);
    public void realmSet$dwParentID(int value);
    public void realmSet$pwd(byte[] value);
    public void realmSet$dwStatus(int value);
    public void realmSet$deviceName(String value);
    public void realmSet$dwDeviceID(int value);
}
