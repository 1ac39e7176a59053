/*
 * Checks that a user is signed in, then forwards community service requests for that user to the
 * ApiImpl singleton. Every public static method reads the current user token from the MLConfig
 * singleton. If the user id or access token is missing, it fails at once through the listener and
 * sends nothing. Otherwise it puts the access token into a path map and any extra parameters into
 * a query map, then passes both maps and the user id to ApiImpl. Most query methods wrap the
 * caller's listener so that a null listener is simply skipped, and the IPC list method also
 * rewrites each returned video URL before delivering it.
 */
package com.pritatec.milink.https.api;

import com.pritatec.milink.apis.ErrorCodeType;
import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.api.ApiInterface.IRequestListener;
import com.pritatec.milink.https.entity.CommunityAllUserServiceEntity;
import com.pritatec.milink.https.entity.CommunityDouItemEntity;
import com.pritatec.milink.https.entity.CommunityLockItemEntity;
import com.pritatec.milink.https.entity.CommunityLockItemUserEntity;
import com.pritatec.milink.https.entity.CommunityPrivatveItemDataEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceDataEntity;
import com.pritatec.milink.https.entity.CommunityVChipServiceEntity;
import com.pritatec.milink.https.entity.DongUserAccountEntity;
import com.pritatec.milink.https.entity.IpcListEntity;
import com.pritatec.milink.https.entity.IpcListEntity.IpcEntity;
import com.pritatec.milink.https.util.StringUtils;
import com.pritatec.milink.thing.utils.JsonUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helper methods that check the signed-in user's token and then forward service
 * requests to ApiImpl.
 */
public class ApiAction {

    // ========== 修改用户私有服务项 ==========
    public static void actionServicesModifyUserPrivateServiceItemsSuper(long userId, long itemId,
                                                                        String name, String status, String password, String send_push,
                                                                        String accept_push, String device_ac, String lock_password_share,
                                                                        IRequestListener<Object> listener) {
        // The user id falls back to 0 when no token is stored, so the uid <= 0 test rejects both a
        // missing token and a non-positive id. This check runs before the access-token check, so a
        // caller with no token at all always gets Error_Code_401, never Error_Code_402.
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                // The error id is reported with an empty message string, and the method returns
                // before any map or request is built.
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        // The token is fetched from MLConfig again rather than reused from the line above. When it
        // is absent, access_token becomes the empty string, which fails the isEmpty test below.
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        // The access token goes in the path map, which ApiImpl receives separately from the query
        // map; every method in this class builds this map the same way.
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // A password is required for this modify call. An empty one fails with Error_Code_2, but
        // only after both token checks have passed, so a caller sees failures in the order 401,
        // then 402, then 2.
        if (StringUtils.isEmpty(password)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }
        Map<String, Object> requestQueryMap = new HashMap<>();
        // Each optional field is added only when it is non-empty, so omitted fields are left out
        // of the query rather than sent blank. For example, name "" with status "1" gives a query
        // map that holds only status.
        if (!StringUtils.isEmpty(name)) {
            requestQueryMap.put("name", name);
        }
        if (!StringUtils.isEmpty(status)) {
            requestQueryMap.put("status", status);
        }
        // The password is sent under the key pin, not password.
        if (!StringUtils.isEmpty(password)) {
            requestQueryMap.put("pin", password);
        }
        if (!StringUtils.isEmpty(send_push)) {
            requestQueryMap.put("send_push", send_push);
        }
        if (!StringUtils.isEmpty(accept_push)) {
            requestQueryMap.put("accept_push", accept_push);
        }
        if (!StringUtils.isEmpty(device_ac)) {
            requestQueryMap.put("device_ac", device_ac);
        }
        if (!StringUtils.isEmpty(lock_password_share)) {
            requestQueryMap.put("lock_password_share", lock_password_share);
        }
        // The caller's listener is passed straight through unwrapped. uid identifies the signed-in
        // user, while userId is the target user supplied by the caller.
        ApiImpl.getInstance().getServicesModifyUserPrivateServiceItemsSuper(uid, userId, itemId, requestPathMap, requestQueryMap, listener);
    }

