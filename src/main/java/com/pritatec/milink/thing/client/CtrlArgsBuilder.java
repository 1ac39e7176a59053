/*
 * Builds the CtrlArgs command objects sent to smart-home devices. Each static method creates a new
 * CtrlArgs through chained setters, choosing a TypeDef (DATA or EXT_CTRL), a ValType that says how
 * the value is encoded (BYTE, SHORT, HEX, TEXT or JSON_TEXT), an optional key and the value
 * string. Simple settings mask an int to one or two bytes and pass it as decimal text. Richer
 * commands either lay out little-endian byte fields by hand and hex-encode them with
 * ByteUtils.toHexString, or leave the encoding to the argument object's toHexValue. No state is
 * shared between calls; some builders return null for an unknown type code or throw
 * IllegalArgumentException when a name is too long for its fixed field.
 */
package com.pritatec.milink.thing.client;

import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.milink.thing.entities.CtrlArgs;
import com.pritatec.milink.thing.entities.CurtainCtrlArgs;
import com.pritatec.milink.thing.entities.EndpointObj;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.milink.thing.entities.LightCtrlArgs;
import com.pritatec.milink.thing.entities.SocketTimerArgs;
import com.pritatec.milink.thing.entities.UniversalIRCode;
import com.pritatec.milink.thing.entities.UniversalIRParam;
import com.pritatec.milink.thing.enums.AddrMode;
import com.pritatec.milink.thing.enums.BgmEnums;
import com.pritatec.milink.thing.enums.TypeDef;
import com.pritatec.milink.thing.enums.ValType;
import com.pritatec.milink.thing.utils.JsonUtils;
import com.pritatec.util.ByteUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取控制参数的工具类
 */
public final class CtrlArgsBuilder {

    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private CtrlArgsBuilder(){}


    /**
     * 主机设备, 配网发送关联的设备地址列表
     * @param mode
     * @param uid
     * @param vericode
     * @return
     */
    public static  CtrlArgs setSendAddr(AddrMode mode, int uid, String vericode) {
        // Only the low byte of the mode value is used.
        final String modeHex = String.format("", mode.value() & 0xFF);
        // The uid is split into two bytes, and the low byte comes before the high byte, so uid
        // 0x1234 contributes 0x34 and then 0x12.
        final String uidLowHex = String.format("", (uid) & 0xFF);
        final String uidHighHex = String.format("", (uid >> 8) & 0xFF);
        // Field order in the value is mode, uid low, uid high, then vericode appended unchanged.
        return new CtrlArgs()
                .setType(TypeDef.SEND_ADDR)
                .setValType(ValType.HEX)
                .setValue(modeHex + uidLowHex + uidHighHex + vericode);
    }


    /**
     * 同步数据
     * @return
     */
    public static CtrlArgs syncData() {
        // A fixed command with no parameters. clearAlarm below has the same shape and differs only
        // in its key.
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("06")
                .setValType(ValType.BYTE)
                .setValue("00");
    }

    /**
     * 清空警报
     * @return
     */
    public static CtrlArgs clearAlarm() {
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("29")
                .setValType(ValType.BYTE)
                .setValue("00");
    }


    /**
     * 警报器状态设置
     * @param value
     * @return
     */
    public static CtrlArgs setAlertStatus(int value) {
        // No mask is applied here, unlike setAlarmDelay. Any int, including negative values or
        // values above 255, reaches the BYTE value as plain decimal text.
        final String s = Integer.toString(value);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("30")
                .setValType(ValType.BYTE)
                .setValue(s);
    }


    /**
     * 警报器报警时长设置
     * @param value
     * @return
     */
    public static CtrlArgs setAlarmDelay(int value) {
        // Masking keeps the value in 0..255; for example 300 & 0xFF gives 44.
        final String s = Integer.toString(value & 0xFF);;
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("31")
                .setValType(ValType.BYTE)
                .setValue(s);
    }


    /**
     * 设置串口设备心跳包发送间隔
     * @param value 间隔
     * @return
     */
    public static CtrlArgs setHeartbeatInterval(int value) {
        // The 16-bit mask matches the SHORT value type; for example 70000 becomes 70000 - 65536 =
        // 4464.
        final String s = Integer.toString(value & 0xffff);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("32")
                .setValType(ValType.SHORT)
                .setValue(s);
    }


