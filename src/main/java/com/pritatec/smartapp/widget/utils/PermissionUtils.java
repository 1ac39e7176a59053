/*
 * Checks runtime permissions and decides whether asking again can still show the system dialog,
 * remembering in the "mili_permission" preferences which permissions have already been requested.
 */
package com.pritatec.smartapp.widget.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import me.devilsen.czxing.compat.ContextCompat;

/**
 * 权限处理工具类
 */
public class PermissionUtils {

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences("mili_permission", Context.MODE_PRIVATE);
    }

    public static boolean isGranted(Context context, String permission) {
        // Below Android 6.0 permissions are granted at install, so no check is made. 0 and -1 are
        // PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return me.devilsen.czxing.compat.ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static boolean isDenied(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        return me.devilsen.czxing.compat.ContextCompat.checkSelfPermission(context, permission) == -1;
    }

    /**
     * Trace: for a permission never requested there is no rationale and no stored flag, so the
     * result is true, and requestPermission() then stores false. After a plain denial the
     * rationale check returns true; after "don't ask again" both checks are false, so the result
     * is false.
     */
    public static boolean shouldRequestPermission(Activity activity, String permission) {
        //如果用户选择了"不再提醒"，系统就会返回false, 下次请求时系统的权限对话框将不会被显示
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return true;
        }
        //尚未请求过的权限默认允许请求
        return getSP(activity).getBoolean(permission, true);
    }

    public static boolean requestPermission(Activity activity, String permission, int requestCode) {
        // Marks the permission as requested before asking. The result arrives in the activity's
        // onRequestPermissionsResult with requestCode, and the return value is always true.
        getSP(activity).edit().putBoolean(permission, false).apply();
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return true;
    }
}
