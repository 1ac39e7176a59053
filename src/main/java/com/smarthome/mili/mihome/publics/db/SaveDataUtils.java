/*
 * Converts server responses about the user, devices, rooms and scenes into local model objects,
 * keeps them in static lists on MyApplication, and writes them to SQLite through SQLiteHelpers.
 * Device and room saves run in two phases: saveDevForApplication or saveRoomToApplication first
 * rebuilds the in-memory lists on the caller's thread, then an AsyncTask copies those same lists
 * into the database and posts an EventMessage with code 607 on EventBus. Endpoint and
 * security-device status strings are built from encoded values by parsers such as ElecStatus,
 * AlarmStatus and EnvirStatus, and written as comma pairs joined by '|'. Security-device flags are
 * also kept in MyApplication.hashAlarmStatus, so that later push updates can keep any field a push
 * reports as negative. The background writers read the shared static lists, so those lists must be
 * filled before the task starts; the public save methods do this by running the in-memory step
 * first.
 */
package com.smarthome.mili.mihome.publics.db;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.pritatec.milink.https.entity.CategoryEntity;
import com.pritatec.milink.https.entity.DeviceMLockObjEntity;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.https.entity.NetDevObjEntity;
import com.pritatec.milink.https.entity.RoomAreaEntity;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.SceneEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.milink.thing.entities.DeviceStatus;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.milink.thing.helper.AlarmStatus;
import com.pritatec.milink.thing.helper.ElecStatus;
import com.pritatec.milink.thing.helper.EnvirStatus;
import com.pritatec.milink.thing.helper.SocketStatus;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.bean.ObjAlarmStatus;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjArea;
import com.smarthome.mili.mihome.family.db.entity.ObjCategoryType;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;


public class SaveDataUtils {

    /**
     * Builds an ObjUser from the server profile, stamped with the current time, and upserts it.
     * Any row already stored under the same user name is passed to setMySelfData before the
     * insert, so whatever that call copies from local state survives the refresh. UserCache is
     * then filled from the same values. The cached room id is read from the user after
     * setMySelfData, so it reflects the selected room that call carried over.
     */
    public static void saveUserInfoToDB(Context context, UserInfoEntity tempUserInfo, String userName, String md5Password, String token) {
        String username = userName;
        String password = md5Password;
        // Null user name and password become "", so the database lookup and UserCache never
        // receive null for these fields.
        if (username == null) {
            username = "";
        }
        if (password == null) {
            password = "";
        }
        Date currentTime = new Date(System.currentTimeMillis());
        String nickName = "";
        // Only the nickname gets a "" fallback; photo and real name are passed to the row and to
        // UserCache as they are.
        if (tempUserInfo.getNickname() != null) {
            nickName = tempUserInfo.getNickname();
        }
        ObjUser user = new ObjUser(username, password, 0, nickName, tempUserInfo.getPhoto(), currentTime, tempUserInfo.getRealname(), tempUserInfo.getSex(), token, 1);
        // The lookup uses the already-normalised user name, so a null name and "" resolve to the
        // same stored row.
        ObjUser userOne = SQLiteHelpers.getUserOne(context, username);
        if (userOne != null) {
            user.setMySelfData(userOne);
        }
        SQLiteHelpers.insertUser(context, user);
        UserCache.setUserNickName(nickName);
        UserCache.setUserName(username);
        // These setters run after insertUser, so they change only the in-memory object, which
        // already holds the same values from its constructor.
        user.setUsername(username);
        UserCache.setUserPassword(password);
        user.setPassword(password);
        UserCache.setUserRealName(tempUserInfo.getRealname());
        UserCache.setUserHeadImg(tempUserInfo.getPhoto());
        UserCache.setUserToken(token);
        UserCache.setRoomId(user.getSeleteRoomid());
    }

    /**
     * Fills the MyApplication device lists synchronously, using the user name currently held by
     * UserCache, and only then starts the database writer. The writer reads those lists, so the
     * two calls must stay in this order. isRefresh is forwarded only to decide whether the 607
     * event is posted once the writes finish.
     */
    public static void saveDeviceData(final Context context, final List<UserDevInfoEntity> myDeviceList,
                                      final List<CategoryEntity> categoryArray, boolean isRefresh) {
        String userName = UserCache.getUserName();
        saveDevForApplication(context,myDeviceList,categoryArray,userName);
        MyAsyncTaskSaveDev saveDev = new MyAsyncTaskSaveDev(context,isRefresh);
        // Every call creates its own cached thread pool and runs the task on it; overlapping
        // writes wait for one another.
        ExecutorService exec = Executors.newCachedThreadPool();
        saveDev.executeOnExecutor(exec);
    }

    /**
     * Changes only the seleteActivity field of the stored user and writes it back with
     * updateUserCommunity. If no row exists for username, nothing is written.
     */
    public static void saveIsActivity(Context context, int isactivity, String username) {
        ObjUser user = SQLiteHelpers.getUserOne(context, username);
        if (user != null) {
            user.setSeleteActivity(isactivity);
            SQLiteHelpers.updateUserCommunity(context, user);
        }
    }

    /**
     * Background writer for the device lists. doInBackground runs saveDevForDB on the executor
     * thread with the context and refresh flag captured at construction. The returned empty string
     * carries no data.
     */
    static class MyAsyncTaskSaveDev extends AsyncTask<String,Integer,String> {
        private Context mContext;
        private boolean isRefresh;
        public MyAsyncTaskSaveDev(Context context,boolean isRefresh) {
            this.mContext =context;
            this.isRefresh = isRefresh;
        }

        @Override
        protected String doInBackground(String... params) {
            saveDevForDB(mContext,isRefresh);
            return "";
        }
    }

    /**
     * Rebuilds the in-memory device model from the server list. For each entry it makes one
     * ObjNetDevice for the gateway, one ObjEndpoint for each gateway endpoint with the list's fid
     * as parent, and one ObjSubDevice for each sub-device, plus that sub-device's channel
     * endpoints with its devid as parent. Lock records are added to myNetLockList as a side effect
     * of createObjNetDevice. myCateTypeList is cleared only inside the non-null device branch, so
     * a call with a null device list appends categories to the ones already held.
     */
    public static synchronized void saveDevForApplication(Context context, List<UserDevInfoEntity> myDeviceList, List<CategoryEntity> categoryArray,
                                             String userName) {
        if (myDeviceList != null) {
            // The static field now refers to the caller's list object itself, so later changes the
            // caller makes to that list show through here.
            MyApplication.myDeviceList = myDeviceList;
            // All five lists are emptied before refilling, so each call replaces the previous
            // snapshot instead of adding to it.
            MyApplication.myEndpoinList.clear();
            MyApplication.mySubpoinList.clear();
            MyApplication.myNetpoinList.clear();
            MyApplication.myCateTypeList.clear();
            MyApplication.myNetLockList.clear();

            for (int i = 0; i < myDeviceList.size(); i++) {

                NetDevObjEntity optaDevEntity = myDeviceList.get(i).getDev();
                ObjNetDevice netDevice = createObjNetDevice(context, optaDevEntity, userName);
                MyApplication.myNetpoinList.add(netDevice);


                // Gateway endpoints take room, status, value and mac from the gateway entity
                // through the NetDevObjEntity overload of createObjEndpoint.
                EndPointObjEntity thirdDevEntity = myDeviceList.get(i).getEndpointlist();
                List<EndPointEntity> fanpelist = thirdDevEntity.getData();
                int fansize = fanpelist.size();
                for (int j = 0; j < fansize; j++) {
                    ObjEndpoint endpoint = createObjEndpoint(context, userName, thirdDevEntity.getFid(), fanpelist.get(j), optaDevEntity);
                    MyApplication.myEndpoinList.add(endpoint);
                }

                List<DeviceObjEntity> mySubDeviceList = myDeviceList.get(i).getSubdev();
                int subsize = mySubDeviceList.size();
                for (int j = 0; j < subsize; j++) {
                    DeviceObjEntity subDevEntity = mySubDeviceList.get(j);
                    // The sub-device is built before its endpoints because the ObjSubDevice
                    // overload of createObjEndpoint reads room id, status, value and mac from it.
                    ObjSubDevice subDevice = createObjSubDevice(context, userName, subDevEntity, optaDevEntity);
                    MyApplication.mySubpoinList.add(subDevice);

                    List<EndPointEntity> epList = subDevEntity.getChannel().getData();
                    // A sub-device with no channel data keeps its ObjSubDevice entry, which is
                    // already added, but contributes no endpoints.
                    if (epList == null) continue;
                    int epsize = epList.size();
                    for (int k = 0; k < epsize; k++) {
                        EndPointEntity ep = epList.get(k);
                        // An endpoint of devtype 85 reporting "65535" is deleted from the database
                        // by id and left out of the cache. upEndpointDeviceSts applies the same
                        // rule to pushed updates. This delete uses AppHolder's context rather than
                        // the one passed in.
                        if (ep.getDevtype() == 85 && "65535".equals(ep.getValue())) {
                            SQLiteHelpers.deleteEndForId(AppHolder.getContext(), ep.getId());
                        } else {
                            ObjEndpoint endpoint = createObjEndpoint(context, userName, subDevEntity.getDevid(), ep, subDevice);
                            MyApplication.myEndpoinList.add(endpoint);
                        }
                    }
                }
            }
        }

        // Each category id is turned into a string by concatenation, for example 3 becomes "3".
        // The display name comes from DevHelp.getCategoryNameForId for that string.
        if (categoryArray != null) {
            int size = categoryArray.size();
            for (int i = 0; i < size; i++) {
                CategoryEntity cateEntity = categoryArray.get(i);
                String category_id = cateEntity.getId() + "";
                ObjCategoryType cateTypeDev = new ObjCategoryType(
                        userName,
                        category_id,
                        cateEntity.getRoom_uid(),
                        DevHelp.getCategoryNameForId(context, category_id));
                MyApplication.myCateTypeList.add(cateTypeDev);
            }
        }
    }

