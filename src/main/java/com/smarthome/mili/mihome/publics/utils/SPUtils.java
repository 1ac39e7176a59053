/*
 * Stores and reads app settings in two private SharedPreferences files. "userAuth" holds only an
 * authorization flag and a version number, written together by setUserAuth and checked together by
 * getAuthState. Everything else lives in "mili_home": fixed keys, keys built from the current user
 * name plus a suffix, and keys built from a prefix plus a device uuid. The generic setSp/getSp
 * overloads read and write the same "mili_home" file as the named helpers.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.UserCache;

/**
 * SharePreferences数据存储，数据保存与读取管理类
 */
public final class SPUtils {

    /**
     * Public keys meant for the generic setSp/getSp overloads, so they are stored in the
     * "mili_home" file.
     */
    public static final String SP_LANGUAGE = "sp_language";//语言
    public static final String SP_SHORTCUT = "sp_shortcut";//快捷面板上的操作列表
    public static final String SP_ISFIRST = "sp_isfirst";//是否首次启用

    /**
     * Prefixes that are completed with "_" plus a uuid, giving one on/off switch per device, e.g.
     * "home_alarm_notification_" followed by the uuid.
     */
    private static final String KEY_HOME_ALARM_NOTIFICATION = "home_alarm_notification";//家庭防护安防报警通知
    private static final String KEY_CLOUD_INTERCOM_NOTIFICATION = "cloud_intercom_notification";//云可视对讲报警通知
    /**
     * The flag and the version below are always written together by setUserAuth and read together
     * by getAuthState.
     */
    private static final String KEY_AUTH_STATE = "key_auth_state";
    public static final String KEY_AUTH_VERSION = "key_auth_version";

    public static boolean getAuthState() {
        SharedPreferences sharedPreferences = getUserAuth();
        boolean key_auth_state = sharedPreferences.getBoolean(KEY_AUTH_STATE, false);
        int auth_version = sharedPreferences.getInt(KEY_AUTH_VERSION, 0);
        // Authorized only when the flag is true and the stored version equals the exact constant
        // that setUserAuth writes. A missing version reads as 0 and fails the check, so changing
        // the constant makes every earlier stored flag read as false.
        return key_auth_state && auth_version == 20240813;
    }

    public static boolean setUserAuth(boolean key_auth_state) {
        SharedPreferences.Editor edit = getUserAuth().edit();
        edit.putBoolean(KEY_AUTH_STATE, key_auth_state);
        edit.putInt(KEY_AUTH_VERSION, 20240813);
        // Uses commit, not apply, so the write is synchronous and the caller gets a success
        // result, unlike every other setter here.
        return edit.commit();
    }

    private static SharedPreferences getUserAuth() {
        return AppHolder.getSharedPreferences("userAuth", Context.MODE_PRIVATE);
    }

    private static SharedPreferences getMiLiHome(){
        return AppHolder.getSharedPreferences("mili_home",Context.MODE_PRIVATE);
    }

    public static void setSpIsfirst(boolean isfirst) {
        // Written asynchronously with apply; a read straight after still sees the new value in
        // memory.
        getMiLiHome().edit().putBoolean(SP_ISFIRST, isfirst).apply();
    }

    public static boolean getSpIsfirst() {
        // Defaults to true, so a fresh install reports first use until setSpIsfirst(false) is
        // stored.
        return getMiLiHome().getBoolean(SP_ISFIRST, true);
    }
    /**
     * 是否登录为涂鸦账号
     */
    public static void setSPIsTuyaAccount() {
        // The key is scoped to the current user name, so each account keeps its own flag; if the
        // name is null, string concatenation yields the key "null_tuya". There is no clearing
        // method here, only a setter to true.
        getMiLiHome().edit().putBoolean(UserCache.getUserName() + "_tuya", true).apply();
    }
    public static boolean getSPIsTuyaAccount() {
        return getMiLiHome().getBoolean(UserCache.getUserName() + "_tuya", false);
    }
    /**
     * 添加的是否是米粒设备
     */
    public static void setSPIsMLDevice(boolean isMLDevice) {
        getMiLiHome().edit().putBoolean(UserCache.getUserName() + "_mlDevice", isMLDevice).apply();
    }
    public static boolean getSPIsMLDevice() {
        // Defaults to true for a user who has never stored a value.
        return getMiLiHome().getBoolean(UserCache.getUserName() + "_mlDevice", true);
    }

    /**
     * 获取云可视对讲报警通知
     */
    public static boolean getCloudIntercomStatus(String uuid){
        // Defaults to false, so notifications stay off for a uuid until setCloudIntercomStatus
        // stores true.
        return getMiLiHome().getBoolean(KEY_CLOUD_INTERCOM_NOTIFICATION + "_" + uuid, false);
    }

    /**
     * 设置云可视对讲报警通知
     */
    public static void setCloudIntercomStatus(String uuid, boolean status){
        getMiLiHome().edit().putBoolean(KEY_CLOUD_INTERCOM_NOTIFICATION + "_" + uuid, status).apply();
    }

    /**
     * 获取家庭防护安防报警通知
     */
    public static boolean getHomeAlarmStatus(String uuid){
        return getMiLiHome().getBoolean(KEY_HOME_ALARM_NOTIFICATION + "_" + uuid, false);
    }

    /**
     * 设置家庭防护安防报警通知
     */
    public static void setHomeAlarmStatus(String uuid, boolean status){
        getMiLiHome().edit().putBoolean(KEY_HOME_ALARM_NOTIFICATION + "_" + uuid, status).apply();
    }

    /**
     * 设置值
     *
     * @param key 类型
     * @param value 值
     */
    public static void setSp(String key, int value) {
        // Reading a key back with a getter of a different type than the one it was stored with
        // makes SharedPreferences throw ClassCastException, so each key must keep one type.
        getMiLiHome().edit().putInt(key, value).apply();
    }

    public static void setSp(String key, String value) {
        getMiLiHome().edit().putString(key, value).apply();
    }

    public static void setSp(String key, boolean value) {
        getMiLiHome().edit().putBoolean(key, value).apply();
    }

    public static void setSp(String key, long value) {
        getMiLiHome().edit().putLong(key, value).apply();
    }

    public static void setSp(String key, float value) {
        getMiLiHome().edit().putFloat(key, value).apply();
    }

    /**
     * 获取值
     *
     * @param key 类型
     * @param defValue 默认值
     */

    public static String getSp(String key, String defValue) {
        // Returns defValue only when the key is absent from "mili_home".
        return getMiLiHome().getString(key, defValue);
    }

    public static int getSp(String key, int defValue) {
        return getMiLiHome().getInt(key, defValue);
    }

    public static boolean getSp(String key, boolean defValue) {
        return getMiLiHome().getBoolean(key, defValue);
    }

    public static long getSp(String key, long defValue) {
        return getMiLiHome().getLong(key, defValue);
    }

    public static float getSp(String key, float defValue) {
        return getMiLiHome().getFloat(key, defValue);
    }

}
