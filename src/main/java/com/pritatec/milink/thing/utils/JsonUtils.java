/*
 * Gson helpers of the thing layer. toJson/fromJson use a plain Gson; miGson writes only the
 * @Expose fields, which is the form of the gateway command payloads.
 */
package com.pritatec.milink.thing.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public final class JsonUtils {

    private static final Gson GSON = new Gson();
    private static final Gson MI_GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    private JsonUtils() {
    }

    public static Gson miGson() {
        return MI_GSON;
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Returns null for empty or malformed JSON.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            LogUtils.w("fromJson failed: " + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return fromJson(json, (Type) cls);
    }
}
