/*
 * Process-wide holder for client configuration: server endpoint constants plus session state. The
 * credential, IMEI, user token, user info and basic trade accessors all forward to the MiLiCache
 * singleton, and this class keeps no copy of those values. The cloud device id, newest version and
 * last license are held only in fields of this object. init(Context) passes the context to
 * MiLiCache and returns MiLiCache's boolean unchanged.
 */
package com.pritatec.milink.https;

import android.content.Context;

import com.pritatec.milink.https.entity.LicenseEntity;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.pritatec.milink.https.entity.VersionEntity;
import com.pritatec.milink.platform.entity.BasicTradeDTO;
import com.pritatec.milink.platform.entity.UserTokenDTO;
import com.pritatec.milink.platform.retrofit.MiLiCache;

public final class MLConfig {
    public static final int DEVICE_TYPE         = 3;
    public static final int REQUEST_TYPE        = 0;

    public static final String MQTT_HOST       = "203.0.113.10";
    public static final int MQTT_PORT         = 11883;

    /**
     * Each service pairs a base URL with a version path segment. The auth and IC entries reuse
     * API_SUPER_URL, so changing that one constant moves all three services.
     */
    public static final String API_SUPER_URL      = "https://api.example";
    public static final String API_SUPER_VERSION  = "iot/2.0";

    public static final String API_AUTH_URL       = API_SUPER_URL;
    public static final String API_AUTH_VERSION   = "oauth2/2.0";

    public static final String API_IC_URL         = API_SUPER_URL;
    public static final String API_IC_VERSION     = "MLock/2.0";

    public static final String API_EZVIZ_URL     = "http://api.example:9010";
    public static final String API_EZVIZ_VERSION = "ys/1.0";

    public static final String API_TUYA_URL     = "http://api.example";
    public static final String API_TUYA_VERSION = "tuya/1.0";

    public static final String API_BUGLY_URL     = "http://203.0.113.20:9990";
    public static final String API_BUGLY_VERSION = "";

    /**
     * Because this field is public and non-final, code elsewhere can replace or clear the instance
     * directly and bypass getInstance.
     */
    public static MLConfig instance = null;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists. The
     * inner test stops two threads that both saw null from each building an instance.
     */
    public static MLConfig getInstance() {
        // 单例模式
        if (instance == null) {
            synchronized (MLConfig.class) {
                if (instance == null) {
                    instance = new MLConfig();
                }
            }
        }
        return instance;
    }
    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private MLConfig() {

    }

    /**
     * These three fields live only on this instance and are never handed to MiLiCache, so they
     * start over as null whenever the instance is recreated.
     */
    private LicenseEntity lastLicense;                                          // 授权协议
    private VersionEntity newVersion;

    private String cloudDevid;

    /**
     * Forwards the context to MiLiCache and returns its result unchanged.
     */
    public boolean init(Context context) {
        return MiLiCache.getInstance().init(context);
    }
    public String getAppId() {
        return MiLiCache.getInstance().getAppId();
    }
    public String getAppSecret() {
        return MiLiCache.getInstance().getAppSecret();
    }
    public String getClientId() {
        return MiLiCache.getInstance().getClientId();
    }
    public String getClientSecret() {
        return MiLiCache.getInstance().getClientSecret();
    }
    public String getImei() {
        return MiLiCache.getInstance().getImei();
    }

    public String getCloudDevid() {
        return cloudDevid;
    }

    public void setCloudDevid(String cloudDevid) {
        this.cloudDevid = cloudDevid;
    }

    /**
     * Token, user info and trade data are read and written straight through MiLiCache, so a set
     * followed by a get goes through the cache, not through a field here.
     */
    public UserTokenDTO getUserToken() {
        return MiLiCache.getInstance().getUserToken();
    }

    public void setUserToken(UserTokenDTO userToken) {
        MiLiCache.getInstance().setUserToken(userToken);
    }

    public UserInfoEntity getUserInfo() {
        return MiLiCache.getInstance().getUserInfo();
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        MiLiCache.getInstance().setUserInfo(userInfo);
    }

    public BasicTradeDTO getBasicTrade() {
        return MiLiCache.getInstance().getBasicTrade();
    }

    public void setBasicTrade(BasicTradeDTO basicTrade) {
        MiLiCache.getInstance().setBasicTrade(basicTrade);
    }

    public VersionEntity getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(VersionEntity newVersion) {
        this.newVersion = newVersion;
    }

    public LicenseEntity getLastLicense() {
        return lastLicense;
    }

    public void setLastLicense(LicenseEntity lastLicense) {
        this.lastLicense = lastLicense;
    }
}