    // ========== 删除私有服务项 ==========
    public static void actionServicesDeleteUserPrivateServiceItemsSuper(long userId, long itemId,
                                                                        IRequestListener<Object> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // Deleting needs no query parameters; only the token path map goes along with uid, userId
        // and itemId.
        ApiImpl.getInstance().getServicesDeleteUserPrivateServiceItemsSuper(uid, userId, itemId, requestPathMap, listener);
    }

    // ========== VChip服务接口 ==========

    /**
     * 查询用户VChip服务(license)
     *
     * @param itemId
     * @param listener
     */
    public static void actionServicesQueryUserLicenseForVChipSuper(long itemId, IRequestListener<List<CommunityVChipServiceEntity>> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // The anonymous listener only forwards results, adding a null check so the request is
        // still sent even when the caller supplies no listener.
        ApiImpl.getInstance().getServicesQueryUserLicenseForVChipSuper(uid, itemId, requestPathMap, new IRequestListener<List<CommunityVChipServiceEntity>>() {
            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess(List<CommunityVChipServiceEntity> vChipServiceEntityList) {
                if (listener != null) {
                    listener.onSuccess(vChipServiceEntityList);
                }
            }
        });
    }

    /**
     * Removes one user's VChip license from an item after the usual user-id and token checks.
     * itemUserId is sent in the query map under item_user_id, while itemId is passed to ApiImpl as
     * a separate argument.
     */
    public static void actionServicesDeleteUserLicenseForVChipSuper(long itemId, long itemUserId, IRequestListener<Object> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        Map<String, Object> requestQueryMap = new HashMap<>();
        // The long itemUserId is autoboxed to a Long when stored, so the map value is a number
        // rather than a string.
        requestQueryMap.put("item_user_id", itemUserId);
        ApiImpl.getInstance().getServicesDeleteUserLicenseForVChipSuper(uid, itemId, requestPathMap, requestQueryMap, listener);
    }

    // ========== 添加或更新项对应用户数据 ==========

    /**
     * 添加或更新项对应用户数据
     *
     * @param itemId
     * @param device_own_user_id
     * @param name
     * @param have_pwd
     * @param have_fingerprint
     * @param have_card
     * @param accept_push
     * @param user_type
     * @param push_time
     * @param listener
     */
    public static void actionServicesAddOrUpdateItemOwnUserSuper(long itemId, Integer device_own_user_id, String name,
                                                                 String have_pwd, String have_fingerprint, String have_card, int accept_push, int user_type,
                                                                 String push_time, String start_time, String end_time, int holding_type, IRequestListener<CommunityDouItemEntity> listener) {
        // This mutating call reports its result as a CommunityDouItemEntity, whereas the other
        // mutating calls here use IRequestListener<Object>.
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        Map<String, Object> requestQueryMap = new HashMap<>();
        // device_own_user_id is put without a null or empty check, unlike the String fields below;
        // a null Integer is stored as a null map value.
        requestQueryMap.put("device_own_user_id", device_own_user_id);
        if (!StringUtils.isEmpty(name)) {
            requestQueryMap.put("name", name);
        }
        if (!StringUtils.isEmpty(have_pwd)) {
            requestQueryMap.put("have_pwd", have_pwd);
        }
        if (!StringUtils.isEmpty(have_fingerprint)) {
            requestQueryMap.put("have_fingerprint", have_fingerprint);
        }
        if (!StringUtils.isEmpty(have_card)) {
            requestQueryMap.put("have_card", have_card);
        }
        // The int fields accept_push, user_type and holding_type are always sent, so 0 is sent as
        // a real value instead of being treated as absent.
        requestQueryMap.put("accept_push", accept_push);
        requestQueryMap.put("user_type", user_type);
        if (!StringUtils.isEmpty(push_time)) {
            requestQueryMap.put("push_time", push_time);
        }
        // start_time and end_time are optional and independent of each other; supplying only one
        // sends only that key.
        if (!StringUtils.isEmpty(start_time)) {
            requestQueryMap.put("start_time", start_time);
        }
        if (!StringUtils.isEmpty(end_time)) {
            requestQueryMap.put("end_time", end_time);
        }
        requestQueryMap.put("holding_type", holding_type);
        // On success the CommunityDouItemEntity from ApiImpl reaches the caller unchanged; on
        // failure the code and error text are passed along as received.
        ApiImpl.getInstance().getServicesAddOrUpdateItemOwnUserSuper(uid, itemId, requestPathMap, requestQueryMap, new IRequestListener<CommunityDouItemEntity>() {
            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess(CommunityDouItemEntity communityDouItemEntity) {
                if (listener != null) {
                    listener.onSuccess(communityDouItemEntity);
                }
            }
        });
    }

