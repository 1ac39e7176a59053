/*
 * Keeps the app's in-memory device and group records in step with the cloud SDK, and wraps SDK
 * device, group, OTA, panel and multi-control calls behind one lazily created singleton. Local
 * lookups and edits all read and change, in place, the list returned by
 * FamilyManager.getInstance().getDeviceList() or the current home's group list. That state is
 * therefore shared with every other caller of FamilyManager. The asynchronous wrappers forward
 * each SDK result or error to the caller's callback. Rename, remove, reset, group rename and group
 * dismiss first patch the cached data on success. Home-scoped calls use the current home id as
 * read at the moment of the call.
 */
package com.pritatec.smartapp.home.tuya.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.pritatec.smartapp.widget.utils.LogUtils;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.device.api.IThingDeviceMultiControl;
import com.calverex.smart.android.device.bean.DeviceDpInfoBean;
import com.calverex.smart.android.device.bean.DeviceMultiControlRelationBean;
import com.calverex.smart.android.device.bean.MultiControlBean;
import com.calverex.smart.android.device.bean.MultiControlDevInfoBean;
import com.calverex.smart.android.device.bean.MultiControlLinkBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingOta;
import com.calverex.smart.sdk.api.WifiSignalListener;
import com.calverex.smart.sdk.bean.CloudZigbeeGroupCreateBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.GroupDeviceBean;
import com.calverex.smart.sdk.bean.ZigbeeGroupCreateResultBean;
import com.calverex.stencil.event.type.PageCloseEventModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceManager {
    /**
     * The single shared instance, created on the first getmInstance call and cleared by
     * resetDeviceManager.
     */
    private static DeviceManager mInstance;

    /**
     * Double-checked lazy creation: the outer null test skips locking once the instance exists,
     * and the inner test under the class lock stops two threads that both saw null from each
     * building an instance.
     */
    public static DeviceManager getmInstance() {
        if (mInstance == null) {
            synchronized (DeviceManager.class) {
                if (mInstance == null) {
                    mInstance = new DeviceManager();
                }
            }
        }
        return mInstance;
    }

    private DeviceManager() {
    }

    /**
     * Drops the shared instance so the next getmInstance call builds a new one; callers still
     * holding the old reference keep using it. No data is lost, because the manager has no state
     * besides the instance and all records live in FamilyManager or the SDK.
     */
    public void resetDeviceManager() {
        mInstance = null;
    }

    /**
     * Upsert by device id. The first entry with the same id is removed, then the new bean is
     * appended, so a replaced device moves to the end of the list instead of keeping its position.
     */
    public void addDevice(DeviceBean deviceBean) {
        List<DeviceBean> list = FamilyManager.getInstance().getDeviceList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDevId().equals(deviceBean.getDevId())) {
                // Removing while indexing forward only works here because the loop breaks right
                // after the removal.
                list.remove(list.get(i));
                break;
            }
        }
        list.add(deviceBean);
    }

    /**
     * Removes only the first entry whose id equals deviceID and then stops. A null list is treated
     * as empty, and an unknown id leaves the list unchanged.
     */
    public void deleteDevice(String deviceID) {
        List<DeviceBean> list = FamilyManager.getInstance().getDeviceList();
        int size = list == null ? 0 : list.size();
        for (int j = 0; j < size; j++) {
            if (list.get(j).getDevId().equals(deviceID)) {
                list.remove(j);
                return;
            }
        }
    }

    /**
     * Removes every device whose own id or mesh id equals deviceID, so passing a mesh id also
     * drops all devices under it in one call. Matches are collected first and removed afterwards,
     * because removing from the list during the for-each loop would throw
     * ConcurrentModificationException.
     */
    public void deleteNetDevice(String deviceID) {
        List<DeviceBean> deviceList = FamilyManager.getInstance().getDeviceList();
        List<DeviceBean> deleteList = new ArrayList<>();
        for (DeviceBean deviceBean : deviceList) {
            // deviceID is the receiver of equals, so a device with a null mesh id just compares
            // false instead of throwing.
            if (deviceID.equals(deviceBean.getDevId()) || deviceID.equals(deviceBean.getMeshId())) {
                deleteList.add(deviceBean);
            }
        }
        for (int i = 0; i < deleteList.size(); i++) {
            deviceList.remove(deleteList.get(i));
        }
    }

    /**
     * Renames the cached bean in place for the first device with this id. A null or empty list or
     * an unknown id makes this a silent no-op.
     */
    public void setDeviceName(String deviceID, String name) {
        List<DeviceBean> list = FamilyManager.getInstance().getDeviceList();
        if (list == null || list.size() == 0)
            return;
        for (DeviceBean deviceBean : list) {
            if (deviceBean.getDevId().equals(deviceID)) {
                deviceBean.setName(name);
                return;
            }
        }
    }

    /**
     * Linear search over the cached device list. Returns null when the list is null or empty or no
     * id matches; deviceId must not be null because it is the receiver of equals.
     */
    public DeviceBean getDeviceBean(String deviceId) {
        List<DeviceBean> deviceBeanList = FamilyManager.getInstance().getDeviceList();
        if (deviceBeanList != null && deviceBeanList.size() > 0) {
            for (DeviceBean deviceBean : deviceBeanList) {
                if (deviceId.equals(deviceBean.getDevId())) {
                    return deviceBean;
                }
            }
        }
        return null;
    }

    /**
     * Returns the live cached list itself, not a copy, so edits by the caller are seen by every
     * other user of FamilyManager.
     */
    public List<DeviceBean> getDeviceBean() {
        return FamilyManager.getInstance().getDeviceList();
    }

    /**
     * Collects devices whose mesh id equals meshId into a new list. It returns null when the cache
     * is null or empty, but an empty list when the cache has devices and none match, so callers
     * must handle both results.
     */
    public List<DeviceBean> getSubDevice(String meshId) {
        List<DeviceBean> deviceBeanList = FamilyManager.getInstance().getDeviceList();
        if (deviceBeanList != null && deviceBeanList.size() > 0) {
            List<DeviceBean> deviceBeans = new ArrayList<>();
            for (DeviceBean deviceBean : deviceBeanList) {
                if (meshId.equals(deviceBean.getMeshId())) {
                    deviceBeans.add(deviceBean);
                }
            }
            return deviceBeans;
        }
        return null;
    }

    /**
     * Looks a single group up in the SDK's data cache by its numeric id.
     */
    public GroupBean getGroupBean(long groupId) {
        return ThingHomeSdk.getDataInstance().getGroupBean(groupId);
    }

    /**
     * Groups of the current home as held by the SDK data cache; renameGroup edits these beans in
     * place.
     */
    public List<GroupBean> getGroupBean() {
        return ThingHomeSdk.getDataInstance().getHomeGroupList(FamilyManager.getInstance().getCurrentHomeId());
    }

    /**
     * Returns false at once when there is no current home (id zero or below) or the id is null or
     * empty. Otherwise it scans the current home bean's device list for an exact id match.
     */
    public boolean isDeviceExistsCurHome(String deviceId) {
        if (FamilyManager
                .getInstance().
                        getCurrentHomeId() <= 0 || TextUtils.isEmpty(deviceId))
            return false;
        HomeBean homeBean = FamilyManager
                .getInstance()
                .getCurrentHome();
        if (homeBean != null && homeBean.getDeviceList() != null && homeBean.getDeviceList().size() > 0) {
            for (int i = 0; i < homeBean.getDeviceList().size(); i++) {
                if (homeBean.getDeviceList().get(i).getDevId().equals(deviceId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds the home that holds the device by scanning each home's device list in order. The first
     * home with a match wins, and null comes back when devId is empty or no home contains it.
     */
    public HomeBean getHomeBean(String devId) {
        if (TextUtils.isEmpty(devId)) return null;
        List<HomeBean> list = FamilyManager.getInstance().getHomeList();
        if (list != null && list.size() > 0) {
            List<DeviceBean> deviceBeanList;
            for (int i = 0; i < list.size(); i++) {
                deviceBeanList = list.get(i).getDeviceList();
                if (deviceBeanList != null && deviceBeanList.size() > 0) {
                    for (int j = 0; j < deviceBeanList.size(); j++) {
                        if (devId.equals(deviceBeanList.get(j).getDevId())) {
                            return list.get(i);
                        }
                    }
                }
            }
        }
        return null;
    }

    public void goPanelWithCheckAndTip(Activity activity, String devId) {
        // The weak reference is read back straight away, so the panel service receives the same
        // activity that was passed in.
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        TuyaServiceManager.getPanelService().goPanelWithCheckAndTip(weakReference.get(), devId);
    }

    public void goPanelWithCheckAndTip(Activity activity, long groupId, boolean isGroup) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        // Group form of the panel opener: groupId and isGroup are passed through unchanged.
        TuyaServiceManager.getPanelService().goPanelWithCheckAndTip(weakReference.get(), groupId, isGroup);
    }

    public void closePanel() {
        // Closes the panel by posting a PageCloseEventModel on the SDK event bus, so no activity
        // reference is needed here.
        ThingSmartSdk.getEventBus().post(new PageCloseEventModel());
    }

    /**
     * 设备重命名
     */
    public void renameDevice(IThingDevice iThingDevice, String devid, String deviceName, IResultCallback iResultCallback) {
        // The cached name changes only after the SDK reports success, so a failed rename leaves it
        // as it was. setDeviceName runs before the caller's onSuccess, so the caller already reads
        // the new name.
        iThingDevice.renameDevice(deviceName, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                iResultCallback.onError(code, error);

            }

            @Override
            public void onSuccess() {
                setDeviceName(devid, deviceName);
                iResultCallback.onSuccess();
            }
        });
    }

    /**
     * 删除设备
     */
    public void removeDevice(IThingDevice iThingDevice, String devid, IResultCallback iResultCallback) {
        // The cached entry is removed only on success and before the caller is told, so a list
        // refresh in the caller's onSuccess no longer shows the device.
        iThingDevice.removeDevice(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                iResultCallback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                deleteDevice(devid);
                iResultCallback.onSuccess();
            }
        });
    }

    /**
     * 请求设备信号强度
     */
    public void requestWifiSignal(IThingDevice iThingDevice, WifiSignalListener iWifiSignalListener) {
        // Passed straight through; the listener receives the SDK's signal result directly.
        iThingDevice.requestWifiSignal(iWifiSignalListener);
    }

    /**
     * 查询设备是否有可升级版本
     */
    public void getDeviceUpGrades(IThingOta iThingOta, IGetOtaInfoCallback iGetOtaInfoCallback) {
        // The OTA info result goes straight to the caller's callback.
        iThingOta.getOtaInfo(iGetOtaInfoCallback);
    }

    /**
     * 恢复出厂设置并删除设备
     */
    public void resetFactory(IThingDevice iThingDevice, final String devId, IResultCallback iResultCallback) {
        Log.e("删除设备", "resetFactory: ");
        // On a successful reset the device is also dropped from the cache, as in removeDevice.
        // devId must match the cached id for deleteDevice to find the entry.
        iThingDevice.resetFactory(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                iResultCallback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                deleteDevice(devId);
                iResultCallback.onSuccess();
            }
        });
    }

    /**
     * 查询协议数据
     */
    public void requestWithApiName(String devId, IThingDataCallback<String> callback) {
        // The request carries a single parameter, keyed "devId".
        Map<String, Object> devIdMap = new HashMap<>();
        devIdMap.put("devId", devId);
        // Calls the named cloud API at version "1.0" and asks the SDK to return the response as a
        // raw String, which reaches the caller unparsed.
        ThingHomeSdk.getRequestInstance().requestWithApiName(
                "tuya.m.device.get", "1.0", devIdMap, String.class, new IThingDataCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(String code, String error) {
                        callback.onError(code, error);
                    }
                });
    }

    /**
     * 局域网控制
     */
    public void localDeviceControl(IThingDevice iThingDevice, String dpId, Object value, IResultCallback callback) {
        // Packs one data point into a JSON object keyed by dpId. For example, dpId "1" with value
        // true gives {"1":true}, which is the string publishDps sends.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(dpId, value);
            iThingDevice.publishDps(String.valueOf(jsonObject), new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    LogUtils.d("局域网设备控制失败--->code={},error={}", code, error);
                    // Unlike the other wrappers, callback may be null here, so control commands
                    // can be sent without waiting for a reply.
                    if (callback != null)
                        callback.onError(code, error);
                }

                @Override
                public void onSuccess() {
                    LogUtils.d("局域网设备控制成功");
                    Log.e("局域网", "onSuccess: ");
                    if (callback != null)
                        callback.onSuccess();
                }
            });
        } catch (JSONException e) {
            // If building the JSON throws, nothing is sent and the callback is never invoked; only
            // a log line records it.
            e.printStackTrace();
            LogUtils.d("局域网设备控制异常错误--->error={}", e.getMessage());
        }
    }

    /**
     * 查询普通设备（Wi-Fi、蓝牙设备）列表，来给某个群组增加设备
     *
     * @param groupId 群组 ID
     */
    public void queryWifiDeviceListToAddGroup(long groupId, String productId, IThingResultCallback<List<GroupDeviceBean>> callback) {
        // The home instance is built from the current home id at call time, and productId is
        // passed through unchanged.
        ThingHomeSdk.newHomeInstance(FamilyManager.getInstance().getCurrentHomeId()).queryDeviceListToAddGroup(groupId, productId, new IThingResultCallback<List<GroupDeviceBean>>() {
            @Override
            public void onSuccess(List<GroupDeviceBean> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }


    public void createNewGroup(String productKey, String groupName, List<String> list, IThingResultCallback<Long> callback) {
        // Creates a group in the current home from the product key, name and device id list. The
        // SDK's Long result is forwarded unchanged.
        ThingHomeSdk.newHomeInstance(FamilyManager.getInstance().getCurrentHomeId()).createGroup(productKey, groupName, list, new IThingResultCallback<Long>() {
            @Override
            public void onSuccess(Long groupId) {
                callback.onSuccess(groupId);
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });

    }

    public void updateWifiGroupDeviceList(long groupId, List<String> devIdList, IResultCallback callback) {
        // Forwards devIdList to the group instance. Unlike renameGroup, no cached group bean is
        // changed on success.
        ThingHomeSdk.newGroupInstance(groupId).updateDeviceList(devIdList, new IResultCallback() {
            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    public void queryZigbeeDeviceListToAddGroup(long groupId, String nodeId, String category, IThingResultCallback<List<GroupDeviceBean>> callback) {
        // Zigbee form of the candidate query; nodeId and category are passed through to the
        // current home instance.
        ThingHomeSdk.newHomeInstance(FamilyManager.getInstance().getCurrentHomeId()).queryZigbeeDeviceListToAddGroup(groupId, nodeId, category, new IThingResultCallback<List<GroupDeviceBean>>() {
            @Override
            public void onSuccess(List<GroupDeviceBean> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }

    public void createZigbeeGroup(String productKey, String groupName, String devId, IThingResultCallback<CloudZigbeeGroupCreateBean> callback) {
        // Zigbee group creation takes a single devId instead of a list. The SDK's
        // CloudZigbeeGroupCreateBean is forwarded unchanged.
        ThingHomeSdk.newHomeInstance(FamilyManager.getInstance().getCurrentHomeId()).createZigbeeGroup(productKey, groupName, devId, new IThingResultCallback<CloudZigbeeGroupCreateBean>() {
            @Override
            public void onSuccess(CloudZigbeeGroupCreateBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }

    public void addDeviceToGroup(long groupId, String meshId, List<String> memberAddrs, String schema, IThingResultCallback<ZigbeeGroupCreateResultBean> callback) {
        // Sends the mesh id, member addresses and schema to the Zigbee group instance; the local
        // cache is left as it is.
        ThingHomeSdk.newZigbeeGroupInstance(groupId).addDeviceToGroup(meshId, memberAddrs, schema, new IThingResultCallback<ZigbeeGroupCreateResultBean>() {
            @Override
            public void onSuccess(ZigbeeGroupCreateResultBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }

    public void updateZigbeeGroupDeviceList(long groupId, List<String> removeNodeIds, IResultCallback callback) {
        // The home id is read at call time and sent along with the node ids to remove.
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        ThingHomeSdk.newZigbeeGroupInstance(groupId).updateGroupDeviceList(homeId, removeNodeIds, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });

    }

    public void delDeviceToGroup(long groupId, String meshId, List<String> memberAddrs, String schema, IThingResultCallback<ZigbeeGroupCreateResultBean> callback) {
        // Counterpart of addDeviceToGroup with the same parameters, used to take members out of
        // the Zigbee group.
        ThingHomeSdk.newZigbeeGroupInstance(groupId).delDeviceToGroup(meshId, memberAddrs, schema, new IThingResultCallback<ZigbeeGroupCreateResultBean>() {
            @Override
            public void onSuccess(ZigbeeGroupCreateResultBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }

    public void renameGroup(long groupId, String groupName, IResultCallback callback) {
        // Renames the group through the SDK group instance before any local change is made.
        ThingHomeSdk.newGroupInstance(groupId).renameGroup(groupName, new IResultCallback() {
            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }

            @Override
            public void onSuccess() {
                // On success the matching group bean from getGroupBean is renamed in place, first
                // match only, before the caller is told. Lists built from the SDK cache then show
                // the new name.
                List<GroupBean> list = getGroupBean();
                for (int i = 0; i < list.size(); i++) {
                    if (groupId == list.get(i).getId()) {
                        list.get(i).setName(groupName);
                        break;
                    }
                }
                callback.onSuccess();
            }
        });
    }

    public void dismissGroup(long id, IResultCallback callback) {
        // Local cleanup runs only after the SDK confirms the dismissal, so a failure leaves the
        // cached group list unchanged.
        ThingHomeSdk.newGroupInstance(id).dismissGroup(new IResultCallback() {
            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }

            @Override
            public void onSuccess() {
                // Removes the group from the current home's cached group list, then stores the
                // current home bean in the home list at the matching home id so both views agree.
                // A null group list skips these in-memory edits, but the cache save below still
                // runs.
                if (FamilyManager.getInstance().getCurrentHome().getGroupList() != null) {
                    long homeId = FamilyManager.getInstance().getCurrentHomeId();
                    List<GroupBean> list = FamilyManager.getInstance().getCurrentHome().getGroupList();
                    for (int i = 0; i < list.size(); i++) {
                        if (id == list.get(i).getId()) {
                            list.remove(i);
                            break;
                        }
                    }
                    for (int i = 0; i < FamilyManager.getInstance().getHomeList().size(); i++) {
                        if (homeId == FamilyManager.getInstance().getHomeList().get(i).getHomeId()) {
                            // The home list slot now refers to the same bean object as the current
                            // home, so later edits to either are seen through both.
                            FamilyManager.getInstance().getHomeList().set(i, FamilyManager.getInstance().getCurrentHome());
                            break;
                        }
                    }

                }
                //更新缓存数据
                FamilyManager.getInstance().saveCacheHomeDetail(FamilyManager.getInstance().getCurrentHomeId());
                callback.onSuccess();
            }
        });
    }

    /**
     * A group's member devices as held in the SDK data cache.
     */
    public List<DeviceBean> getGroupDeviceList(long id) {
        return ThingHomeSdk.getDataInstance().getGroupDeviceList(id);
    }

    /**
     * 获取设备的dp相关信息方法
     */
    public void getDeviceDpInfoList(IThingDeviceMultiControl iThingDeviceMultiControl, String devId, IThingDataCallback<ArrayList<DeviceDpInfoBean>> callback) {
        // Passes devId to the multi-control API; the data point info list is forwarded unchanged.
        iThingDeviceMultiControl.getDeviceDpInfoList(devId, new IThingDataCallback<ArrayList<DeviceDpInfoBean>>() {
            @Override
            public void onSuccess(ArrayList<DeviceDpInfoBean> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }


    /**
     * 根据设备dp获取联动数据
     */
    public void queryLinkInfoByDp(IThingDeviceMultiControl iThingDeviceMultiControl, String devId, String dpId, IThingDataCallback<MultiControlLinkBean> callback) {
        // dpId picks the data point whose link data is queried on this device.
        iThingDeviceMultiControl.queryLinkInfoByDp(devId, dpId, new IThingDataCallback<MultiControlLinkBean>() {
            @Override
            public void onSuccess(MultiControlLinkBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取智能设备列表
     */
    public void getMultiControlDeviceList(IThingDeviceMultiControl iThingDeviceMultiControl, IThingDataCallback<ArrayList<MultiControlDevInfoBean>> callback) {
        // The device list is scoped to the current home id read at call time.
        iThingDeviceMultiControl.getMultiControlDeviceList(FamilyManager.getInstance().getCurrentHomeId(), new IThingDataCallback<ArrayList<MultiControlDevInfoBean>>() {
            @Override
            public void onSuccess(ArrayList<MultiControlDevInfoBean> result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 设备联动关系数据
     */
    public void saveDeviceMultiControl(IThingDeviceMultiControl iThingDeviceMultiControl, MultiControlBean bean, IThingResultCallback<MultiControlBean> callback) {
        // Saves the relation under the current home id, and the MultiControlBean from the SDK goes
        // to the caller.
        iThingDeviceMultiControl.saveDeviceMultiControl(FamilyManager.getInstance().getCurrentHomeId(), bean, new IThingResultCallback<MultiControlBean>() {
            @Override
            public void onSuccess(MultiControlBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 联动启用接口方法
     */
    public void enableMultiControl(IThingDeviceMultiControl iThingDeviceMultiControl, long brain, IThingResultCallback<Boolean> callback) {
        // brain is passed through unchanged, and the SDK's Boolean result is forwarded as is.
        iThingDeviceMultiControl.enableMultiControl(brain, new IThingResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 联动禁用接口方法
     */
    public void disableMultiControl(IThingDeviceMultiControl iThingDeviceMultiControl, long brain, IThingResultCallback<Boolean> callback) {
        // Same shape as enableMultiControl, calling the disable API with the same brain value.
        iThingDeviceMultiControl.disableMultiControl(brain, new IThingResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 查询设备的关联设备数
     */
    public void getDeviceDpLinkRelation(IThingDeviceMultiControl iThingDeviceMultiControl, String devId, IThingDataCallback<DeviceMultiControlRelationBean> callback) {
        // The relation result for devId is forwarded unchanged; nothing in the local cache is read
        // or written.
        iThingDeviceMultiControl.getDeviceDpLinkRelation(devId, new IThingDataCallback<DeviceMultiControlRelationBean>() {
            @Override
            public void onSuccess(DeviceMultiControlRelationBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

}