    /**
     * Writes the cached lists in this order: gateways, sub-devices, endpoints, categories, locks.
     * The four updateXListUserName calls run before any insert, so they act only on rows that were
     * already stored. Categories are deleted outright and rebuilt from myCateTypeList. The lists
     * are read live on this thread, and the caller's thread waits for this write before refilling them.
     */
    private static synchronized void saveDevForDB(Context context,boolean isRefresh) {
        SQLiteHelpers.updateNetListUserName(context);
        SQLiteHelpers.updateEndListUserName(context);
        SQLiteHelpers.updateSubListUserName(context);
        SQLiteHelpers.updateLockListUserName(context);
        SQLiteHelpers.deleteCategoryAll(context);
        for (int i = 0; i < MyApplication.myNetpoinList.size(); i++) {
            SQLiteHelpers.insertOrUpdateNetDevice(context, MyApplication.myNetpoinList.get(i));
        }
        for (int i = 0; i < MyApplication.mySubpoinList.size(); i++) {
            SQLiteHelpers.insertOrUpdateSubDevice(context, MyApplication.mySubpoinList.get(i));
        }
        for (int i = 0; i < MyApplication.myEndpoinList.size(); i++) {
            SQLiteHelpers.insertOrUpdateEndpoint(context, MyApplication.myEndpoinList.get(i));
        }
        for (int i = 0; i < MyApplication.myCateTypeList.size(); i++) {
            SQLiteHelpers.insertOrUpdateCategory(context, MyApplication.myCateTypeList.get(i));
        }
        for (int i = 0; i < MyApplication.myNetLockList.size(); i++) {
            SQLiteHelpers.insertOrUpdateLock(context, MyApplication.myNetLockList.get(i));
        }
        LogUtils.d("Home--通知回调--TZ_607--", "保存数据完成=是否刷新" + isRefresh);
        // The 607 event is posted only for refresh saves. Without the flag the data is written
        // without notifying subscribers.
        if (isRefresh) {
            EventBus.getDefault().post(new EventMessage("房屋刷新网络请求后", 607));
        }
    }

    /**
     * Builds the cached gateway row. The device name comes from a string resource chosen by
     * DevHelp.getDeviceNameIdFromType for the model id, and room and area names are resolved from
     * the database. Status keeps only its low eight bits, so a raw status of 0x1FF is stored as
     * 255 and 256 as 0.
     */
    private static ObjNetDevice createObjNetDevice(Context context, NetDevObjEntity netDevObjEntity, String userName) {
        String modelid = netDevObjEntity.getModelid();
        String net_value = netDevObjEntity.getValue();
        String net_devid = netDevObjEntity.getDevid();
        Long room_uid = netDevObjEntity.getRoom_uid();
        Long areaid = netDevObjEntity.getAreaid();
        int deviceNameRid = DevHelp.getDeviceNameIdFromType(modelid);
        String deviceName = context.getResources().getString(deviceNameRid);
        String roomName = SaveDataUtils.getRoomNameForId(context, room_uid);
        String areaName = SaveDataUtils.getAreaNameForId(context, areaid, netDevObjEntity.getAreaname());
        long sts = netDevObjEntity.getStatus() & 0xFF;

        String deviceStsSt = "";
        // Only model "022117" gets a security status string. The stored expand of any existing row
        // is passed along, and getDeviceStsNetSecurity also refreshes that gateway's entry in
        // hashAlarmStatus. Every other model stores deviceStsSt as "".
        if ("022117".equals(modelid)) {
            ObjNetDevice netDevice = SQLiteHelpers.getNetDeviceOne(context, net_devid);
            String expandFind = "";
            if (netDevice != null) {
                expandFind = netDevice.getExpand();
            }
            deviceStsSt = SaveDataUtils.getDeviceStsNetSecurity(context, net_devid, modelid, net_value, expandFind, sts, netDevObjEntity.getDevtype());
        }

        String mac = "";
        String pin = "";
        // When lock parameters are present, their mac and pin go both into a new ObjLock, which is
        // appended to myNetLockList, and into the gateway row. Without them, both fields are "" in
        // the gateway row.
        DeviceMLockObjEntity entity = netDevObjEntity.getMl_param();
        if (entity != null) {
            mac = entity.getMac();
            pin = entity.getPin();
            ObjLock objLock = new ObjLock(
                    userName,
                    net_devid,
                    netDevObjEntity.getName(),
                    entity.getModel_type(),
                    entity.getDevice_ac(),
                    entity.getSend_push(),
                    entity.getAccept_push(),
                    entity.getLock_password_share(),
                    entity.getLicense(),
                    mac,
                    pin,
                    netDevObjEntity.getRoom_uid(),
                    netDevObjEntity.getAreaid()
            );
            MyApplication.myNetLockList.add(objLock);
        }
        ObjNetDevice netDevice = new ObjNetDevice(
                userName,
                netDevObjEntity.getDevid(),
                netDevObjEntity.getUuid(),
                netDevObjEntity.getName(),
                netDevObjEntity.getDevtype(),
                modelid,
                netDevObjEntity.getMac(),
                netDevObjEntity.getCh(),
                netDevObjEntity.getAddr(),
                netDevObjEntity.getComm(),
                netDevObjEntity.getPsk(),
                netDevObjEntity.getDsk(),
                room_uid,
                netDevObjEntity.getIs_auth(),
                netDevObjEntity.getCloudhost(),
                sts,
                netDevObjEntity.getLng(),
                netDevObjEntity.getLat(),
                netDevObjEntity.getDesc(),
                netDevObjEntity.getValue(),
                netDevObjEntity.getProvince(),
                netDevObjEntity.getCity(),
                netDevObjEntity.getDistrict(),
                netDevObjEntity.getAreaid(),
                areaName,
                netDevObjEntity.getUseroperid(),
                netDevObjEntity.getRealdev(),
                netDevObjEntity.getIs_collection(),
                netDevObjEntity.getCategoryType(),
                netDevObjEntity.getCollection_position(),
                netDevObjEntity.getArea_position(),
                netDevObjEntity.getCategory_position(),
                deviceStsSt,
                deviceName,
                roomName,
                netDevObjEntity.getNetwork_type(),
                mac,
                pin,
                netDevObjEntity.getInstall_status(),
                netDevObjEntity.getImsi()
        );
        return netDevice;
    }

