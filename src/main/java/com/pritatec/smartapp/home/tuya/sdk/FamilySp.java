/*
 * Stores the current user's home and scene data. The selected home, the home list and each home's
 * scene list are saved as fastjson strings in one private SharedPreferences file. Full home
 * snapshots go to JSON files in a private directory. Every method first reads the user name from
 * UserCache and builds its key or file name from it, returning null, false or nothing when that
 * name is null or empty. Scene keys also depend on the stored current home, so putCurrentHome must
 * have run before scene lists can be read or saved. Writes use commit(), which blocks and reports
 * success.
 */
package com.pritatec.smartapp.home.tuya.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.IOUtils;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;

import java.io.File;
import java.util.List;

/**
 * 存储涂鸦家庭相关的数据
 * <p>
 * 存储用户家庭列表 {@link HomeBean}列表
 * 当前选中家庭 {@link HomeBean}对象
 * 家庭场景列表 {@link SceneBean}列表
 * </p>
 */
final class FamilySp {

    /**
     * Each prefix is followed by the user name, so every user has separate keys; for example, user
     * "u1" gives "current_home_u1".
     */
    private static final String KEY_CURRENT_HOME_PREFIX = "current_home_";
    private static final String KEY_HOME_LIST_PREFIX = "home_list_";
    private static final String TUYA_HOME_DIR = "TuyaHomeDir";

    /**
     * Scene keys add the home id straight after the user name with no separator: user "u1" and
     * home 42 give "scene_list_u142".
     */
    private static final String KEY_Scene_LIST_PREFIX = "scene_list_";


    private static final String TUYA_HOME_SP = "TuyaHomeSP";

    private SharedPreferences mPreferences;

    public FamilySp(Context context) {
        mPreferences = context.getSharedPreferences(TUYA_HOME_SP, Context.MODE_PRIVATE);
    }

    /**
     * 删除全部家庭数据
     */
    public void deleteAllHomeData() {
        String userId = UserCache.getUserName();
        if (userId == null || userId.length() == 0) {
            return;
        }
        String keyCurrentHome = KEY_CURRENT_HOME_PREFIX + userId;
        String keyHomeList = KEY_HOME_LIST_PREFIX + userId;
        String keySceneList = KEY_Scene_LIST_PREFIX + userId + (getCurrentHome() == null ? "" : getCurrentHome().getHomeId());
        // Each key is removed in its own commit, so one failed removal does not stop the others.
        // The three results are only logged, and the method returns nothing.
        boolean home = mPreferences.edit().remove(keyCurrentHome).commit();
        boolean homeList = mPreferences.edit().remove(keyHomeList).commit();
        boolean sceneList = mPreferences.edit().remove(keySceneList).commit();
        LogUtils.d("删除本地家庭数据 home={} homeList={}  sceneList={}", home, homeList, sceneList);
    }

    /**
     * 获取当前选中的家庭
     *
     * @return the currently selected family
     */
    public HomeBean getCurrentHome() {
        String userId = UserCache.getUserName();
        if (userId == null || userId.length() == 0) {
            return null;
        }
        String keyCurrentHome = KEY_CURRENT_HOME_PREFIX + userId;
        // A missing key is read as an empty string, which goes straight to the parser. A stored
        // value is the text written by putCurrentHome.
        return JSON.parseObject(mPreferences.getString(keyCurrentHome, ""), HomeBean.class);
    }

    /**
     * 存储当前家庭信息{@link HomeBean}
     *
     * @param home 待存储的家庭对象
     */
    public boolean putCurrentHome(HomeBean home) {
        String userId = UserCache.getUserName();
        if (userId == null || userId.length() == 0) {
            return false;
        }
        String keyCurrentHome = KEY_CURRENT_HOME_PREFIX + userId;
        // Circular reference detection is off, so repeated objects are written out in full rather
        // than as reference markers. The text then parses back into a plain HomeBean.
        return mPreferences.edit().putString(keyCurrentHome, JSON.toJSONString(home, SerializerFeature.DisableCircularReferenceDetect)).commit();
    }

    /**
     * 删除当前家庭存储的信息
     */
    public boolean delCurrentHome() {
        String userId = UserCache.getUserName();
        if (userId == null || userId.length() == 0) {
            return false;
        }
        String keyCurrentHome = KEY_CURRENT_HOME_PREFIX + userId;
        return mPreferences.edit().remove(keyCurrentHome).commit();
    }

    /**
     * 获取当前用户存储的家庭列表信息 {@link HomeBean}
     *
     * @return 返回家庭列表数据 {@link HomeBean}
     */
    public List<HomeBean> getHomeList() {
        String userId = UserCache.getUserName();
        if (userId == null || userId.length() == 0) {
            return null;
        }
        String keyHomeList = KEY_HOME_LIST_PREFIX + userId;
        String json = mPreferences.getString(keyHomeList, "");
        // Missing or empty text returns null without calling the parser, unlike getCurrentHome.
        if (!TextUtils.isEmpty(json) && json.length() != 0) {
            return JSON.parseArray(json, HomeBean.class);
        }
        return null;
    }

