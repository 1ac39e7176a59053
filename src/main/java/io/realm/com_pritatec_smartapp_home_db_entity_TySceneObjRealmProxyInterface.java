/*
 * Getter and setter pairs Realm uses for this model's fields. The primitive long homeId cannot be
 * null, unlike the String fields.
 */
package io.realm;

public interface com_pritatec_smartapp_home_db_entity_TySceneObjRealmProxyInterface {

    public long realmGet$homeId();
    public String realmGet$sceneId();
    public String realmGet$username();
    public String realmGet$pkid();
    public void realmSet$homeId(long value);
    public void realmSet$sceneId(String value);
    public void realmSet$username(String value);
    public void realmSet$pkid(String value);
}
