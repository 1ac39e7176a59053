package com.smarthome.mili.mihome.family.scene;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

/** Test helper for scene and automation screens: tabs, taps after the debounce, rows found by their text. */
final class SceneRun {
    private SceneRun() {
    }

    /**
     * The gateway's endpoints carry in the cloud record the category the product data files them in: a light 1, a
     * detector's reading (devtype 81 to 90) 9; the gateway 99, no value.
     */
    static void categories(String devId) {
        for (com.google.gson.JsonObject d : AppRun.cloud().rows("devices")) {
            if (!devId.equals(d.get("devid").getAsString())) continue;
            d.getAsJsonObject("dev").addProperty("categoryType", "99");
            d.getAsJsonObject("dev").addProperty("value", "");
            for (com.google.gson.JsonElement ep : d.getAsJsonObject("endpointlist").getAsJsonArray("data")) {
                int type = ep.getAsJsonObject().get("devtype").getAsInt();
                ep.getAsJsonObject().addProperty("categoryType", type > 80 && type < 91 ? "9" : "1");
            }
        }
    }

    static View tab(FragmentActivity main, int radio) {
        main.findViewById(radio).performClick();
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** The view with this id inside the nearest enclosing group of the view showing the text (or null). */
    static View inRow(View root, String text, int id) {
        View v = AppRun.find(root, text);
        while (v != null && v.getParent() instanceof View) {
            v = (View) v.getParent();
            View hit = v.getId() == id ? v : v.findViewById(id);
            if (hit != null) return hit;
        }
        return null;
    }
}