    /**
     * 保存用户家庭列表 {@link HomeBean}
     *
     * @param homes 待保存的家庭数据
     */
    public boolean saveHomeList(List<HomeBean> homes) {
        String userId = UserCache.getUserName();
        if (userId == null || userId.length() == 0) {
            return false;
        }
        String keyHomeList = KEY_HOME_LIST_PREFIX + userId;
        // 过滤出 属性 {@link HomeBean#homeId}   for {@link HomeBean#getHomeId()}
        // 过滤出 属性 {@link HomeBean#name}     for {@link HomeBean#getName()}
        // 过滤出 属性 {@link HomeBean#deviceList}     for {@link HomeBean#getDeviceList()}
        String[] includes = {"homeId", "name", "deviceList"};
        // Only homeId, name and deviceList are written. Homes read back by getHomeList therefore
        // have every other field at its default value.
        String json = JSONObject.toJSONString(homes, new SimplePropertyPreFilter(HomeBean.class, includes));
        return mPreferences.edit().putString(keyHomeList, json).commit();
    }

    /**
     * 删除存储中的家庭列表
     */
    public boolean delHomeList() {
        String userId = UserCache.getUserName();
        if (userId == null || userId.length() == 0) {
            return false;
        }
        String keyHomeList = KEY_HOME_LIST_PREFIX + userId;
        return mPreferences.edit().remove(keyHomeList).commit();
    }

    /**
     * 存储当前家庭信息{@link HomeBean}到文件
     *
     * @param home 待存储的家庭对象
     *             {@link HomeBean}
     *             {@link HomeBean#getHomeId()}
     */
    public void saveToFile(HomeBean home) {
        String userId = UserCache.getUserName();
        if (userId == null || userId.length() == 0) {
            return;
        }
        File parentFile = AppHolder.getDir(TUYA_HOME_DIR, Context.MODE_PRIVATE);
        // The file name is the user name, an underscore, the home id and ".JSON", for example
        // "u1_42.JSON". readFromFile and deleteFile rebuild the same name, so the three must stay
        // in step. home must not be null.
        String fileName = userId + "_" + home.getHomeId() + ".JSON";
        File file = new File(parentFile, fileName);
        String json = JSON.toJSONString(home, SerializerFeature.DisableCircularReferenceDetect);
        IOUtils.write(file, json);
    }

    /**
     * 从文件读取家庭信息 {@link HomeBean}
     */
    public HomeBean readFromFile(long homeId) {
        String userId = UserCache.getUserName();
        if (userId == null || userId.length() == 0) {
            return null;
        }
        File parentFile = AppHolder.getDir(TUYA_HOME_DIR, Context.MODE_PRIVATE);
        String fileName = userId + "_" + homeId + ".JSON";
        File file = new File(parentFile, fileName);
        // Only an existing regular file is read. A missing file, or a directory with that name,
        // gives null.
        if (file.exists() && file.isFile()) {
            String json = IOUtils.read(file);
            return JSON.parseObject(json, HomeBean.class);
        }
        return null;
    }

    /**
     * 删除存储在文件中的家庭信息 {@link HomeBean}
     */
    public boolean deleteFile(long homeId) {
        String userId = UserCache.getUserName();
        if (userId == null || userId.length() == 0) {
            return false;
        }
        File parentFile = AppHolder.getDir(TUYA_HOME_DIR, Context.MODE_PRIVATE);
        String fileName = userId + "_" + homeId + ".JSON";
        File file = new File(parentFile, fileName);
        // A file that is already gone counts as deleted. So true means the file is absent
        // afterwards, and false means delete() failed.
        if (file.exists()) {
            return file.delete();
        }
        return true;
    }

    /**
     * 获取当前家庭保存的场景
     */
    public List<SceneBean> getSceneBeanList() {

        // The home id comes from the stored current home, so this list follows whichever home
        // putCurrentHome saved last. If no current home is stored, the result is null.
        if (getCurrentHome() == null) {
            return null;
        }
        long homeId = getCurrentHome().getHomeId();
        String userId = UserCache.getUserName();
        if (userId == null || userId.length() == 0) {
            return null;
        }
        // For user "u1" and current home 42, the key is "scene_list_u142", the same key
        // saveSceneBeanList writes.
        String keySceneList = KEY_Scene_LIST_PREFIX + userId + homeId;
        String json = mPreferences.getString(keySceneList, "");
        if (!TextUtils.isEmpty(json) && json.length() != 0) {
            return JSON.parseArray(json, SceneBean.class);
        }
        return null;
    }

    /**
     * 保存场景
     *
     * @param scenes 待保存的数据
     */
    public boolean saveSceneBeanList(List<SceneBean> scenes) {
        if (getCurrentHome() == null) {
            return false;
        }
        long homeId = getCurrentHome().getHomeId();
        String userId = UserCache.getUserName();
        if (userId == null || userId.length() == 0) {
            return false;
        }
        String keySceneList = KEY_Scene_LIST_PREFIX + userId + homeId;
        // The filter is built with only the class and no property names, unlike the include list
        // in saveHomeList.
        String json = JSONObject.toJSONString(scenes, new SimplePropertyPreFilter(SceneBean.class));
        return mPreferences.edit().putString(keySceneList, json).commit();
    }

    /**
     * 删除存储中的场景
     */
    public boolean delSceneBeanList(long homeId) {
        // Some current home must be stored even though the key uses the homeId argument. The
        // stored list for any home can be removed, but only while a current home exists.
        if (getCurrentHome() == null) {
            return false;
        }
        String userId = UserCache.getUserName();
        if (userId == null || userId.length() == 0) {
            return false;
        }
        String keySceneList = KEY_Scene_LIST_PREFIX + userId + homeId;
        return mPreferences.edit().remove(keySceneList).commit();
    }
}
