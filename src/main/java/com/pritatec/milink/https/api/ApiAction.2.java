/*
 * Wraps the account, token, product and device calls of ApiImpl so that callers supply plain
 * arguments and one listener, and never build request maps themselves. Each method reads the user
 * token stored in the MLConfig singleton, checks its inputs, and fails early through the listener
 * with an ErrorCodeType id and an empty description. Otherwise it puts the access token and
 * arguments into maps, calls ApiImpl, and passes the result on through an inner listener. The
 * bind, refresh and validate methods write the token that the product and device methods later
 * read. A bind or validate call must therefore succeed first, or those methods stop with
 * Error_Code_401 or Error_Code_402.
 */
package com.pritatec.milink.https.api;
import com.google.gson.JsonElement;
import com.pritatec.milink.apis.ErrorCodeType;
import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.entity.CommunicationEntity;
import com.pritatec.milink.https.entity.CompanyEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.https.entity.ProductEntity;
import com.pritatec.milink.https.entity.ProductInfoEntity;
import com.pritatec.milink.https.entity.ProductJsonEntity;
import com.pritatec.milink.https.entity.ProductSubEntity;
import com.pritatec.milink.https.entity.ThridUserInfoEntity;
import com.pritatec.milink.https.entity.TokenEntity;
import com.pritatec.milink.https.entity.TokenRefreshEntity;
import com.pritatec.milink.https.entity.UserMasterDevDataEntity;
import com.pritatec.milink.https.entity.UserMasterDevEntity;
import com.pritatec.milink.https.entity.UserSubDevEntity;
import com.pritatec.milink.https.util.JsonUtil;
import com.pritatec.milink.https.util.StringUtils;
import com.pritatec.milink.platform.entity.UserTokenDTO;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Static helpers that build request parameters for user, token, product and device calls,
// send them through ApiImpl, and relay the results to a caller-supplied listener while
// updating the stored user token.
public class ApiAction {


    /**
     * Binds a third-party account using a verification code, which is the only bind overload that
     * sends tran_id and verify_code. On success it copies id, private key, access token, refresh
     * token and expiry into the stored token before notifying the caller.
     */
    public static void actionUserThridBindSuper(final String account, String clientId, String clientSecret, final String code, final String key, final String platform, final String regionNo, final ApiInterface.IRequestListener<ThridUserInfoEntity> listener) {
        // Every argument except regionNo is required. For example, code "" makes the listener
        // receive onFailure(Error_Code_2 id, "") and no request is made. A null listener is
        // allowed, and the method then returns silently.
        if (StringUtils.isEmpty(account) ||
                StringUtils.isEmpty(clientId) ||
                StringUtils.isEmpty(clientSecret) ||
                StringUtils.isEmpty(code) ||
                StringUtils.isEmpty(key) ||
                StringUtils.isEmpty(platform)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        // The transaction id is read from MLConfig's basic trade at call time, so whatever value
        // is stored when this method runs is what gets sent.
        params.put("tran_id", MLConfig.getInstance().getBasicTrade().getTranId());
        params.put("verify_code", code);
        params.put("user_key", key);
        params.put("user_platform", platform);
        // The country key is added only for a non-empty regionNo, so the request leaves it out
        // instead of sending an empty value.
        if (!StringUtils.isEmpty(regionNo)) {
            params.put("country", regionNo);
        }

        // The inner listener stands between ApiImpl and the caller so the token can be stored
        // first. The request is sent, and the token updated, even when the caller passed a null
        // listener.
        ApiImpl.getInstance().getUserThridBindSuper(params, new ApiInterface.IRequestListener<ThridUserInfoEntity>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(ThridUserInfoEntity entity) {
                // The fields are set in place on the token object MLConfig already holds instead
                // of replacing it. Because this happens before listener.onSuccess, code in the
                // caller's callback that reads MLConfig sees the new values.
                MLConfig.getInstance().getUserToken().setId(entity.getId());
                MLConfig.getInstance().getUserToken().setPrivateKey(entity.getPrivate_key());
                MLConfig.getInstance().getUserToken().setAccessToken(entity.getAccess_token());
                MLConfig.getInstance().getUserToken().setRefreshToken(entity.getRefresh_token());
                MLConfig.getInstance().getUserToken().setExpireSecond(entity.getExpire_second());

                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }
        });
    }