    /**
     * Endpoint builder for endpoints attached directly to a gateway. Room and online status come
     * from the gateway, while area and the raw value come from the endpoint. The stored value
     * passes through getValueEnd, so for devtype 31 it is the gateway's value. The status and
     * expand strings are then derived from that stored value.
     */
    private static ObjEndpoint createObjEndpoint(Context context, String userName, String fid, EndPointEntity endpointEntity, NetDevObjEntity netDevice) {
        int devtype = endpointEntity.getDevtype();
        String value = endpointEntity.getValue();
        String net_value = StringUtils.setString(netDevice.getValue(), "");
        Long room_uid = netDevice.getRoom_uid();
        Long areaid = endpointEntity.getAreaid();
        // Low eight bits of the gateway status. A result of 0 makes getDeviceStsEnd return "1,116"
        // whatever the value.
        long sts = netDevice.getStatus() & 0xFF;
        String endpoinId = endpointEntity.getId();
        String valueSt = SaveDataUtils.getValueEnd(devtype, net_value, value);
        String deviceStsSt = SaveDataUtils.getDeviceStsEnd(devtype, valueSt, endpoinId, sts);
        String roomName = SaveDataUtils.getRoomNameForId(context, room_uid);
        String areaName = SaveDataUtils.getAreaNameForId(context, areaid, endpointEntity.getAreaname());
        String expandSt = SaveDataUtils.getExpandValueEnd(devtype, valueSt);
        // For models "014006" and "014007", the value and status already stored for this endpoint
        // replace the ones just computed from the server. Defaults are applied only when no row
        // exists or either stored field is empty.
        if ("014006".equals(netDevice.getModelid()) || "014007".equals(netDevice.getModelid())) {
            ObjEndpoint obj = SQLiteHelpers.getEndpointOne(context, endpoinId);
            boolean isNullData = false;
            if (obj != null) {
                valueSt = obj.getValue();
                deviceStsSt = obj.getDeviceSts();
                if (TextUtils.isEmpty(valueSt) || TextUtils.isEmpty(deviceStsSt)) {
                    isNullData = true;
                }
            } else {
                isNullData = true;
            }
            if (isNullData) {
                // Devtype 40 gets an AirCtrlArgs value with mode 1, temperature 25, volume 0 and
                // direction 129, encoded to hex. Its status is recomputed with status 1, which
                // bypasses the offline check. expandSt was computed from the earlier value and is
                // not recomputed here.
                if (devtype == 40) {
                    AirCtrlArgs airCtrlArgs = new AirCtrlArgs(false);
                    airCtrlArgs.setMode(1);
                    airCtrlArgs.setTemperature(25);
                    airCtrlArgs.setVolume(0);
                    airCtrlArgs.setDirection(129);
                    valueSt = airCtrlArgs.toHexValue();
                    deviceStsSt = SaveDataUtils.getDeviceStsEnd(devtype, valueSt, endpoinId, 1);
                } else {
                    // Other devtypes keep valueSt as it stands and get status "1,104". valueSt is
                    // the stored value if a row existed, or the server value if none did.
                    deviceStsSt = String.format(Locale.CHINA, "%d,%d", 1, 104);
                }
            }
        }
        ObjEndpoint endpoint = new ObjEndpoint(
                userName,
                fid,
                endpointEntity.getId(),
                endpointEntity.getName(),
                devtype,
                endpointEntity.getKey(),
                endpointEntity.getKeytype(),
                endpointEntity.getAreaindex(),
                areaName,
                endpointEntity.getImgurl(),
                endpointEntity.getImgindex(),
                areaid,
                endpointEntity.getRealdev(),
                endpointEntity.getIs_collection(),
                endpointEntity.getCategoryType(),
                endpointEntity.getCollection_position(),
                endpointEntity.getArea_position(),
                endpointEntity.getCategory_position(),
                expandSt,
                valueSt,
                room_uid,
                sts,
                roomName,
                deviceStsSt,
                endpointEntity.getCtrl_dev_type(),
                endpointEntity.getRemoteid(),
                netDevice.getMac()
        );
        return endpoint;

    }


    /**
     * Endpoint builder for a sub-device's channel endpoints. It mirrors the gateway overload but
     * never consults stored rows. Room and status come from the already-built ObjSubDevice, whose
     * status createObjSubDevice sets to 0 when the gateway is offline, so those endpoints get
     * "1,116".
     */
    private static ObjEndpoint createObjEndpoint(Context context, String userName, String fid, EndPointEntity endpointEntity, ObjSubDevice subDevice) {
        int devtype = endpointEntity.getDevtype();
        String value = endpointEntity.getValue();
        String sub_value = StringUtils.setString(subDevice.getValue(), "");
        Long room_uid = subDevice.getRoomid();
        Long areaid = endpointEntity.getAreaid();
        long sts = subDevice.getStatus() & 0xFF;
        String endpoinId = endpointEntity.getId();
        String valueSt = SaveDataUtils.getValueEnd(devtype, sub_value, value);
        String deviceStsSt = SaveDataUtils.getDeviceStsEnd(devtype, valueSt, endpoinId, sts);
        String roomName = SaveDataUtils.getRoomNameForId(context, room_uid);
        String areaName = SaveDataUtils.getAreaNameForId(context, areaid, endpointEntity.getAreaname());
        String expandSt = SaveDataUtils.getExpandValueEnd(devtype, valueSt);
        ObjEndpoint endpoint = new ObjEndpoint(
                userName,
                fid,
                endpointEntity.getId(),
                endpointEntity.getName(),
                devtype,
                endpointEntity.getKey(),
                endpointEntity.getKeytype(),
                endpointEntity.getAreaindex(),
                areaName,
                endpointEntity.getImgurl(),
                endpointEntity.getImgindex(),
                areaid,
                endpointEntity.getRealdev(),
                endpointEntity.getIs_collection(),
                endpointEntity.getCategoryType(),
                endpointEntity.getCollection_position(),
                endpointEntity.getArea_position(),
                endpointEntity.getCategory_position(),
                expandSt,
                valueSt,
                room_uid,
                sts,
                roomName,
                deviceStsSt,
                endpointEntity.getCtrl_dev_type(),
                endpointEntity.getRemoteid(),
                subDevice.getMac()
        );
        return endpoint;
    }

    // devtype 31 takes its value from the parent device instead of the endpoint
    public static String getValueEnd(int devtype, String sub_value, String value) {
        if (devtype == 31) {
            return sub_value;
        }
        return value;
    }

    /**
     * Builds the cached sub-device row. Room id and room name come from the gateway, while area
     * comes from the sub-device. The gateway's room id is unboxed into a primitive long, so a null
     * value throws NullPointerException. The expand string is produced by getSubExpand from the
     * value, devtype and effective status.
     */
    public static ObjSubDevice createObjSubDevice(Context context, String userName, DeviceObjEntity deviceObjEntity, NetDevObjEntity netDevice) {
        long room_uid = netDevice.getRoom_uid();
        Long areaid = deviceObjEntity.getAreaid();
        int install_status = deviceObjEntity.getInstall_status();
        String roomName = SaveDataUtils.getRoomNameForId(context, room_uid);
        String areaName = SaveDataUtils.getAreaNameForId(context, areaid, deviceObjEntity.getAreaname());
        String modelid = deviceObjEntity.getModelid();
        String devid = deviceObjEntity.getDevid();

        long netSts = netDevice.getStatus() & 0xFF;
        long sts = 0;
        // The sub-device keeps its own status only while the gateway's low status byte is
        // non-zero. For example, a gateway status of 256 masks to 0, so the sub-device is stored
        // with status 0 even if it reports 1. The sub-device status itself is not masked.
        if (netSts != 0) {
            sts = deviceObjEntity.getStatus();
        }
        int devtype = deviceObjEntity.getDevtype();
        String value = deviceObjEntity.getValue();
        String deviceName = deviceObjEntity.getName();
        String device_uuid = deviceObjEntity.getUuid();
        String expand = SaveDataUtils.getSubExpand(context, devid, modelid, value, devtype, sts);
        ObjSubDevice objSubDevice = new ObjSubDevice(
                userName,
                netDevice.getDevid(),
                devid,
                device_uuid,
                deviceName,
                deviceObjEntity.getDevtype(),
                modelid,
                deviceObjEntity.getMac(),
                deviceObjEntity.getAddr(),
                deviceObjEntity.getComm(),
                sts,
                deviceObjEntity.getChs(),
                deviceObjEntity.getOffline(),
                value,
                deviceObjEntity.getAreaid(),
                areaName,
                deviceObjEntity.getUseroperid(),
                deviceObjEntity.getRealdev(),
                deviceObjEntity.getIs_collection(),
                deviceObjEntity.getCategoryType(),
                deviceObjEntity.getCollection_position(),
                deviceObjEntity.getArea_position(),
                deviceObjEntity.getCategory_position(),
                install_status,
                expand,
                room_uid,
                roomName
        );
        // Logs only for names containing this text. getName must not be null here, because
        // contains is called on it.
        if (deviceObjEntity.getName().contains("433燃气")) {
            LogUtils.d("子设备的状态值", "sts==" + netSts + "==expand==" + expand);
        }
        return objSubDevice;
    }

    /**
     * Chooses how a sub-device's expand is built. Model "010202" gets its environment timing
     * fields merged into the stored expand, through a lookup made without the user filter. Every
     * other model goes through getDeviceStsSubSecurity, which returns "" outside devtypes 61–69.
     * The expand read here feeds only that security branch.
     */
    public static String getSubExpand(Context context, String devid, String modelid, String value, int devtype, long sts) {
        ObjSubDevice find = SQLiteHelpers.getSubDeviceOne(context, devid);
        String expandFind = "";
        if (find != null) {
            expandFind = find.getExpand();
        }
        if ("010202".equals(modelid)) {
            value = SaveDataUtils.getExpandValueSubEnv(context, modelid, value, devid);
        } else {
            value = SaveDataUtils.getDeviceStsSubSecurity(context, devtype, value, devid, expandFind, sts);
        }
        return value;
    }

