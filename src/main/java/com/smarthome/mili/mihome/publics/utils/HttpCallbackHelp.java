/*
 * Passes results from the MiLink SDK on to whichever app-side listeners are registered at that
 * moment. A single static HttpCallbackApi, a subclass of MiLinkApiCallbackProxy.MiLinkCallbackImp,
 * is handed to MiLinkSuperApi the first time getInstance runs, and the SDK then calls its
 * overridden methods. Most overrides run the superclass handler first. They then read one static
 * WeakReference slot and call the matching listener interface only if the slot is set and its
 * referent still exists. The regist and set methods overwrite these slots, so each slot holds at
 * most one listener and the latest registration wins. The few unRegist methods clear a slot only
 * when the caller still owns it.
 */
package com.smarthome.mili.mihome.publics.utils;

import com.pritatec.milink.apis.MiLinkApiCallbackProxy;
import com.pritatec.milink.apis.MiLinkSuperApi;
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
import com.pritatec.milink.https.entity.ProductBaseInfoEntity;
import com.pritatec.milink.https.entity.ProductInfoEntity;
import com.pritatec.milink.https.entity.ProductJsonEntity;
import com.pritatec.milink.https.entity.ProductOwnerEntity;
import com.pritatec.milink.https.entity.RoomAreaEntity;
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
import com.pritatec.milink.thing.entities.DeviceInfo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * All listener slots are static fields. Registering through any instance, or through the static
 * registSearchDeviceDiscover, changes the same global routing table that HttpCallbackApi reads
 * when a result arrives.
 */
public class HttpCallbackHelp {
    /**
     * Assigned only inside getInstance. Its null check decides whether the dispatcher still has to
     * be initialised and registered with MiLinkSuperApi, so it also tracks whether that setup has
     * happened.
     */
    private static HttpCallbackHelp single = null;
    /**
     * Created when the class loads, so init, register and unRegister always pass the SDK the same
     * dispatcher object. unRegister therefore removes exactly the object that register added.
     */
    private static HttpCallbackApi singleAPI = new HttpCallbackApi();
    /**
     * One slot serves onSmsAuth, onRegistUser and onSetPassword, so a registered
     * HttpCallbackRegistUser receives all three results. Like every slot below, it starts null.
     * While it is null, or after its referent has been collected, these results are not forwarded
     * anywhere.
     */
    public static WeakReference<HttpCallbackRegistUser> infaceOnSmsAuth = null;
    /**
     * Receives both onUserLogin and onQueryUserInfo, so replacing the login listener also
     * redirects user-info results to the new object.
     */
    public static WeakReference<HttpCallbackUserLogin> infaceLogin = null;
    /**
     * Receives only onUserLogout.
     */
    public static WeakReference<HttpCallbackLogout> infaceLogOut = null;
    public static WeakReference<HttpCallbackPushSet> infacePushSet = null;
    public static WeakReference<HttpCallbackModifyUserInfo> infaceModifyUserInfo = null;
    public static WeakReference<HttpCallbackUploadUserImage> infaceUploadUserImage = null;
    /**
     * Target of four dispatcher methods: the service list, the user service list (which the SDK
     * reports as onServicesUserSevice), the all-user community devices, and the IPC list.
     */
    public static WeakReference<HttpCallbackCommunity> infaceCommunity = null;
    /**
     * Receives onQueryVersion together with the VersionEntity the SDK supplied.
     */
    public static WeakReference<HttpCallbackQueryVersion> infaceQueryVersion = null;
    /**
     * Receives onAddUserRoom together with the new room's long id.
     */
    public static WeakReference<HttpCallbackAddUserRoom> infaceAddUserRoom = null;
    /**
     * Receives both onModfiyUserRoom and onUploadRoomPhoto, so one listener must handle the room
     * edit and the room photo upload.
     */
    public static WeakReference<HttpCallbackUpUserRoom> infaceUpUserRoom = null;
    /**
     * Receives onQueryUserRoom and also onDelUserRoom, so room deletion results go to whichever
     * object registered for room queries.
     */
    public static WeakReference<HttpCallbackQueryUserRoom> infaceQueryUserRoom = null;
    /**
     * Serves onAddUserRoomMember and onQueryUserRoomMember from the dispatcher.
     */
    public static WeakReference<HttpCallbackRoomMember> infaceRoomMember = null;
    /**
     * Serves the local device search and both distribution network results. Unlike most slots,
     * unRegistHttpCallbackAddDevice can clear it.
     */
    public static WeakReference<HttpCallbackAddDevice> infaceAddDevice = null;
    public static WeakReference<HttpCallbackUpdateDeviceIp> infaceUpdateDeviceIp = null;
    public static WeakReference<HttpCallbackProductInfo> infaceProductInfo = null;
    public static WeakReference<HttpCallbackComm> infaceComm = null;
    /**
     * Serves modify, delete and delete-user-device results. onDeleteDevice is also sent to
     * infaceDelSubDevice, so two listeners can see the same deletion.
     */
    public static WeakReference<HttpCallbackUpDevice> infaceUpDevice = null;
    /**
     * Receives a single UserDevInfoEntity from onQueryUserDevInfo.
     */
    public static WeakReference<HttpCallbackQueryUserDevInfo> infaceQueryUserDevInfo = null;
    /**
     * Receives the device list and the category list together from onGetDeviceListFromPlatform.
     */
    public static WeakReference<HttpCallbackGetDeviceList> infaceGetDeviceList = null;
    /**
     * Filled by the generically named registHttpCallback(HttpCallbackUserDevEndPoint), not by a
     * method carrying the slot's name.
     */
    public static WeakReference<HttpCallbackUserDevEndPoint> infaceUserDevEndPoint = null;
    public static WeakReference<HttpCallbackModifyEndPointName> infaceModifyEndPointName = null;
    /**
     * Serves onQueryDeviceOwner and onDeleteDeviceOwner.
     */
    public static WeakReference<HttpCallbackDeviceOwner> infaceDeviceOwner = null;
    public static WeakReference<HttpCallbackQueryDeviceBaseInfo> infaceQueryDeviceBaseInfo = null;
    public static WeakReference<HttpCallbackModifyDeviceposition> infaceModifyDeviceposition = null;
    public static WeakReference<HttpCallbackQueryUserDeviceStatus> infaceQueryUserDeviceStatus = null;
    /**
     * Serves onAddCommon and onDelCommon.
     */
    public static WeakReference<HttpCallbackSetComm> infaceSetComm = null;
    /**
     * Serves five scene results: add (which carries the created SceneEntity), modify, delete,
     * photo upload and query.
     */
    public static WeakReference<HttpCallbackUserScene> infaceUserScene = null;
    /**
     * Serves four scene action results. Besides infaceAddDevice and
     * infaceServicesReportPrivateItemData, it is the only slot with an owner-checked unRegist
     * method.
     */
    public static WeakReference<HttpCallbackSceneAction> infaceSceneAction = null;
    public static WeakReference<HttpCallbackQueryUserSceneAciton> infaceQueryUserSceneAciton = null;
    /**
     * Serves adding and deleting common scenes. The common-scene query goes to
     * infaceDelAndQueryCommScene instead.
     */
    public static WeakReference<HttpCallbackAddCommScene> infaceAddCommScene = null;
    public static WeakReference<HttpCallbackDelAndQueryCommScene> infaceDelAndQueryCommScene = null;
    /**
     * Room area results are split over two slots. Add and delete arrive here, while photo upload,
     * modify, device removal and endpoint update arrive at infaceUploadArea.
     */
    public static WeakReference<HttpCallbackAddUserRoomArea> infaceAddUserRoomArea = null;
    public static WeakReference<HttpCallbackUploadArea> infaceUploadArea = null;
    /**
     * Receives the RoomAreaEntity list from onQueryUserRoomArea.
     */
    public static WeakReference<HttpCallbackQueryUserRoomArea> infaceQueryUserRoomArea = null;
    /**
     * Serves current and historical electricity results.
     */
    public static WeakReference<HttpCallbackElec> infaceElec = null;
    public static WeakReference<HttpCallbackQueryCurrentEnvir> infaceQueryCurrentEnvir = null;
    /**
     * Serves device info, restore, factory, upgrade and clear-user-data results.
     */
    public static WeakReference<HttpCallbackSysSetting> infaceSysSetting = null;
    /**
     * Each event result goes to this slot first and then to infaceEventList_open. Both slots share
     * the HttpCallbackEventList type but are filled by separate registration methods, so two
     * objects can listen at the same time.
     */
    public static WeakReference<HttpCallbackEventList> infaceEventList = null;
    public static WeakReference<HttpCallbackEventList> infaceEventList_open = null;
    /**
     * Receives the file list from onQueryOssEventFileList.
     */
    public static WeakReference<HttpCallbackOssEventList> infaceOssEventList = null;
    public static WeakReference<HttpCallbackReportUserDeviceValueSuper> infaceReportUserDeviceValueSuper = null;
    public static WeakReference<HttpCallbackServicesQueryPrivateItemData> infaceServicesQueryPrivateItemData = null;
    public static WeakReference<HttpCallbackServicesReportPrivateItemData> infaceServicesReportPrivateItemData = null;
    public static WeakReference<HttpCallbackAuto> infaceAuto = null;
    /**
     * Receives the four community room person results. It is filled by
     * setHttpCallbackCommunityResult rather than by a regist method.
     */
    public static WeakReference<HttpCallbackCommunityResult> httpCallbackCommunityResult = null;
    /**
     * The private service slots from here to infaceServicesDeleteItemOwnUser each map to exactly
     * one dispatcher method, and each has its own registration method.
     */
    public static WeakReference<HttpCallbackAddUserPrivateDev> infaceAddUserPrivateDev = null;
    public static WeakReference<HttpCallbackModifyUserPrivateDev> infaceModifyUserPrivateDev = null;
    public static WeakReference<HttpCallbackQueryUserPrivateService> infaceQueryUserPrivateService = null;
    public static WeakReference<HttpCallbackQueryServicesQueryItemOwnUser> infaceQueryServicesQueryItemOwnUser = null;
    public static WeakReference<HttpCallbackQueryServicesUserLicenseForVChip> infaceQueryServicesUserLicenseForVChip = null;
    public static WeakReference<HttpCallbackServicesDeleteUserPrivateServiceItems> infaceServicesDeleteUserPrivateServiceItems = null;
    public static WeakReference<HttpCallbackServicesAddOrUpdateItemOwnUser> infaceServicesAddOrUpdateItemOwnUser = null;
    public static WeakReference<HttpCallbackServicesBatchDeleteItemOwnUserData> infaceServicesBatchDeleteItemOwnUserData = null;
    public static WeakReference<HttpCallbackServicesDeleteUserLicenseForVChip> infaceServicesDeleteUserLicenseForVChip = null;
    public static WeakReference<HttpCallbackServicesDeleteItemOwnUser> infaceServicesDeleteItemOwnUser = null;
    /**
     * Filled by registHttpCallbackDelSubDevice. Whenever onDeleteDevice arrives, it is called
     * after infaceUpDevice.
     */
    public static WeakReference<HttpCallbackDelSubDevice> infaceDelSubDevice = null;
    /**
     * Receives onAddDevice results, whose String argument is forwarded as the deviceID parameter.
     */
    public static WeakReference<HttpCallbackAddSubDevice> infaceAddSubDevice = null;
    /**
     * The infrared slots map one-to-one to dispatcher methods, except
     * infaceUniversalInfraredDownload, which receives both onUniversalInfraredSetParam and
     * onUniversalInfraredInsert.
     */
    public static WeakReference<HttpCallbackUniversalInfraredMatch> infaceUniversalInfraredMatch = null;
    public static WeakReference<HttpCallbackUniversalInfraredDownLoad> infaceUniversalInfraredDownload = null;
    public static WeakReference<HttpCallbackUniversalInfraredCtrl> infaceUniversalInfraredCtrl = null;
    public static WeakReference<HttpCallbackUniversalInfraredRemoteCtrl> infaceUniversalInfraredRemoteCtrl = null;
    /**
     * The Ezviz slots are read by dispatcher methods that make no superclass call, so forwarding
     * to these listeners is the only work those methods do.
     */
    public static WeakReference<HttpCallbackEzvizAccountLogin> mEzvizAccountLogin = null;
    public static WeakReference<HttpCallbackEzvizAccountRegister> mEzvizAccountRegister = null;
    public static WeakReference<HttpCallbackEzvizAddDevice> mEzvizAddDevice = null;
    public static WeakReference<HttpCallbackEzvizDelDevice> mEzvizDelDevice = null;
    public static WeakReference<HttpCallbackEzvizQueryAlarmEvent> mEzvizQueryAlarmEvent = null;
    /**
     * Tuya register and query slots. The query result reaches its listener before the superclass
     * handler runs, which is the reverse of the usual order in this class.
     */
    public static WeakReference<HttpCallbackTuyaAccountRegister> mTuyaAccountRegister = null;
    public static WeakReference<HttpCallbackTuyaAccountQuery> mTuyaAccountQuery = null;
    /**
     * Filled by registHttpCallbackQueryUserDeviceHave. It receives the boolean from
     * onQueryUserDeviceHave unchanged.
     */
    public static WeakReference<HttpCallbackQueryUserDeviceHave> mTuyaQueryUserDeviceHave = null;
    /**
     * The endpoint update, endpoint delete and endpoint relation slots lack the inface prefix but
     * are read and written exactly like the others.
     */
    public static WeakReference<HttpCallbackUpdateUserEndPoint> updateUserEndPoint = null;
    public static WeakReference<HttpCallbackDeleteUserEndPoint> deleteUserEndPoint = null;
    public static WeakReference<HttpCallbackQueryEndpointRelationScene> queryEndpointRelationScene = null;
    public static WeakReference<HttpCallbackQueryEndpointRelationAuto> queryEndpointRelationAuto = null;
    /**
     * Receives onBuglyRedCodeErrorUpdata results through
     * registHttpCallbackBuglyRedCodeErrorUpdataSuper.
     */
    public static WeakReference<HttpCallbackBuglyRedCodeErrorUpdataSuper> buglyRedCodeErrorUpdataSuper = null;

