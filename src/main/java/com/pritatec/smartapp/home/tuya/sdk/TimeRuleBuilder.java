/*
 * Builds a TimerRule from a loop string, a time and a date. The loop is seven characters of '0' or
 * '1', one per weekday from Sunday to Saturday. It defaults to NONE, with no day set, which is
 * also what setOnce restores.
 */
package com.pritatec.smartapp.home.tuya.sdk;

import com.calverex.smart.home.sdk.bean.scene.condition.rule.TimerRule;

/**
 * 使用案例：
 * <pre>
 * TimerRule rule = new TimeRuleBuilder().setDate("2020-12-11")
 *         .setTime("11:11")
 *         .setWeekLoop(SUNDAY | MONDAY | THURSDAY)
 *         .create();
 * </pre>
 */
public class TimeRuleBuilder {

    public static final String NONE = "0000000";
    public static final int SUNDAY = 0x40;
    public static final int MONDAY = 0x20;
    public static final int TUESDAY = 0x10;
    public static final int WEDNESDAY = 0x08;
    public static final int THURSDAY = 0x04;
    public static final int FRIDAY = 0x02;
    public static final int SATURDAY = 0x01;

    private String loop;
    private String time;
    private String date;

    public TimeRuleBuilder() {
        loop = NONE;
    }

    /**
     * 定时任务循环类型，如：
     * sunday monday saturday
     *
     * @param loop 循环类型
     */
    public TimeRuleBuilder setLoop(String loop) {
        // Stored as given, without checks, and replaces any value set by setWeekLoop.
        this.loop = loop;
        return this;
    }

    /**
     * 每周循环的天数
     *
     * @param dayOfWeek e.g.: {@link #SUNDAY} | {@link #MONDAY} | {@link #THURSDAY}
     */
    public TimeRuleBuilder setWeekLoop(int dayOfWeek) {
        char[] digits = {'0', '1'};
        int index = 7;
        char[] bits = new char[7];
        // 低位在字符串末尾，依次写出7位二进制
        do {
            index--;
            // The bits are filled from the last character back. SUNDAY | MONDAY | THURSDAY is
            // 0x64, binary 1100100, which gives "1100100": Sunday is the first character and
            // Saturday the last. Bits above the seventh are dropped.
            bits[index] = digits[dayOfWeek & 1];
            dayOfWeek >>>= 1;
        } while (index > 0);
        loop = new String(bits);
        return this;
    }

    public TimeRuleBuilder setOnce() {
        loop = NONE;
        return this;
    }

    /**
     * 定时任务触发的时间
     *
     * @param time 定时时间
     */
    public TimeRuleBuilder setTime(String time) {
        this.time = time;
        return this;
    }

    /**
     * 定时任务触发的日期
     *
     * @param date 定时日期
     */
    public TimeRuleBuilder setDate(String date) {
        this.date = date;
        return this;
    }

    public TimerRule create() {
        // time and date are null unless they were set, and are passed on as they are.
        return TimerRule.newInstance(loop, time, date);
    }

}
