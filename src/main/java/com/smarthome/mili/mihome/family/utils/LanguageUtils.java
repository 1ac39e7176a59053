/*
 * Applies the language chosen in SelectLanguageActivity (index stored under "sp_language": 0
 * follows the system, 1 Simplified Chinese, 2 English) to a context's resources.
 */
package com.smarthome.mili.mihome.family.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.smarthome.mili.mihome.publics.utils.SPUtils;

import java.util.Locale;

public class LanguageUtils {

    private static Locale getSelectLocale() {
        // Index 0 is also the default when nothing is stored, and it falls through to the system
        // locale together with any unknown index.
        switch (SPUtils.getSp(SPUtils.SP_LANGUAGE, 0)) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.ENGLISH;
            default:
                // Resources.getSystem() reports the device configuration, not the app's, so a
                // language forced earlier does not leak into the follow-system choice.
                return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
    }

    @SuppressWarnings("deprecation")
    public static void changeAppLanguage(Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        // The configuration is changed in place and then pushed back, so only the resources of the
        // given context pick up the new locale.
        config.setLocale(getSelectLocale());
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
