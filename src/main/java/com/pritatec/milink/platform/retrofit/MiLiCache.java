/*
 * Holds the SDK's process-wide configuration and login state in one lazily created singleton. init
 * must run first. It reads app and client credentials from the manifest meta-data, opens a file
 * cache under the app's files directory, and creates or reloads a random device id. The user token
 * and user info live in memory and are mirrored as JSON in that cache, then loaded on first read.
 * The SMS trade record lives only in memory.
 */
package com.pritatec.milink.platform.retrofit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.pritatec.milink.platform.entity.BasicTradeDTO;
import com.pritatec.milink.platform.entity.UserTokenDTO;
import com.zcy.acache.ACache;

import java.io.File;
import java.lang.reflect.Type;
import java.util.UUID;

public class MiLiCache {
   private static final String KEY_IMEI = "key_imei";
   private static final String KEY_USER_INFO = "key_user_info";
   private static final String KEY_USER_TOKEN = "key_user_token";

   /**
    * Not persisted; it is lost when the process ends.
    */
   private BasicTradeDTO basicTrade;

   private ACache aCache;

   private String appId;
   private String appSecret;
   private String clientId;
   private String clientSecret;

   private String imei; // 随机生成并缓存的设备唯一标识
   private UserTokenDTO userToken;
   private UserInfoEntity userInfo;

   private MiLiCache() {
   }
   private static class MiLiCacheHolder {
      private static final MiLiCache INSTANCE = new MiLiCache();
   }
   /**
    * The holder class, and with it the instance, is initialised on the first call, as the JVM does
    * for static initialisers.
    */
   public static MiLiCache getInstance() {
      return MiLiCacheHolder.INSTANCE;
   }

   /**
    * 初始化缓存、从清单文件中读取AppId、AppSecret、ClientId、ClientSecret
    */
   public boolean init(Context context) {
      try {
         ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

         // Read untyped because Android stores a numeric-looking meta-data value as a number;
         // String.valueOf turns it into text.
         Object oAppId = appInfo.metaData.get("MILI_APP_ID");
         if (oAppId instanceof String) {
            this.appId = (String)oAppId;
         } else {
            this.appId = String.valueOf(oAppId);
         }
         this.appSecret = appInfo.metaData.getString("MILI_APP_SECRET");
         this.clientId = appInfo.metaData.getString("MILI_CLIENT_ID");
         this.clientSecret = appInfo.metaData.getString("MILI_CLIENT_SECRET");
      } catch (PackageManager.NameNotFoundException e) {
         throw new IllegalStateException("MILINK SDK 初始化失败！", e);
      }

      // 初始化缓存
      this.aCache = ACache.get(new File(context.getFilesDir(), "miconfig2_0"));
      this.imei = aCache.getAsString(KEY_IMEI);
      // Generated once and reused across launches for as long as the cache file survives.
      if (this.imei == null || this.imei.length() == 0) {
         this.imei = UUID.randomUUID().toString();
         aCache.put(KEY_IMEI, this.imei);
      }
      return true;
   }

   // <<<<<<<<<< getter >>>>>>>>>>
   public String getAppId() {
      return appId;
   }
   public String getAppSecret() {
      return appSecret;
   }
   public String getClientId() {
      return clientId;
   }
   public String getClientSecret() {
      return clientSecret;
   }
   public String getImei() {
      return imei;
   }

   public UserInfoEntity getUserInfo() {
      // A null result is not remembered, so every call retries the cache until a value is set.
      if (userInfo == null) {
         userInfo = getFromCache(KEY_USER_INFO, UserInfoEntity.class);
      }
      return userInfo;
   }

   public void setUserInfo(UserInfoEntity userInfo) {
      this.userInfo = userInfo;
      saveToCache(KEY_USER_INFO, userInfo);
   }

   public UserTokenDTO getUserToken() {
      if (userToken == null) {
         userToken = getFromCache(KEY_USER_TOKEN, UserTokenDTO.class);
      }
      return userToken;
   }
   public void setUserToken(UserTokenDTO userToken) {
      this.userToken = userToken;
      // Passing null also deletes the persisted copy, which is how login and logout clear it.
      saveToCache(KEY_USER_TOKEN, userToken);
   }

   public String getAccount() {
      if (getUserInfo() == null) {
         return "";
      }
      return getUserInfo().getAccount();
   }
   public long getUserId() {
      // These no-login results, 0 and an empty string, are what request builders send as they are.
      if (getUserToken() == null) {
         return 0;
      }
      return getUserToken().getId();
   }
   public String getAccessToken() {
      if (getUserToken() == null) {
         return "";
      }
      return getUserToken().getAccessToken();
   }

   public BasicTradeDTO getBasicTrade() {
      return basicTrade;
   }
   public void setBasicTrade(BasicTradeDTO basicTrade) {
      this.basicTrade = basicTrade;
   }

   private <T> T getFromCache(String key, Class<T> clz) {
      if (aCache == null) {
         return null;
      }
      try {
         String json = aCache.getAsString(key);
         if (json == null) {
            // Only this Class overload has the fallback; the Type overload reads the given key
            // alone.
            json = aCache.getAsString(clz.getName()); // 退回以类名为key读取
         }
         if (json != null && json.length() > 0) {
            return new Gson().fromJson(json, clz);
         }
      } catch (Exception e) {
         // Unparseable or unreadable JSON is logged and treated as absent.
         e.printStackTrace();
      }
      return null;
   }
   private <T> T getFromCache(String key, Type type) {
      if (aCache == null) {
         return null;
      }
      try {
         String json = aCache.getAsString(key);
         if (json != null && json.length() > 0) {
            return new Gson().fromJson(json, type);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }
   private <T> void saveToCache(String key, T data) {
      if (aCache == null) {
         return;
      }
      // Null removes the entry instead of storing the text null.
      if (data == null) {
         aCache.remove(key);
      } else {
         String json = new Gson().toJson(data);
         aCache.put(key, json);
      }
   }
}
