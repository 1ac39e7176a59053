/*
 * Stores app-wide string values and per-device byte arrays on disk, each under a fixed key or a
 * key the caller supplies. Every access goes through getACache, which resolves the store anew. The
 * typed string getters and setters all funnel into getAsString and put, so a missing string reads
 * back as "" and setting null removes the entry. The byte-array pair calls the store directly,
 * without that mapping.
 */
package com.pritatec.smartapp.main.cache;

import com.pritatec.smartapp.main.app.AppHolder;
import com.zcy.acache.ACache;

import java.io.File;

/**
 * 描述: 公用的全局缓存
 */
public final class PublicCache {

    private static final String BUY_HINT = "buyHint";
    private static final String INFO_PUSH = "INFO_PUSH";
    private static final String INFRARED_GUIDE = "infraredGuide";
    private static final String HISTORY = "history";
    private static final String IS_SHOW = "isShow";

    public static String getBuyHint() {
        return getAsString(BUY_HINT);
    }

    public static void setBuyHint(String buyHint) {
        put(BUY_HINT, buyHint);
    }

    public static String getInfoPush() {
        return getAsString(INFO_PUSH);
    }

    public static void setInfoPush(String infoPush) {
        put(INFO_PUSH, infoPush);
    }

    public static String getInfraredGuide() {
        return getAsString(INFRARED_GUIDE);
    }

    public static void setInfraredGuide(String infraredGuide) {
        put(INFRARED_GUIDE, infraredGuide);
    }

    public static String getHistory() {
        return getAsString(HISTORY);
    }

    public static void setHistory(String history) {
        put(HISTORY, history);
    }

    public static String getIsShow() {
        return getAsString(IS_SHOW);
    }

    public static void setIsShow(String isShow) {
        put(IS_SHOW, isShow);
    }

    /**
     * The uid itself is the key, so it shares one key space with the fixed keys above.
     */
    public static String getIpAndCode(String uid) {

        return getAsString(uid);
    }

    public static void setIpAndCode(String uid, String ip) {
        put(uid, ip);
    }

    public static byte[] getLockFunc(String deviceCode) {
        return getACache().getAsBinary(deviceCode);
    }

    public static void setLockFunc(String deviceCode, byte[] lockBinary) {
        getACache().put(deviceCode, lockBinary);
    }

    /**
     * A missing entry maps to "", so callers cannot tell an absent key from a stored empty string.
     */
    public static String getAsString(String key) {
        String value = getACache().getAsString(key);
        return (value == null) ? "" : value;
    }

    public static void put(String key, String value) {
        if (value == null)
            getACache().remove(key);
        else
            getACache().put(key, value);
    }

    /**
     * The path is built from the application context's cache directory on every call. UserCache
     * opens this same subdirectory, so both classes read and write one store.
     */
    private static ACache getACache() {
        final String storeDir = "MiHomeCacheFile";
        File file = new File(AppHolder.getContext().getCacheDir(), storeDir);
        return ACache.get(file);
    }
}
