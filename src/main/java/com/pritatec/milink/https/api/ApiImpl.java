/*
 * Singleton HTTP core behind ApiAction. Every endpoint is one short method that names its path and
 * the type its answer data is parsed into; all of them go through post().
 *
 * Protocol (what the cloud must answer):
 *  - Base URL: system property "milink.cloud.url", default MLConfig.API_SUPER_URL + "/" +
 *    MLConfig.API_SUPER_VERSION. Request: POST <base>/<group>/<action>, where the method name minus
 *    its "get"/"request" prefix and "Super" suffix reads <Group><Action> (getUserLoginSuper ->
 *    user/login, getProductQueryUserDevListSuper -> product/queryUserDevList); a leading "query"
 *    moves behind the group (queryBasicUserIsExistSuper -> basic/queryUserIsExist).
 *  - Body: one JSON object (application/json): the entries of the params map (access_token etc.)
 *    at top level, plus the named fields each method adds: ids such as "uid", "device_id",
 *    "room_id", "scene_id", "area_id", "item_id"; "body" for the entity, list or second map;
 *    files as base64 strings ("file", "file_face", "file_idcard").
 *  - Answer: HTTP 200 with {"code":0,"msg":"","data":...}. code 0 calls onSuccess with data parsed
 *    (gson) into the listener's type; any other code calls onFailure(code, msg). A non-2xx status
 *    gives onFailure(status, message); an I/O or parse error gives onFailure(1, message).
 *  Listeners are called on the main thread.
 */
package com.pritatec.milink.https.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pritatec.milink.apis.ErrorCodeType;
import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.api.ApiInterface.IRequestListener;
import com.pritatec.milink.https.entity.ActionCloudEntity;
import com.pritatec.milink.https.entity.ActionObjEntity;
import com.pritatec.milink.https.entity.Automation1Entity;
import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.platform.entity.BasicTradeDTO;
import com.pritatec.milink.https.entity.CommonObjEntity;
import com.pritatec.milink.https.entity.CommunicationEntity;
import com.pritatec.milink.https.entity.CommunityAllUserServiceEntity;
import com.pritatec.milink.https.entity.CommunityDouItemEntity;
import com.pritatec.milink.https.entity.CommunityLockItemEntity;
import com.pritatec.milink.https.entity.CommunityLockItemUserEntity;
import com.pritatec.milink.https.entity.CommunityPrivateServiceIdEntity;
import com.pritatec.milink.https.entity.CommunityPrivatveItemDataEntity;
import com.pritatec.milink.https.entity.CommunityRoomInfoEntity;
import com.pritatec.milink.https.entity.CommunityServiceListEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceDataEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceEntity;
import com.pritatec.milink.https.entity.CommunityUserServiceEntity;
import com.pritatec.milink.https.entity.CommunityVChipServiceEntity;
import com.pritatec.milink.https.entity.CompanyEntity;
import com.pritatec.milink.https.entity.DongUserAccountEntity;
import com.pritatec.milink.https.entity.DouIdEntity;
import com.pritatec.milink.https.entity.DouUserInfoEntity;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.https.entity.EventEntity;
import com.pritatec.milink.https.entity.EventObjEntity;
import com.pritatec.milink.https.entity.EventOssFileListEntity;
import com.pritatec.milink.https.entity.EventTypeEntity;
import com.pritatec.milink.https.entity.EzvizAcountEntity;
import com.pritatec.milink.https.entity.EzvizAlarmEventPage;
import com.pritatec.milink.https.entity.HistoryElecEntity;
import com.pritatec.milink.https.entity.IpcListEntity;
import com.pritatec.milink.https.entity.LinkObjEntity;
import com.pritatec.milink.https.entity.MiLinkConrolNBEntity;
import com.pritatec.milink.https.entity.NBEventDetailEntity;
import com.pritatec.milink.https.entity.PositionAreaEntity;
import com.pritatec.milink.https.entity.PositionCommonEntity;
import com.pritatec.milink.https.entity.PositionDevTypeEntity;
import com.pritatec.milink.https.entity.ProductAepCommunityEntity;
import com.pritatec.milink.https.entity.ProductBaseInfoEntity;
import com.pritatec.milink.https.entity.ProductEntity;
import com.pritatec.milink.https.entity.ProductInfoEntity;
import com.pritatec.milink.https.entity.ProductOwnerEntity;
import com.pritatec.milink.https.entity.RegisterInfoEntity;
import com.pritatec.milink.https.entity.ResourceEntity;
import com.pritatec.milink.https.entity.RoomAreaEntity;
import com.pritatec.milink.https.entity.RoomCurrentEntity;
import com.pritatec.milink.https.entity.RoomDataEntity;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.RoomMemberEntity;
import com.pritatec.milink.https.entity.SceneEntity;
import com.pritatec.milink.https.entity.SceneEpRelationEntity;
import com.pritatec.milink.https.entity.SceneObjEntity;
import com.pritatec.milink.https.entity.ServerEntity;
import com.pritatec.milink.https.entity.StatisticsEntity;
import com.pritatec.milink.https.entity.StatusEntity;
import com.pritatec.milink.https.entity.ThridUserEntity;
import com.pritatec.milink.https.entity.ThridUserInfoEntity;
import com.pritatec.milink.https.entity.TokenEntity;
import com.pritatec.milink.https.entity.TokenRefreshEntity;
import com.pritatec.milink.https.entity.TuyaAcountEntity;
import com.pritatec.milink.https.entity.TuyaDeviceEntity;
import com.pritatec.milink.https.entity.UserConfigEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.https.entity.UserDevInfoListEntity;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.pritatec.milink.https.entity.UserMasterDevDataEntity;
import com.pritatec.milink.https.entity.UserMasterDevEntity;
import com.pritatec.milink.https.entity.UserSubDevEntity;
import com.pritatec.milink.platform.entity.UserTokenDTO;
import com.pritatec.milink.https.entity.VersionEntity;
import com.pritatec.milink.okhttp.interceptor.LoggingInterceptor;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

/**
 * One shared instance holds one OkHttpClient, one Gson and one main-thread Handler for every
 * endpoint method; each endpoint call fires one asynchronous POST through post().
 */
