/*
 * Lists one getter and setter pair per stored field of this model. The model class implements them
 * over its own fields while the object is unmanaged. Realm's proxy subclass overrides them so that
 * reads and writes go to the stored row instead. Once an object is managed, its state is reached
 * only through these calls and not through its plain Java fields. Nullability follows the Java
 * type: boxed Boolean fields may hold null, while primitive boolean and long fields cannot.
 */
package io.realm;

public interface com_pritatec_smartapp_home_db_entity_TyNetDeviceObjRealmProxyInterface {

    /**
     * Boxed Boolean, so the column can hold null. Assigning the result to a plain boolean throws
     * NullPointerException when the value is null.
     */
    public Boolean realmGet$isLocalOnline();
    public void realmSet$isLocalOnline(Boolean value);

    public Boolean realmGet$isOnline();
    public void realmSet$isOnline(Boolean value);

    /**
     * Primitive boolean, unlike isOnline and isShare, so this column never holds null and reads
     * false when it has not been set.
     */
    public boolean realmGet$virtual();
    public void realmSet$virtual(boolean value);

    public Boolean realmGet$isShare();
    public void realmSet$isShare(Boolean value);

    public String realmGet$gwType();
    public void realmSet$gwType(String value);

    public String realmGet$name();
    public void realmSet$name(String value);

    public String realmGet$pv();
    public void realmSet$pv(String value);

    public String realmGet$category();
    public void realmSet$category(String value);

    public String realmGet$nodeId();
    public void realmSet$nodeId(String value);

    public String realmGet$devid();
    public void realmSet$devid(String value);

    public String realmGet$meshId();
    public void realmSet$meshId(String value);

    public String realmGet$schema();
    public void realmSet$schema(String value);

    public String realmGet$uuid();
    public void realmSet$uuid(String value);

    public String realmGet$productId();
    public void realmSet$productId(String value);

    public String realmGet$iconUrl();
    public void realmSet$iconUrl(String value);

    public String realmGet$username();
    public void realmSet$username(String value);

    public String realmGet$pkid();
    public void realmSet$pkid(String value);

    public long realmGet$homeId();
    public void realmSet$homeId(long value);

    /**
     * A primitive long, so it reads 0 rather than null when no value has been stored.
     */
    public long realmGet$time();
    public void realmSet$time(long value);

    public String realmGet$lat();
    public void realmSet$lat(String value);

    public String realmGet$lon();
    public void realmSet$lon(String value);

    public String realmGet$timezoneId();
    public void realmSet$timezoneId(String value);

    public String realmGet$homeName();
    public void realmSet$homeName(String value);

    public boolean realmGet$supportGroup();
    public void realmSet$supportGroup(boolean value);

    public String realmGet$bv();
    public void realmSet$bv(String value);
}
