/*
 * Persists the signed-in user's profile fields as strings in the same cache subdirectory that
 * PublicCache uses: room id, phone stored as the user name, password, nick name, token, real name
 * and head image. Each accessor reopens the store through getACache, and only the user name is
 * also held in memory. Token, real name and head image go through the private getAsString and put,
 * which turn a missing value into "" and a null value into a removal. The other getters return
 * whatever the store returns.
 */
package com.pritatec.smartapp.main.cache;

import android.text.TextUtils;

import com.pritatec.smartapp.main.app.AppHolder;
import com.zcy.acache.ACache;

import java.io.File;

/**
 * 描述: 用户缓存相关
 */
public final class UserCache {
    private static final String ROOM_ID = "roomId";
    private static final String USER_HEAD_IMG = "userHeadImg";
    private static final String USER_TOKEN = "token";
    private static final String USER_REAL_NAME = "userRealName";
    private static final String USER_PHONE = "userPhone";
    private static final String USER_PASSWD = "userPasswd";
    private static final String USER_NICK_NAME = "userNickName";


    /**
     * In-memory copy of the user name. It is filled lazily from the stored phone entry and
     * replaced by setUserName.
     */
    private static String mUserName;

    public static long getRoomId() {
        String value = getACache().getAsString(ROOM_ID);
        // isDigitsOnly rejects signs, so a stored "-5" reads back as 0. A digit string too long
        // for a long, such as twenty nines, passes this check but throws in parseLong; the
        // exception is caught and the method also yields 0.
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            try {
                return Long.parseLong(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static void setRoomId(long roomId) {
        getACache().put(ROOM_ID, String.valueOf(roomId));
    }

    public static String getUserName() {
        // The store is re-read while the cached copy is null or empty, so an empty name is never
        // memoized.
        if (null == mUserName || mUserName.length() == 0) {
            mUserName = getACache().getAsString(USER_PHONE);
        }
        return mUserName;
    }

    public static void setUserName(String userName) {
        mUserName = userName;
        getACache().put(USER_PHONE, userName);
    }

    public static String getUserPassword() {
        // Unlike getUserToken, there is no null-to-empty mapping here, so a missing entry comes
        // back as whatever the store returns.
        return getACache().getAsString(USER_PASSWD);
    }

    public static void setUserPassword(String userPassword) {
        getACache().put(USER_PASSWD, userPassword);
    }

    public static String getUserNickName() {
        return getACache().getAsString(USER_NICK_NAME);
    }

    public static void setUserNickName(String nickName) {
        getACache().put(USER_NICK_NAME, nickName);
    }

    public static String getUserToken() {
        return getAsString(UserCache.USER_TOKEN);
    }

    public static void setUserToken(String userToken) {
        UserCache.put(UserCache.USER_TOKEN, userToken);
    }

    public static String getUserRealName() {
        return getAsString(UserCache.USER_REAL_NAME);
    }

    public static void setUserRealName(String userRealName) {
        UserCache.put(UserCache.USER_REAL_NAME, userRealName);
    }

    public static String getUserHeadImg() {
        return getAsString(UserCache.USER_HEAD_IMG);
    }

    public static void setUserHeadImg(String userHeadImg) {
        UserCache.put(UserCache.USER_HEAD_IMG, userHeadImg);
    }

    private static String getAsString(String key) {
        String value = getACache().getAsString(key);
        return (value == null) ? "" : value;
    }

    private static void put(String key, String value) {
        if (value == null)
            getACache().remove(key);
        else
            getACache().put(key, value);
    }

    private static ACache getACache() {
        final String storeDir = "MiHomeCacheFile";
        File file = new File(AppHolder.getContext().getCacheDir(), storeDir);
        return ACache.get(file);
    }
}
