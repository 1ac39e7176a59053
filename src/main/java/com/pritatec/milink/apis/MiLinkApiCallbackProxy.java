/*
 * Empty implementations of the MiLinkApiCallback interfaces, so a screen extends one and overrides
 * only the results it needs.
 */
package com.pritatec.milink.apis;

import com.pritatec.milink.https.entity.ActionObjEntity;
import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.https.entity.CategoryEntity;
import com.pritatec.milink.https.entity.CommunicationEntity;
import com.pritatec.milink.https.entity.CommunityAllUserServiceEntity;
import com.pritatec.milink.https.entity.CommunityDouItemEntity;
import com.pritatec.milink.https.entity.CommunityLockItemUserEntity;
import com.pritatec.milink.https.entity.CommunityPrivateServiceIdEntity;
import com.pritatec.milink.https.entity.CommunityPrivatveItemDataEntity;
import com.pritatec.milink.https.entity.CommunityRoomInfoEntity;
import com.pritatec.milink.https.entity.CommunityServiceListEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceDataEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceEntity;
import com.pritatec.milink.https.entity.CommunityUserServiceEntity;
import com.pritatec.milink.https.entity.CommunityVChipServiceEntity;
import com.pritatec.milink.https.entity.CompanyEntity;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.DongUserAccountEntity;
import com.pritatec.milink.https.entity.DouIdEntity;
import com.pritatec.milink.https.entity.DouUserInfoEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.https.entity.EventEntity;
import com.pritatec.milink.https.entity.EventObjEntity;
import com.pritatec.milink.https.entity.EventOssFileListEntity;
import com.pritatec.milink.https.entity.EventTypeEntity;
import com.pritatec.milink.https.entity.EzvizAcountEntity;
import com.pritatec.milink.https.entity.EzvizAlarmEventPage;
import com.pritatec.milink.https.entity.HistoryElecEntity;
import com.pritatec.milink.https.entity.IpcListEntity;
import com.pritatec.milink.https.entity.NBEventDetailEntity;
import com.pritatec.milink.https.entity.ProductAepCommunityEntity;
import com.pritatec.milink.https.entity.ProductBaseInfoEntity;
import com.pritatec.milink.https.entity.ProductInfoEntity;
import com.pritatec.milink.https.entity.ProductJsonEntity;
import com.pritatec.milink.https.entity.ProductOwnerEntity;
import com.pritatec.milink.https.entity.RoomAreaEntity;
import com.pritatec.milink.https.entity.RoomCurrentEntity;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.RoomMemberEntity;
import com.pritatec.milink.https.entity.SceneEntity;
import com.pritatec.milink.https.entity.SceneEpRelationEntity;
import com.pritatec.milink.https.entity.SceneObjEntity;
import com.pritatec.milink.https.entity.StatisticsEntity;
import com.pritatec.milink.https.entity.StatusEntity;
import com.pritatec.milink.https.entity.TuyaAcountEntity;
import com.pritatec.milink.https.entity.UserConfigEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.pritatec.milink.https.entity.VersionEntity;
import com.pritatec.milink.https.entity.TokenEntity;
import com.pritatec.milink.https.entity.TokenRefreshEntity;
import com.pritatec.milink.thing.entities.DeviceInfo;
import com.pritatec.milink.thing.entities.DeviceStatus;

import java.util.List;

/**
 * Three empty adapters, one for each callback interface nested in MiLinkApiCallback. A screen
 * subclasses the one it needs and overrides only the results it handles. Every result it does not
 * override still arrives but does nothing. The outer class has no state and only groups the
 * adapters.
 */
public class MiLinkApiCallbackProxy {

