/*
 * Wraps authenticated scene, room-area and event requests. Each static method reads the current
 * session token from the MLConfig singleton, checks it, and only then hands the request to the
 * ApiImpl singleton. The usual order is a user id check that reports Error_Code_401, then an
 * access-token check that reports Error_Code_402, and either one returns before any request is
 * made. A fresh HashMap carries access_token plus any query fields, while ids, lists and entities
 * go to ApiImpl as separate arguments. Results reach the caller either through its own listener
 * passed straight on, or through an anonymous listener that forwards each callback only when the
 * caller's listener is non-null.
 */
package com.pritatec.milink.https.api;
import com.pritatec.milink.apis.ErrorCodeType;
import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.entity.ActionObjEntity;
import com.pritatec.milink.https.entity.CommonObjEntity;
import com.pritatec.milink.https.entity.EventEntity;
import com.pritatec.milink.https.entity.EventObjEntity;
import com.pritatec.milink.https.entity.NBEventDetailEntity;
import com.pritatec.milink.https.entity.RoomAreaEntity;
import com.pritatec.milink.https.entity.SceneEntity;
import com.pritatec.milink.https.entity.SceneEpRelationEntity;
import com.pritatec.milink.https.entity.SceneObjEntity;
import com.pritatec.milink.https.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//NOTE:API请求方法需要使用安全校验走此类方法
public class ApiAction {
    //region Scene
    public static void actionSceneBatchAddUserSceneSuper(List<SceneObjEntity> scene_list, final ApiInterface.IRequestListener<List<SceneEntity>> listener) {
        // A missing token object collapses to id 0, so the check below covers both "no session"
        // and a token whose id is zero or negative. The token is looked up here and again for the
        // access token rather than being held in a local.
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        // Any id of 0 or below fails here, before the access token is examined. So a null token is
        // always reported as Error_Code_401, never as Error_Code_402.
        if (user_id <= 0) {
            if (listener != null) {
                // The message is empty, so callers can tell the failure apart only by the error
                // code. Returning right after this means ApiImpl is never called.
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        // If the token object is null at this point the empty string is used, and that also falls
        // into the Error_Code_402 branch below.
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        // Only the access token travels in this map. The user id goes to ApiImpl as its own
        // argument, and scene_list is passed separately as well.
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        // The anonymous listener lets ApiImpl always receive a non-null callback object, while the
        // caller's listener may be null. Each callback re-checks the caller's listener and
        // forwards errorNo, strMsg or data unchanged.
        ApiImpl.getInstance().getSceneBatchAddUserSceneSuper(user_id, scene_list, param, new ApiInterface.IRequestListener<List<SceneEntity>>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(List<SceneEntity> data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });
    }

    public static void actionSceneDeleteUserSceneActionSuper(long scene_id, List<ActionObjEntity> action_list, final ApiInterface.IRequestListener<Object> listener) {
        // Same two-step session check as the scene batch add: the user id first (Error_Code_401),
        // then the access token (Error_Code_402).
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        // Here the caller's listener is handed to ApiImpl directly with no null-guarding wrapper,
        // so callbacks go wherever ApiImpl sends them. scene_id and action_list are passed as
        // arguments, not as map entries.
        ApiImpl.getInstance().getSceneDeleteUserSceneActionSuper(user_id, scene_id, action_list, param, listener);
    }

    public static void actionSceneQueryCommonSceneSuper(long room_uid, final ApiInterface.IRequestListener<List<SceneEntity>> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        // Unlike the area query, room_uid travels inside the parameter map, autoboxed to a Long,
        // next to the access token.
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);
        param.put("room_uid", room_uid);

        // The wrapper relays failure and success to the caller's listener only when that listener
        // is non-null.
        ApiImpl.getInstance().getSceneQueryCommonSceneSuper(user_id, param, new ApiInterface.IRequestListener<List<SceneEntity>>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(List<SceneEntity> data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });
    }

    /**
     * Adds a common scene. The CommonObjEntity is not put into the map but passed to ApiImpl as a
     * separate argument.
     */
    public static void actionSceneAddCommonSceneSuper(CommonObjEntity common_scene, final ApiInterface.IRequestListener<Object> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        // The caller's listener, which may be null, goes straight to ApiImpl.
        ApiImpl.getInstance().getSceneAddCommonSceneSuper(user_id, param, common_scene, listener);
    }

    /**
     * Mirrors the add-common-scene method: the same session checks, with the same
     * entity-as-argument layout.
     */
    public static void actionSceneDeleteCommonSceneSuper(CommonObjEntity common_scene, final ApiInterface.IRequestListener<Object> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        ApiImpl.getInstance().getSceneDeleteCommonSceneSuper(user_id, param, common_scene ,listener);
    }

    /**
     * endpoint_id is marked final but is only read before the request is issued.
     */
    public static void actionSceneQueryEndpointRelationSuper(final String endpoint_id, final ApiInterface.IRequestListener<List<SceneEpRelationEntity>> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);
        // HashMap accepts null values, so a null endpoint_id is stored as a null entry rather than
        // being left out. There is no emptiness check here, unlike the optional event filters.
        param.put("endpoint_id", endpoint_id);

        // Forwards the relation list or the failure to the caller's listener only when that
        // listener is non-null.
        ApiImpl.getInstance().getSceneQueryEndpointRelationSuper(user_id, param, new ApiInterface.IRequestListener<List<SceneEpRelationEntity>>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(List<SceneEpRelationEntity> data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });
    }
    //endregion

