/*
 * Gates each product and device request on the login state held in MLConfig's shared user token,
 * then delegates the call to the ApiImpl singleton. Checks run in a fixed order and stop at the
 * first failure: user id first (Error_Code_401), then access token (Error_Code_402), then required
 * arguments (Error_Code_2). Each failure is reported through the caller's listener before any
 * request starts. On success a new query map always starts with access_token, and some actions add
 * a body map holding only the optional fields that carry a value. Results return either through a
 * thin null-guarding listener or by handing the caller's listener to ApiImpl unchanged.
 */
package com.pritatec.milink.https.api;

import com.google.gson.JsonElement;
import com.pritatec.milink.apis.ErrorCodeType;
import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.api.ApiInterface.IRequestListener;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.https.entity.LinkObjEntity;
import com.pritatec.milink.https.entity.MiLinkConrolEntity;
import com.pritatec.milink.https.entity.MiLinkConrolNBEntity;
import com.pritatec.milink.https.entity.ProductBaseInfoEntity;
import com.pritatec.milink.https.entity.ProductOwnerEntity;
import com.pritatec.milink.https.entity.StatusEntity;
import com.pritatec.milink.https.entity.UserConfigEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.https.entity.UserDevInfoListEntity;
import com.pritatec.milink.https.entity.UserSubDevEntity;
import com.pritatec.milink.https.util.JsonUtil;
import com.pritatec.milink.https.util.StringUtils;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Product and device API actions. Each action reads the current user's token and id,
 * checks the inputs, builds the request parameters and hands the call to ApiImpl,
 * forwarding the result to the caller's listener.
 */
public class ApiAction {

