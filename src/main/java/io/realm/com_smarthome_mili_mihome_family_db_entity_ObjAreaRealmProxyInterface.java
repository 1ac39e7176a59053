package io.realm;

/**
 * Getter and setter pairs Realm uses for this model's fields, one column each. areaid and roomid
 * are boxed Long and may be null, while netDeviceNum is a primitive int that cannot be null.
 */
public interface com_smarthome_mili_mihome_family_db_entity_ObjAreaRealmProxyInterface {

    public String realmGet$areaname();
    public Long realmGet$areaid();
    public String realmGet$expand();
    public String realmGet$areaindex();
    public String realmGet$pkid();
    public String realmGet$img_index();
    public String realmGet$roomName();
    public String realmGet$userName();
    public Long realmGet$roomid();
    /**
     * Primitive int, so an unset count reads 0.
     */
    public int realmGet$netDeviceNum();
    public String realmGet$imgUrl();
    public void realmSet$areaname(String value);
    public void realmSet$areaid(Long value);
    public void realmSet$expand(String value);
    public void realmSet$areaindex(String value);
    public void realmSet$pkid(String value);
    public void realmSet$img_index(String value);
    public void realmSet$roomName(String value);
    public void realmSet$userName(String value);
    public void realmSet$roomid(Long value);
    public void realmSet$netDeviceNum(int value);
    public void realmSet$imgUrl(String value);
}
