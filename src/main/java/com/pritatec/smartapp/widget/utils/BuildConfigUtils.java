/*
 * Fixed build-variant switches: isApp1() always returns true, while isApp2(), isApp3() and
 * isApp4() always return false.
 */
package com.pritatec.smartapp.widget.utils;

/**
 * 编译版本控制类
 */
public class BuildConfigUtils {

    public static boolean isApp1() {
        return true;
    }

    public static boolean isApp2() {
        return false;
    }

    public static boolean isApp3() {
        return false;
    }

    public static boolean isApp4() {
        return false;
    }

}
