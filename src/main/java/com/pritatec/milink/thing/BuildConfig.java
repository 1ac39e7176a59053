package com.pritatec.milink.thing;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pritatec.milink.thing";
  public static final String BUILD_TYPE = "release";
  public static final String TAG_LINK = "mili_link";
  public static final String VERSION_NAME = "1.1.0";
  public static final long BUILD_TIMESTAMP = 1691053992690L;
}
