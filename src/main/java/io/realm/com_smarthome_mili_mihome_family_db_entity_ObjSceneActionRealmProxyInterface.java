/*
 * Declares Realm accessors for one action of a scene. sceneid is a boxed Long that may be null,
 * while type, delay and keytype are primitive ints that cannot be.
 */
package io.realm;

public interface com_smarthome_mili_mihome_family_db_entity_ObjSceneActionRealmProxyInterface {
    public String realmGet$pkid();
    public void realmSet$pkid(String value);
    public Long realmGet$sceneid();
    public void realmSet$sceneid(Long value);
    public String realmGet$endpointid();
    public void realmSet$endpointid(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    /**
     * delay is a bare int, and these accessors fix no unit or range for it.
     */
    public int realmGet$delay();
    public void realmSet$delay(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$keytype();
    public void realmSet$keytype(int value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
