/*
 * Implements the account client on the shared Retrofit base. Each call builds a parameter map,
 * form-encodes it, adds the generated User-Agent and calls the matching endpoint. Successful
 * results go into the MiLiCache singleton, which is the state these calls share. An SMS request
 * stores the trade record that registration later reads. Login stores the token that logout,
 * unregister and the user-id lookup depend on. So querySmsCode should precede userRegister, and
 * userLogin should precede the token-based calls.
 */
package com.pritatec.milink.platform.retrofit;

import android.text.TextUtils;

import com.pritatec.milink.platform.AccountClient;
import com.pritatec.milink.platform.entity.BasicTradeDTO;
import com.pritatec.milink.platform.entity.Response;
import com.pritatec.milink.platform.entity.Result;
import com.pritatec.milink.platform.entity.UserInfoDTO;
import com.pritatec.milink.platform.entity.UserLoginDTO;
import com.pritatec.milink.platform.entity.UserRegisterDTO;
import com.pritatec.milink.platform.entity.UserTokenDTO;
import com.pritatec.util.MD5Utils;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public final class AccountRetrofit extends Platform20Retrofit implements AccountClient {

   private static final String BASE_URL = "https://platform.example/oauth2/2.0/";

   private static volatile AccountClient mInstance;
   /**
    * Lazily created under a lock on the AccountClient interface class, then returned on every
    * later call; the Retrofit underneath is the one cached for this base URL.
    */
   public static AccountClient getInstance() {
      if (mInstance == null) {
         synchronized (AccountClient.class) {
            if (mInstance == null) {
               mInstance = new AccountRetrofit();
            }
         }
      }
      return mInstance;
   }

   private AccountRetrofit() {
      super(BASE_URL);
   }

   /**
    * Creates a new proxy on each call; the Retrofit and OkHttp client behind it are shared.
    */
   private AccountApi service() {
      return createService(AccountApi.class);
   }

   @Override
   public Single<Response<BasicTradeDTO>> querySmsCode(String phoneNumber, int smsType) {
      // 1. 封装请求参数
      Map<String, Object> parameter = new HashMap<>();
      parameter.put("phone", phoneNumber);
      parameter.put("type", smsType);
      parameter.put("client_id", MiLiCache.getInstance().getClientId());
      parameter.put("client_secret", MiLiCache.getInstance().getClientSecret());
      RequestBody formData = createRequestBody(getFormData(parameter));
      // 2. 生成OUserAgent
      String oUserAgent = getOUserAgent();
      // 3. 发送网络请求
      return service().querySmsCode(oUserAgent, formData)
              .doOnSuccess(result -> {
                 if (result.isSuccess()) {
                    // Kept only in memory; userRegister adds its tran id to the form when it is
                    // present.
                    MiLiCache.getInstance().setBasicTrade(result.getBody());
                 }
              });
   }

   @Override
   public Single<Response<UserTokenDTO>> userLogin(UserLoginDTO userLoginDTO) {
      // Cleared before the request, so after a failed login no token is cached and getLoginUserPK
      // returns 0.
      MiLiCache.getInstance().setUserToken(null); // 清空旧数据防止数据污染

      // 1. 封装请求参数
      Map<String, Object> parameter = new HashMap<>();
      parameter.put("account", userLoginDTO.getAccount());

      // password = md5(MD5(account) + "|" + MD5(password))
      String md5Account = MD5Utils.toMD5String(userLoginDTO.getAccount());
      String md5Password = MD5Utils.toMD5String(userLoginDTO.getPassword());
      // The upper-case MD5 in the formula means both inner hex digests are upper-cased before
      // joining; the outer digest is sent as MD5Utils returns it.
      String passwordDigest = MD5Utils.toMD5String(md5Account.toUpperCase() + "|" + md5Password.toUpperCase());
      parameter.put("password", passwordDigest);

      // 位置信息
      if (!TextUtils.isEmpty(userLoginDTO.getLng()) && !TextUtils.isEmpty(userLoginDTO.getLat())) {
         parameter.put("lng", userLoginDTO.getLng());
         parameter.put("lat", userLoginDTO.getLat());
      }
      parameter.put("client_id", MiLiCache.getInstance().getClientId());
      parameter.put("client_secret", MiLiCache.getInstance().getClientSecret());
      parameter.put("country", userLoginDTO.getCountry());
      // Child logins add the flag and the unique id; other logins omit both keys.
      if (userLoginDTO.isChild()) {
         parameter.put("is_child", 1);
         parameter.put("unique_id", userLoginDTO.getUniqueId());
      }
      RequestBody formData = createRequestBody(getFormData(parameter));

      // 2. 生成OUserAgent
      String oUserAgent = getOUserAgent();
      // 3. 发送网络请求
      return service().userLogin(oUserAgent, formData)
              .doOnSuccess(result -> {
                 if (result.isSuccess()) {
                    MiLiCache.getInstance().setUserToken(result.getBody());
                 }
              });
   }

   @Override
   public long getLoginUserPK() {
      UserTokenDTO userToken = MiLiCache.getInstance().getUserToken();
      // Returns 0 when no token is in memory or in the persisted cache.
      return userToken == null ? 0 : userToken.getId();
   }

   @Override
   public Single<Result> userLogout() {
      // 1. 封装请求参数
      Map<String, Object> parameter = new HashMap<>();
      // This is an empty string when no one is logged in, and the request is still sent.
      parameter.put("access_token", MiLiCache.getInstance().getAccessToken());
      RequestBody formData = createRequestBody(getFormData(parameter));

      // 2. 生成OUserAgent
      String oUserAgent = getOUserAgent();
      // 3. 发送网络请求
      return service().userLogout(oUserAgent, formData)
              .doOnSuccess(result -> {
                 if (result.isSuccess()) {
                    // The local token is dropped only when the server reports success; a failed
                    // logout leaves it in place.
                    MiLiCache.getInstance().setUserToken(null);
                 }
              });
   }

   @Override
   public Single<Response<UserInfoDTO>> userRegister(UserRegisterDTO userRegisterDTO) {
      // 1. 封装请求参数
      Map<String, String> parameter = userRegisterDTO.toMap();
      if (MiLiCache.getInstance().getBasicTrade() != null) {
         // Present only after a successful querySmsCode in this process, because the trade record
         // is not persisted.
         parameter.put("tran_id", MiLiCache.getInstance().getBasicTrade().getTranId());
      }
      parameter.put("client_type", String.valueOf(CLIENT_TYPE));
      parameter.put("client_id", MiLiCache.getInstance().getClientId());
      parameter.put("client_secret", MiLiCache.getInstance().getClientSecret());
      RequestBody formData = createRequestBody(getFormData(parameter));

      // 2. 生成OUserAgent
      String oUserAgent = getOUserAgent();
      // 3. 发送网络请求
      return service().userRegister(oUserAgent, formData);
   }

   @Override
   public Single<Result> userUnregister() {
      // Signs an empty body because the request has none; the token travels both as a query
      // parameter and inside the signature.
      String oAuth = generateOAuth("");
      String accessToken = MiLiCache.getInstance().getAccessToken();
      return service().userUnregister(oAuth, accessToken);
   }
}