    /**
     * 查询项对应用户数据
     *
     * @param device_own_user_id
     * @param listener
     */
    public static void actionServicesQueryItemOwnUserSuper(long device_own_user_id, IRequestListener<List<CommunityLockItemUserEntity>> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // Here device_own_user_id is a long passed to ApiImpl as a separate argument, not placed
        // in the query map as in the add-or-update call.
        ApiImpl.getInstance().getServicesQueryItemOwnUserSuper(uid, device_own_user_id, requestPathMap, new IRequestListener<List<CommunityLockItemUserEntity>>() {
            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess(List<CommunityLockItemUserEntity> entity) {
                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }
        });
    }

    /**
     * 删除项对应用户数据
     *
     * @param device_own_user_id
     * @param listener
     */
    public static void actionServicesDeleteItemOwnUserSuper(long device_own_user_id, IRequestListener<Object> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // An empty query map is still created and passed, so ApiImpl receives a non-null map with
        // no entries.
        Map<String, Object> requestQueryMap = new HashMap<>();
        ApiImpl.getInstance().getServicesDeleteItemOwnUserSuper(uid, device_own_user_id, requestPathMap, requestQueryMap, listener);
    }

    /**
     * 批量删除某项拥有者数据
     *
     * @param device_own_user_id
     * @param user_type
     * @param data_type
     * @param listener
     */
    public static void actionServicesBatchDeleteItemOwnUserDataSuper(long device_own_user_id, int user_type, int data_type, IRequestListener<Object> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        Map<String, Object> requestQueryMap = new HashMap<>();
        // user_type and data_type are always sent as ints with no range check here, so any value
        // the caller passes goes out in the request.
        requestQueryMap.put("user_type", user_type);
        requestQueryMap.put("data_type", data_type);
        ApiImpl.getInstance().getServicesBatchDeleteItemOwnUserDataSuper(uid, device_own_user_id, requestPathMap, requestQueryMap, listener);
    }

    /**
     * 批量保存项对应用户数据
     *
     * @param listener
     */
    public static void actionServicesBatchSaveItemOwnUserSuper(List<CommunityLockItemEntity> device_own_ways, IRequestListener<Object> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // The list of CommunityLockItemEntity is handed over as given; it is not checked for null
        // or emptiness here.
        ApiImpl.getInstance().getServicesBatchSaveItemOwnUserSuper(uid, device_own_ways, requestPathMap, listener);
    }

    // ========== 查询用户所有社区设备服务 ==========

    /**
     * 查询用户所有社区设备服务列表
     *
     * @param listener
     */
    public static void actionServicesQueryAllUserCommunityDevSuper(IRequestListener<List<CommunityAllUserServiceEntity>> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // This query takes no parameters beyond uid and the token path map.
        ApiImpl.getInstance().getServicesQueryAllUserCommunityDevSuper(uid, requestPathMap, new IRequestListener<List<CommunityAllUserServiceEntity>>() {
            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess(List<CommunityAllUserServiceEntity> communityAllUserServiceEntities) {
                if (listener != null) {
                    listener.onSuccess(communityAllUserServiceEntities);
                }
            }
        });
    }