    /**
     * Every method body here is empty. A subclass that forgets to override a callback gets no
     * error: the request simply looks unanswered. Because the class is not abstract, a method
     * added to MiLinkCallback must also be added here, or this class stops compiling. Subclasses
     * need not call super, since the inherited bodies do nothing.
     */
    public static class MiLinkCallbackImp implements MiLinkApiCallback.MiLinkCallback {
        /**
         * In each callback here, state is the int result of the request. The MiLinkSuper* classes
         * pass the code they get from their ApiAction listener straight into it, unchanged.
         */
        @Override public void onSmsAuth(int state) { }
        @Override public void onRegistUser(int state) { }
        @Override public void onSetPassword(int state) { }
        /**
         * token comes with the login result. Any caller that needs it for later requests must keep
         * it, because the empty body stores nothing.
         */
        @Override public void onUserLogin(int state, String token) { }
        @Override public void onUserLogout(int state) { }
        @Override public void onPushSet(int state) { }
        @Override public void onQueryUserInfo(int state, UserInfoEntity info) { }
        /**
         * onCommunityQuerySeviceList, onCommunityQueryRoomPerson, onCommunityRegisterRoomPerson,
         * onCommunityRegisterRoomPersonFace and onCommunityDeleteRoomPersonPhoto are the results
         * MiLinkSuperCommunity reports. The two queries hand over the listener's data as the list.
         */
        @Override public void onCommunityQuerySeviceList(int state, List<CommunityServiceListEntity> communityallInfoEntity) { }
        @Override public void onCommunityQueryRoomPerson(int state, List<CommunityRoomInfoEntity> communityRoomInfoEntities) { }
        @Override public void onCommunityRegisterRoomPerson(int state) { }
        @Override public void onCommunityRegisterRoomPersonFace(int state) { }
        @Override public void onCommunityDeleteRoomPersonPhoto(int state) { }
        @Override public void onQueryOssEventFileList(int state, List<EventOssFileListEntity> entities) { }
        @Override public void onServicesUserSevice(int state, List<CommunityUserServiceEntity> communityUserServiceEntities) { }
        @Override public void onServicesQueryAllUserCommunityDev(int state, List<CommunityAllUserServiceEntity> list) { }
        @Override public void onModifyUserInfo(int state) { }
        @Override public void onUploadUserImage(int state) { }
        @Override public void onQueryVersion(int state, VersionEntity version) { }
        @Override public void onAddUserRoom(int state, long roomId) { }
        @Override public void onModfiyUserRoom(int state) { }
        @Override public void onUploadRoomPhoto(int state) { }
        @Override public void onQueryUserRoom(int state, List<RoomInfoEntity> roomInfo) { }
        @Override public void onAddUserRoomMember(int state) { }
        @Override public void onQueryUserRoomMember(int state, List<RoomMemberEntity> roomMemberInfo) { }
        @Override public void onDelUserRoom(int state) { }
        /**
         * One call brings both the device record and its scene objects. An override that handles
         * only one of them silently loses the other.
         */
        @Override public void onSearchLocalDevice(int state, UserDevInfoEntity devInfo, List<SceneObjEntity> jsonSceneInfo) { }
        @Override public void onDistributionNetworkIn(int state) { }
        @Override public void onDistributionNetworkOut(int state) { }
        @Override public void onUpdateDeviceIp(int state) { }
        @Override public void onQueryEnableAdd(int state, List<ProductJsonEntity> productJsonInfo) { }
        @Override public void onQueryProductInfo(int state, List<ProductInfoEntity> productInfo) { }
        @Override public void onQueryCommType(int state, List<CommunicationEntity> commTypes) { }
        @Override public void onQueryCompanyInfo(int state, List<CompanyEntity> companyInfo) { }
        @Override public void onAddDevice(int state, String userDevInfo) { }
        @Override public void onAddNBDevice(int state) { }
        @Override public void onModifyDevice(int state) { }
        @Override public void onDeleteDevice(int state) { }
        @Override public void onDeleteUserDevice(int state) { }
        @Override public void onQueryUserDevInfo(int state, UserDevInfoEntity userdevinfo) { }
        /**
         * The device list and the category list arrive together in one call, under one state.
         * Override this method to receive either of them.
         */
        @Override public void onGetDeviceListFromPlatform(int state, List<UserDevInfoEntity> userdevinfo, List<CategoryEntity> category) { }
        @Override public void onGetDevice4NBListFromPlatform(int state, List<UserDevInfoEntity> userdevinfo) { }
        @Override public void onQueryUserDevEndPoint(int state, List<EndPointObjEntity> endPointObj) { }
        @Override public void onModifyEndPointName(int state) { }
        @Override public void onQueryDeviceOwner(int state, ProductOwnerEntity po) { }
        @Override public void onDeleteDeviceOwner(int state) { }
        @Override public void onQueryDeviceBaseInfo(int state, ProductBaseInfoEntity bi) { }
        @Override public void onModifyDeviceposition(int state) { }
        @Override public void onNBDeviceControl(int state) { }
        @Override public void onQueryUserDeviceStatus(int state, StatusEntity se) { }
        @Override public void onQueryUserConfigInfoSuper(int state, UserConfigEntity uce) { }
        @Override public void onSetUserConfigInfoSuper(int state) { }
        @Override public void onReportUserDeviceValueSuper(int state) { }
        @Override public void onAddOrUpdateDouUser(int state, DouIdEntity id) { }
        @Override public void onQueryDouUserInfo(int state, List<DouUserInfoEntity> ui) { }
        @Override public void onSetPosition(int state) { }
        @Override public void onAddCommon(int state) { }
        @Override public void onDelCommon(int state) { }
        /**
         * The add result carries the created SceneEntity. The modify and delete results below
         * carry only the state.
         */
        @Override public void onAddUserScene(int state, SceneEntity se) { }
        @Override public void onModfiyUserScene(int state) { }
        @Override public void onDelUserScene(int state) { }
        @Override public void onScenePhotoUpload(int state) { }
        @Override public void onQueryUserScene(int state, List<SceneEntity> list) { }
        @Override public void onAddUserSceneAction(int state) { }
        @Override public void onClearUserSceneAction(int state) { }
        @Override public void onDeleteUserSceneDevice(int state) { }
        @Override public void onQueryUserSceneAciton(int state, List<ActionObjEntity> actObj) { }
        @Override public void onBatchAddUserScene(int state) { }
        @Override public void onDelUserSceneAction(int state) { }
        /**
         * The seven room-area callbacks from here to onDeleteDeviceRoomArea are the results
         * MiLinkSuperArea reports, one for each of its request methods. Only onQueryUserRoomArea
         * carries data: the area list.
         */
        @Override public void onAddUserRoomArea(int state) { }
        @Override public void onUploadAreaPhoto(int state) { }
        @Override public void onDeleteUserRoomArea(int state) { }
        @Override public void onModifyUserRoomArea(int state) { }
        @Override public void onQueryUserRoomArea(int state, List<RoomAreaEntity> list) { }
        @Override public void onUpdateUserRoomAreaEndPoint(int state) { }
        @Override public void onDeleteDeviceRoomArea(int state) { }
        @Override public void onQueryEventList(int state, List<EventEntity> list) { }
        @Override public void onQueryUserEventList(int state, EventObjEntity eventObj) { }
        @Override public void onQueryUserNBEventList(int state, List<NBEventDetailEntity> nbEventObj) { }
        @Override public void onQueryEventTypeList(int state, List<EventTypeEntity> list) { }
        /**
         * The four automation callbacks from here to onQueryAutoMation, plus
         * onQueryEndpointRelationAuto, are reported by MiLinkSuperAuto. They reflect only the
         * cloud answer. The gateway side of an add, modify or delete never reaches them.
         */
        @Override public void onAddAutoMation(int state) { }
        @Override public void onDelAutoMation(int state) { }
        @Override public void onModfiyAutoMation(int state) { }
        @Override public void onQueryAutoMation(int state, List<AutomationEntity> autoList) { }
        /**
         * enumId and type are passed through alongside the state. This lets one override tell
         * apart the answers to several queries made with different values.
         */
        @Override public void onQueryHistoryElec(int state, int enumId, HistoryElecEntity historyElec) { }
        @Override public void onQueryCurrentElec(int state, StatisticsEntity se) { }
        @Override public void onQueryCurrentEnvir(int state, int type, StatisticsEntity se) { }
        @Override public void onGetDevInfo(int state, DeviceInfo deviceInfo) { }
        @Override public void onRestore(int state) { }
        @Override public void onFactory(int state) { }
        @Override public void onUpgrade(int state) { }
        @Override public void onClearUserData(int state) { }
        @Override public void onAddCommonScene(int state) { }
        @Override public void onDeleteCommonScene(int state) { }
        @Override public void onQueryCommonScene(int state, List<SceneEntity> list) { }
        @Override public void onServicesAddUserPrivateServiceItems(int state, CommunityPrivateServiceIdEntity communityPrivateServiceIdEntity) { }
        @Override public void onServicesModifyUserPrivateServiceItems(int state) { }
        @Override public void onServicesQueryUserPrivateService(int state, List<CommunityUserPrivateServiceEntity> communityUserPrivateServiceEntities) { }
        @Override public void onServicesQueryItemOwnUser(int state, List<CommunityLockItemUserEntity> communityLockItemUserEntities) { }
        @Override public void onServicesDeleteUserPrivateServiceItems(int state) { }
        @Override public void onServicesQueryUserLicenseForVChip(int state, List<CommunityVChipServiceEntity> communityVChipServiceEntities) { }
        @Override public void onServicesAddOrUpdateItemOwnUser(int state, CommunityDouItemEntity communityDouItemEntity) { }
        @Override public void onServicesBatchDeleteItemOwnUserData(int state) { }
        @Override public void onServicesDeleteUserLicenseForVChip(int state) { }
        @Override public void onServicesDeleteItemOwnUser(int state) { }
        @Override public void onUniversalInfraredCtrlTest(int state) { }
        @Override public void onUniversalInfraredSetParam(int state) { }
        /**
         * The only callback in this interface with no state argument: a discovered device is
         * reported on its own, not as the answer to a numbered request.
         */
        @Override public void onDeviceDiscover(DeviceObjEntity deviceObjEntity) { }
        @Override public void onUniversalInfraredInsert(int state) { }
        @Override public void onUniversalInfraredCtrl(int state) { }
        @Override public void onUniversalInfraredRemoteCtrl(int state) { }
        @Override public void onUpdateUserEndPoint(int state) { }
        @Override public void onDeleteUserEndPoint(int state) { }
        @Override public void onQueryEndpointRelationScene(int state, List<SceneEpRelationEntity> se) { }
        /**
         * Same AutomationEntity list type as onQueryAutoMation, but it answers the query by
         * endpoint id. An override should not assume the list covers a whole room.
         */
        @Override public void onQueryEndpointRelationAuto(int state, List<AutomationEntity> autoList) { }
        /**
         * MiLinkSuperBugly delivers the result of an error report here.
         */
        @Override public void onBuglyRedCodeErrorUpdata(int state) { }
        @Override public void onServicesQueryPrivateItemData(int state, List<CommunityPrivatveItemDataEntity> communityPrivatveItemDataEntities) { }
        @Override public void onServicesReportPrivateItemData(int state, List<CommunityUserPrivateServiceDataEntity> communityUserPrivateServiceDataEntities) { }
        @Override public void onEzvizAccountLogin(int state, EzvizAcountEntity ezvizAcountEntity) { }
        @Override public void onEzvizAccountRegister(int state, EzvizAcountEntity ezvizAcountEntity) { }
        @Override public void onEzvizAddDevice(int state) { }
        @Override public void onEzvizDelDevice(int state) { }
        @Override public void onEzvizQueryAlarmEvent(int state, EzvizAlarmEventPage page) { }
        @Override public void onTuyaAccountRegister(int state, TuyaAcountEntity entity) { }
        @Override public void onTuyaAccountQuery(int state, TuyaAcountEntity entity) { }
        @Override public void onQueryUserDeviceHave(int state, boolean have) { }
        @Override public void onServicesQueryIpcList(int state, IpcListEntity ipcListEntity) { }
        @Override public void onServicesBatchSaveItemOwnUser(int state) { }
        @Override public void onServicesYunAccount(int state, DongUserAccountEntity entity) { }
        @Override public void onQueryAepCommunity(int state, List<ProductAepCommunityEntity> list) { }
        @Override public void onSelectUserRoom(int state) { }
        @Override public void onQueryCurrentRoom(int state, RoomCurrentEntity entity) { }
        /**
         * The child login reports both a token and the child account name, unlike onUserLogin,
         * which has only the token.
         */
        @Override public void onUserChildLogin(int state, String token, String childAccount) { }
    }

    /**
     * Adapter for pushed device updates. Its callbacks carry no state code, because they do not
     * answer any request.
     */
    public static class MiLinkSubscribeCallbackImp implements MiLinkApiCallback.MiLinkSubscribeCallback {
        @Override public void onSubscribeDeviceState(DeviceStatus status) { }
        /**
         * A device event arrives as a device id, an event code and an int value, not as an entity.
         */
        @Override public void onSubscribeDeviceEvent(String devId, int eventCode, int value) { }
    }

    /**
     * Adapter for session events: the MQTT link dropping and the outcome of token validation and
     * refresh. Only onMqttDisconnected has no arguments.
     */
    public static class MiLinkKickCallbackImp implements MiLinkApiCallback.MiLinkKickCallback {
        @Override public void onMqttDisconnected() { }
        @Override public void onUserValidateToken(int state, TokenEntity token) { }
        @Override public void onUserTokenRefresh(int state, TokenRefreshEntity token) { }
    }
}
