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

    /** The gateway's endpoints are lights in the cloud record, as the product data files them (category 1; the gateway 99, no value). */
    static void lights(String devId) {
        for (com.google.gson.JsonObject d : AppRun.cloud().rows("devices")) {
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
