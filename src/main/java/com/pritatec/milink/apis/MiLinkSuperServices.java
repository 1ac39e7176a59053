/*
 * Cloud value-added services: the user's service list, private service items (locks and their
 * users, chip licences, records), the cloud intercom account and the cameras bound to a lock.
 * Arguments are handed to ApiAction in the order given; each result reaches the matching
 * onServices* callback.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.https.api.ApiAction;
import com.pritatec.milink.https.entity.CommunityLockItemEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceDataEntity;

import java.util.List;

/*
 * 云平台服务
 */
public class MiLinkSuperServices {

    /**
     * Receives every service answer. setCallback replaces it, and answers read it only through
     * mSource.
     */
    private MiLinkApiCallback.MiLinkCallback mMiLinkCallback;
    /**
     * Reads the field when an answer arrives, so a pending request reports to whichever callback
     * is set at that moment, or to none if it is null.
     */
    private final ResultListener.Source mSource = () -> mMiLinkCallback;

    MiLinkSuperServices(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    void setCallback(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * @param serviceId 服务ID
     */
    int requestServicesUserSeviceSuper(long serviceId) {
        // Uses the data listener, so a success with no service list becomes Error_Code_1 with
        // null.
        ApiAction.actionServicesUserSeviceSuper(serviceId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onServicesUserSevice(code, data)));
        // Error_Code_0 only means the request was passed on; the result arrives later through the
        // callback.
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 参数依次为用户ID、服务项ID、名称、状态、密码、推送发送、推送接收、设备AC、锁密码分享
     */
    int requestServicesModifyUserPrivateServiceItemsSuper(long userId, long itemId, String name, String status,
                                                          String password, String sendPush, String acceptPush,
                                                          String deviceAc, String lockPasswordShare) {
        // All nine values go to ApiAction unchanged and in the documented order. Swapping two
        // String arguments still compiles but sends the wrong fields, because they share one type.
        ApiAction.actionServicesModifyUserPrivateServiceItemsSuper(userId, itemId, name, status, password, sendPush,
                acceptPush, deviceAc, lockPasswordShare,
                ResultListener.of(mSource, (cb, code, data) -> cb.onServicesModifyUserPrivateServiceItems(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestServicesDeleteUserPrivateServiceItemsSuper(long userId, long itemId) {
        // Delete answers carry no data, so any success is reported as Error_Code_0, even with an
        // empty body.
        ApiAction.actionServicesDeleteUserPrivateServiceItemsSuper(userId, itemId,
                ResultListener.of(mSource, (cb, code, data) -> cb.onServicesDeleteUserPrivateServiceItems(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * @param itemId 服务项ID
     */
    int requestServicesQueryUserLicenseForVChipSuper(long itemId) {
        // Licences are looked up per service item id; a missing list is reported as Error_Code_1.
        ApiAction.actionServicesQueryUserLicenseForVChipSuper(itemId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onServicesQueryUserLicenseForVChip(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * @param license    服务项ID（数字字符串）
     * @param itemUserId 授权用户ID
     */
    int requestServicesDeleteUserLicenseForVChipSuper(String license, long itemUserId) {
        // license must be a decimal number: "42" becomes 42L, while null or "a1" throws
        // NumberFormatException here, before any request is made and with no callback.
        ApiAction.actionServicesDeleteUserLicenseForVChipSuper(Long.parseLong(license), itemUserId,
                ResultListener.of(mSource, (cb, code, data) -> cb.onServicesDeleteUserLicenseForVChip(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 参数依次为服务项ID、用户ID、名称、有密码、有指纹、有卡、接收推送、用户类型、推送时间、开始时间、结束时间、持有类型
     */
    int requestServicesAddOrUpdateItemOwnUserSuper(long itemId, Integer ownUserId, String name, String havePwd,
                                                   String haveFingerprint, String haveCard, int acceptPush,
                                                   int userType, String pushTime, String startTime, String endTime,
                                                   int holdingType) {
        // ownUserId is an Integer and is forwarded as is, so null reaches ApiAction unchanged; the
        // other eleven values also pass straight through.
        ApiAction.actionServicesAddOrUpdateItemOwnUserSuper(itemId, ownUserId, name, havePwd, haveFingerprint,
                haveCard, acceptPush, userType, pushTime, startTime, endTime, holdingType,
                ResultListener.data(mSource, (cb, code, data) -> cb.onServicesAddOrUpdateItemOwnUser(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestServicesQueryItemOwnUserSuper(long itemId) {
        // Queries the users of one item. Their list goes to onServicesQueryItemOwnUser, and
        // missing data is reported as Error_Code_1.
        ApiAction.actionServicesQueryItemOwnUserSuper(itemId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onServicesQueryItemOwnUser(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestServicesDeleteItemOwnUserSuper(long ownUserId) {
        ApiAction.actionServicesDeleteItemOwnUserSuper(ownUserId,
                ResultListener.of(mSource, (cb, code, data) -> cb.onServicesDeleteItemOwnUser(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestServicesBatchDeleteItemOwnUserDataSuper(long ownUserId, int userType, int dataType) {
        // ownUserId, userType and dataType pass through unchanged; success carries no data.
        ApiAction.actionServicesBatchDeleteItemOwnUserDataSuper(ownUserId, userType, dataType,
                ResultListener.of(mSource, (cb, code, data) -> cb.onServicesBatchDeleteItemOwnUserData(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestServicesBatchSaveItemOwnUserSuper(List<CommunityLockItemEntity> items) {
        // The whole list goes in one request, and a single answer reports for all of it.
        ApiAction.actionServicesBatchSaveItemOwnUserSuper(items,
                ResultListener.of(mSource, (cb, code, data) -> cb.onServicesBatchSaveItemOwnUser(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestServicesQueryAllUserCommunityDevSuper() {
        // Takes no arguments here. The result list follows the data rule, with null becoming
        // Error_Code_1.
        ApiAction.actionServicesQueryAllUserCommunityDevSuper(
                ResultListener.data(mSource, (cb, code, data) -> cb.onServicesQueryAllUserCommunityDev(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestServicesYunAccountSuper(String account) {
        // account is passed as given; the answer entity reaches onServicesYunAccount, or
        // Error_Code_1 is reported if it is absent.
        ApiAction.actionServicesYunAccountSuper(account,
                ResultListener.data(mSource, (cb, code, data) -> cb.onServicesYunAccount(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * @param lockId 门锁服务项ID
     */
    int requestServicesGetIpcList(long lockId) {
        // Named unlike the others but reports the same way: the camera list for lockId goes to
        // onServicesQueryIpcList.
        ApiAction.actionServicesQueryIpcList(lockId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onServicesQueryIpcList(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 参数依次为开始日期、结束日期、页码、记录类型、服务项ID列表
     */
    int requestServicesQueryPrivateItemDataSuper(String startDate, String endDate, String page, String recordType,
                                                 String[] itemIds) {
        // itemIds is handed over as the same array, with no copy made here; page is a String, not
        // a number.
        ApiAction.actionServicesQueryPrivateItemDataSuper(startDate, endDate, page, recordType, itemIds,
                ResultListener.data(mSource, (cb, code, data) -> cb.onServicesQueryPrivateItemData(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 上报私有服务项数据，回调中带回上报的数据
     */
    int requestServicesReportPrivateItemDataSuper(List<CommunityUserPrivateServiceDataEntity> dataList) {
        ApiAction.actionServicesReportPrivateItemDataSuper(dataList,
                ResultListener.of(mSource, (cb, code, data) -> cb.onServicesReportPrivateItemData(code, dataList)));
        return ErrorCodeType.Error_Code_0.getId();
    }
}
