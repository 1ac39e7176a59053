/*
 * Collects the status of a security device from endpoint status entries: BaseStatus routes each
 * entry to setValue, which picks a field by its key type and parses the decimal string value. A
 * packed state word under key type 10 carries the online state plus the power, tamper and fault
 * bytes, while key types 21 to 23 carry those three separately and take precedence over the packed
 * word. Fields a device never reports keep their defaults, 255 or -1, so callers must check for
 * these before using a value.
 */
package com.pritatec.milink.thing.helper;

import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.enums.DevStatus;

import java.util.List;

/**
 * 安防设备各种状态信息的集合，有些设备的某些状态项可能为空，即其类型的值为255，
 * 请注意处理该情况，
 */
public final class AlarmStatus extends BaseStatus {

    /***
     * 设备当前状态
     */
    private int devStatus = DevStatus.ONLINE.value();
    /***
     * 电源状态
     * 0xFF   不支持
     * 0      接电源
     * 1      使用电池
     * 2      电池电量过低
     */
    private int powerStatus = 255;
    /***
     * 防拆状态
     * 0xFF   不支持
     * 0      正常
     * 1      告警
     */
    private int tamperAlarm  = 255;
    /***
     * 故障码
     * 0xFF     不支持
     * 0                正常
     * 0X01 ~ 0X7F          对应绿灯产品故障码
     * 0X80 ~ 0XFF          对应红灯产品故障码
     */
    private int faultCode = 255;
    /***
     * 告警状态
     * 0 撤防状态
     * 1 出门布防
     * 2 在家布防
     */
    private int alertStatus = -1;
    /***
     * 告警状态
     * 0 正常
     * 1 告警
     */
    private int alarmStatus = -1;
    /***
     * 告警方式
     * BIT0       0代表震动，1代表警铃
     * BIT1       0代表关闭，1代表打开
     */
    private int alertMode  = -1;
    /***
     * 告警时间
     * 告警时长，单位：分钟
     */
    private int alarmDelay = -1;

    public AlarmStatus() { }

    /***
     * 设置一个Endpoint的状态项值
     */
    @Override
    public AlarmStatus setStatus(EndpointStatus status) {
        // Narrows the base return type to AlarmStatus so setStatus calls can be chained; the other
        // two overloads do the same.
        return (AlarmStatus) super.setStatus(status);
    }

    /***
     * 设置多个Endpoint的状态项
     */
    @Override
    public AlarmStatus setStatus(List<EndpointStatus> statusList) {
        return (AlarmStatus) super.setStatus(statusList);
    }

    @Override
    public AlarmStatus setStatus(String iotStatus) {
        return (AlarmStatus) super.setStatus(iotStatus);
    }

    /***
     * 设备当前状态
     */
    public int getDeviceStatus() {
        // Holds the low byte of the last key type 10 state word, or DevStatus.ONLINE's value
        // before any state word arrives.
        return devStatus;
    }

    /***
     * 电源状态
     * 0xFF   不支持
     * 0      接电源
     * 1      使用电池
     * 2      电池电量过低
     */
    public int getPowerStatus() {
        return powerStatus;
    }
    /***
     * 防拆状态
     * 0xFF   不支持
     * 0      正常
     * 1      告警
     */
    public int getTamperAlarm() {
        return tamperAlarm;
    }
    /***
     * 故障码
     * 0xFF     不支持
     * 0                正常
     * 0X01 ~ 0X7F          对应绿灯产品故障码
     * 0X80 ~ 0XFF          对应红灯产品故障码
     */
    public int getFaultCode() {
        return faultCode;
    }
    /***
     * 告警状态
     * 0 撤防状态
     * 1 出门布防
     * 2 在家布防
     */
    public int getAlertStatus() {
        return alertStatus;
    }
    /***
     * 告警状态
     * 0 正常
     * 1 告警
     */
    public int getAlarmStatus() {
        return alarmStatus;
    }
    /***
     * 告警方式
     * BIT0       0代表震动，1代表警铃
     * BIT1       0代表关闭，1代表打开
     */
    public int getAlertMode() {
        return alertMode;
    }
    /***
     * 告警时间
     * 告警时长，单位：分钟
     */
    public int getAlarmDelay() {
        return alarmDelay;
    }

    @Override
    void setValue(int keyType, String fullKey, String value) {
        // Key type 10 is the packed state word; key types not matched by any branch are ignored
        // and leave every field unchanged.
        if(keyType == 10){
            /***
             状态字
             B0 - B7      生命周期Endpoint的state值定义
             B8 - B15     电源状态
             B16 - B23    防拆状态
             B24 - B31    故障码
             */
            long state = Long.valueOf(value);
            // Example: value "50397697" is 0x03010201, giving devStatus 1, powerStatus 2,
            // tamperAlarm 1 and faultCode 3; Long.valueOf throws NumberFormatException on a
            // non-decimal value.
            this.devStatus = (int)(state & 0xFF);
            // The three bytes are copied only while the field still holds 255, so a value already
            // set by key types 21 to 23, or by an earlier state word, is kept; devStatus alone is
            // replaced on every state word.
            if(this.powerStatus == 255) {
                this.powerStatus = (int) ((state >> 8) & 0xFF);
            }
            if(this.tamperAlarm == 255) {
                this.tamperAlarm = (int) ((state >> 16) & 0xFF);
            }
            if(this.faultCode == 255) {
                this.faultCode = (int) ((state >> 24) & 0xFF);
            }
        }else if(keyType == 21){
            //电源状态
            this.powerStatus = Integer.valueOf(value);
        }else if(keyType == 22){
            //防拆告警状态
            this.tamperAlarm = Integer.valueOf(value);
        }else if(keyType == 23){
            //故障码
            this.faultCode = Integer.valueOf(value);
        }else if(keyType == 11){
            //当前告警状态
            this.alertStatus = Integer.valueOf(value);
        }else if(keyType == 20){
            //告警状态
            this.alarmStatus = Integer.valueOf(value);
        }else if(keyType == 30){
            //告警方式
            this.alertMode = Integer.valueOf(value);
        }else if(keyType == 31){
            //告警时最
            this.alarmDelay = Integer.valueOf(value);
        }
    }
}
