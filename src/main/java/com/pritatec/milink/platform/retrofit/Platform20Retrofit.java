/*
 * Base class for the platform clients. It builds or reuses one Retrofit per base URL and supplies
 * the helpers every request needs: form encoding, a body signature for the Authorization header, a
 * fixed User-Agent and form request bodies. Subclasses pass their base URL to the constructor,
 * then create API proxies from the shared instance.
 */
package com.pritatec.milink.platform.retrofit;

import android.os.Build;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritatec.milink.okhttp.interceptor.LoggingInterceptor;
import com.pritatec.util.MD5Utils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Platform20Retrofit {

   // 当前类型
   public static final int CLIENT_TYPE = 3;

   public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";

   /**
    * Weak values let an unused Retrofit be collected; a constructor that finds a cleared reference
    * builds a new one.
    */
   private static final Map<String, WeakReference<Retrofit>> mRetrofitMap = new ConcurrentHashMap<>();

   private final Gson gson = new GsonBuilder()
         .excludeFieldsWithoutExposeAnnotation()
         .create();
   private final Retrofit mRetrofit;

   public Platform20Retrofit(String baseUrl) {
      // The setting milink.platform.url (scheme and host) replaces the host of the built-in URL.
      String host = System.getProperty("milink.platform.url");
      if (host != null && host.length() > 0) baseUrl = baseUrl.replaceFirst("^https?://[^/]+", host.replaceAll("/+$", ""));
      // Normalised first, so "x" and "x/" share one cache entry and meet Retrofit's rule that a
      // base URL ends in a slash.
      baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";

      final WeakReference<Retrofit> rCache = mRetrofitMap.get(baseUrl);
      final Retrofit cached = rCache != null ? rCache.get() : null;
      if (cached != null) {
         mRetrofit = cached;
      } else {
         OkHttpClient.Builder builder = new OkHttpClient.Builder()
               .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                     .addHeader("Accept", "application/json")
                     .build()))
               .addInterceptor(new LoggingInterceptor());
         Retrofit retrofit = new Retrofit.Builder()
               .baseUrl(baseUrl)
               .client(builder.build())
               .addConverterFactory(GsonConverterFactory.create(gson))
               .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
               .build();
         mRetrofitMap.put(baseUrl, new WeakReference<>(retrofit));
         mRetrofit = retrofit;
      }
   }

   protected final <T> T createService(Class<T> cls) {
      return mRetrofit.create(cls);
   }

   // 获取FormData
   protected final String getFormData(Map<String, ?> parameter) {
      if (parameter == null || parameter.isEmpty()) {
         return "";
      }
      StringBuilder builder = new StringBuilder();
      // Pairs follow the map's iteration order, and each is prefixed with an & that substring(1)
      // strips. For example, {phone: "1 2"} gives phone=1+2, because URLEncoder turns spaces into
      // +.
      for (Map.Entry<String, ?> entry : parameter.entrySet()) {
         builder.append("&");
         builder.append(encodeFormComponent(entry.getKey()));
         builder.append("=");
         builder.append(encodeFormComponent(entry.getValue()));
      }
      return builder.substring(1);
   }

   private static String encodeFormComponent(Object value) {
      try {
         return URLEncoder.encode(String.valueOf(value), "UTF-8");
      } catch (UnsupportedEncodingException e) {
         throw new IllegalStateException(e);
      }
   }

   protected final String generateOAuth(Object data) {
      return generateOAuth(data, MiLiCache.getInstance().getAccessToken());
   }

   protected final String generateOAuth(Object data, String accessToken) {
      String body;
      if (data instanceof String) {
         body = (String)data;
      } else {
         // Non-string data is signed as its JSON form, which matches what the converter sends for
         // @Body objects.
         body = gson.toJson(data);
      }

      /*
       * string(16byte) mix1 = md5(md5($bodystring) + "|" + $timestamp + "|" + $customid + "|" + $appsecret);
       * string header = base64($appid . ":" . $timestamp_a . ":" . $cnonce . ":" . $accesstoken . ":" . $customid)
       */
      String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
      String appId = MiLiCache.getInstance().getAppId();
      String appSecret = MiLiCache.getInstance().getAppSecret();
      // The timestamp is in Unix seconds, and the custom id is fixed at 0 in both strings.
      String cnonce = MD5Utils.toMD5String(MD5Utils.toMD5String(body) + "|" + timestamp + "|0|" + appSecret);
      String credentials = appId + ":" + timestamp + ":" + cnonce + ":" + accessToken + ":0";
      // NO_WRAP keeps the encoding on one line, which a header value needs; getBytes uses the
      // platform default charset.
      credentials = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
      return "Basic " + credentials;
   }

   protected final String getOUserAgent() {
      // Built on every call from CLIENT_TYPE and the running Android release.
      return "OAUTH2_SDK/2.0 (TYPE 0;CLIENT_TYPE " + CLIENT_TYPE
            + ";ANDROID " + Build.VERSION.RELEASE + ";JAVA 1.8.1)";
   }

   protected final RequestBody createRequestBody(String data) {
      // The string is sent as it is, so it must already be encoded, as getFormData output is.
      return RequestBody.create(MediaType.parse(CONTENT_TYPE_FORM), data);
   }
}
