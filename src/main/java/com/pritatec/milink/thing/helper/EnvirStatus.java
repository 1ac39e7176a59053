/*
 * Collects environment sensor readings, alarm and change thresholds and settings from endpoint
 * status entries that BaseStatus routes into setValue, which picks a field by key type and, for
 * some key types, by the full key. Reading getters return display text formatted by a MiUnit, each
 * paired with a unit symbol getter, while settings and thresholds come back as raw integers. Every
 * field starts at zero, so an unreported reading cannot be told apart from a reported zero. The
 * KEY_ constants are the capacity keys EndpointHelper uses to create the sensor endpoints.
 */
package com.pritatec.milink.thing.helper;

import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.enums.MiUnit;

import java.util.List;

/***
 * 环境传感器各种状态信息的集合
 */
public final class EnvirStatus extends BaseStatus {

    private int pm2_5;
    private int voc;
    private int hcho;
    private int co2;
    private int temp;
    private int humi;
    /***
     * 环境监测周期
     * 单位是分钟，bit31 = 1 开启自动监测
     * bit31 = 0 关闭自动监测
     */
    private int periodic;
    //伴随铃声播放时间，单位：秒
    private int ringDuration;

    /**
     * Filled in setValue by key types 341 to 344, with full keys 141 to 144 for alarm and 151 to
     * 154 for change thresholds; VOC and CO2 also accept 141 and 151, so under key types 342 and
     * 344 those keys set the VOC or CO2 thresholds, not the PM ones.
     */
    private int pmAlarmThreshold;
    private int vocAlarmThreshold;
    private int hchoAlarmThreshold;
    private int co2AlarmThreshold;

    private int pmChangedThreshold;
    private int vocChangedThreshold;
    private int hchoChangedThreshold;
    private int co2ChangedThreshold;
    //温度补偿，单位：x10，亦即补偿值放大了10倍，字节流形式为16进制，默认为0
    private int temperatureCompensation;
    //0.1精度湿度补偿，字节流形式为16进制，默认值为0
    private int humidityCompensation;

    /**
     * Capacity keys passed to ProductInfo.getCapacityInfo; KEY_PM2_5 is also matched against the
     * full key in setValue.
     */
    public static final String KEY_PM1_0 = "101";
    public static final String KEY_PM2_5 = "102";
    public static final String KEY_PM10 = "103";
    public static final String KEY_VOC = "104";
    public static final String KEY_HCHO = "105";
    public static final String KEY_CO2 = "106";
    public static final String KEY_TEMP = "107";
    public static final String KEY_HUMI = "108";

    public EnvirStatus() {
    }

    public String getPM2_5Value() {
        return MiUnit.UG_M3.toString(pm2_5);
    }

    public String getPM2_5Unit() {
        return MiUnit.UG_M3.getSymbol();
    }

    public String getVOCValue() {
        return MiUnit.LEVEL.toString(voc);
    }

    public String getVOCUnit() {
        return MiUnit.LEVEL.getSymbol();
    }

    public String getHCHOValue() {
        return MiUnit.UG_M3.toString(hcho);
    }

    public String getHCHOUnit() {
        return MiUnit.UG_M3.getSymbol();
    }

    public String getCO2Value() {
        return MiUnit.PPM.toString(co2);
    }

    public String getCO2Unit() {
        return MiUnit.PPM.getSymbol();
    }

    public String getTempValue() {
        // The cast to short reads the low 16 bits as signed, so a stored 65526 becomes -10 before
        // formatting.
        return MiUnit.CELSIUS20.toString((short) temp);
    }

    public String getTempUnit() {
        return MiUnit.CELSIUS20.getSymbol();
    }

    public String getHumiValue() {
        return MiUnit.PERCENT.toString(humi);
    }

    public String getHumiUnit() {
        return MiUnit.PERCENT.getSymbol();
    }

    /**
     * Per the field description, bit 31 flags automatic monitoring and the rest is the period in
     * minutes; the value is returned without splitting.
     */
    public int getPeriodic() {
        return periodic;
    }