    /**
     * 添加子设备信息
     */
    public static void actionProductAddSubDevByProjectSuper(UserSubDevEntity element,
                                                            final IRequestListener<Object> listener) {
        // The token starts as an empty string, so a missing user token object fails the same
        // emptiness check as an empty access token, and no request is built.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                // The failure is delivered synchronously on the calling thread with an empty
                // message, and the early return keeps ApiImpl from being reached.
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        // A new map is built on every call, so separate actions never share parameter state;
        // access_token is the only query entry here, and element is passed to ApiImpl as the
        // payload without a null check.
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // The anonymous listener adapts ApiImpl's JsonElement result to the caller's Object
        // listener and checks for a null caller listener before each callback, so passing null
        // just discards the outcome.
        ApiImpl.getInstance().getProductAddSubDevByProjectSuper(params, element, new IRequestListener<JsonElement>() {
            @Override
            public void onFailure(int statusCode, String errorContent) {
                if (listener != null) {
                    listener.onFailure(statusCode, errorContent);
                }
            }

            @Override
            public void onSuccess(JsonElement response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * 设备删除
     */
    public static void actionProductDeleteDevSuper(String deviceId, final IRequestListener<Object> listener) {
        // Only the access token is required for this delete; no user id is read or sent, unlike
        // the user-scoped delete that follows.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // deviceId is not checked before this call, and the caller's listener goes to ApiImpl
        // directly instead of through a null-checking wrapper, so what happens with a null
        // listener depends on ApiImpl.
        ApiImpl.getInstance().getProductDeleteDevSuper(deviceId, params, listener);
    }

    /**
     * 自己 设备删除
     */
    public static void actionProductDeleteUserDevSuper(String deviceId,
                                                       final IRequestListener<Object> listener) {
        // The id defaults to 0, so a missing user token object and any non-positive id both fail
        // the check below; for example, an id of 0 or -1 yields Error_Code_401.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        // The token is read again from MLConfig rather than in the same block as the id; because
        // the id check runs first, a session with neither value reports Error_Code_401, never 402.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // userId and deviceId reach ApiImpl as separate arguments while params carries only the
        // token; deviceId is not validated in this action.
        ApiImpl.getInstance().getProductDeleteUserDevSuper(userId, deviceId, params, listener);
    }

    /**
     * 自己 设备信息查询
     */
    public static void actionProductQueryUserDevSuper(String devId,
                                                      final IRequestListener<UserDevInfoEntity> listener) {
        // Same two-stage login check as the delete above; the device id is checked only after both
        // stages pass.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        // An empty devId with a valid session yields Error_Code_2; with no session the login codes
        // win because they are checked first.
        if (StringUtils.isEmpty(devId)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // The wrapper forwards the UserDevInfoEntity unchanged and drops both callbacks when the
        // caller passed a null listener.
        ApiImpl.getInstance().getProductQueryUserDevSuper(userId, devId, params,
                new IRequestListener<UserDevInfoEntity>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(UserDevInfoEntity response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 自己 设备列表查询
     * roomUid 房间ID ,不大于0,获取所有房间下设备, 传递则获取指定房间下设备
     */
    public static void actionProductQueryUserDevListSuper(int pageIndex, int pageSize,
                                                          final long roomUid, final IRequestListener<UserDevInfoListEntity> listener) {
        // Paging values need a logged-in user with a positive id and a non-empty token before they
        // are read at all.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        // pageIndex and pageSize are stored as boxed ints without range checks, so zero or
        // negative values are sent as given.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // Only a positive room id is added; roomUid 15 adds room_uid=15, while 0 or -3 leaves the
        // key out, which the doc above ties to listing devices of all rooms. roomUid is still
        // passed to ApiImpl as its own argument either way.
        if (roomUid > 0L) {
            params.put("room_uid", roomUid);
        }

        // The wrapper passes the UserDevInfoListEntity through as received, with no paging or
        // filtering on this side.
        ApiImpl.getInstance().getProductQueryUserDevListSuper(roomUid,
                userId, params,
                new IRequestListener<UserDevInfoListEntity>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(UserDevInfoListEntity response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 端点 查询
     */
    public static void actionProductQueryUserDevEndPointSuper(String deviceId,
                                                              final IRequestListener<List<EndPointObjEntity>> listener) {
        // Endpoint lookup uses the same gate order: user id, then token, then the device id.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        // The device id is the only argument this action requires; it goes to ApiImpl as an
        // argument, not into params.
        if (StringUtils.isEmpty(deviceId)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // The result list is forwarded as the same object, so an empty or null list from ApiImpl
        // reaches the caller unchanged.
        ApiImpl.getInstance().getProductQueryUserDevEndPointSuper(userId, deviceId, params,
                new IRequestListener<List<EndPointObjEntity>>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(List<EndPointObjEntity> response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 端点 关联创建
     */
    public static void actionProductAddUserDevEndPointLinkSuper(List<LinkObjEntity> element,
                                                                final IRequestListener<Object> listener) {
        // Creating links needs only the access token; the element list is not checked for null or
        // emptiness before being handed on.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // As with the other write actions, the caller's listener is handed straight to ApiImpl
        // rather than wrapped.
        ApiImpl.getInstance().getProductAddUserDevEndPointLinkSuper(element, params, listener);
    }

    /**
     * 端点 关联查询
     */
    public static void actionProductQueryUserDevEndPointLinkSuper(String deviceId,
                                                                  final IRequestListener<List<LinkObjEntity>> listener) {
        // No user id is read for this query, so a session with a token but no positive id still
        // proceeds.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        // The device id goes into the query map under devid instead of being passed to ApiImpl as
        // a separate argument.
        params.put("devid", deviceId);

        ApiImpl.getInstance().getProductQueryUserDevEndPointLinkSuper(params,
                new IRequestListener<List<LinkObjEntity>>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(List<LinkObjEntity> response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 端点修改
     */
    public static void actionProductModifyUserEndPointNameSuper(String endpointId, String name, long areaId,
                                                                final IRequestListener<Object> listener) {
        // Both values are read under a single null check, but the id is still tested before the
        // token, so the error codes match the other actions.
        long userId = 0;
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        // endpointId and name are both required and either one being empty gives Error_Code_2;
        // areaId is optional.
        if (StringUtils.isEmpty(endpointId) || StringUtils.isEmpty(name)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        String param2;
        // The name is encoded with the platform default charset and decoded as UTF-8; when the
        // default charset is UTF-8 the result equals name.
        param2 = new String(name.getBytes(), StandardCharsets.UTF_8);

        Map<String, Object> body = new HashMap<>();
        body.put("endpoint_id", endpointId);
        // name was already required to be non-empty, so this check can only drop the field if the
        // conversion above produced an empty string.
        if (!StringUtils.isEmpty(param2)) {
            body.put("name", param2);
        }
        // Any nonzero area id is sent, negative values included; for example, -1 adds area_id=-1,
        // while 0 leaves the key out of the body.
        if (areaId != 0) {
            body.put("area_id", areaId);
        }
        // Query params and body are kept apart: the token travels in params, and the endpoint
        // fields travel in body.
        ApiImpl.getInstance().getProductModifyUserEndPointNameSuper(userId, params, body, listener);
    }

    /**
     * 设备归属查询
     */
    public static void actionProductQueryDeviceOwnerSuper(String deviceId,
                                                          final IRequestListener<ProductOwnerEntity> listener) {
        // Owner lookup requires a positive user id, a token and a device id, checked in that
        // order.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // The wrapper only relays the ProductOwnerEntity or the failure code; nothing is cached
        // here.
        ApiImpl.getInstance().getProductQueryDeviceOwnerSuper(userId, deviceId, params,
                new IRequestListener<ProductOwnerEntity>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(ProductOwnerEntity response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 删除设备归属
     */
    public static void actionProductDeleteDeviceOwnerSuper(String deviceId, long ownerId,
                                                           final IRequestListener<Object> listener) {
        // Same three-stage check as the owner query; ownerId itself is not validated.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        Map<String, Object> body = new HashMap<>();
        // ownerId is put in the body unconditionally, so a value of 0 or below is sent as given
        // rather than omitted.
        body.put("ownerId", ownerId);
        ApiImpl.getInstance().getProductDeleteDeviceOwnerSuper(userId, deviceId, params, body, listener);
    }

    /**
     * 设备基础信息查询
     */
    public static void actionProductQueryDeviceBaseInfoSuper(String deviceId,
                                                             final IRequestListener<ProductBaseInfoEntity> listener) {
        // Base info needs the token and a device id but no user id, so it works even when the
        // stored id is 0.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // The device id is passed as an argument while params carries only the token.
        ApiImpl.getInstance().getProductQueryDeviceBaseInfoSuper(deviceId, params,
                new IRequestListener<ProductBaseInfoEntity>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(ProductBaseInfoEntity response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 修改设备位置、地址
     */
    public static void actionProductModifyDevicePositionSuper(
            String deviceId,
            String lng, String lat,
            String desc,
            String province, String city, String district,
            String addr, long communityId, String communityName,
            final IRequestListener<Object> listener) {
        // Position updates need only the token and a device id; every location field is optional.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        Map<String, Object> body = new HashMap<>();
        // device_id is always in the body, so a request never goes out without naming its device.
        body.put("device_id", deviceId);
        // Coordinates are sent as a pair or not at all; lng "116.4" with an empty lat sends
        // neither, so one coordinate is never sent alone.
        if (!StringUtils.isEmpty(lng) && !StringUtils.isEmpty(lat)) {
            body.put("lng", lng);
            body.put("lat", lat);
        }
        // Each text field is added only when non-empty, so passing null or "" leaves that key out
        // of the body instead of sending a blank value.
        if (!StringUtils.isEmpty(desc)) {
            body.put("desc", desc);
        }
        if (!StringUtils.isEmpty(province)) {
            body.put("province", province);
        }
        if (!StringUtils.isEmpty(city)) {
            body.put("city", city);
        }
        if (!StringUtils.isEmpty(district)) {
            body.put("district", district);
        }
        if (!StringUtils.isEmpty(addr)) {
            body.put("addr", addr);
        }
        // Only a positive community id is sent; communityName is checked on its own, so a name can
        // go without an id.
        if (communityId > 0L) {
            body.put("aep_community_id", communityId);
        }
        if (!StringUtils.isEmpty(communityName)) {
            body.put("aep_community_name", communityName);
        }
        ApiImpl.getInstance().getProductModifyDevicePositionSuper(params, body, listener);
    }

    /**
     * MiLink协议数据控制
     */
    public static void actionProductNBDeviceControlSuper(final MiLinkConrolEntity mEntity,
                                                         final IRequestListener<Object> listener) {
        // Control needs only the token; the entity is not required to be non-null.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // The NB entity is always created, so a null mEntity still sends an element with its
        // default field values.
        MiLinkConrolNBEntity element = new MiLinkConrolNBEntity();
        if (mEntity != null) {
            element.setEncrypttype(mEntity.getEncrypttype());
            element.setDevice_id(mEntity.getDevice_id());
            // The command object is passed through JsonUtil.toJson before it is stored, so the NB
            // entity holds the serialized form rather than the command object.
            element.setCmd(JsonUtil.toJson(mEntity.getCmd()));
        }
        ApiImpl.getInstance().getProductNBDeviceControlSuper(params, element, listener);
    }


    /**
     * 设备状态查询
     */
    public static void actionProductQueryUserDeviceStatusSuper(String deviceId,
                                                               final IRequestListener<StatusEntity> listener) {
        // Status lookup checks the user id and token but not deviceId, which reaches ApiImpl even
        // when empty.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // userId and deviceId go as arguments, and the StatusEntity is forwarded untouched.
        ApiImpl.getInstance().getProductQueryUserDeviceStatusSuper(userId, deviceId, params,
                new IRequestListener<StatusEntity>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(StatusEntity response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 配置信息查询
     */
    public static void actionProductQueryUserConfigInfoSuper(final IRequestListener<UserConfigEntity> listener) {
        // This action takes no arguments, so the two login checks are its only validation before
        // the request.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // The wrapper hands back the UserConfigEntity or the failure code as received; a null
        // caller listener makes both callbacks do nothing.
        ApiImpl.getInstance().getProductQueryUserConfigInfoSuper(userId, params,
                new IRequestListener<UserConfigEntity>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(UserConfigEntity response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }
}
