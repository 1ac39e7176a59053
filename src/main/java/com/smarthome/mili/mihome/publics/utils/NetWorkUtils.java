/*
 * Network state helpers: whether any network or Wi-Fi is connected, the current Wi-Fi name and
 * BSSID, and the current time read from a web server's Date header instead of the phone clock.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import io.reactivex.Observable;

public class NetWorkUtils {

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Returns {ssid, bssid} of the connected Wi-Fi without the quotes Android adds; both are "" when
     * there is none or the name is hidden from the app.
     */
    public static String[] getWifiSsid(Context context) {
        String ssid = "";
        String bssid = "";
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        if (info != null) {
            ssid = info.getSSID() == null ? "" : info.getSSID();
            if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            if ("<unknown ssid>".equals(ssid)) {
                ssid = "";
            }
            bssid = info.getBSSID() == null ? "" : info.getBSSID();
        }
        return new String[]{ssid, bssid};
    }

    /** The web server whose Date header gives the network time: the setting milink.time.url, else the given one. */
    public static String timeUrl(String fixedUrl) {
        return System.getProperty("milink.time.url", fixedUrl);
    }

    /**
     * Emits the server time in milliseconds since 1970, or fails when the server cannot be reached
     * or sends no Date header.
     */
    public static Observable<Long> getNetTimeMS() {
        return Observable.fromCallable(() -> {
            URLConnection conn = new URL(timeUrl("https://www.baidu.com")).openConnection();
            try {
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.connect();
                long date = conn.getDate();
                if (date <= 0) {
                    throw new IOException("no Date header");
                }
                return date;
            } finally {
                if (conn instanceof HttpURLConnection) {
                    ((HttpURLConnection) conn).disconnect();
                }
            }
        });
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
