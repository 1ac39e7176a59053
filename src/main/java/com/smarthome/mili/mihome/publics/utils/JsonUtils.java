/*
 * JSON conversion of beans through Gson, and reading a JSON text shipped in the app's assets.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.pritatec.util.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String fromBeanToJson(Object bean) {
        return GSON.toJson(bean);
    }

    public static <T> T fromJsonToBean(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Reads assets/name, or assets/name.json when there is no file under the bare name; returns ""
     * when neither exists.
     */
    public static String getJsonStrFromFile(String name, Context context) {
        for (String file : new String[]{name, name + ".json"}) {
            try (InputStream in = context.getAssets().open(file)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                IOUtils.copy(in, out);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } catch (IOException ignored) {
                // try the next name
            }
        }
        return "";
    }
}
