/*
 * Parses a paging string of four bracketed numbers separated by '|' into item count, page size,
 * max and index. The private constructor leaves parse as the only way to create an instance.
 */
package com.pritatec.milink.thing.helper;

import com.pritatec.milink.thing.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 分页
 */
public class PageInfo {

    /**
     * 数据总计数
     */
    private int itemCount;

    /**
     * 每页可容纳的数据量
     */
    private int pageSize;

    //未知字段
    private int max;

    private int index;

    private PageInfo() {

    }

    public int getItemCount() {
        return itemCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getMax() {
        return max;
    }

    public int getIndex() {
        return index;
    }

    /**
     * 解析分页信息
     *
     * @param info [itemCount|pageSize|max|index]
     */
    public static PageInfo parse(String info) {
        Pattern p = Pattern.compile("\\[\\d+\\|\\d+\\|\\d+\\|\\d+\\]");
        Matcher m = p.matcher(info);
        // matches requires the whole string to fit, so extra text or a missing number logs an
        // error and returns null; e.g. "[42|10|5|0]" gives 42, 10, 5 and 0.
        if (m.matches()) {
            String str = info.substring(1, info.length() - 1);
            String[] values = str.split("\\|");

            PageInfo result = new PageInfo();
            // Digits beyond int range still pass the pattern but make parseInt throw.
            result.itemCount = Integer.parseInt(values[0]);
            result.pageSize = Integer.parseInt(values[1]);
            result.max = Integer.parseInt(values[2]);
            result.index = Integer.parseInt(values[3]);

            return result;

        } else {
            LogUtils.e("The format of the pageinfo is not correct!");
            return null;
        }
    }
}
