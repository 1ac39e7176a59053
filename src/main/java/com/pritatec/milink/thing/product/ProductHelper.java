/*
 * Static helpers that classify model ids and keytypes and parse "|"-separated device-type lists
 * for `CapacityInfo` and `ProductInfo`.
 */
package com.pritatec.milink.thing.product;

import android.text.TextUtils;

public class ProductHelper implements IProductInfo {

    /**
     * Never returns null. Null or empty gives an empty array, "1|3" gives [1, 3], and a
     * non-numeric part throws NumberFormatException.
     */
    public static int[] parseDevTypeArray(String devtype) {
        if (TextUtils.isEmpty(devtype)) {
            return new int[0];
        }
        String[] parts = devtype.split("\\|");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.valueOf(parts[i]);
        }
        return result;
    }

    /**
     * `modelid` must be non-null.
     */
    public static boolean isGateway(String modelid) {
        return modelid.startsWith("0100") || modelid.equals("020304");
    }

    public static boolean isInput(String modelid) {
        return modelid.startsWith("0111") || modelid.startsWith("0121") || modelid.startsWith("0131");
    }

    /**
     * Returns true for every model id, including null. The next two checks behave the same way.
     */
    public static boolean isSupportScene(String modelid) {
        return true;
    }

    public static boolean isSupportLinkTask(String modelid) {
        return true;
    }

    public static boolean isSupportManagerService(String modelid) {
        return true;
    }

    /**
     * 报警
     */
    public static boolean isAlarm(int keytype) {
        // Accepts 61 to 80 inclusive.
        return keytype > 60 && keytype <= 80;
    }

    /**
     * 环境质量传感：EL2003设备的keytype
     */
    public static boolean isEnvir(int keytype) {
        // Accepts 81 to 99.
        return keytype > 80 && keytype < 100;
    }

    /**
     * Used by `CapacityInfo.getDefaultDevType` to force `KT_10` for these keytypes.
     */
    public static boolean isInputEndpoint(int keytype) {
        return keytype == KT_201
                || keytype == KT_202
                || keytype == KT_203
                || keytype == KT_204
                || keytype == KT_402
                || keytype == KT_452
                || keytype == KT_502;
    }

}
