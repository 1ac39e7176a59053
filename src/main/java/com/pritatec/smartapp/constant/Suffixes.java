/*
 * Holds file-name extension strings for video, image and JSON-based files.
 */
package com.pritatec.smartapp.constant;

public final class Suffixes {
    public static final String MP4 = ".mp4";
    public static final String JPG = ".jpg";
    public static final String PRODUCT = ".json";
    public static final String INFRARED = ".json";
}
