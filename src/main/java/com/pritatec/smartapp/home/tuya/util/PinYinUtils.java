/*
 * Converts a string to uppercase pinyin without tones, for use as an index or sort key. It takes
 * the first reading of each character, drops whitespace and keeps characters that have no pinyin
 * reading as they are. Any result that is empty or does not start with A–Z becomes "#".
 */
package com.pritatec.smartapp.home.tuya.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

// 汉字转大写拼音，首字符不是字母时返回 "#"
class PinYinUtils {
    //输入src word 返回生成的拼音
    public static String getPinYin(String src) {
        char[] chars;
        StringBuilder word = new StringBuilder();
        chars = src.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();//设置具体的格式
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : chars) {
            if (Character.isWhitespace(c)) {//过滤空格,避免null+空格的情况
                continue;
            }
            try {
                // A character with several readings returns several entries, and only the first is
                // used. A null or empty array means the character has no pinyin reading, for
                // example "A" or "1".
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (readings != null && readings.length > 0) {
                    word.append(readings[0]);
                } else {
                    word.append(c);//遇到无法转拼音的符号，则保留其初始值
                }
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                badHanyuPinyinOutputFormatCombination.printStackTrace();
                word.append(c);
            }
        }
        // Reached when src is empty or contains only whitespace.
        if (word.length() == 0) {
            return "#";
        }
        // Characters kept as given may be lowercase, so the case is raised before the check. For
        // example, "abc" gives 'A' and returns "ABC", while "1号" gives "1HAO", which starts with
        // '1' and so yields "#".
        char first = word.toString().toUpperCase().charAt(0);

        if (first >= 'A' && first <= 'Z') {
            return word.toString().toUpperCase();
        } else {
            return "#";
        }
    }

}