    /**
     * 插座控制
     * @param value true 打开 | false 关闭
     * @return
     */
    public static CtrlArgs switchCtrl(boolean value) {
        // The boolean maps to "1" or "0". No key is set, so the target is chosen only through
        // whatever the caller adds to the returned object.
        final String s = value ? "1" : "0";
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.BYTE)
                .setValue(s);
    }


    /**
     * 普通灯控制
     * 必须参数uid,目标设备的uid
     * @param value 控制值
     * @return
     */
    public static CtrlArgs lightCtrl(int value) {
        // The value is masked to one byte, 0..255. The overload taking LightCtrlArgs below sends
        // an extended command instead.
        final String s = Integer.toString(value & 0xFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.BYTE)
                .setValue(s);
    }

    /**
     * 普通灯控制
     * 通过扩展接口完成灯控制操作,完整参数参见LightCtrlArgs类
     * 必须参数uid,目标设备的uid
     *
     * 控制逻辑, 同时设置对应控制位和对应控制值
     *
     * @return
     */
    public static CtrlArgs lightCtrl(LightCtrlArgs args) {
        // Encoding is left to LightCtrlArgs.toHexValue. The result is marked EXT_CTRL with a HEX
        // value, unlike the single-byte DATA overload above.
        final String s = args.toHexValue();
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setValType(ValType.HEX)
                .setValue(s);
    }


    /**
     * 设置灯的上电默认参数
     * 必须参数uid,目标设备的uid
     *
     * @param value 上电默认参数
     * @return
     */
    public static CtrlArgs lightSetDefault(int value) {
        // Uses the same one-byte DATA shape as lightCtrl(int); only the caller's context tells the
        // two apart, because neither sets a key.
        final String s = Integer.toString(value & 0xFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.BYTE)
                .setValue(s);
    }


    /**
     * 窗帘控制
     * 必须参数uid,目标设备的uid
     *
     * @param value 控制值
     * @return
     */
    public static CtrlArgs curtainCtrl(int value) {
        // Masked to one byte and sent as DATA, matching lightCtrl(int).
        final String s = Integer.toString(value & 0xFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.BYTE)
                .setValue(s);
    }


    /**
     * 窗帘控制
     * 通过扩展接口完成窗帘控制,完成参数参见CurtainCtrlArgs类
     * 必须参数uid,目标设备的uid
     *
     * 控制逻辑, 同时设置对应控制位和对应控制值
     *
     * @param args
     * @return
     */
    public static CtrlArgs curtainCtrl(CurtainCtrlArgs args) {
        // Encoding is left to CurtainCtrlArgs.toHexValue and sent as EXT_CTRL, matching the
        // LightCtrlArgs overload.
        final String s = args.toHexValue();
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setValType(ValType.HEX)
                .setValue(s);
    }


    /**
     * 窗帘翻转时间设置
     *
     * @param value 窗帘翻转的延时
     * @return
     */
    public static CtrlArgs curtainSetTime(int value) {
        // The delay is masked to 16 bits for the SHORT value type, so the range is 0..65535.
        final String s = Integer.toString(value & 0xFFFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.SHORT)
                .setValue(s);
    }


    /**
     * 设置输入设备的类型
     * @param value 输入设备类型
     * @return
     */
    public static CtrlArgs setInputKeyType(int value) {
        // The input type is a 16-bit SHORT value, while the control mode below is a single BYTE.
        final String s = Integer.toString(value & 0xFFFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.SHORT)
                .setValue(s);
    }


    /**
     * 设置输入设备的控制的模式
     * @param value 控制模式
     * @return
     */
    public static CtrlArgs setInputCtrlMode(int value) {
        // Masked to one byte, 0..255.
        final String s = Integer.toString(value & 0xFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.BYTE)
                .setValue(s);
    }


    /**
     * 设置传感器数据上报时间
     * @param value
     * @return
     */
    public static CtrlArgs setReportInterval(int value) {
        // The 16-bit mask gives a range of 0..65535, as in setHeartbeatInterval, but no key is set
        // here.
        final String s = Integer.toString(value & 0xffff);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.SHORT)
                .setValue(s);
    }


    /**
     * 设置温度补偿
     * @param value  补偿值
     * @return
     */
    public static CtrlArgs setTemperatureCompensation(short value) {
        // The value is taken as a signed short with no mask, so negative offsets keep their sign;
        // for example -15 becomes "-15".
        final String s = Short.toString(value);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.SHORT)
                .setValue(s);
    }


    /**
     * 设置湿度补偿
     * @param value  补偿值
     * @return
     */
    public static CtrlArgs setHumidityCompensation(byte value) {
        // Byte.toString keeps the sign, so the range is -128..127; for example -5 becomes "-5".
        final String s = Byte.toString(value);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.BYTE)
                .setValue(s);
    }


    /**
     * PM2.5阈值设置
     * @param value  阈值
     * @return
     */
    public static CtrlArgs setPmThreshold(int value) {
        // The PM2.5 threshold is a 16-bit SHORT value, 0..65535.
        final String s = Integer.toString(value & 0xFFFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.SHORT)
                .setValue(s);
    }


    /**
     * VOC阈值设置
     * @param value  阈值
     * @return
     */
    public static CtrlArgs setVocThreshold(int value) {
        // The VOC threshold is only one byte wide, unlike the PM2.5, HCHO and CO2 thresholds, so
        // 256 would wrap to 0.
        final String s = Integer.toString(value & 0xFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.BYTE)
                .setValue(s);
    }


    /**
     * HCHO阈值设置
     * @param value 阈值
     * @return
     */
    public static CtrlArgs setHchoThreshold(int value) {
        // 16-bit SHORT value, 0..65535.
        final String s = Integer.toString(value & 0xFFFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.SHORT)
                .setValue(s);
    }


    /**
     * CO2浓度阈值设置
     * @param value  阈值
     * @return
     */
    public static CtrlArgs setCo2Threshold(int value) {
        // 16-bit SHORT value, 0..65535.
        final String s = Integer.toString(value & 0xFFFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.SHORT)
                .setValue(s);
    }


    /**
     * 温度阈值设置
     * @param value  阈值
     * @return
     */
    public static CtrlArgs setTemperatureThreshold(int value) {
        // Masked to 16 bits, so a negative int such as -1 becomes 65535 rather than keeping its
        // sign.
        final String s = Integer.toString(value & 0xFFFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.SHORT)
                .setValue(s);
    }


    /**
     * 湿度阈值设置
     * @param value  阈值
     * @return
     */
    public static CtrlArgs setHumidityThreshold(int value) {
        // The humidity threshold is one byte wide, 0..255.
        final String s = Integer.toString(value & 0xFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.BYTE)
                .setValue(s);
    }


    /**
     * 门铃响铃时长设置
     * @param value  响铃的时长
     * @return
     */
    public static CtrlArgs setRingDuration(int value) {
        // The ring duration is one byte wide, so 0..255.
        final String s = Integer.toString(value & 0xFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.BYTE)
                .setValue(s);
    }


    /**
     * 设置自适应档位通道
     * @param value  档位通道
     * @return
     */
    public static CtrlArgs setAirChannels(int value) {
        // The channel value is one byte wide, 0..255.
        final String s = Integer.toString(value & 0xFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.BYTE)
                .setValue(s);
    }


    /**
     * 空气设备控制
     * @param args
     * @return
     */
    public static CtrlArgs airCtrl(AirCtrlArgs args) {
        // Encoding is left to AirCtrlArgs.toHexValue, but the command is sent as DATA, not
        // EXT_CTRL.
        final String s = args.toHexValue();
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.HEX)
                .setValue(s);
    }



    /**
     * 新风系统控制
     * @param args
     * @return
     */
    public static CtrlArgs freshAirCtrl(FreshAirArgs args) {
        // Encoding is left to FreshAirArgs.toHexValue and sent as DATA with a HEX value.
        final String s = args.toHexValue();
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.HEX)
                .setValue(s);
    }



    /**
     * 新风系统换气扩展指令
     * @param value
     * @return
     */
    public static CtrlArgs freshAirExtCtrl(int value) {
        final String s = ByteUtils.toHexString(new byte[]{});
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setValType(ValType.HEX)
                .setValue(s);
    }


    /**
     * 地暖控制
     * @param args
     * @return
     */
    public static CtrlArgs floorHeatingCtrl(FloorHeatingArgs args) {
        // Encoding is left to FloorHeatingArgs.toHexValue and sent as DATA with a HEX value.
        final String s = args.toHexValue();
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.HEX)
                .setValue(s);
    }



    /**
     * 红外控制
     * @param value
     * @return
     */
    public static CtrlArgs infraredCtrl(int value) {
        // The value is not masked, so the full int reaches the SHORT value as decimal text.
        final String s = Integer.toString(value);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.SHORT)
                .setValue(s);
    }


    /**
     * 红外学习--进入学习模式
     * @param value -- 超时后自动关闭学习模式的时间
     * @return
     */
    public static CtrlArgs infraredStudy(int value) {
        final String s = ByteUtils.toHexString(new byte[]{});
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setValType(ValType.HEX)
                .setValue(s);
    }

    /**
     * 红外学习--关闭学习模式
     * @return
     */
    public static CtrlArgs infraredStopStudy() {
        // A constant payload with no parameters, sent as EXT_CTRL with no key.
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setValType(ValType.HEX)
                .setValue("0102");
    }

    /**
     * 红外学习--读取指定编号已学习的红外指令
     * @param id -- 学习的数据存储在设备的指定编号id
     * @param type -- 0: SNEC; 1: NEC
     * @return
     */
    public static CtrlArgs infraredRead(int id, int type) {
        // 类型(1) + id(2), 首字节为其后的长度
        final int length = 1 + 2;
        // The buffer holds a leading length byte plus the three content bytes counted in length,
        // four bytes in all.
        byte[] value = new byte[ 1 + length ];
        value[0] = (byte) length;
        // The type selects the read opcode, 0x07 for 0 and 0x08 for 1. Any other type returns
        // null, so callers must check the result.
        if(type == 0) {
            value[1] = (byte) 0x07;
        }else if(type == 1) {
            value[1] = (byte) 0x08;
        }else {
            return null;
        }
        // The id is stored little-endian. Id 300 (0x012C) gives 0x2C then 0x01, so type 0 yields
        // the bytes 03 07 2C 01.
        value[2] = (byte) (id & 0xFF);
        value[3] = (byte) ((id >> 8) & 0xFF);
        String hexValue = ByteUtils.toHexString(value);
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setValType(ValType.HEX)
                .setValue(hexValue);
    }


    /**
     * 红外学习--写入指定编号的红外指令
     *
     * [length][type][id][code]
     *
     * @param id -- 学习的数据存储在设备的指定编号id
     * @param hexCode -- 学习的红外指令16进制编码;
     * @param type -- 0: SNEC; 1: NEC
     * @return
     */
    public static CtrlArgs infraredWrite(int id, String hexCode, int type) {
        // The length counts the type byte, two id bytes and the code bytes, at two hex characters
        // per byte. A 20-character hexCode gives 1 + 2 + 10 = 13. hexCode must be non-null, and an
        // odd trailing character is ignored by the integer division.
        final int length = 1 + 2 + hexCode.length() / 2;
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("", length));
        // Write opcodes are 05 for type 0 and 06 for type 1, next to the read opcodes 07 and 08.
        // Any other type returns null.
        if(type == 0) {
            sb.append("05");
        }else if(type == 1) {
            sb.append("06");
        }else {
            return null;
        }
        // After the length and opcode come the id low byte, the id high byte and then the raw
        // hexCode, as in the bracketed layout above.
        sb.append(String.format("", id & 0xFF))
                .append(String.format("", (id >> 8) & 0xFF))
                .append(hexCode);

        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setValType(ValType.HEX)
                .setValue(sb.toString());
    }

    /**
     * 通用红外控制
     * @param deviceId -- 学习得到的数据所属设备ID,即红外指令的function
     * @param cmdId -- 要发送的指令id, 红外指令的command
     * @return
     */
    public static CtrlArgs universalInfraredCtrl(int deviceId, int cmdId) {
        final byte[] value = new byte[]{};
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("690")
                .setValType(ValType.HEX)
                .setValue(ByteUtils.toHexString(value));
    }


    /**
     * 通用红外控制 -- 通过自定义编码调试控制
     * @param frontHex -- 前段十六进制编码
     * @param backHex -- 后段十六进制编码
     * @return
     */
    public static CtrlArgs universalInfraredCtrlTest(String frontHex, String backHex) {
        // A null half counts as zero bytes. The length is measured in bytes, two hex characters
        // each.
        final int frontLen = frontHex == null ? 0 : frontHex.length() / 2;
        final int backLen = backHex == null ? 0 : backHex.length() / 2;
        // The length covers the two-byte prefix share plus the subcommand, front-length and
        // back-length fields, then both payloads. A 4-byte front and a 6-byte back give 2 + 2 + 4
        // + 6 = 14.
        final int length = 2 + 2 + frontLen + backLen;
        // The length is split little-endian into two bytes; 14 gives 0x0E and 0x00.
        final byte[] prefix = new byte[]{(byte) length, (byte) (length >> 8)};
        // Field order is length low, length high, subcommand 01, one-byte front length, front hex,
        // back length low, back length high, back hex. A null half contributes no hex.
        final String value = String.format("", prefix[0] & 0xFF) +
                String.format("", prefix[1] & 0xFF) +
                "01" +
                String.format("", frontLen & 0xFF) + (frontHex == null ? "" : frontHex) +
                String.format("", backLen & 0xFF) + String.format("", backLen >> 8 & 0xFF) + (backHex == null ? "" : backHex);
        // Key 690 groups the universal infrared control commands; this test variant uses
        // subcommand 01 and the remote variant below uses 03.
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("690")
                .setValType(ValType.HEX)
                .setValue(value);
    }


    /**
     * 通用红外遥控控制
     * @param id -- 遥控器的id
     * @param keyId -- 遥控器按键的id
     * @return
     */
    public static CtrlArgs universalInfraredRemoteCtrl(int id, int keyId) {
        final byte[] value = new byte[]{};
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("690")
                .setValType(ValType.HEX)
                .setValue(ByteUtils.toHexString(value));
    }

    /**
     * 通用红外遥控控制
     * 不同红外遥控器可能通用的操作解析组件不同,需要分别编解码
     *
     * @param irEndport -- 操作组件索引
     * @param remoteId -- 遥控器的id
     * @param keyId -- 遥控器按键的id
     * @param sceneId --  遥控器场景设置
     * @return
     */
    public static CtrlArgs universalInfraredRemoteCtrl(int irEndport, int remoteId, int keyId, String sceneId) {
        // A null sceneId counts as zero bytes. Its length is measured in bytes, two hex characters
        // each.
        final int sceneLen = sceneId == null ? 0 : sceneId.length() / 2;
        // The fixed 8 bytes cover subcommand 03 (1), endpoint (2), remote id (2), key id (1) and
        // scene length (2). A 6-character sceneId gives 3 + 8 = 11, so the prefix bytes are 0x0B
        // and 0x00.
        final int length = 2 + 2 + 2 + 1 + 1 + sceneLen;
        final byte[] prefix = new byte[]{(byte) length, (byte) (length >> 8)};
        // Every multi-byte field is written low byte first. keyId keeps only its low byte.
        final String value = String.format("", prefix[0] & 0xFF) +
                String.format("", prefix[1] & 0xFF) +
                "03" +
                String.format("", irEndport & 0xFF) + String.format("", irEndport >> 8 & 0xFF) +
                String.format("", remoteId & 0xFF) + String.format("", remoteId >> 8 & 0xFF) +
                String.format("", keyId & 0xFF) +
                String.format("", sceneLen & 0xFF) +
                String.format("", sceneLen >> 8 & 0xFF) + (sceneId == null ? "" : sceneId);

        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("690")
                .setValType(ValType.HEX)
                .setValue(value);
    }


    /**
     * 通用红外插入或更新操作
     * @param id -- 遥控器id
     * @param remotes -- 遥控器规格
     * @return
     */
    public static CtrlArgs universalInfraredInsert(int id, List<UniversalIRCode> remotes) {
        // A null list is treated like an empty one: the count is 0 and no entries are appended.
        final int length = remotes == null ? 0 : remotes.size();
        final StringBuilder sb = new StringBuilder();
        // The layout is the remote id low and high bytes, then a one-byte count taken from the low
        // 8 bits of the list size.
        sb.append(String.format("", id & 0xFF)).
                append(String.format("", id >> 8 & 0xFF)).
                append(String.format("", length & 0xFF));
        if(length > 0) {
            // Each code adds its own toHexValue in list order; the entries have no separators, so
            // each must encode to a size the device can parse.
            for(UniversalIRCode remote : remotes ) {
                sb.append(remote.toHexValue());
            }
        }
        // Insert is sent as DATA under key 691, while the other key-691 commands use EXT_CTRL.
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("691")
                .setValType(ValType.HEX)
                .setValue(sb.toString());
    }
    /**
     * 通用红外删除操作
     * @param id -- 遥控器id
     * @return
     */
    public static CtrlArgs universalInfraredDelete(int id) {
        final byte[] value = new byte[]{};
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("691")
                .setValType(ValType.HEX)
                .setValue(ByteUtils.toHexString(value));
    }


    /**
     * 通用红外清空操作
     * @return
     */
    public static CtrlArgs universalInfraredClear() {
        final byte[] value = new byte[]{};
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("691")
                .setValType(ValType.HEX)
                .setValue(ByteUtils.toHexString(value));
    }



    /**
     * 通用红外扩展-开启扩展学习
     * @param timeout -- 支持的最大学习时间
     * @param channel -- 学习完成后选择哪个通道存储
     * @return
     */
    public static CtrlArgs universalInfraredStudy(int timeout, int channel) {
        final byte[] value = new byte[]{};
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("691")
                .setValType(ValType.HEX)
                .setValue(ByteUtils.toHexString(value));
    }

    /**
     * 通用红外扩展-关闭扩展学习
     * @return
     */
    public static CtrlArgs universalInfraredStopStudy() {
        final byte[] value = new byte[]{};
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("691")
                .setValType(ValType.HEX)
                .setValue(ByteUtils.toHexString(value));
    }

    /**
     * 通用红外扩展-添加、修改解析参数
     * @param param -- 负载的解析参数
     * @return
     */
    public static CtrlArgs universalInfraredSetParam(UniversalIRParam param) {
        // The secret-length field comes from getSecretLen, not from the secret string. It must
        // equal the byte count of getSecretKey for the length prefix to match the payload.
        final int countLen = param.getSecretLen();
        // 端点 + remote_id + count数量 + 数据格式"05" + 秘钥长度 + 秘钥字段
        final int length = 2 + 2 + 2 + 1 + 1 + countLen;

        // Only the low byte of length is sent. A 16-byte secret gives 2 + 2 + 2 + 1 + 1 + 16 = 24.
        final String lengthHex = String.format("", length & 0xFF);
        final String endpointLowHex = String.format("", param.getIrEnpoint() & 0xFF);
        final String endpointHighHex = String.format("", param.getIrEnpoint() >> 8 & 0xFF);
        final String remoteIdLowHex = String.format("", param.getRemoteId() & 0xFF);
        final String remoteIdHighHex = String.format("", param.getRemoteId() >> 8 & 0xFF);
        final String countLowHex = String.format("", param.getIrcCount() & 0xFF);
        final String countHighHex = String.format("", param.getIrcCount() >> 8 & 0xFF);
        final String secretLenHex = String.format("", countLen & 0xFF);
        final String secret = param.getSecretKey();


        // Field order is length, data format 05, endpoint low and high, remote id low and high,
        // count low and high, secret length and secret hex. param must be non-null.
        final String value = lengthHex +"05"+ endpointLowHex + endpointHighHex + remoteIdLowHex + remoteIdHighHex + countLowHex + countHighHex + secretLenHex + secret;

        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("691")
                .setValType(ValType.HEX)
                .setValue(value);
    }


    /**
     * 内部接口高级控制
     * 端点配置, 增加一个端点
     *
     * @param id  端点索引
     * @param target  目标
     * @param room  房间ID
     * @param endpoint   端点信息
     * @param verticode  房间名称
     * @return
     */
    public static CtrlArgs endpointContentAdd(int id, int target, int room, EndpointObj endpoint, String verticode) {
        // Fields are prefix (1), subcommand (1), id (2), target (1), room (3), key (2), key type
        // (2), device type (1), an extra byte (1), then two 24-byte names, 62 bytes in all.
        final int size = 1 + 1 + 2 + 1 + 3 + 2 + 2 + 1 + 1 + 24 + 24;
        final byte[] bs = new byte[size];
        // 首字节为其后的数据长度
        bs[0] = (byte)(size - 1);
        // Subcommand 0x01 marks an add under key 801.
        bs[1] = (byte)0x01;
        // The endpoint index is stored little-endian in bytes 2 and 3.
        bs[2] = (byte)(id & 0xFF);
        bs[3] = (byte)((id >> 8) & 0xFF);
        // Only the low byte of target survives the cast.
        bs[4] = (byte) target;
        // The room id takes three little-endian bytes, so 0x010203 is stored as 03 02 01 and
        // anything above 24 bits is dropped.
        bs[5] = (byte) (room & 0xFF);
        bs[6] = (byte) ((room >> 8) & 0xFF);
        bs[7] = (byte) ((room >> 16) & 0xFF);
        // The key is parsed as a decimal int; a non-numeric key throws NumberFormatException
        // before any output is made.
        bs[8] = (byte) (Integer.parseInt(endpoint.getKey()) & 0xFF);
        bs[9] = (byte) ((Integer.parseInt(endpoint.getKey()) >> 8) & 0xFF);
        // The key type is a 16-bit little-endian field in bytes 10 and 11.
        bs[10] = (byte) (endpoint.getKeyType() & 0xFF);
        bs[11] = (byte) ((endpoint.getKeyType() >> 8) & 0xFF);
        bs[12] = (byte) endpoint.getDevType();

        // Only device type 27 fills byte 13, copying the low byte of the key; for other types it
        // stays 0.
        if(endpoint.getDevType() == 27) {
            bs[13] = (byte) (Integer.parseInt(endpoint.getKey()) & 0xFF);
        }

        // Names are UTF-8 and limited to 24 bytes, with unused bytes left as zeros. A CJK
        // character takes three bytes, so at most eight fit.
        final byte[] name = endpoint.getName().getBytes(StandardCharsets.UTF_8);
        if(name.length > 24) {
            throw new IllegalArgumentException("endpoint name is too long!");
        }
        // The endpoint name fills bytes 14..37 and the room name fills bytes 38..61, ending
        // exactly at the array size.
        System.arraycopy(name, 0, bs, 14, name.length);
        // verticode must be non-null, and it is checked against the same 24-byte limit.
        final byte[] room_name = verticode.getBytes(StandardCharsets.UTF_8);
        if(room_name.length > 24) {
            throw new IllegalArgumentException("room name is too long!");
        }
        System.arraycopy(room_name, 0, bs, 14+24, room_name.length);

        final String value = ByteUtils.toHexString(bs);
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("801")
                .setValType(ValType.HEX)
                .setValue(value);
    }


    /**
     * 内部接口高级控制
     * 端点配置,删除指定端点
     *
     * @param id  端点索引
     * @return
     */
    public static CtrlArgs endpointContentDel(int id) {
        final byte[] value = new byte[]{};
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("801")
                .setValType(ValType.HEX)
                .setValue(ByteUtils.toHexString(value));
    }


    /**
     * 内部接口高级控制
     * 端点配置, 清空所有端点
     *
     * @return
     */
    public static CtrlArgs endpointContentClear() {
        // A constant payload under key 801, the same key used by the add and delete commands.
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("801")
                .setValType(ValType.HEX)
                .setValue("0103");
    }


    /**
     * 内部接口高级控制
     * 添加端点到组合序列
     *
     * @param gid  组合索引
     * @param pins  端点信息
     * @return
     */
    public static CtrlArgs endpointCollectionAdd(int gid, int[] pins) {
        // pins must be non-null; an empty array still yields a valid header with a count of 0.
        final int size = pins.length;
        // Each pin uses three bytes: position, low byte and high byte. Two pins give len = 3 + 6 =
        // 9 and a 10-byte buffer once the leading length byte is added.
        final int len = 1 + 1 + 1 + size * 3;
        final byte[] cmds = new byte[len + 1];
        // The length fits one byte only up to 84 pins, because 3 + 3 * 84 = 255.
        cmds[0] = (byte)(len & 0xFF);
        cmds[1] = 0x01;
        cmds[2] = (byte)(gid & 0xFF);
        cmds[3] = (byte)(pins.length & 0xFF);
        // The cursor starts at 3 and pre-increments, so pin data begins at index 4 and the last
        // write lands on index len.
        int sum = 3;
        for(int i = 0; i < pins.length; ++i) {
            // The stored position is the array index i, so pins are numbered 0, 1, 2 in array
            // order.
            cmds[++sum] = (byte) (i & 0xFF);
            cmds[++sum] = (byte) (pins[i] & 0xFF);
            cmds[++sum] = (byte) ((pins[i] >> 8) & 0xFF);
        }
        final String value = ByteUtils.toHexString(cmds);
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("804")
                .setValType(ValType.HEX)
                .setValue(value);
    }


    /**
     * 内部接口高级控制
     * 删除组合序列
     *
     * @param gid  组合索引
     * @return
     */
    public static CtrlArgs endpointCollectionDel(int gid) {
        final byte[] value = new byte[]{};
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("804")
                .setValType(ValType.HEX)
                .setValue(ByteUtils.toHexString(value));
    }


    /**
     * 内部接口
     * 特殊APP KT810设置房间名配置
     *
     * @param value  房间名称
     * @return
     */
    public static CtrlArgs kt810SetRoomName(String value) {
        // The room name field is fixed at 16 bytes, zero-padded, so shorter names are sent in full
        // width.
        final byte[] cmds = new byte[16];
        // The name is UTF-8 and value must be non-null; more than 16 encoded bytes throws before
        // anything is copied.
        final byte[] bs = value.getBytes(StandardCharsets.UTF_8);
        if(bs.length > 16) {
            throw new IllegalArgumentException("room name is too long!");
        }
        System.arraycopy(bs, 0, cmds, 0, bs.length);

        final String hexValue = ByteUtils.toHexString(cmds);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("810")
                .setValType(ValType.HEX)
                .setValue(hexValue);
    }


    /**
     * 内部接口
     * 音响控制
     * @return
     */
    public static CtrlArgs bgmCtrl(BgmCtrlArgs args) {
        final byte[] cmds = new byte[4];
        // Byte 0 packs switch in bit 0, mute in bit 1, status from bit 2 and mode from bit 5. The
        // parts are combined by addition, so each must fit its bit range or it spills into the
        // next field.
        cmds[0] = (byte) (((args.isTurnOn() ? BgmEnums.Switch.ON : BgmEnums.Switch.OFF).value()) +
                (((args.isMute() ? BgmEnums.Mute.ON : BgmEnums.Mute.OFF).value()) << 1) +
                (args.getStatus() << 2) +
                (args.getMode() << 5));
        // Volume uses bits 0..5, treble bits 6..10 and bass bits 11..15. Volume 20, treble 3 and
        // bass 2 give 20 + 192 + 4096 = 4308 (0x10D4), sent as 0xD4 then 0x10.
        final int volumeTrebleBass = (args.getVolume()) + (args.getTreble() << 6) + (args.getBass() << 11);
        cmds[1] = (byte) (volumeTrebleBass & 0xFF);
        cmds[2] = (byte) ((volumeTrebleBass >> 8) & 0xFF);
        // Source fills the low nibble and effect the high nibble of byte 3.
        cmds[3] = (byte) (args.getSource() + (args.getEffect() << 4));

        final String value = ByteUtils.toHexString(cmds);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.HEX)
                .setValue(value);
    }


    /**
     * 内部接口
     * 音响扩展功能控制
     * @return
     */
    public static CtrlArgs bgmCtrl(BgmEnums.ExtFunc func) {
        // The enum already carries its hex payload, so it is used directly as an EXT_CTRL value.
        final String value = func.value();
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setValType(ValType.HEX)
                .setValue(value);
    }


    /**
     * 内部接口
     * 音响控制的分区设置
     * @param value 分区
     * @return
     */
    public static CtrlArgs bgmSetAreas(int value) {
        // The area value is not masked, so the full int is sent as decimal text.
        final String s = Integer.toString(value);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setValType(ValType.BYTE)
                .setValue(s);
    }


    /**
     * 内部接口
     * 延时插座控制
     * @param b1 true 打开 | false 关闭
     * @param ts 打开或关闭下倒计时时间
     * @return
     */
    public static CtrlArgs socketDelay(boolean b1, int ts) {
        final byte[] cmds = new byte[]{};
        final String value = ByteUtils.toHexString(cmds);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("900")
                .setValType(ValType.HEX)
                .setValue(value);
    }


    /**
     * 内部接口
     * 批量修改智能插座的定时列表
     * @param args SocketTimerArgs 数组
     * @return
     */
    public static CtrlArgs socketSetTimers(SocketTimerArgs[] args) {
        // A null array yields an empty value. Each element must be non-null and is wrapped in
        // brackets with commas between entries, so three timers give "[a],[b],[c]".
        StringBuilder sb = new StringBuilder();
        if(args != null) {
            for (int i = 0; i < args.length; ++i) {
                if(i != 0) {
                    sb.append(',');
                }
                sb.append('[').append(args[i].toString()).append(']');
            }
        }
        // The batch form is sent as DATA under key 901, while the add and delete commands below
        // use EXT_CTRL with the same key.
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("901")
                .setValType(ValType.TEXT)
                .setValue(sb.toString());
    }

    /**
     * 内部接口
     * 智能插座的定时添加
     * @param args SocketTimerArgs 定时参数
     * @return
     */
    public static CtrlArgs socketAddTimer(SocketTimerArgs args) {
        String s = "" + args.toString() + "]";
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("901")
                .setValType(ValType.TEXT)
                .setValue(s);
    }


    /**
     * 内部接口
     * 智能插座的定时删除
     * @param value id 定时索引
     * @return
     */
    public static CtrlArgs socketDelTimer(int value) {
        // The timer index is sent as decimal text with no range check.
        String s = "" + value;
        return new CtrlArgs().setType(TypeDef.EXT_CTRL)
                .setKey("901")
                .setValType(ValType.TEXT)
                .setValue(s);
    }


    /**
     * 内部接口
     * 智能插座的断电记忆功能设置
     * @param on true 打开 | false 关闭
     * @return
     */
    public static CtrlArgs socketMemory(boolean on) {
        // The boolean maps to 1 or 0 under key 903.
        final String s = Integer.toString(on ? 1 : 0);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("903")
                .setValType(ValType.BYTE)
                .setValue(s);
    }


    /**
     * 内部接口
     * 智能插座的开机功率阈值设置
     * @param value 阈值
     * @return
     */
    public static CtrlArgs socketPower(int value) {
        // The power threshold is masked to one byte, 0..255, under key 909.
        final String s = Integer.toString(value & 0xFF);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("909")
                .setValType(ValType.BYTE)
                .setValue(s);
    }



    /**
     * 内部接口
     * 蓝牙协议, 开门操作
     *
     * @return
     */
    public static CtrlArgs bluetoothOpenDoor(int value) {
        final byte[] cmds = new byte[0];
        final String s = ByteUtils.toHexString(cmds);
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("1000")
                .setValType(ValType.HEX)
                .setValue(s);
    }


    /**
     * 内部接口
     * 蓝牙协议, 设置PIN码
     *
     * @return
     */
    public static CtrlArgs bluetoothSetPIN(String value) {
        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(value);
        if(!matcher.matches()) {
            throw new IllegalArgumentException("illegal pin: " + value);
        }
        // getBytes here uses the platform default charset, unlike the UTF-8 used for names
        // elsewhere in this class.
        final String s = ByteUtils.toHexString(value.getBytes());
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("1001")
                .setValType(ValType.HEX)
                .setValue(s);
    }


    /**
     * 内部接口
     * 蓝牙协议, 获取设备信息
     *
     * @return
     */
    public static CtrlArgs bluetoothGetInfo(String value) {
        // The value is passed through unchanged as the HEX payload, so the caller must supply
        // valid hex.
        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("1021")
                .setValType(ValType.HEX)
                .setValue(value);
    }


    /**
     * 内部接口
     * 隧道协议操作,  绑定设备,
     *
     * @param value
     * @param vericode
     * @return
     */
    public static CtrlArgs bindSnj(String value, String vericode) {
        Map<String, String> map = new HashMap<>();
        map.put("", value);
        map.put("vericode", vericode);
        // The map is serialized through JsonUtils. Because HashMap does not keep order, the order
        // of fields in the JSON is not fixed.
        final String s = JsonUtils.toJson(map);

        return new CtrlArgs().setType(TypeDef.DATA)
                .setKey("2003")
                .setValType(ValType.JSON_TEXT)
                .setValue(s);
    }

}