    /**
     * Same two-phase pattern as saveDeviceData: the room lists are rebuilt synchronously first,
     * then MyAsyncTaskSaveRoom writes them on a new cached thread pool. The 607 event is always
     * posted after the write.
     */
    public static void saveRoomData(Context context, List<RoomInfoEntity> myRoomList, String userName, String token) {
        saveRoomToApplication(context, myRoomList, userName, token);
        MyAsyncTaskSaveRoom task = new MyAsyncTaskSaveRoom(context);
        ExecutorService exec = Executors.newCachedThreadPool();
        task.executeOnExecutor(exec);
    }

    /**
     * Rebuilds scenes, rooms and areas from the server list. Every room gets a default area with
     * id 0 first, followed by its server areas. An area's size is the number of endpoints already
     * stored in the database for that room and area, so it reflects the last device save rather
     * than this response. A null list leaves all three lists and the selection untouched.
     */
    public static synchronized void saveRoomToApplication(Context context, List<RoomInfoEntity> myRoomList, String userName, String token) {
        if (myRoomList != null) {
            MyApplication.mySceneList.clear();
            MyApplication.myAreaList.clear();
            MyApplication.myRoomList.clear();
            for (int i = 0; i < myRoomList.size(); i++) {
                RoomInfoEntity roomInfoEntity = myRoomList.get(i);
                List<SceneEntity> sceneArray = myRoomList.get(i).getScene();
                if (sceneArray != null) {
                    for (int j = 0; j < sceneArray.size(); j++) {
                        SceneEntity sceneEntity = sceneArray.get(j);
                        // Null scene entries are skipped, and so is a null scene array, so a room
                        // can contribute rooms and areas without scenes.
                        if (sceneEntity != null) {
                            ObjScene objScene = new ObjScene(
                                    sceneEntity.getId(),
                                    sceneEntity.getName(),
                                    sceneEntity.getScene_index(),
                                    sceneEntity.getDesc(),
                                    sceneEntity.getPhoto(),
                                    sceneEntity.getRoom_uid(),
                                    userName,
                                    sceneEntity.getIs_collection(),
                                    sceneEntity.getPosition_index()
                            );
                            MyApplication.mySceneList.add(objScene);
                        }
                    }
                }
                ObjRoom objRoom = createObjRoom(context, userName, roomInfoEntity);
                MyApplication.myRoomList.add(objRoom);
                List<RoomAreaEntity> areaArray = myRoomList.get(i).getArea();
                ObjArea Larea = createObjAreaDefaul(context, userName, objRoom);
                MyApplication.myAreaList.add(Larea);
                if (areaArray != null && areaArray.size() > 0) {
                    for (int j = 0; j < areaArray.size(); j++) {
                        RoomAreaEntity areaEntity = areaArray.get(j);
                        int size = SQLiteHelpers.getEndpointListForRoomIdAndAreaId(context, roomInfoEntity.getRoom_uid(), areaEntity.getId()).size();
                        ObjArea objArea = createObjArea(context, userName, objRoom, size, areaEntity);
                        MyApplication.myAreaList.add(objArea);
                    }
                }

            }

            // A room is auto-selected only when no user row exists or its selected room is 0. The
            // first server room then becomes the selection; for example, rooms [12, 30] select 12.
            // The selection is persisted only if the user row exists. An empty room list changes
            // nothing.
            ObjUser objUser = SQLiteHelpers.getUserOne(context, userName);
            if (objUser == null || objUser.getSeleteRoomid() == 0) {
                if (myRoomList.size() > 0) {
                    UserCache.setRoomId(myRoomList.get(0).getRoom_uid());
                    if (objUser != null) {
                        objUser.setSeleteRoomid(myRoomList.get(0).getRoom_uid());
                        SQLiteHelpers.updateUserFamily(context, objUser);
                    }
                }
            }
        }
    }

    /**
     * Replaces the scenes of one room. Matching entries are removed from the cache,
     * updateSceneListUserName runs for that room, and each new scene is added to the cache and
     * upserted at once on the caller's thread. A null array returns before anything is touched,
     * while an empty list removes the room's scenes from the cache.
     */
    public static synchronized void upSceneForRoom(Context context, List<SceneEntity> sceneArray, String userName, Long roomid) {
        if (sceneArray == null) {
            return;
        }
        for (int i = 0; i < MyApplication.mySceneList.size(); i++) {
            if (roomid == MyApplication.mySceneList.get(i).getRoomid()) {
                MyApplication.mySceneList.remove(i);
                // After remove(i) the next element shifts into index i. Stepping back keeps it
                // from being skipped; for example, in [r1, r1, r2] both r1 scenes are removed.
                i--;
            }
        }
        SQLiteHelpers.updateSceneListUserName(context, roomid);
        for (int j = 0; j < sceneArray.size(); j++) {
            SceneEntity sceneEntity = sceneArray.get(j);
            if (sceneEntity != null) {
                ObjScene objScene = new ObjScene(
                        sceneEntity.getId(),
                        sceneEntity.getName(),
                        sceneEntity.getScene_index(),
                        sceneEntity.getDesc(),
                        sceneEntity.getPhoto(),
                        sceneEntity.getRoom_uid(),
                        userName,
                        sceneEntity.getIs_collection(),
                        sceneEntity.getPosition_index()
                );
                MyApplication.mySceneList.add(objScene);
                SQLiteHelpers.insertOrUpdateScene(context, objScene);
            }
        }
    }

    /**
     * Writes rooms, then areas, then scenes from the cached lists, after the three
     * updateXListUserName calls, and always posts the 607 event. MyAsyncTaskSaveRoom runs it off
     * the caller's thread, but a direct call blocks the caller until every write is done.
     */
    public static synchronized void saveRoomToDB(Context context) {
        SQLiteHelpers.updateRoomListUserName(context);
        SQLiteHelpers.updateAreaListUserName(context);
        SQLiteHelpers.updateSceneListUserName(context);
        for (int i = 0; i < MyApplication.myRoomList.size(); i++) {
            SQLiteHelpers.insertOrUpdateRoom(context, MyApplication.myRoomList.get(i));
        }
        for (int i = 0; i < MyApplication.myAreaList.size(); i++) {
            SQLiteHelpers.insertOrUpdateArea(context, MyApplication.myAreaList.get(i));
        }
        for (int j = 0; j < MyApplication.mySceneList.size(); j++) {
            SQLiteHelpers.insertOrUpdateScene(context, MyApplication.mySceneList.get(j));
        }
        EventBus.getDefault().post(new EventMessage("房屋刷新网络请求后", 607));
    }

    /**
     * Background writer for the room lists. It only holds the context and runs saveRoomToDB from
     * doInBackground.
     */
    static class MyAsyncTaskSaveRoom extends AsyncTask<String, Integer, String> {
        private Context mContext;

        public MyAsyncTaskSaveRoom(Context context) {
            this.mContext = context;
        }

        @Override
        protected String doInBackground(String... params) {
            saveRoomToDB(mContext);
            return "";
        }
    }

    /**
     * Keeps the photo index of any stored room with the same id, looked up without a user filter,
     * and uses 0 when there is none. All other fields come from the server entity, with "" in the
     * eighth argument.
     */
    private static ObjRoom createObjRoom(Context context, String userName, RoomInfoEntity roomInfoEntity) {
        long room_uid = roomInfoEntity.getRoom_uid();
        ObjRoom storedRoom = SQLiteHelpers.getRoomOneNoUser(context, room_uid);
        int photourIndex = 0;
        if (storedRoom != null) {
            photourIndex = storedRoom.getPhotourIndex();
        }
        return new ObjRoom(
                room_uid,
                roomInfoEntity.getRoomname(),
                roomInfoEntity.getCity(),
                roomInfoEntity.getAddress(),
                roomInfoEntity.getUsername(),
                roomInfoEntity.getUsertel(),
                roomInfoEntity.getRoomphoto(),
                "",
                photourIndex,
                userName
        );
    }

    /**
     * Synthesises the default area of a room: id 0, name from R.string.roomDefault and the fixed
     * strings "0" and "9". Its size counts the stored endpoints of that room whose area id is 0.
     */
    public static ObjArea createObjAreaDefaul(Context context, String userName, ObjRoom objRoom) {
        long room_uid = objRoom.getRoomid();
        String roomname = objRoom.getRoomname();
        int size = SQLiteHelpers.getEndpointListForRoomIdAndAreaId(context, room_uid, 0L).size();
        ObjArea objArea = new ObjArea(
                0L,
                "",
                context.getString(R.string.roomDefault),
                "0",
                "9",
                "",
                room_uid,
                roomname,
                userName,
                size);
        return objArea;
    }