    /**
     * Since one slot serves all three results, an implementer must handle all three. Each method
     * gets only the state value the SDK supplied.
     */
    public interface HttpCallbackRegistUser {
        void onSmsAuth(int state);

        void onRegistUser(int state);

        void onSetPassword(int state);
    }

    /**
     * onUserLogin also delivers the SDK's token string, and onQueryUserInfo shares the same slot.
     */
    public interface HttpCallbackUserLogin {
        void onUserLogin(int state, String token);

        void onQueryUserInfo(int state, UserInfoEntity info);
    }

    /**
     * Single-method listener for logout results, held in infaceLogOut.
     */
    public interface HttpCallbackLogout {
        void onUserLogout(int state);
    }

    /**
     * Single-method listener for push setting results, held in infacePushSet.
     */
    public interface HttpCallbackPushSet {
        void onPushSet(int state);
    }


    /**
     * Single-method listener held in infaceModifyUserInfo.
     */
    public interface HttpCallbackModifyUserInfo {
        void onModifyUserInfo(int state);
    }


    /**
     * Single-method listener held in infaceUploadUserImage.
     */
    public interface HttpCallbackUploadUserImage {
        void onUploadUserImage(int state);
    }

    /**
     * All four methods are fed from infaceCommunity. The dispatcher maps the SDK's
     * onServicesUserSevice onto onCommunityUserSevice here.
     */
    public interface HttpCallbackCommunity {
        void onCommunityQuerySeviceList(int state, List<CommunityServiceListEntity> list);

        void onCommunityUserSevice(int state, List<CommunityUserServiceEntity> list);

        void onServicesQueryAllUserCommunityDev(int state, List<CommunityAllUserServiceEntity> list);

        /**
         * Unlike the other three methods, this one receives a single IpcListEntity rather than a
         * list.
         */
        void onServicesQueryIpcList(int state, IpcListEntity entity);
    }

    /**
     * Gets the VersionEntity exactly as the SDK passed it to the dispatcher.
     */
    public interface HttpCallbackQueryVersion {
        void onQueryVersion(int state, VersionEntity version);
    }

    /**
     * The roomId long is forwarded from the SDK unchanged.
     */
    public interface HttpCallbackAddUserRoom {
        void onAddUserRoom(int state, long roomId);
    }

    /**
     * Both methods are fed from infaceUpUserRoom.
     */
    public interface HttpCallbackUpUserRoom {
        void onModfiyUserRoom(int state);

        void onUploadRoomPhoto(int state);
    }

    /**
     * Query and delete results share this interface, and the query delivers the RoomInfoEntity
     * list.
     */
    public interface HttpCallbackQueryUserRoom {
        void onQueryUserRoom(int state, List<RoomInfoEntity> list);

        void onDelUserRoom(int state);
    }

    /**
     * Fed from infaceRoomMember.
     */
    public interface HttpCallbackRoomMember {
        void onAddUserRoomMember(int state);

        void onQueryUserRoomMember(int state, List<RoomMemberEntity> list);

        void onDeleteDeviceOwner(int state);
    }

    /**
     * onSearchLocalDevice gets a device entity and a scene list in one call. The two distribution
     * network methods get only the state.
     */
    public interface HttpCallbackAddDevice {
        void onSearchLocalDevice(int state, UserDevInfoEntity userdevinfo, List<SceneObjEntity> list);

        void onDistributionNetworkIn(int state);

        void onDistributionNetworkOut(int state);
    }

    /**
     * Single-method listener held in infaceUpdateDeviceIp.
     */
    public interface HttpCallbackUpdateDeviceIp {
        void onUpdateDeviceIp(int state);
    }

    /**
     * Both product results arrive through infaceProductInfo, each with its own entity list.
     */
    public interface HttpCallbackProductInfo {
        void onQueryEnableAdd(int state, List<ProductJsonEntity> list);

        void onQueryProductInfo(int state, List<ProductInfoEntity> list);
    }

    /**
     * Communication type and company results share infaceComm.
     */
    public interface HttpCallbackComm {
        void onQueryCommType(int state, List<CommunicationEntity> list);

        void onQueryCompanyInfo(int state, List<CompanyEntity> list);
    }

    /**
     * Fed from infaceUpDevice. onDeleteDevice may also reach a separate HttpCallbackDelSubDevice
     * listener for the same result.
     */
    public interface HttpCallbackUpDevice {
        void onModifyDevice(int state);

        void onDeleteDevice(int state);

        void onDeleteUserDevice(int state);
    }

    /**
     * Gets one UserDevInfoEntity per call.
     */
    public interface HttpCallbackQueryUserDevInfo {
        void onQueryUserDevInfo(int state, UserDevInfoEntity userdevinfo);
    }

    /**
     * Gets the device list and the category list together, in the order the SDK supplied them.
     */
    public interface HttpCallbackGetDeviceList {
        void onGetDeviceListFromPlatform(int state, List<UserDevInfoEntity> userdevinfoList, List<CategoryEntity> categoryList);
    }

    /**
     * Registered through registHttpCallback, the only registration method without a type suffix.
     */
    public interface HttpCallbackUserDevEndPoint {
        void onQueryUserDevEndPoint(int state, List<EndPointObjEntity> list);
    }

    /**
     * Single-method listener held in infaceModifyEndPointName.
     */
    public interface HttpCallbackModifyEndPointName {
        void onModifyEndPointName(int state);
    }

    /**
     * Fed from infaceDeviceOwner for both the owner query and the owner delete.
     */
    public interface HttpCallbackDeviceOwner {
        void onQueryDeviceOwner(int state, ProductOwnerEntity po);

        void onDeleteDeviceOwner(int state);
    }

    /**
     * Gets a ProductBaseInfoEntity from the dispatcher.
     */
    public interface HttpCallbackQueryDeviceBaseInfo {
        void onQueryDeviceBaseInfo(int state, ProductBaseInfoEntity bi);
    }

    /**
     * Single-method listener held in infaceModifyDeviceposition.
     */
    public interface HttpCallbackModifyDeviceposition {
        void onModifyDeviceposition(int state);
    }

    /**
     * Gets a StatusEntity from the dispatcher.
     */
    public interface HttpCallbackQueryUserDeviceStatus {
        void onQueryUserDeviceStatus(int state, StatusEntity se);
    }

    /**
     * Add and delete of common items share infaceSetComm.
     */
    public interface HttpCallbackSetComm {
        void onAddCommon(int state);

        void onDelCommon(int state);
    }

    /**
     * Only onAddUserScene returns an entity, the created SceneEntity. The others return the state,
     * or a list for the query.
     */
    public interface HttpCallbackUserScene {
        void onAddUserScene(int state, SceneEntity se);

        void onModfiyUserScene(int state);

        void onDelUserScene(int state);

        void onScenePhotoUpload(int state);

        void onQueryUserScene(int state, List<SceneEntity> list);
    }

    /**
     * The four action results share infaceSceneAction, which unRegistHttpCallbackSceneAction can
     * clear.
     */
    public interface HttpCallbackSceneAction {
        void onAddUserSceneAction(int state);

        void onClearUserSceneAction(int state);

        void onDeleteUserSceneDevice(int state);

        void onDelUserSceneAction(int state);
    }

    /**
     * Gets the ActionObjEntity list from the dispatcher.
     */
    public interface HttpCallbackQueryUserSceneAciton {
        void onQueryUserSceneAciton(int state, List<ActionObjEntity> list);
    }

    /**
     * Add and delete of common scenes share infaceAddCommScene.
     */
    public interface HttpCallbackAddCommScene {
        void onAddCommonScene(int state);

        void onDeleteCommonScene(int state);
    }

    /**
     * onQueryCommonScene takes only the state. The SceneEntity list the dispatcher receives is not
     * part of this interface.
     */
    public interface HttpCallbackDelAndQueryCommScene {
        void onQueryCommonScene(int state);
    }

    /**
     * Add and delete of room areas share infaceAddUserRoomArea.
     */
    public interface HttpCallbackAddUserRoomArea {
        void onAddUserRoomArea(int state);

        void onDeleteUserRoomArea(int state);
    }

    /**
     * The other four area results share infaceUploadArea.
     */
    public interface HttpCallbackUploadArea {
        void onUploadAreaPhoto(int state);

        void onModifyUserRoomArea(int state);

        void onDeleteDeviceRoomArea(int state);

        void onUpdateUserRoomAreaEndPoint(int state);
    }

    /**
     * Gets the RoomAreaEntity list from the dispatcher.
     */
    public interface HttpCallbackQueryUserRoomArea {
        void onQueryUserRoomArea(int state, List<RoomAreaEntity> list);
    }

    /**
     * onQueryHistoryElec passes a type int through exactly as it was received, and this class
     * gives it no meaning.
     */
    public interface HttpCallbackElec {
        void onQueryCurrentElec(int state, StatisticsEntity entity);

        void onQueryHistoryElec(int state, int type, HistoryElecEntity entity);
    }

    /**
     * The type int is forwarded from the SDK together with the StatisticsEntity.
     */
    public interface HttpCallbackQueryCurrentEnvir {
        void onQueryCurrentEnvir(int state, int type, StatisticsEntity entity);
    }

    /**
     * Five device maintenance results share infaceSysSetting. Only onGetDevInfo carries data, a
     * DeviceInfo.
     */
    public interface HttpCallbackSysSetting {
        void onGetDevInfo(int state, DeviceInfo info);

        void onRestore(int state);

        void onFactory(int state);

        void onUpgrade(int state);

        void onClearUserData(int state);
    }

    /**
     * Two slots of this type exist, and each registered object gets every call.
     */
    public interface HttpCallbackEventList {
        void onQueryEventList(int state, List<EventEntity> list);

        void onQueryUserEventList(int state, EventObjEntity eventobj);

        void onQueryEventTypeList(int state, List<EventTypeEntity> list);
    }

    /**
     * Gets the EventOssFileListEntity list from the dispatcher.
     */
    public interface HttpCallbackOssEventList {
        void onQueryOssEventFileList(int state, List<EventOssFileListEntity> list);
    }

    /**
     * Single-method listener held in infaceReportUserDeviceValueSuper.
     */
    public interface HttpCallbackReportUserDeviceValueSuper {
        void onReportUserDeviceValueSuper(int state);
    }

    /**
     * Gets the private item data list from the dispatcher.
     */
    public interface HttpCallbackServicesQueryPrivateItemData {
        void onServicesQueryPrivateItemData(int state,
                                            List<CommunityPrivatveItemDataEntity> communityPrivatveItemDataEntities);
    }

    /**
     * Gets the reported private service data list. Its slot can be cleared by
     * unRegistHttpCallbackServicesReportPrivateItemData.
     */
    public interface HttpCallbackServicesReportPrivateItemData {
        void onServicesReportPrivateItemData(int state,
                                             List<CommunityUserPrivateServiceDataEntity> communityUserPrivateServiceDataEntities);
    }

    /**
     * The four automation results share infaceAuto, and only the query carries the
     * AutomationEntity list.
     */
    public interface HttpCallbackAuto {
        void onAddAutoMation(int state);

        void onDelAutoMation(int state);

        void onModfiyAutoMation(int state);

        void onQueryAutoMation(int state, List<AutomationEntity> autoList);
    }

    /**
     * Registered with setHttpCallbackCommunityResult. The query method gets the
     * CommunityRoomInfoEntity list, and the other three get only the state.
     */
    public interface HttpCallbackCommunityResult {

