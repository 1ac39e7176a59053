/*
 * Keeps an in-memory copy of the current home's scenes and automations and wraps the scene SDK
 * calls. mSceneAndAuto is the combined list. disSceneAndAuto splits it into mSceneList and
 * mAutoList by whether an item has conditions. Changes to the combined list are saved through
 * FamilySp under the current home. Changes the server confirms are also announced with a
 * TySceneChangeEvent on the default EventBus. The singleton loads the cache when it is first
 * built, and getSceneList with a callback refreshes the cache from the server.
 */
package com.pritatec.smartapp.home.tuya.sdk;

import android.text.TextUtils;

import com.pritatec.smartapp.home.tuya.event.TySceneChangeEvent;
import com.pritatec.smartapp.main.app.AppHolder;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.api.IThingHomeScene;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.bean.scene.SceneCondition;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.home.sdk.bean.scene.condition.rule.Rule;
import com.calverex.smart.home.sdk.bean.scene.condition.rule.TimerRule;
import com.calverex.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 涂鸦SDK 场景 自动化 sdk 功能管理类
 * 定时任务 、智能场景、设备场景 增删改查
 */


public final class SceneManager {

    /**
     * Built lazily by getInstance and dropped by resetSceneManager.
     */
    private static SceneManager mInstance;
    private FamilySp familySp;
    /**
     * The combined list. It can be null after getLoaclCache when FamilySp has nothing stored or no
     * current home, which is why some methods check for null.
     */
    private List<SceneBean> mSceneAndAuto;

    /**
     * Derived from mSceneAndAuto by disSceneAndAuto. Callers receive this same list object, which
     * is refilled in place, so a reference they hold changes on every partition.
     */
    private List<SceneBean> mSceneList;

    private List<SceneBean> mAutoList;


    private SceneManager() {
        mSceneAndAuto = new ArrayList<>();
        mSceneList = new ArrayList<>();
        mAutoList = new ArrayList<>();
        familySp = new FamilySp(AppHolder.getContext());
        // Loading here means the first getInstance reflects whichever home FamilySp holds at that
        // moment.
        getLoaclCache();
    }

