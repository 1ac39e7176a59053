/*
 * Small gson helpers used by ApiAction: object to JSON text, JsonElement to a typed object, and an
 * object to a key/value map (through its JSON form).
 */
package com.pritatec.milink.https.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T toObjectByJsonElement(JsonElement element, Class<T> cls) {
        return element == null || element.isJsonNull() ? null : GSON.fromJson(element, cls);
    }

    public static Map<String, Object> toMap(Object obj, Class<?> cls) {
        return GSON.fromJson(GSON.toJsonTree(obj, cls), new TypeToken<Map<String, Object>>() {}.getType());
    }
}