        void onCommunityQueryRoomPerson(int state, List<CommunityRoomInfoEntity> communityRoomInfoEntities);

        void onCommunityRegisterRoomPerson(int state);

        void onCommunityRegisterRoomPersonFace(int state);

        void onCommunityDeleteRoomPersonPhoto(int state);

    }


    /**
     * Gets the CommunityPrivateServiceIdEntity the SDK produced for the added items.
     */
    public interface HttpCallbackAddUserPrivateDev {
        void onServicesAddUserPrivateServiceItems(int state, CommunityPrivateServiceIdEntity communityPrivateServiceIdEntity);
    }

    /**
     * Single-method listener held in infaceModifyUserPrivateDev.
     */
    public interface HttpCallbackModifyUserPrivateDev {
        void onServicesModifyUserPrivateServiceItems(int state);
    }

    /**
     * Gets the CommunityUserPrivateServiceEntity list from the dispatcher.
     */
    public interface HttpCallbackQueryUserPrivateService {
        void onServicesQueryUserPrivateService(int state,List<CommunityUserPrivateServiceEntity> communityUserPrivateServiceEntities);
    }

    /**
     * Gets the CommunityLockItemUserEntity list from the dispatcher.
     */
    public interface HttpCallbackQueryServicesQueryItemOwnUser {
        void onServicesQueryItemOwnUser(int state,List<CommunityLockItemUserEntity> communityLockItemUserEntities);
    }

    /**
     * Gets the CommunityVChipServiceEntity list from the dispatcher.
     */
    public interface HttpCallbackQueryServicesUserLicenseForVChip {
        void onServicesQueryUserLicenseForVChip(int state,List<CommunityVChipServiceEntity> communityVChipServiceEntities);
    }

    /**
     * Single-method listener held in infaceServicesDeleteUserPrivateServiceItems.
     */
    public interface HttpCallbackServicesDeleteUserPrivateServiceItems {
        void onServicesDeleteUserPrivateServiceItems(int state);
    }

    /**
     * Gets the CommunityDouItemEntity the SDK returned for the add or update.
     */
    public interface HttpCallbackServicesAddOrUpdateItemOwnUser {
        void onServicesAddOrUpdateItemOwnUser(int state, CommunityDouItemEntity communityDouItemEntity);
    }

    /**
     * Single-method listener held in infaceServicesBatchDeleteItemOwnUserData.
     */
    public interface HttpCallbackServicesBatchDeleteItemOwnUserData {
        void onServicesBatchDeleteItemOwnUserData(int state);
    }

    /**
     * Single-method listener held in infaceServicesDeleteUserLicenseForVChip.
     */
    public interface HttpCallbackServicesDeleteUserLicenseForVChip {
        void onServicesDeleteUserLicenseForVChip(int state);
    }

    /**
     * Single-method listener held in infaceServicesDeleteItemOwnUser.
     */
    public interface HttpCallbackServicesDeleteItemOwnUser {
        void onServicesDeleteItemOwnUser(int state);
    }

    /**
     * Called from the dispatcher's onDeleteDevice after any HttpCallbackUpDevice listener, with
     * the same state.
     */
    public interface HttpCallbackDelSubDevice {
        void onDeleteDevice(int state);
    }

    /**
     * deviceID is the String the SDK passed to onAddDevice.
     */
    public interface HttpCallbackAddSubDevice {
        void onAddDevice(int state, String deviceID);
    }

    /**
     * Gets the EzvizAcountEntity from a dispatcher method that makes no superclass call.
     */
    public interface HttpCallbackEzvizAccountLogin {
        void onEzvizAccountLogin(int state, EzvizAcountEntity entity);
    }

    /**
     * Gets the EzvizAcountEntity for a registration, and it too is dispatched without a superclass
     * call.
     */
    public interface HttpCallbackEzvizAccountRegister {
        void onEzvizAccountRegister(int state, EzvizAcountEntity entity);
    }

    /**
     * State-only Ezviz add-device result.
     */
    public interface HttpCallbackEzvizAddDevice {
        void onEzvizAddDevice(int state);
    }

    /**
     * State-only Ezviz delete-device result.
     */
    public interface HttpCallbackEzvizDelDevice {
        void onEzvizDelDevice(int state);
    }

    /**
     * Gets one EzvizAlarmEventPage per call.
     */
    public interface HttpCallbackEzvizQueryAlarmEvent {
        void onEzvizQueryAlarmEvent(int state, EzvizAlarmEventPage page);
    }

    /**
     * Gets the TuyaAcountEntity after the superclass handler has run.
     */
    public interface HttpCallbackTuyaAccountRegister {
        void onTuyaAccountRegister(int state, TuyaAcountEntity entity);
    }

    /**
     * Gets the TuyaAcountEntity before the superclass handler runs.
     */
    public interface HttpCallbackTuyaAccountQuery {
        void onTuyaAccountQuery(int state, TuyaAcountEntity entity);
    }

    /**
     * Gets a boolean from the SDK alongside the state.
     */
    public interface HttpCallbackQueryUserDeviceHave {
        void onQueryUserDeviceHave(int state, boolean have);
    }


    /**
     * Fed from infaceUniversalInfraredMatch by onUniversalInfraredCtrlTest.
     */
    public interface HttpCallbackUniversalInfraredMatch {
        void onUniversalInfraredCtrlTest(int state);
    }

    /**
     * Set-param and insert results share infaceUniversalInfraredDownload.
     */
    public interface HttpCallbackUniversalInfraredDownLoad {
        void onUniversalInfraredSetParam(int state);

        void onUniversalInfraredInsert(int state);
    }

    /**
     * Single-method listener held in infaceUniversalInfraredCtrl.
     */
    public interface HttpCallbackUniversalInfraredCtrl {
        void onUniversalInfraredCtrl(int state);
    }

    /**
     * Single-method listener held in infaceUniversalInfraredRemoteCtrl.
     */
    public interface HttpCallbackUniversalInfraredRemoteCtrl {
        void onUniversalInfraredRemoteCtrl(int state);
    }


    /**
     * Single-method listener held in updateUserEndPoint.
     */
    public interface HttpCallbackUpdateUserEndPoint {
        void onUpdateUserEndPoint(int state);
    }

    /**
     * Single-method listener held in deleteUserEndPoint.
     */
    public interface HttpCallbackDeleteUserEndPoint {
        void onDeleteUserEndPoint(int state);
    }

    /**
     * Gets the SceneEpRelationEntity list from the dispatcher.
     */
    public interface HttpCallbackQueryEndpointRelationScene {
        void onQueryEndpointRelationScene(int state, List<SceneEpRelationEntity> list);
    }

    /**
     * Gets an AutomationEntity list, the same type HttpCallbackAuto uses for its query.
     */
    public interface HttpCallbackQueryEndpointRelationAuto {
        void onQueryEndpointRelationAuto(int state, List<AutomationEntity> list);
    }

    /**
     * Single-method listener held in buglyRedCodeErrorUpdataSuper.
     */
    public interface HttpCallbackBuglyRedCodeErrorUpdataSuper {
        void onBuglyRedCodeErrorUpdata(int state);
    }

    /**
     * The only interface here whose method has no state argument. Its slot is static and is filled
     * by a static method.
     */
    public interface HttpCallbackSearchDeviceDiscover {
        void onDeviceDiscover(DeviceObjEntity deviceObjEntity);
    }

    /**
     * Each override that has a listener slot reads the slot at call time. A listener registered
     * after a request was sent therefore still receives its result, and one replaced in the
     * meantime does not.
     */
    public static class HttpCallbackApi extends MiLinkApiCallbackProxy.MiLinkCallbackImp {
        @Override
        public void onSmsAuth(int state) {
            // In nearly every method here the superclass handler runs before dispatch, so whatever
            // it does with the result is finished before the listener is called.
            super.onSmsAuth(state);
            // The null check on the reference covers a slot that was never registered or was
            // cleared. The get() check covers a listener that has already been collected. If
            // either fails, the result is dropped without any error.
            if (infaceOnSmsAuth != null && infaceOnSmsAuth.get() != null) {
                infaceOnSmsAuth.get().onSmsAuth(state);
            }
        }

        @Override
        public void onRegistUser(int state) {
            super.onRegistUser(state);
            // Reads the same slot as onSmsAuth, so the registration listener gets this result too.
            if (infaceOnSmsAuth != null && infaceOnSmsAuth.get() != null) {
                infaceOnSmsAuth.get().onRegistUser(state);
            }
        }

        @Override
        public void onSetPassword(int state) {
            super.onSetPassword(state);
            // Also dispatched through infaceOnSmsAuth.
            if (infaceOnSmsAuth != null && infaceOnSmsAuth.get() != null) {
                infaceOnSmsAuth.get().onSetPassword(state);
            }
        }

        @Override
        public void onUserLogin(int state, String token) {
            super.onUserLogin(state, token);
            // The token is forwarded exactly as the SDK delivered it.
            if (infaceLogin != null && infaceLogin.get() != null) {
                infaceLogin.get().onUserLogin(state, token);
            }
        }

        @Override
        public void onUserLogout(int state) {
            super.onUserLogout(state);

            // Reads infaceLogOut, filled by registHttpCallbackLogout.
            if (infaceLogOut != null && infaceLogOut.get() != null) {
                infaceLogOut.get().onUserLogout(state);
            }
        }

        @Override
        public void onPushSet(int state) {
            super.onPushSet(state);
            // Reads infacePushSet, filled by registHttpCallbackPushSet.
            if (infacePushSet != null && infacePushSet.get() != null) {
                infacePushSet.get().onPushSet(state);
            }
        }


        @Override
        public void onQueryUserInfo(int state, UserInfoEntity info) {
            super.onQueryUserInfo(state, info);
            // Reads infaceLogin rather than a separate slot, so user info goes to the login
            // listener.
            if (infaceLogin != null && infaceLogin.get() != null) {
                infaceLogin.get().onQueryUserInfo(state, info);
            }
        }

        @Override
        public void onCommunityQuerySeviceList(int state,
                                               List<CommunityServiceListEntity> communityallInfoEntity) {
            // The SDK's list parameter name differs from the listener's, but the same list object
            // is passed on.
            super.onCommunityQuerySeviceList(state, communityallInfoEntity);

            if (infaceCommunity != null && infaceCommunity.get() != null) {
                infaceCommunity.get().onCommunityQuerySeviceList(state, communityallInfoEntity);
            }
        }

        @Override
        public void onCommunityQueryRoomPerson(int state, List<CommunityRoomInfoEntity> communityRoomInfoEntities) {
            super.onCommunityQueryRoomPerson(state, communityRoomInfoEntities);
            // All four room person results go through httpCallbackCommunityResult, which is filled
            // by setHttpCallbackCommunityResult.
            if (httpCallbackCommunityResult != null && httpCallbackCommunityResult.get() != null) {
                httpCallbackCommunityResult.get().onCommunityQueryRoomPerson(state, communityRoomInfoEntities);
            }
        }

        @Override
        public void onCommunityRegisterRoomPerson(int state) {
            super.onCommunityRegisterRoomPerson(state);
            if (httpCallbackCommunityResult != null && httpCallbackCommunityResult.get() != null) {
                httpCallbackCommunityResult.get().onCommunityRegisterRoomPerson(state);
            }
        }

        @Override
        public void onCommunityRegisterRoomPersonFace(int state) {
            super.onCommunityRegisterRoomPersonFace(state);
            if (httpCallbackCommunityResult != null && httpCallbackCommunityResult.get() != null) {
                httpCallbackCommunityResult.get().onCommunityRegisterRoomPersonFace(state);
            }
        }

        @Override
        public void onCommunityDeleteRoomPersonPhoto(int state) {
            super.onCommunityDeleteRoomPersonPhoto(state);
            if (httpCallbackCommunityResult != null && httpCallbackCommunityResult.get() != null) {
                httpCallbackCommunityResult.get().onCommunityDeleteRoomPersonPhoto(state);
            }
        }

        @Override
        public void onQueryOssEventFileList(int state, List<EventOssFileListEntity> entities) {
            super.onQueryOssEventFileList(state, entities);
            // Reads infaceOssEventList, filled by registHttpCallbackOssEventList.
            if (infaceOssEventList != null && infaceOssEventList.get() != null) {
                infaceOssEventList.get().onQueryOssEventFileList(state, entities);
            }
        }

        @Override
        public void onServicesUserSevice(int state, List<CommunityUserServiceEntity> communityUserServiceEntities) {
            super.onServicesUserSevice(state, communityUserServiceEntities);
            // The SDK calls this onServicesUserSevice, but the listener method is
            // onCommunityUserSevice, so search for both names when tracing this result.
            if (infaceCommunity != null && infaceCommunity.get() != null) {
                infaceCommunity.get().onCommunityUserSevice(state, communityUserServiceEntities);
            }
        }

