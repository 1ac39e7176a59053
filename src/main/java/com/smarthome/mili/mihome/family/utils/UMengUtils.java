/*
 * Declares an empty utility class with no fields or methods.
 */
package com.smarthome.mili.mihome.family.utils;

public class UMengUtils {

}
