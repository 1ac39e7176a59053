/*
 * Builds, checks and parses device UUID strings of the form mac#crc for a gateway or mac#sub#crc
 * for a sub-device. The crc is characters 4 to 7 of the MD5 string of the preceding parts joined
 * without separators. toUuid strips colons and appends an upper-cased crc, and check only verifies
 * the crc. parse verifies it too, then splits the sub part into comm, sub MAC and channel and puts
 * colons back into the MACs. toString rebuilds the string from the parsed fields.
 */
package com.pritatec.milink.thing.helper;

import android.text.TextUtils;

import com.pritatec.util.MD5Utils;

import java.util.Locale;

/**
 * 设备UUID
 * <p>
 * UUID=[mac#CRC]或[mac#子设备部分#CRC]，CRC取MD5的第4到8位
 */
public class UuidInfo {

    /**
     * Holds the MAC with colons put back by insertColon.
     */
    private String gatewayMac;

    // 以下变量可能为NULL
    private Integer comm;
    private String subMac;
    private Integer channel;

    private UuidInfo() {

    }


    public String getGatewayMac() {
        return gatewayMac;
    }

    public String getSubMac() {
        return subMac;
    }

    public Integer getComm() {
        return comm;
    }

    public Integer getChannel() {
        return channel;
    }

    @Override
    public String toString() {

        // A null or empty subMac selects the gateway-only form.
        if (TextUtils.isEmpty(this.subMac)) {
            return toUuid(gatewayMac);
        } else {
            return toUuid(gatewayMac, comm, subMac, channel);
        }
    }

    /**
     * 验证UUID的格式和CRC
     *
     * @param uuid [UUID字符串]
     * @return 是否正确
     */
    public static boolean check(String uuid) {

        boolean result = false;

        // Two parts hash the MAC alone and three parts hash the first two joined; any other count
        // gives false.
        String[] parts = uuid.split("#");
        switch (parts.length) {
            case 2: {
                String mac = parts[0];
                String crc = parts[1];

                String hex = MD5Utils.toMD5String(mac);
                String expectedCrc = hex.substring(4, 8);

                // equals is case-sensitive, so the crc must match the case that toMD5String
                // returns.
                result = expectedCrc.equals(crc);
            }
            break;

            case 3: {
                String mac = parts[0] + parts[1];
                String crc = parts[2];

                String hex = MD5Utils.toMD5String(mac);
                String expectedCrc = hex.substring(4, 8);

                result = expectedCrc.equals(crc);
            }
            break;

            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * 解析UUID
     *
     * @param uuid [UUID字符串]
     * @return 解析结果，格式或CRC不正确时为null
     */
    public static UuidInfo parse(String uuid) {

        String[] parts = uuid.split("#");
        // A wrong part count or a crc mismatch returns null.
        if (parts.length == 2) {
            String mac = parts[0];
            String crc = parts[1];

            String hex = MD5Utils.toMD5String(mac);
            String expectedCrc = hex.substring(4, 8);
            if (expectedCrc.equals(crc)) {
                UuidInfo r = new UuidInfo();
                r.gatewayMac = UuidInfo.insertColon(parts[0]);
                return r;
            } else {
                return null;
            }

        } else if (parts.length == 3) {
            String mac = parts[0] + parts[1];
            String crc = parts[2];

            String hex = MD5Utils.toMD5String(mac);
            String expectedCrc = hex.substring(4, 8);
            if (expectedCrc.equals(crc)) {
                // The sub part must split on '.' into comm, sub MAC and channel; e.g. 1.AABBCC.2
                // gives 1, AA:BB:CC and 2. Fewer pieces throw ArrayIndexOutOfBoundsException, and
                // a non-numeric comm or channel throws NumberFormatException.
                String[] subParts = parts[1].split("\\.");

                UuidInfo r = new UuidInfo();
                r.gatewayMac = UuidInfo.insertColon(parts[0]);
                r.comm = Integer.parseInt(subParts[0]);
                r.subMac = UuidInfo.insertColon(subParts[1]);
                r.channel = Integer.parseInt(subParts[2]);


                return r;
            } else {
                return null;
            }

        } else {
            return null;
        }
    }

    /**
     * @param gatewayMac Gateway的MAC地址
     * @return mac#CRC
     */
    public static String toUuid(String gatewayMac) {

        // Colons are removed before hashing, so AA:BB:CC and AABBCC give the same UUID.
        String mac = gatewayMac.replace(":", "");
        String hex = MD5Utils.toMD5String(mac);
        // toUpperCase uses the default locale.
        String crc = hex.substring(4, 8).toUpperCase(Locale.getDefault());

        return mac + "#" + crc;
    }

    /**
     * @param gatewayMac Gateway的MAC地址
     * @param comm       协议
     * @param subMac     子设备MAC
     * @param channel    通道
     * @return mac#子设备部分#CRC
     */
    public static String toUuid(String gatewayMac, int comm, String subMac, int channel) {

        String gateway = gatewayMac.replace(":", "");

        String sub = comm + "." + subMac.replace(":", "") + "." + channel;

        String hex = MD5Utils.toMD5String(gateway + sub);
        String crc = hex.substring(4, 8).toUpperCase(Locale.getDefault());

        return gateway + "#" + sub + "#" + crc;
    }

    /**
     * 插入冒号
     *
     * @param mac MAC值
     * @return 带冒号的MAC
     */
    public static String insertColon(String mac) {

        // Odd-length strings are returned unchanged.
        if (mac.length() % 2 == 0) {
            StringBuilder sb = new StringBuilder(mac);
            int p = mac.length();
            // Inserts from the end so earlier positions do not shift; e.g. AABBCC gets ':' at 4
            // and then at 2, giving AA:BB:CC. Stopping at p = 2 keeps a colon off the front.
            while (p > 2) {
                p -= 2;
                sb.insert(p, ':');
            }
            mac = sb.toString();
        }

        return mac;
    }

}