    //region RoomArea
    public static void actionAreaAddUserRoomAreaSuper(long room_uid, List<RoomAreaEntity> room_areas, final ApiInterface.IRequestListener<Object> listener) {
        // Adds room areas to the room identified by room_uid. Both room_uid and the area list go
        // to ApiImpl as arguments, and the map holds only the token.
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        ApiImpl.getInstance().getAreaAddUserRoomAreaSuper(user_id, room_uid, room_areas, param, listener);

    }

    /**
     * Upload has three checks in order: user id (Error_Code_401), access token (Error_Code_402),
     * then a non-empty image path (Error_Code_2).
     */
    public static void actionAreaPhotoUploadSuper(long area_id, String imagePath, final ApiInterface.IRequestListener<Object> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        // A null or empty path is rejected before any File object is built.
        if (StringUtils.isEmpty(imagePath)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);
        // The path is resolved to a File only after the parameter map is ready. The File object
        // itself, not the path string, is what ApiImpl receives.
        File image = new File(imagePath);
        // A path that names no existing file, or names a directory, ends the call here. Unlike the
        // earlier checks, this exit makes no listener callback.
        if (!image.exists() || !image.isFile()) {
            return;
        }
        ApiImpl.getInstance().getAreaPhotoUploadSuper(user_id, area_id, image, param, listener);

    }

    /**
     * Deletes one area. Its id is placed in a second map, separate from the token map, and ApiImpl
     * receives both maps.
     */
    public static void actionAreaDeleteUserRoomAreaSuper(long area_id, final ApiInterface.IRequestListener<Object> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        // This map holds only area_id, autoboxed to a Long, keyed as "area_id".
        Map<String, Object> area = new HashMap<>();
        area.put("area_id", area_id);

        ApiImpl.getInstance().getAreaDeleteUserRoomAreaSuper(user_id, param, area, listener);

    }

    /**
     * Modifies an area. area_id is passed as an argument, while the editable fields are collected
     * in a second map.
     */
    public static void actionAreaModifyUserRoomAreaSuper(long area_id, String area_name, String img_url, String img_index, final ApiInterface.IRequestListener<Object> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        // All three fields are stored unconditionally. A null or empty name, image URL or image
        // index is placed in the map as given, not omitted.
        Map<String, Object> area = new HashMap<>();
        area.put("area_name", area_name);
        area.put("img_url", img_url);
        area.put("img_index", img_index);

        ApiImpl.getInstance().getAreaModifyUserRoomAreaSuper(user_id, area_id, param, area, listener);

    }

    /**
     * Lists the areas of a room. room_uid is passed to ApiImpl as an argument here, whereas the
     * common-scene query puts it into the map.
     */
    public static void actionAreaQueryUserRoomAreaSuper(long room_uid, final ApiInterface.IRequestListener<List<RoomAreaEntity>> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        // Forwards the area list or the failure only when the caller supplied a listener.
        ApiImpl.getInstance().getAreaQueryUserRoomAreaSuper(user_id, room_uid, param, new ApiInterface.IRequestListener<List<RoomAreaEntity>>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(List<RoomAreaEntity> data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });

    }

    /**
     * Replaces or sets the endpoints linked to an area. The id list is handed on as given, and the
     * map holds only the token.
     */
    public static void actionAreaUpdateUserRoomAreaEndPointSuper(long area_id, final List<String> endpoint_ids, final ApiInterface.IRequestListener<Object> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        ApiImpl.getInstance().getAreaUpdateUserRoomAreaEndPointSuper(user_id, area_id, endpoint_ids, param, listener);
    }

