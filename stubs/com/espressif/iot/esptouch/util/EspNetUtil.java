// Stand-in for the Espressif SmartConfig (Esptouch) library: BSSID parsing.
package com.espressif.iot.esptouch.util;

public class EspNetUtil {
    public static byte[] parseBssid2bytes(String bssid) {
        if (bssid == null) return new byte[6];
        String[] parts = bssid.split(":");
        byte[] out = new byte[6];
        for (int i = 0; i < Math.min(6, parts.length); i++) out[i] = (byte) Integer.parseInt(parts[i], 16);
        return out;
    }
}