    public static SceneManager getInstance() {
        // The null check is repeated inside the lock, so two threads racing on the first call
        // build only one instance.
        if (mInstance == null) {
            synchronized (SceneManager.class) {
                if (mInstance == null) {
                    mInstance = new SceneManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * 重置管理类
     */
    public void resetSceneManager() {
        // Only the static reference is cleared. The next getInstance builds a new manager and
        // reloads the cache for the home that is current then. Code holding the old instance keeps
        // using it.
        mInstance = null;
    }



    /**
     * 将智能和场景进行区分
     */
    private void disSceneAndAuto(){
        // Both derived lists are emptied first, so a null combined list leaves them empty. An item
        // whose condition list is non-null counts as an automation even if that list is empty.
        // Only a null condition list makes it a scene.
        mAutoList.clear();
        mSceneList.clear();
        if (mSceneAndAuto != null){
            for (int i=0;i<mSceneAndAuto.size();i++){
                if (mSceneAndAuto.get(i).getConditions() !=null){
                    mAutoList.add(mSceneAndAuto.get(i));
                }else {
                    mSceneList.add(mSceneAndAuto.get(i));
                }
            }
        }
    }


    /**
     * 添加或修改场景或智能
     *
     * @param sceneBean
     */
    public void addOrUpdateSceneOrAuto(SceneBean sceneBean) {
        if (mSceneAndAuto == null) {
            mSceneAndAuto = new ArrayList<>();
        }
        // Item ids are compared with equals, so cached items must have non-null ids.
        for (int i = 0; i < mSceneAndAuto.size(); i++) {
            if (mSceneAndAuto.get(i).getId().equals(sceneBean.getId())) {
                mSceneAndAuto.remove(mSceneAndAuto.get(i));
                break;
            }
        }
        // A matching entry is removed and the new bean appended, so an update moves the item to
        // the end of the list. The derived lists are rebuilt only on the next partition, and no
        // event is posted.
        mSceneAndAuto.add(sceneBean);
        saveLocalCache(mSceneAndAuto);
    }

    /**
     * 获取场景列表
     */
    public List<SceneBean> getSceneList() {
        HomeBean home = FamilyManager.getInstance().getCurrentHome();
        if (home == null || home.getHomeId() <= 0) {
            mSceneList.clear();
            mAutoList.clear();
            return mSceneList;
        }
        // The lists are partitioned again on every call with a valid home, so the returned list
        // matches the combined list at that moment.
        disSceneAndAuto();
        return mSceneList;
    }

    /**
     * 获取智能列表
     */
    public List<SceneBean> getAutoList() {
        HomeBean home = FamilyManager.getInstance().getCurrentHome();
        if (home == null || home.getHomeId() <= 0) {
            mSceneList.clear();
            mAutoList.clear();
            return mAutoList;
        }
        disSceneAndAuto();
        return mAutoList;
    }

    /**
     * 根据id拿到场景或智能
     *
     * @param id
     */
    public SceneBean getSceneBean(String id) {
        // This is a linear search. id must not be null because equals is called on it, and the
        // combined list must exist.
        for (int i = 0; i < mSceneAndAuto.size(); i++) {
            if (id.equals(mSceneAndAuto.get(i).getId())) {
                return mSceneAndAuto.get(i);
            }
        }
        return null;
    }

    /**
     * 根据id删除场景或智能
     *
     * @param id
     */
    public void deleteSceneAndAuto(String id) {
        // A null or empty id and a missing list are both ignored.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (mSceneAndAuto == null) {
            return;
        }
        for (int i = 0; i < mSceneAndAuto.size(); i++) {
            if (id.equals(mSceneAndAuto.get(i).getId())) {
                // Only the first match is removed, and the cache is saved only when something was
                // removed. The derived lists keep the old item until the next partition.
                mSceneAndAuto.remove(i);
                saveLocalCache(mSceneAndAuto);
                return;
            }
        }
    }


    /**
     * 删除所有场景和智能，并删除该家庭的本地缓存
     */
    public void deleteSceneAndAutoAll(long homeId) {
        // Clears the lists in memory and removes the list stored for homeId. No EventBus event is
        // sent.
        if (mSceneAndAuto != null) {
            mSceneAndAuto.clear();
        }
        mAutoList.clear();
        mSceneList.clear();
        deleteLocalCache(homeId);
    }

    /**
     * 获取本地缓存的场景或智能数据
     */
    public void getLoaclCache() {
        // Replaces the combined list with FamilySp's copy for the current home, which may be null,
        // then re-partitions.
        mSceneAndAuto = familySp.getSceneBeanList();
        disSceneAndAuto();
    }

    /**
     * 保存场景或智能数据到本地
     */
    private void saveLocalCache(List<SceneBean> scenes) {
        // The list is saved under FamilySp's current home, not under a given home id. So the
        // current home must be the home these scenes belong to.
        familySp.saveSceneBeanList(scenes);
    }

    /**
     * 删除本地缓存的场景或智能数据
     */
    private void deleteLocalCache(long homeId) {
        familySp.delSceneBeanList(homeId);
    }

    /**
     * 查询场景和智能列表
     *
     * @param changeHome
     * @param successCallback
     */
    public void getSceneList(boolean changeHome, IThingResultCallback<List<SceneBean>> successCallback) {
        // The home id is read once, when the request starts.
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        ThingHomeSdk.getSceneManagerInstance().getSimpleSceneList(homeId, new IThingResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> result) {

                //切换家庭
                if (changeHome&&mSceneAndAuto != null && mSceneAndAuto.size() > 0&&result!=null&&result.size()>0){
                    // When switching homes, if the first cached id equals the first id from the
                    // server, the server result is still stored, since later items may differ.
                    if (mSceneAndAuto.get(0).getId().equals(result.get(0).getId())){
                        mSceneAndAuto = result;
                        saveLocalCache(mSceneAndAuto);
                        disSceneAndAuto();
                        EventBus.getDefault().post(new TySceneChangeEvent(false, false, true, ""));
                        if (successCallback != null) {
                            successCallback.onSuccess(result);
                        }
                        return;
                    }
                }


                // Otherwise the server list becomes the combined list. It is saved and partitioned
                // before the event is posted, so listeners that read getSceneList or getAutoList
                // see the new data.
                mSceneAndAuto = result;
                saveLocalCache(mSceneAndAuto);
                disSceneAndAuto();
                EventBus.getDefault().post(new TySceneChangeEvent(false, false, true, ""));
                if (successCallback != null) {
                    successCallback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Errors are only forwarded, and the cached lists stay as they were.
                if (successCallback != null) {
                    successCallback.onError(errorCode, errorMsg);
                }

            }
        });
    }


    /**
     * 获取详情
     *
     * @param homeId
     * @param sceneId
     * @param successCallback
     */
    public void getSceneDetail(long homeId, String sceneId, IThingResultCallback<SceneBean> successCallback) {
        // The local lists are not touched, whatever the result.
        ThingHomeSdk.getSceneManagerInstance().getSceneDetail(homeId, sceneId, successCallback);
    }

    /**
     * 获取设备条件列表
     *
     * @param successCallback
     */
    public void getConditionDevList(IThingResultCallback<List<DeviceBean>> successCallback) {
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        ThingHomeSdk.getSceneManagerInstance().getConditionDevList(homeId, successCallback);
    }

    /**
     * 获取设备条件操作类型
     *
     * @param devId
     * @param successCallback
     */
    public void getDeviceConditionOperationList(String devId, IThingResultCallback<List<TaskListBean>> successCallback) {
        ThingHomeSdk.getSceneManagerInstance().getDeviceConditionOperationList(devId, successCallback);
    }

    /**
     * 创建设备条件
     *
     * @param device
     * @param dps
     * @param rule
     */
    public static SceneCondition createDevCondition(DeviceBean device, String dps, Rule rule) {
        // Static: wraps the SDK factory without touching the manager's state.
        return SceneCondition.createDevCondition(device, dps, rule);
    }


    /**
     * 创建定时任务
     *
     * @param date
     * @param time
     * @param rule
     */
    public static SceneCondition createTimerCondition(String date, String time, TimerRule rule) {
        // The condition type is fixed to "timer". The rule can come from TimeRuleBuilder.
        return SceneCondition.createTimerCondition(date, time, "timer", rule);
    }

    /**
     * 获取设备任务列表
     *
     * @param successCallback
     */
    public void getTaskDevList(IThingResultCallback<List<DeviceBean>> successCallback) {
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        ThingHomeSdk.getSceneManagerInstance().getTaskDevList(homeId, successCallback);
    }

    /**
     * 获取设备任务可执行的操作列表
     *
     * @param devId
     * @param successback
     */
    public void getDeviceTaskOperationList(String devId, IThingResultCallback<List<TaskListBean>> successback) {
        ThingHomeSdk.getSceneManagerInstance().getDeviceTaskOperationList(devId, successback);
    }

    /**
     * 创建设备执行任务
     *
     * @param actionExecutor
     * @param executorProperty
     */
    public SceneTask createDpTask(String actionExecutor, HashMap<String, Object> executorProperty) {
        return ThingHomeSdk.getSceneManagerInstance().createDpTask(actionExecutor, executorProperty);
    }

    /**
     * 创建场景执行任务
     *
     * @param scene
     */
    public SceneTask createSceneTask(SceneBean scene) {
        return ThingHomeSdk.getSceneManagerInstance().createSceneTask(scene);
    }

    /**
     * 创建延迟任务
     *
     * @param minutes
     * @param seconds
     */
    public SceneTask createDelayTask(int minutes, int seconds) {
        return ThingHomeSdk.getSceneManagerInstance().createDelayTask(minutes, seconds);
    }

    /**
     * 创建场景
     *
     * @param name
     * @param cover
     * @param taskList
     * @param successCallback
     */
    public void createScene(String name, String cover, List<SceneTask> taskList, IThingResultCallback<SceneBean> successCallback) {
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        // No condition list is passed, and the match type is fixed at 1. The local lists are not
        // changed here; addOrUpdateSceneOrAuto can add the returned bean.
        ThingHomeSdk.getSceneManagerInstance().createScene(homeId, name, cover, null, taskList, 1, successCallback);
    }

    /**
     * 创建智能
     *
     * @param name
     * @param cover
     * @param conditionList
     * @param taskList
     * @param matchType
     * @param successCallback
     */
    public void createScene(String name, String cover, List<SceneCondition> conditionList, List<SceneTask> taskList, int matchType, IThingResultCallback<SceneBean> successCallback) {
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        // Same call, but with the caller's conditions and match type. The result is not cached
        // here either.
        ThingHomeSdk.getSceneManagerInstance().createScene(homeId, name, cover, conditionList, taskList, matchType, successCallback);
    }

    /**
     * 更新场景
     *
     * @param scene
     * @param sceneBean
     * @param successCallback
     */
    public void modifyScene(IThingHomeScene scene, SceneBean sceneBean, IThingResultCallback<SceneBean> successCallback) {
        scene.modifyScene(sceneBean, new IThingResultCallback<SceneBean>() {
            @Override
            public void onSuccess(SceneBean result) {
                // The matching item is replaced in place and keeps its position, unlike
                // addOrUpdateSceneOrAuto. Partition, save and event happen only when the id is
                // found in the cache.
                for (int i = 0; mSceneAndAuto != null && i < mSceneAndAuto.size(); i++){
                    if (result.getId().equals(mSceneAndAuto.get(i).getId())){
                        mSceneAndAuto.set(i,result);
                        disSceneAndAuto();
                        saveLocalCache(mSceneAndAuto);
                        EventBus.getDefault().post(new TySceneChangeEvent(false,false,true,result.getId()));
                        break;
                    }
                }

                // The caller's callback is always called, without a null check, so a non-null
                // callback must be passed.
                successCallback.onSuccess(result);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                successCallback.onError(errorCode, errorMsg);
            }
        });

    }

    /**
     * 删除场景
     *
     * @param scene
     * @param id
     * @param resultCallback
     */
    public void deleteScene(IThingHomeScene scene, String id, IResultCallback resultCallback) {
        scene.deleteScene(new IResultCallback() {
            @Override
            public void onSuccess() {
                // The cached copy is removed only after the server confirms. The event carries the
                // id so listeners can tell which item was removed.
                for (int i = 0; mSceneAndAuto != null && i < mSceneAndAuto.size(); i++){
                    if (id.equals(mSceneAndAuto.get(i).getId())){
                        mSceneAndAuto.remove(i);
                        disSceneAndAuto();
                        saveLocalCache(mSceneAndAuto);
                        EventBus.getDefault().post(new TySceneChangeEvent(false,true,false,id));
                        break;
                    }
                }
                resultCallback.onSuccess();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultCallback.onError(errorCode, errorMsg);
            }
        });

    }

    /**
     * 执行场景
     *
     * @param scene
     * @param resultCallback
     */
    public void executeScene(IThingHomeScene scene, IResultCallback resultCallback) {
        // Execution changes no cached state, so results are only forwarded.
        scene.executeScene(new IResultCallback() {
            @Override
            public void onSuccess() {
                resultCallback.onSuccess();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultCallback.onError(errorCode, errorMsg);
            }
        });

    }

    /**
     * 使能场景
     *
     * @param sceneId
     * @param resultCallback
     */
    public void enableScene(String sceneId, IResultCallback resultCallback) {
        // A scene instance is created from the id, and the same id is passed again to enableScene.
        ThingHomeSdk.newSceneInstance(sceneId).enableScene(sceneId, new IResultCallback() {
            @Override
            public void onSuccess() {
                // Only the cached enabled flag changes. Partition and save run even if the id is
                // not cached. No event is posted, unlike in modifyScene and deleteScene.
                for (int i = 0; mSceneAndAuto != null && i < mSceneAndAuto.size(); i++){
                    if (mSceneAndAuto.get(i).getId().equals(sceneId)){
                        mSceneAndAuto.get(i).setEnabled(true);
                        break;
                    }
                }
                disSceneAndAuto();
                saveLocalCache(mSceneAndAuto);
                resultCallback.onSuccess();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultCallback.onError( errorCode,errorMessage);

            }
        });

    }

    /**
     * 取消使能场景
     *
     * @param sceneId
     * @param resultCallback
     */
    public void disableScene(String sceneId, IResultCallback resultCallback) {
        ThingHomeSdk.newSceneInstance(sceneId).disableScene(sceneId, new IResultCallback() {
            @Override
            public void onSuccess() {
                // Mirrors enableScene: the cached flag becomes false, and no event is posted.
                for (int i = 0; mSceneAndAuto != null && i < mSceneAndAuto.size(); i++){
                    if (mSceneAndAuto.get(i).getId().equals(sceneId)){
                        mSceneAndAuto.get(i).setEnabled(false);
                        break;
                    }
                }
                disSceneAndAuto();
                saveLocalCache(mSceneAndAuto);
                resultCallback.onSuccess();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultCallback.onError( errorCode,errorMessage);

            }
        });

    }

    public void destroy() {
        // Only releases the SDK scene manager. This singleton and its lists stay until
        // resetSceneManager.
        ThingHomeSdk.getSceneManagerInstance().onDestroy();
    }
}