    /**
     * Same bind endpoint without a verification code. Only account, client_id, client_secret,
     * user_key, user_platform and an optional country are sent, with no tran_id or verify_code.
     */
    public static void actionUserThridBindSuper(String account, String clientId, String clientSecret, String key, String platform, String regionNo, final ApiInterface.IRequestListener<ThridUserInfoEntity> listener) {

        if (StringUtils.isEmpty(account) ||
                StringUtils.isEmpty(clientId) ||
                StringUtils.isEmpty(clientSecret) ||
                StringUtils.isEmpty(key) ||
                StringUtils.isEmpty(platform)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("client_id", clientId);
        map.put("client_secret", clientSecret);
        map.put("user_key", key);
        map.put("user_platform", platform);
        if (!StringUtils.isEmpty(regionNo)) {
            map.put("country", regionNo);
        }

        ApiImpl.getInstance().getUserThridBindSuper(map, new ApiInterface.IRequestListener<ThridUserInfoEntity>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(ThridUserInfoEntity entity) {
                // Same in-place token update as the code-based overload, done before the caller is
                // notified.
                MLConfig.getInstance().getUserToken().setId(entity.getId());
                MLConfig.getInstance().getUserToken().setPrivateKey(entity.getPrivate_key());
                MLConfig.getInstance().getUserToken().setAccessToken(entity.getAccess_token());
                MLConfig.getInstance().getUserToken().setRefreshToken(entity.getRefresh_token());
                MLConfig.getInstance().getUserToken().setExpireSecond(entity.getExpire_second());

                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }
        });
    }


