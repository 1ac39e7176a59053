/*
 * Declares Realm accessor pairs for a scene record. sceneid and roomid are boxed Longs that may be
 * null, so reading either into a long needs a null check first.
 */
package io.realm;

public interface com_smarthome_mili_mihome_family_db_entity_ObjSceneRealmProxyInterface {
    public String realmGet$pkid();
    public void realmSet$pkid(String value);
    public Long realmGet$sceneid();
    public void realmSet$sceneid(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$photourl();
    public void realmSet$photourl(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public Long realmGet$roomid();
    public void realmSet$roomid(Long value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public int realmGet$comm();
    public void realmSet$comm(int value);
    /**
     * position_index is a String while sceneindex is an int, so the two orderings are stored
     * separately and are not kept in step.
     */
    public String realmGet$position_index();
    public void realmSet$position_index(String value);
    public int realmGet$sceneindex();
    public void realmSet$sceneindex(int value);
}
