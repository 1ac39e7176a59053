package io.realm;

/**
 * Realm's getter and setter pairs for this model's five fields. isShared and cameraNo are
 * primitive ints, so they are never null and read 0 when unset.
 */
public interface com_smarthome_mili_mihome_family_db_entity_ObjEzvizCameraInfoRealmProxyInterface {

    public int realmGet$isShared();
    public int realmGet$cameraNo();
    public String realmGet$cameraName();
    public String realmGet$deviceSerial();
    public String realmGet$cameraCover();
    public void realmSet$isShared(int value);
    public void realmSet$cameraNo(int value);
    public void realmSet$cameraName(String value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$cameraCover(String value);
}
