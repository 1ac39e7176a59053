/*
 * Helpers for the infrared device layer that map DeviceType ints to Chinese display names and
 * build the supported-type list from those names. They also persist the air-conditioner state as a
 * string through DataStoreUtil under one fixed key, join remote IDs into a comma list and render
 * bytes as uppercase hex. The methods are independent and keep no state of their own.
 */
package com.elmevik.infrared.utils;

import com.elmevik.infrared.bean.RemoteBean;
import com.elmevik.infrared.constants.DeviceType;
import com.hzy.tvmao.utils.DataStoreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备类型辅助工具类
 */
public class DeviceUtils {

    private final static String AC_STATE = "AC_STATE";

    /**
     * 获取当前支持的设备类型
     */
    public static List<String> getCurrentSupportType() {
        List<String> deviceNameList = new ArrayList<>();
        // Walks types 1 to 12 only, so list index i-1 holds the name for DeviceType value i, and
        // types 13 to 15 are left out.
        for (int i = 1; i <= 12; i++) {
            deviceNameList.add(getDeviceName(i));
        }
        return deviceNameList;
    }

    public static String getDeviceName(int type) {
        String name = "";
        switch (type) {
            case DeviceType.TV:
                name = "电视";
                break;
            case DeviceType.STB:
                name = "机顶盒";
                break;
            case DeviceType.LIGHT:
                name = "灯泡";
                break;
            case DeviceType.PA:
                name = "音响";
                break;
            case DeviceType.DVD:
                name = "DVD";
                break;
            case DeviceType.PRO:
                name = "投影仪";
                break;
            case DeviceType.FAN:
                name = "风扇";
                break;
            case DeviceType.SLR:
                name = "单反";
                break;
            case DeviceType.BOX:
                name = "盒子";
                break;
            case DeviceType.AC:
                name = "空调";
                break;
            case DeviceType.WATER_HEATER:
                name = "热水器";
                break;
            case DeviceType.AIR_CLEANER:
                name = "空气净化器";
                break;
            case DeviceType.FOOTBATH:
                name = "脚盆";
                break;
            case DeviceType.COMPUTER_DESK:
                name = "电脑桌";
                break;
            case DeviceType.CAR_MULTIMEDIA:
                name = "车载多媒体";
                break;
            // Unknown types fall back to the set-top box name, so the result is never empty.
            default:
                name = "机顶盒";
                break;
        }
        return name;
    }

    /**
     * 保存当前的空调状态
     */
    public static void setAcState(String json) {
        DataStoreUtil.i().putString(AC_STATE, json);
    }

    /**
     * 获得保存的空调状态
     */
    public static String getAcState() {
        // Returns an empty string when no state has been saved yet.
        return DataStoreUtil.i().getString(AC_STATE, "");
    }

    /**
     * 每个品牌的RId组成的list转化成字符串
     */
    public static <T> String ridListToStr(List<T> ridList) {
        StringBuilder ridSB = new StringBuilder();
        T t;
        for (int i = 0; i < ridList.size(); i++) {
            t = ridList.get(i);
            // RemoteBean elements contribute their rid; any other element uses its string form.
            if (t instanceof RemoteBean) {
                ridSB.append(((RemoteBean) t).getRid());
            } else {
                ridSB.append(t);
            }
            // Commas go only between items: [5, 7, 9] gives "5,7,9", and an empty list gives an
            // empty string.
            if (i < ridList.size() - 1) {
                ridSB.append(",");
            }
        }
        return ridSB.toString();
    }

    public static String byte2HexStr(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (byte aByte : bytes) {
            // The shift sign-extends negative bytes, so the mask keeps just the high nibble: 0xAB
            // is -85, -85 >> 4 is -6, and -6 & 0xF is 10, giving 'A'; the low nibble 11 gives 'B',
            // so the output is "AB".
            stringBuilder.append(getHexChar(aByte >> 4 & 0xF));
            stringBuilder.append(getHexChar(aByte & 0xF));
        }

        return stringBuilder.toString();
    }

    private static char getHexChar(int idx) {
        // 0 to 9 map to digits and 10 to 15 map to uppercase A to F.
        return (char) (idx >= 0 && idx < 10 ? '0' + idx : 'A' + (idx - 10));
    }
}
