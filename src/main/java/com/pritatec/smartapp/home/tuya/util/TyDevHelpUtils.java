/*
 * Maps gateway product ids and member role codes to display strings and resources.
 * getConfigAllDeviceData builds a string map describing one device type, including a pinyin sort
 * key made by PinYinUtils from the chosen name. The other methods return string or drawable
 * resource ids, most of them the same whatever id is passed.
 */
package com.pritatec.smartapp.home.tuya.util;

import android.content.Context;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;

import java.util.HashMap;

/**
 * 获取集合
 */
public class TyDevHelpUtils {
    /**
     * Returns a map with the keys "productId", "leftType", "rightType", "rightDevNmae" and
     * "pinyin", and readers must use these keys exactly as spelled. Ids other than the two cases
     * keep the default name set below, and a null productId throws in the switch.
     */
    public static HashMap<String, String> getConfigAllDeviceData(Context context, String productId) {
        String rightDevName, leftType, rightType;
        HashMap<String, String> deviceMap = new HashMap<>();
        rightDevName = "\u6570\u636e\u6d4b\u8bd5";
        leftType = context.getString(R.string.gateway_and_other);
        rightType = context.getString(R.string.gateway);
        switch (productId) {
            case "3kk0plv8ym4iy74t":
                rightDevName = context.getString(R.string.cable_gateway);
                break;
            case "0108":
                rightDevName = context.getString(R.string.wireless_gateway_zg);
                break;
        }
        deviceMap.put("productId", productId);
        deviceMap.put("leftType", leftType);
        deviceMap.put("rightType", rightType);
        deviceMap.put("rightDevNmae", rightDevName);
        // Computed after the switch, so the pinyin always matches the name actually stored.
        deviceMap.put("pinyin", PinYinUtils.getPinYin(rightDevName));
        return deviceMap;
    }
    /**
     * Returns the cable gateway string for "3kk0plv8ym4iy74t" and the wireless gateway string for
     * every other id.
     */
    public static int getDevTypeName(String productId) {
        int rightDevName;
        rightDevName = R.string.wireless_gateway_zg;

        switch (productId) {
            case "3kk0plv8ym4iy74t":
                rightDevName = R.string.cable_gateway;
                break;
        }
        return rightDevName;
    }

    //设备名称
    public static int getDevName(String productId) {
        // productId is not consulted, so every device gets the same name string.
        return R.string.ty_samrt_gateway;
    }

    //设备背景图
    public static int getDevBgImg(String productId, Context context) {
        // Neither argument is read, so the same drawable is returned for every product.
        return R.drawable.icon_mydevice_yxwg;
    }
    //类型
    public static String getRoleType(int roleType) {
        String role;
        // Codes 0, 1 and 2 map to rank_and_file, administrator and home_owner. Any other code,
        // including negatives, falls back to rank_and_file.
        switch (roleType) {
            case 0:
                role = AppHolder.getString(R.string.rank_and_file);
                break;
            case 1:
                role = AppHolder.getString(R.string.administrator);
                break;
            case 2:
                role = AppHolder.getString(R.string.home_owner);
                break;
            default:
                role = AppHolder.getString(R.string.rank_and_file);
        }
        return role;
    }
}
