// Stand-in for the Kookong IR code library: small key/value store (shared preferences once the SDK knows a context).
package com.hzy.tvmao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class DataStoreUtil {
    private static final DataStoreUtil INSTANCE = new DataStoreUtil();
    private static SharedPreferences prefs;
    private final Map<String, String> memory = new HashMap<>();

    public static void attach(Context context) {
        prefs = context.getSharedPreferences("kookong_store", Context.MODE_PRIVATE);
    }

    public static DataStoreUtil i() {
        return INSTANCE;
    }

    public void putString(String key, String value) {
        if (prefs != null) prefs.edit().putString(key, value).apply();
        else memory.put(key, value);
    }

    public String getString(String key, String def) {
        if (prefs != null) return prefs.getString(key, def);
        String v = memory.get(key);
        return v == null ? def : v;
    }
}
