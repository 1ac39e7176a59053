/*
 * Room areas: create, photo, delete, modify, query, and the endpoints that belong to an area.
 * Each result reaches the matching on*RoomArea callback.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.https.api.ApiAction;
import com.pritatec.milink.https.entity.RoomAreaEntity;

import java.util.List;

/*
 * 区域管理
 */
public class MiLinkSuperArea {

    /**
     * Not final, because setCallback replaces it. Results are read through mSource, so they go to
     * whatever callback the field holds when the source is asked.
     */
    private MiLinkApiCallback.MiLinkCallback mMiLinkCallback;
    /**
     * The lambda reads mMiLinkCallback each time it runs instead of capturing its value here. A
     * callback swapped in by setCallback therefore also sees answers to requests sent before the
     * swap.
     */
    private final ResultListener.Source mSource = () -> mMiLinkCallback;

    /**
     * Package-private: these objects are created inside com.pritatec.milink.apis with the callback
     * that all their results go to.
     */
    MiLinkSuperArea(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    void setCallback(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * Returns Error_Code_0 as soon as the request is handed to ApiAction. That value only means
     * the request was issued. The real outcome arrives later as the code in onAddUserRoomArea.
     */
    int requestAddUserRoomAreaSuper(long roomId, List<RoomAreaEntity> areas) {
        ApiAction.actionAreaAddUserRoomAreaSuper(roomId, areas,
                ResultListener.of(mSource, (cb, code, data) -> cb.onAddUserRoomArea(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * @param areaPhoto 图片路径
     */
    int requestUploadAreaPhotoSuper(long areaId, String areaPhoto) {
        // areaPhoto is a file path, which ApiAction takes to upload. The result carries only the
        // code, not a URL for the photo.
        ApiAction.actionAreaPhotoUploadSuper(areaId, areaPhoto,
                ResultListener.of(mSource, (cb, code, data) -> cb.onUploadAreaPhoto(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestDeleteUserRoomAreaSuper(long areaId) {
        ApiAction.actionAreaDeleteUserRoomAreaSuper(areaId,
                ResultListener.of(mSource, (cb, code, data) -> cb.onDeleteUserRoomArea(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 参数依次为区域ID、名称、图片地址、图片序号
     */
    int requestModifyUserRoomAreaSuper(long areaId, String areaName, String imgUrl, String imgIndex) {
        // imgUrl and imgIndex are passed through as given; both are Strings even though imgIndex
        // is a sequence number.
        ApiAction.actionAreaModifyUserRoomAreaSuper(areaId, areaName, imgUrl, imgIndex,
                ResultListener.of(mSource, (cb, code, data) -> cb.onModifyUserRoomArea(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * ResultListener.data is used, unlike the ResultListener.of calls above, because this answer
     * has a payload: the listener's data becomes the area list in onQueryUserRoomArea.
     */
    int requestQueryUserRoomAreaSuper(long roomId) {
        ApiAction.actionAreaQueryUserRoomAreaSuper(roomId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryUserRoomArea(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * Sends the endpoint ids for the area identified by areaId; the ids are passed as one list in
     * one request.
     */
    int requestUpdateUserRoomAreaEndPointSuper(long areaId, List<String> endpointIds) {
        ApiAction.actionAreaUpdateUserRoomAreaEndPointSuper(areaId, endpointIds,
                ResultListener.of(mSource, (cb, code, data) -> cb.onUpdateUserRoomAreaEndPoint(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * Takes only endpoint ids, with no area id. Its name starts with action rather than request,
     * unlike the other methods, so callers must use that name.
     */
    int actionAreaDeleteDeviceRoomAreaSuper(List<String> endpointIds) {
        ApiAction.actionAreaDeleteDeviceRoomAreaSuper(endpointIds,
                ResultListener.of(mSource, (cb, code, data) -> cb.onDeleteDeviceRoomArea(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }
}
