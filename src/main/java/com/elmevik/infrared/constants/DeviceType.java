/*
 * Maps each appliance category to a fixed int, numbered 1 through 15 without gaps.
 * DeviceUtils.getDeviceName turns these into display names, but DeviceUtils.getCurrentSupportType
 * only walks 1 to 12, so car multimedia, footbath and computer desk get names without being listed
 * as supported.
 */
package com.elmevik.infrared.constants;

public class DeviceType {

    /**
     * 机顶盒 STB = 1
     */
    public final static int STB = 1;
    /**
     * 电视机  TV = 2
     */
    public final static int TV = 2;
    /**
     * 盒子 BOX = 3
     */
    public final static int BOX = 3;
    /**
     * DVD DVD = 4
     */
    public final static int DVD = 4;
    /**
     * 空调 AC = 5
     */
    public final static int AC = 5;
    /**
     * 投影 PRO = 6
     */
    public final static int PRO = 6;
    /**
     * 声响 PA = 7
     */
    public final static int PA = 7;
    /**
     * 风扇 FAN = 8
     */
    public final static int FAN = 8;
    /**
     * 单反 SLR = 9
     */
    public final static int SLR = 9;
    /**
     * 灯泡 LIGHT = 10
     */
    public final static int LIGHT = 10;
    /**
     * 空气净化器 AIR_CLEANER = 11
     */
    public final static int AIR_CLEANER = 11;
    /**
     * 热水器 WATER_HEATER = 12
     */
    public final static int WATER_HEATER = 12;

    /**
     * 车载多媒体
     */
    public final static int CAR_MULTIMEDIA = 13;
    /**
     * 脚盆
     */
    public final static int FOOTBATH = 14;
    /**
     * 电脑桌
     */
    public final static int COMPUTER_DESK = 15;

}
