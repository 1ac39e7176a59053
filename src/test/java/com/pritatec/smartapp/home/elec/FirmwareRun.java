package com.pritatec.smartapp.home.elec;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.pritatec.util.MD5Utils;
import com.smarthome.mili.mihome.AppRun;
import com.smarthome.mili.mihome.R;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/** Firmware upgrade steps shared by the socket and detector tests: the cloud offers an image, the phone is on Wi-Fi, the user confirms. */
public final class FirmwareRun {
    private FirmwareRun() {
    }

    /** The cloud stand-in holds a firmware image for the model and offers it as a newer version; returns the file name. */
    public static String offer(String modelId, String version) throws Exception {
        AppRun.holdFileServerPort();
        String image = "firmware " + modelId + " " + version;
        String url = AppRun.cloud().putFile("fw-" + modelId + "-" + version + ".bin", image.getBytes(StandardCharsets.UTF_8));
        String md5 = MD5Utils.toMD5String(image);
        AppRun.cloud().seed("versions", "{\"modelid\":\"" + modelId + "\",\"client_type\":7,\"vertype\":0,\"version\":\"" + version
                + "\",\"soft_type\":0,\"down_url\":\"" + url + "\",\"md5\":\"" + md5 + "\",\"innerid\":\"5\",\"attr\":1}");
        // the permissions the main screen asks for are given (else its request dialog stays up and later dialogs are dropped)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the phone's Wi-Fi address is the one the app's file server names to the device
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        return "fw-" + modelId + "-" + version + ".bin";
    }

    /** Taps the upgrade row until the downloaded image is offered and the app's file server serves it, then confirms. */
    public static void confirm(Activity system, int upgradeRow, String file) {
        View up = system.findViewById(upgradeRow);
        AppRun.await("the upgrade offered", () -> {
            up.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            TextView hint = d == null || !d.isShowing() ? null : d.findViewById(R.id.dialog_ttb_content);
            return hint != null && system.getString(R.string.upDownYes).equals(hint.getText().toString());
        });
        AppRun.await("the image served by the app", () -> {
            try (InputStream in = new URL("http://127.0.0.1:8080/" + file).openStream()) {
                return in.readAllBytes().length > 0;
            } catch (Exception notYet) {
                return false;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ttb_que_ding).performClick();
    }
}