        @Override
        public void onServicesQueryAllUserCommunityDev(int state, List<CommunityAllUserServiceEntity> list) {
            super.onServicesQueryAllUserCommunityDev(state, list);
            // Also dispatched through infaceCommunity.
            if (infaceCommunity != null && infaceCommunity.get() != null) {
                infaceCommunity.get().onServicesQueryAllUserCommunityDev(state, list);
            }
        }

        @Override
        public void onModifyUserInfo(int state) {
            super.onModifyUserInfo(state);
            // Reads infaceModifyUserInfo.
            if (infaceModifyUserInfo != null && infaceModifyUserInfo.get() != null) {
                infaceModifyUserInfo.get().onModifyUserInfo(state);
            }
        }

        @Override
        public void onUploadUserImage(int state) {
            super.onUploadUserImage(state);
            // Reads infaceUploadUserImage.
            if (infaceUploadUserImage != null && infaceUploadUserImage.get() != null) {
                infaceUploadUserImage.get().onUploadUserImage(state);
            }
        }

        @Override
        public void onQueryVersion(int state, VersionEntity version) {
            super.onQueryVersion(state, version);
            // Reads infaceQueryVersion.
            if (infaceQueryVersion != null && infaceQueryVersion.get() != null) {
                infaceQueryVersion.get().onQueryVersion(state, version);
            }
        }

        @Override
        public void onAddUserRoom(int state, long roomId) {
            super.onAddUserRoom(state, roomId);
            // roomId is a long and is forwarded without change.
            if (infaceAddUserRoom != null && infaceAddUserRoom.get() != null) {
                infaceAddUserRoom.get().onAddUserRoom(state, roomId);
            }
        }

        @Override
        public void onModfiyUserRoom(int state) {
            super.onModfiyUserRoom(state);
            if (infaceUpUserRoom != null && infaceUpUserRoom.get() != null) {
                // Room edit and room photo results share infaceUpUserRoom.
                infaceUpUserRoom.get().onModfiyUserRoom(state);
            }
        }

        @Override
        public void onUploadRoomPhoto(int state) {
            super.onUploadRoomPhoto(state);

            // Reads the same infaceUpUserRoom slot as onModfiyUserRoom.
            if (infaceUpUserRoom != null && infaceUpUserRoom.get() != null) {
                infaceUpUserRoom.get().onUploadRoomPhoto(state);
            }
        }

        @Override
        public void onQueryUserRoom(int state, List<RoomInfoEntity> roomInfo) {
            super.onQueryUserRoom(state, roomInfo);
            // Reads infaceQueryUserRoom, which also receives room deletion results.
            if (infaceQueryUserRoom != null && infaceQueryUserRoom.get() != null) {
                infaceQueryUserRoom.get().onQueryUserRoom(state, roomInfo);
            }
        }

        @Override
        public void onAddUserRoomMember(int state) {
            super.onAddUserRoomMember(state);
            // Add-member and query-member results share infaceRoomMember.
            if (infaceRoomMember != null && infaceRoomMember.get() != null) {
                infaceRoomMember.get().onAddUserRoomMember(state);
            }
        }

        @Override
        public void onQueryUserRoomMember(int state,
                                          List<RoomMemberEntity> roomMemberInfo) {
            super.onQueryUserRoomMember(state, roomMemberInfo);
            // Forwards the RoomMemberEntity list as received.
            if (infaceRoomMember != null && infaceRoomMember.get() != null) {
                infaceRoomMember.get().onQueryUserRoomMember(state, roomMemberInfo);
            }
        }

        @Override
        public void onDelUserRoom(int state) {
            super.onDelUserRoom(state);
            // Room deletion goes to the room query listener, so an object that only edits rooms
            // must also register HttpCallbackQueryUserRoom to learn this outcome.
            if (infaceQueryUserRoom != null && infaceQueryUserRoom.get() != null) {
                infaceQueryUserRoom.get().onDelUserRoom(state);
            }
        }

        @Override
        public void onSearchLocalDevice(int state, UserDevInfoEntity devInfo,
                                        List<SceneObjEntity> jsonSceneInfo) {
            super.onSearchLocalDevice(state, devInfo, jsonSceneInfo);
            // All three add-device results read infaceAddDevice. Once
            // unRegistHttpCallbackAddDevice has nulled it, they are dropped.
            if (infaceAddDevice != null && infaceAddDevice.get() != null) {
                infaceAddDevice.get().onSearchLocalDevice(state, devInfo, jsonSceneInfo);
            }
        }

        @Override
        public void onDistributionNetworkIn(int state) {
            super.onDistributionNetworkIn(state);
            // Shares infaceAddDevice with the search result.
            if (infaceAddDevice != null && infaceAddDevice.get() != null) {
                infaceAddDevice.get().onDistributionNetworkIn(state);
            }
        }

        @Override
        public void onDistributionNetworkOut(int state) {
            super.onDistributionNetworkOut(state);
            // Shares infaceAddDevice with the search result.
            if (infaceAddDevice != null && infaceAddDevice.get() != null) {
                infaceAddDevice.get().onDistributionNetworkOut(state);
            }
        }

        @Override
        public void onUpdateDeviceIp(int state) {
            super.onUpdateDeviceIp(state);
            // Reads infaceUpdateDeviceIp.
            if (infaceUpdateDeviceIp != null && infaceUpdateDeviceIp.get() != null) {
                infaceUpdateDeviceIp.get().onUpdateDeviceIp(state);
            }
        }

        @Override
        public void onQueryEnableAdd(int state, List<ProductJsonEntity> productJsonInfo) {
            super.onQueryEnableAdd(state, productJsonInfo);
            // Both product results read infaceProductInfo.
            if (infaceProductInfo != null && infaceProductInfo.get() != null) {
                infaceProductInfo.get().onQueryEnableAdd(state, productJsonInfo);
            }
        }

        @Override
        public void onQueryProductInfo(int state, List<ProductInfoEntity> productInfo) {
            super.onQueryProductInfo(state, productInfo);
            // Reads the same infaceProductInfo slot as onQueryEnableAdd.
            if (infaceProductInfo != null && infaceProductInfo.get() != null) {
                infaceProductInfo.get().onQueryProductInfo(state, productInfo);
            }

        }

        @Override
        public void onQueryCommType(int state, List<CommunicationEntity> commTypes) {
            super.onQueryCommType(state, commTypes);
            // Communication type and company results share infaceComm.
            if (infaceComm != null && infaceComm.get() != null) {
                infaceComm.get().onQueryCommType(state, commTypes);
            }
        }

        @Override
        public void onQueryCompanyInfo(int state, List<CompanyEntity> companyInfo) {
            super.onQueryCompanyInfo(state, companyInfo);
            // Reads the same infaceComm slot as onQueryCommType.
            if (infaceComm != null && infaceComm.get() != null) {
                infaceComm.get().onQueryCompanyInfo(state, companyInfo);
            }
        }

        @Override
        public void onAddDevice(int state, String userDevInfo) {
            super.onAddDevice(state, userDevInfo);
            // The SDK's String argument is named userDevInfo here but is forwarded as the deviceID
            // of HttpCallbackAddSubDevice. It goes to infaceAddSubDevice, not infaceAddDevice.
            if (infaceAddSubDevice != null && infaceAddSubDevice.get() != null) {
                infaceAddSubDevice.get().onAddDevice(state, userDevInfo);
            }
        }

        @Override
        public void onAddNBDevice(int state) {
            // No slot exists for this result, so only the superclass handler runs.
            super.onAddNBDevice(state);
        }

        @Override
        public void onModifyDevice(int state) {
            super.onModifyDevice(state);
            if (infaceUpDevice != null && infaceUpDevice.get() != null) {
                infaceUpDevice.get().onModifyDevice(state);
            }
        }

        @Override
        public void onDeleteDevice(int state) {
            super.onDeleteDevice(state);
            // infaceUpDevice is called first, then infaceDelSubDevice. The two checks are
            // independent, so either listener alone still gets the result. An object registered in
            // both slots is called twice.
            if (infaceUpDevice != null && infaceUpDevice.get() != null) {
                infaceUpDevice.get().onDeleteDevice(state);
            }

            if (infaceDelSubDevice != null && infaceDelSubDevice.get() != null) {
                infaceDelSubDevice.get().onDeleteDevice(state);
            }
        }

        @Override
        public void onDeleteUserDevice(int state) {
            super.onDeleteUserDevice(state);
            // Reads infaceUpDevice only; the sub-device slot is not involved here.
            if (infaceUpDevice != null && infaceUpDevice.get() != null) {
                infaceUpDevice.get().onDeleteUserDevice(state);
            }
        }

        @Override
        public void onQueryUserDevInfo(int state, UserDevInfoEntity userdevinfo) {
            super.onQueryUserDevInfo(state, userdevinfo);
            // Reads infaceQueryUserDevInfo.
            if (infaceQueryUserDevInfo != null && infaceQueryUserDevInfo.get() != null) {
                infaceQueryUserDevInfo.get().onQueryUserDevInfo(state, userdevinfo);
            }
        }

        @Override
        public void onGetDeviceListFromPlatform(int state, List<UserDevInfoEntity> userdevinfo, List<CategoryEntity> category) {
            super.onGetDeviceListFromPlatform(state, userdevinfo, category);
            // Both lists are forwarded in the same order the SDK supplied them.
            if (infaceGetDeviceList != null && infaceGetDeviceList.get() != null) {
                infaceGetDeviceList.get().onGetDeviceListFromPlatform(state, userdevinfo, category);
            }
        }

        @Override
        public void onGetDevice4NBListFromPlatform(int state, List<UserDevInfoEntity> userdevinfo) {
            // No slot exists for this list result, so only the superclass handler runs.
            super.onGetDevice4NBListFromPlatform(state, userdevinfo);
        }

        @Override
        public void onQueryUserDevEndPoint(int state, List<EndPointObjEntity> endPointObj) {
            super.onQueryUserDevEndPoint(state, endPointObj);
            // Reads infaceUserDevEndPoint, filled by registHttpCallback.
            if (infaceUserDevEndPoint != null && infaceUserDevEndPoint.get() != null) {
                infaceUserDevEndPoint.get().onQueryUserDevEndPoint(state, endPointObj);
            }
        }

        @Override
        public void onModifyEndPointName(int state) {
            super.onModifyEndPointName(state);
            // Reads infaceModifyEndPointName.
            if (infaceModifyEndPointName != null && infaceModifyEndPointName.get() != null) {
                infaceModifyEndPointName.get().onModifyEndPointName(state);
            }
        }

        @Override
        public void onQueryDeviceOwner(int state, ProductOwnerEntity po) {
            super.onQueryDeviceOwner(state, po);
            // Owner query and owner delete share infaceDeviceOwner.
            if (infaceDeviceOwner != null && infaceDeviceOwner.get() != null) {
                infaceDeviceOwner.get().onQueryDeviceOwner(state, po);
            }
        }

        @Override
        public void onDeleteDeviceOwner(int state) {
            super.onDeleteDeviceOwner(state);
            // This result goes to infaceDeviceOwner only, not to the HttpCallbackRoomMember
            // listener.
            if (infaceDeviceOwner != null && infaceDeviceOwner.get() != null) {
                infaceDeviceOwner.get().onDeleteDeviceOwner(state);
            }
        }

        @Override
        public void onQueryDeviceBaseInfo(int state, ProductBaseInfoEntity bi) {
            super.onQueryDeviceBaseInfo(state, bi);
            // Reads infaceQueryDeviceBaseInfo.
            if (infaceQueryDeviceBaseInfo != null && infaceQueryDeviceBaseInfo.get() != null) {
                infaceQueryDeviceBaseInfo.get().onQueryDeviceBaseInfo(state, bi);
            }
        }

        @Override
        public void onModifyDeviceposition(int state) {
            super.onModifyDeviceposition(state);
            // Reads infaceModifyDeviceposition.
            if (infaceModifyDeviceposition != null && infaceModifyDeviceposition.get() != null) {
                infaceModifyDeviceposition.get().onModifyDeviceposition(state);
            }
        }

        @Override
        public void onNBDeviceControl(int state) {
            // Superclass handling only; no listener slot is read.
            super.onNBDeviceControl(state);
        }

        @Override
        public void onQueryUserDeviceStatus(int state, StatusEntity se) {
            super.onQueryUserDeviceStatus(state, se);
            // Reads infaceQueryUserDeviceStatus.
            if (infaceQueryUserDeviceStatus != null && infaceQueryUserDeviceStatus.get() != null) {
                infaceQueryUserDeviceStatus.get().onQueryUserDeviceStatus(state, se);
            }
        }

        @Override
        public void onQueryUserConfigInfoSuper(int state, UserConfigEntity uce) {
            // Superclass handling only; the UserConfigEntity is not forwarded to any listener.
            super.onQueryUserConfigInfoSuper(state, uce);
        }

