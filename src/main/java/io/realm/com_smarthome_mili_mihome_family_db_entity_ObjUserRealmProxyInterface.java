/*
 * Declares Realm accessor pairs for the user record, covering login details, profile fields, the
 * last selected device type, area, room and community, and several int flags. Each getter returns
 * the type its setter takes, and the pairs follow the model fields by name.
 */
package io.realm;

public interface com_smarthome_mili_mihome_family_db_entity_ObjUserRealmProxyInterface {
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$tocken();
    public void realmSet$tocken(String value);
    /**
     * lastlogintime is a java.util.Date, so it can be null and holds an instant rather than text.
     */
    public java.util.Date realmGet$lastlogintime();
    public void realmSet$lastlogintime(java.util.Date value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public String realmGet$sex();
    public void realmSet$sex(String value);
    public String realmGet$realName();
    public void realmSet$realName(String value);
    public int realmGet$issave();
    public void realmSet$issave(int value);
    public int realmGet$isCommType();
    public void realmSet$isCommType(int value);
    public String realmGet$photourl();
    public void realmSet$photourl(String value);
    public String realmGet$seleteDevicetype();
    public void realmSet$seleteDevicetype(String value);
    /**
     * seleteAreaid and seleteRoomid are primitive long and cannot be null, so having no selection
     * must be written as some long value.
     */
    public long realmGet$seleteAreaid();
    public void realmSet$seleteAreaid(long value);
    public long realmGet$seleteRoomid();
    public void realmSet$seleteRoomid(long value);
    public int realmGet$seleteCommunityid();
    public void realmSet$seleteCommunityid(int value);
    public int realmGet$seleteActivity();
    public void realmSet$seleteActivity(int value);
    public int realmGet$isNetDevGuide();
    public void realmSet$isNetDevGuide(int value);
    public int realmGet$isGuideWX82();
    public void realmSet$isGuideWX82(int value);
    public int realmGet$initiativeExit();
    public void realmSet$initiativeExit(int value);
    public String realmGet$expand();
    public void realmSet$expand(String value);
}
