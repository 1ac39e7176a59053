/*
 * Keeps the app's one in-memory view of the account's homes, the selected home and the loaded
 * home's members, and keeps it in step with the home SDK and a local preference store. The
 * constructor loads the last saved home list and selection from FamilySp. Each wrapper method
 * sends a request to the SDK, and on success patches mHomeList, mMemberList or currentHome, writes
 * the list back through saveHomeListLocalCache, then hands the result to the caller's callback.
 * Every change of selection goes through setCurrentHome, which saves it, tells the family service
 * and posts a CurrentHomeChangedEvent. A separate chain starting at famliyDeviceNoEmpty decides
 * whether any home holds devices or groups and reports the answer as a TyAccountTypeChangeEvent,
 * with ConstantClass.LocalNetwork choosing between the SDK's local cache and the server.
 */
package com.pritatec.smartapp.home.tuya.sdk;

import android.app.Application;

import com.pritatec.milink.ResultCallback;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.TuyaDeviceEntity;
import com.pritatec.smartapp.home.db.dao.TyDeviceDao;
import com.pritatec.smartapp.home.db.dao.TySceneDao;
import com.pritatec.smartapp.home.tuya.event.CurrentHomeChangedEvent;
import com.pritatec.smartapp.home.tuya.event.TyAccountTypeChangeEvent;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.calverex.smart.family.FamilyManagerCoreKit;
import com.calverex.smart.family.callback.IFamilyDataCallback;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.MemberWrapperBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.calverex.smart.home.sdk.callback.IThingGetRoomListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingMemberResultCallback;
import com.calverex.smart.home.sdk.callback.IThingRoomResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * All state lives in one lazily built instance, and SDK callbacks change that state only when they
 * fire, so readers see an update only after the matching callback has run.
 */
public final class FamilyManager {

    private static final String TAG = "FamilyManager    ";
    /**
     * Built on the first getInstance call and dropped by resetFamilyManager, after which the next
     * getInstance rebuilds every field from FamilySp.
     */
    private static FamilyManager mInstance;

