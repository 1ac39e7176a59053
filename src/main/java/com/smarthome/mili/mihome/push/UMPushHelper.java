/*
 * Starts the Umeng statistics/push SDK once the user has agreed to the terms, with the app key,
 * channel and message secret taken from the manifest meta-data; without an app key it stays off.
 */
package com.smarthome.mili.mihome.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

public class UMPushHelper {

    public static void init(Context context) {
        Bundle meta = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (meta == null || TextUtils.isEmpty(meta.getString("UMENG_APPKEY"))) {
            return;
        }
        UMConfigure.init(context, meta.getString("UMENG_APPKEY"), meta.getString("UMENG_CHANNEL", "default"),
                UMConfigure.DEVICE_TYPE_PHONE, meta.getString("UMENG_MESSAGE_SECRET"));
    }
}
