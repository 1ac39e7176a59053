/*
 * Gives static access to the Application's context and its resources, files, preferences, system
 * services and broadcasts. setApplication must run first: until then the reference is null, and
 * every method fails when it calls getContext.
 */
package com.pritatec.smartapp.main.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * App 持有
 */
public final class AppHolder {

    /**
     * The Application lives as long as the process, so in practice this weak reference stays
     * filled after setApplication.
     */
    private static WeakReference<Application> mAppRef;

    public static void setApplication(Application application) {
        mAppRef = new WeakReference<>(application);
    }

    public static Context getContext() {
        return mAppRef.get();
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

    public static int getStringId(String name) {
        Context context = getContext();
        String packageName = context.getPackageName();
        // getIdentifier returns 0 when no string resource has that name, so callers must check for
        // 0 before using the id.
        return context.getResources().getIdentifier(name, "string", packageName);
    }

    public static int getColor(@ColorRes int id) {
        // 这里使用兼容库在API23之前的版本使用的是 Resources.getColor
        return ContextCompat.getColor(getContext(), id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        // 这里使用兼容库在API21之前的版本使用的是 Resources.getDrawable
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

    public static File getDir(String name, int mode) {
        return getContext().getDir(name, mode);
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

    @SuppressWarnings("unchecked")
    public static <T> T getSystemService(String name) {
        // The cast is unchecked: asking for the wrong T throws ClassCastException where the result
        // is assigned.
        return (T) getContext().getSystemService(name);
    }

    public static void sendBroadcast(String action) {
        sendBroadcast(action, null);
    }

    public static void sendBroadcast(String action, Bundle extras) {
        // A null or empty action is ignored and nothing is sent.
        if(action == null || action.length() == 0) return;
        Intent intent = new Intent(action);
        // Extras are copied in only when given, so the one-argument overload sends a bare intent.
        if(extras != null) intent.putExtras(extras);
        getContext().sendBroadcast(intent);
    }
}
