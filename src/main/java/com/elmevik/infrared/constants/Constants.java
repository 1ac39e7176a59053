/*
 * Holds the shared numeric codes for infrared air-conditioner control. Two nested holders cover
 * the up/down wind-direction key and the capability flags, byte codes cover power, wind speed,
 * wind direction and mode, and two negative int limits follow. The byte groups reuse the same
 * small values, so 0x00 means power on, automatic speed, direction up or cooling depending on
 * which field holds it. Power on is 0x00 and power off is 0x01.
 */
package com.elmevik.infrared.constants;

public class Constants {


    /**
     * 正上下送风方向抽象成int类型的公共属性
     */
    public final static class UDWindDirectKey {
        /**
         * 扫风
         */
        public final static int UDDIRECT_KEY_SWING = 0;
        /**
         * 定风
         */
        public final static int UDDIRECT_KEY_FIX = 1;
    }

    /**
     * 上下送风方向属性标记
     */
    public final static class UDWindDirectType {
        /**
         * 只有扫风
         */
        public final static int UDDIRECT_ONLY_SWING = 0;
        /**
         * 只有固定，可以设置方向的空调，也算纯固定功能
         */
        public final static int UDDIRECT_ONLY_FIX = 1;
        /**
         * 扫风和固定都有
         */
        public final static int UDDIRECT_FULL = 2;
    }

    /**
     * 开机状态：ON
     */
    public final static byte AC_POWER_ON = 0x00;
    /**
     * 开机状态：OFF
     */
    public final static byte AC_POWER_OFF = 0x01;

    /**
     * 风速：自动
     */
    public final static byte AC_WIND_SPEED_AUTO = 0x00;
    /**
     * 风速：低速
     */
    public final static byte AC_WIND_SPEED_LOW = 0x01;
    /**
     * 风速：中速
     */

    public final static byte AC_WIND_SPEED_MEDIUM = 0x02;
    /**
     * 风速：高速
     */

    public final static byte AC_WIND_SPEED_HIGH = 0x03;

    /**
     * 风向：上
     */
    public final static byte AC_WIND_DIR_UP = 0x00;
    /**
     * 风向：中
     */
    public final static byte AC_WIND_DIR_MEDIUM = 0x01;
    /**
     * 风向：下
     */
    public final static byte AC_WIND_DIR_DOWN = 0x02;
    /**
     * 风向：自动
     */
    public final static byte AC_WIND_DIR_AUTO = 0x03;


    /**
     * AC：模式：制冷
     */
    public final static byte AC_MODE_COOL = 0x00;
    /**
     * AC：模式：制热
     */
    public final static byte AC_MODE_HEAT = 0x01;
    /**
     * AC：模式：自动
     */
    public final static byte AC_MODE_AUTO = 0x02;
    /**
     * AC：模式：送风
     */
    public final static byte AC_MODE_FAN = 0x03;
    /**
     * AC：模式：抽湿
     */
    public final static byte AC_MODE_DRY = 0x04;


    /**
     * Negative, so it stays apart from the non-negative codes above; its partner below is -3.
     */
    public final static int CUSTOMER_DEVICE_NUM_LIMIT = -2;

    public final static int CUSTOMER_DEVICE_REMOTE_NUM_LIMIT = -3;

}
