package com.pritatec.smartapp.home.infrared;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ViewSwitcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.GatewayRun;
import com.smarthome.mili.mihome.R;

import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.coap.MediaTypeRegistry;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Test helper: an IR hub (014006) in the cloud and gateway stand-ins, with remotes (endpoints carrying a remote id). */
final class IrRun {
    static Activity main;

    private IrRun() {
    }

    /** Starts the hub stand-in; each remote is {index, devtype, remoteId, name[, value]}. */
    static GatewayRun hub(String devId, String phone, String pwd, String[]... remotes) {
        try {
            GatewayRun g = GatewayRun.start(devId, "014006");
            for (String[] r : remotes) g.endpoint(r[0], Integer.parseInt(r[1]), r.length > 4 ? r[4] : "0", r[3]);
            g.own(phone, pwd);
            for (String[] r : remotes) endpoint(devId, r[3]).addProperty("remoteid", r[2]);
            for (JsonObject d : AppRun.cloud().rows("devices")) // the hub's category, as the cloud files it
                if (devId.equals(d.get("devid").getAsString())) d.getAsJsonObject("dev").addProperty("categoryType", "99");
            return g;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The cloud's record of the hub's endpoint with that name, or null. */
    static JsonObject endpoint(String devId, String name) {
        for (JsonObject row : AppRun.cloud().rows("devices")) {
            if (!row.getAsJsonObject("dev").get("devid").getAsString().equals(devId)) continue;
            for (JsonElement e : row.getAsJsonObject("endpointlist").getAsJsonArray("data"))
                if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Signs in and answers the main screen's notification prompt (Cancel), as a person would. */
    static Activity signIn(String phone, String pwd) throws Exception {
        main = AppRun.signIn(phone, pwd);
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.dialog_ttb_qu_xiao) != null) d.findViewById(R.id.dialog_ttb_qu_xiao).performClick();
        return main;
    }

    /** The hub's remote list, opened from its row in My devices, with its rows loaded. */
    static Activity list(String devId, int rows) {
        Activity list = GatewayRun.myDevice(main, devId, R.id.item_automation_content);
        AppRun.await(rows + " remotes listed", () -> {
            RecyclerView rv = (RecyclerView) AppRun.laidOut(list.findViewById(R.id.rv_bind_device));
            return rv.getChildCount() == Math.max(rows, 1) && (rows == 0) == (rv.getChildAt(0).findViewById(R.id.fl_click) == null);
        });
        return list;
    }

    /** The row of the hub's list that shows this remote's name. */
    static View row(Activity list, String name) {
        RecyclerView rv = list.findViewById(R.id.rv_bind_device);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (AppRun.find(rv.getChildAt(i), name) != null) return rv.getChildAt(i);
        throw new AssertionError("no row " + name);
    }

    /** Phone on the same Wi-Fi as the hub (matching a remote needs it). */
    static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** From the hub's list: Add, the type at this grid position, then the brand with this English name; gives the match screen. */
    @SuppressWarnings("unchecked")
    static Activity toMatch(Activity list, int type, String brand) {
        list.findViewById(R.id.iv_right).performClick();
        Activity add = AppRun.next(list);
        GridView grid = add.findViewById(R.id.gv_types);
        grid.getAdapter().getView(type, null, grid).performClick();
        Activity brands = AppRun.next(add);
        // the brand rows as the list binds them, past the hot-brands header at position 0
        RecyclerView rv = brands.findViewById(R.id.rv_brands);
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        View item = null;
        for (int i = 1; item == null && i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, 1);
            a.bindViewHolder(h, i);
            if (AppRun.find(h.itemView, brand) != null) item = h.itemView.findViewById(R.id.ll_click_item);
        }
        item.performClick();
        return AppRun.next(brands);
    }

    /** The key button the match screen shows now (after its key group has come). */
    static View matchKey(Activity match) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View[] key = new View[1];
        AppRun.await("a key to try", () -> {
            ViewSwitcher vs = match.findViewById(R.id.vs_match_menu);
            key[0] = vs.getCurrentView() == null ? null : vs.getCurrentView().findViewById(R.id.btn_match);
            return key[0] != null && key[0].hasOnClickListeners();
        });
        return key[0];
    }

    /** Opens the remote that row of the hub's list shows. */
    static Activity remote(String devId, int rows, String name) {
        Activity list = list(devId, rows);
        row(list, name).findViewById(R.id.fl_click).performClick();
        return AppRun.next(list);
    }

    /** Taps a key of a remote screen, waits until the hub's IR endpoint takes another value than the mark "FF" and gives that value. */
    static String press(GatewayRun g, Activity screen, int key) {
        return press(g, screen.findViewById(key));
    }

    static String press(GatewayRun g, View key) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        g.gw.setState("x_" + g.gw.getDevId() + "_690", "FF");
        key.performClick();
        AppRun.await("the key's IR command at the hub", () -> !"FF".equals(irSent(g)));
        return irSent(g);
    }

    /** The view of the screen that shows this text. */
    static View text(Activity screen, String text) {
        View[] found = new View[1];
        AppRun.await("the text " + text, () -> (found[0] = AppRun.find(screen.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** The value the hub's universal IR endpoint (key 690) last received. */
    static String irSent(GatewayRun g) {
        return g.gw.getState("x_" + g.gw.getDevId() + "_690");
    }

    /** The hub's IR endpoint (key 690) as the hub reports it to a read: value and value type. */
    static JsonObject irEndpoint(GatewayRun g) {
        String read = "{\"cmd\":\"read\",\"data\":{\"devid\":\"" + g.gw.getDevId() + "\",\"key\":\"690\"}}";
        try {
            String answer = new CoapClient("coap://" + g.gw.getHost() + ":" + g.gw.getPort() + "/1.0/service/ctrl")
                    .post(read, MediaTypeRegistry.APPLICATION_JSON).getResponseText();
            return JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("body").get(0).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