    /***
     * 伴随铃声播放时间，单位：秒
     */
    public int getRingDuration() {
        return ringDuration;
    }

    public int getTemperatureCompensation() {
        return temperatureCompensation;
    }

    public int getHumidityCompensation() {
        return humidityCompensation;
    }

    /**
     * Deprecated aliases returning the same fields as the AlarmThreshold getters.
     */
    @Deprecated
    public int getPmThreshold() {
        return pmAlarmThreshold;
    }
    @Deprecated
    public int getVocThreshold() {
        return vocAlarmThreshold;
    }
    @Deprecated
    public int getHchoThreshold() {
        return hchoAlarmThreshold;
    }
    @Deprecated
    public int getCo2Threshold() {
        return co2AlarmThreshold;
    }

    public int getPmAlarmThreshold() {
        return pmAlarmThreshold;
    }

    public int getVocAlarmThreshold() {
        return vocAlarmThreshold;
    }

    public int getHchoAlarmThreshold() {
        return hchoAlarmThreshold;
    }

    public int getCo2AlarmThreshold() {
        return co2AlarmThreshold;
    }

    public int getPmChangedThreshold() {
        return pmChangedThreshold;
    }

    public int getVocChangedThreshold() {
        return vocChangedThreshold;
    }

    public int getHchoChangedThreshold() {
        return hchoChangedThreshold;
    }

    public int getCo2ChangedThreshold() {
        return co2ChangedThreshold;
    }

    /***
     * 设置一个Endpoint的状态项值
     */
    @Override
    public EnvirStatus setStatus(EndpointStatus status) {
        return (EnvirStatus) super.setStatus(status);
    }

    /***
     * 设置多个Endpoint的状态项
     */
    @Override
    public EnvirStatus setStatus(List<EndpointStatus> statusList) {
        return (EnvirStatus) super.setStatus(statusList);
    }

    @Override
    public EnvirStatus setStatus(String iotStatus) {
        return (EnvirStatus) super.setStatus(iotStatus);
    }


    @Override
    void setValue(int keyType, String fullKey, String value) {
        // The value is parsed before the key type is checked, so a non-numeric value throws
        // NumberFormatException even for key types that are then ignored.
        int intValue = Integer.valueOf(value);

        // Key type 301 counts as PM2.5 only when the full key is KEY_PM2_5; other full keys under
        // 301 are ignored.
        if(keyType == 301 && KEY_PM2_5.equals(fullKey)){
            pm2_5 = intValue;
        }else if(keyType == 302){
            voc = intValue;
        }else if(keyType == 303){
            hcho = intValue;
        }else if(keyType == 304){
            co2 = intValue;
        }else if(keyType == 305){
            temp = intValue;
        }else if(keyType == 306){
            humi = intValue;
        }else if(keyType == 300){
            periodic = intValue;
        }else if(keyType == 361){
            ringDuration = intValue;
        }else if(keyType == 325){
            temperatureCompensation = intValue;
        }else if(keyType == 326){
            humidityCompensation = intValue;
        }else if(keyType == 341){
            //PM报警阈值
            if("141".equals(fullKey)) pmAlarmThreshold = intValue;
            else if("151".equals(fullKey)) pmChangedThreshold = intValue;
        }else if(keyType == 342){
            //VOC报警阈值
            if("142".equals(fullKey) || "141".equals(fullKey)) vocAlarmThreshold = intValue;
            else if("152".equals(fullKey) || "151".equals(fullKey)) vocChangedThreshold = intValue;
        }else if(keyType == 343){
            //hcho报警阈值
            if("143".equals(fullKey)) hchoAlarmThreshold = intValue;
            else if("153".equals(fullKey)) hchoChangedThreshold = intValue;
        }else if(keyType == 344){
            //Co2报警阈值
            if("144".equals(fullKey) || "141".equals(fullKey)) co2AlarmThreshold = intValue;
            else if("154".equals(fullKey) || "151".equals(fullKey)) co2ChangedThreshold = intValue;
        }
    }
}
