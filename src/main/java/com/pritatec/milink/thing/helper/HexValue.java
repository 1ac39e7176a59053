/*
 * Converts decimal strings to little-endian hex byte strings whose width is chosen by value type
 * or key type, and parses such hex back into a number.
 */
package com.pritatec.milink.thing.helper;

import com.pritatec.milink.thing.enums.ValType;
import com.pritatec.util.ByteUtils;

import java.math.BigInteger;

public final class HexValue {
    /**
     * 将数值转换成16进制的字符串
     */
    public static String toHexValue(Number value, int length){
        // Bytes are written lowest first and anything past length bytes is dropped; e.g. 4660
        // (0x1234) with length 2 gives bytes 0x34, 0x12, and -1 gives 0xFF, 0xFF.
        long mask = 0xFF;
        long lValue = value.longValue();
        byte[] data = new byte[length];
        for(int i = 0; i < length; ++i){
            data[i] = (byte) (lValue & mask);
            lValue >>= 8;
        }
        return ByteUtils.toHexString(data);
    }

    public static String toHexValueByValType(String value, int valType){
        if(valType == ValType.BYTE.value()) {
            byte data = Long.valueOf(value).byteValue();
            return toHexValue(data, 1);
        } else if(valType == ValType.SHORT.value() || valType == ValType.INT.value()) {
            long lValue = Long.parseLong(value);
            // The ValType number itself is used as the byte width here.
            return toHexValue(lValue, valType);
        } else if(valType == ValType.MULTI.value()) {
            // MULTI values are pipe-separated decimals, each cut to one byte, so "1|255|16" gives
            // 0x01, 0xFF, 0x10.
            String[] strAry = value.split("\\|");
            byte[] data = new byte[strAry.length];
            for(int i = 0; i < strAry.length; ++i) {
                data[i] = Integer.valueOf(strAry[i]).byteValue();
            }
            return ByteUtils.toHexString(data);
        }
        return value;
    }

    public static String toHexValueByKeyType(String value, int keyType){
        // Parsing happens first, so a non-numeric value throws even when the key type falls to the
        // default and the string would be returned unchanged.
        long lValue = Long.parseLong(value);
        switch (keyType) {
            case 601://自定义属性控制
            case 325:// 温度补偿
            case 4://设备所在地地理位置IA
                return toHexValue(lValue, 2);
            case 326:// 湿度补偿
            case 101://PM1.0 01 1字节，十进制（2.5以下）
            case 102://PM2.5 02 1字节，十进制（2.5以下）
            case 103://PM10 03 1字节，十进制（2.5以下）
            case 105://甲醛 05 1字节，十进制（mg/m3）
            case 20://告警状态
            case 21://电源状态
            case 22://防拆告警状态
            case 23://故障码
                return toHexValue(lValue, 1);
            case 104://VOC 04 2字节，十进制（百万分之）
                return toHexValue(lValue, 2);
            case 341://PM报警阈值
            case 343://Formaldehyde报警阈值
            case 344://CO2报警阈值
            case 345://温度变化率报警阈值
                return toHexValue(lValue, 2);
            case 342://VOC报警阈值
            case 346://湿度变化率报警阈值
                return toHexValue(lValue, 1);
            case 30://告警方式
            case 31://告警时最
            case 361://伴随铃声播放时间，单位：秒
                return toHexValue(lValue, 1);
            case 300: //环境监测周期, 以分钟为单位，2字节
            case 301: //PM2.5
            case 303: //甲醛
            case 304: //CO2
            case 305: //温度
                return toHexValue(lValue, 2);
            case 302: //VOC
            case 306: //湿度, 1字节，十进制
                return toHexValue(lValue, 1);
            default:
                return value;
        }
    }

    public static BigInteger fromHexValue(String hex) {
        // Every "HEX:" is stripped and byte pairs are reversed out of little-endian order, so
        // "HEX:3412" gives 4660; the digits carry no sign, so "FFFF" reads back as 65535, not -1.
        // An odd digit count makes substring throw.
        String resultHex = hex.replace("HEX:","");
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < resultHex.length(); i = i + 2){
            sb.insert(0, resultHex.substring(i, i + 2));
        }
        return new BigInteger(sb.toString(), 16);
    }
}