    /**
     * Builds a server-defined area. The endpoint count is computed by the caller and passed in as
     * size.
     */
    private static ObjArea createObjArea(Context context, String userName, ObjRoom Lroom, int size, RoomAreaEntity areaEntity) {
        long area_uid = areaEntity.getId();
        long room_uid = Lroom.getRoomid();
        String roomname = Lroom.getRoomname();
        ObjArea objArea = new ObjArea(
                area_uid,
                areaEntity.getImg_url(),
                areaEntity.getArea_name(),
                areaEntity.getArea_index(),
                areaEntity.getImg_index(),
                "",
                room_uid,
                roomname,
                userName,
                size);
        return objArea;
    }

    /**
     * Applies pushed endpoint states. Ids with no stored endpoint are skipped. A devtype 85
     * endpoint receiving "65535" is deleted and one EventSubscribe(true) is posted per deletion.
     * Every other endpoint gets a new value and status, is marked online (1), upserted, and
     * converted to an ObjDevice. The returned list holds the updated endpoints in push order.
     */
    public static ArrayList<ObjDevice> upEndpointDeviceSts(List<EndpointStatus> mListBean, Context mContext) {
        ArrayList<ObjDevice> objDeviceList = new ArrayList<>();
        for (EndpointStatus fun : mListBean) {
            String key = fun.getId();
            String value = fun.getValue();
            ObjEndpoint endpiont = SQLiteHelpers.getEndpointOneAll(mContext, key);
            if (endpiont == null) continue;
            if (endpiont.getDevtype() == 85 && "65535".equals(value)) {
                SQLiteHelpers.deleteEndForId(mContext, key);
                EventBus.getDefault().post(new EventSubscribe(true));
            } else {
                // fun.getStatusString() is the value source for devtype 31. Status is computed as
                // online (1), and endpiont.getDevid() is the id under which a devtype 31 socket
                // status goes into mapSocket.
                String valueStr = SaveDataUtils.getValueEnd(endpiont.getDevtype(), fun.getStatusString(), value);
                String deviceStsSt = SaveDataUtils.getDeviceStsEnd(endpiont.getDevtype(), valueStr, endpiont.getDevid(), 1);
                // Key "610" with an empty value stores "FFFFFF". The status string was computed
                // before this replacement from the empty value, so it is "1,104".
                if ("610".equals(fun.getKey()) && TextUtils.isEmpty(value)) {
                    valueStr = "FFFFFF";
                }
                endpiont.setValue(valueStr);
                endpiont.setDeviceSts(deviceStsSt);
                endpiont.setStatus(1L);
                SQLiteHelpers.insertOrUpdateEndpoint(mContext, endpiont);
                ObjDevice device = DevHelp.getObjDevForEndDev(endpiont);
                objDeviceList.add(device);
                LogUtils.d("订阅返回更新设备状态", "key " + key + "----value--" + value + "==deviceStsSt==" + deviceStsSt + "==valueStr==" + valueStr);
            }
        }
        return objDeviceList;
    }

    /**
     * Starts from the expand stored for the sub-device, looked up without the user filter, parses
     * value with EnvirStatus, and writes its ring duration and periodic time under the keys
     * "ringTime" and "subTime" via MyHelp.setExpandVoalue. Any exception is swallowed. expandFind
     * then keeps whatever it held when the exception was thrown, so if setting "subTime" fails,
     * the "ringTime" update is still returned.
     */
    public static String getExpandValueSubEnv(Context context, String modelid, String value, String devid) {
        String expandFind = "";
        ObjSubDevice find = SQLiteHelpers.getSubDeviceOneNoUser(context, devid);
        if (find != null) {
            expandFind = find.getExpand();
            LogUtils.d("子设备的expand", "netFind==" + expandFind);
        }
        try {
            EnvirStatus envirStatus = new EnvirStatus();
            envirStatus.setStatus(value);
            int timeSt = envirStatus.getPeriodic();
            int ringTimeSt = envirStatus.getRingDuration();
            expandFind = MyHelp.setExpandVoalue(expandFind, "ringTime", ringTimeSt + "");
            expandFind = MyHelp.setExpandVoalue(expandFind, "subTime", timeSt + "");
        } catch (Exception e) {
        }
        LogUtils.d("子设备的expand", "expand==" + expandFind + "==devid==" + devid);
        return expandFind;
    }

    /**
     * Returns the stored room's name, or the R.string.roomDefault text when no room has this id.
     * The parameter is a primitive long, so callers passing a Long must not pass null.
     */
    public static String getRoomNameForId(Context context, long room_uid) {
        String roomName = "";
        ObjRoom room = SQLiteHelpers.getRoomOne(context, room_uid);
        if (null != room) {
            roomName = room.getRoomname();
        } else {
            roomName = context.getResources().getString(R.string.roomDefault);
        }
        return roomName;
    }

    /**
     * A server-supplied area name wins unless StringUtils.isNoString rejects it. Otherwise the
     * stored area's name is used, and the R.string.areaDefault text when none is found.
     */
    public static String getAreaNameForId(Context context, long areaId, String areaname) {
        if (!StringUtils.isNoString(areaname)) {
            return areaname;
        }
        String areaName = "";
        ObjArea area = SQLiteHelpers.getAreaOne(context, areaId);
        if (null != area) {
            areaName = area.getAreaname();
        } else {
            areaName = context.getResources().getString(R.string.areaDefault);
        }
        return areaName;
    }

    /**
     * Builds the threshold part of an endpoint's expand from its value parsed by EnvirStatus. A
     * value that fails to parse returns "". Devtypes 81 and 82 use only a compensation value. 83,
     * 84, 85/90 and 87 use an alarm threshold plus a change threshold from their matching fields.
     * Other devtypes keep both at 0 and also return "".
     */
    public static String getExpandValueEnd(int devtype, String value) {
        int threValue = 0, chanageThreValue = 0;
        EnvirStatus envirStatus = new EnvirStatus();
        try {
            envirStatus.setStatus(value);
        } catch (Exception e) {
            envirStatus = null;
        }
        if (null == envirStatus) {
            return "";
        }
        switch (devtype) {
            case 81:
                threValue = envirStatus.getTemperatureCompensation();
                break;
            case 82:
                threValue = envirStatus.getHumidityCompensation();
                break;
            case 83:
                threValue = envirStatus.getHchoAlarmThreshold();
                chanageThreValue = envirStatus.getHchoChangedThreshold();
                break;
            case 84:
                threValue = envirStatus.getVocAlarmThreshold();
                chanageThreValue = envirStatus.getVocChangedThreshold();
                break;
            case 85:
                threValue = envirStatus.getPmAlarmThreshold();
                chanageThreValue = envirStatus.getPmChangedThreshold();
                break;
            case 90:
                threValue = envirStatus.getPmAlarmThreshold();
                chanageThreValue = envirStatus.getPmChangedThreshold();
                break;
            case 87:
                threValue = envirStatus.getCo2AlarmThreshold();
                chanageThreValue = envirStatus.getCo2ChangedThreshold();
                break;
        }
        // Zero fields are omitted. For example, 50 and 0 give "threshold:50", 0 and 10 give
        // "changeTh:10", and 50 and 10 give "threshold:50|changeTh:10".
        if (threValue == 0 && chanageThreValue == 0) {
            return "";
        } else if (threValue != 0 && chanageThreValue == 0) {
            return "threshold:" + threValue;
        } else if (threValue == 0 && chanageThreValue != 0) {
            return "changeTh:" + chanageThreValue;
        } else {
            return "threshold:" + threValue + "|changeTh:" + chanageThreValue;
        }
    }