        @Override
        public void onSetUserConfigInfoSuper(int state) {
            // Superclass handling only.
            super.onSetUserConfigInfoSuper(state);
        }

        @Override
        public void onReportUserDeviceValueSuper(int state) {
            super.onReportUserDeviceValueSuper(state);
            // Reads infaceReportUserDeviceValueSuper.
            if (infaceReportUserDeviceValueSuper != null && infaceReportUserDeviceValueSuper.get() != null) {
                infaceReportUserDeviceValueSuper.get().onReportUserDeviceValueSuper(state);
            }
        }

        @Override
        public void onAddOrUpdateDouUser(int state, DouIdEntity id) {
            // Superclass handling only; the DouIdEntity stays with the superclass.
            super.onAddOrUpdateDouUser(state, id);
        }

        @Override
        public void onQueryDouUserInfo(int state, List<DouUserInfoEntity> ui) {
            // Superclass handling only.
            super.onQueryDouUserInfo(state, ui);
        }

        @Override
        public void onSetPosition(int state) {
            // Superclass handling only.
            super.onSetPosition(state);
        }

        @Override
        public void onAddCommon(int state) {
            super.onAddCommon(state);
            // Add and delete of common items share infaceSetComm.
            if (infaceSetComm != null && infaceSetComm.get() != null) {
                infaceSetComm.get().onAddCommon(state);
            }
        }

        @Override
        public void onDelCommon(int state) {
            super.onDelCommon(state);
            // Reads the same infaceSetComm slot as onAddCommon.
            if (infaceSetComm != null && infaceSetComm.get() != null) {
                infaceSetComm.get().onDelCommon(state);
            }
        }

        @Override
        public void onAddUserScene(int state, SceneEntity se) {
            super.onAddUserScene(state, se);
            // The created SceneEntity is handed to the listener unchanged.
            if (infaceUserScene != null && infaceUserScene.get() != null) {
                infaceUserScene.get().onAddUserScene(state, se);
            }
        }

        @Override
        public void onModfiyUserScene(int state) {
            super.onModfiyUserScene(state);
            // Reads infaceUserScene.
            if (infaceUserScene != null && infaceUserScene.get() != null) {
                infaceUserScene.get().onModfiyUserScene(state);
            }
        }

        @Override
        public void onDelUserScene(int state) {
            super.onDelUserScene(state);
            // Writes a debug log line before dispatch. The same tag is used in onQueryUserScene
            // and onDelUserSceneAction, so all three can be followed together in the log.
            LogUtils.d("回调--封装类", "onDelUserScene");
            if (infaceUserScene != null && infaceUserScene.get() != null) {
                infaceUserScene.get().onDelUserScene(state);
            }
        }

        @Override
        public void onScenePhotoUpload(int state) {
            super.onScenePhotoUpload(state);
            // Scene photo upload results also go to infaceUserScene.
            if (infaceUserScene != null && infaceUserScene.get() != null) {
                infaceUserScene.get().onScenePhotoUpload(state);
            }
        }

        @Override
        public void onQueryUserScene(int state, List<SceneEntity> list) {
            super.onQueryUserScene(state, list);
            // Logs with the same tag as onDelUserScene before forwarding the list.
            LogUtils.d("回调--封装类", "onQueryUserScene");
            if (infaceUserScene != null && infaceUserScene.get() != null) {
                infaceUserScene.get().onQueryUserScene(state, list);
            }
        }

        @Override
        public void onAddUserSceneAction(int state) {
            super.onAddUserSceneAction(state);
            // Reads infaceSceneAction, which unRegistHttpCallbackSceneAction may have nulled.
            if (infaceSceneAction != null && infaceSceneAction.get() != null) {
                infaceSceneAction.get().onAddUserSceneAction(state);
            }
        }

        @Override
        public void onClearUserSceneAction(int state) {
            super.onClearUserSceneAction(state);
            // Shares infaceSceneAction with the other action results.
            if (infaceSceneAction != null && infaceSceneAction.get() != null) {
                infaceSceneAction.get().onClearUserSceneAction(state);
            }
        }

        @Override
        public void onDeleteUserSceneDevice(int state) {
            super.onDeleteUserSceneDevice(state);
            // Shares infaceSceneAction with the other action results.
            if (infaceSceneAction != null && infaceSceneAction.get() != null) {
                infaceSceneAction.get().onDeleteUserSceneDevice(state);
            }
        }

        @Override
        public void onQueryUserSceneAciton(int state, List<ActionObjEntity> actObj) {
            super.onQueryUserSceneAciton(state, actObj);
            // Reads infaceQueryUserSceneAciton, a slot separate from infaceSceneAction.
            if (infaceQueryUserSceneAciton != null && infaceQueryUserSceneAciton.get() != null) {
                infaceQueryUserSceneAciton.get().onQueryUserSceneAciton(state, actObj);
            }
        }

        @Override
        public void onBatchAddUserScene(int state) {
            // Superclass handling only.
            super.onBatchAddUserScene(state);
        }

        @Override
        public void onDelUserSceneAction(int state) {
            super.onDelUserSceneAction(state);
            // Logs with the shared tag, then dispatches through infaceSceneAction.
            LogUtils.d("回调--封装类", "onDelUserSceneAction");
            if (infaceSceneAction != null && infaceSceneAction.get() != null) {
                infaceSceneAction.get().onDelUserSceneAction(state);
            }
        }

        @Override
        public void onAddUserRoomArea(int state) {
            super.onAddUserRoomArea(state);
            // Area add and delete go to infaceAddUserRoomArea.
            if (infaceAddUserRoomArea != null && infaceAddUserRoomArea.get() != null) {
                infaceAddUserRoomArea.get().onAddUserRoomArea(state);
            }
        }

        @Override
        public void onUploadAreaPhoto(int state) {
            super.onUploadAreaPhoto(state);
            // Area photo upload goes to infaceUploadArea, not the add slot.
            if (infaceUploadArea != null && infaceUploadArea.get() != null) {
                infaceUploadArea.get().onUploadAreaPhoto(state);
            }
        }

        @Override
        public void onDeleteUserRoomArea(int state) {
            super.onDeleteUserRoomArea(state);
            // Deleting an area reports to the add slot, infaceAddUserRoomArea.
            if (infaceAddUserRoomArea != null && infaceAddUserRoomArea.get() != null) {
                infaceAddUserRoomArea.get().onDeleteUserRoomArea(state);
            }
        }

        @Override
        public void onModifyUserRoomArea(int state) {
            super.onModifyUserRoomArea(state);
            // Modifying an area reports to infaceUploadArea.
            if (infaceUploadArea != null && infaceUploadArea.get() != null) {
                infaceUploadArea.get().onModifyUserRoomArea(state);
            }
        }

        @Override
        public void onQueryUserRoomArea(int state, List<RoomAreaEntity> list) {
            super.onQueryUserRoomArea(state, list);
            // Reads infaceQueryUserRoomArea.
            if (infaceQueryUserRoomArea != null && infaceQueryUserRoomArea.get() != null) {
                infaceQueryUserRoomArea.get().onQueryUserRoomArea(state, list);
            }
        }

        @Override
        public void onUpdateUserRoomAreaEndPoint(int state) {
            super.onUpdateUserRoomAreaEndPoint(state);
            // Endpoint updates for an area report to infaceUploadArea.
            if (infaceUploadArea != null && infaceUploadArea.get() != null) {
                infaceUploadArea.get().onUpdateUserRoomAreaEndPoint(state);
            }
        }

        @Override
        public void onDeleteDeviceRoomArea(int state) {
            super.onDeleteDeviceRoomArea(state);
            // Removing a device from an area also reports to infaceUploadArea.
            if (infaceUploadArea != null && infaceUploadArea.get() != null) {
                infaceUploadArea.get().onDeleteDeviceRoomArea(state);
            }
        }

        @Override
        public void onQueryEventList(int state, List<EventEntity> list) {
            super.onQueryEventList(state, list);
            // infaceEventList is called first.
            if (infaceEventList != null && infaceEventList.get() != null) {
                infaceEventList.get().onQueryEventList(state, list);
            }
            // infaceEventList_open is called second with the same list. This call does not depend
            // on the first slot being registered.
            if (infaceEventList_open != null && infaceEventList_open.get() != null) {
                infaceEventList_open.get().onQueryEventList(state, list);
            }
        }

        @Override
        public void onQueryUserEventList(int state, EventObjEntity eventObj) {
            super.onQueryUserEventList(state, eventObj);
            // Delivered to both event slots in the same order as onQueryEventList.
            if (infaceEventList != null && infaceEventList.get() != null) {
                infaceEventList.get().onQueryUserEventList(state, eventObj);
            }
            if (infaceEventList_open != null && infaceEventList_open.get() != null) {
                infaceEventList_open.get().onQueryUserEventList(state, eventObj);
            }
        }

        @Override
        public void onQueryUserNBEventList(int state, List<NBEventDetailEntity> nbEventObj) {
            // Superclass handling only; the NB event list is not forwarded.
            super.onQueryUserNBEventList(state, nbEventObj);
        }

        @Override
        public void onQueryEventTypeList(int state, List<EventTypeEntity> list) {
            super.onQueryEventTypeList(state, list);
            if (infaceEventList != null && infaceEventList.get() != null) {
                // The type list also goes to both event slots, with infaceEventList first.
                infaceEventList.get().onQueryEventTypeList(state, list);
            }
            if (infaceEventList_open != null && infaceEventList_open.get() != null) {
                infaceEventList_open.get().onQueryEventTypeList(state, list);
            }
        }

        @Override
        public void onAddAutoMation(int state) {
            super.onAddAutoMation(state);
            // All four automation results read infaceAuto.
            if (infaceAuto != null && infaceAuto.get() != null) {
                infaceAuto.get().onAddAutoMation(state);
            }
        }

        @Override
        public void onDelAutoMation(int state) {
            super.onDelAutoMation(state);
            // Reads infaceAuto.
            if (infaceAuto != null && infaceAuto.get() != null) {
                infaceAuto.get().onDelAutoMation(state);
            }
        }

        @Override
        public void onModfiyAutoMation(int state) {
            super.onModfiyAutoMation(state);
            // Reads infaceAuto.
            if (infaceAuto != null && infaceAuto.get() != null) {
                infaceAuto.get().onModfiyAutoMation(state);
            }
        }

        @Override
        public void onQueryAutoMation(int state, List<AutomationEntity> autoList) {
            super.onQueryAutoMation(state, autoList);
            // The AutomationEntity list is forwarded as received.
            if (infaceAuto != null && infaceAuto.get() != null) {
                infaceAuto.get().onQueryAutoMation(state, autoList);
            }
        }

        @Override
        public void onQueryHistoryElec(int state, int type, HistoryElecEntity historyElec) {
            // The second int arrives as the type parameter of HttpCallbackElec.
            super.onQueryHistoryElec(state, type, historyElec);
            if (infaceElec != null && infaceElec.get() != null) {
                infaceElec.get().onQueryHistoryElec(state, type, historyElec);
            }
        }

        @Override
        public void onQueryCurrentElec(int state, StatisticsEntity se) {
            super.onQueryCurrentElec(state, se);
            // Reads the same infaceElec slot as the history result.
            if (infaceElec != null && infaceElec.get() != null) {
                infaceElec.get().onQueryCurrentElec(state, se);
            }
        }

        @Override
        public void onQueryCurrentEnvir(int state, int type, StatisticsEntity se) {
            super.onQueryCurrentEnvir(state, type, se);
            // type and the StatisticsEntity are both forwarded unchanged.
            if (infaceQueryCurrentEnvir != null && infaceQueryCurrentEnvir.get() != null) {
                infaceQueryCurrentEnvir.get().onQueryCurrentEnvir(state, type, se);
            }
        }

        @Override
        public void onGetDevInfo(int state, DeviceInfo deviceInfo) {
            super.onGetDevInfo(state, deviceInfo);
            // All five maintenance results read infaceSysSetting.
            if (infaceSysSetting != null && infaceSysSetting.get() != null) {
                infaceSysSetting.get().onGetDevInfo(state, deviceInfo);
            }
        }

        @Override
        public void onRestore(int state) {
            super.onRestore(state);
            // Reads infaceSysSetting.
            if (infaceSysSetting != null && infaceSysSetting.get() != null) {
                infaceSysSetting.get().onRestore(state);
            }
        }

        @Override
        public void onFactory(int state) {
            super.onFactory(state);
            // Reads infaceSysSetting.
            if (infaceSysSetting != null && infaceSysSetting.get() != null) {
                infaceSysSetting.get().onFactory(state);
            }
        }

