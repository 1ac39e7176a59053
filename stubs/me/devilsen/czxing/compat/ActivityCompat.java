// Stand-in for the CZXing scanner library: activity permission helpers.
package me.devilsen.czxing.compat;

import android.app.Activity;

/**
 * Forwards both calls straight to the Activity's own permission methods.
 */
public class ActivityCompat extends ContextCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
