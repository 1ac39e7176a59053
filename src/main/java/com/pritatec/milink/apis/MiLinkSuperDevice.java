/*
 * Device management. Wi-Fi provisioning and the local (mDNS) search go to MiDeviceCommImpl and
 * answer through its callbacks; everything else is a cloud request through ApiAction whose answer
 * reaches the matching MiLinkCallback method. Arguments are handed on in the order given.
 */
package com.pritatec.milink.apis;

import android.text.TextUtils;

import com.pritatec.milink.https.api.ApiAction;
import com.pritatec.milink.https.entity.CommonObjEntity;
import com.pritatec.milink.https.entity.DouUserEntity;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.https.entity.MiLinkConrolEntity;
import com.pritatec.milink.https.entity.PositionAreaEntity;
import com.pritatec.milink.https.entity.PositionCommonEntity;
import com.pritatec.milink.https.entity.PositionDevTypeEntity;
import com.pritatec.milink.https.entity.SceneObjEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.https.entity.UserMasterDevEntity;
import com.pritatec.milink.setnet.SetNetParam;
import com.pritatec.milink.thing.helper.MiQRCode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 * 设备管理
 */
public class MiLinkSuperDevice {

    // 设备列表一次取回的页
    private static final int PAGE_INDEX = 1;
    /**
     * Device-list requests ask for page 1 with up to 1000 entries. Devices beyond that are not
     * fetched by these methods.
     */
    private static final int PAGE_SIZE = 1000;

    /**
     * Target for every cloud answer in this class; setCallback can replace it at any time.
     */
    private MiLinkApiCallback.MiLinkCallback mMiLinkCallback;
    /**
     * The lambda reads mMiLinkCallback when an answer arrives, so answers go to the callback
     * current at that moment rather than the one set when the request was made.
     */
    private final ResultListener.Source mSource = () -> mMiLinkCallback;

