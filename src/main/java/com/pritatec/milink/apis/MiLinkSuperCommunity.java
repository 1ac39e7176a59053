/*
 * Community (residential estate) requests: residents of a room, their registration, face photos
 * and the estate's service list. Each result reaches the matching onCommunity* callback.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.https.api.ApiAction;

/*
 * 小区相关
 */
public class MiLinkSuperCommunity {

    /**
     * Replaceable through setCallback. Results are read through mSource when they arrive, not
     * fixed when the request is sent.
     */
    private MiLinkApiCallback.MiLinkCallback mMiLinkCallback;
    /**
     * Reads the field each time it is asked, so answers follow the latest callback.
     */
    private final ResultListener.Source mSource = () -> mMiLinkCallback;

    /**
     * Package-private, like the other MiLinkSuper* classes in this package.
     */
    MiLinkSuperCommunity(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    void setCallback(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * 查询房间登记人员
     *
     * @param proprietorId 业主id
     */
    int requestCommunityQueryRoomPersonSuper(String communityId, String roomId, String proprietorId) {
        // The ids are Strings here, whereas the registration below takes long community and room
        // ids. Callers convert between the two.
        ApiAction.actionCommunityQueryRoomPersonSuper(communityId, roomId, proprietorId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onCommunityQueryRoomPerson(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 登记人员，参数依次为业主id、角色、姓名、电话、性别、证件类型、证件号、人脸照片路径、证件照片路径
     */
    int requestCommunityRegisterRoomPersonSuper(long communityId, long roomId, String proprietorId, int personRole,
                                                String name, String phone, String sex, String credentialType,
                                                String idNumber, String facePhotoPath, String idCardPhotoPath) {
        // Passes all eleven values through in the given order; both photos go as file paths. Only
        // the code comes back, through onCommunityRegisterRoomPerson, so the new person's id is
        // not reported by this call.
        ApiAction.actionCommunityRegisterRoomPersonSuper(communityId, roomId, proprietorId, personRole, name, phone,
                sex, credentialType, idNumber, facePhotoPath, idCardPhotoPath,
                ResultListener.of(mSource, (cb, code, data) -> cb.onCommunityRegisterRoomPerson(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * Adds a face photo for an existing person, identified by personId, rather than registering a
     * new one.
     */
    int requestCommunityRegisterRoomPersonFaceSuper(String communityId, String roomId, String personId, String photo) {
        ApiAction.actionCommunityRegisterRoomPersonFaceSuper(communityId, roomId, personId, photo,
                ResultListener.of(mSource, (cb, code, data) -> cb.onCommunityRegisterRoomPersonFace(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * Takes no arguments. The service list goes to onCommunityQuerySeviceList through
     * ResultListener.data.
     */
    int requestCommunityQuerySeviceListSuper() {
        ApiAction.actionCommunityQuerySeviceListSuper(
                ResultListener.data(mSource, (cb, code, data) -> cb.onCommunityQuerySeviceList(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * Removes one photo, chosen by photoId, from the person identified by personId. The result
     * carries only the code.
     */
    int requestCommunityDeleteRoomPersonPhotoSuper(String communityId, String roomId, String personId, String photoId) {
        ApiAction.actionCommunityDeleteRoomPersonPhotoSuper(communityId, roomId, personId, photoId,
                ResultListener.of(mSource, (cb, code, data) -> cb.onCommunityDeleteRoomPersonPhoto(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }
}