    /**
     * 查询云账号
     *
     * @param childAccount
     * @param listener
     */
    public static void actionServicesYunAccountSuper(String childAccount, IRequestListener<DongUserAccountEntity> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // childAccount goes into the path map, not a query map, and only when it is non-null and
        // not equal to the empty string; otherwise the request carries the token alone.
        if (childAccount != null && !childAccount.equals("")) {
            requestPathMap.put("child_account", childAccount);
        }
        ApiImpl.getInstance().getServicesYunAccountSuper(uid, requestPathMap, new IRequestListener<DongUserAccountEntity>() {
            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess(DongUserAccountEntity account) {
                if (listener != null) {
                    listener.onSuccess(account);
                }
            }
        });
    }

    /**
     * Fetches the IPC devices for lockId and, before delivering them, appends the access token to
     * each device's video URL. Unlike the other methods, it reads uid and the access token
     * together under a single null check of the token object.
     */
    public static void actionServicesQueryIpcList(long lockId, IRequestListener<IpcListEntity> listener) {
        String access_token = "";
        long uid = 0;
        // Reading both values under one null check means a missing token leaves uid at 0 and
        // access_token empty, which the check below turns into Error_Code_401.
        if (MLConfig.getInstance().getUserToken() != null) {
            uid = MLConfig.getInstance().getUserToken().getId();
            access_token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);

        // access_token is reassigned above, so it is not effectively final and cannot be captured
        // by the anonymous listener; the callback uses this final copy instead.
        final String finalAccess_token = access_token;
        ApiImpl.getInstance().requestServicesQueryIpcList(uid, lockId, requestPathMap, new IRequestListener<IpcListEntity>() {
            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess(IpcListEntity ipcListEntity) {
                // The entities are modified in place, so the listener receives the same
                // IpcListEntity object with its URLs rewritten; the loop runs even when listener
                // is null.
                List<IpcEntity> list = ipcListEntity.getDevice();
                // the video URL carries the access token as a query parameter
                for (IpcEntity ipc : list) {
                    // The token is appended after a question mark, so a video URL U with token T
                    // becomes U?access_token=T. The token used is the one read when the request
                    // started, not when the response arrived.
                    ipc.setVideoUrl(new StringBuilder(ipc.getVideoUrl()).append("?access_token=").append(finalAccess_token).toString());
                }
                if (listener != null) {
                    listener.onSuccess(ipcListEntity);
                }
            }
        });
    }

    /**
     * 查询项数据
     */
    public static void actionServicesQueryPrivateItemDataSuper(String start_date, String end_date, String page, String record_type, String[] itemIds, IRequestListener<List<CommunityPrivatveItemDataEntity>> listener) {
        // The item-data query passes dates, page, record type and item ids as the caller gives
        // them and delivers a list of CommunityPrivatveItemDataEntity.
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        Map<String, Object> requestQueryMap = new HashMap<>();
        // start_date, end_date, page and record_type are put without empty checks, so a null or
        // empty argument is still stored under its key.
        requestQueryMap.put("start_date", start_date);
        requestQueryMap.put("end_date", end_date);
        requestQueryMap.put("page", page);
        requestQueryMap.put("record_type", record_type);
        // The itemIds array is turned into one JSON string by JsonUtils and sent as a single query
        // value, not as repeated keys.
        requestQueryMap.put("itemIds", JsonUtils.toJson(itemIds));
        ApiImpl.getInstance().getServicesQueryPrivateItemDataSuper(uid, requestPathMap, requestQueryMap, new IRequestListener<List<CommunityPrivatveItemDataEntity>>() {
            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess(List<CommunityPrivatveItemDataEntity> communityPrivatveItemDataEntityList) {
                if (listener != null) {
                    listener.onSuccess(communityPrivatveItemDataEntityList);
                }
            }
        });
    }

    /**
     * 上报项数据
     */
    public static void actionServicesReportPrivateItemDataSuper(List<CommunityUserPrivateServiceDataEntity> data, IRequestListener<Object> listener) {
        // Reporting uses the same two token checks as every other method; failures go only to the
        // listener and are never thrown.
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // The report data list goes to ApiImpl as its own argument alongside the token path map;
        // no query map is built for this call.
        ApiImpl.getInstance().getServicesReportPrivateItemDataSuper(uid, data, requestPathMap, listener);
    }

}