        @Override
        public void onUpgrade(int state) {
            super.onUpgrade(state);
            // Reads infaceSysSetting.
            if (infaceSysSetting != null && infaceSysSetting.get() != null) {
                infaceSysSetting.get().onUpgrade(state);
            }
        }

        @Override
        public void onClearUserData(int state) {
            super.onClearUserData(state);
            // Reads infaceSysSetting.
            if (infaceSysSetting != null && infaceSysSetting.get() != null) {
                infaceSysSetting.get().onClearUserData(state);
            }
        }

        @Override
        public void onAddCommonScene(int state) {
            super.onAddCommonScene(state);
            // Common scene add and delete share infaceAddCommScene.
            if (infaceAddCommScene != null && infaceAddCommScene.get() != null) {
                infaceAddCommScene.get().onAddCommonScene(state);
            }
        }

        @Override
        public void onDeleteCommonScene(int state) {
            super.onDeleteCommonScene(state);
            // Reads infaceAddCommScene.
            if (infaceAddCommScene != null && infaceAddCommScene.get() != null) {
                infaceAddCommScene.get().onDeleteCommonScene(state);
            }
        }

        @Override
        public void onQueryCommonScene(int state, List<SceneEntity> list) {
            super.onQueryCommonScene(state, list);
            // The list reaches the superclass handler. The listener call passes only the state,
            // because HttpCallbackDelAndQueryCommScene declares no list parameter.
            if (infaceDelAndQueryCommScene != null && infaceDelAndQueryCommScene.get() != null) {
                infaceDelAndQueryCommScene.get().onQueryCommonScene(state);
            }
        }

        @Override
        public void onServicesAddUserPrivateServiceItems(int state, CommunityPrivateServiceIdEntity communityPrivateServiceIdEntity) {
            super.onServicesAddUserPrivateServiceItems(state, communityPrivateServiceIdEntity);
            // Reads infaceAddUserPrivateDev.
            if (infaceAddUserPrivateDev != null && infaceAddUserPrivateDev.get() != null) {
                infaceAddUserPrivateDev.get().onServicesAddUserPrivateServiceItems(state, communityPrivateServiceIdEntity);
            }
        }

        @Override
        public void onServicesModifyUserPrivateServiceItems(int state) {
            super.onServicesModifyUserPrivateServiceItems(state);
            // Reads infaceModifyUserPrivateDev.
            if (infaceModifyUserPrivateDev != null && infaceModifyUserPrivateDev.get() != null) {
                infaceModifyUserPrivateDev.get().onServicesModifyUserPrivateServiceItems(state);
            }
        }


        @Override
        public void onServicesQueryUserPrivateService(int state, List<CommunityUserPrivateServiceEntity> communityUserPrivateServiceEntities) {
            super.onServicesQueryUserPrivateService(state, communityUserPrivateServiceEntities);
            // Reads infaceQueryUserPrivateService.
            if (infaceQueryUserPrivateService != null && infaceQueryUserPrivateService.get() != null) {
                infaceQueryUserPrivateService.get().onServicesQueryUserPrivateService(state, communityUserPrivateServiceEntities);
            }
        }

        @Override
        public void onServicesQueryItemOwnUser(int state, List<CommunityLockItemUserEntity> communityLockItemUserEntities) {
            super.onServicesQueryItemOwnUser(state, communityLockItemUserEntities);
            // Reads infaceQueryServicesQueryItemOwnUser.
            if (infaceQueryServicesQueryItemOwnUser != null && infaceQueryServicesQueryItemOwnUser.get() != null) {
                infaceQueryServicesQueryItemOwnUser.get().onServicesQueryItemOwnUser(state, communityLockItemUserEntities);
            }
        }


        @Override
        public void onServicesDeleteUserPrivateServiceItems(int state) {
            super.onServicesDeleteUserPrivateServiceItems(state);
            // Reads infaceServicesDeleteUserPrivateServiceItems.
            if (infaceServicesDeleteUserPrivateServiceItems != null && infaceServicesDeleteUserPrivateServiceItems.get() != null) {
                infaceServicesDeleteUserPrivateServiceItems.get().onServicesDeleteUserPrivateServiceItems(state);
            }

        }

        @Override
        public void onServicesQueryUserLicenseForVChip(int state, List<CommunityVChipServiceEntity> communityVChipServiceEntities) {
            super.onServicesQueryUserLicenseForVChip(state, communityVChipServiceEntities);
            // Reads infaceQueryServicesUserLicenseForVChip.
            if (infaceQueryServicesUserLicenseForVChip != null && infaceQueryServicesUserLicenseForVChip.get() != null) {
                infaceQueryServicesUserLicenseForVChip.get().onServicesQueryUserLicenseForVChip(state, communityVChipServiceEntities);
            }
        }

        @Override
        public void onServicesAddOrUpdateItemOwnUser(int state, CommunityDouItemEntity communityDouItemEntity) {
            super.onServicesAddOrUpdateItemOwnUser(state, communityDouItemEntity);
            // Reads infaceServicesAddOrUpdateItemOwnUser.
            if (infaceServicesAddOrUpdateItemOwnUser != null && infaceServicesAddOrUpdateItemOwnUser.get() != null) {
                infaceServicesAddOrUpdateItemOwnUser.get().onServicesAddOrUpdateItemOwnUser(state, communityDouItemEntity);
            }
        }

        @Override
        public void onServicesBatchDeleteItemOwnUserData(int state) {
            super.onServicesBatchDeleteItemOwnUserData(state);
            // Reads infaceServicesBatchDeleteItemOwnUserData.
            if (infaceServicesBatchDeleteItemOwnUserData != null && infaceServicesBatchDeleteItemOwnUserData.get() != null) {
                infaceServicesBatchDeleteItemOwnUserData.get().onServicesBatchDeleteItemOwnUserData(state);
            }
        }

        @Override
        public void onServicesDeleteUserLicenseForVChip(int state) {
            super.onServicesDeleteUserLicenseForVChip(state);
            // Reads infaceServicesDeleteUserLicenseForVChip.
            if (infaceServicesDeleteUserLicenseForVChip != null && infaceServicesDeleteUserLicenseForVChip.get() != null) {
                infaceServicesDeleteUserLicenseForVChip.get().onServicesDeleteUserLicenseForVChip(state);
            }
        }

        @Override
        public void onServicesDeleteItemOwnUser(int state) {
            super.onServicesDeleteItemOwnUser(state);
            // Reads infaceServicesDeleteItemOwnUser.
            if (infaceServicesDeleteItemOwnUser != null && infaceServicesDeleteItemOwnUser.get() != null) {
                infaceServicesDeleteItemOwnUser.get().onServicesDeleteItemOwnUser(state);
            }
        }

        @Override
        public void onUniversalInfraredCtrlTest(int state) {
            super.onUniversalInfraredCtrlTest(state);
            // The control test result goes to infaceUniversalInfraredMatch.
            if (infaceUniversalInfraredMatch != null && infaceUniversalInfraredMatch.get() != null) {
                infaceUniversalInfraredMatch.get().onUniversalInfraredCtrlTest(state);
            }

        }

        @Override
        public void onUniversalInfraredSetParam(int state) {
            super.onUniversalInfraredSetParam(state);
            // Set-param and insert both report to infaceUniversalInfraredDownload.
            if (infaceUniversalInfraredDownload != null && infaceUniversalInfraredDownload.get() != null) {
                infaceUniversalInfraredDownload.get().onUniversalInfraredSetParam(state);
            }
        }

        @Override
        public void onDeviceDiscover(DeviceObjEntity deviceObjEntity) {
            // Reads the static searchDeviceDiscover slot with no superclass call before it. The
            // discovered entity is the only argument forwarded.
            if (searchDeviceDiscover != null && searchDeviceDiscover.get() != null) {
                searchDeviceDiscover.get().onDeviceDiscover(deviceObjEntity);
            }
        }

        @Override
        public void onUniversalInfraredInsert(int state) {
            super.onUniversalInfraredInsert(state);
            // Reads the same infaceUniversalInfraredDownload slot as onUniversalInfraredSetParam.
            if (infaceUniversalInfraredDownload != null && infaceUniversalInfraredDownload.get() != null) {
                infaceUniversalInfraredDownload.get().onUniversalInfraredInsert(state);
            }
        }

        @Override
        public void onUniversalInfraredCtrl(int state) {
            super.onUniversalInfraredCtrl(state);
            // Reads infaceUniversalInfraredCtrl.
            if (infaceUniversalInfraredCtrl != null && infaceUniversalInfraredCtrl.get() != null) {
                infaceUniversalInfraredCtrl.get().onUniversalInfraredCtrl(state);
            }
        }

        @Override
        public void onUniversalInfraredRemoteCtrl(int state) {
            super.onUniversalInfraredRemoteCtrl(state);
            // Reads infaceUniversalInfraredRemoteCtrl.
            if (infaceUniversalInfraredRemoteCtrl != null && infaceUniversalInfraredRemoteCtrl.get() != null) {
                infaceUniversalInfraredRemoteCtrl.get().onUniversalInfraredRemoteCtrl(state);
            }
        }


        @Override
        public void onUpdateUserEndPoint(int state) {
            super.onUpdateUserEndPoint(state);
            // Reads updateUserEndPoint.
            if (updateUserEndPoint != null && updateUserEndPoint.get() != null) {
                updateUserEndPoint.get().onUpdateUserEndPoint(state);
            }
        }

        @Override
        public void onDeleteUserEndPoint(int state) {
            super.onDeleteUserEndPoint(state);
            // Reads deleteUserEndPoint.
            if (deleteUserEndPoint != null && deleteUserEndPoint.get() != null) {
                deleteUserEndPoint.get().onDeleteUserEndPoint(state);
            }
        }

        @Override
        public void onQueryEndpointRelationScene(int state, List<SceneEpRelationEntity> se) {
            super.onQueryEndpointRelationScene(state, se);
            // Reads queryEndpointRelationScene.
            if (queryEndpointRelationScene != null && queryEndpointRelationScene.get() != null) {
                queryEndpointRelationScene.get().onQueryEndpointRelationScene(state, se);
            }
        }

        @Override
        public void onQueryEndpointRelationAuto(int state, List<AutomationEntity> autoList) {
            super.onQueryEndpointRelationAuto(state, autoList);
            // Reads queryEndpointRelationAuto.
            if (queryEndpointRelationAuto != null && queryEndpointRelationAuto.get() != null) {
                queryEndpointRelationAuto.get().onQueryEndpointRelationAuto(state, autoList);
            }
        }

        @Override
        public void onBuglyRedCodeErrorUpdata(int state) {
            super.onBuglyRedCodeErrorUpdata(state);
            // Reads buglyRedCodeErrorUpdataSuper.
            if (buglyRedCodeErrorUpdataSuper != null && buglyRedCodeErrorUpdataSuper.get() != null) {
                buglyRedCodeErrorUpdataSuper.get().onBuglyRedCodeErrorUpdata(state);
            }
        }

        @Override
        public void onServicesQueryPrivateItemData(int state, List<CommunityPrivatveItemDataEntity> communityPrivatveItemDataEntities) {
            super.onServicesQueryPrivateItemData(state, communityPrivatveItemDataEntities);
            // Reads infaceServicesQueryPrivateItemData.
            if (infaceServicesQueryPrivateItemData != null && infaceServicesQueryPrivateItemData.get() != null) {
                infaceServicesQueryPrivateItemData.get().onServicesQueryPrivateItemData(state, communityPrivatveItemDataEntities);
            }
        }

        @Override
        public void onServicesReportPrivateItemData(int state, List<CommunityUserPrivateServiceDataEntity> communityUserPrivateServiceDataEntities) {
            super.onServicesReportPrivateItemData(state, communityUserPrivateServiceDataEntities);
            // Reads infaceServicesReportPrivateItemData, which its unRegist method may have
            // nulled.
            if (infaceServicesReportPrivateItemData != null && infaceServicesReportPrivateItemData.get() != null) {
                infaceServicesReportPrivateItemData.get().onServicesReportPrivateItemData(state, communityUserPrivateServiceDataEntities);
            }
        }

        @Override
        public void onEzvizAccountLogin(int state, EzvizAcountEntity ezvizAcountEntity) {
            // No superclass call precedes this dispatch, so forwarding to the listener is the
            // whole of this method.
            if (mEzvizAccountLogin != null && mEzvizAccountLogin.get() != null) {
                mEzvizAccountLogin.get().onEzvizAccountLogin(state, ezvizAcountEntity);
            }
        }

        @Override
        public void onEzvizAccountRegister(int state, EzvizAcountEntity ezvizAcountEntity) {
            // Like the login result, this is dispatched with no superclass call.
            if (mEzvizAccountRegister != null && mEzvizAccountRegister.get() != null) {
                mEzvizAccountRegister.get().onEzvizAccountRegister(state, ezvizAcountEntity);
            }
        }

