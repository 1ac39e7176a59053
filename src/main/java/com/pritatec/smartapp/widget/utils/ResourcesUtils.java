/*
 * Looks up resource ids by name, for icons chosen from stored names such as "icon_area_3".
 */
package com.pritatec.smartapp.widget.utils;

import android.content.Context;

public final class ResourcesUtils {

    /**
     * Id of the drawable called name in this app, or 0 when there is none.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
