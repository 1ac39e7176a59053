// Stand-in for the native password library behind JniUtils; its algorithm is this stand-in's own, not the library's.
/*
 * Door and lock password maths, in plain Java. Both passwords are time-slot codes: HMAC-SHA256
 * over the device and the slot number, cut to decimal digits the way HOTP (RFC 4226) does, so the
 * same inputs always give the same code and a device with the same secret and clock can check it.
 * The lock password changes every 3 minutes and the community door password every 10 minutes,
 * matching the expiry the share screens show. The third method reads a door device id out of a
 * scanned code.
 */
package com.smarthome.mili.mihome.publics.utils;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class JniUtils {

    private static final int LOCK_SLOT_SECONDS = 3 * 60;
    private static final int DOOR_SLOT_SECONDS = 10 * 60;
    private static final int PWD_DIGITS = 8;

    /**
     * Lock password for the slot holding nowSeconds (seconds since 1970). mac is the lock MAC
     * without colons (case ignored), pin the lock's PIN and key the shared dynamic-password key.
     * Returns "" when the MAC or time is missing.
     */
    public String mlDyncPwdGetpwdNowWith1970Timer(String mac, String pin, long nowSeconds, String key) {
        if (mac == null || mac.isEmpty() || nowSeconds <= 0) {
            return "";
        }
        String message = mac.toUpperCase() + "|" + (pin == null ? "" : pin) + "|" + (nowSeconds / LOCK_SLOT_SECONDS);
        return code(key == null ? "" : key, message);
    }

    /**
     * Community door password of the given kind (1 courier, 2 food delivery, 3 other) for the door
     * with this MAC, valid in the 10-minute slot holding nowSeconds. Returns "" when the MAC or time
     * is missing, which the caller shows as "could not get network time".
     */
    public String createCommunityShareQrcode(int shareType, String mac, long nowSeconds) {
        if (mac == null || mac.isEmpty() || nowSeconds <= 0) {
            return "";
        }
        return code(mac.toLowerCase(), shareType + "|" + (nowSeconds / DOOR_SLOT_SECONDS));
    }

    /**
     * Door device id from a scanned code: the number after "id=" (also "serverId=" or "deviceId=")
     * in a key=value text or URL, or the whole text when it is only digits; "" otherwise.
     */
    public String analysisServerIdFormScanStringValue(String scan) {
        if (scan == null) {
            return "";
        }
        String text = scan.trim();
        if (text.matches("\\d{1,18}")) {
            return text;
        }
        Matcher m = Pattern.compile("(?i)(?:^|[?&;\\s])(?:server_?id|device_?id|id)=(\\d{1,18})(?:$|[&;\\s])").matcher(text);
        return m.find() ? m.group(1) : "";
    }

    private static String code(String secret, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] keyBytes = secret.getBytes(StandardCharsets.UTF_8);
            mac.init(new SecretKeySpec(keyBytes.length == 0 ? new byte[1] : keyBytes, "HmacSHA256"));
            byte[] h = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            int offset = h[h.length - 1] & 0x0F;
            long bin = ((h[offset] & 0x7FL) << 24) | ((h[offset + 1] & 0xFFL) << 16)
                    | ((h[offset + 2] & 0xFFL) << 8) | (h[offset + 3] & 0xFFL);
            long mod = (long) Math.pow(10, PWD_DIGITS);
            return String.format("%0" + PWD_DIGITS + "d", bin % mod);
        } catch (Exception e) {
            return "";
        }
    }
}