public class ApiImpl {

    /**
     * Content type of every request body; the JSON text is sent as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile, so that under double-checked locking a thread that sees a non-null instance also
     * sees it fully constructed.
     */
    private static volatile ApiImpl instance;

    /**
     * Built once and shared by every request, so the logging interceptor sees each call and OkHttp
     * can reuse connections across calls.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LoggingInterceptor()).build();
    /**
     * Default Gson, used both to turn params and fields into JSON trees and to parse the answer
     * and its data.
     */
    private final Gson gson = new Gson();
    /**
     * Bound to the main looper, so deliver runs every listener on the main thread rather than on
     * OkHttp's callback thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The unsynchronized check skips the lock once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each building an instance.
     */
    public static ApiImpl getInstance() {
        if (instance == null) {
            synchronized (ApiImpl.class) {
                if (instance == null) instance = new ApiImpl();
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ApiImpl() {
    }

    /**
     * Read on every request, so setting the milink.cloud.url system property changes the target of
     * later calls without rebuilding anything.
     */
    private static String baseUrl() {
        String url = System.getProperty("milink.cloud.url", MLConfig.API_SUPER_URL + "/" + MLConfig.API_SUPER_VERSION);
        // Adds a slash only when one is missing: a base "api/v2" gives "api/v2/", and the path
        // "user/login" then makes "api/v2/user/login".
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Builds the runtime type List<cls>, such as List<ServerEntity>, so Gson parses each array
     * element into cls and not into a generic map.
     */
    private static Type list(Class<?> cls) {
        return TypeToken.getParameterized(List.class, cls).getType();
    }

    /**
     * Shared by every endpoint. The body is built on the caller's thread, the request runs on
     * OkHttp's threads, and the outcome goes to deliver, which moves it to the main thread.
     */
    private <T> void post(String path, Type type, Map<String, Object> params, final IRequestListener<T> l, Object... fields) {
        // Params entries go in first and named fields after, so a field whose key also appears in
        // params replaces that entry: params {"uid":1} plus the field "uid",7 sends "uid":7.
        JsonObject json = new JsonObject();
        try {
            // A null params map just means there are no top-level entries from it.
            if (params != null) {
                // Each value is turned into a JSON tree by Gson, so strings, numbers, maps and
                // entities keep their nesting instead of being flattened to text.
                for (Map.Entry<String, Object> e : params.entrySet()) json.add(e.getKey(), gson.toJsonTree(e.getValue()));
            }
            // fields holds key/value pairs: fields[0] is a String key and fields[1] its value, and
            // so on. An odd count or a non-String key throws out of post itself and never reaches
            // the listener.
            for (int i = 0; i < fields.length; i += 2) {
                Object v = fields[i + 1];
                // Files are the only values read from disk. The whole file is loaded into memory
                // and base64 adds a third, so a 3 MB file becomes about 4 MB of JSON text.
                if (v instanceof File) {
                    // try-with-resources closes the file source even when reading fails.
                    try (BufferedSource source = Okio.buffer(Okio.source((File) v))) {
                        // NO_WRAP leaves the base64 text without line breaks, so it sits in one
                        // JSON string; a 3-byte file gives 4 characters.
                        v = Base64.encodeToString(source.readByteArray(), Base64.NO_WRAP);
                    }
                }
                // A null value, including a null File, is not read and goes out as JSON null under
                // its key.
                json.add((String) fields[i], gson.toJsonTree(v));
            }
        } catch (IOException e) {
            // An unreadable file stops the call before any HTTP request. The listener still gets
            // one failure, Error_Code_1 with the I/O message, posted through deliver.
            deliver(l, ErrorCodeType.Error_Code_1.getId(), e.getMessage(), null);
            return;
        }
        // The URL is the base plus the relative path of the endpoint, and the body is the
        // assembled JSON object as text.
        Request request = new Request.Builder().url(baseUrl() + path).post(RequestBody.create(JSON, json.toString())).build();
        // enqueue returns at once; OkHttp later calls one of the two methods below on its own
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures below HTTP, such as no connection or a timeout, have no status code and
                // report Error_Code_1 with the exception message.
                deliver(l, ErrorCodeType.Error_Code_1.getId(), e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any status outside 200–299 reports that status as the error code, for
                    // example 404 with its reason phrase, without reading the body.
                    if (!response.isSuccessful()) {
                        deliver(l, response.code(), response.message(), null);
                        return;
                    }
                    // The body is read fully as a string and parsed as an object. Malformed JSON
                    // or an empty body ends in the catch below.
                    JsonObject answer = gson.fromJson(response.body().string(), JsonObject.class);
                    // A missing code counts as failure with Error_Code_1, so an answer must carry
                    // "code":0 to succeed.
                    int code = answer.has("code") ? answer.get("code").getAsInt() : ErrorCodeType.Error_Code_1.getId();
                    // A missing or null msg becomes "", so onFailure gets an empty message from
                    // such answers.
                    String msg = answer.has("msg") && !answer.get("msg").isJsonNull() ? answer.get("msg").getAsString() : "";
                    // Data is parsed into the listener's type only on code 0. On code 0 with no
                    // data field the listener gets onSuccess(null), which ResultListener.data
                    // reports as Error_Code_1.
                    T data = code == 0 && answer.has("data") ? gson.<T>fromJson(answer.get("data"), type) : null;
                    // A non-zero code is passed on unchanged: {"code":401,"msg":"x"} gives
                    // onFailure(401, "x").
                    deliver(l, code, msg, data);
                } catch (Exception e) {
                    // Unparseable JSON, data whose shape does not fit the type, and a missing body
                    // all arrive here and report Error_Code_1 with the exception message.
                    deliver(l, ErrorCodeType.Error_Code_1.getId(), e.getMessage(), null);
                } finally {
                    // Closing in finally releases the response whichever branch ran, including the
                    // early return for a non-2xx status.
                    response.close();
                }
            }
        });
    }

    /**
     * Success is decided by code 0 alone, not by data. A null listener gets nothing, and nothing
     * is posted.
     */
    private <T> void deliver(final IRequestListener<T> l, final int code, final String msg, final T data) {
        if (l == null) return;
        // Every outcome is posted to the main thread, including the file failure raised on the
        // caller's thread, so a listener runs only after post has returned.
        mainHandler.post(() -> {
            if (code == 0) l.onSuccess(data);
            else l.onFailure(code, msg);
        });
    }

    /**
     * The body holds only the params entries. Data must be a JSON array, with each element parsed
     * into a ServerEntity.
     */
    public void getBasicQueryServerSuper(Map<String, Object> params, IRequestListener<List<ServerEntity>> l) {
        post("basic/queryServer", list(ServerEntity.class), params, l);
    }

    public void getBasicQueryVersionSuper(Map<String, Object> params, IRequestListener<VersionEntity> l) {
        // Data is a single object parsed into VersionEntity, not a list.
        post("basic/queryVersion", VersionEntity.class, params, l);
    }

    public void getBasicRegisterPushSuper(Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        // The second map is nested under "body", not merged: params {"a":1} and body {"b":2} send
        // {"a":1,"body":{"b":2}}.
        post("basic/registerPush", Object.class, params, l, "body", body);
    }

    public void getBasicSmsCodeSuper(Map<String, Object> params, IRequestListener<BasicTradeDTO> l) {
        // No named field is added, so whatever the cloud needs must already be in params; data is
        // parsed into BasicTradeDTO.
        post("basic/smsCode", BasicTradeDTO.class, params, l);
    }

    public void queryBasicUserIsExistSuper(Map<String, Object> params, IRequestListener<Object> l) {
        // Typed as Object, so Gson gives data its plain form: objects as maps, arrays as lists,
        // numbers as Double.
        post("basic/queryUserIsExist", Object.class, params, l);
    }

    public void getUserLoginSuper(Map<String, Object> params, IRequestListener<UserTokenDTO> l) {
        // Everything sent comes from params; the login data is parsed into UserTokenDTO.
        post("user/login", UserTokenDTO.class, params, l);
    }

    public void getUserLogoutSuper(Map<String, Object> params, IRequestListener<Object> l) {
        post("user/logout", Object.class, params, l);
    }

    public void getUserRegisterSuper(Map<String, Object> params, IRequestListener<RegisterInfoEntity> l) {
        // Registration data comes back as one RegisterInfoEntity.
        post("user/register", RegisterInfoEntity.class, params, l);
    }

    public void getUserQuerySuper(Map<String, Object> params, IRequestListener<UserInfoEntity> l) {
        post("user/query", UserInfoEntity.class, params, l);
    }

    public void getUserModifySuper(Map<String, Object> params, IRequestListener<Object> l) {
        post("user/modify", Object.class, params, l);
    }

    public void getUserPhotoUploadSuper(File file, Map<String, Object> params, IRequestListener<Object> l) {
        // The file goes out as a base64 string under "file". It is read on the caller's thread
        // before the request, and a read error ends in onFailure without any HTTP call.
        post("user/photoUpload", Object.class, params, l, "file", file);
    }

    public void getUserPasswordFoundSuper(Map<String, Object> params, IRequestListener<Object> l) {
        post("user/passwordFound", Object.class, params, l);
    }

    public void getUserThridLoginSuper(Map<String, Object> params, IRequestListener<ThridUserEntity> l) {
        post("user/thridLogin", ThridUserEntity.class, params, l);
    }

    public void getUserThridBindSuper(Map<String, Object> params, IRequestListener<ThridUserInfoEntity> l) {
        // Binding data comes back as one ThridUserInfoEntity; all inputs travel in params.
        post("user/thridBind", ThridUserInfoEntity.class, params, l);
    }

    public void getUserTokenRefreshSuper(Map<String, Object> params, IRequestListener<TokenRefreshEntity> l) {
        // Refresh takes all its inputs from params; data becomes a TokenRefreshEntity.
        post("user/tokenRefresh", TokenRefreshEntity.class, params, l);
    }

    public void getUserMqttValidSuper(Map<String, Object> params, IRequestListener<Object> l) {
        post("user/mqttValid", Object.class, params, l);
    }

    public void getUserValidateTokenSuper(Map<String, Object> params, IRequestListener<TokenEntity> l) {
        // The validation answer is parsed into TokenEntity; a code other than 0 reaches onFailure
        // with the cloud's own code.
        post("user/validateToken", TokenEntity.class, params, l);
    }

    public void getProductQueryEnableAddSuper(Map<String, Object> params, IRequestListener<List<ProductEntity>> l) {
        // List answer: each array element becomes a ProductEntity through the List type built by
        // list().
        post("product/queryEnableAdd", list(ProductEntity.class), params, l);
    }

    public void getProductQueryInfoSuper(Map<String, Object> params, IRequestListener<List<ProductInfoEntity>> l) {
        // Product details are also an array, one ProductInfoEntity per element.
        post("product/queryInfo", list(ProductInfoEntity.class), params, l);
    }

    public void getProductQueryCommTypeSuper(Map<String, Object> params,
            IRequestListener<List<CommunicationEntity>> l) {
        post("product/queryCommType", list(CommunicationEntity.class), params, l);
    }

    public void getProductQueryCompanyInfoSuper(Map<String, Object> params, IRequestListener<List<CompanyEntity>> l) {
        post("product/queryCompanyInfo", list(CompanyEntity.class), params, l);
    }

    public void getProductAddUserMainDevSuper(long pid, long uid, Map<String, Object> params, UserMasterDevEntity body,
            IRequestListener<JsonElement> l) {
        // JsonElement keeps data as a raw tree of any shape. The body is params plus
        // {"pid":5,"uid":7,"body":{…entity fields…}} for pid 5 and uid 7.
        post("product/addUserMainDev", JsonElement.class, params, l, "pid", pid, "uid", uid, "body", body);
    }

    public void getProductAddUserSubDevSuper(long uid, Map<String, Object> params, UserSubDevEntity body,
            IRequestListener<JsonElement> l) {
        post("product/addUserSubDev", JsonElement.class, params, l, "uid", uid, "body", body);
    }

    public void getProductModifyUserDeviceSuper(long uid, String device_id, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        // uid and device_id identify the device at top level, and the change itself rides in the
        // nested body map.
        post("product/modifyUserDevice", Object.class, params, l, "uid", uid, "device_id", device_id, "body", body);
    }

    public void getProductUpdateUserEndPointSuper(long uid, String device_id, List<EndPointObjEntity> body, Map<String, Object> params,
            IRequestListener<Object> l) {
        // The endpoint list is serialized as a JSON array under "body"; an empty list sends
        // "body":[].
        post("product/updateUserEndPoint", Object.class, params, l, "uid", uid, "device_id", device_id, "body", body);
    }

    public void getProductDeleteUserEndPointSuper(long uid, String device_id, List<EndPointObjEntity> body, Map<String, Object> params,
            IRequestListener<Object> l) {
        post("product/deleteUserEndPoint", Object.class, params, l, "uid", uid, "device_id", device_id, "body", body);
    }

    public void getProductResetUserDevDskSuper(String device_id, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        // No uid field is added here, only device_id and the body map.
        post("product/resetUserDevDsk", Object.class, params, l, "device_id", device_id, "body", body);
    }

    public void getProductAddMainDevByProjectSuper(Map<String, Object> params, UserMasterDevEntity body,
            IRequestListener<JsonElement> l) {
        // Project variant: no uid or pid field, only the entity under body.
        post("product/addMainDevByProject", JsonElement.class, params, l, "body", body);
    }

    public void getProductAddSubDevByProjectSuper(Map<String, Object> params, UserSubDevEntity body,
            IRequestListener<JsonElement> l) {
        post("product/addSubDevByProject", JsonElement.class, params, l, "body", body);
    }

    public void getProductDeleteDevSuper(String device_id, Map<String, Object> params, IRequestListener<Object> l) {
        post("product/deleteDev", Object.class, params, l, "device_id", device_id);
    }

    public void getProductDeleteUserDevSuper(long uid, String device_id, Map<String, Object> params,
            IRequestListener<Object> l) {
        // Sends uid and device_id with no body; success carries no typed data.
        post("product/deleteUserDev", Object.class, params, l, "uid", uid, "device_id", device_id);
    }

    public void getProductQueryUserDevSuper(long uid, String device_id, Map<String, Object> params,
            IRequestListener<UserDevInfoEntity> l) {
        post("product/queryUserDev", UserDevInfoEntity.class, params, l, "uid", uid, "device_id", device_id);
    }

    public void getProductQueryUserDevListSuper(long room_id, long uid, Map<String, Object> params,
            IRequestListener<UserDevInfoListEntity> l) {
        // room_id and uid are both added, room first; the answer is a single UserDevInfoListEntity
        // object, not an array.
        post("product/queryUserDevList", UserDevInfoListEntity.class, params, l, "room_id", room_id, "uid", uid);
    }

    public void getProductQueryUserDevEndPointSuper(long uid, String device_id, Map<String, Object> params,
            IRequestListener<List<EndPointObjEntity>> l) {
        // Data must be an array; each element becomes an EndPointObjEntity.
        post("product/queryUserDevEndPoint", list(EndPointObjEntity.class), params, l,
                "uid", uid, "device_id", device_id);
    }

    public void getProductAddUserDevEndPointLinkSuper(List<LinkObjEntity> body, Map<String, Object> params,
            IRequestListener<Object> l) {
        post("product/addUserDevEndPointLink", Object.class, params, l, "body", body);
    }

    public void getProductQueryUserDevEndPointLinkSuper(Map<String, Object> params,
            IRequestListener<List<LinkObjEntity>> l) {
        // No named field is added, so any filter must come through params.
        post("product/queryUserDevEndPointLink", list(LinkObjEntity.class), params, l);
    }

    public void getProductModifyUserEndPointNameSuper(long uid, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        post("product/modifyUserEndPointName", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getProductQueryDeviceOwnerSuper(long uid, String device_id, Map<String, Object> params,
            IRequestListener<ProductOwnerEntity> l) {
        // Owner data for one device is a single ProductOwnerEntity.
        post("product/queryDeviceOwner", ProductOwnerEntity.class, params, l, "uid", uid, "device_id", device_id);
    }

    public void getProductDeleteDeviceOwnerSuper(long uid, String device_id, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        post("product/deleteDeviceOwner", Object.class, params, l, "uid", uid, "device_id", device_id, "body", body);
    }

    public void getProductQueryDeviceBaseInfoSuper(String device_id, Map<String, Object> params,
            IRequestListener<ProductBaseInfoEntity> l) {
        post("product/queryDeviceBaseInfo", ProductBaseInfoEntity.class, params, l, "device_id", device_id);
    }

    public void getProductModifyDevicePositionSuper(Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        post("product/modifyDevicePosition", Object.class, params, l, "body", body);
    }

    public void getProductNBDeviceControlSuper(Map<String, Object> params, MiLinkConrolNBEntity body,
            IRequestListener<Object> l) {
        // The control entity goes under body, serialized by Gson from its fields.
        post("product/nBDeviceControl", Object.class, params, l, "body", body);
    }

    public void getProductQueryUserDeviceStatusSuper(long uid, String device_id, Map<String, Object> params,
            IRequestListener<StatusEntity> l) {
        post("product/queryUserDeviceStatus", StatusEntity.class, params, l, "uid", uid, "device_id", device_id);
    }

    public void getProductQueryUserConfigInfoSuper(long uid, Map<String, Object> params,
            IRequestListener<UserConfigEntity> l) {
        post("product/queryUserConfigInfo", UserConfigEntity.class, params, l, "uid", uid);
    }

    public void getProductSetUserConfigInfoSuper(long uid, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        // The configuration changes ride in the body map next to uid.
        post("product/setUserConfigInfo", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getProductReportUserDeviceValueSuper(long uid, String device_id, EndPointEntity body, Map<String, Object> params,
            IRequestListener<Object> l) {
        post("product/reportUserDeviceValue", Object.class, params, l,
                "uid", uid, "device_id", device_id, "body", body);
    }

    public void getProductAddOrUpdateDouUserSuper(long uid, String device_id, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<DouIdEntity> l) {
        post("product/addOrUpdateDouUser", DouIdEntity.class, params, l,
                "uid", uid, "device_id", device_id, "body", body);
    }

    public void getProductQueryDouUserInfoSuper(long uid, String dou_id, Map<String, Object> params,
            IRequestListener<List<DouUserInfoEntity>> l) {
        // dou_id is sent as a string field next to uid; data is an array of DouUserInfoEntity.
        post("product/queryDouUserInfo", list(DouUserInfoEntity.class), params, l, "uid", uid, "dou_id", dou_id);
    }

    public void getProductSetScenePositionCommonSuper(long uid, Map<String, Object> params, PositionCommonEntity body,
            IRequestListener<Object> l) {
        post("product/setScenePositionCommon", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getProductSetDevPositionCommonSuper(long uid, Map<String, Object> params, PositionCommonEntity body,
            IRequestListener<Object> l) {
        post("product/setDevPositionCommon", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getProductSetPositionAreaSuper(long uid, Map<String, Object> params, PositionAreaEntity body,
            IRequestListener<Object> l) {
        post("product/setPositionArea", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getProductSetPositionDevTypeSuper(long uid, Map<String, Object> params, PositionDevTypeEntity body,
            IRequestListener<Object> l) {
        post("product/setPositionDevType", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getProductAddCommonSuper(long uid, Map<String, Object> params, CommonObjEntity body,
            IRequestListener<Object> l) {
        post("product/addCommon", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getProductDelCommonSuper(long uid, Map<String, Object> params, CommonObjEntity body,
            IRequestListener<Object> l) {
        post("product/delCommon", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getProductClearUserDataSuper(long uid, String device_id, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        // Clearing data sends uid, device_id and the body map together; no typed data comes back.
        post("product/clearUserData", Object.class, params, l, "uid", uid, "device_id", device_id, "body", body);
    }

    public void getProductQueryAepCommunitySuper(long uid, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<List<ProductAepCommunityEntity>> l) {
        post("product/queryAepCommunity", list(ProductAepCommunityEntity.class), params, l, "uid", uid, "body", body);
    }

    public void getProductAddOneSubdevSuper(long uid, Map<String, Object> params, UserSubDevEntity body,
            IRequestListener<UserMasterDevDataEntity> l) {
        // The answer is parsed into UserMasterDevDataEntity rather than kept as a raw tree like
        // the other add calls.
        post("product/addOneSubdev", UserMasterDevDataEntity.class, params, l, "uid", uid, "body", body);
    }

    public void queryUserDeviceHave(long uid, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Boolean> l) {
        // Data is read as Boolean: true or false in the answer become that value, and a missing
        // data field gives null.
        post("user/queryDeviceHave", Boolean.class, params, l, "uid", uid, "body", body);
    }

    public void getRoomAddUserRoomSuper(long uid, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<RoomDataEntity> l) {
        post("room/addUserRoom", RoomDataEntity.class, params, l, "uid", uid, "body", body);
    }

    public void getRoomPhotoUploadSuper(long room_id, File file, Map<String, Object> params,
            IRequestListener<Object> l) {
        // Room photo: room_id plus the file as base64 under "file"; no uid is added.
        post("room/photoUpload", Object.class, params, l, "room_id", room_id, "file", file);
    }

    public void getRoomQueryUserRoomSuper(long uid, Map<String, Object> params,
            IRequestListener<List<RoomInfoEntity>> l) {
        // Rooms come back as an array, one RoomInfoEntity per element.
        post("room/queryUserRoom", list(RoomInfoEntity.class), params, l, "uid", uid);
    }

    public void getRoomAddUserRoomMemberSuper(long uid, long room_id, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        post("room/addUserRoomMember", Object.class, params, l, "uid", uid, "room_id", room_id, "body", body);
    }

    public void getRoomQueryUserRoomMemberSuper(long uid, long room_id, Map<String, Object> params,
            IRequestListener<List<RoomMemberEntity>> l) {
        // Members of one room_id come back as an array of RoomMemberEntity.
        post("room/queryUserRoomMember", list(RoomMemberEntity.class), params, l, "uid", uid, "room_id", room_id);
    }

    public void getRoomDelUserRoomSuper(long uid, long room_id, Map<String, Object> params,
            IRequestListener<Object> l) {
        post("room/delUserRoom", Object.class, params, l, "uid", uid, "room_id", room_id);
    }

    public void getRoomSelectUserRoomSuper(long uid, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        post("room/selectUserRoom", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getRoomQueryCurrentRoomSuper(long uid, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<RoomCurrentEntity> l) {
        post("room/queryCurrentRoom", RoomCurrentEntity.class, params, l, "uid", uid, "body", body);
    }

    public void getSceneAddUserSceneSuper(long uid, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<SceneEntity> l) {
        // The new scene comes back as data parsed into SceneEntity.
        post("scene/addUserScene", SceneEntity.class, params, l, "uid", uid, "body", body);
    }

    public void getSceneModifyUserSceneSuper(long uid, long scene_id, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        // scene_id is the cloud scene id; uid, scene_id and body are added after params in that
        // order.
        post("scene/modifyUserScene", Object.class, params, l, "uid", uid, "scene_id", scene_id, "body", body);
    }

    public void getSceneDeleteUserSceneSuper(long uid, long scene_id, Map<String, Object> params,
            IRequestListener<Object> l) {
        post("scene/deleteUserScene", Object.class, params, l, "uid", uid, "scene_id", scene_id);
    }

    public void getScenePhotoUploadSuper(long uid, long scene_id, File file, Map<String, Object> params,
            IRequestListener<Object> l) {
        // Same file handling as the other uploads, keyed by uid and scene_id.
        post("scene/photoUpload", Object.class, params, l, "uid", uid, "scene_id", scene_id, "file", file);
    }

    public void getSceneQueryUserSceneSuper(long uid, Map<String, Object> params,
            IRequestListener<List<SceneEntity>> l) {
        // User scenes come back as an array of SceneEntity.
        post("scene/queryUserScene", list(SceneEntity.class), params, l, "uid", uid);
    }

    public void getSceneUpdateUserSceneActionSuper(long uid, long scene_id, List<ActionCloudEntity> body, Map<String, Object> params,
            IRequestListener<Object> l) {
        // Actions travel as a JSON array of ActionCloudEntity under body.
        post("scene/updateUserSceneAction", Object.class, params, l, "uid", uid, "scene_id", scene_id, "body", body);
    }

    public void getSceneCleanUserSceneActionSuper(long uid, long scene_id, Map<String, Object> params,
            IRequestListener<Object> l) {
        post("scene/cleanUserSceneAction", Object.class, params, l, "uid", uid, "scene_id", scene_id);
    }

    public void getSceneDeleteUserSceneDeviceSuper(long uid, long scene_id, String device_no, Map<String, Object> params,
            IRequestListener<Object> l) {
        // This scene call adds a device_no string field next to uid and scene_id.
        post("scene/deleteUserSceneDevice", Object.class, params, l,
                "uid", uid, "scene_id", scene_id, "device_no", device_no);
    }

    public void getSceneQueryUserSceneActionSuper(long uid, long scene_id, Map<String, Object> params,
            IRequestListener<List<ActionObjEntity>> l) {
        post("scene/queryUserSceneAction", list(ActionObjEntity.class), params, l, "uid", uid, "scene_id", scene_id);
    }

    public void getSceneBatchAddUserSceneSuper(long uid, List<SceneObjEntity> body, Map<String, Object> params,
            IRequestListener<List<SceneEntity>> l) {
        // Batch add sends a list of SceneObjEntity and expects a list of SceneEntity back.
        post("scene/batchAddUserScene", list(SceneEntity.class), params, l, "uid", uid, "body", body);
    }

    public void getSceneDeleteUserSceneActionSuper(long uid, long scene_id, List<ActionObjEntity> body, Map<String, Object> params,
            IRequestListener<Object> l) {
        // Removal sends the ActionObjEntity list itself under body, not the ActionCloudEntity form
        // used for updates.
        post("scene/deleteUserSceneAction", Object.class, params, l, "uid", uid, "scene_id", scene_id, "body", body);
    }

    public void getSceneQueryCommonSceneSuper(long uid, Map<String, Object> params,
            IRequestListener<List<SceneEntity>> l) {
        // Common scenes use the same SceneEntity list type as user scenes.
        post("scene/queryCommonScene", list(SceneEntity.class), params, l, "uid", uid);
    }

    public void getSceneAddCommonSceneSuper(long uid, Map<String, Object> params, CommonObjEntity body,
            IRequestListener<Object> l) {
        post("scene/addCommonScene", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getSceneDeleteCommonSceneSuper(long uid, Map<String, Object> params, CommonObjEntity body,
            IRequestListener<Object> l) {
        post("scene/deleteCommonScene", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getSceneQueryEndpointRelationSuper(long uid, Map<String, Object> params,
            IRequestListener<List<SceneEpRelationEntity>> l) {
        // Relations come back as an array of SceneEpRelationEntity; the endpoint to look up
        // travels in params.
        post("scene/queryEndpointRelation", list(SceneEpRelationEntity.class), params, l, "uid", uid);
    }

    public void getAreaAddUserRoomAreaSuper(long uid, long room_id, List<RoomAreaEntity> body, Map<String, Object> params,
            IRequestListener<Object> l) {
        // Areas are added as an array of RoomAreaEntity for one room_id.
        post("area/addUserRoomArea", Object.class, params, l, "uid", uid, "room_id", room_id, "body", body);
    }

    public void getAreaPhotoUploadSuper(long uid, long area_id, File file, Map<String, Object> params,
            IRequestListener<Object> l) {
        // area_id keys the upload, and the file is sent as base64 under "file".
        post("area/photoUpload", Object.class, params, l, "uid", uid, "area_id", area_id, "file", file);
    }

    public void getAreaDeleteUserRoomAreaSuper(long uid, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        post("area/deleteUserRoomArea", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getAreaModifyUserRoomAreaSuper(long uid, long area_id, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        post("area/modifyUserRoomArea", Object.class, params, l, "uid", uid, "area_id", area_id, "body", body);
    }

    public void getAreaQueryUserRoomAreaSuper(long uid, long room_id, Map<String, Object> params,
            IRequestListener<List<RoomAreaEntity>> l) {
        // Areas of one room_id come back as an array of RoomAreaEntity.
        post("area/queryUserRoomArea", list(RoomAreaEntity.class), params, l, "uid", uid, "room_id", room_id);
    }

    public void getAreaUpdateUserRoomAreaEndPointSuper(long uid, long area_id, List<String> body, Map<String, Object> params,
            IRequestListener<Object> l) {
        // body is a JSON array of strings, such as ["a","b"], sent for one area_id.
        post("area/updateUserRoomAreaEndPoint", Object.class, params, l,
                "uid", uid, "area_id", area_id, "body", body);
    }

    public void getAreaDeleteDeviceRoomAreaSuper(long uid, List<String> body, Map<String, Object> params,
            IRequestListener<Object> l) {
        post("area/deleteDeviceRoomArea", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getEventQueryEventListSuper(Map<String, Object> params, IRequestListener<List<EventEntity>> l) {
        post("event/queryEventList", list(EventEntity.class), params, l);
    }

    public void getEventQueryUserEventListSuper(long uid, Map<String, Object> params,
            IRequestListener<EventObjEntity> l) {
        // The answer is one EventObjEntity object rather than a list.
        post("event/queryUserEventList", EventObjEntity.class, params, l, "uid", uid);
    }

    public void getEventQueryUserNBEventListSuper(long uid, Map<String, Object> params,
            IRequestListener<List<NBEventDetailEntity>> l) {
        // The event records come back as an array of NBEventDetailEntity.
        post("event/queryUserNBEventList", list(NBEventDetailEntity.class), params, l, "uid", uid);
    }

    public void getEventQueryEventTypeListSuper(long uid, Map<String, Object> params,
            IRequestListener<List<EventTypeEntity>> l) {
        post("event/queryEventTypeList", list(EventTypeEntity.class), params, l, "uid", uid);
    }

    public void getEventQueryOssEventFileListSuper(long uid, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<List<EventOssFileListEntity>> l) {
        // Combines uid with a body map; data is an array of EventOssFileListEntity.
        post("event/queryOssEventFileList", list(EventOssFileListEntity.class), params, l, "uid", uid, "body", body);
    }

    public void getAutomationAddSuper(long uid, Map<String, Object> params, Automation1Entity body,
            IRequestListener<Object> l) {
        // The automation entity goes under body.
        post("automation/add", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getAutomationDeleteSuper(long uid, Map<String, Object> params, IRequestListener<Object> l) {
        // Sends no body, so the automation to remove must be named in params.
        post("automation/delete", Object.class, params, l, "uid", uid);
    }

    public void getAutomationUpdateSuper(long uid, Map<String, Object> params, Automation1Entity body,
            IRequestListener<Object> l) {
        post("automation/update", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getAutomationQuerySuper(long uid, Map<String, Object> params,
            IRequestListener<List<AutomationEntity>> l) {
        post("automation/query", list(AutomationEntity.class), params, l, "uid", uid);
    }

    public void getAutomationQueryEndpointRelationSuper(long uid, Map<String, Object> params,
            IRequestListener<List<AutomationEntity>> l) {
        // Relations come back as an array of AutomationEntity, the same element type as the plain
        // query.
        post("automation/queryEndpointRelation", list(AutomationEntity.class), params, l, "uid", uid);
    }

    public void getPublicQueryResourcesListSuper(Map<String, Object> params,
            IRequestListener<List<ResourceEntity>> l) {
        // No uid is added; the body holds only the params entries.
        post("public/queryResourcesList", list(ResourceEntity.class), params, l);
    }

    public void getStatisticsQueryHistoryElecSuper(long uid, String endpoint_id, Map<String, Object> params,
            IRequestListener<HistoryElecEntity> l) {
        // endpoint_id is a string field; data is one HistoryElecEntity.
        post("statistics/queryHistoryElec", HistoryElecEntity.class, params, l,
                "uid", uid, "endpoint_id", endpoint_id);
    }

    public void getStatisticsQueryCurrentElecSuper(long uid, String endpoint_id, Map<String, Object> params,
            IRequestListener<StatisticsEntity> l) {
        post("statistics/queryCurrentElec", StatisticsEntity.class, params, l,
                "uid", uid, "endpoint_id", endpoint_id);
    }

    public void getStatisticsQueryCurrentEnvirSuper(long uid, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<StatisticsEntity> l) {
        post("statistics/queryCurrentEnvir", StatisticsEntity.class, params, l, "uid", uid, "body", body);
    }

    public void getServicesUserSeviceSuper(long uid, long service_id, Map<String, Object> params,
            IRequestListener<List<CommunityUserServiceEntity>> l) {
        // service_id is a number next to uid; data is an array of CommunityUserServiceEntity.
        post("services/userSevice", list(CommunityUserServiceEntity.class), params, l,
                "uid", uid, "service_id", service_id);
    }

    public void getServicesQueryUserPrivateServiceSuper(long uid, Map<String, Object> params,
            IRequestListener<List<CommunityUserPrivateServiceEntity>> l) {
        // Private services come back as an array; only uid is added.
        post("services/queryUserPrivateService", list(CommunityUserPrivateServiceEntity.class), params, l,
                "uid", uid);
    }

    public void getServicesAddUserPrivateServiceItemsSuper(long uid, long service_id, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<CommunityPrivateServiceIdEntity> l) {
        // The new item's id comes back as one CommunityPrivateServiceIdEntity.
        post("services/addUserPrivateServiceItems", CommunityPrivateServiceIdEntity.class, params, l,
                "uid", uid, "service_id", service_id, "body", body);
    }

    public void getServicesModifyUserPrivateServiceItemsSuper(long uid, long user_id, long item_id, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        // Three numeric ids go out, uid, user_id and item_id, followed by body.
        post("services/modifyUserPrivateServiceItems", Object.class, params, l,
                "uid", uid, "user_id", user_id, "item_id", item_id, "body", body);
    }

    public void getServicesDeleteUserPrivateServiceItemsSuper(long uid, long user_id, long item_id, Map<String, Object> params,
            IRequestListener<Object> l) {
        post("services/deleteUserPrivateServiceItems", Object.class, params, l,
                "uid", uid, "user_id", user_id, "item_id", item_id);
    }

    public void getServicesQueryUserLicenseForVChipSuper(long uid, long item_id, Map<String, Object> params,
            IRequestListener<List<CommunityVChipServiceEntity>> l) {
        // Licences for one item_id come back as an array of CommunityVChipServiceEntity.
        post("services/queryUserLicenseForVChip", list(CommunityVChipServiceEntity.class), params, l,
                "uid", uid, "item_id", item_id);
    }

    public void getServicesDeleteUserLicenseForVChipSuper(long uid, long item_id, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        // item_id sits at top level, and the rest of the request is in body.
        post("services/deleteUserLicenseForVChip", Object.class, params, l,
                "uid", uid, "item_id", item_id, "body", body);
    }

    public void getServicesAddOrUpdateItemOwnUserSuper(long uid, long item_id, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<CommunityDouItemEntity> l) {
        // Answer data is one CommunityDouItemEntity.
        post("services/addOrUpdateItemOwnUser", CommunityDouItemEntity.class, params, l,
                "uid", uid, "item_id", item_id, "body", body);
    }

    public void getServicesQueryItemOwnUserSuper(long uid, long device_own_user_id, Map<String, Object> params,
            IRequestListener<List<CommunityLockItemUserEntity>> l) {
        // The user id travels as device_own_user_id, a number.
        post("services/queryItemOwnUser", list(CommunityLockItemUserEntity.class), params, l,
                "uid", uid, "device_own_user_id", device_own_user_id);
    }

    public void getServicesDeleteItemOwnUserSuper(long uid, long device_own_user_id, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        // Deleting sends device_own_user_id together with a body map.
        post("services/deleteItemOwnUser", Object.class, params, l,
                "uid", uid, "device_own_user_id", device_own_user_id, "body", body);
    }

    public void getServicesBatchDeleteItemOwnUserDataSuper(long uid, long device_own_user_id, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        // Same keys as the delete above; the body map carries what to remove in bulk.
        post("services/batchDeleteItemOwnUserData", Object.class, params, l,
                "uid", uid, "device_own_user_id", device_own_user_id, "body", body);
    }

    public void getServicesBatchSaveItemOwnUserSuper(long uid, List<CommunityLockItemEntity> body, Map<String, Object> params,
            IRequestListener<Object> l) {
        // The whole batch is one JSON array under body.
        post("services/batchSaveItemOwnUser", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getServicesQueryAllUserCommunityDevSuper(long uid, Map<String, Object> params,
            IRequestListener<List<CommunityAllUserServiceEntity>> l) {
        // All community devices come back as an array; only uid is added.
        post("services/queryAllUserCommunityDev", list(CommunityAllUserServiceEntity.class), params, l, "uid", uid);
    }

    public void getServicesYunAccountSuper(long uid, Map<String, Object> params,
            IRequestListener<DongUserAccountEntity> l) {
        // The account comes back as one DongUserAccountEntity.
        post("services/yunAccount", DongUserAccountEntity.class, params, l, "uid", uid);
    }

    public void requestServicesQueryIpcList(long uid, long lock_id, Map<String, Object> params,
            IRequestListener<IpcListEntity> l) {
        // lock_id selects the lock; data is a single IpcListEntity.
        post("services/queryIpcList", IpcListEntity.class, params, l, "uid", uid, "lock_id", lock_id);
    }

    public void getServicesQueryPrivateItemDataSuper(long uid, Map<String, Object> params, Map<String, Object> body,
            IRequestListener<List<CommunityPrivatveItemDataEntity>> l) {
        // The query filters ride in the body map; data is an array of
        // CommunityPrivatveItemDataEntity.
        post("services/queryPrivateItemData", list(CommunityPrivatveItemDataEntity.class), params, l,
                "uid", uid, "body", body);
    }

    public void getServicesReportPrivateItemDataSuper(long uid, List<CommunityUserPrivateServiceDataEntity> body, Map<String, Object> params,
            IRequestListener<Object> l) {
        // The reported records go out as an array under body.
        post("services/reportPrivateItemData", Object.class, params, l, "uid", uid, "body", body);
    }

    public void getCommunityQueryRoomPersonSuper(long uid, Map<String, Object> params,
            IRequestListener<List<CommunityRoomInfoEntity>> l) {
        // People per room come back as an array of CommunityRoomInfoEntity.
        post("community/queryRoomPerson", list(CommunityRoomInfoEntity.class), params, l, "uid", uid);
    }

    public void getCommunityRegisterRoomPersonSuper(long uid, long community_id, long room_id, File file_face, File file_idcard, Map<String, Object> params,
            IRequestListener<Object> l) {
        // Two files are read in order, face then id card, before sending. If either read fails, no
        // request is made and the listener gets a single Error_Code_1 failure.
        post("community/registerRoomPerson", Object.class, params, l,
                "uid", uid, "community_id", community_id, "room_id", room_id, "file_face", file_face, "file_idcard", file_idcard);
    }

    public void getCommunityRegisterRoomPersonFaceSuper(long uid, File file, Map<String, Object> params,
            IRequestListener<Object> l) {
        // One face image goes under "file" with uid.
        post("community/registerRoomPersonFace", Object.class, params, l, "uid", uid, "file", file);
    }

    public void getCommunityQuerySeviceListSuper(long uid, Map<String, Object> params,
            IRequestListener<List<CommunityServiceListEntity>> l) {
        // The service list comes back as an array of CommunityServiceListEntity.
        post("community/querySeviceList", list(CommunityServiceListEntity.class), params, l, "uid", uid);
    }

    public void getCommunityDeleteRoomPersonPhotoSuper(long uid, Map<String, Object> params,
            IRequestListener<Object> l) {
        // Carries only uid and params, with no file or body.
        post("community/deleteRoomPersonPhoto", Object.class, params, l, "uid", uid);
    }

    public void getBuglyRedCodeErrorUpdataSuper(Map<String, Object> params, IRequestListener<Object> l) {
        // Sends only the params entries; success carries no typed data.
        post("bugly/redCodeErrorUpdata", Object.class, params, l);
    }

    public void getEzvizAccountLoginSuper(Map<String, Object> params, Map<String, Object> body,
            IRequestListener<EzvizAcountEntity> l) {
        // Account data comes back as one object, and the request details ride in the body map.
        post("ezviz/accountLogin", EzvizAcountEntity.class, params, l, "body", body);
    }

    public void getEzvizAccountRegisterSuper(Map<String, Object> params, Map<String, Object> body,
            IRequestListener<EzvizAcountEntity> l) {
        post("ezviz/accountRegister", EzvizAcountEntity.class, params, l, "body", body);
    }

    public void getEzvizAddDeviceSuper(Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        // Adding and deleting a device both send only params plus a body map and carry no typed
        // data back.
        post("ezviz/addDevice", Object.class, params, l, "body", body);
    }

    public void getEzvizDelDeviceSuper(Map<String, Object> params, Map<String, Object> body,
            IRequestListener<Object> l) {
        post("ezviz/delDevice", Object.class, params, l, "body", body);
    }

    public void getEzvizQueryAlarmEventSuper(Map<String, Object> params, Map<String, Object> body,
            IRequestListener<EzvizAlarmEventPage> l) {
        // Data is one page object, not a list.
        post("ezviz/queryAlarmEvent", EzvizAlarmEventPage.class, params, l, "body", body);
    }

    public void requestTuyaAccountRegister(Map<String, Object> params, Map<String, Object> body,
            IRequestListener<TuyaAcountEntity> l) {
        // Registration and the query below share one account entity type for data.
        post("tuya/accountRegister", TuyaAcountEntity.class, params, l, "body", body);
    }

    public void requestTuyaAccountQuery(Map<String, Object> params, Map<String, Object> body,
            IRequestListener<TuyaAcountEntity> l) {
        post("tuya/accountQuery", TuyaAcountEntity.class, params, l, "body", body);
    }

    public void requestTuyaUserDevice(Map<String, Object> params, Map<String, Object> body,
            IRequestListener<List<TuyaDeviceEntity>> l) {
        // The device answer must be an array; each element is parsed into the device entity type.
        post("tuya/userDevice", list(TuyaDeviceEntity.class), params, l, "body", body);
    }
}
