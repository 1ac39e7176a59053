/*
 * Reads capability flags from an int with bit masks to decide which door-opening and display
 * options a device offers. It also reduces a raw capability to its opening bits only.
 */
package com.smarthome.mili.mihome.community.utils;

import com.smarthome.mili.mihome.community.enums.ServiceIdComEnum;

import java.math.BigInteger;

/**
 * 设备能力帮助类
 */
public class DeviceCapabilityHelp {
    /**
     * LANS shares bit 0x2 with WXLanYa, and ONTLAN shares 0x1 with LandYa, so each test matches
     * both names.
     */
    public static int LANS = 0x00000002;    // 局域网rtsp地址

    public static int WXLanYa = 0x00000002;//微信蓝牙开锁能力；

    public static int ONTLAN = 0x00000001;

    public static int LandYa = 0x00000001;
    public static int DaMen = 0x00000004;//大门开关显示能力；

    public static int YUN = 0x00000008;
    public static int YUNOpen = 0x00000010;    // 云开门按钮

    /**
     * 是否有微信蓝牙开锁权限
     */
    public static boolean haveWXLanYaOpenPower(int isOpen) {
        return (isOpen & WXLanYa) == WXLanYa;
    }

    /**
     * 是否有大门开关显示权限
     */
    public static boolean haveDaMenOpenPower(int isOpen) {
        return (isOpen & DaMen) == DaMen;
    }

    /**
     * 是否有云小艾权限
     */
    public static boolean haveYunPower(int isOpen) {
        return (isOpen & YUN) == YUN;
    }

    /**
     * 是否有开门权限
     */
    public static boolean haveLanYaOpenPower(int isOpen) {
        // Zero counts as having the power, so a device reporting no flags is treated as able to
        // open.
        return (isOpen & LandYa) == LandYa || (isOpen & WXLanYa) == WXLanYa || isOpen == 0;
    }

    /** 是否只有蓝牙开门权限 **/
    public static boolean onlyLanYaPower(int isOpen) {
        // Exact match only, so 3, with both opening bits set, returns false here.
        return isOpen == 0 || isOpen == LandYa || isOpen == WXLanYa;
    }

    public static boolean haveYunOpenPower(int isOpen) {
        return (isOpen & YUNOpen) == YUNOpen;
    }

    /**
     * 解析开门能力
     *
     * @param capability 能力值，为 0 时按服务 id 推断
     * @param type       服务 id
     */
    public static int getOpenCapability(int capability, long type) {
        // Zero falls back on the service id, returning a value equal to LandYa for Public and to
        // WXLanYa for WxPublic.
        if (capability == 0) {
            if (type == ServiceIdComEnum.Public.getServiceId()) {
                return 1;
            } else if (type == ServiceIdComEnum.WxPublic.getServiceId()) {
                return 2;
            } else {
                return 0;
            }
        } else {
            // Masks with 1+2+16 and round-trips through a binary string, which yields the masked
            // value itself; e.g. 31 becomes 19.
            return Integer.parseInt(new BigInteger(Integer.toBinaryString(capability & (LandYa + WXLanYa + YUNOpen)), 2).toString());
        }
    }


}
