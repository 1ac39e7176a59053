/*
 * Static helpers for the HTTPS layer: whole-string regex checks for input fields, MD5 and
 * HMAC-SHA1 digests with a hand-written Base64 encoder, date text parsing and display, and money
 * formatting. hmacSHA1Encrypt passes its raw digest to base64Encode(byte[]). The password helpers
 * build on md5, and passwordMD5 mixes in the app secret from MLConfig. getSimpleDate relies on
 * stringToDate, which picks a date pattern from the separators found in the text. No method keeps
 * state between calls.
 */
package com.pritatec.milink.https.util;

import com.pritatec.milink.https.MLConfig;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * @类描述：字符串处理工具类
 */

public class StringUtils {

    public static boolean isEmpty(String input) {
        // Only null and the zero-length string count as empty; a string of spaces is not empty.
        return input == null || "".equals(input);
    }

    /**
     * 返回 unix时间戳，单位是秒
     */
    public static String getUnixTimeStamp() {
        // Integer division drops the milliseconds, so 1700000000999 ms gives "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /**
     * 手机号码正则表达式
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        boolean isValid = false;
        // matches() requires the whole input to fit, so this accepts exactly 11 digits whose first
        // digit is 1, with no plus sign, spaces or dashes.
        String expression = "[1][0-9]{10}";
        CharSequence inputStr = phoneNumber;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 纯数字的正则表达式
     */
    public static boolean isNumberDecimal(String number) {
        try {
            // Any text Double.parseDouble accepts passes, including "1e3", "NaN" and text with
            // surrounding whitespace; null or unparseable input is caught, printed and reported as
            // false.
            Double.parseDouble(number);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 密码正则表达式
     */
    public static boolean isPassword(String passWord) {
        boolean isValid = false;
        // Accepts 6 to 12 ASCII letters or digits and nothing else.
        String expression = "[A-Za-z0-9]{6,12}";
        CharSequence inputStr = passWord;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    public static boolean isIdNumber(String idNumber) {
        boolean isValid = false;
        // Accepts 18 characters: six digits not starting with 0, a four-digit year not starting
        // with 0, two month digits, two day digits, three digits, then a digit or uppercase X;
        // lowercase x fails.
        String idCardPattern = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$";
        Pattern pattern = Pattern.compile(idCardPattern);
        Matcher matcher = pattern.matcher(idNumber);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 商品名称的正则表达式
     */
    public static boolean isItemName(String name) {
        boolean isValid = false;
        String expression = "[A-Za-z0-9]{4,10}";
        CharSequence inputStr = name;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 邮箱的正则表达式
     */
    public static boolean isEmail(String email) {
        boolean isValid = false;
        String expression = "^\\s*\\w+(?:\\.?[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 昵称的正则表达式
     */
    public static boolean isNickName(String nickName) {
        boolean isValid = false;
        // Accepts 1 to 10 characters drawn from the basic CJK range, spaces, ASCII letters and
        // digits.
        String expression = "[\\u4e00-\\u9fa5 a-zA-Z0-9]{1,10}";
        CharSequence inputStr = nickName;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 车牌号码的正则表达式
     */
    public static boolean isCarNo(String carNo) {
        boolean isValid = false;
        // Accepts exactly seven characters: one Chinese character, one uppercase letter, then five
        // uppercase letters, digits or underscores.
        String expression = "^[\\u4e00-\\u9fa5][A-Z][A-Z_0-9]{5}$";
        CharSequence inputStr = carNo;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * ps: 使用sha1加密，结果会包含特殊字符，需要使用 base64Encode 进行转换
     * @param encryptKey the key
     * @param encryptText the text to sign
     */
    public static String hmacSHA1Encrypt(String encryptKey, String encryptText) throws Exception {
        // Key and text are both UTF-8 encoded. The 20-byte SHA-1 HMAC leaves two bytes over after
        // six full groups, so base64Encode returns 28 characters ending in one '='.
        byte[] keyBytes = encryptKey.getBytes(StandardCharsets.UTF_8);
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(encryptText.getBytes(StandardCharsets.UTF_8));
        return new String(StringUtils.base64Encode(rawHmac).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * base64编码
     */
    public static String base64Encode(String text) {
        return base64Encode(text.getBytes(StandardCharsets.UTF_8));
    }

    private static final char[] legalChars = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz" + "0123456789" + "+/").toCharArray();

    /**
     * base64编码，每输出15组字符插入一个空格
     */
    public static String base64Encode(byte[] data) {
        int start = 0;
        int len = data.length;
        StringBuilder buf = new StringBuilder(data.length * 3 / 2);
        int end = len - 3;
        int i = start;
        int n = 0;

        // Each pass packs three bytes into a 24-bit int and emits four 6-bit indexes into
        // legalChars. For example, "Man" (77, 97, 110) gives 0x4D616E and "TWFu".
        while (i <= end) {
            int d = ((((int) data[i]) & 0x0ff) << 16) | ((((int) data[i + 1]) & 0x0ff) << 8)
                    | (((int) data[i + 2]) & 0x0ff);
            buf.append(legalChars[(d >> 18) & 63]);
            buf.append(legalChars[(d >> 12) & 63]);
            buf.append(legalChars[(d >> 6) & 63]);
            buf.append(legalChars[d & 63]);
            i += 3;
            // After every 15th group (60 characters) a space is appended, even when no data
            // follows it.
            if (n++ >= 14) {
                n = 0;
                buf.append(" ");
            }
        }

        // Leftover bytes get standard padding: two bytes give three characters plus '=', and one
        // byte gives two characters plus "==". Empty input skips the loop and both branches and
        // yields "".
        if (i == start + len - 2) {
            int d = ((((int) data[i]) & 0x0ff) << 16) | ((((int) data[i + 1]) & 255) << 8);
            buf.append(legalChars[(d >> 18) & 63]);
            buf.append(legalChars[(d >> 12) & 63]);
            buf.append(legalChars[(d >> 6) & 63]);
            buf.append("=");
        } else if (i == start + len - 1) {
            int d = (((int) data[i]) & 0x0ff) << 16;
            buf.append(legalChars[(d >> 18) & 63]);
            buf.append(legalChars[(d >> 12) & 63]);
            buf.append("==");
        }

        return buf.toString();
    }

    /**
     * 以 AppSecret + "|" + random 计算MD5
     */
    public static String passwordMD5(String random) {
        // The result is lowercase hex, unlike passwordMD5Super, which uppercases each stage.
        return StringUtils.md5(MLConfig.getInstance().getAppSecret() + "|" + random);
    }

    /*
     * 双重MD5加密规则：
     * 第一个参数的MD5编码并将密文大写：X
     * 第二个参数的MD5编码并将密文大写：Y
     * 再组合X+"|"+Y的新密文并MD5编码和密文大写
     */
    public static String passwordMD5Super(String account, String password) {
        // Each inner digest is uppercased before joining, so the outer hash covers uppercase hex
        // text; changing the case at any stage changes the result.
        String first_md5_str = StringUtils.md5(account).toUpperCase();
        String second_md5_str = StringUtils.md5(password).toUpperCase();
        return StringUtils.md5(first_md5_str + "|" + second_md5_str).toUpperCase();
    }

    public static String md5(String plainText) {
        StringBuilder code = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() without a charset uses the platform default, so non-ASCII input can hash
            // differently on different devices.
            md.update(plainText.getBytes());
            byte[] digest = md.digest();
            for (byte b : digest) {
                // Signed bytes are shifted into 0..255, and values below 16 get a leading zero, so
                // the returned text is 32 lowercase hex characters. For example, byte -1 becomes
                // 255 ("ff") and 10 becomes "0a".
                int i = b;
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    code.append("0");
                }
                code.append(Integer.toHexString(i));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        return code.toString();
    }

    /**
     * 日期格式化显示，解析失败时返回原字符串
     * @param dateString 标准格式日期
     * @param formatStr  需要格式化的字符
     */
    public static String getSimpleDate(String dateString, String formatStr) {
        // Starting from the input means any failure returns the text unchanged. That covers a null
        // Date from stringToDate and a bad pattern.
        String showTime = dateString;
        try {

            SimpleDateFormat simpleDateFormat;
            if (!isEmpty(formatStr)) {
                simpleDateFormat = new SimpleDateFormat(formatStr);
            } else {
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            }
            showTime = simpleDateFormat.format(stringToDate(dateString));
        } catch (Exception e) {

        }
        return showTime;
    }

    public static Date stringToDate(String strTime) {

        SimpleDateFormat formatter;
        // The era pattern is the fallback when no separator rule below matches; any "AD" marker is
        // first replaced by 公元.
        int i = strTime.indexOf("AD");
        strTime = strTime.trim();
        formatter = new SimpleDateFormat("yyyy.MM.dd G 'at' hh:mm:ss z");
        if (i > -1) {
            strTime = strTime.substring(0, i) + "公元" + strTime.substring(i + 2);
            formatter = new SimpleDateFormat("yyyy.MM.dd G 'at' hh:mm:ss z");
        }
        int j = strTime.indexOf("-");
        // Rules are tried in order and the first match wins. For example, "2020-01-02 03:04:05"
        // has a dash and a space, fails the first two tests and gets yyyy-MM-dd HH:mm:ss.
        if (j > -1 && !strTime.contains(" ")) {
            formatter = new SimpleDateFormat("yyyyMMddHHmmssZ");
        } else if (strTime.contains("/") && strTime.contains(" ")) {
            formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        } else if (strTime.contains("-") && strTime.contains(" ")) {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else if (strTime.contains("/") && (strTime.contains("am") || strTime.contains("pm"))) {
            formatter = new SimpleDateFormat("yyyy/MM/dd KK:mm:ss a");
        } else if (strTime.contains("-") && (strTime.contains("am") || strTime.contains("pm"))) {
            formatter = new SimpleDateFormat("yyyy-MM-dd KK:mm:ss a");
        }

        // parse with a ParsePosition returns null on failure instead of throwing, and it ignores
        // any text after the part it parsed.
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(strTime, pos);

    }

    /**
     * 将时间与当前时间对比
     * @param date 值为true 在当前时间之后
     *             值为false 在当前时间之前
     */
    public static boolean isAfterToday(Date date) {

        Date nowDate = new Date();
        // Returns true only when date is strictly later than the current moment; an equal time
        // gives false.
        return nowDate.before(date);

    }

    /**
     * 金额强制保留2位小数
     */
    public static String formatAsMoney(double amount) {

        BigDecimal bb = BigDecimal.valueOf(amount);
        // BigDecimal.valueOf rounds from the double's shortest decimal text, so 2.675 becomes 2.68
        // rather than 2.67.
        bb = bb.setScale(2, BigDecimal.ROUND_HALF_UP); //四舍五入保留两位小数

        double moneyValue = bb.doubleValue();

        String result = moneyValue + "";
        try {
            // Prefixes the ¥ sign and groups thousands with the default locale's symbols, so
            // 1234.5 gives "¥1,234.50" where the separator is a comma.
            DecimalFormat decimalFormat = new DecimalFormat("\u00A5,##0.00");
            result = decimalFormat.format(moneyValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatAsDecimal(String s) {
        double moneyValue;
        // Null or unparseable input is returned as given, after its stack trace is printed.
        String result = s;
        try {
            moneyValue = Double.parseDouble(s);

            BigDecimal bb = BigDecimal.valueOf(moneyValue);
            bb = bb.setScale(2, BigDecimal.ROUND_HALF_UP); //四舍五入保留两位小数

            moneyValue = bb.doubleValue();

            // Uses no grouping and exactly two decimals, so "3.14159" gives "3.14" and "1234"
            // gives "1234.00".
            DecimalFormat decimalFormat = new DecimalFormat("####0.00");
            result = decimalFormat.format(moneyValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
