/*
 * Shared constants: six-digit model-id strings, integer keytypes and string keys. The keytypes are
 * compared with `CapacityInfo.getKeyType` and with `ConfigInfo`'s `keytype_Contain`, and keys with
 * key strings. `ProductHelper` implements this interface so it can use the names unqualified.
 */
package com.pritatec.milink.thing.product;

public interface IProductInfo {

    /**
     * Model ids are compared as strings; `ProductHelper` also tests prefixes of them such as
     * "0100" and "0111".
     */
    String MID_010004 = "010004";
    String MID_010202 = "010202";
    String MID_014006 = "014006";
    String MID_014007 = "014007";
    String MID_014015 = "014015";
    String MID_022117 = "022117";


    int KT_SCENE = 4;           // 绑定场景
    int KT_SYNC = 6;            // 电器同步
    int KT_ZIGBEE = 7;          // zigbee

    /**
     * Also serves as the default device type for input models and for input-endpoint capabilities.
     */
    int KT_10 = 10;             // 情景复位，0无按键按下,1没有应用实现
    int KT_11 = 11;             // 版本号，x.x.x形式
    int KT_20 = 20;             // 遥控
    int KT_21 = 21;             // 电量
    int KT_22 = 22;             // 人体传感信息
    int KT_23 = 23; //触摸控制
    int KT_25 = 25;             // 互司机-设备管理
    int KT_27 = 27;             // 设备固件升级
    int KT_29 = 29;             // 开启静音模式

    int KT_30 = 30;             // 视频分辨率
    int KT_31 = 31;             // 紧急求救

    int KT_32 = 32; //ao1000 互动教学数据
    int KT_325 = 325;             // 抢答器答题状态
    int KT_326 = 326;             // 课堂举手答题状态

    int KT_33 = 33; //ao1000 SDK不用区分此状态
    int KT_34 = 34; //ao1000 互动教学状态

    int KT_341 = 341; //ao1000 答题状态
    int KT_342 = 342; //ao1000 预设答案
    int KT_343 = 343; //ao1000 答题开始
    int KT_344 = 344; //ao1000 答题结束
    int KT_345 = 345; //ao1000 手势发起状态数据
    int KT_346 = 346; //ao1000 手势模式下数据

    int KT_361 = 361; //ao1000 互动教学模式属性

    /**
     * Together with `KT_402`, `KT_452` and `KT_502`, these are the keytypes that
     * `ProductHelper.isInputEndpoint` treats as input endpoints.
     */
    int KT_201 = 201;
    int KT_202 = 202;
    int KT_203 = 203;
    int KT_204 = 204;
    int KT_300 = 300;

    int KT_401 = 401;           // 地暖
    int KT_402 = 402;           // 光感
    int KT_450 = 450;             // 全息风扇工作状态KEY
    int KT_451 = 451;             // 全息风扇模式KEY
    int KT_452 = 452;             // 全息风扇方向KEY
    int KT_501 = 501; //新风
    int KT_502 = 502;           //子舒新风
    int KT_223 = 223;             // 火警
    int KT_224 = 224;        //智能烟感-烟感;
    int KT_225 = 225;           //智能烟感-温感;
    int KT_601 = 601;
    int KT_602 = 602;
    int KT_1001 = 1001;
    int KT_603 = 603; // 空调
    int KT_604 = 604; // 空调工作模式
    int KT_1000 = 1000; //区域信息,添加设备时使用
    int KT_1011 = 1011; //地址,添加设备时使用
    int KT_101 = 101;
    int KT_102 = 102; // 设备绑定
    int KT_103 = 103; //设备病毒查杀
    int KT_104 = 104; //设备网关升级
    int KT_105 = 105; //设备云端升级
    int KT_106 = 106; //设备SD卡格式化
    int KT_690 = 690; // 环控设备联动传递K
    int KT_691 = 691; // 环控设备联动传递KEY
    int KT_801 = 801; // 地热
    int KT_804 = 804; // 多媒体广播

    int KT_810 = 810;
    int KT_811 = 811;
    int KT_812 = 812;

    int KT_900 = 900; //绑定平板的唯一标识
    int KT_901 = 901; //指令板天气同步
    int KT_903 = 903; //平板日光同步

    int KT_909 = 909; //安防模式
    int KT_910 = 910; //SDK判断设备版本号最高位是否为20

    int KT_911 = 911; //场景

    int KT_2001 = 2001;
    int KT_2002 = 2002;
    int KT_2003 = 2003;

    /**
     * 环境质量传感KT->301~306,设备型号:EL2003
     */
    int KT_PM = 301;
    int KT_VOC = 302;
    int KT_HCHO = 303;
    int KT_CO2 = 304;
    int KT_TEMP = 305;
    int KT_HUMI = 306;

    /////////////////////////////////////////
    ////// KEY
    /////////////////////////////////////////
    String KEY_401 = "401"; //ZN-WFI-C0203温控器暖通刷新
    /**
     * Key strings are matched against `CapacityInfo.getKey` and `ConfigItem` keys, not against
     * keytypes.
     */
    String KEY_451 = "451"; //ZN-FL-C0203温控器风机刷新
    String KEY_501 = "501"; //温控器新风刷新
    String KEY_610 = "610";
}