    /**
     * Derives an endpoint's status string. Status 0 returns "1,116" whatever the value, and an
     * empty value while online returns "1,104". Otherwise the devtype decides. Devtypes not
     * listed, and elec, level, air, fresh-air or floor-heating values that fail to parse, return
     * "".
     */
    public static String getDeviceStsEnd(int devtype, String valueParam, String endpointId, long status) {
        String deviceStsSt = "";
        if (status == 0) {
            deviceStsSt = "1,116";
        } else if (StringUtils.isNoString(valueParam)) {
            deviceStsSt = "1,104";
        } else {
            switch (devtype) {
                case 20:
                case 21:
                case 25:
                case 26:
                case 30:
                    ElecStatus elecStatus = null;
                    if (valueParam != null) {
                        try {
                            elecStatus = ElecStatus.parse(valueParam);
                        } catch (Exception e) {
                            elecStatus = null;
                        }
                    }
                    if (elecStatus != null) {
                        // Elec types give "1,104" only when the switch is off and the value is 0.
                        // Any other combination gives "1,103"; for example, off with value 30
                        // still gives "1,103".
                        if (!elecStatus.isTurnOn() & elecStatus.getValue() == 0) {
                            deviceStsSt = "1,104";
                        } else {
                            deviceStsSt = "1,103";
                        }
                    }
                    break;
                case 24:
                    ElecStatus levelStatus = null;
                    if (valueParam != null) {
                        try {
                            levelStatus = ElecStatus.parse(valueParam);
                        } catch (Exception e) {
                            levelStatus = null;
                        }
                    }
                    if (levelStatus != null) {
                        // Level type 24 maps 255 to "1,103", 0 to "1,104" and any other value,
                        // such as 128, to "1,105".
                        if (levelStatus.getValue() == 255) {
                            deviceStsSt = "1,103";
                        } else if (levelStatus.getValue() == 0) {
                            deviceStsSt = "1,104";
                        } else {
                            deviceStsSt = "1,105";
                        }
                    }
                    break;
                case 31:
                    // The socket status is cached in MyApplication.mapSocket under endpointId even
                    // when parsing fails and it keeps its defaults. A null isTurnOn counts as off.
                    SocketStatus socketStatus = new SocketStatus();
                    try {
                        socketStatus.setStatus(valueParam);
                    } catch (Exception e) {
                    }
                    MyApplication.mapSocket.put(endpointId, socketStatus);
                    if (socketStatus.isTurnOn() != null && socketStatus.isTurnOn()) {
                        deviceStsSt = "1,103";
                    } else {
                        deviceStsSt = "1,104";
                    }
                    break;
                case 8:
                case 41:
                    // The default 2 means a non-numeric value counts as 2 and gives "1,104". Every
                    // other number, including "0" and "1", gives "1,103".
                    int toggleSwitchParse = 2;
                    try {
                        toggleSwitchParse = Integer.parseInt(valueParam);
                    } catch (Exception e) {

                    }
                    if (toggleSwitchParse == 2) {
                        deviceStsSt = "1,104";
                    } else {
                        deviceStsSt = "1,103";
                    }
                    break;
                case 40:
                case 100:
                    AirCtrlArgs airCtrlArgs = null;
                    try {
                        airCtrlArgs = AirCtrlArgs.parse(valueParam);
                    } catch (Exception e) {
                        airCtrlArgs = null;
                    }
                    if (airCtrlArgs != null) {
                        if (airCtrlArgs.isTurnOn()) {
                            deviceStsSt = "1,103";
                        } else {
                            deviceStsSt = "1,104";
                        }
                    }
                    break;
                case 42:
                case 43:
                case 44:
                case 50:
                    // These types are reported as "1,103" whenever they are online and have a
                    // non-empty value, without parsing it.
                    deviceStsSt = "1,103";
                    break;
                case 53:
                case 101:
                    FreshAirArgs freshAirArgs = null;
                    try {
                        freshAirArgs = FreshAirArgs.parse(valueParam);
                    } catch (Exception e) {
                        freshAirArgs = null;
                    }
                    if (freshAirArgs != null) {
                        if (freshAirArgs.isTurnOn()) {
                            deviceStsSt = "1,103";
                        } else {
                            deviceStsSt = "1,104";
                        }
                    }
                    break;
                case 54:
                case 102:
                    FloorHeatingArgs floorHeatingArgs = null;
                    try {
                        floorHeatingArgs = FloorHeatingArgs.parse(valueParam);
                    } catch (Exception e) {
                        floorHeatingArgs = null;
                    }
                    if (floorHeatingArgs != null) {
                        if (floorHeatingArgs.isTurnOn()) {
                            deviceStsSt = "1,103";
                        } else {
                            deviceStsSt = "1,104";
                        }
                    }
                    break;
                case 45:
                case 105:
                    BgmCtrlArgs bgmCtrlArgs = null;
                    try {
                        bgmCtrlArgs = BgmCtrlArgs.parse(valueParam);
                    } catch (Exception e) {
                        // Unlike the other controller types, a bgm value that fails to parse falls
                        // back to a default BgmCtrlArgs, so it still yields "1,103" or "1,104"
                        // instead of "".
                        bgmCtrlArgs = new BgmCtrlArgs();
                    }
                    if (bgmCtrlArgs.isTurnOn()) {
                        deviceStsSt = "1,103";
                    } else {
                        deviceStsSt = "1,104";
                    }
                    break;
            }
        }
        return deviceStsSt;
    }

    /**
     * Builds the status string for a security sub-device (devtypes 61–69); every other devtype
     * returns "". Status 0 presets "1,116", and an empty or unparsable value returns that preset,
     * so such a device shows "1,116" when offline and "" when online. A parsed value always
     * refreshes the type-2 entry in hashAlarmStatus, offline or not.
     */
    public static String getDeviceStsSubSecurity(Context mContext, int devtype, String value, String endpointId, String expandParam, long sts) {
        String deviceStsSt = "";
        if (devtype >= 61 && devtype <= 69) {
            if (sts == 0) {
                deviceStsSt = "1,116";
            }
            if (StringUtils.isNoString(value)) {
                return deviceStsSt;
            }
            AlarmStatus alarmStatus = null;
            try {
                alarmStatus = new AlarmStatus();
                alarmStatus.setStatus(value);
            } catch (Exception e) {
                LogUtils.d("安防设备初始化状态--异常", "value==" + value);
                return deviceStsSt;
            }
            int alertStatus = alarmStatus.getAlertStatus();
            int alarmStatusParse = alarmStatus.getAlarmStatus();
            int powerStatus = alarmStatus.getPowerStatus();
            int tamperAlarm = alarmStatus.getTamperAlarm();
            int faultCode = alarmStatus.getFaultCode();
            int sts_w = 0;
            int sts_a = 0;
            int sts_p = 0;
            int sts_f = 0;
            int sts_e = 0;

            // these types always count as working
            if (devtype == 61 || devtype == 66 || devtype == 65 || devtype == 67 || alertStatus > 0) {
                sts_w = 1;
            }
            // Type 64 ignores the alarm and tamper fields, so it never shows those states.
            if (devtype == 64) {
                alarmStatusParse = 0;
                tamperAlarm = 0;
            }
            if (alarmStatusParse <= 0) {
                sts_a = 0;
            } else {
                sts_a = 1;
            }


            // Negative power, tamper and fault readings are clamped to 0. Non-negative ones are
            // kept as they are, so only exactly 1 adds the power or tamper suffix below.
            if (powerStatus < 0) {
                sts_p = 0;
            } else {
                sts_p = powerStatus;
            }

            if (tamperAlarm < 0) {
                sts_f = 0;
            } else {
                sts_f = tamperAlarm;
            }

            if (faultCode < 0) {
                sts_e = 0;
            } else {
                sts_e = faultCode;
            }
            ObjAlarmStatus objAlarmStatus = new ObjAlarmStatus();
            objAlarmStatus.setDeviceId(endpointId);
            objAlarmStatus.setDevType(devtype);
            objAlarmStatus.setStsW(sts_w);
            objAlarmStatus.setStsA(sts_a);
            objAlarmStatus.setStsP(sts_p);
            objAlarmStatus.setStsF(sts_f);
            objAlarmStatus.setStsE(sts_e);
            objAlarmStatus.setType(2);
            objAlarmStatus.setValue(value);
            objAlarmStatus.setStatus(sts);
            MyApplication.hashAlarmStatus.put(endpointId, objAlarmStatus);
            LogUtils.d("安防设备初始化状态--" + devtype + "--" + value, "工作状态=" + sts_w + "==报警状态==" + sts_a + "==在线状态==stsO==电池状态==" + sts_p + "==防拆报警==" + sts_f + "==故障代码==" + sts_e);

            // Example: devtype 62 with alert 0, alarm 1, power 1, tamper 0 and fault 3 gives
            // "4,107|6,108|8,112". A fault code of 255 is treated like 0 and adds no suffix.
            if (sts != 0) {
                if (sts_w == 0) {
                    deviceStsSt = getAlarmStatusStrNORMAL(expandParam, sts_a);
                } else {
                    deviceStsSt = getAlarmStatusStrDEFENCE(expandParam, sts_a);
                }
                if (sts_p == 1) {
                    deviceStsSt = deviceStsSt + "|6,108";
                }
                if (sts_f == 1) {
                    deviceStsSt = deviceStsSt + "|7,110";
                }
                if (sts_e != 0 && sts_e != 255) {
                    deviceStsSt = deviceStsSt + "|8,112";
                }
                LogUtils.d("安防设备初始化状态--" + devtype, "sts=" + deviceStsSt);
            }
        }
        return deviceStsSt;
    }