    /**
     * Checks for null once outside and once inside the class lock, so callers racing on the first
     * call see the constructor run only once.
     */
    public static FamilyManager getInstance() {
        if (mInstance == null) {
            synchronized (FamilyManager.class) {
                if (mInstance == null) {
                    mInstance = new FamilyManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Only clears the static reference. SDK callbacks still pending hold the old instance through
     * their anonymous classes and keep changing its lists. The next getInstance reads the saved
     * home and list again.
     */
    public void resetFamilyManager() {
        mInstance = null;
    }

    /**
     * Family service used only to report a home switch; setCurrentHome checks it for null before
     * each call.
     */
    private AbsBizBundleFamilyService service;

    /**
     * SDK init runs before the service and store are read. The saved list is copied into
     * mCacheHomeList so getHomeList(callback) can later compare it with mHomeList. When a saved
     * selection exists, the SDK is asked to load that home's local cache.
     */
    private FamilyManager() {
        TuyaApi.init((Application) (AppHolder.getContext()));
        service = TuyaServiceManager.getFamilyService();
        familySp = new FamilySp(AppHolder.getContext());
        currentHome = familySp.getCurrentHome();
        // A null saved list becomes an empty one, so later loops over mHomeList can skip a null
        // check.
        mHomeList = familySp.getHomeList() == null ? new ArrayList<>() : familySp.getHomeList();
        mMemberList = new ArrayList<>();
        // A separate copy of the list, so later removals from or replacement of mHomeList leave
        // this snapshot alone.
        mCacheHomeList = new ArrayList<>(mHomeList);
        if (currentHome != null) {
            getHomeLocalCache(currentHome.getHomeId());
        }
    }
    
    //用户账号
    public String getAccount() {
        // Returns an empty string, not null, when the SDK has no logged-in user.
        String userName = "";
        User user = ThingHomeSdk.getUserInstance().getUser();
        if (user != null) {
            userName = user.getUsername();
        }
        return userName;
    }

    /**
     * Persistent store for the selected home and the home list; every write of mHomeList goes
     * through saveHomeListLocalCache into it.
     */
    private FamilySp familySp;

    public void deleteAllCacheHomeData() {
        familySp.deleteAllHomeData();
    }

    /**
     * Null when no home is selected; getCurrentHomeId then reports -1.
     */
    private HomeBean currentHome;// 当前家庭

    public HomeBean getCurrentHome() {
        return currentHome;
    }

    public long getCurrentHomeId() {
        return currentHome == null ? -1 : currentHome.getHomeId();
    }

    /**
     * With LocalNetwork on, reads the SDK's in-memory bean for the current id instead of the bean
     * held here. Example: current home 42 with no cached bean for 42 gives a new empty list. With
     * no current home, both branches also give a new empty list.
     */
    public List<DeviceBean> getDeviceList() {
        if (ConstantClass.LocalNetwork && currentHome != null) {
            HomeBean localCacheBean = getCacheHomeBean(currentHome.getHomeId());
            return localCacheBean == null ? new ArrayList<>() : localCacheBean.getDeviceList();
        }
        return currentHome == null ? new ArrayList<>() : currentHome.getDeviceList();
    }

    /**
     * Same source choice as getDeviceList, but for groups.
     */
    public List<GroupBean> getGroupList() {
        if (ConstantClass.LocalNetwork && currentHome != null) {
            HomeBean localCacheBean = getCacheHomeBean(currentHome.getHomeId());
            return localCacheBean == null ? new ArrayList<>() : localCacheBean.getGroupList();
        }
        return currentHome == null ? new ArrayList<>() : currentHome.getGroupList();
    }

    
    /**
     * Single point for changing the selection. Null clears the field, deletes the saved home and
     * posts an event with no home. Otherwise the field is replaced even when the id is unchanged,
     * so a fresher bean for the same home takes the place of the stale one. The event is posted on
     * every call, even when the same home is set again.
     */
    public void setCurrentHome(HomeBean newHome) {//设置当前家庭
        LogUtils.d(TAG + "设置当前家庭名称：{}", newHome != null ? newHome.getName() : "");
        if (newHome == null) {
            currentHome = null;
            familySp.delCurrentHome();
            EventBus.getDefault().post(new CurrentHomeChangedEvent());
            return;
        }

        if (currentHome == null || currentHome.getHomeId() != newHome.getHomeId()) {
            // 家庭更换
        }

        // 更新当前家庭
        currentHome = newHome;
        if (service != null) {
            service.shiftCurrentFamily(newHome.getHomeId(), currentHome.getName());
        }
        familySp.putCurrentHome(newHome);

        EventBus.getDefault().post(new CurrentHomeChangedEvent(newHome));
    }

    
    /**
     * Resolves an id to a bean. A value of zero or less clears the selection. A bean already in
     * mHomeList is preferred and needs no request. Only an id missing from the list triggers a
     * detail fetch. On fetch error nothing changes.
     */
    public void setCurrentHomeId(long homeId) {
        // 如果家庭Id无效，那么置空
        if (homeId <= 0) {
            setCurrentHome(null);
            return;
        }

        // 如果是所有家庭中的家庭
        for (HomeBean bean : mHomeList) {
            if (bean.getHomeId() == homeId) {
                setCurrentHome(bean);
                return;
            }
        }

        // 只有当前家庭不在所有家庭中的时候才调用此方法，正常情况下不会走到该方法
        LogUtils.d(TAG + " 设置当前家庭Id：{}，正常情况下不会走到该方法", homeId);
        // On success the fetched bean becomes current, then replaces the list entry with the same
        // id and is saved, or is appended when no entry matches.
        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                setCurrentHome(bean);
                if (mHomeList == null) return;
                for (int i = 0; i < mHomeList.size(); i++) {
                    if (homeId == mHomeList.get(i).getHomeId()) {
                        mHomeList.set(i, bean);
                        saveHomeListLocalCache(mHomeList);
                        return;
                    }
                }
                mHomeList.add(bean);
                saveHomeListLocalCache(mHomeList);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * The account's homes. Starts from the store, is replaced wholesale by getHomeList(callback),
     * and is patched in place by the create, remove, detail and member-leave paths.
     */
    private List<HomeBean> mHomeList;
    /**
     * Snapshot taken at construction. getHomeList(callback) trims it, and getCacheHomeList scans
     * it for devices when the server device query fails.
     */
    private List<HomeBean> mCacheHomeList;//找设备用，缓存里的家庭

    private void saveHomeListLocalCache(List<HomeBean> homeBeanList) {
        familySp.saveHomeList(homeBeanList);
    }

    //家庭列表
    public List<HomeBean> getHomeList() {
        return mHomeList;
    }

    /**
     * Linear search of mHomeList by id; returns null when absent. It never looks at currentHome.
     */
    public HomeBean getHomeBean(long homeId) {
        for (int i = 0; i < mHomeList.size(); i++) {
            if (homeId == mHomeList.get(i).getHomeId()) {
                return mHomeList.get(i);
            }
        }
        return null;
    }

    /**
     * An empty list posts a negative account event and returns false. Otherwise it returns true at
     * the first home with any device or group. Example: homes A with no devices and B with one
     * group gives true. The non-empty false case posts nothing.
     */
    public boolean hasTuyaDevice() {
        if (mHomeList == null || mHomeList.size() <= 0) {
            EventBus.getDefault().post(new TyAccountTypeChangeEvent(false, 3));
            return false;
        }
        for (int i = 0; i < mHomeList.size(); i++) {
            List<DeviceBean> deviceBeanList = mHomeList.get(i).getDeviceList();
            List<GroupBean> groupBeanList = mHomeList.get(i).getGroupList();
            if ((deviceBeanList != null && deviceBeanList.size() > 0) || (groupBeanList != null && groupBeanList.size() > 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the home is unknown, has no room list, or has no room with that id.
     */
    public RoomBean getRoomBean(long homeId, long roomId) {
        HomeBean homeBean = getHomeBean(homeId);
        if (homeBean == null || homeBean.getRooms() == null) return null;
        for (int i = 0; i < homeBean.getRooms().size(); i++) {
            if (roomId == homeBean.getRooms().get(i).getRoomId()) {
                return homeBean.getRooms().get(i);
            }
        }
        return null;
    }

    /**
     * Searches only the current home's device list by devId. currentHome and devId must be
     * non-null, since the method reads the one and calls equals on the other.
     */
    public boolean isCommonDevice(String devId) {
        if (currentHome.getDeviceList() == null) return false;
        for (int i = 0; i < currentHome.getDeviceList().size(); i++) {
            if (devId.equals(currentHome.getDeviceList().get(i).getDevId())) {
                return true;
            }
        }
        return false;
    }

    public boolean isHomeMember() {
        return isHomeMember(getCurrentHomeId());
    }

    /**
     * Uses currentHome when the id matches the selection, because that bean may be fresher than
     * the list entry. Otherwise it uses the list entry. Returns true only when the home is found
     * and its role is 0.
     */
    public boolean isHomeMember(long homeId) {
        HomeBean homeBean = null;
        if (homeId == getCurrentHomeId()) {
            homeBean = currentHome;
        } else {
            homeBean = getHomeBean(homeId);
        }
        if (homeBean != null) {
            if (homeBean.getRole() == 0)
                return true;
            else
                return false;
        }
        return false;
    }

    /**
     * Index into mHomeList for the backward walk in getCacheHomeInfo(long); set by
     * famliyDeviceNoEmpty and lowered once per empty home.
     */
    private int homeNum = 0;// 有设备的家庭获取数量

    /* 房间接口    begin */
    //获取房间列表
    public void getRoomList(long homeId, IThingGetRoomListCallback callback) {
        ThingHomeSdk.newHomeInstance(homeId).queryRoomList(new IThingGetRoomListCallback() {
            @Override
            public void onSuccess(List<RoomBean> list) {
                LogUtils.d(TAG + "获取房间列表成功 size={}", list == null ? 0 : list.size());
                for (int i = 0; i < mHomeList.size(); i++) {
                    if (homeId == mHomeList.get(i).getHomeId()) {
                        if (list == null) {
                            mHomeList.get(i).getRooms().clear();
                        } else {
                            mHomeList.get(i).getRooms().addAll(list);
                        }
                    }
                }
                saveCacheHomeDetail(homeId);
                callback.onSuccess(list);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LogUtils.d(TAG + "获取房间列表失败：code={},msg={}", errorCode, errorMsg);
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    //添加房间
    public void addRoom(Long homeId, String name, IThingRoomResultCallback callback) {
        // Passes the result straight through; mHomeList shows the new room only after a later
        // room, detail or list fetch.
        ThingHomeSdk.newHomeInstance(homeId).addRoom(name, new IThingRoomResultCallback() {
            @Override
            public void onSuccess(RoomBean bean) {
                LogUtils.d(TAG + "添加房间成功");
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LogUtils.d(TAG + "添加房间失败 code={},msg={}", errorCode, errorMsg);
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    //移除房间
    public void removeRoom(Long homeId, long roomId, IResultCallback callback) {
        // Relays the outcome without touching mHomeList or the saved store.
        ThingHomeSdk.newHomeInstance(homeId).removeRoom(roomId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtils.d(TAG + "移除房间失败 code={},msg={}", code, error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                LogUtils.d(TAG + "移除房间成功");
                callback.onSuccess();
            }
        });
    }

    //修改房间名称
    public void updateRoom(long homeID, long roomId, String name, IResultCallback callback) {
        // Works through the room instance by roomId alone, and the cached room name is not changed
        // here.
        ThingHomeSdk.newRoomInstance(roomId).updateRoom(name, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtils.d(TAG + "修改房间名称失败 code={},error={}", code, error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                LogUtils.d(TAG + "修改房间名称成功");
                callback.onSuccess();
            }
        });
    }

    //从房间中删除设备
    public void moveDevGroupListFromRoom(long homeId, long roomId, List<DeviceAndGroupInRoomBean> deviceAndGroupInRoomBeanList, IResultCallback callback) {
        // Sends the whole device-and-group list in one request and relays the single outcome.
        ThingHomeSdk.newRoomInstance(roomId).moveDevGroupListFromRoom(deviceAndGroupInRoomBeanList, new IResultCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG + "批量修改房间与群组，设备的关系成功");
                callback.onSuccess();
            }

            @Override
            public void onError(String code, String error) {
                LogUtils.d(TAG + "批量修改房间与群组，设备的关系失败 code={},msg={}", code, error);
                callback.onError(code, error);
            }
        });
    }

    //从房间中 添加删除设备
    public void addDeviceToRoom(long roomId, String deviceId, IResultCallback callback) {
        // Binds one device to the room by id and relays the outcome.
        ThingHomeSdk.newRoomInstance(roomId).addDevice(deviceId, new IResultCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG + "添加设备到房间成功");
                callback.onSuccess();
            }

            @Override
            public void onError(String code, String error) {
                LogUtils.d(TAG + "添加设备到房间失败 code={},msg={}", code, error);
                callback.onError(code, error);
            }
        });
    }

    //从房间中 添加群组
    public void addGroupToRoom(long roomId, long groupId, IResultCallback callback) {
        // Same as addDeviceToRoom, but for a group id.
        ThingHomeSdk.newRoomInstance(roomId).addGroup(groupId, new IResultCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG + "添加群组到房间成功");
                callback.onSuccess();
            }

            @Override
            public void onError(String code, String error) {
                LogUtils.d(TAG + "添加群组到房间失败 code={},msg={}", code, error);
                callback.onError(code, error);
            }
        });
    }

    /* 房间接口    end */

    /* 家庭接口    begin */
    //创建家庭
    public void createHome(String homeName, List<String> roomList, IThingHomeResultCallback homeResultCallback) {
        // The two numbers and the string after the name are fixed at 0, 0 and empty. On success
        // the home is appended and saved, its detail is refetched, and it becomes current only
        // when nothing was selected, so an existing selection survives.
        ThingHomeSdk.getHomeManagerInstance().createHome(homeName, 0, 0, "", roomList, new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                LogUtils.d(TAG + "创建家庭成功");
                mHomeList.add(bean);
                saveHomeListLocalCache(mHomeList);
                saveCacheHomeDetail(bean.getHomeId());
                if (getCurrentHome() == null) {
                    setCurrentHome(bean);
                }
                homeResultCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LogUtils.d(TAG + "创建家庭失败 code={},msg={}", errorCode, errorMsg);
                homeResultCallback.onError(errorCode, errorMsg);
            }
        });
    }

    //删除家庭
    public void removeHome(long homeId, IResultCallback callback) {
        // On success, deletes the local device and scene rows for the home, then removes it from
        // mHomeList and saves. If it was the selected home, it also deletes its store file and its
        // scenes and automations, then selects the first remaining home or clears the selection.
        // The caller's callback runs last, so it sees the updated state.
        ThingHomeSdk.newHomeInstance(homeId).dismissHome(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtils.d(TAG + "删除家庭失败 code={},msg={}", code, error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                LogUtils.d(TAG + "删除家庭成功");
                TyDeviceDao.getInstance().deleteDeviceData(homeId);
                TySceneDao.getInstance().deleteSceneData(homeId);
                for (int i = mHomeList.size() - 1; i >= 0; i--) {
                    if (mHomeList.get(i).getHomeId() == homeId) {
                        mHomeList.remove(i);
                        saveHomeListLocalCache(mHomeList);
                        break;
                    }
                }
                if (getCurrentHomeId() == homeId) {
                    familySp.deleteFile(homeId);
                    SceneManager.getInstance().deleteSceneAndAutoAll(homeId);
                    if (mHomeList != null && mHomeList.size() > 0) {
                        setCurrentHome(mHomeList.get(0));
                    } else {
                        setCurrentHome(null);
                    }
                }
                callback.onSuccess();
            }
        });
    }

    //修改家庭属性
    public void updateHome(long homeId, String name, IResultCallback callback) {
        // The local name is changed right away, so the list shows it before the async detail
        // refresh returns. The event always carries the selected home, even when another home was
        // renamed.
        ThingHomeSdk.newHomeInstance(homeId).updateHome(name, 0, 0, "", new IResultCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG + "更新家庭信息成功");
                saveCacheHomeDetail(homeId);
                for (int i = 0; i < mHomeList.size(); i++) {
                    if (homeId == mHomeList.get(i).getHomeId()) {
                        mHomeList.get(i).setName(name);
                        saveHomeListLocalCache(mHomeList);
                        break;
                    }
                }
                EventBus.getDefault().post(new CurrentHomeChangedEvent(currentHome));
                callback.onSuccess();
            }

            @Override
            public void onError(String code, String error) {
                LogUtils.d(TAG + "更新家庭信息失败 code={},msg={}", code, error);
                callback.onError(code, error);
            }
        });
    }