    /**
     * Exchanges a refresh token for new tokens. refreshToken is not checked, so null or empty is
     * put into the map as is. On success only the access token, refresh token and expiry change,
     * while the stored id and private key stay as they were.
     */
    public static void actionUserTokenRefreshSuper(String refreshToken, final ApiInterface.IRequestListener<TokenRefreshEntity> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("refresh_token", refreshToken);

        ApiImpl.getInstance().getUserTokenRefreshSuper(params, new ApiInterface.IRequestListener<TokenRefreshEntity>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(TokenRefreshEntity entity) {
                // The new refresh token replaces the one just used, so a later refresh must use
                // the value stored here, not the argument passed in.
                MLConfig.getInstance().getUserToken().setAccessToken(entity.getAccess_token());
                MLConfig.getInstance().getUserToken().setRefreshToken(entity.getRefresh_token());
                MLConfig.getInstance().getUserToken().setExpireSecond(entity.getExpire_second());

                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }

        });
    }


    /**
     * Checks the stored access token with the server. A missing token object or an empty token
     * fails with Error_Code_402 before any request is made.
     */
    public static void actionUserMqttValidSuper(final ApiInterface.IRequestListener<Object> listener) {
        String accessToken = "";
        // Before any login the token object can be null. accessToken then stays "" and fails the
        // check below.
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);


        // The caller's listener goes straight to ApiImpl without a wrapper, so nothing is stored
        // here. A null listener is passed on as is.
        ApiImpl.getInstance().getUserMqttValidSuper(map, listener);
    }


    /**
     * Validates a caller-supplied token for an account. account, client_id and access_token are
     * always put into the map, even when null. Coordinates are optional.
     */
    public static void actionUserValidateTokenSuper(String account, String lng, String lat, String clientId, String accessToken, final ApiInterface.IRequestListener<TokenEntity> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        // Coordinates are sent only as a pair. For example, lng "120.1" with lat "" sends neither
        // key.
        if (!StringUtils.isEmpty(lng) && !StringUtils.isEmpty(lat)) {
            params.put("lng", lng);
            params.put("lat", lat);
        }
        params.put("client_id", clientId);
        params.put("access_token", accessToken);


        ApiImpl.getInstance().getUserValidateTokenSuper(params, new ApiInterface.IRequestListener<TokenEntity>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(TokenEntity entity) {
                // Only a response of type 1 replaces the stored token with a new UserTokenDTO
                // built from the response. Any other type leaves MLConfig untouched but still
                // reports success. Because this replaces the object instead of updating it,
                // references to the old token keep the old values.
                if (entity.getType() == 1) {
                    UserTokenDTO dto = new UserTokenDTO();
                    dto.setId(entity.getId());
                    dto.setPrivateKey(entity.getPrivate_key());
                    dto.setAccessToken(entity.getAccess_token());
                    dto.setRefreshToken(entity.getRefresh_token());
                    dto.setExpireSecond(entity.getExpire_second());


                    MLConfig.getInstance().setUserToken(dto);
                }

                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }

        });
    }


    /**
     * Lists the products that can be added under pid and reduces them to model id and attribute
     * URL pairs. The stored token is read without an emptiness check, so with no login the request
     * goes out with access_token "".
     */
    public static void actionProductQueryEnableAddSuper(long pid, final ApiInterface.IRequestListener<List<ProductJsonEntity>> listener) {
        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }


        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("pid", pid);


        ApiImpl.getInstance().getProductQueryEnableAddSuper(map, new ApiInterface.IRequestListener<List<ProductEntity>>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(List<ProductEntity> list) {
                // The tree is flattened in order, each product followed by its sub types. Only
                // entries with a non-null, non-empty attr_url are kept. For example, product A
                // with a URL whose subs are B with a URL and C with "" gives [A, B].
                List<ProductJsonEntity> jsonList = new ArrayList<>();
                for (ProductEntity productEntity : list) {
                    if (productEntity.getAttr_url() != null && !productEntity.getAttr_url().equals("")) {
                        ProductJsonEntity jsonEntity = new ProductJsonEntity();
                        jsonEntity.setModelid(productEntity.getModelid());
                        jsonEntity.setAttr_url(productEntity.getAttr_url());

                        jsonList.add(jsonEntity);
                    }

                    // A null sub_type list is skipped, and an empty one adds nothing. The parent's
                    // own URL is tested separately, so sub types with URLs are kept even when the
                    // parent has none.
                    if (productEntity.getSub_type() != null) {
                        for (ProductSubEntity subEntity : productEntity.getSub_type()) {
                            if (subEntity.getAttr_url() != null && !subEntity.getAttr_url().equals("")) {
                                ProductJsonEntity jsonEntity = new ProductJsonEntity();
                                jsonEntity.setModelid(subEntity.getModelid());
                                jsonEntity.setAttr_url(subEntity.getAttr_url());

                                jsonList.add(jsonEntity);
                            }
                        }
                    }
                }

                // When no entry has a URL the caller gets an empty list through onSuccess, not a
                // failure.
                if (listener != null) {
                    listener.onSuccess(jsonList);
                }
            }

        });
    }


    /**
     * Queries product info for a model id and uuid and passes the list through unchanged. As with
     * the enable-add query, an empty stored token is sent rather than rejected.
     */
    public static void actionProductQueryInfoSuper(String modelid, String uuid, final ApiInterface.IRequestListener<List<ProductInfoEntity>> listener) {

        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }


        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("modelid", modelid);
        map.put("uuid", uuid);


        ApiImpl.getInstance().getProductQueryInfoSuper(map, new ApiInterface.IRequestListener<List<ProductInfoEntity>>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(List<ProductInfoEntity> list) {
                if (listener != null) {
                    listener.onSuccess(list);
                }
            }
        });
    }


    /**
     * Queries communication types by commmodid. The stored token is read, the int id is boxed into
     * the map, and the list is passed through unchanged.
     */
    public static void actionProductQueryCommTypeSuper(int commmodid, final ApiInterface.IRequestListener<List<CommunicationEntity>> listener) {

        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }


        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("commmodid", commmodid);


        ApiImpl.getInstance().getProductQueryCommTypeSuper(map, new ApiInterface.IRequestListener<List<CommunicationEntity>>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(List<CommunicationEntity> list) {
                if (listener != null) {
                    listener.onSuccess(list);
                }
            }
        });
    }


    /**
     * Queries company info by companyid with the same token read and pass-through as the other
     * product queries.
     */
    public static void actionProductQueryCompanyInfoSuper(int companyid, final ApiInterface.IRequestListener<List<CompanyEntity>> listener) {
        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }


        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("companyid", companyid);


        ApiImpl.getInstance().getProductQueryCompanyInfoSuper(map, new ApiInterface.IRequestListener<List<CompanyEntity>>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(List<CompanyEntity> list) {
                if (listener != null) {
                    listener.onSuccess(list);
                }
            }
        });
    }


    /**
     * Adds a main device under product pid for the stored user. The user id is checked first,
     * giving Error_Code_401, and the token second, giving Error_Code_402. A missing token object
     * therefore always reports Error_Code_401.
     */
    public static void actionProductAddUserMainDevSuper(long pid, UserMasterDevEntity entity, final ApiInterface.IRequestListener<UserMasterDevDataEntity> listener) {

        long uid = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            uid = MLConfig.getInstance().getUserToken().getId();
        }
        // The uid defaults to 0 when no token object exists, and any id at or below zero is
        // refused. For example, a stored id of 0 fails here even when an access token is present.
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }


        // Only the access token goes in the query map. pid, uid and the device entity are handed
        // to ApiImpl as separate arguments.
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);


        ApiImpl.getInstance().getProductAddUserMainDevSuper(pid, uid, map, entity, new ApiInterface.IRequestListener<JsonElement>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(JsonElement data) {
                // The raw JsonElement is converted with JsonUtil into UserMasterDevDataEntity
                // before forwarding. This local variable hides the method parameter of the same
                // name.
                UserMasterDevDataEntity entity = JsonUtil.toObjectByJsonElement(data, UserMasterDevDataEntity.class);

                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }
        });
    }


    /**
     * Adds a sub device for the stored user with the same uid-then-token checks as the main-device
     * call. The raw JsonElement from the server is forwarded as the success value, with no
     * conversion.
     */
    public static void actionProductAddUserSubDevSuper(UserSubDevEntity entity, final ApiInterface.IRequestListener<Object> listener) {

        long uid = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            uid = MLConfig.getInstance().getUserToken().getId();
        }
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);


        ApiImpl.getInstance().getProductAddUserSubDevSuper(uid, map, entity, new ApiInterface.IRequestListener<JsonElement>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(JsonElement data) {

                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });

    }


    /**
     * Renames a device and optionally sets its push flag. The checks run in order: uid
     * (Error_Code_401), then token (Error_Code_402), then name (Error_Code_2). The first one that
     * fails is the only one reported.
     */
    public static void actionProductModifyUserDeviceSuper(String deviceid, String name, String pushEnable, final ApiInterface.IRequestListener<Object> listener) {
        long uid = 0;
        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            uid = MLConfig.getInstance().getUserToken().getId();
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);

        // Name is required even when only the push flag should change, so a push-only update with
        // an empty name fails with Error_Code_2.
        if (StringUtils.isEmpty(name)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }
        // The name's bytes in the platform default charset are decoded again as UTF-8. Where the
        // default charset is UTF-8 this gives back the same text.
        String nameString = new String(name.getBytes(), StandardCharsets.UTF_8);

        Map<String, Object> bodyMap = new HashMap<>();
        if (!StringUtils.isEmpty(nameString)) {
            bodyMap.put("name", nameString);
        }
        // accept_push is added only when non-empty, so the body may hold only the name.
        if (!StringUtils.isEmpty(pushEnable)) {
            bodyMap.put("accept_push", pushEnable);
        }


        ApiImpl.getInstance().getProductModifyUserDeviceSuper(uid, deviceid, map, bodyMap, listener);
    }

    /**
     * Updates a device's endpoints for the stored user after the uid and token checks. deviceid
     * and the entity list are not checked and are passed to ApiImpl as given, and the caller's
     * listener is passed directly.
     */
    public static void actionProductUpdateUserEndPointSuper(String deviceid, List<EndPointObjEntity> entitys, final ApiInterface.IRequestListener<Object> listener) {

        long uid = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            uid = MLConfig.getInstance().getUserToken().getId();
        }
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);


        ApiImpl.getInstance().getProductUpdateUserEndPointSuper(uid, deviceid, entitys, params, listener);
    }

    /**
     * Deletes endpoints with the same uid-then-token checks and direct pass-through as the update
     * call. Only the ApiImpl method called differs.
     */
    public static void actionProductDeleteUserEndPointSuper(String deviceid, List<EndPointObjEntity> entitys, final ApiInterface.IRequestListener<Object> listener) {

        long uid = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            uid = MLConfig.getInstance().getUserToken().getId();
        }
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);


        ApiImpl.getInstance().getProductDeleteUserEndPointSuper(uid, deviceid, entitys, params, listener);
    }

    /**
     * Resets a device's dsk. A valid uid is required even though it is not sent. An empty dsk
     * leaves the body map empty, and the request is still made.
     */
    public static void actionProductResetUserDevDskSuper(String deviceid, String dsk, final ApiInterface.IRequestListener<Object> listener) {

        long uid = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            uid = MLConfig.getInstance().getUserToken().getId();
        }
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);

        Map<String, Object> bodyMap = new HashMap<>();
        if (!StringUtils.isEmpty(dsk)) {
            bodyMap.put("dsk", dsk);
        }

        // Unlike the endpoint calls, the uid is not passed to ApiImpl here, only deviceid, the
        // token map and the body.
        ApiImpl.getInstance().getProductResetUserDevDskSuper(deviceid, params, bodyMap, listener);
    }


    /**
     * Adds a main device by project using only the access token, with no uid check, so it works
     * whenever a token is stored. The response is converted to UserMasterDevDataEntity the same
     * way as in the per-user add.
     */
    public static void actionProductAddMainDevByProjectSuper(UserMasterDevEntity entity, final ApiInterface.IRequestListener<UserMasterDevDataEntity> listener) {
        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);


        ApiImpl.getInstance().getProductAddMainDevByProjectSuper(params, entity, new ApiInterface.IRequestListener<JsonElement>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(JsonElement data) {
                // Uses the same JsonUtil conversion as the per-user add, and again the local hides
                // the parameter named entity.
                UserMasterDevDataEntity entity = JsonUtil.toObjectByJsonElement(data, UserMasterDevDataEntity.class);

                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }
        });
    }


}