        @Override
        public void onEzvizAddDevice(int state) {
            // Dispatched with no superclass call.
            if (mEzvizAddDevice != null && mEzvizAddDevice.get() != null) {
                mEzvizAddDevice.get().onEzvizAddDevice(state);
            }
        }

        @Override
        public void onEzvizDelDevice(int state) {
            // Dispatched with no superclass call.
            if (mEzvizDelDevice != null && mEzvizDelDevice.get() != null) {
                mEzvizDelDevice.get().onEzvizDelDevice(state);
            }
        }

        @Override
        public void onEzvizQueryAlarmEvent(int state, EzvizAlarmEventPage page) {
            // Dispatched with no superclass call; the page object is forwarded as received.
            if (mEzvizQueryAlarmEvent != null && mEzvizQueryAlarmEvent.get() != null) {
                mEzvizQueryAlarmEvent.get().onEzvizQueryAlarmEvent(state, page);
            }
        }

        @Override
        public void onTuyaAccountRegister(int state, TuyaAcountEntity entity) {
            super.onTuyaAccountRegister(state, entity);
            // Here the superclass runs first, unlike the Tuya query just below.
            if (mTuyaAccountRegister != null && mTuyaAccountRegister.get() != null) {
                mTuyaAccountRegister.get().onTuyaAccountRegister(state, entity);
            }
        }

        @Override
        public void onTuyaAccountQuery(int state, TuyaAcountEntity entity) {
            // The listener runs before the superclass handler, the reverse of the other methods.
            // The listener therefore sees the result before super has handled it.
            if (mTuyaAccountQuery != null && mTuyaAccountQuery.get() != null) {
                mTuyaAccountQuery.get().onTuyaAccountQuery(state, entity);
            }
            super.onTuyaAccountQuery(state, entity);
        }

        @Override
        public void onQueryUserDeviceHave(int state, boolean have) {
            super.onQueryUserDeviceHave(state, have);
            // The boolean is forwarded unchanged from the SDK.
            if (mTuyaQueryUserDeviceHave != null && mTuyaQueryUserDeviceHave.get() != null) {
                mTuyaQueryUserDeviceHave.get().onQueryUserDeviceHave(state, have);
            }
        }


        @Override
        public void onServicesQueryIpcList(int state, IpcListEntity ipcListEntity) {
            super.onServicesQueryIpcList(state, ipcListEntity);
            // The IPC list also goes through the community slot, infaceCommunity.
            if (infaceCommunity != null && infaceCommunity.get() != null) {
                infaceCommunity.get().onServicesQueryIpcList(state, ipcListEntity);
            }
        }
    }


    /**
     * Private, so getInstance is the only way to create the single instance that single holds.
     */
    private HttpCallbackHelp() {
    }

    /**
     * Only the call that creates the instance runs init and register; every later call just
     * returns single. Because the slots are static, callers need the instance only to reach the
     * non-static registration methods.
     */
    static public HttpCallbackHelp getInstance() {
        if (single == null) {
            single = new HttpCallbackHelp();
            // init runs before register, so the SDK receives the dispatcher through
            // initMiLinkCallback first and registerMiLinkCallback second. Both calls get the same
            // singleAPI.
            init();
            register();
        }
        return single;
    }

    /**
     * Public and static, so it can also be called without getInstance. Doing so hands the SDK the
     * dispatcher without setting single.
     */
    static public void init() {
        MiLinkSuperApi.initMiLinkCallback(singleAPI);

    }

    /**
     * Removes singleAPI from the SDK but leaves single set, so a later getInstance does not
     * register again; call register to resume dispatch. The listener slots keep their values.
     */
    static public void unRegister() {
        MiLinkSuperApi.unRegisterMiLinkCallback(singleAPI);
    }

    /**
     * Passes the same singleAPI that unRegister removes.
     */
    static public void register() {
        MiLinkSuperApi.registerMiLinkCallback(singleAPI);
    }

    /**
     * Every regist method wraps the listener in a new WeakReference and overwrites the slot,
     * dropping any previous listener. Passing null leaves a reference whose get() is null, which
     * the dispatcher treats as unregistered.
     */
    public void registHttpCallbackCommunity(HttpCallbackCommunity iface) {
        // Because the reference is weak, the caller must keep its own strong reference to the
        // listener, or results stop arriving once it is collected.
        infaceCommunity = new WeakReference<HttpCallbackCommunity>(iface);
    }

    /**
     * Fills infaceOnSmsAuth, the slot for all three registration results.
     */
    public void registHttpCallbackRegistUser(HttpCallbackRegistUser iface) {
        infaceOnSmsAuth = new WeakReference<HttpCallbackRegistUser>(iface);
    }

    /**
     * Fills infaceLogin, which serves both login and user info results.
     */
    public void registHttpCallbackUserLogin(HttpCallbackUserLogin iface) {
        infaceLogin = new WeakReference<HttpCallbackUserLogin>(iface);
    }

    public void registHttpCallbackLogout(HttpCallbackLogout iface) {
        infaceLogOut = new WeakReference<HttpCallbackLogout>(iface);
    }

    public void registHttpCallbackPushSet(HttpCallbackPushSet iface) {
        infacePushSet = new WeakReference<HttpCallbackPushSet>(iface);
    }

    public void registHttpCallbackModifyUserInfo(HttpCallbackModifyUserInfo iface) {
        infaceModifyUserInfo = new WeakReference<HttpCallbackModifyUserInfo>(iface);
    }

    public void registHttpCallbackUploadUserImage(HttpCallbackUploadUserImage iface) {
        infaceUploadUserImage = new WeakReference<HttpCallbackUploadUserImage>(iface);
    }

    public void registHttpCallbackQueryVersion(HttpCallbackQueryVersion iface) {
        infaceQueryVersion = new WeakReference<HttpCallbackQueryVersion>(iface);
    }

    public void registHttpCallbackAddUserRoom(HttpCallbackAddUserRoom iface) {
        infaceAddUserRoom = new WeakReference<HttpCallbackAddUserRoom>(iface);
    }

    public void registHttpCallbackUpUserRoom(HttpCallbackUpUserRoom iface) {
        infaceUpUserRoom = new WeakReference<HttpCallbackUpUserRoom>(iface);
    }

    public void registHttpCallbackQueryUserRoom(HttpCallbackQueryUserRoom iface) {
        infaceQueryUserRoom = new WeakReference<HttpCallbackQueryUserRoom>(iface);
    }

    public void registHttpCallbackRoomMember(HttpCallbackRoomMember iface) {
        infaceRoomMember = new WeakReference<HttpCallbackRoomMember>(iface);
    }

    /**
     * Fills infaceAddDevice for the search and distribution network results.
     */
    public void registHttpCallbackAddDevice(HttpCallbackAddDevice iface) {
        infaceAddDevice = new WeakReference<HttpCallbackAddDevice>(iface);
    }

    /**
     * Clears the slot only when the given object is the one currently held, compared by identity.
     * A newer registration by another object is not undone. If the old listener was already
     * collected, get() returns null and a non-null argument leaves the slot as it is.
     */
    public void unRegistHttpCallbackAddDevice(HttpCallbackAddDevice iface) {
        if (infaceAddDevice != null && iface == infaceAddDevice.get())
            infaceAddDevice = null;
    }

    public void registHttpCallbackUpdateDeviceIp(HttpCallbackUpdateDeviceIp iface) {
        infaceUpdateDeviceIp = new WeakReference<HttpCallbackUpdateDeviceIp>(iface);
    }

    public void registHttpCallbackUpdateUserEndPoint(HttpCallbackUpdateUserEndPoint iface) {
        updateUserEndPoint = new WeakReference<HttpCallbackUpdateUserEndPoint>(iface);
    }

    public void registHttpCallbackDeleteUserEndPoint(HttpCallbackDeleteUserEndPoint iface) {
        deleteUserEndPoint = new WeakReference<HttpCallbackDeleteUserEndPoint>(iface);
    }

    public void registHttpCallbackProductInfo(HttpCallbackProductInfo iface) {
        infaceProductInfo = new WeakReference<HttpCallbackProductInfo>(iface);
    }

    public void registHttpCallbackComm(HttpCallbackComm iface) {
        infaceComm = new WeakReference<HttpCallbackComm>(iface);
    }

    public void registHttpCallbackUpDevice(HttpCallbackUpDevice iface) {
        infaceUpDevice = new WeakReference<HttpCallbackUpDevice>(iface);
    }

    public void registHttpCallbackQueryUserDevInfo(HttpCallbackQueryUserDevInfo iface) {
        infaceQueryUserDevInfo = new WeakReference<HttpCallbackQueryUserDevInfo>(iface);
    }

    public void registHttpCallbackGetDeviceList(HttpCallbackGetDeviceList iface) {
        infaceGetDeviceList = new WeakReference<HttpCallbackGetDeviceList>(iface);
    }

    /**
     * This generically named method fills infaceUserDevEndPoint.
     */
    public void registHttpCallback(HttpCallbackUserDevEndPoint iface) {
        infaceUserDevEndPoint = new WeakReference<HttpCallbackUserDevEndPoint>(iface);
    }

    public void registHttpCallbackModifyEndPointName(HttpCallbackModifyEndPointName iface) {
        infaceModifyEndPointName = new WeakReference<HttpCallbackModifyEndPointName>(iface);
    }

    public void registHttpCallbackDeviceOwner(HttpCallbackDeviceOwner iface) {
        infaceDeviceOwner = new WeakReference<HttpCallbackDeviceOwner>(iface);
    }

    public void registHttpCallbackQueryDeviceBaseInfo(HttpCallbackQueryDeviceBaseInfo iface) {
        infaceQueryDeviceBaseInfo = new WeakReference<HttpCallbackQueryDeviceBaseInfo>(iface);
    }

    public void registHttpCallbackModifyDeviceposition(HttpCallbackModifyDeviceposition iface) {
        infaceModifyDeviceposition = new WeakReference<HttpCallbackModifyDeviceposition>(iface);
    }

    public void registHttpCallbackQueryUserDeviceStatus(HttpCallbackQueryUserDeviceStatus iface) {
        infaceQueryUserDeviceStatus = new WeakReference<HttpCallbackQueryUserDeviceStatus>(iface);
    }

    public void registHttpCallbackSetComm(HttpCallbackSetComm iface) {
        infaceSetComm = new WeakReference<HttpCallbackSetComm>(iface);
    }

    public void registHttpCallbackUserScene(HttpCallbackUserScene iface) {
        infaceUserScene = new WeakReference<HttpCallbackUserScene>(iface);
    }

    /**
     * Ends with the slot holding a new reference to iface, like the other registration methods.
     */
    public void registHttpCallbackSceneAction(HttpCallbackSceneAction iface) {
        infaceSceneAction = null;
        infaceSceneAction = new WeakReference<HttpCallbackSceneAction>(iface);
    }

    /**
     * Same owner check as unRegistHttpCallbackAddDevice, applied to infaceSceneAction.
     */
    public void unRegistHttpCallbackSceneAction(HttpCallbackSceneAction iface) {
        if (infaceSceneAction != null && infaceSceneAction.get() == iface) infaceSceneAction = null;
    }

    public void registHttpCallbackQueryUserSceneAciton(HttpCallbackQueryUserSceneAciton iface) {
        infaceQueryUserSceneAciton = new WeakReference<HttpCallbackQueryUserSceneAciton>(iface);
    }

    public void registHttpCallbackAddCommScene(HttpCallbackAddCommScene iface) {
        infaceAddCommScene = new WeakReference<HttpCallbackAddCommScene>(iface);
    }

    public void registHttpCallbackDelAndQueryCommScene(HttpCallbackDelAndQueryCommScene iface) {
        infaceDelAndQueryCommScene = new WeakReference<HttpCallbackDelAndQueryCommScene>(iface);
    }

    public void registHttpCallbackAddUserRoomArea(HttpCallbackAddUserRoomArea iface) {
        infaceAddUserRoomArea = new WeakReference<HttpCallbackAddUserRoomArea>(iface);
    }

    public void registHttpCallbackUploadArea(HttpCallbackUploadArea iface) {
        infaceUploadArea = new WeakReference<HttpCallbackUploadArea>(iface);
    }

    public void registHttpCallbackQueryUserRoomArea(HttpCallbackQueryUserRoomArea iface) {
        infaceQueryUserRoomArea = new WeakReference<HttpCallbackQueryUserRoomArea>(iface);
    }

    public void registHttpCallbackElec(HttpCallbackElec iface) {
        infaceElec = new WeakReference<HttpCallbackElec>(iface);
    }

    public void registHttpCallbackQueryCurrentEnvir(HttpCallbackQueryCurrentEnvir iface) {
        infaceQueryCurrentEnvir = new WeakReference<HttpCallbackQueryCurrentEnvir>(iface);
    }

