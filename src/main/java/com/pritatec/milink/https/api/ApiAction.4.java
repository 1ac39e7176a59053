/*
 * Wraps the app's cloud requests for users, devices, door-lock users, scenes, positions,
 * communities and rooms behind static methods. Every method first reads the logged-in user from
 * the MLConfig singleton. If the user id is not positive it reports the 401 error id, and if the
 * access token is empty it reports the 402 id. Only then does it build an access_token parameter
 * map, plus a request body map or entity where needed, and hand everything to the ApiImpl
 * singleton. Results and server errors reach the caller only through the IRequestListener passed
 * in, which may be null.
 */
package com.pritatec.milink.https.api;
import com.pritatec.milink.apis.ErrorCodeType;
import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.entity.CommonObjEntity;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.DouIdEntity;
import com.pritatec.milink.https.entity.DouUserEntity;
import com.pritatec.milink.https.entity.DouUserInfoEntity;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.PositionAreaEntity;
import com.pritatec.milink.https.entity.PositionCommonEntity;
import com.pritatec.milink.https.entity.PositionDevTypeEntity;
import com.pritatec.milink.https.entity.ProductAepCommunityEntity;
import com.pritatec.milink.https.entity.RoomDataEntity;
import com.pritatec.milink.https.entity.RoomEntity;
import com.pritatec.milink.https.entity.UserMasterDevDataEntity;
import com.pritatec.milink.https.entity.UserSubDevEntity;
import com.pritatec.milink.https.util.StringUtils;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口业务实现
 */

public class ApiAction {

  public static void actionProductSetUserConfigInfoSuper(String acceptPush,
                                                         final ApiInterface.IRequestListener<Object> listener) {
    // A null token leaves uid at 0, so a logged-out user always fails here with the 401 id before
    // the access token is read. The message is always empty, and a null listener means the call
    // simply returns with no report.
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

    // The token check runs after the uid check. A token with a positive id but an empty access
    // token therefore yields the 402 id, never 401.
    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }

    // Every request method builds this map with only the access token in it. The body values
    // travel in a separate map or entity.
    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);

    Map<String, Object> jsonObject = new HashMap<>();
    // accept_push is left out when null or empty. For example, acceptPush "" still sends a
    // request, but with an empty body map.
    if (!StringUtils.isEmpty(acceptPush)) {
      jsonObject.put("accept_push", acceptPush);
    }

    // The caller's listener is handed straight to ApiImpl, so callbacks arrive exactly as ApiImpl
    // issues them.
    ApiImpl.getInstance().getProductSetUserConfigInfoSuper(uid, params, jsonObject, listener);

  }

  public static void actionProductReportUserDeviceValueSuper(String deviceId, EndPointEntity endPointEntities,
                                                             final ApiInterface.IRequestListener<Object> listener) {
    // Same 401-then-402 guard as the other methods. deviceId and the endpoint entity are not
    // checked here and go to ApiImpl unchanged.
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

    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);

    // No body map is built for this call; the EndPointEntity object itself carries the reported
    // values.
    ApiImpl.getInstance().getProductReportUserDeviceValueSuper(uid, deviceId, endPointEntities, params, listener);
  }


  public static void actionProductAddOrUpdateDouUserSuper(String devUid, DouUserEntity douUserEntity,
                                                          final ApiInterface.IRequestListener<DouIdEntity> listener) {
    // douUserEntity must be non-null, but it is first dereferenced only after both login checks. A
    // logged-out caller therefore still gets 401 or 402 rather than an exception.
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

    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);

    // The body always contains every key. The optional text fields below are replaced by "" when
    // null or empty, so none of those keys is ever dropped.
    Map<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("id", douUserEntity.getId());
    jsonObject.put("name", douUserEntity.getName());
    // Example: a user with no password gives have_pwd null, which is sent as have_pwd "". A value
    // such as "1" is sent as is.
    if (!StringUtils.isEmpty(douUserEntity.getHave_pwd())) {
      jsonObject.put("have_pwd", douUserEntity.getHave_pwd());
    } else {
      jsonObject.put("have_pwd", "");
    }
    if (!StringUtils.isEmpty(douUserEntity.getHave_fingerprint())) {
      jsonObject.put("have_fingerprint", douUserEntity.getHave_fingerprint());
    } else {
      jsonObject.put("have_fingerprint", "");
    }
    if (!StringUtils.isEmpty(douUserEntity.getHave_card())) {
      jsonObject.put("have_card", douUserEntity.getHave_card());
    } else {
      jsonObject.put("have_card", "");
    }
    // accept_push, user_type and device_type are copied as returned by the entity, with no
    // empty-string substitution. holding_type, further down, is copied the same way.
    jsonObject.put("accept_push", douUserEntity.getAccept_push());
    jsonObject.put("user_type", douUserEntity.getUser_type());
    jsonObject.put("device_type", douUserEntity.getDevice_type());
    if (!StringUtils.isEmpty(douUserEntity.getPush_time())) {
      jsonObject.put("push_time", douUserEntity.getPush_time());
    } else {
      jsonObject.put("push_time", "");
    }
    if (!StringUtils.isEmpty(douUserEntity.getStart_time())) {
      jsonObject.put("start_time", douUserEntity.getStart_time());
    } else {
      jsonObject.put("start_time", "");
    }
    if (!StringUtils.isEmpty(douUserEntity.getEnd_time())) {
      jsonObject.put("end_time", douUserEntity.getEnd_time());
    } else {
      jsonObject.put("end_time", "");
    }
    jsonObject.put("holding_type", douUserEntity.getHolding_type());

    // The anonymous listener only forwards failure and success to the caller's listener, guarding
    // against null. Nothing is transformed on the way back.
    ApiImpl.getInstance().getProductAddOrUpdateDouUserSuper(uid, devUid, params, jsonObject, new ApiInterface.IRequestListener<DouIdEntity>() {
      @Override
      public void onFailure(int errorCode, String errorMssg) {
        if (listener != null) {
          listener.onFailure(errorCode, errorMssg);
        }
      }

      @Override
      public void onSuccess(DouIdEntity data) {
        if (listener != null) {
          listener.onSuccess(data);
        }
      }
    });
  }

  public static void actionProductQueryDouUserInfoSuper(String douId, String deviceType,
                                                        final ApiInterface.IRequestListener<List<DouUserInfoEntity>> listener) {
    // The 401 and 402 checks come before any use of douId or deviceType, neither of which is
    // validated here.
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

    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }

    // Unlike the body-based calls, device_type goes into the parameter map next to the access
    // token. douId goes to ApiImpl as its own argument.
    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    params.put("device_type", deviceType);

    // The wrapper passes the list from ApiImpl to the caller unchanged, or the error code and
    // message on failure.
    ApiImpl.getInstance().getProductQueryDouUserInfoSuper(uid, douId, params, new ApiInterface.IRequestListener<List<DouUserInfoEntity>>() {
      @Override
      public void onFailure(int errorCode, String errorMssg) {
        if (listener != null) {
          listener.onFailure(errorCode, errorMssg);
        }
      }

      @Override
      public void onSuccess(List<DouUserInfoEntity> data) {
        if (listener != null) {
          listener.onSuccess(data);
        }
      }
    });
  }


  /*********************************智能房产接口**********************************/



  public static void actionProductSetScenePositionCommonSuper(final PositionCommonEntity positionCommonEntity,
                                                              final ApiInterface.IRequestListener<Object> listener) {
    // The scene-position, device-position, area, device-type and common add/delete methods below
    // share one shape. They run the login checks, put the access token into params and pass the
    // caller's entity to ApiImpl unchanged.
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

    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    // The PositionCommonEntity is sent as given; no body map is built from it.
    ApiImpl.getInstance().getProductSetScenePositionCommonSuper(uid, params, positionCommonEntity, listener);
  }

  public static void actionProductSetDevPositionCommonSuper(final PositionCommonEntity positionCommonEntity,
                                                            final ApiInterface.IRequestListener<Object> listener) {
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

    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    // This does the same as the scene variant but calls the device-position endpoint with the same
    // entity type.
    ApiImpl.getInstance().getProductSetDevPositionCommonSuper(uid, params, positionCommonEntity, listener);
  }

  public static void actionProductSetPositionAreaSuper(PositionAreaEntity positionAreaEntity,
                                                       final ApiInterface.IRequestListener<Object> listener) {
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

    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    // The PositionAreaEntity goes through unchanged and is not null-checked here.
    ApiImpl.getInstance().getProductSetPositionAreaSuper(uid, params, positionAreaEntity, listener);
  }

  public static void actionProductSetPositionDevTypeSuper(PositionDevTypeEntity positionDevTypeEntity,
                                                          final ApiInterface.IRequestListener<Object> listener) {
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

    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    // The PositionDevTypeEntity goes through unchanged and is not null-checked here.
    ApiImpl.getInstance().getProductSetPositionDevTypeSuper(uid, params, positionDevTypeEntity, listener);
  }

  public static void actionProductAddCommonSuper(CommonObjEntity commonObjEntity,
                                                 final ApiInterface.IRequestListener<Object> listener) {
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

    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    // The add and delete common calls take the same CommonObjEntity type and differ only in the
    // ApiImpl method they call.
    ApiImpl.getInstance().getProductAddCommonSuper(uid, params, commonObjEntity, listener);
  }

  public static void actionProductDelCommonSuper(CommonObjEntity commonObjEntity,
                                                 final ApiInterface.IRequestListener<Object> listener) {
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

    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    // The delete call shares its entity and guard with the add call above.
    ApiImpl.getInstance().getProductDelCommonSuper(uid, params, commonObjEntity, listener);
  }

  public static void actionProductClearUserDataSuper(String deviceId, final ApiInterface.IRequestListener<Object> listener) {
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

    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    // This passes a newly created, always empty body map, so the request carries only deviceId and
    // the access token.
    HashMap<String, Object> jsonObject = new HashMap<>();
    ApiImpl.getInstance().getProductClearUserDataSuper(uid, deviceId, params, jsonObject, listener);
  }

  public static void actionProductQueryAepCommunitySuper(String provinceName, String cityName, String districtName,
                                                         final ApiInterface.IRequestListener<List<ProductAepCommunityEntity>> listener) {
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

    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);

    Map<String, Object> jsonObject = new HashMap<>();
    // Each location level is added only when non-empty. Example: province "A" with empty city and
    // district gives a body of {provinceName: "A"}. All three empty gives an empty body.
    if (!StringUtils.isEmpty(provinceName)) {
      jsonObject.put("provinceName", provinceName);
    }
    if (!StringUtils.isEmpty(cityName)) {
      jsonObject.put("cityName", cityName);
    }
    if (!StringUtils.isEmpty(districtName)) {
      jsonObject.put("districtName", districtName);
    }

    // The wrapper passes the community list or the failure through to the caller unchanged.
    ApiImpl.getInstance().getProductQueryAepCommunitySuper(uid, params, jsonObject, new ApiInterface.IRequestListener<List<ProductAepCommunityEntity>>() {
      @Override
      public void onFailure(int errorCode, String errorMssg) {
        if (listener != null) {
          listener.onFailure(errorCode, errorMssg);
        }
      }

      @Override
      public void onSuccess(List<ProductAepCommunityEntity> data) {
        if (listener != null) {
          listener.onSuccess(data);
        }
      }
    });
  }

  /**
   * 用户添加子设备
   */
  public static void actionProductAddOneSubdevSuper(long roomUid, String fid, List<DeviceObjEntity> devObjEntities,
                                                    final ApiInterface.IRequestListener<UserMasterDevDataEntity> listener) {
    // The user creates sub-devices under a room. The caller's arguments are used only after the
    // login checks pass.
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

    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }
    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);

    // classid is always 2 here, whatever the caller passes. roomUid, fid and the device list are
    // copied into the entity without checks.
    UserSubDevEntity userSubDevEntity = new UserSubDevEntity();
    userSubDevEntity.setRoom_uid(roomUid);
    userSubDevEntity.setClassid(2);
    userSubDevEntity.setFid(fid);
    userSubDevEntity.setDev(devObjEntities);

    ApiImpl.getInstance().getProductAddOneSubdevSuper(uid, params, userSubDevEntity, listener);
  }

  /*********************************智能房产接口**********************************/


  /**
   * 查询设备（账号）是否被注册
   */
  public static void actionQueryUserDeviceHave(String accountPhone, final ApiInterface.IRequestListener<Boolean> listener) {
    // The lookup still needs a logged-in user with a token, even though it only asks whether a
    // phone number is registered.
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

    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);

    Map<String, Object> jsonObject = new HashMap<>();
    // phone is put in without any empty check, so a null or empty accountPhone is sent as given.
    jsonObject.put("phone", accountPhone);
    ApiImpl.getInstance().queryUserDeviceHave(uid, params, jsonObject, listener);
  }


  /***************家居***************/
  /**
   * @desc 用户创建房间
   */
  public static void actionRoomAddUserRoomSuper(RoomEntity roomEntity,
                                                final ApiInterface.IRequestListener<RoomDataEntity> listener) {
    // roomEntity must be non-null; its first use comes after the login checks.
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

    String access_token = "";
    if (MLConfig.getInstance().getUserToken() != null) {
      access_token = MLConfig.getInstance().getUserToken().getAccessToken();
    }
    if (StringUtils.isEmpty(access_token)) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
      }
      return;
    }
    // The room name is checked only after the login checks. An empty name therefore yields the 2
    // error id only for a logged-in user with a token, and no request is made.
    if (StringUtils.isEmpty(roomEntity.getName())) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
      }
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);

    String name = "";
    if (roomEntity.getName() != null) {
      // getBytes() encodes with the platform default charset and the result is decoded as UTF-8.
      // The name survives unchanged only when that default is UTF-8.
      name = new String(roomEntity.getName().getBytes(), StandardCharsets.UTF_8);
    }

    Map<String, Object> jsonObject = new HashMap<>();
    // A room_uid of 0 is left out of the body entirely. Any nonzero value, such as 15, is sent as
    // room_uid 15.
    if (roomEntity.getRoom_uid() != 0) {
      jsonObject.put("room_uid", roomEntity.getRoom_uid());
    }
    jsonObject.put("name", name);
    // city, address, username and usertel are always present, with "" standing in for a null or
    // empty value.
    if (!StringUtils.isEmpty(roomEntity.getCity())) {
      jsonObject.put("city", roomEntity.getCity());
    } else {
      jsonObject.put("city", "");
    }
    if (!StringUtils.isEmpty(roomEntity.getAddress())) {
      jsonObject.put("address", roomEntity.getAddress());
    } else {
      jsonObject.put("address", "");
    }
    if (!StringUtils.isEmpty(roomEntity.getUsername())) {
      jsonObject.put("username", roomEntity.getUsername());
    } else {
      jsonObject.put("username", "");
    }
    if (!StringUtils.isEmpty(roomEntity.getUsertel())) {
      jsonObject.put("usertel", roomEntity.getUsertel());
    } else {
      jsonObject.put("usertel", "");
    }

    // The caller's listener receives the RoomDataEntity or the server error exactly as ApiImpl
    // reports it.
    ApiImpl.getInstance().getRoomAddUserRoomSuper(uid, params, jsonObject, new ApiInterface.IRequestListener<RoomDataEntity>() {
      @Override
      public void onFailure(int errorCode, String errorMssg) {
        if (listener != null) {
          listener.onFailure(errorCode, errorMssg);
        }
      }

      @Override
      public void onSuccess(RoomDataEntity data) {
        if (listener != null) {
          listener.onSuccess(data);
        }
      }
    });
  }

}