    /**
     * Gateway counterpart of getDeviceStsSubSecurity, applied only to model "022117". The work
     * flag is fixed at 1, so the "5," family is always used, and the cache entry has type 1.
     * Unlike the sub-device version, an empty or unparsable value returns "" even when offline,
     * because the offline check comes after parsing.
     */
    public static String getDeviceStsNetSecurity(Context mContext, String endpointId, String modelid, String value, String expandFind, long sts, int devtype) {
        String deviceStsSt = "";
        if ("022117".equals(modelid)) {
            if (StringUtils.isNoString(value)) {
                return deviceStsSt;
            }
            AlarmStatus alarmStatus = null;
            try {
                alarmStatus = new AlarmStatus();
                alarmStatus.setStatus(value);
            } catch (Exception e) {
                LogUtils.d("主--安防设备初始化状态--异常", "value==" + value);
                return deviceStsSt;
            }
            alarmStatus.getAlertStatus();
            int alarmStatusParse = alarmStatus.getAlarmStatus();
            int powerStatus = alarmStatus.getPowerStatus();
            int tamperAlarm = alarmStatus.getTamperAlarm();
            int faultCode = alarmStatus.getFaultCode();
            int sts_w = 1;
            int sts_a = 0;
            int sts_p = 0;
            int sts_f = 0;
            int sts_e = 0;
            if (alarmStatusParse <= 0) {
                sts_a = 0;
            } else {
                sts_a = 1;
            }
            if (powerStatus < 0) {
                sts_p = 0;
            } else {
                sts_p = powerStatus;
            }
            if (tamperAlarm < 0) {
                sts_f = 0;
            } else {
                sts_f = tamperAlarm;
            }
            if (faultCode < 0) {
                sts_e = 0;
            } else {
                sts_e = faultCode;
            }
            ObjAlarmStatus objAlarmStatus = new ObjAlarmStatus();
            objAlarmStatus.setDeviceId(endpointId);
            objAlarmStatus.setDevType(devtype);
            objAlarmStatus.setStsW(sts_w);
            objAlarmStatus.setStsA(sts_a);
            objAlarmStatus.setStsP(sts_p);
            objAlarmStatus.setStsF(sts_f);
            objAlarmStatus.setStsE(sts_e);
            objAlarmStatus.setType(1);
            objAlarmStatus.setValue(value);
            objAlarmStatus.setStatus(sts);
            MyApplication.hashAlarmStatus.put(endpointId, objAlarmStatus);
            // Example: online with alarm 1, power 0, tamper 1 and fault 0 gives "5,115|7,110".
            // Offline gives "1,116" alone, although the cache entry above is still updated.
            if (sts == 0) {
                deviceStsSt = "1,116";
            } else {
                deviceStsSt = getAlarmStatusStrDEFENCE(expandFind, sts_a);
                if (sts_p == 1) {
                    deviceStsSt = deviceStsSt + "|6,108";
                }
                if (sts_f == 1) {
                    deviceStsSt = deviceStsSt + "|7,110";
                }
                if (sts_e != 0 && sts_e != 255) {
                    deviceStsSt = deviceStsSt + "|8,112";
                }
            }
        }
        return deviceStsSt;
    }

    /**
     * Applies a pushed state to a security sub-device. It returns null for unknown ids or devtypes
     * outside 61–69. It merges the push with the hashAlarmStatus entry keyed by devid, the same
     * key getSubExpand passes during a full save. Then it writes a new expand string and a merged
     * value string to the row and returns the refreshed ObjDevice.
     */
    public static ObjDevice upSubDeviceSts(DeviceStatus status, Context mContext) {
        String devid = status.getDevId();
        ObjSubDevice find = SQLiteHelpers.getSubDeviceOne(mContext, devid);
        if (find == null) return null;
        int tpye = find.getDevtype();
        if (tpye < 61 || tpye > 69) return null;
        AlarmStatus alarmStatus = new AlarmStatus();
        alarmStatus.setStatus(status.getEndpointStatus());
        int alertStatus = alarmStatus.getAlertStatus();
        int alarmStatusParse = alarmStatus.getAlarmStatus();
        int powerStatus = alarmStatus.getPowerStatus();
        int tamperAlarm = alarmStatus.getTamperAlarm();
        int faultCode = alarmStatus.getFaultCode();
        int sts_w;
        int sts_a;
        int sts_p;
        int sts_f;
        int sts_e;
        LogUtils.d(tpye + "--安防设备订阅回调--开始--" + devid, "工作状态=" + alertStatus + "==报警状态==" + alarmStatusParse + "==在线状态==stsO==电池状态==" + powerStatus + "==防拆报警==" + tamperAlarm + "==故障代码==" + faultCode);
        switch (tpye) {
            case 61:
            case 65:
            case 66:
            case 67:
                alertStatus = 1;
                break;
        }
        if (tpye == 64) {
            alarmStatusParse = 0;
            tamperAlarm = 0;
        }
        // With no cached entry, negative readings are clamped to 0 and the alarm and work flags
        // are reduced to 0 or 1. With a cached entry, a negative reading means the push did not
        // carry that field, so the cached value is kept, while non-negative readings overwrite the
        // cache unclamped.
        ObjAlarmStatus objAlarmStatus = MyApplication.hashAlarmStatus.get(devid);
        if (objAlarmStatus == null) {
            objAlarmStatus = new ObjAlarmStatus();
            if (alarmStatusParse <= 0) {
                sts_a = 0;
            } else {
                sts_a = 1;
            }
            if (alertStatus <= 0) {
                sts_w = 0;
            } else {
                sts_w = 1;
            }
            if (powerStatus < 0) {
                sts_p = 0;
            } else {
                sts_p = powerStatus;
            }
            if (tamperAlarm < 0) {
                sts_f = 0;
            } else {
                sts_f = tamperAlarm;
            }
            if (faultCode < 0) {
                sts_e = 0;
            } else {
                sts_e = faultCode;
            }
            objAlarmStatus.setDeviceId(devid);
            objAlarmStatus.setDevType(tpye);
            objAlarmStatus.setStsW(sts_w);
            objAlarmStatus.setStsA(sts_a);
            objAlarmStatus.setStsP(sts_p);
            objAlarmStatus.setStsF(sts_f);
            objAlarmStatus.setStsE(sts_e);
            objAlarmStatus.setType(2);
            objAlarmStatus.setStatus(1L);
            MyApplication.hashAlarmStatus.put(devid, objAlarmStatus);
        } else {
            if (alertStatus < 0) {
                sts_w = objAlarmStatus.getStsW();
            } else {
                sts_w = alertStatus;
                objAlarmStatus.setStsW(sts_w);
            }

            if (alarmStatusParse < 0) {
                sts_a = objAlarmStatus.getStsA();
            } else {
                sts_a = alarmStatusParse;
                objAlarmStatus.setStsA(sts_a);
            }


            if (powerStatus < 0) {
                sts_p = objAlarmStatus.getStsP();
            } else {
                sts_p = powerStatus;
                objAlarmStatus.setStsP(sts_p);
            }

            if (tamperAlarm < 0) {
                sts_f = objAlarmStatus.getStsF();
            } else {
                sts_f = tamperAlarm;
                objAlarmStatus.setStsF(sts_f);
            }

            if (faultCode < 0) {
                sts_e = objAlarmStatus.getStsE();
            } else {
                sts_e = faultCode;
                objAlarmStatus.setStsE(sts_e);
            }
        }
        LogUtils.d(tpye + "--安防设备订阅回调--结束--" + devid, "工作状态=" + sts_w + "==报警状态==" + sts_a + "==在线状态==stsO==电池状态==" + sts_p + "==防拆报警==" + sts_f + "==故障代码==" + sts_e);
        String deviceStsSt = "";
        if (sts_w == 0) {
            // The expand is passed as "", and by this point the alarm value is never negative, so
            // the choice depends only on whether the alarm value is 0.
            deviceStsSt = SaveDataUtils.getAlarmStatusStrNORMAL("", sts_a);
        } else {
            deviceStsSt = SaveDataUtils.getAlarmStatusStrDEFENCE("", sts_a);
        }
        if (sts_p == 1) {
            deviceStsSt = deviceStsSt + "|6,108";
        }
        if (sts_f == 1) {
            deviceStsSt = deviceStsSt + "|7,110";
        }
        if (sts_e != 0 && sts_e != 255) {
            deviceStsSt = deviceStsSt + "|8,112";
        }
        find.setExpand(deviceStsSt);
        // Overwrites the first pushed entry of the caller's status object with key "10", type 10
        // and value "1", so the status list must not be empty.
        status.getEndpointStatus().get(0).setKey("10");
        status.getEndpointStatus().get(0).setKeyType(10);
        status.getEndpointStatus().get(0).setValue("1");
        StringBuffer stringBuffer = new StringBuffer();
        // Merges pushed entries into the stored comma list, whose items start with a two-character
        // key. A matching item is replaced by "key|type|value", and unmatched keys are appended.
        // For example, "10|10|0,20|3|5" plus key "10" gives "10|10|1,20|3|5".
        if (find.getValue() != null) {
            String[] valuearray = find.getValue().split(",");
            String unmatchedEntries = "";
            for (int i = 0; i < status.getEndpointStatus().size(); i++) {
                for (int j = 0; j < valuearray.length; j++) {
                    if (valuearray[j].length() >= 2 && valuearray[j].substring(0, 2).equals(status.getEndpointStatus().get(i).getKey())) {
                        valuearray[j] = status.getEndpointStatus().get(i).getKey() + "|" + status.getEndpointStatus().get(i).getKeyType() + "|" + status.getEndpointStatus().get(i).getValue();
                        break;
                    } else if (j == valuearray.length - 1) {
                        unmatchedEntries += status.getEndpointStatus().get(i).getKey() + "|" + status.getEndpointStatus().get(i).getKeyType() + "|" + status.getEndpointStatus().get(i).getValue() + ",";
                    }
                }
            }
            for (String value : valuearray) {
                stringBuffer.append(value + ",");
            }
            stringBuffer.append(unmatchedEntries);
        }
        String value = "";
        // Drops the trailing comma. When the stored value was null the buffer is empty, the
        // substring call throws, and value stays "", which is what gets written.
        try {
            value = stringBuffer.toString();
            value = value.substring(0, value.length() - 1);
        } catch (Exception e) {
            Log.e("err", e.getMessage());
        }
        SQLiteHelpers.updateSubOneExpand(mContext, devid, deviceStsSt, value);
        find.setValue(value);
        return DevHelp.getObjDevForSubDev(find);
    }


