/*
 * Static holder of the application Context, with shortcuts to its resources, storage directories,
 * system services and broadcasts. setContext() must run before any other method. Every other
 * method goes through getContext(), which dereferences the stored reference, so until setContext()
 * runs every call throws.
 */
package com.pritatec.smartapp.widget.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 获取全局上下文
 */
public final class ContextProxy {

    /**
     * Holds the application context weakly, not the caller's context; getContext() returns null if
     * it is ever collected.
     */
    private static WeakReference<Context> mContextRef;

    /**
     * Stores context.getApplicationContext(), so passing an Activity does not keep that Activity
     * alive.
     */
    public static void setContext(@NonNull Context context) {
        mContextRef = new WeakReference<>(context.getApplicationContext());
    }

    public static Context getContext() {
        return mContextRef.get();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        return getContext().getString(id, formatArgs);
    }

    /**
     * Resolves a string resource id from its name at runtime, in the app's own package.
     * Resources.getIdentifier returns 0 when no string has that name, so callers must check for 0
     * before using the id.
     */
    public static int getStringId(@NonNull String name) {
        Context context = getContext();
        String packageName = context.getPackageName();
        return context.getResources().getIdentifier(name, "string", packageName);
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    public static float getDimension(@DimenRes int id) {
        return getContext().getResources().getDimension(id);
    }

    public static int getDimensionPixelSize(@DimenRes int id) {
        return getContext().getResources().getDimensionPixelSize(id);
    }

    public static int getDimensionPixelOffset(@DimenRes int id) {
        return getContext().getResources().getDimensionPixelOffset(id);
    }

    public static SharedPreferences getSharedPreferences(String name, int mode) {
        return getContext().getSharedPreferences(name, mode);
    }

    public static File getDir(String path, int mode) {
        return getContext().getDir(path, mode);
    }

    public static File getCacheDir() {
        return getContext().getCacheDir();
    }

    public static File getFilesDir() {
        return getContext().getFilesDir();
    }

    public static File getExternalCacheDir() {
        return getContext().getExternalCacheDir();
    }

    public static File getExternalFilesDir(String type) {
        return getContext().getExternalFilesDir(type);
    }

    /**
     * Unchecked cast: the caller's target type chooses T, so asking for the wrong service type
     * fails with ClassCastException at the call site, not here.
     */
    public static <T> T getSystemService(String id) {
        return (T) getContext().getSystemService(id);
    }

    public static void sendBroadcast(String action) {
        sendBroadcast(action, null);
    }

    public static void sendBroadcast(String action, Bundle extra) {
        // A null or empty action sends nothing.
        if (action == null || action.length() == 0) {
            return;
        }
        Intent intent = new Intent(action);
        // Extras are copied into the intent only when a Bundle is given; the one-argument overload
        // passes null.
        if (extra != null) {
            intent.putExtras(extra);
        }
        getContext().sendBroadcast(intent);
    }
}