    public void registHttpCallbackSysSetting(HttpCallbackSysSetting iface) {
        infaceSysSetting = new WeakReference<HttpCallbackSysSetting>(iface);
    }

    /**
     * Fills the first event slot, which is called before infaceEventList_open.
     */
    public void registHttpCallbackEventList(HttpCallbackEventList iface) {
        infaceEventList = new WeakReference<HttpCallbackEventList>(iface);
    }

    /**
     * Fills the second event slot. It takes the same interface type, so one object can fill both
     * and then receive each event result twice.
     */
    public void registHttpCallbackEventList_open(HttpCallbackEventList iface) {
        infaceEventList_open = new WeakReference<HttpCallbackEventList>(iface);
    }

    public void registHttpCallbackOssEventList(HttpCallbackOssEventList iface) {
        infaceOssEventList = new WeakReference<HttpCallbackOssEventList>(iface);
    }

    public void registHttpCallbackReportUserDeviceValueSuper(HttpCallbackReportUserDeviceValueSuper iface) {
        infaceReportUserDeviceValueSuper = new WeakReference<HttpCallbackReportUserDeviceValueSuper>(iface);
    }

    public void registHttpCallbackServicesQueryPrivateItemData(HttpCallbackServicesQueryPrivateItemData iface) {
        infaceServicesQueryPrivateItemData = new WeakReference<HttpCallbackServicesQueryPrivateItemData>(iface);
    }

    public void registHttpCallbackServicesReportPrivateItemData(HttpCallbackServicesReportPrivateItemData iface) {
        infaceServicesReportPrivateItemData = new WeakReference<HttpCallbackServicesReportPrivateItemData>(iface);
    }

    /**
     * Owner-checked clear of infaceServicesReportPrivateItemData, following the same rule as the
     * other unRegist methods.
     */
    public void unRegistHttpCallbackServicesReportPrivateItemData(HttpCallbackServicesReportPrivateItemData iface) {
        if (infaceServicesReportPrivateItemData != null && iface == infaceServicesReportPrivateItemData.get())
            infaceServicesReportPrivateItemData = null;
    }

    public void registHttpCallbackAuto(HttpCallbackAuto iface) {
        infaceAuto = new WeakReference<HttpCallbackAuto>(iface);
    }

    /**
     * Named set rather than regist, but it overwrites httpCallbackCommunityResult the same way.
     */
    public void setHttpCallbackCommunityResult(HttpCallbackCommunityResult httpCallbackCommunityResult1) {
        httpCallbackCommunityResult = new WeakReference<HttpCallbackCommunityResult>(httpCallbackCommunityResult1);
    }

    public void registHttpCallbackAddUserPrivateDev(HttpCallbackAddUserPrivateDev httpCallbackAddUserPrivateDev3) {
        infaceAddUserPrivateDev = new WeakReference<HttpCallbackAddUserPrivateDev>(httpCallbackAddUserPrivateDev3);
    }

    public void registHttpCallbackModifyUserPrivateDev(HttpCallbackModifyUserPrivateDev httpCallbackModifyUserPrivateDev3) {
        infaceModifyUserPrivateDev = new WeakReference<HttpCallbackModifyUserPrivateDev>(httpCallbackModifyUserPrivateDev3);
    }

    public void registHttpCallbackQueryUserPrivateService(HttpCallbackQueryUserPrivateService httpCallbackQueryUserPrivateService) {
        infaceQueryUserPrivateService = new WeakReference<HttpCallbackQueryUserPrivateService>(httpCallbackQueryUserPrivateService);
    }

    public void registHttpCallbackQueryServicesQueryItemOwnUser(HttpCallbackQueryServicesQueryItemOwnUser httpCallbackQueryServicesQueryItemOwnUser) {
        infaceQueryServicesQueryItemOwnUser = new WeakReference<HttpCallbackQueryServicesQueryItemOwnUser>(httpCallbackQueryServicesQueryItemOwnUser);
    }

    public void registHttpCallbackQueryServicesUserLicenseForVChip(HttpCallbackQueryServicesUserLicenseForVChip httpCallbackQueryServicesUserLicenseForVChip) {
        infaceQueryServicesUserLicenseForVChip = new WeakReference<HttpCallbackQueryServicesUserLicenseForVChip>(httpCallbackQueryServicesUserLicenseForVChip);
    }

    public void registHttpCallbackServicesDeleteUserPrivateServiceItems(HttpCallbackServicesDeleteUserPrivateServiceItems httpCallbackServicesDeleteUserPrivateServiceItems) {
        infaceServicesDeleteUserPrivateServiceItems = new WeakReference<HttpCallbackServicesDeleteUserPrivateServiceItems>(httpCallbackServicesDeleteUserPrivateServiceItems);
    }

    public void registHttpCallbackServicesAddOrUpdateItemOwnUser(HttpCallbackServicesAddOrUpdateItemOwnUser httpCallbackServicesAddOrUpdateItemOwnUser) {
        infaceServicesAddOrUpdateItemOwnUser = new WeakReference<HttpCallbackServicesAddOrUpdateItemOwnUser>(httpCallbackServicesAddOrUpdateItemOwnUser);
    }

    public void registHttpCallbackServicesBatchDeleteItemOwnUserData(HttpCallbackServicesBatchDeleteItemOwnUserData httpCallbackServicesBatchDeleteItemOwnUserData) {
        infaceServicesBatchDeleteItemOwnUserData = new WeakReference<HttpCallbackServicesBatchDeleteItemOwnUserData>(httpCallbackServicesBatchDeleteItemOwnUserData);
    }

    public void registHttpCallbackServicesDeleteUserLicenseForVChip(HttpCallbackServicesDeleteUserLicenseForVChip httpCallbackServicesDeleteUserLicenseForVChip) {
        infaceServicesDeleteUserLicenseForVChip = new WeakReference<HttpCallbackServicesDeleteUserLicenseForVChip>(httpCallbackServicesDeleteUserLicenseForVChip);
    }

    public void registHttpCallbackServicesDeleteItemOwnUser(HttpCallbackServicesDeleteItemOwnUser httpCallbackServicesDeleteItemOwnUser) {
        infaceServicesDeleteItemOwnUser = new WeakReference<HttpCallbackServicesDeleteItemOwnUser>(httpCallbackServicesDeleteItemOwnUser);
    }

    /**
     * The parameter is named httpCallbackAddDevice but is typed HttpCallbackDelSubDevice. It fills
     * infaceDelSubDevice, which onDeleteDevice calls after infaceUpDevice.
     */
    public void registHttpCallbackDelSubDevice(HttpCallbackDelSubDevice httpCallbackAddDevice) {
        infaceDelSubDevice = new WeakReference<HttpCallbackDelSubDevice>(httpCallbackAddDevice);
    }

    /**
     * Fills infaceAddSubDevice, the target of onAddDevice.
     */
    public void registHttpCallbackAddSubDevice(HttpCallbackAddSubDevice httpCallbackAddSubDevice) {
        infaceAddSubDevice = new WeakReference<HttpCallbackAddSubDevice>(httpCallbackAddSubDevice);
    }

    /**
     * Fills mEzvizAccountLogin, which a dispatcher method without a superclass call reads.
     */
    public void registHttpCallbackEzvizAccountLogin(HttpCallbackEzvizAccountLogin httpCallbackEzvizAccountLogin) {
        mEzvizAccountLogin = new WeakReference<HttpCallbackEzvizAccountLogin>(httpCallbackEzvizAccountLogin);
    }

    public void registHttpCallbackEzvizAccountRegister(HttpCallbackEzvizAccountRegister httpCallbackEzvizAccountRegister) {
        mEzvizAccountRegister = new WeakReference<HttpCallbackEzvizAccountRegister>(httpCallbackEzvizAccountRegister);
    }

    public void registHttpCallbackEzvizAddDevice(HttpCallbackEzvizAddDevice httpCallbackEzvizAddDevice) {
        mEzvizAddDevice = new WeakReference<HttpCallbackEzvizAddDevice>(httpCallbackEzvizAddDevice);
    }

    public void registHttpCallbackEzvizDelDevice(HttpCallbackEzvizDelDevice httpCallbackEzvizDelDevice) {
        mEzvizDelDevice = new WeakReference<HttpCallbackEzvizDelDevice>(httpCallbackEzvizDelDevice);
    }

    public void registHttpCallbackEzvizQueryAlarmEvent(HttpCallbackEzvizQueryAlarmEvent httpCallbackEzvizQueryAlarmEvent) {
        mEzvizQueryAlarmEvent = new WeakReference<HttpCallbackEzvizQueryAlarmEvent>(httpCallbackEzvizQueryAlarmEvent);
    }

    /**
     * The diamond infers the WeakReference type from mTuyaAccountRegister, with the same effect as
     * the explicit form used elsewhere.
     */
    public void registHttpCallbackTuyaAccountRegister(HttpCallbackTuyaAccountRegister iface) {
        mTuyaAccountRegister = new WeakReference<>(iface);
    }

    public void registHttpCallbackTuyaAccountQuery(HttpCallbackTuyaAccountQuery iface) {
        mTuyaAccountQuery = new WeakReference<>(iface);
    }

    /**
     * Fills mTuyaQueryUserDeviceHave, whose listener receives the boolean from
     * onQueryUserDeviceHave.
     */
    public void registHttpCallbackQueryUserDeviceHave(HttpCallbackQueryUserDeviceHave iface) {
        mTuyaQueryUserDeviceHave = new WeakReference<>(iface);
    }

    public void registHttpCallbackUniversalInfraredMatch(HttpCallbackUniversalInfraredMatch httpCallbackUniversalInfraredMatch) {
        infaceUniversalInfraredMatch = new WeakReference<HttpCallbackUniversalInfraredMatch>(httpCallbackUniversalInfraredMatch);
    }

    /**
     * Fills the slot used by both the set-param and insert infrared results.
     */
    public void registHttpCallbackUniversalInfraredDownLoad(HttpCallbackUniversalInfraredDownLoad httpCallbackUniversalInfraredDownLoad) {
        infaceUniversalInfraredDownload = new WeakReference<HttpCallbackUniversalInfraredDownLoad>(httpCallbackUniversalInfraredDownLoad);
    }

    public void registHttpCallbackUniversalInfraredCtrl(HttpCallbackUniversalInfraredCtrl httpCallbackUniversalInfraredCtrl) {
        infaceUniversalInfraredCtrl = new WeakReference<HttpCallbackUniversalInfraredCtrl>(httpCallbackUniversalInfraredCtrl);
    }

    public void registHttpCallbackUniversalInfraredRemoteCtrl(HttpCallbackUniversalInfraredRemoteCtrl httpCallbackUniversalInfraredRemoteCtrl) {
        infaceUniversalInfraredRemoteCtrl = new WeakReference<HttpCallbackUniversalInfraredRemoteCtrl>(httpCallbackUniversalInfraredRemoteCtrl);
    }

    public void registHttpCallbackQueryEndpointRelationScene(HttpCallbackQueryEndpointRelationScene httpCallbackQueryEndpointRelationScene) {
        queryEndpointRelationScene = new WeakReference<HttpCallbackQueryEndpointRelationScene>(httpCallbackQueryEndpointRelationScene);
    }

    public void registHttpCallbackQueryEndpointRelationAuto(HttpCallbackQueryEndpointRelationAuto httpCallbackQueryEndpointRelationAuto) {
        queryEndpointRelationAuto = new WeakReference<HttpCallbackQueryEndpointRelationAuto>(httpCallbackQueryEndpointRelationAuto);
    }

    /**
     * Fills buglyRedCodeErrorUpdataSuper.
     */
    public void registHttpCallbackBuglyRedCodeErrorUpdataSuper(HttpCallbackBuglyRedCodeErrorUpdataSuper httpCallbackBuglyRedCodeErrorUpdataSuper) {
        buglyRedCodeErrorUpdataSuper = new WeakReference<HttpCallbackBuglyRedCodeErrorUpdataSuper>(httpCallbackBuglyRedCodeErrorUpdataSuper);
    }


    /**
     * Static, unlike the other registration methods, so it needs no instance. Results still arrive
     * only after singleAPI has been registered with MiLinkSuperApi.
     */
    public static void registSearchDeviceDiscover(HttpCallbackSearchDeviceDiscover httpCallbackSearchDeviceDiscover) {
        searchDeviceDiscover = new WeakReference<HttpCallbackSearchDeviceDiscover>(httpCallbackSearchDeviceDiscover);
    }

    /**
     * Declared after its use in onDeviceDiscover and registSearchDeviceDiscover, which Java allows
     * for fields. Like the other slots, it starts null until registSearchDeviceDiscover runs.
     */
    public static WeakReference<HttpCallbackSearchDeviceDiscover> searchDeviceDiscover = null;

}
