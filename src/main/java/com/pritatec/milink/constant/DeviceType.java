/*
 * Integer device-type codes shared across the program as plain int constants rather than an enum,
 * so any int can be compared against them. ActionCloudEntity compares a caller's device type with
 * IR_AIR, IR_FRESH_AIR and IR_FLOOR_HEATING. That comparison decides whether a control request is
 * stored as an infrared code or as direct action arguments. Codes are grouped in numeric bands
 * that are not contiguous, and several are declared out of numeric order.
 */
package com.pritatec.milink.constant;

/* 设备类型 */
public final class DeviceType {
    /**
     * Zero is also the default of an unset int field, so a device whose type was never assigned
     * compares equal to UNKNOWN.
     */
    public static final int UNKNOWN = 0;
    public static final int INTELLIGENT_LOCK = 2;
    public static final int GATEWAY = 3;
    public static final int INTELLIGENT_LIGHT = 4;
    public static final int TELECONTROLLER = 8;
    public static final int CTRL = 10;

    /**
     * Directly controlled appliances run consecutively from 20 to 27, and the socket codes resume
     * at 30 and 31.
     */
    public static final int NON_ADJUSTABLE_LIGHT = 20;      // 定向开关
    public static final int ADJUSTABLE_LIGHT = 21;          // 可调灯
    public static final int RGB_LIGHT = 22;                 // RGBC
    public static final int AIR_CONDITIONER = 23;           // 空调
    public static final int CURTAIN = 24;                   // 窗帘
    public static final int POWER_SUPPLY = 25;              // 电源
    public static final int COAL_GAS = 26;                  // 燃气阀
    public static final int SCENE = 27;                     // 场景命令
    public static final int SOCKET = 30;                    // 电源插座
    public static final int SMART_SOCKET = 31;              // 智能插座
    /**
     * Although declared with the 20s group, this value is 100, next to FRESH_AIR at 101.
     */
    public static final int NEW_AIR_CONDITIONER = 100;      // 新风机

    /**
     * Infrared-controlled appliances fill the consecutive band 40 to 55. IR_AIR, IR_FRESH_AIR and
     * IR_FLOOR_HEATING are the values that send control requests into the infrared branch of
     * ActionCloudEntity.
     */
    public static final int IR_AIR = 40;                    // IR:空调
    public static final int IR_TV = 41;                     // IR:单电视
    public static final int IR_TV_BOX = 42;                 // IR:电视盒子
    public static final int IR_AMPLIFIER = 43;              // IR:功放
    public static final int IR_PROJECTOR = 44;              // IR:投影仪
    public static final int IR_BGM = 45;                    // IR:背景音乐
    public static final int IR_DVD = 46;                    // IR:DVD
    public static final int IR_APPTV = 47;                  // IR:电视机self
    public static final int IR_WATER_HEATER = 48;           // IR:电热水器
    public static final int IR_ELECTRIC_COOKER = 49;        // IR:电饭煲
    public static final int IR_ELECTRIC_FAN = 50;           // IR:电风扇
    public static final int IR_PURIFIER = 51;               // IR:空气净化器
    public static final int IR_PLAYER = 52;                 // IR:播放器self
    public static final int IR_FRESH_AIR = 53;              // IR:新风机
    public static final int IR_FLOOR_HEATING = 54;          // IR:地暖
    public static final int IR_STB = 55;                    // IR:机顶盒self

    public static final int IR_TELECONTROLLER = 60;         // IR:遥控器wave
    public static final int DOOR_SENSOR = 62;               // 门磁传感器
    public static final int WINDOW_SENSOR = 63;             // 窗磁传感器
    public static final int IR_SENSOR = 64;                 // 红外传感器
    public static final int GAS_SENSOR = 65;                // 燃气传感器
    public static final int WATER_SENSOR = 66;              // 水浸
    public static final int SMOKE_SENSOR  = 67;             // 烟雾传感器
    public static final int ACOUSTOOPTICAL_ALARM = 69;      // 声光报警

    /**
     * SOS is 61, between IR_TELECONTROLLER at 60 and DOOR_SENSOR at 62, although it is declared
     * after the alarm at 69; declaration order has no effect on values.
     */
    public static final int SOS = 61;                       // SOS报警（一键呼叫）

    /**
     * Environmental sensor codes span 81 to 90 but are declared out of numeric order, so look a
     * type up by its value, not by its position here.
     */
    public static final int HUMIDITY_SENSOR = 82;           // 湿度传感器
    public static final int TEMPERATURE_SENSOR = 81;        // 温度传感器

    public static final int PM_SENSOR = 85;                 // PM传感器
    public static final int CO_SENSOR = 86;                 // CO传感器
    public static final int CO2_SENSOR = 87;                // CO2传感器
    public static final int PM1_SENSOR = 89;                // PM1传感器
    public static final int O3_SENSOR = 88;                 // O3传感器
    public static final int PM10_SENSOR = 90;               // PM10传感器
    public static final int VOC_SENSOR = 84;                // VOC传感器
    public static final int HCHO_SENSOR = 83;               // HCHO传感器

    /**
     * In ActionCloudEntity, any value other than the matching IR code, such as FRESH_AIR 101 or
     * FLOOR_HEATING 102, builds direct action arguments instead of an infrared code.
     */
    public static final int FRESH_AIR = 101;                // 新风机
    public static final int FLOOR_HEATING = 102;            // 地暖
    public static final int BGM = 105;                      // 背景音乐
}
