package com.smarthome.mili.mihome.family.scene;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.smarthome.mili.mihome.R;

/** Test helper for scene and automation screens: tabs, taps after the debounce, rows found by their text. */
final class SceneRun {
    private SceneRun() {
    }

    /** The gateway's endpoints are lights in the cloud record, as the product data files them (category 1; the gateway 99, no value). */
    static void lights(String devId) {
        for (com.google.gson.JsonObject d : com.smarthome.mili.mihome.AppRun.cloud().rows("devices")) {
            if (!devId.equals(d.get("devid").getAsString())) continue;
            d.getAsJsonObject("dev").addProperty("categoryType", "99");
            d.getAsJsonObject("dev").addProperty("value", "");
            for (com.google.gson.JsonElement ep : d.getAsJsonObject("endpointlist").getAsJsonArray("data")) {
                ep.getAsJsonObject().addProperty("categoryType", "1");
            }
        }
    }

    /** The gateway also listens on its house's scene topic (scene runs are sent to the house, not to one gateway). */
    static void houseLink(com.smarthome.mili.mihome.GatewayRun g, long house) {
        String ctrl = "coap://" + g.gw.getHost() + ":" + g.gw.getPort() + "/1.0/service/ctrl";
        io.fogcloud.fog_mqtt.api.MQTT link = new io.fogcloud.fog_mqtt.api.MQTT(org.robolectric.RuntimeEnvironment.getApplication());
        io.fogcloud.fog_mqtt.helper.ListenDeviceParams params = new io.fogcloud.fog_mqtt.helper.ListenDeviceParams();
        params.host = System.getProperty("milink.mqtt.host");
        params.port = "11883";
        params.userName = g.gw.getDevId() + "-house";
        params.clientID = g.gw.getDevId() + "-house";
        link.startMqtt(params, new io.fogcloud.fog_mqtt.helper.ListenDeviceCallBack() {
            @Override
            public void onDeviceStatusReceived(int status, String msg) {
                if (status != 4200) return;
                try {
                    new org.eclipse.californium.core.CoapClient(ctrl).post(new org.json.JSONObject(msg).getString("payload"),
                            org.eclipse.californium.core.coap.MediaTypeRegistry.APPLICATION_JSON);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        link.subscribe(com.pritatec.milink.thing.MiConfig.getInstance().getAppId() + "/+/RoomKey/" + house + "/Ctrl", 0, null);
    }

    static View tab(FragmentActivity main, int radio) {
        main.findViewById(radio).performClick();
        ViewPager pager = main.findViewById(R.id.main_viewPager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** Taps a view as a person would: after the earlier tap's debounce and quick-click window have passed. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true); // the debounce release posted by an earlier test is dropped with its looper
            f = com.smarthome.mili.mihome.publics.utils.HelpUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L); // a person's taps are further apart than the quick-click guard
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
    }

    /** Lays the screen out at a phone's size, so lists and grids make their rows. */
    static View laidOut(Activity a) {
        return laidOut(a.getWindow().getDecorView());
    }

    static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /** The view with this id inside the nearest enclosing group of the view showing the text (or null). */
    static View inRow(View root, String text, int id) {
        View v = find(root, text);
        while (v != null && v.getParent() instanceof View) {
            v = (View) v.getParent();
            View hit = v.getId() == id ? v : v.findViewById(id);
            if (hit != null) return hit;
        }
        return null;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View v = find(((ViewGroup) view).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }
}