    /**
     * Picks the string family from an existing expand. Types 62, 63, 64 and 69 use the "5," family
     * only if the expand already contains "5,". All other types use the "4," family only if it
     * contains "4,".
     */
    private static String alertStatusNoChangeDoing(String expandParam, int alarmStatus, int devtype) {
        String deviceStsSt = "";
        if (devtype == 62
                || devtype == 63
                || devtype == 64
                || devtype == 69) {
            if (expandParam.contains("5,")) {
                deviceStsSt = getAlarmStatusStrDEFENCE(expandParam, alarmStatus);
            } else {
                deviceStsSt = getAlarmStatusStrNORMAL(expandParam, alarmStatus);
            }
        } else if (expandParam.contains("4,")) {
            deviceStsSt = getAlarmStatusStrNORMAL(expandParam, alarmStatus);
        } else {
            deviceStsSt = getAlarmStatusStrDEFENCE(expandParam, alarmStatus);
        }
        return deviceStsSt;
    }

    /**
     * Alarm 0, or -1 with no "107" in the expand, gives "4,106". Any other value gives "4,107";
     * for example, -1 with expand "4,107|6,108" keeps "4,107".
     */
    private static String getAlarmStatusStrNORMAL(String expandParam, int alarmStatus) {
        String deviceStsSt = "";
        if (alarmStatus == 0 || (alarmStatus == -1 && !expandParam.contains("107"))) {
            deviceStsSt = "4,106";
        } else {
            deviceStsSt = "4,107";
        }
        return deviceStsSt;
    }

    /**
     * Same rule as getAlarmStatusStrNORMAL with "115": alarm 0, or -1 without "115" in the expand,
     * gives "5,114", and anything else gives "5,115".
     */
    private static String getAlarmStatusStrDEFENCE(String expandParam, int alarmStatus) {
        String deviceStsSt = "";
        if (alarmStatus == 0 || (alarmStatus == -1 && !expandParam.contains("115"))) {
            deviceStsSt = "5,114";
        } else {
            deviceStsSt = "5,115";
        }
        return deviceStsSt;
    }

    /**
     * Applies a pushed state to a "022117" gateway and returns null for any other model or an
     * unknown id. Its work flag is fixed at 1, and the hashAlarmStatus merge follows
     * upSubDeviceSts, with type 1 for new entries. The status is always in the "5," family. Only
     * the expand is written, with null passed as the value argument of updateNetOneExpand.
     */
    public static ObjDevice upNetDeviceSts(DeviceStatus status, Context mContext) {
        String devid = status.getDevId();
        ObjNetDevice find = SQLiteHelpers.getNetDeviceOne(mContext, devid);
        if (find == null) return null;
        String modelid = find.getModelid();
        if (!"022117".equals(modelid)) return null;
        AlarmStatus alarmStatus = new AlarmStatus();
        alarmStatus.setStatus(status.getEndpointStatus());
        int alertStatus = 1;
        int alarmStatusParse = alarmStatus.getAlarmStatus();
        int powerStatus = alarmStatus.getPowerStatus();
        int tamperAlarm = alarmStatus.getTamperAlarm();
        int faultCode = alarmStatus.getFaultCode();
        int sts_w;
        int sts_a;
        int sts_p;
        int sts_f;
        int sts_e;
        LogUtils.d(modelid + "--安防设备订阅回调--开始--" + devid, "工作状态=" + alertStatus + "==报警状态==" + alarmStatusParse + "==在线状态==stsO==电池状态==" + powerStatus + "==防拆报警==" + tamperAlarm + "==故障代码==" + faultCode);
        ObjAlarmStatus objAlarmStatus = MyApplication.hashAlarmStatus.get(devid);
        if (objAlarmStatus == null) {
            objAlarmStatus = new ObjAlarmStatus();
            if (alarmStatusParse <= 0) {
                sts_a = 0;
            } else {
                sts_a = 1;
            }
            sts_w = alertStatus;
            if (powerStatus < 0) {
                sts_p = 0;
            } else {
                sts_p = powerStatus;
            }
            if (tamperAlarm < 0) {
                sts_f = 0;
            } else {
                sts_f = tamperAlarm;
            }
            if (faultCode < 0) {
                sts_e = 0;
            } else {
                sts_e = faultCode;
            }
            objAlarmStatus.setDeviceId(devid);
            objAlarmStatus.setDevType(find.getDevtype());
            objAlarmStatus.setStsW(sts_w);
            objAlarmStatus.setStsA(sts_a);
            objAlarmStatus.setStsP(sts_p);
            objAlarmStatus.setStsF(sts_f);
            objAlarmStatus.setStsE(sts_e);
            objAlarmStatus.setType(1);
            objAlarmStatus.setStatus(1L);
            MyApplication.hashAlarmStatus.put(devid, objAlarmStatus);
        } else {
            if (alarmStatusParse < 0) {
                sts_a = objAlarmStatus.getStsA();
            } else {
                sts_a = alarmStatusParse;
                objAlarmStatus.setStsA(sts_a);
            }
            sts_w = alertStatus;
            if (powerStatus < 0) {
                sts_p = objAlarmStatus.getStsP();
            } else {
                sts_p = powerStatus;
                objAlarmStatus.setStsP(sts_p);
            }
            if (tamperAlarm < 0) {
                sts_f = objAlarmStatus.getStsF();
            } else {
                sts_f = tamperAlarm;
                objAlarmStatus.setStsF(sts_f);
            }
            if (faultCode < 0) {
                sts_e = objAlarmStatus.getStsE();
            } else {
                sts_e = faultCode;
                objAlarmStatus.setStsE(sts_e);
            }
        }
        LogUtils.d(modelid + "--安防设备订阅回调--结束--" + devid, "工作状态=" + sts_w + "==报警状态==" + sts_a + "==在线状态==stsO==电池状态==" + sts_p + "==防拆报警==" + sts_f + "==故障代码==" + sts_e);
        String deviceStsSt = "";
        deviceStsSt = getAlarmStatusStrDEFENCE("", sts_a);
        if (sts_p == 1) {
            deviceStsSt = deviceStsSt + "|6,108";
        }
        if (sts_f == 1) {
            deviceStsSt = deviceStsSt + "|7,110";
        }
        if (sts_e != 0 && sts_e != 255) {
            deviceStsSt = deviceStsSt + "|8,112";
        }
        find.setExpand(deviceStsSt);
        SQLiteHelpers.updateNetOneExpand(mContext, devid, deviceStsSt, null);
        return DevHelp.getObjDevForNetDev(find);
    }
}
