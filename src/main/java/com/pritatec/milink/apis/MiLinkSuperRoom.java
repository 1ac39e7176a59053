/*
 * Wraps a super administrator's room-management requests. Each request method hands its arguments
 * to a static ApiAction call, together with an anonymous listener, and returns at once. The
 * listener later turns the outcome into one call on the shared MiLinkCallback, pairing a result
 * code with any payload. Every method keeps the same rules: a failure that arrives carrying the
 * success code is reported as Error_Code_1, and a null payload on success is also reported as
 * Error_Code_1. Nothing is reported when no callback is set, and the callback field is read when
 * the response arrives, not when the request is made.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.https.api.ApiAction;
import com.pritatec.milink.https.api.ApiInterface;
import com.pritatec.milink.https.entity.RoomCurrentEntity;
import com.pritatec.milink.https.entity.RoomDataEntity;
import com.pritatec.milink.https.entity.RoomEntity;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.RoomMemberEntity;

import java.util.List;

/*
 * 房间管理
 */
public class MiLinkSuperRoom {

    /**
     * Receives every result from this class. It may be null, in which case results are dropped
     * silently.
     */
    private MiLinkApiCallback.MiLinkCallback mMiLinkCallback;


    MiLinkSuperRoom(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * Swaps the listener. Requests already sent but not yet answered will report to the new one,
     * because the anonymous listeners read this field at response time rather than capturing it.
     */
    void setCallback(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * 超级管理员 创建房间
     *
     * @param name     新建房间名
     * @param city     城市
     * @param address  地址
     * @param userName 用户名
     * @param userTel  用户电话
     */
    int requestAddUserRoomSuper(String name, String city, String address, String userName, String userTel) {
        // The id is passed as 0L. The id to use afterwards is the one handed to onAddUserRoom from
        // response.getRoom_uid().
        RoomEntity roomEntity = new RoomEntity(0L, name, city, address, userName, userTel);
        ApiAction.actionRoomAddUserRoomSuper(roomEntity, new ApiInterface.IRequestListener<RoomDataEntity>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkCallback != null) {
                    // Remaps a failure carrying Error_Code_0's id to Error_Code_1, so the callback
                    // never sees the success code for a failed request. Every other code passes
                    // through unchanged, with 0L as the room id.
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onAddUserRoom(ErrorCodeType.Error_Code_1.getId(), 0L);
                    } else {
                        mMiLinkCallback.onAddUserRoom(errorCode, 0L);
                    }
                }
            }

            @Override
            public void onSuccess(RoomDataEntity response) {
                if (mMiLinkCallback != null) {
                    // A success with no body is reported as Error_Code_1 with 0L, so the success
                    // code always comes with an id taken from the response.
                    if (response != null) {
                        mMiLinkCallback.onAddUserRoom(ErrorCodeType.Error_Code_0.getId(), response.getRoom_uid());
                    } else {
                        mMiLinkCallback.onAddUserRoom(ErrorCodeType.Error_Code_1.getId(), 0L);
                    }
                }
            }
        });
        // Returns Error_Code_0 as soon as the request is handed off. This only means the request
        // was dispatched; the real outcome arrives later through onAddUserRoom.
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 超级管理员 修改房间
     *
     * @param id       房间ID
     * @param name     新建房间名
     * @param city     城市
     * @param address  地址
     * @param userName 用户名
     * @param userTel  用户电话
     */
    int requestModfiyUserRoomSuper(long id, String name, String city, String address, String userName, String userTel) {
        // Unlike creation, the entity carries the existing room id, and it is sent through the
        // same actionRoomAddUserRoomSuper call.
        RoomEntity roomEntity = new RoomEntity(id, name, city, address, userName, userTel);
        ApiAction.actionRoomAddUserRoomSuper(roomEntity, new ApiInterface.IRequestListener<RoomDataEntity>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkCallback != null) {
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onModfiyUserRoom(ErrorCodeType.Error_Code_1.getId());
                    } else {
                        mMiLinkCallback.onModfiyUserRoom(errorCode);
                    }
                }
            }

            @Override
            public void onSuccess(RoomDataEntity response) {
                if (mMiLinkCallback != null) {
                    // Any success reports Error_Code_0, even with a null body, since no data from
                    // the response is passed on here.
                    mMiLinkCallback.onModfiyUserRoom(ErrorCodeType.Error_Code_0.getId());
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * [超级管理员]  上传房间背景图片
     *
     * @param id      房间ID
     * @param picPath 图片路径
     */
    int requestUploadRoomPhotoSuper(long id, String picPath) {
        // The room id and picture path go straight to ApiAction. The response body is ignored, and
        // only a result code reaches onUploadRoomPhoto.
        ApiAction.actionRoomPhotoUploadSuper(id, picPath, new ApiInterface.IRequestListener<Object>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkCallback != null) {
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onUploadRoomPhoto(ErrorCodeType.Error_Code_1.getId());
                    } else {
                        mMiLinkCallback.onUploadRoomPhoto(errorCode);
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mMiLinkCallback != null) {
                    mMiLinkCallback.onUploadRoomPhoto(ErrorCodeType.Error_Code_0.getId());
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 用户拥有的房间简短信息
     *
     * @param userUid 用户uid
     */
    int requestQueryUserRoomSuper(String userUid) {
        ApiAction.actionRoomQueryUserRoomSuper(userUid, new ApiInterface.IRequestListener<List<RoomInfoEntity>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkCallback != null) {
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onQueryUserRoom(ErrorCodeType.Error_Code_1.getId(), null);
                    } else {
                        mMiLinkCallback.onQueryUserRoom(errorCode, null);
                    }

                }
            }

            @Override
            public void onSuccess(List<RoomInfoEntity> response) {
                if (mMiLinkCallback != null) {
                    // Only the success code ever comes with a list; every other path passes null,
                    // so callers must check the code before reading the list. An empty list still
                    // counts as success, because only null is tested.
                    if (response != null) {
                        mMiLinkCallback.onQueryUserRoom(ErrorCodeType.Error_Code_0.getId(), response);
                    } else {
                        mMiLinkCallback.onQueryUserRoom(ErrorCodeType.Error_Code_1.getId(), null);
                    }
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 来访人员邀请
     *
     * @param roomId    被邀请的房间ID
     * @param memberUid 来访人员uid
     * @param mark      来访人员备注
     */
    int requestAddUserRoomMemberSuper(long roomId, String memberUid, String mark) {
        // The mark is passed to the server as given. Only a result code comes back through
        // onAddUserRoomMember.
        ApiAction.actionRoomAddUserRoomMemberSuper(roomId, memberUid, mark, new ApiInterface.IRequestListener<Object>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkCallback != null) {
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onAddUserRoomMember(ErrorCodeType.Error_Code_1.getId());
                    } else {
                        mMiLinkCallback.onAddUserRoomMember(errorCode);
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mMiLinkCallback != null) {
                    mMiLinkCallback.onAddUserRoomMember(ErrorCodeType.Error_Code_0.getId());
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 来访人员查询
     *
     * @param roomId 房间ID
     */
    int requestQueryUserRoomMemberSuper(long roomId) {
        ApiAction.actionRoomQueryUserRoomMemberSuper(roomId, new ApiInterface.IRequestListener<List<RoomMemberEntity>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkCallback != null) {
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onQueryUserRoomMember(ErrorCodeType.Error_Code_1.getId(), null);
                    } else {
                        mMiLinkCallback.onQueryUserRoomMember(errorCode, null);
                    }

                }
            }

            @Override
            public void onSuccess(List<RoomMemberEntity> response) {
                if (mMiLinkCallback != null) {
                    if (response != null) {
                        // Follows the same rule as the room query: a non-null RoomMemberEntity
                        // list only with Error_Code_0, and null with every other code.
                        mMiLinkCallback.onQueryUserRoomMember(ErrorCodeType.Error_Code_0.getId(), response);
                    } else {
                        mMiLinkCallback.onQueryUserRoomMember(ErrorCodeType.Error_Code_1.getId(), null);
                    }
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 根据roomUid删除房间
     *
     * @param roomId 房间uid
     */
    int requestDelUserRoomSuper(long roomId) {
        // Deletion reports only a code through onDelUserRoom; the response body is ignored.
        ApiAction.actionRoomDelUserRoomSuper(roomId, new ApiInterface.IRequestListener<Object>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkCallback != null) {
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onDelUserRoom(ErrorCodeType.Error_Code_1.getId());
                    } else {
                        mMiLinkCallback.onDelUserRoom(errorCode);
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mMiLinkCallback != null) {
                    mMiLinkCallback.onDelUserRoom(ErrorCodeType.Error_Code_0.getId());
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 超级管理员 用户选择房间
     *
     * @param roomId 房间uid
     * @param uid    操作用户uid
     */
    int requestSelectUserRoomSuper(long roomId, String uid) {
        // Selects the room for the given operating user. The outcome is a code only, with the same
        // remapping of a failure that carries the success code.
        ApiAction.actionRoomSelectUserRoomSuper(roomId, uid, new ApiInterface.IRequestListener<Object>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkCallback != null) {
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onSelectUserRoom(ErrorCodeType.Error_Code_1.getId());
                    } else {
                        mMiLinkCallback.onSelectUserRoom(errorCode);
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (mMiLinkCallback != null) {
                    mMiLinkCallback.onSelectUserRoom(ErrorCodeType.Error_Code_0.getId());
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }

    /*
     * 查询当前房间（仅限超级管理员）
     * @param uid 操作用户uid
     *
     */
    int requestQueryCurrentRoomSuper(String uid) {
        ApiAction.actionRoomQueryCurrentRoomSuper(uid, new ApiInterface.IRequestListener<RoomCurrentEntity>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mMiLinkCallback != null) {
                    if (errorCode == ErrorCodeType.Error_Code_0.getId()) {
                        mMiLinkCallback.onQueryCurrentRoom(ErrorCodeType.Error_Code_1.getId(), null);
                    } else {
                        mMiLinkCallback.onQueryCurrentRoom(errorCode, null);
                    }
                }
            }

            @Override
            public void onSuccess(RoomCurrentEntity response) {
                if (mMiLinkCallback != null) {
                    // A null RoomCurrentEntity on success is reported as Error_Code_1 with null
                    // data, matching the other query methods.
                    if (response != null) {
                        mMiLinkCallback.onQueryCurrentRoom(ErrorCodeType.Error_Code_0.getId(), response);
                    } else {
                        mMiLinkCallback.onQueryCurrentRoom(ErrorCodeType.Error_Code_1.getId(), null);
                    }
                }
            }
        });
        return ErrorCodeType.Error_Code_0.getId();
    }
}
