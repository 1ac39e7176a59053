/*
 * Provides emptiness checks that accept null, and a replacement of a character range within a
 * string.
 */
package com.pritatec.milink.platform.util;

/**
 * 字符串操作的工具类
 */
public final class TextUtils {
    
    /**
     * 判断字符串是否为空
     * @param text  目标字符串
     * @return      是否为空
     */
    public static boolean isEmpty(CharSequence text) {
        return (text == null || text.length() == 0);
    }

    /**
     * 判断字符串是否非空
     * @param text  目标字符串
     * @return      是否非空
     */
    public static boolean nonEmpty(CharSequence text) {
        return (text != null && text.length() > 0);
    }
    
    /**
     * 对字符串进行替换
     * @param source        源字符串
     * @param start          替换的起始位置 (<=)
     * @param end            替换的结束位置 (<)
     * @param replacement   替换值
     * @return              结果字符串
     */
    public static String replace(String source, int start, int end, String replacement) {
        // Replaces the range [start, end) with replacement; if end runs past the string, the
        // source comes back unchanged. Example: replace("abcdef", 2, 4, "XY") keeps "ab", appends
        // "XY" and then "ef", giving "abXYef".
        if (source.length() < end) {
            return source;
        }
        final StringBuilder result = new StringBuilder();
        if (start > 0) {
            result.append(source.substring(0, start));
        }
        result.append(replacement);
        // When end equals the length there is no suffix, so replace("abc", 1, 3, "Z") gives "aZ".
        if (end < source.length()) {
            result.append(source.substring(end));
        }
        return result.toString();
    }

}