    MiLinkSuperDevice(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    void setCallback(MiLinkApiCallback.MiLinkCallback callback) {
        mMiLinkCallback = callback;
    }

    /**
     * 创建红外端点：端点ID为"设备ID_序号"，序号取列表中未占用的最小值（从1起）
     *
     * @param title        红外设备ID
     * @param endpointId   端点类型
     * @param serviceName  服务标识（非空时作为名称）
     * @param endpointList 设备已有端点
     */
    static EndPointEntity createInfraredEndpoint(String title, int endpointId, String serviceName, List<EndPointEntity> endpointList) {
        // Holds every id already in the list, including endpoints of other devices, but only ids
        // of the form title_n can block a slot. A null list leaves the set empty, so slot 1 is
        // chosen.
        Set<String> used = new HashSet<>();
        if (endpointList != null) {
            for (EndPointEntity endpoint : endpointList) used.add(endpoint.getId());
        }
        // The lowest free slot is taken, so gaps are reused. With title "IR9" and existing "IR9_1"
        // and "IR9_3", slot becomes 2, the id IR9_2 and the key "2".
        int slot = 1;
        while (used.contains(title + "_" + slot)) slot++;
        EndPointEntity entity = new EndPointEntity();
        entity.setId(title + "_" + slot);
        entity.setKey(String.valueOf(slot));
        // The endpointId parameter is stored as the endpoint's devtype, not as its id.
        entity.setDevtype(endpointId);
        // An empty or null serviceName leaves the name unset.
        if (!TextUtils.isEmpty(serviceName)) entity.setName(serviceName);
        return entity;
    }

    /*********************************** 配网与局域网搜索 ***********************************/

    int requestStartSetNetworkByModelId(String modelId, SetNetParam setNetParam) {
        // Starts provisioning with a known model id. The QR-code variant below reaches the same
        // call.
        return MiDeviceCommImpl.getInstance().requestStartSetNetwork(modelId, setNetParam);
    }

    int requestStartSetNetworkByQrCode(String qrCode, SetNetParam setNetParam) {
        // The QR code is parsed by MiQRCode only to get the model id. The rest of its content is
        // not passed on.
        return MiDeviceCommImpl.getInstance().requestStartSetNetwork(MiQRCode.parse(qrCode).getModelId(), setNetParam);
    }

    int requestStopSetNetwork() {
        return MiDeviceCommImpl.getInstance().requestStopSetNetwork();
    }

    /**
     * Local search by serial number instead of by QR code.
     */
    int requestSearchLocalDeviceSuperBySN(String sn) {
        return MiDeviceCommImpl.getInstance().requestSearchLocalDeviceBySN(sn);
    }

    /**
     * @param qrCode 设备二维码内容
     */
    int requestSearchLocalDeviceSuper(String qrCode) {
        return MiDeviceCommImpl.getInstance().requestSearchLocalDevice(qrCode);
    }

    /**
     * @param productInfoJson 产品描述JSON
     */
    int requestSearchLocalDeviceSuper(String qrCode, String productInfoJson) {
        // Same search, but the product description JSON is also handed on.
        return MiDeviceCommImpl.getInstance().requestSearchLocalDevice(qrCode, productInfoJson);
    }

    int requestStopSearchLocalDeviceSuper() {
        return MiDeviceCommImpl.getInstance().requestStopSearchLocalDevice();
    }

    /*********************************** 云端设备 ***********************************/

    /**
     * 可添加的产品（产品树根节点下）
     */
    int requestQueryEnableAddSuper() {
        // Cloud methods in this class send the request and return Error_Code_0 at once; the real
        // result comes only through the callback.
        ApiAction.actionProductQueryEnableAddSuper(0,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryEnableAdd(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    // 设备、端点、子设备与场景组成云端主设备记录
    private static UserMasterDevEntity toMasterDev(long roomId, UserDevInfoEntity device, List<SceneObjEntity> scenes) {
        // Only dev, endpointlist and subdev are copied from the device, then the room and scenes
        // are attached. Nothing else in UserDevInfoEntity reaches the cloud record.
        UserMasterDevEntity entity = new UserMasterDevEntity();
        entity.setRoom_uid(roomId);
        entity.setDev(device.getDev());
        entity.setEndpointlist(device.getEndpointlist());
        entity.setSubdev(device.getSubdev());
        entity.setScene(scenes);
        return entity;
    }

    /**
     * 新增用户设备，成功时onAddDevice带回云端返回的设备ID
     */
    int requestAddDeviceSuper(long roomId, UserDevInfoEntity device, List<SceneObjEntity> scenes) {
        // On success the callback carries the device id from the cloud answer, or "" when the
        // answer has no data.
        ApiAction.actionProductAddUserMainDevSuper(0, toMasterDev(roomId, device, scenes), ResultListener.of(mSource,
                (cb, code, data) -> cb.onAddDevice(code, data == null ? "" : data.getDevid())));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestAddDevice4NBSuper(long roomId, UserDevInfoEntity device, List<SceneObjEntity> scenes) {
        // Builds the same record as requestAddDeviceSuper through a different cloud action. The
        // callback gets only the code, with no device id.
        ApiAction.actionProductAddMainDevByProjectSuper(toMasterDev(roomId, device, scenes),
                ResultListener.of(mSource, (cb, code, data) -> cb.onAddNBDevice(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * @param name       设备名称
     * @param pushEnable 推送开关
     */
    int requestModifyDeviceSuper(String deviceId, String name, String pushEnable) {
        // Name and push flag are passed as given, with no checks.
        ApiAction.actionProductModifyUserDeviceSuper(deviceId, name, pushEnable,
                ResultListener.of(mSource, (cb, code, data) -> cb.onModifyDevice(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestUpdateUserEndPointSuper(String deviceId, List<EndPointObjEntity> endpointList) {
        ApiAction.actionProductUpdateUserEndPointSuper(deviceId, endpointList,
                ResultListener.of(mSource, (cb, code, data) -> cb.onUpdateUserEndPoint(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestDeleteUserEndPointSuper(String deviceId, List<EndPointObjEntity> endpointList) {
        ApiAction.actionProductDeleteUserEndPointSuper(deviceId, endpointList,
                ResultListener.of(mSource, (cb, code, data) -> cb.onDeleteUserEndPoint(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestDeleteDeviceSuper(String deviceId) {
        ApiAction.actionProductDeleteDevSuper(deviceId,
                ResultListener.of(mSource, (cb, code, data) -> cb.onDeleteDevice(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestDeleteUserDeviceSuper(String deviceId) {
        ApiAction.actionProductDeleteUserDevSuper(deviceId,
                ResultListener.of(mSource, (cb, code, data) -> cb.onDeleteUserDevice(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestQueryUserDevInfoSuper(String deviceId) {
        ApiAction.actionProductQueryUserDevSuper(deviceId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryUserDevInfo(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * @param roomId 房间ID，0为全部房间
     */
    int requestGetDeviceListFromPlatformSuper(long roomId) {
        // Both list methods share this paged query. Only the first page of PAGE_SIZE entries is
        // requested.
        ApiAction.actionProductQueryUserDevListSuper(PAGE_INDEX, PAGE_SIZE, roomId, ResultListener.data(mSource,
                (cb, code, data) -> {
                    // The cache is refreshed only for a successful, non-null answer for all rooms
                    // (roomId 0). A room-filtered list therefore never replaces the cached full
                    // list.
                    if (code == 0 && data != null && roomId == 0) MiLinkCache.getInstance().setUserDevInfoList(data.getList());
                    // When data is null, both the list and the category reach the callback as
                    // null.
                    cb.onGetDeviceListFromPlatform(code, data == null ? null : data.getList(),
                        data == null ? null : data.getCategory());
                }));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestGetDevice4NBListFromPlatformSuper(long roomId) {
        // The NB variant uses the same query but leaves the cache alone and passes no category.
        ApiAction.actionProductQueryUserDevListSuper(PAGE_INDEX, PAGE_SIZE, roomId, ResultListener.data(mSource,
                (cb, code, data) -> cb.onGetDevice4NBListFromPlatform(code, data == null ? null : data.getList())));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * @param endpointId 端点ID
     * @param areaId     区域ID
     */
    int requestModifyEndPointNameSuper(String endpointId, String name, long areaId) {
        ApiAction.actionProductModifyUserEndPointNameSuper(endpointId, name, areaId,
                ResultListener.of(mSource, (cb, code, data) -> cb.onModifyEndPointName(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestQueryDeviceOwnerSuper(String deviceId) {
        ApiAction.actionProductQueryDeviceOwnerSuper(deviceId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryDeviceOwner(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestDeleteDeviceOwnerSuper(String deviceId, long userId) {
        ApiAction.actionProductDeleteDeviceOwnerSuper(deviceId, userId,
                ResultListener.of(mSource, (cb, code, data) -> cb.onDeleteDeviceOwner(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestQueryDeviceBaseInfoSuper(String deviceId) {
        ApiAction.actionProductQueryDeviceBaseInfoSuper(deviceId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryDeviceBaseInfo(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 设备是否已被使用：查询设备的所属用户，结果回调onQueryDeviceOwner
     */
    int requestQueryDeviceAlreadyUseSuper(String deviceId) {
        // Only an alias: the answer arrives through onQueryDeviceOwner, not a callback of its own.
        return requestQueryDeviceOwnerSuper(deviceId);
    }

    int requestModifyDevicePositionSuper(String deviceId, String lng, String lat, String desc, String province,
                                         String city, String district, String addr) {
        // The short form fills the community with id 0 and an empty name.
        return requestModifyDevicePositionSuper(deviceId, lng, lat, desc, province, city, district, addr, 0, "");
    }

    /**
     * 参数依次为设备ID、经度、纬度、描述、省、市、区、地址、小区ID、小区名称
     */
    int requestModifyDevicePositionSuper(String deviceId, String lng, String lat, String desc, String province,
                                         String city, String district, String addr, long communityId,
                                         String communityName) {
        ApiAction.actionProductModifyDevicePositionSuper(deviceId, lng, lat, desc, province, city, district, addr,
                communityId, communityName,
                ResultListener.of(mSource, (cb, code, data) -> cb.onModifyDeviceposition(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestNBDeviceControlSuper(MiLinkConrolEntity entity) {
        ApiAction.actionProductNBDeviceControlSuper(entity,
                ResultListener.of(mSource, (cb, code, data) -> cb.onNBDeviceControl(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestQueryUserDeviceStatusSuper(String deviceId) {
        ApiAction.actionProductQueryUserDeviceStatusSuper(deviceId,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryUserDeviceStatus(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestQueryUserConfigInfoSuper() {
        ApiAction.actionProductQueryUserConfigInfoSuper(
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryUserConfigInfoSuper(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * @param acceptPush 推送接收设置
     */
    int requestSetUserConfigInfoSuper(String acceptPush) {
        ApiAction.actionProductSetUserConfigInfoSuper(acceptPush,
                ResultListener.of(mSource, (cb, code, data) -> cb.onSetUserConfigInfoSuper(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestReportUserDeviceValueSuper(String deviceId, EndPointEntity endPoint) {
        ApiAction.actionProductReportUserDeviceValueSuper(deviceId, endPoint,
                ResultListener.of(mSource, (cb, code, data) -> cb.onReportUserDeviceValueSuper(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestProductAddOrUpdateDouUserSuper(String deviceId, DouUserEntity data) {
        // The callback receives the id from the answer data.
        ApiAction.actionProductAddOrUpdateDouUserSuper(deviceId, data,
                ResultListener.data(mSource, (cb, code, id) -> cb.onAddOrUpdateDouUser(code, id)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * @param douId      门口机用户ID
     * @param deviceType 设备类型
     */
    int requestProductQueryDouUserInfoSuper(String douId, String deviceType) {
        ApiAction.actionProductQueryDouUserInfoSuper(douId, deviceType,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryDouUserInfo(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * The four position setters all report through onSetPosition with only a code, so the callback
     * alone does not show which one answered.
     */
    int requestProductSetScenePositionCommonSuper(PositionCommonEntity entity) {
        ApiAction.actionProductSetScenePositionCommonSuper(entity,
                ResultListener.of(mSource, (cb, code, data) -> cb.onSetPosition(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestProductSetDevPositionCommonSuper(PositionCommonEntity entity) {
        ApiAction.actionProductSetDevPositionCommonSuper(entity,
                ResultListener.of(mSource, (cb, code, data) -> cb.onSetPosition(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestProductSetPositionAreaSuper(PositionAreaEntity entity) {
        ApiAction.actionProductSetPositionAreaSuper(entity,
                ResultListener.of(mSource, (cb, code, data) -> cb.onSetPosition(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestProductSetPositionDevTypeSuper(PositionDevTypeEntity entity) {
        ApiAction.actionProductSetPositionDevTypeSuper(entity,
                ResultListener.of(mSource, (cb, code, data) -> cb.onSetPosition(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestProductAddCommonSuper(CommonObjEntity entity) {
        ApiAction.actionProductAddCommonSuper(entity,
                ResultListener.of(mSource, (cb, code, data) -> cb.onAddCommon(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestProductDelCommonSuper(CommonObjEntity entity) {
        ApiAction.actionProductDelCommonSuper(entity,
                ResultListener.of(mSource, (cb, code, data) -> cb.onDelCommon(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    int requestProductClearUserDataSuper(String deviceId) {
        ApiAction.actionProductClearUserDataSuper(deviceId,
                ResultListener.of(mSource, (cb, code, data) -> cb.onClearUserData(code)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * 参数依次为省、市、区
     */
    int requestProductQueryAepCommunitySuper(String provinceName, String cityName, String districtName) {
        ApiAction.actionProductQueryAepCommunitySuper(provinceName, cityName, districtName,
                ResultListener.data(mSource, (cb, code, data) -> cb.onQueryAepCommunity(code, data)));
        return ErrorCodeType.Error_Code_0.getId();
    }

    /**
     * @param accountPhone 账号手机号
     */
    int requestQueryUserDeviceHave(String accountPhone) {
        // A null answer is reported as false, so the callback always receives a plain boolean.
        ApiAction.actionQueryUserDeviceHave(accountPhone, ResultListener.data(mSource,
                (cb, code, data) -> cb.onQueryUserDeviceHave(code, data != null && data)));
        return ErrorCodeType.Error_Code_0.getId();
    }
}