    //修改家庭属性
    public void updateHome(long homeId, String name, List<String> roomNameList, boolean needRename, IResultCallback callback) {
        // Also sends room names and needRename. Unlike the other overload, it posts no
        // CurrentHomeChangedEvent.
        ThingHomeSdk.newHomeInstance(homeId).updateHome(name, 0, 0, "", roomNameList, needRename, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                for (int i = 0; i < mHomeList.size(); i++) {
                    if (homeId == mHomeList.get(i).getHomeId()) {
                        mHomeList.get(i).setName(name);
                        saveHomeListLocalCache(mHomeList);
                        break;
                    }
                }
                saveCacheHomeDetail(homeId);
                callback.onSuccess();
            }
        });
    }

    //获取该帐号下，所有家庭列表
    public void getHomeList(IThingGetHomeListCallback callback) {
        // Replaces the home list with the server's list and keeps the selection when it still
        // exists. It then refreshes that home's detail and restarts the device check in server
        // mode.
        ThingHomeSdk.getHomeManagerInstance().queryHomeList(new IThingGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                LogUtils.d(TAG + "获取该账号下所有家庭列表成功");
                // Drops snapshot entries whose id is no longer in mHomeList, meaning the list held
                // before this response. Example: snapshot [A, B] and mHomeList [A] leaves [A].
                // When mHomeList is empty, the inner loop never runs and nothing is dropped.
                for (int i = 0; i < mCacheHomeList.size(); i++) {
                    int j = 0;
                    for (j = 0; j < mHomeList.size(); j++) {
                        if (mCacheHomeList.get(i).getHomeId() == mHomeList.get(j).getHomeId()) {
                            break;
                        }
                        // An entry is removed only when the last index is reached with no match.
                        // Lowering i keeps the element that shifts into slot i from being skipped.
                        if (j == mHomeList.size() - 1) {
                            mCacheHomeList.remove(i);
                            i--;
                        }
                    }
                }
                // Wiping before saving keeps homes missing from the new list out of the store.
                familySp.delHomeList();//先 删除该用户的家庭列表数据
                saveHomeListLocalCache(list);

                if (list == null || list.size() <= 0) {
                    mHomeList = new ArrayList<>();
                    setCurrentHome(null);
                } else {
                    mHomeList = list;
                    HomeBean curHomeBean = getCurrentHome();
                    if (curHomeBean == null) {
                        setCurrentHome(list.get(0));
                    } else {
                        long curHomeId = curHomeBean.getHomeId();
                        // Runs synchronously over an in-memory list, giving the home with the same
                        // id or else the first home. Example: current id 7 and list [3, 9] makes
                        // home 3 current.
                        HomeBean newHomeBean = Observable.fromIterable(list)
                                .filter(bean -> bean.getHomeId() == curHomeId)
                                .blockingFirst(list.get(0));
                        // When the id is unchanged, the held currentHome bean is kept and no
                        // change event is posted.
                        if (newHomeBean.getHomeId() != curHomeBean.getHomeId()) {
                            setCurrentHome(newHomeBean);
                        }
                    }
                    // Refreshes the previous selection's entry in mHomeList and may post the
                    // device event; currentHome itself is not replaced by this call.
                    if (curHomeBean != null && curHomeBean.getHomeId() > 0)
                        getHomeDetail(curHomeBean.getHomeId(), null);
                }
                // Clearing the flag before famliyDeviceNoEmpty makes it take the server query
                // branch.
                ConstantClass.LocalNetwork = false;
                //家庭下有设备，切换为涂鸦账号下
                famliyDeviceNoEmpty();
                callback.onSuccess(list);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LogUtils.d(TAG + "获取该账号下所有家庭列表失败 code={},msg={}", errorCode, errorMsg);
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    //获取家庭详细信息
    public void getHomeDetail(IThingHomeResultCallback callback) {
        // The id is read before the request, so the result lands on the home selected at call
        // time. callback must be non-null, since both outcomes call it unconditionally.
        long homeId = getCurrentHomeId();
        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                LogUtils.d(TAG + "获取家庭详细信息成功1");
                // The fetched bean becomes current and replaces the list entry with the same id.
                // The account event is posted only when the device list is non-empty; groups are
                // not counted here.
                setCurrentHome(bean);
                if (bean != null && bean.getDeviceList().size() > 0) {
                    EventBus.getDefault().post(new TyAccountTypeChangeEvent(true, 2));
                }
                for (int i = 0; i < mHomeList.size(); i++) {
                    if (homeId == mHomeList.get(i).getHomeId()) {
                        mHomeList.set(i, bean);
                        saveHomeListLocalCache(mHomeList);
                        break;
                    }
                }
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LogUtils.d(TAG + "获取家庭详细信息失败1 code={},msg={}", errorCode, errorMsg);
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /**
     * Unlike the one-argument form, this does not touch currentHome, and callback may be null.
     */
    public void getHomeDetail(long homeId, IThingHomeResultCallback callback) {
        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                LogUtils.d(TAG + "获取家庭详细信息成功2");
                // Posts the positive account event when the home has any device or group, unless
                // ConstantClass.AccountType is already 2.
                if (((bean.getDeviceList() != null && bean.getDeviceList().size() > 0) || (bean.getGroupList() != null && bean.getGroupList().size() > 0)) && ConstantClass.AccountType != 2) {//这几个有一个不为0，有设备
                    EventBus.getDefault().post(new TyAccountTypeChangeEvent(true, 2));
                }
                for (int i = 0; i < mHomeList.size(); i++) {
                    if (homeId == mHomeList.get(i).getHomeId()) {
                        mHomeList.set(i, bean);
                        saveHomeListLocalCache(mHomeList);
                        break;
                    }
                }
                if (callback != null)
                    callback.onSuccess(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LogUtils.d(TAG + "获取家庭详细信息失败2 code={},msg={}", errorCode, errorMsg);
                if (callback != null)
                    callback.onError(errorCode, errorMsg);
            }
        });
    }

    //获取家庭详细信息,缓存，覆盖
    public void saveCacheHomeDetail(long homeId) {
        // Fire-and-forget refresh. The selected id is compared when the result arrives, so a
        // switch made in the meantime is respected. Errors are ignored and leave the cached entry
        // as it was.
        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if (homeId == getCurrentHomeId()) {
                    setCurrentHome(bean);
                }
                for (int i = 0; i < mHomeList.size(); i++) {
                    if (homeId == mHomeList.get(i).getHomeId()) {
                        mHomeList.set(i, bean);
                        saveHomeListLocalCache(mHomeList);
                        break;
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }
    /* 家庭接口    end */

    //家庭下有设备，切换为涂鸦账号下
    public void famliyDeviceNoEmpty() {
        // An empty list posts the negative event and stops. In local mode it starts the backward
        // cache walk from the last home and also asks the SDK for every home's local cache.
        // Otherwise it queries the server with no callback.
        LogUtils.d(TAG + "网络类型={}", ConstantClass.LocalNetwork);
        if (mHomeList == null || mHomeList.size() == 0) {
            EventBus.getDefault().post(new TyAccountTypeChangeEvent(false, 3));
            return;
        }
        if (ConstantClass.LocalNetwork) {
            // Example: three homes start the walk at index 2.
            homeNum = mHomeList.size() - 1;
            getCacheHomeInfo(mHomeList.get(homeNum).getHomeId());
            getCacheHomeInfo();
        } else {
             getUserAllDeviceList(null);
        }
    }

    /**
     * One step of the backward walk. Example: homes [H0, H1, H2] starting at 2. H2 is empty, so
     * homeNum becomes 1. H1 has devices, so the positive event is posted. If every home is empty,
     * homeNum reaches -1 and the negative event is posted. The walk also stops early when
     * LocalNetwork is cleared meanwhile. Errors end the walk silently.
     */
    private void getCacheHomeInfo(long homeId) {//校验家庭是否有设备，确定是否在线账号下
        if (homeId <= 0) return;
        ThingHomeSdk.newHomeInstance(homeId).getHomeLocalCache(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if (bean != null && (bean.getDeviceList().size() > 0 || bean.getGroupList().size() > 0)) {
                    // When the home that has devices is not the selected one, the selected home is
                    // reloaded from local cache through the three-argument overload without a
                    // callback.
                    if (bean.getHomeId() != getCurrentHomeId()) {
                        getCacheHomeInfo(getCurrentHomeId(), false, null);
                    }
                    EventBus.getDefault().post(new TyAccountTypeChangeEvent(true, 2));
                } else {
                    homeNum--;
                    if (homeNum < 0) {
                        EventBus.getDefault().post(new TyAccountTypeChangeEvent(false, 3));
                        return;
                    }
                    if (ConstantClass.LocalNetwork)
                        getCacheHomeInfo(mHomeList.get(homeNum).getHomeId());
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Fallback when the server device query fails. It scans the startup snapshot and posts the
     * positive event at the first home with devices or groups. If none is found, it posts the
     * negative event and asks MiLinkSuperApi for user info and rooms.
     */
    private void getCacheHomeList() {//判断 缓存涂鸦账号下 有没有设备
        for (int i = 0; i < mCacheHomeList.size(); i++) {
            if (mCacheHomeList.get(i).getDeviceList().size() > 0 || mCacheHomeList.get(i).getGroupList().size() > 0) {
                EventBus.getDefault().post(new TyAccountTypeChangeEvent(true, 2));
                return;
            }
        }
        EventBus.getDefault().post(new TyAccountTypeChangeEvent(false, 3));
        MiLinkSuperApi.requestQueryUserInfo();
        MiLinkSuperApi.requestQueryUserRoom("");
    }

    //获取用户名下所有设备
    public void getUserAllDeviceList(ResultCallback<List<TuyaDeviceEntity>> callback) {
        // With no logged-in user, fails with -1 and never queries the server or the cache
        // fallback.
        User user = ThingHomeSdk.getUserInstance().getUser();
        if (user == null) {
            if (callback != null) {
                callback.onFailure(-1, "账号用户异常");
            }
            return;
        }
        //涂鸦登录 判断涂鸦账号有没有设备， 首页3个账号分别显示3种情况， 当前是哪种就显示哪种
        int code = MiLinkSuperApi.requestTuyaUserDevice(user.getUid(), "YOUR_TUYA_APP_SCHEMA", 1, 1, new ResultCallback<List<TuyaDeviceEntity>>() {
            @Override
            public void onSuccess(List<TuyaDeviceEntity> data) {
                int size = data == null ? 0 : data.size();
                LogUtils.d(TAG + "获取用户全部设备信息成功 设备数量={}", size);
                // Posts one event for either outcome. Example: zero devices gives (false, 3), and
                // five devices gives (true, 2).
                EventBus.getDefault().post(new TyAccountTypeChangeEvent(size > 0, size > 0 ? 2 : 3));
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LogUtils.d(TAG + "获取用户全部设备信息失败 errCode={}, errMsg={}", errCode, errMsg);
                if (callback != null) {
                    callback.onFailure(errCode, errMsg);
                }
                // The fallback runs after the caller's failure callback.
                getCacheHomeList();//这个方法判断缓存有没有设备，这个方法请求不到数据的时候走
            }
        });
        // A non-zero return code counts as failure and takes the cache fallback. The caller's
        // callback is not called on this path.
        if (code != 0) {
            LogUtils.d(TAG + "获取用户全部设备信息失败 code={}", code);
            getCacheHomeList();
        }
    }

    /**
     * Reads the SDK's local cache for one home. The result is ignored unless LocalNetwork is still
     * on when it arrives, so a late local result cannot overwrite data from the server path.
     * Otherwise it becomes current and replaces every list entry with that id. With needCallBack
     * true, callback must be non-null.
     */
    public void getCacheHomeInfo(long homeId, boolean needCallBack, IThingHomeResultCallback callback) {
        ThingHomeSdk.newHomeInstance(homeId).getHomeLocalCache(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if (!ConstantClass.LocalNetwork) {
                    return;
                }
                setCurrentHome(bean);
                for (int i = 0; i < mHomeList.size(); i++) {
                    if (bean.getHomeId() == mHomeList.get(i).getHomeId()) {
                        if (ConstantClass.LocalNetwork) {//防止后面先返回的覆盖了
                            mHomeList.set(i, bean);    // 本地网络才去刷新缓存
                        }
                    }
                }
                if (needCallBack) {
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (needCallBack) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    //获取，没有更新
    public void getCacheHomeInfo() {
        // Asks the SDK for each home's local cache and discards every result; its only effect is
        // whatever the SDK does when serving those requests.
        if (mHomeList == null) return;
        for (int i = 0; i < mHomeList.size(); i++) {
            ThingHomeSdk.newHomeInstance(mHomeList.get(i).getHomeId()).getHomeLocalCache(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                }

                @Override
                public void onError(String errorCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * Reads the SDK's in-memory data without any request. getDeviceList and getGroupList treat a
     * null result as an empty list.
     */
    public HomeBean getCacheHomeBean(long homeId) {
        return ThingHomeSdk.getDataInstance().getHomeBean(homeId);
    }

    public List<RoomBean> getCacheHomeRoomList(long homeId) {
        return ThingHomeSdk.getDataInstance().getHomeRoomList(homeId);
    }

    public List<DeviceBean> getCacheHomeDeviceList(long homeId) {
        return ThingHomeSdk.getDataInstance().getHomeDeviceList(homeId);
    }

    public List<GroupBean> getCacheHomeGroupList(long homeId) {
        return ThingHomeSdk.getDataInstance().getHomeGroupList(homeId);
    }

    public GroupBean getCacheGroupBean(long groupId) {
        return ThingHomeSdk.getDataInstance().getGroupBean(groupId);
    }

    public DeviceBean getCacheDeviceBean(String devId) {
        return ThingHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    /**
     * 获取子设备，只有网关才有子设备
     */
    public List<DeviceBean> getCacheSubDeviceBean(String devId) {
        return ThingHomeSdk.getDataInstance().getSubDeviceBean(devId);
    }

    /**
     * Only logs the outcome. The constructor calls it for the saved selection, and ids of zero or
     * less are skipped.
     */
    public void getHomeLocalCache(long homeId) {
        if (homeId <= 0) return;
        ThingHomeSdk.newHomeInstance(homeId).getHomeLocalCache(
                new IThingHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        if (bean != null)
                            LogUtils.d("调用缓存家庭接口成功：homeId={},homeName={}", bean.getHomeId(), bean.getName());
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LogUtils.d("调用缓存家庭接口失败：errCode={},errMsg={}", errorCode, errorMsg);
                    }
                }
        );
    }

    /* 添加家庭成员接口    begin */
    private List<MemberBean> mMemberList;

    //添加成员
    public void addMember(MemberWrapperBean memberWrapperBean, IThingDataCallback<MemberBean> callback) {
        // Appends the new member locally without refetching the home.
        ThingHomeSdk.getMemberInstance().addMember(memberWrapperBean, new IThingDataCallback<MemberBean>() {
            @Override
            public void onSuccess(MemberBean memberBean) {
                mMemberList.add(memberBean);
                callback.onSuccess(memberBean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    //添加成员  可以添加admin
    public void addMember(long homeId, String account, String name, boolean admin, IThingMemberResultCallback memberResultCallback) {
        // Passes a fixed code string ahead of the account. On success it also refetches the home
        // detail before appending the member.
        ThingHomeSdk.getMemberInstance().addMember(homeId, "86", account, name, admin, new IThingMemberResultCallback() {
            @Override
            public void onSuccess(MemberBean memberBean) {
                saveCacheHomeDetail(homeId);
                mMemberList.add(memberBean);
                memberResultCallback.onSuccess(memberBean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                memberResultCallback.onError(errorCode, errorMessage);
            }
        });
    }

    //删除成员
    public void removeMember(long homeId, long memberId, boolean isNeedLeave, IResultCallback callback) {
        // Always removes the member locally. With isNeedLeave false it stops there and homeId is
        // unused. With true it treats the home as left: local device and scene rows are deleted,
        // the home is removed from the list and store, and if it was selected its scenes are
        // deleted and the first remaining home, or none, is selected.
        ThingHomeSdk.getMemberInstance().removeMember(memberId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                for (int i = 0; i < mMemberList.size(); i++) {
                    if (mMemberList.get(i).getMemberId() == memberId) {
                        mMemberList.remove(i);
                        break;
                    }
                }
                if (!isNeedLeave) {
                    callback.onSuccess();
                    return;
                }
                TyDeviceDao.getInstance().deleteDeviceData(homeId);
                TySceneDao.getInstance().deleteSceneData(homeId);
                for (int i = mHomeList.size() - 1; i >= 0; i--) {
                    if (mHomeList.get(i).getHomeId() == homeId) {
                        mHomeList.remove(i);
                        saveHomeListLocalCache(mHomeList);
                        familySp.deleteFile(homeId);
                        break;
                    }
                }
                if (getCurrentHomeId() == homeId) {
                    SceneManager.getInstance().deleteSceneAndAutoAll(homeId);
                    if (mHomeList != null && mHomeList.size() > 0) {
                        setCurrentHome(mHomeList.get(0));
                    } else {
                        setCurrentHome(null);
                    }
                }
                callback.onSuccess();
            }
        });
    }

    //更新成员信息
    public void updateMember(MemberWrapperBean memberWrapperBean, IResultCallback callback) {
        // Copies the wrapper's nickname and role into the first cached member with the same id.
        ThingHomeSdk.getMemberInstance().updateMember(memberWrapperBean, new IResultCallback() {
            @Override
            public void onSuccess() {
                for (int i = 0; i < mMemberList.size(); i++) {
                    if (mMemberList.get(i).getMemberId() == memberWrapperBean.getMemberId()) {
                        mMemberList.get(i).setNickName(memberWrapperBean.getNickName());
                        mMemberList.get(i).setRole(memberWrapperBean.getRole());
                        break;
                    }
                }
                callback.onSuccess();
            }

            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }
        });
    }

    public void updateMember(long memberId, String nickName, boolean admin, IResultCallback resultCallback) {
        // The flag sets the cached role. Example: admin true stores role 1, and false stores role
        // 0.
        ThingHomeSdk.getMemberInstance().updateMember(memberId, nickName, admin, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                resultCallback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                for (int i = 0; i < mMemberList.size(); i++) {
                    if (mMemberList.get(i).getMemberId() == memberId) {
                        mMemberList.get(i).setNickName(nickName);
                        if (admin)
                            mMemberList.get(i).setRole(1);
                        else
                            mMemberList.get(i).setRole(0);
                        break;
                    }
                }
                resultCallback.onSuccess();
            }
        });
    }

    public void updateMember(long memberId, boolean admin, IResultCallback resultCallback) {
        // Changes only the role, using the same 1 for admin and 0 otherwise; the nickname is left
        // alone.
        ThingHomeSdk.getMemberInstance().updateMemberRole(memberId, admin, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                resultCallback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                for (int i = 0; i < mMemberList.size(); i++) {
                    if (mMemberList.get(i).getMemberId() == memberId) {
                        if (admin)
                            mMemberList.get(i).setRole(1);
                        else
                            mMemberList.get(i).setRole(0);
                        break;
                    }
                }
                resultCallback.onSuccess();
            }
        });
    }

    //获取成员列表
    public void queryMemberList(long homeId, IThingGetMemberListCallback callback) {
        // Keeps the SDK's list object itself, so later add and remove calls change that list. A
        // failure clears the current list rather than keeping members of an earlier home.
        ThingHomeSdk.getMemberInstance().queryMemberList(homeId, new IThingGetMemberListCallback() {
            @Override
            public void onSuccess(List<MemberBean> list) {
                mMemberList = list;
                callback.onSuccess(list);
            }

            @Override
            public void onError(String errorCode, String error) {
                mMemberList.clear();
                callback.onError(errorCode, error);
            }
        });
    }

    //获取成员列表
    public List<MemberBean> getMemberList() {
        return mMemberList;
    }

    /**
     * Linear search by id; returns null when the member is not loaded.
     */
    public MemberBean getMemberBean(long memberId) {
        for (int i = 0; i < mMemberList.size(); i++) {
            if (mMemberList.get(i).getMemberId() == memberId) {
                return mMemberList.get(i);
            }
        }
        return null;
    }

    /**
     * Calls equals on each cached member's account, so every entry needs a non-null account. The
     * first exact match wins, and null is returned when none matches.
     */
    public MemberBean getMemberBean(String account) {
        for (int i = 0; i < mMemberList.size(); i++) {
            if (mMemberList.get(i).getAccount().equals(account)) {
                return mMemberList.get(i);
            }
        }
        return null;
    }
    /* 添加家庭成员接口    end */

    //转移归属
    public void transferOwner(long homeId,long memberId, IResultCallback callback) {
        // A success carrying false is reported as an error with code UNKNOWN. Only the first
        // cached member with the id has its role changed, and no other member's role is touched
        // here.
        FamilyManagerCoreKit.getFamilyUseCase().transferOwner(homeId, memberId, new IFamilyDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean){//转移成功，被转移成员角色设为2
                    mMemberList.stream().filter(bean -> bean.getMemberId() == memberId)
                            .findFirst()
                            .ifPresent(bean -> bean.setRole(2));
                    callback.onSuccess();
                } else {
                    callback.onError("UNKNOWN", "转移家庭失败");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
}
