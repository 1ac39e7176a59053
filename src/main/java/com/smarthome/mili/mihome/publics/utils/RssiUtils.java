/*
 * Estimates the distance in metres to a Bluetooth device from its signal strength with the
 * log-distance path-loss model: d = 10 ^ ((|rssi| - A) / (10 * n)), A being the strength at one
 * metre and n the environment factor. Example: rssi -69 gives about 3.2 m.
 */
package com.smarthome.mili.mihome.publics.utils;

public class RssiUtils {

    private static final double A_VALUE = 59;
    private static final double N_VALUE = 2.0;

    public static double getLeDistance(double rssi) {
        return Math.pow(10, (Math.abs(rssi) - A_VALUE) / (10 * N_VALUE));
    }
}
