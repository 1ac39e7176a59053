package io.realm;

/**
 * Lists the getter and setter pairs that Realm's proxy overrides so that every field of this model
 * is read from and written to its stored row. The model class implements the same methods over its
 * own fields while unmanaged. Code should use these accessors rather than the fields directly. The
 * primitive longs areaid, status and roomid and the int keytype are required columns that read 0
 * when unset. devtype is the only boxed numeric field and so may be null.
 */
public interface com_smarthome_mili_mihome_family_db_entity_ObjEndpointRealmProxyInterface {

    public String realmGet$ctrlDevType();
    public String realmGet$imgindex();
    /**
     * areaid is a primitive long here, unlike the boxed Long areaid of the area model, so a
     * missing area cannot be represented as null.
     */
    public long realmGet$areaid();
    public int realmGet$keytype();
    public String realmGet$realdev();
    public String realmGet$imgurl();
    /**
     * Boxed Integer, so devtype may be null. Unboxing it into an int without a null check throws
     * NullPointerException.
     */
    public Integer realmGet$devtype();
    public String realmGet$mac();
    public String realmGet$expend();
    public String realmGet$areaindex();
    public String realmGet$key();
    public String realmGet$area_position();
    public String realmGet$remoteid();
    public String realmGet$value();
    public String realmGet$collection_position();
    /**
     * status is a primitive long, while deviceSts below is a separate String field.
     */
    public long realmGet$status();
    public String realmGet$areaname();
    public String realmGet$fid();
    /**
     * is_collection is a String in this model, unlike the primitive int is_collection of the user
     * service item model.
     */
    public String realmGet$is_collection();
    public String realmGet$category_position();
    public String realmGet$categoryType();
    public long realmGet$roomid();
    public String realmGet$pkid();
    public String realmGet$roomName();
    public String realmGet$name();
    public String realmGet$userName();
    public String realmGet$deviceSts();
    public String realmGet$devid();
    public void realmSet$ctrlDevType(String value);
    public void realmSet$imgindex(String value);
    public void realmSet$areaid(long value);
    public void realmSet$keytype(int value);
    public void realmSet$realdev(String value);
    public void realmSet$imgurl(String value);
    public void realmSet$devtype(Integer value);
    public void realmSet$mac(String value);
    public void realmSet$expend(String value);
    public void realmSet$areaindex(String value);
    public void realmSet$key(String value);
    public void realmSet$area_position(String value);
    public void realmSet$remoteid(String value);
    public void realmSet$value(String value);
    public void realmSet$collection_position(String value);
    public void realmSet$status(long value);
    public void realmSet$areaname(String value);
    public void realmSet$fid(String value);
    public void realmSet$is_collection(String value);
    public void realmSet$category_position(String value);
    public void realmSet$categoryType(String value);
    public void realmSet$roomid(long value);
    public void realmSet$pkid(String value);
    public void realmSet$roomName(String value);
    public void realmSet$name(String value);
    public void realmSet$userName(String value);
    public void realmSet$deviceSts(String value);
    /**
     * On a managed object, these setters must run inside a Realm write transaction, or Realm
     * throws IllegalStateException.
     */
    public void realmSet$devid(String value);
}
