/*
 * Asks the launcher to pin a home-screen shortcut that opens the given intent, using the compat
 * shortcut APIs. When the launcher cannot pin shortcuts, a bottom toast is shown and no request is
 * made.
 */
package com.pritatec.smartapp.home.tuya.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

/**
 * 创建桌面快捷方式
 */
public class ShortcutUtils {
    public static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    public static void createShortcut(Context context, Intent shortcutIntent, String shortcutName, int shortcutIcon) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ToastUtils.showHintInBottomShot(context, context.getString(R.string.add_shortcuts_failed2));
            return;
        }
        // The shortcut id is the class name of the intent's target component, so the intent must
        // name an explicit component. Repeated requests for the same target use the same id.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, shortcutIntent.getComponent().getClassName())
                .setIcon(IconCompat.createWithResource(context, shortcutIcon))
                .setShortLabel(shortcutName)
                .setIntent(shortcutIntent)
                .build();
        // The system handles any confirmation with the user. The null callback means the app is
        // not told whether the pin was accepted.
        ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }
}