    /**
     * room_areas is a list of strings, passed to ApiImpl as an argument next to the user id.
     */
    public static void actionAreaDeleteDeviceRoomAreaSuper(List<String> room_areas, final ApiInterface.IRequestListener<Object> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        ApiImpl.getInstance().getAreaDeleteDeviceRoomAreaSuper(user_id, room_areas, param, listener);
    }
    //endregion

    //region Event
    public static void actionEventQueryEventListSuper(final String modelId, final ApiInterface.IRequestListener<List<EventEntity>> listener) {

        // Only the access token is checked here: there is no user id check, and ApiImpl is called
        // without a user id. A missing token object is therefore reported as Error_Code_402 in
        // this method.
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);
        // The model id is sent under the key "modelid" and, like endpoint_id above, is stored even
        // when null.
        param.put("modelid", modelId);

        // Relays the event list or the failure to the caller's listener when one was given.
        ApiImpl.getInstance().getEventQueryEventListSuper(param, new ApiInterface.IRequestListener<List<EventEntity>>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(List<EventEntity> data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });
    }

    public static void actionEventQueryUserEventListSuper(String event_type, String device_id, String endpoint_id, String start, String end, int limit, int page, final ApiInterface.IRequestListener<EventObjEntity> listener) {

        // Queries the user's events. It uses the standard two-step session check, then a map of
        // optional filters plus paging values.
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);
        // Each text filter is added only when it is non-null and non-empty, so an absent filter
        // leaves its key out of the map entirely instead of sending an empty value.
        if (!StringUtils.isEmpty(event_type)) {
            param.put("event_type", event_type);
        }
        if (!StringUtils.isEmpty(device_id)) {
            param.put("device_id", device_id);
        }
        if (!StringUtils.isEmpty(endpoint_id)) {
            param.put("endpoint_id", endpoint_id);
        }
        if (!StringUtils.isEmpty(start)) {
            // The start bound is stored under the key "star", not "start". Whoever reads this map
            // must use that key.
            param.put("star", start);
        }
        if (!StringUtils.isEmpty(end)) {
            param.put("end", end);
        }
        // Limit is kept only within 1..20, and anything else becomes 20. For example, limit 5
        // stays 5, limit 0 becomes 20, limit -3 becomes 20 and limit 50 becomes 20.
        if (limit > 0 && limit <= 20) {
            param.put("limit", limit);
        } else {
            param.put("limit", 20);
        }
        // Page is one-based. For example, 0 or -2 becomes 1 and 3 stays 3. There is no upper bound
        // on page.
        if (page <= 0) {
            param.put("page", 1);
        } else {
            param.put("page", page);
        }

        // The result is a single EventObjEntity rather than a list, and it is forwarded only when
        // the caller's listener is non-null.
        ApiImpl.getInstance().getEventQueryUserEventListSuper(user_id, param, new ApiInterface.IRequestListener<EventObjEntity>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(EventObjEntity data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });

    }

    public static void actionEventQueryUserNBEventListSuper(String event_type, String device_id, int limit, int page, final ApiInterface.IRequestListener<List<NBEventDetailEntity>> listener) {

        // A narrower variant of the user event query: it takes only event_type and device_id as
        // filters, with the same session checks and paging rules.
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);
        // As in the user event query, empty or null filters leave their keys out of the map.
        if (!StringUtils.isEmpty(event_type)) {
            param.put("event_type", event_type);
        }
        if (!StringUtils.isEmpty(device_id)) {
            param.put("device_id", device_id);
        }
        // The same clamp as above applies: 1..20 is kept, and any other value is sent as 20.
        if (limit > 0 && limit <= 20) {
            param.put("limit", limit);
        } else {
            param.put("limit", 20);
        }
        // A page of 0 or below is sent as 1, and positive values pass through unchanged.
        if (page <= 0) {
            param.put("page", 1);
        } else {
            param.put("page", page);
        }

        // Forwards the list of NBEventDetailEntity results or the failure to the caller's listener
        // when that listener is non-null.
        ApiImpl.getInstance().getEventQueryUserNBEventListSuper(user_id, param, new ApiInterface.IRequestListener<List<NBEventDetailEntity>>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(List<NBEventDetailEntity> data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });

    }
    //endregion
}
