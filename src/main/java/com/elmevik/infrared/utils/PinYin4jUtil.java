/*
 * Returns the uppercase initial of a string's first character. The pinyin4j library supplies a
 * toneless uppercase reading when that character is a Chinese ideograph.
 */
package com.elmevik.infrared.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 得到中文首字母 使用PinYin4j
 */

public class PinYin4jUtil {

    /**
     * 得到中文首字母
     */
    public static String getFirstAlphabet(String str) {
        // Null or empty input returns an empty string.
        if (TextUtils.isEmpty(str))
            return "";
        char first = str.charAt(0);
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            // Only the CJK range U+4E00 to U+9FA5 is converted; any other first character, such as
            // 'a' or '3', is returned as it stands, without uppercasing.
            if (java.lang.Character.toString(first).matches("[\\u4E00-\\u9FA5]+")) {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first, defaultFormat);
                // A character with several readings yields several strings, and only the first
                // reading's initial is used.
                return String.valueOf(pinyin[0].charAt(0));
            } else {
                return String.valueOf(first);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // An invalid output-format combination yields an empty string.
            e.printStackTrace();
            return "";
        }
    }
}
